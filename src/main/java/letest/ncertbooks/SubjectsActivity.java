/*
 * Hosts a SubjectsFragment built from the launching intent's extras once a non-empty tag_download
 * is confirmed; missing extras or a missing tag close the screen. The fragment is added in a
 * runnable posted to the main looper, which skips the add when one already sits in the content
 * container. The action bar is set up right away with up navigation, the app colour and the
 * subject title.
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

import letest.ncertbooks.fragment.SubjectsFragment;
import letest.ncertbooks.utils.SupportUtil;

public class SubjectsActivity extends BaseNcertActivity {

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
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // After a recreation the restored fragment is already in place.
                    if (getSupportFragmentManager().findFragmentById(R.id.content) != null) {
                        return;
                    }
                    Fragment fm = new SubjectsFragment();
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
        // Returns true without inflating items, so this screen adds no menu entries.
        return true;
    }

}
