/*
 * Every call passes straight to Log.e, so all messages are logged at error level.
 */
package letest.ncertbooks.utils;

import android.util.Log;

/**
 * The app's log.
 */
public class Logger {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
