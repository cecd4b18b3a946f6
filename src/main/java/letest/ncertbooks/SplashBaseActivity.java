/*
 * Hides the action bar after the base setup, so the splash window shows only the app-wide
 * background colour set by BaseActivity.
 */
package letest.ncertbooks;

import android.os.Bundle;

import letest.ncertbooks.activity.BaseActivity;

/**
 * Base of the splash screen, which shows only the background, without the action bar.
 */
public class SplashBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }
}
