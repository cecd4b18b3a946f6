/*
 * Checks that a notification tap goes through the normal start. AppNotificationOpenedHandler
 * starts SplashActivity from the application, Splash starts HomeDashboard, and HomeDashboard then
 * opens BrowserActivity with the notification's web_url and title, or opens nothing when Splash
 * was started plainly. Each test starts a ContentServer with empty hosts and items, so the config
 * that Splash loads comes from it. The last two tests check the new-version flag and the network
 * check on their own.
 */
package letest.ncertbooks;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import contentserver.ContentServer;
import letest.ncertbooks.onesignal.AppNotificationOpenedHandler;
import letest.ncertbooks.result.utils.NetworkUtils;
import letest.ncertbooks.result.utils.SharedPrefUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notifications through the start to what they name, and the preferences and network helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private ContentServer server;

    /** The start loads the config: from the stand-in server, not the host the app names. */
    @Before
    public void setUp() throws Exception {
        // Empty hosts and items are enough here, since these tests read no content.
        server = TestApp.startServer("{'hosts': [], 'items': []}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Splash, then HomeDashboard, as started by intent; answers what HomeDashboard starts. */
    private static Intent throughStart(Intent intent) {
        // Each screen is built from the intent the one before it fired, so the extras carried from
        // Splash decide what HomeDashboard starts.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        HomeDashboard dashboard = Robolectric.buildActivity(HomeDashboard.class, home).setup().get();
        // null when HomeDashboard started nothing, which is what the plain-start test expects.
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void openedNotificationWithWebUrlOpensBrowser() throws Exception {
        // The handler starts Splash through the application, so the intent is read from the
        // application's shadow, not from an activity.
        new AppNotificationOpenedHandler().notificationOpened(new JSONObject("{'web_url': 'https://news.example/a', 'title': 'News'}"));
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // activity.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Intent browser = throughStart(splash);
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The notification's web_url arrives as the url extra and its title as name, so the keys
        // change along the way.
        assertEquals("https://news.example/a", browser.getStringExtra("url"));
        assertEquals("News", browser.getStringExtra("name"));
    }

    @Test
    public void startWithoutNotificationOpensNothingBeyondHome() {
        assertNull(throughStart(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)));
    }

    @Test
    public void newVersionFlagUntilSet() {
        // Robolectric clears shared preferences between tests, so the flag starts true here, and
        // it is false once setNewVersionUpdate has run.
        assertTrue(SharedPrefUtil.isNewVersionUpdate());
        SharedPrefUtil.setNewVersionUpdate();
        assertFalse(SharedPrefUtil.isNewVersionUpdate());
    }

    @Test
    public void noActiveNetworkIsUnavailable() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's default connectivity has an active connected network, so the check holds
        // until the active network info is set to null.
        assertTrue(NetworkUtils.isNetworkAvailable(context));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isNetworkAvailable(context));
    }
}
