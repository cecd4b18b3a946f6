/*
 * Turns a tapped notification into a fresh launch of SplashActivity, copying each top-level key of
 * the notification data as a string extra.
 */
package letest.ncertbooks.onesignal;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OneSignal;

import org.json.JSONObject;

import java.util.Iterator;

import letest.ncertbooks.MyApplication;
import letest.ncertbooks.SplashActivity;

/**
 * Opens the app on a tapped notification, its data as the extras that SplashActivity hands on to
 * HomeDashboard.
 */
public class AppNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    @Override
    public void notificationOpened(JSONObject data) {
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, SplashActivity.class);
        // The application context is not an activity, so starting a screen from it needs NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (data != null) {
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString gives nested objects and numbers in their string form. Null data adds
                // no extras at all.
                intent.putExtra(key, data.optString(key));
            }
        }
        context.startActivity(intent);
    }
}
