/*
 * Shows one web page inside a WebView, with ad views around it. onCreate reads the URL and title
 * from the launching Intent through loadExtras, then setupWebView loads that URL. The nested
 * client keeps link taps inside the same view and hides the progress bar once the page shows.
 */
package letest.ncertbooks;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import latest.rdsharmasolution.R;

import letest.ncertbooks.utils.SupportUtil;

public class BrowserActivity extends com.adssdk.BaseAdsActivity
{
    /**
     * Overwritten by loadExtras on both branches before setupWebView reads it.
     */
    private String pageUrl = "https://www.study-portal.example/privacy-policy";
    private String pageTitle;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        // Must run before setupWebView and the title call below, since both read the fields it
        // fills.
        loadExtras();
        setupWebView();
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(pageTitle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        SupportUtil.initAds(findViewById(R.id.adViewtop), BrowserActivity.this);
        SupportUtil.loadNativeAd(BrowserActivity.this, findViewById(R.id.rl_native_ads)
                , true, R.layout.ads_native_unified_card);
    }

    /**
     * With extras present, a missing "url" or "name" key falls back to the same policy page and
     * R.string.title_policy text that are used when no extras came at all.
     */
    public void loadExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            pageUrl = bundle.getString("url", "https://www.study-portal.example/privacy-policy");
            pageTitle = bundle.getString("name", getResources().getString(R.string.title_policy));
        }
        else
        {
            pageUrl = "https://www.study-portal.example/privacy-policy";
            pageTitle = getResources().getString(R.string.title_policy);
        }
    }

    private void setupWebView()
    {
        progressBar = findViewById(R.id.progressBar);
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new PageLoadClient());
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network instead of the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(pageUrl);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == android.R.id.home)
        {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private class PageLoadClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Loading the URL in this view and returning true stops the system from handing the
            // link to another app.
            super.shouldOverrideUrlLoading(view, url);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            // Both this and onPageCommitVisible hide the bar, so whichever fires first hides it
            // and the second call changes nothing.
            progressBar.setVisibility(View.GONE);
        }


        @Override
        public void onPageCommitVisible(WebView view, String url)
        {
            super.onPageCommitVisible(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }
}
