package com.appfeature.interfaces;

import com.appfeature.utility.UIModel;

/**
 * Stand-in for the version-check callback: told when a newer version is out.
 */
public interface VersionCallback {
    void showVersionDialog(Boolean forceUpdate, UIModel objEntry);
}
