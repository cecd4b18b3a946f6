/*
 * Static helpers with no state of their own beyond two page constants. Most of them build an
 * intent and start it from the given activity, and storePage is shared by rateUs, updateApp and
 * handleNotification. handleNotification reads the launching intent's extras, picks the first
 * non-empty value among four keys in a fixed order, and starts one screen for it.
 */
package letest.ncertbooks.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import letest.ncertbooks.BrowserActivity;
import letest.ncertbooks.MyApplication;
import letest.ncertbooks.model.ClassModel;
import letest.ncertbooks.result.ContentActivity;

/**
 * Helpers shared by the screens: assets, store and share intents, ads slots, notifications.
 */
public class SupportUtil {
    /**
     * The package name is appended to this prefix to form the store page address.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
    private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=Study+Portal";

    /** The asset at path as text, or null when it cannot be read. */
    public static String getAssets(Context context, String path) {
        try {
            InputStream in = context.getAssets().open(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads in 4096-byte chunks until read answers -1. The whole asset is then decoded as
            // UTF-8, so it must fit in memory.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            Logger.e("SupportUtil", String.valueOf(e));
            return null;
        }
    }

    /** The code the app shows the config server: its package name. */
    public static String getSecurityCode(Context context) {
        return context.getPackageName();
    }

    /** The ads stand-in loads no banner, so the slot is hidden. */
    public static void initAds(RelativeLayout adContainer, Activity activity) {
        if (adContainer != null) {
            // A null container is ignored.
            adContainer.setVisibility(View.GONE);
        }
    }

    /** The ads stand-in caches no native ad, so the slot is hidden like a banner's. */
    public static void loadNativeAd(Activity activity, RelativeLayout adContainer, boolean isLarge, int layout) {
        initAds(adContainer, activity);
    }

    public static void actionBarColor(Activity activity, ActionBar actionBar) {
        // activity is not read; the colour is app-wide.
        actionBar.setBackgroundDrawable(new ColorDrawable(MyApplication.primaryColor));
    }

    public static boolean isEmptyOrNull(String value) {
        return TextUtils.isEmpty(value);
    }

    /** The holder type of ClassesActivity's lists: 1, a cell of the three-column grid. */
    public static int getDataHolderType(Activity activity) {
        // The activity is not read, so every caller gets 1.
        return 1;
    }

    /** Pairs names[i] with ids[i]. */
    public static ArrayList<ClassModel> getClassModels(String[] names, int[] ids) {
        ArrayList<ClassModel> models = new ArrayList<>();
        // The loop walks names, so ids must be at least as long. Names of length 3 with ids of
        // length 2 throw at i = 2. Each model gets a null url.
        for (int i = 0; i < names.length; i++) {
            models.add(new ClassModel(ids[i], names[i], null));
        }
        return models;
    }

    /** Opens the PDF at url in the device's PDF viewer. */
    public static void openPdfDownloadActivity(Activity activity, int id, String url, String imageUrl, String title,
                                               String tagDownload, boolean openPdf, boolean isRecent) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Only url is read. id, imageUrl, title, tagDownload, openPdf and isRecent do not change
        // the intent.
        intent.setDataAndType(Uri.parse(url), "application/pdf");
        activity.startActivity(intent);
    }

    public static void share(String text, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text, a newline and the store page are joined, then trimmed. For text "Hi" the extra
        // is "Hi", a newline, then the store address; an empty text leaves just the address.
        intent.putExtra(Intent.EXTRA_TEXT, (text + "\n" + STORE_PAGE + activity.getPackageName()).trim());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void rateUs(Activity activity) {
        activity.startActivity(storePage(activity.getPackageName()));
    }

    public static void updateApp(Activity activity) {
        // Updating and rating both open the app's own store page.
        rateUs(activity);
    }

    public static void accountAppOpens(Activity activity) {
        // Opens the developer page, not this app's store page.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DEVELOPER_PAGE)));
    }

    private static Intent storePage(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + packageName));
    }

    /**
     * Opens what a notification's extras name: web_url in BrowserActivity, web_outer_url outside,
     * app_id's store page or board_category_id's ContentActivity. Nothing without them.
     */
    public static void handleNotification(Activity activity) {
        Bundle extras = activity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        Intent intent = null;
        // The order settles ties: extras with both web_url and app_id open only BrowserActivity.
        if (!isEmptyOrNull(extras.getString(AppConstant.Notification.WEB_URL))) {
            intent = new Intent(activity, BrowserActivity.class);
            intent.putExtra(AppConstant.URL, extras.getString(AppConstant.Notification.WEB_URL));
            // The page title comes from the notification's TITLE extra and may be null.
            intent.putExtra(AppConstant.NAME, extras.getString(AppConstant.TITLE));
        } else if (!isEmptyOrNull(extras.getString(AppConstant.Notification.WEB_OUTER_URL))) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(extras.getString(AppConstant.Notification.WEB_OUTER_URL)));
        } else if (!isEmptyOrNull(extras.getString(AppConstant.Notification.APP_ID))) {
            intent = storePage(extras.getString(AppConstant.Notification.APP_ID));
        } else if (!isEmptyOrNull(extras.getString(AppConstant.Notification.BOARD_CATEGORY_ID))) {
            intent = new Intent(activity, ContentActivity.class);
            // Only the category id is passed on; ContentActivity builds the URL and title itself.
            intent.putExtra(AppConstant.Notification.BOARD_CATEGORY_ID, extras.getString(AppConstant.Notification.BOARD_CATEGORY_ID));
        }
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
