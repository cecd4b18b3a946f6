/*
 * Helps the tests bring the app up against a local ContentServer and wait for the app's background
 * work. startServer writes the server address into the config host preference, and startApp also
 * runs the app's initialization and waits for the config. The Callables feed waitFor, which runs
 * the main looper between polls so that posted results are delivered.
 */
package letest.ncertbooks;

import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.config.config.ConfigManager;

import java.util.concurrent.Callable;

import contentserver.ContentServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the content server stand-in behind the app's config host setting, and waiting for
 * the app's background work.
 */
public class TestApp {

    /** Starts the server on json and points the config host setting at it. */
    public static ContentServer startServer(String json) throws Exception {
        ContentServer server = new ContentServer(json);
        // commit, unlike apply, writes at once, so the setting is in place before anything reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getApp()).edit()
                .putString(ConfigManager.PREF_CONFIG_HOST, server.start()).commit();
        return server;
    }

    /** startServer, then the app's set-up as SplashActivity runs it, until the config is loaded. */
    public static ContentServer startApp(String json) throws Exception {
        ContentServer server = startServer(json);
        // Runs after startServer, so initialization finds the host preference already pointing at
        // this server.
        MyApplication.getApp().initialize();
        waitFor(configReady());
        return server;
    }

    public static Callable<Boolean> configReady() {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MyApplication.isConfigReady();
            }
        };
    }

    public static Callable<Boolean> itemCount(final RecyclerView list, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A list with no adapter yet counts as not ready rather than throwing.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        };
    }

    /** Runs the main looper until condition holds, for 10 s at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Example: a condition that becomes true after 30 ms passes after about three 10 ms
        // sleeps; one still false after 10 000 ms fails the assertion with "timed out".
        long end = System.currentTimeMillis() + 10000;
        // Idling first lets a condition already met by posted work pass without any sleep.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives background threads time, and the idle that follows delivers what
            // they posted to the main thread.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
