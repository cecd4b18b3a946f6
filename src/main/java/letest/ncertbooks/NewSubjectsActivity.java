/*
 * Hosts a NewSubjectsFragment that receives the launching intent's extras, after checking that a
 * tag_download value is present; without extras or that tag the screen closes at once. The
 * fragment is added through a runnable posted to the main looper. The action bar gets an up
 * button, the app colour and the subject title, and the options menu is inflated from
 * menu_downloaded.
 */
package letest.ncertbooks;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import latest.rdsharmasolution.R;

import letest.ncertbooks.fragment.NewSubjectsFragment;
import letest.ncertbooks.utils.SupportUtil;

public class NewSubjectsActivity extends BaseNcertActivity {

    private String subjectTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frag_holder);
        loadSubjectFragment();
    }

    private void loadSubjectFragment() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // May be null; setupActionBar then keeps the default title.
            subjectTitle = bundle.getString("title");
            final String tagDownload = bundle.getString("tag_download");
            // A missing or empty tag shows a toast and finishes before any fragment is scheduled.
            if (tagDownload == null || tagDownload.equals("")) {
                Toast.makeText(this, "Please send Tag", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            bundle.putString("tag_download", tagDownload);
            // The whole intent bundle, title included, becomes the fragment's arguments.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // After a recreation the restored fragment is already in place.
                    if (getSupportFragmentManager().findFragmentById(R.id.content) != null) {
                        return;
                    }
                    Fragment fm = new NewSubjectsFragment();
                    fm.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.content, fm);
                    fragmentTransaction.commit();
                }
            };
            // The transaction runs after onCreate returns, while setupActionBar below runs
            // immediately.
            new Handler(Looper.myLooper()).post(runnable);
            setupActionBar();
        } else {
            finish();
        }
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            SupportUtil.actionBarColor(this, actionBar);
            if (!TextUtils.isEmpty(subjectTitle)) {
                actionBar.setTitle(subjectTitle);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_downloaded, menu);
        return true;
    }

}
