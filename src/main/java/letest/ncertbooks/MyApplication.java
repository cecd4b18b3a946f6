/*
 * Application singleton that holds shared services and creates them lazily: the config manager,
 * content repository, ads manager, remote feature manager and the home list JSON read from assets.
 * onCreate stores the static instance, subscribes to a messaging topic, starts push notifications
 * and installs a PDF-open handler. Heavier setup waits for initialize, which runs once, loads
 * config and retries the load when remote config supplies an encrypted id. Day or night mode is
 * applied before the base context attaches, setting static theme colours that screens read.
 */
package letest.ncertbooks;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.adssdk.g;
import com.appfeature.interfaces.RemoteCallback;
import com.appfeature.interfaces.VersionCallback;
import com.config.config.ConfigManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.helper.callback.Response;
import com.onesignal.OneSignal;

import latest.rdsharmasolution.R;

import letest.ncertbooks.data.ContentRepository;
import letest.ncertbooks.onesignal.AppNotificationOpenedHandler;
import letest.ncertbooks.onesignal.AppNotificationReceivedHandler;
import letest.ncertbooks.utils.CryptoUtil;
import letest.ncertbooks.utils.SupportUtil;
import letest.ncertbooks.utils.pref.AppPreferences;

public class MyApplication extends MultiDexApplication {
    /**
     * Set in onCreate and cleared in onTerminate; getApp and getInstance both return it, so
     * callers before onCreate see null.
     */
    private static MyApplication instance;
    /**
     * Starts true and is set false by initialize.
     */
    private static boolean appActive = true;
    public ConfigManager configManager;
    public static int primaryColor;
    private com.appfeature.a_2 remoteManager;
    private ContentRepository contentRepository;

    private String homeListJson;
    private g adsManager;
    /**
     * Guards initialize so repeated calls, such as each splash launch, do nothing after the first.
     */
    private boolean initialized = false;
    /**
     * Static theme colours written by applyThemeColors; they keep the last mode applied until it
     * runs again.
     */
    public static int backgroundColor;
    public static int cardColor;
    public static int textColor;

    public static void setAppActive(boolean appActive) {
        MyApplication.appActive = appActive;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseMessaging.getInstance().subscribeToTopic("2.0");
        contentRepository = getContentRepository();
        setupOneSignal();
        // PDF-open requests from the helper go to the download activity with the given id, url and
        // title.
        com.helper.a_2.a().a(new Response.Helper() {
            @Override
            public void onOpenPdf(Activity activity, int downId, String url, String title) {
                SupportUtil.openPdfDownloadActivity(activity, downId, url, null, title, null, true, false);
            }
        });
    }


