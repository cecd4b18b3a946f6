package com.helper.callback;

import android.app.Activity;

/**
 * Stand-in for the helper library's callback types.
 */
public interface Response {
    interface Helper {
        void onOpenPdf(Activity activity, int downId, String url, String title);
    }
}
