package com.adssdk.util;

/**
 * Stand-in for the ads SDK's callback: told when native ads are cached (never, here).
 */
public interface AdsCallBack {
    void onNativeAdsCache();
}
