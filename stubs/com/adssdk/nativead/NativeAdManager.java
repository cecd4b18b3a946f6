package com.adssdk.nativead;

/**
 * Stand-in for the ads SDK's native-ad cache. No ad service is behind it: no instance exists and
 * nothing is ever cached.
 */
public class NativeAdManager {
    private static NativeAdManager instance;

    /**
     * Always null here, since nothing assigns instance.
     */
    public static NativeAdManager getInstance() {
        return instance;
    }

    public boolean isNativeAdCache() {
        return false;
    }
}
