/*
 * Shows a SubCategoryFragment for a category id from the intent, repacking host type, tag, image
 * resource, image url and grid flag into fresh fragment arguments. A missing or empty tag_download
 * closes the screen with a toast, and a category id of 0 leaves the frame empty. The toolbar gets
 * an up button and the intent title, and ads are initialised on the ll_ad view.
 */
package letest.ncertbooks;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.adssdk.l;

import latest.rdsharmasolution.R;

import letest.ncertbooks.fragment.SubCategoryFragment;
import letest.ncertbooks.utils.SupportUtil;

public class SubCatActivity extends l {
    private int catId;
    private int type;
    private String tagDownload;
    private int image;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_cat);
        // Missing extras fall back to 0, so an absent cat_id stops the fragment from being added.
        this.catId = getIntent().getIntExtra("cat_id", 0);
        this.type = getIntent().getIntExtra("type", 0);
        this.image = getIntent().getIntExtra("image", 0);
        this.imageUrl = getIntent().getStringExtra("image_url");
        String tagDownload = getIntent().getStringExtra("tag_download");
        if (tagDownload == null || tagDownload.equals("")) {
            Toast.makeText(this, "Please send Tag", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        this.tagDownload = tagDownload;
        String hostType = getIntent().getStringExtra("host_type");
        // Grid layout is the default when the extra is missing.
        boolean isGridView = getIntent().getBooleanExtra("is_grid_view", true);
        setupToolbar(getIntent().getStringExtra("title"));
        // After a recreation the restored fragment is already in the frame.
        if (savedInstanceState == null) {
            showSubCatFragment(this.catId, hostType, isGridView);
        }
        // Reached only when a tag was present, since the early return above skips it.
        SupportUtil.initAds(findViewById(R.id.ll_ad), this);
    }

    private void showSubCatFragment(int catId, String hostType, boolean isGridView) {
        // 0 is the absent-id value, e.g. an intent without cat_id shows only the toolbar.
        if (catId != 0) {
            Fragment fm = new SubCategoryFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("cat_id", catId);
            bundle.putString("host_type", hostType);
            bundle.putString("tag_download", tagDownload);
            bundle.putString("image_url", imageUrl);
            bundle.putInt("image", image);
            bundle.putBoolean("is_grid_view", isGridView);
            // Fixed to false for this screen whatever the intent carries.
            bundle.putBoolean("is_sub_category", false);
            fm.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, fm).commit();
        }
    }


    private void setupToolbar(String title) {
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (!SupportUtil.isEmptyOrNull(title)) {
                getSupportActionBar().setTitle(title);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up finishes this activity directly instead of going through back handling.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
