/*
 * Shows one item's HTML description in a WebView styled for day or night mode, with floating
 * buttons to share the title and change the text zoom. The text comes from the launching intent
 * when present. Otherwise it is read from the content repository on a background task and, if
 * still empty, fetched from the network, whose reply arrives through onCustomResponse. Native ads
 * are shown at once when a cache is ready; otherwise the screen waits for onNativeAdsCache and
 * loads them when it fires.
 */
package letest.ncertbooks;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.adssdk.g;
import com.adssdk.l;
import com.adssdk.nativead.NativeAdManager;
import com.adssdk.util.AdsCallBack;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.helper.task.TaskRunner;

import java.util.concurrent.Callable;

import latest.rdsharmasolution.R;

import letest.ncertbooks.data.ContentRepository;
import letest.ncertbooks.utils.NetworkUtil;
import letest.ncertbooks.utils.SupportUtil;
import letest.ncertbooks.utils.pref.AppPreferences;

public class ImportantInfoDesActivity extends l implements View.OnClickListener, AdsCallBack, NetworkUtil.OnCustomResponse {

    private WebView webView;
    private FloatingActionButton fabMain;
    private FloatingActionButton fabShare;
    private FloatingActionButton fabFont;
    private View contentMain;
    /**
     * Item id from the intent extras, 0 when absent; it keys both the repository lookup and the
     * network fetch.
     */
    private int itemId = 0;
    /**
     * Read only in initViews, so a mode change made while this screen is open is not picked up
     * until it is created again.
     */
    private boolean dayMode;
    /**
     * Starts empty; an empty value means no text yet and sends initViews to the repository lookup.
     */
    private String description = "";
    private String title = "";
    /**
     * Set by the first onNativeAdsCache so later callbacks neither hand off again nor reload.
     */
    private boolean adLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_update_full_des);
        // Extras are read before the action bar title is set and before initViews, since both use
        // title and description.
        readIntentExtras();
        SupportUtil.initAds(findViewById(R.id.adViewtop), this);
        loadNativeAds();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title);
            SupportUtil.actionBarColor(this, getSupportActionBar());
        }
        initViews();
    }

    private void loadNativeAds() {
        // With a cached native ad the card is filled at once; otherwise, while no ad has loaded,
        // this class name and this callback are passed to the object from g.f().
        if (NativeAdManager.getInstance() != null && NativeAdManager.getInstance().isNativeAdCache()) {
            SupportUtil.loadNativeAd(this, findViewById(R.id.rl_native_ads), true, R.layout.ads_native_unified_card);
        } else {
            if (g.f() != null && !adLoaded)
                g.f().a(this.getClass().getName(), this);
        }
    }

    @Override
    public void onNativeAdsCache() {
        // Guarded so the hand-off and reload happen once; the call with the class name comes
        // before loadNativeAds, which then checks the cache again.
        if (!adLoaded) {
            adLoaded = true;
            if (g.f() != null) {
                g.f().b(this.getClass().getName());
            }
            loadNativeAds();
        }
    }

    private void initViews() {
        findViewById(R.id.app_bar_layout).setVisibility(View.GONE);
        webView = findViewById(R.id.tv_full_des);
        fabMain = findViewById(R.id.fb_main);
        fabShare = findViewById(R.id.fb_share);
        fabFont = findViewById(R.id.fb_font);
        fabMain.setOnClickListener(this);
        fabShare.setOnClickListener(this);
        fabFont.setOnClickListener(this);
        contentMain = findViewById(R.id.content_main);
        dayMode = AppPreferences.isDayMode(this);
        // Intent text is rendered directly; otherwise loadDescription looks it up off the main
        // thread.
        if (!description.equalsIgnoreCase("")) {
            loadHtml(description);
        } else {
            loadDescription();
        }
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            description = bundle.getString("des", "");
            title = bundle.getString("title", "");
            itemId = bundle.getInt("id", 0);
        }
    }

    @Override
    public void onCustomResponse(boolean status, String newValue) {
        // Only a successful fetch is rendered; on failure the page stays as it was.
        if (status) {
            loadHtml(newValue);
        }
    }

    // Reads the description from the local store and falls back to the network when it is empty.
    private void loadDescription() {
        TaskRunner.getInstance().executeAsync(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final ContentRepository repository = MyApplication.getApp().getContentRepository();
                // The read runs through the repository's own runTask inside the TaskRunner job,
                // and its result comes back through the description field rather than the Void
                // return.
                repository.runTask(new Callable<Void>() {
                    @Override
                    public Void call() {
                        description = repository.getDescription(itemId);
                        return null;
                    }
                });
                return null;
            }
        }, new TaskRunner.Callback<Void>() {
            @Override
            public void onComplete(Void result) {
                // Runs after the background job returns; an empty result falls through to the
                // network, e.g. item 12 missing locally becomes a fetch for id 12.
                if (!description.equalsIgnoreCase("")) {
                    loadHtml(description);
                } else {
                    fetchDescription();
                }
            }
        });
    }

    private void fetchDescription() {
        NetworkUtil.fetchContentImportantID(itemId, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Falls through to super even after handling home, so the result is whatever the parent
        // returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fb_main:
                toggleFabs();
                break;
            case R.id.fb_share:
                shareContent();
                break;
            case R.id.fb_font:
                showFontDialog();
                break;
            // The dialog's plus and minus views use this activity as listener, so their clicks
            // land in this same switch; each step is 10 percent of text zoom, e.g. 100 becomes 110
            // or 90.
            case R.id.dlg_plus_font:
                setFontSize(AppPreferences.getWebFontSize(this) + 10);
                break;
            case R.id.dlg_minus_font:
                setFontSize(AppPreferences.getWebFontSize(this) - 10);
                break;
        }
    }

    private void toggleFabs() {
        // The share button's visibility is the state flag: visible means expanded, so this
        // collapses both buttons and restores the plus icon.
        if (fabShare.getVisibility() == View.VISIBLE) {
            fabMain.setImageResource(R.drawable.plus_white);
            setFabVisibility(View.GONE);
        } else {
            fabMain.setImageResource(R.drawable.cross);
            setFabVisibility(View.VISIBLE);
        }
    }

    private void setFabVisibility(int visibility) {
        fabShare.setVisibility(visibility);
        fabFont.setVisibility(visibility);
    }

    private void shareContent() {
        // Only the title, with HTML tags stripped by Html.fromHtml, is shared, not the
        // description.
        SupportUtil.share(Html.fromHtml(title).toString(), this);
    }

    private void showFontDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        View view = getLayoutInflater().inflate(R.layout.dialog_font, null);
        view.findViewById(R.id.dlg_minus_font).setOnClickListener(this);
        view.findViewById(R.id.dlg_plus_font).setOnClickListener(this);
        builder.setView(view);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void setFontSize(int size) {
        // The size is stored first so later loadHtml calls and other screens read it, then applied
        // to the current WebView.
        AppPreferences.setWebFontSize(this, size);
        webView.getSettings().setTextZoom(size);
    }

    private void loadHtml(String des) {
        // Container and page body both get the mode's background, black text on white by day and
        // white on black by night.
        contentMain.setBackgroundColor(dayMode ? Color.WHITE : Color.BLACK);
        webView.getSettings().setTextZoom(AppPreferences.getWebFontSize(this));
        String text_color = dayMode ? "#000" : "#FFF";
        String bg_color = dayMode ? "#FFF" : "#000";
        // The description is inserted raw into the body, so any HTML it carries renders as markup.
        String newString = "<html><head><style type=\"text/css\">body{color: " + text_color + "; background-color: " + bg_color + "}</style></head><body>" + des + "</body></html>";
        // A null base URL and history URL load the string as a standalone document.
        webView.loadDataWithBaseURL(null, newString, "text/html", "utf-8", null);
    }
}
