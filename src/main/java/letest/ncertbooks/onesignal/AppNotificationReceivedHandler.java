/*
 * Only logs the received data at error level through Logger. It changes no state and opens
 * nothing; a null payload is logged as "null".
 */
package letest.ncertbooks.onesignal;

import com.onesignal.OneSignal;

import org.json.JSONObject;

import letest.ncertbooks.utils.Logger;

/**
 * Logs a notification that arrives; it is shown by the push service, and opened through
 * AppNotificationOpenedHandler.
 */
public class AppNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {

    @Override
    public void notificationReceived(JSONObject data) {
        Logger.e("AppNotificationReceived", String.valueOf(data));
    }
}
