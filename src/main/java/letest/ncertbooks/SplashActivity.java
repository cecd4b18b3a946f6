/*
 * Runs the application's one-time initialize, then forwards the launching intent, extras included,
 * to HomeDashboard in a new task and closes this task's activities half a second later.
 */
package letest.ncertbooks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class SplashActivity extends SplashBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getApp().initialize();
        launchHome();
    }

    private void launchHome() {
        Intent intent = getIntent();
        intent.setClass(this, HomeDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // finishAffinity runs 500 ms after the start request; an exception there is printed and
        // otherwise ignored.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    finishAffinity();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }
}
