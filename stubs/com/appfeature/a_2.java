package com.appfeature;

import android.app.Activity;

import com.appfeature.interfaces.RemoteCallback;
import com.appfeature.interfaces.VersionCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the remote-feature manager (remote values, version check, review). No service is
 * behind it: a fetch brings nothing, so no newer version is ever reported. The callbacks it keeps
 * are the ones a real answer would reach.
 */
public class a_2 {
    private final Map<Integer, RemoteCallback> remoteCallbacks = new HashMap<>();
    private VersionCallback versionCallback;

    /**
     * activity and versionCode are ignored, and each call makes a separate object with its own
     * callbacks.
     */
    public static a_2 a(Activity activity, int versionCode) {
        return new a_2();
    }

    public void a(VersionCallback callback) {
        versionCallback = callback;
    }

    public void a(int key, RemoteCallback callback) {
        remoteCallbacks.put(key, callback);
    }

    public void a(int key) {
        remoteCallbacks.remove(key);
    }

    public void b() {
        // The fetch: there is no remote-feature service, so no answer and no version report.
    }
}
