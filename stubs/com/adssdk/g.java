package com.adssdk;

import android.content.Context;

import com.adssdk.util.AdsCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads SDK's manager. No ad service is behind it: it loads no ads, so the
 * native-ad callbacks it keeps are never called.
 */
public class g {
    private static g instance;
    private final Map<String, AdsCallBack> nativeCallbacks = new HashMap<>();
    private boolean adsEnabled;

    /**
     * context and packageName are ignored; the newest g becomes the one f() answers.
     */
    public g(Context context, boolean adsEnabled, String packageName) {
        this.adsEnabled = adsEnabled;
        instance = this;
    }

    public static g f() {
        return instance;
    }

    public boolean c() {
        return adsEnabled;
    }

    public void a(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    public void a(String name, AdsCallBack callBack) {
        nativeCallbacks.put(name, callBack);
    }

    public void b(String name) {
        nativeCallbacks.remove(name);
    }
}
