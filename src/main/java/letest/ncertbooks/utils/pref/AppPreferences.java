/*
 * Static readers and one writer over the default shared preferences. Nothing is cached, so each
 * call sees the latest stored value. setWebFontSize uses apply, which updates memory at once and
 * writes the file in the background.
 */
package letest.ncertbooks.utils.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The user's display choices, in the default preferences: day mode (on by default) and the
 * reader's text zoom (100 by default).
 */
public class AppPreferences {
    private static final String DAY_MODE = "day_mode";
    private static final String WEB_FONT_SIZE = "web_font_size";

    public static boolean isDayMode(Context context) {
        return getPreferences(context).getBoolean(DAY_MODE, true);
    }

    public static int getWebFontSize(Context context) {
        return getPreferences(context).getInt(WEB_FONT_SIZE, 100);
    }

    public static void setWebFontSize(Context context, int size) {
        // The size is stored as given; no range is enforced here.
        getPreferences(context).edit().putInt(WEB_FONT_SIZE, size).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