    public void initialize() {
        if (!initialized) {
            com.pdfviewer.a_2.a(this, "PDFViewer");
            applyDayNightMode(instance);
            setAppActive(false);
            // getHomeList and getConfigManager are called for their caching side effects, filling
            // homeListJson and configManager before loadConfig.
            getHomeList();
            getConfigManager();
            loadConfig();
            // loadConfig skips while the encrypted id is empty, so once remote config arrives the
            // id is pushed to the PDF viewer and the config manager, and the load is retried if
            // config is not yet loaded.
            CryptoUtil.initRemoteConfig(instance, new CryptoUtil.onRemoteConfigLoad() {
                @Override
                public void onRemoteConfigLoad() {
                    com.pdfviewer.a_2.b(instance, CryptoUtil.getUuidEncrypt(instance));
                    if (configManager != null) {
                        configManager.setSecurityCodeEnc(CryptoUtil.getUuidEncrypt(instance));
                        if (!configManager.isConfigLoaded())
                            loadConfig();
                    }
                }
            });
            // Set right after scheduling the callback, which may itself run later.
            initialized = true;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before super.attachBaseContext and before onCreate, so the static colours are set
        // before any activity starts.
        applyDayNightMode(base);
        super.attachBaseContext(base);
        // MultiDex.install must follow super.attachBaseContext, which it does here.
        MultiDex.install(this);
    }


    public ConfigManager getConfigManager() {
        // Created once; later calls return the same manager even if the encrypted id has changed
        // since, which is why initialize's callback sets it again.
        if (configManager == null) {
            configManager = ConfigManager.getInstance(this,
                    SupportUtil.getSecurityCode(this), CryptoUtil.getUuidEncrypt(instance), false);
            configManager.setConfigHost(this, "https://www.configserver.example:8081/");
            configManager.setSecurityCodeEnc(true);
        }
        return configManager;
    }

    public void reinitialize() {
        // Reloads config only if it is not loaded yet, then always builds a new ads manager.
        loadConfig();
        initAdsManager();
    }

    public void loadConfig() {
        // Both conditions must hold, e.g. an empty encrypted id skips the load until remote config
        // supplies one.
        if (!TextUtils.isEmpty(CryptoUtil.getUuidEncrypt(this)) && !getConfigManager().isConfigLoaded()) {
            configManager.loadConfig();
        }
    }

    public String getHomeList() {
        // Read from assets once and cached; a null result would be reread on the next call.
        if (homeListJson == null) {
            homeListJson = SupportUtil.getAssets(instance, "json/HomeList.json");
        }
        return homeListJson;
    }

    public void initAdsManager() {
        // Each call replaces the ads manager, so every dashboard onCreate and reinitialize build a
        // fresh one; getAdsManager builds only when none exists.
        adsManager = new g(this, false, getPackageName());
        adsManager.a(adsManager.c());
    }

    public g getAdsManager() {
        if (adsManager == null) initAdsManager();
        return adsManager;
    }

    public static boolean isConfigReady() {
        // Short-circuits on a null instance; getConfigManager creates the manager if missing, so
        // this check can build it.
        return getInstance() != null && getInstance().getConfigManager() != null && getInstance().getConfigManager().isConfigLoaded();
    }

    @Override
    public void onTerminate() {
        instance = null;
        super.onTerminate();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    private void setupOneSignal() {
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new AppNotificationOpenedHandler())
                .setNotificationReceivedHandler(new AppNotificationReceivedHandler())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .a(true)
                .b(true)
                .init();
    }

    public static MyApplication getApp() {
        return instance;
    }


    public void initRemoteFeature(Activity activity) {
        // Only the first activity to call this is attached as version and remote callback; later
        // activities get the existing manager without being registered.
        if (remoteManager == null) {
            remoteManager = com.appfeature.a_2.a(activity, 90000020);
            if (activity instanceof VersionCallback) {
                remoteManager.a((VersionCallback) activity);
            }
            if (activity instanceof RemoteCallback) {
                remoteManager.a(activity.hashCode(), (RemoteCallback) activity);
            }
            remoteManager.b();
        }
    }

    public com.appfeature.a_2 getRemoteFeature(Activity activity) {
        if (remoteManager == null) {
            // Builds the manager with the given activity when none exists, so that activity
            // becomes the callback target.
            initRemoteFeature(activity);
        }
        return remoteManager;
    }

    public ContentRepository getContentRepository() {
        if (contentRepository == null) {
            contentRepository = ContentRepository.getInstance(this);
        }
        return contentRepository;
    }

    public com.appfeature.a_2 getRemoteManager() {
        return remoteManager;
    }
    public void applyDayNightMode(Context context) {
        // Applies process-wide: night mode whenever the stored preference is not day mode.
        if (!AppPreferences.isDayMode(context)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        applyThemeColors(context);
    }

    public void applyThemeColors(Context context){
        // Day mode takes the primary colour from resources; night mode uses white for primary
        // colour as well as text.
        if(AppPreferences.isDayMode(context)) {
            backgroundColor = Color.parseColor("#e6e8e8");
            cardColor = Color.parseColor("#FFFFFF");
            textColor = Color.parseColor("#292929");
            primaryColor = ContextCompat.getColor(context,R.color.colorPrimary);

        }else {
            backgroundColor = Color.parseColor("#111113");
            cardColor = Color.parseColor("#212123");
            textColor = Color.parseColor("#FFFFFF");
            primaryColor = Color.parseColor("#FFFFFF");

        }
    }

}
