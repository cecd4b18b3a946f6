/*
 * Abstract base for dashboard screens that builds the ads manager and registers itself for remote
 * features through the application object as it is created. When the remote fetch completes it
 * starts an in-app review flow. Any version dialog request is turned into a call to the subclass
 * hook onVersionReady.
 */
package letest.ncertbooks;

import android.os.Bundle;

import com.appfeature.interfaces.RemoteCallback;
import com.appfeature.interfaces.VersionCallback;
import com.appfeature.utility.RemoteModel;
import com.appfeature.utility.ReviewApi;
import com.appfeature.utility.UIModel;

import letest.ncertbooks.activity.BaseActivity;

abstract public class BaseDashboardActivity extends BaseActivity implements RemoteCallback, VersionCallback {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getApp().initAdsManager();
        MyApplication.getApp().initRemoteFeature(this);
    }

    @Override
    public void onComplete(String result, RemoteModel remoteModel) {
        MyApplication.getApp().getRemoteFeature(this).a(hashCode());
        ReviewApi reviewApi = new ReviewApi(this);
        reviewApi.requestReviewFlowAPI();
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void showVersionDialog(Boolean forceUpdate, UIModel objEntry) {
        // The force-update flag and entry are not passed on, so subclasses learn only that version
        // handling has finished.
        onVersionReady();
    }


    abstract protected void onVersionReady();

    abstract protected void onAppUpdateAvailable();

}
