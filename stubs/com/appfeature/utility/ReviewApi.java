package com.appfeature.utility;

import android.app.Activity;

/**
 * Stand-in for the in-app review flow. No store review service is behind it.
 */
public class ReviewApi {
    public ReviewApi(Activity activity) {
    }

    public void requestReviewFlowAPI() {
        // No review service: the flow is not shown.
    }
}
