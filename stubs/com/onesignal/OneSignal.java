package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for the OneSignal push SDK. No push service is behind it: init records the handlers,
 * and nothing is delivered to them by this class; a notification's data reaches them as a
 * JSONObject.
 */
public class OneSignal {
    static NotificationOpenedHandler openedHandler;
    static NotificationReceivedHandler receivedHandler;

    /**
     * OneSignal also defines None and InAppAlert.
     */
    public enum OSInFocusDisplayOption {
        Notification
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(JSONObject data);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(JSONObject data);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private NotificationOpenedHandler opened;
        private NotificationReceivedHandler received;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            opened = handler;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            received = handler;
            return this;
        }

        /**
         * The option is ignored, unlike OneSignal, where it sets how notifications show while the
         * app is in the foreground.
         */
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder a(boolean unsubscribeWhenDisabled) {
            return this;
        }

        public Builder b(boolean autoPromptLocation) {
            return this;
        }

        public void init() {
            openedHandler = opened;
            receivedHandler = received;
        }
    }
}
