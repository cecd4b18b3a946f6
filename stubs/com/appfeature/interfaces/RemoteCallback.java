package com.appfeature.interfaces;

import com.appfeature.utility.RemoteModel;

/**
 * Stand-in for the remote-feature callback: a fetch's result or error.
 */
public interface RemoteCallback {
    void onComplete(String result, RemoteModel remoteModel);

    void onError(String error);
}
