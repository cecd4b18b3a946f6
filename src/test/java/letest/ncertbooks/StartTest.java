/*
 * Runs the whole start once from a launcher intent: a ContentServer serves the sample data file,
 * SplashActivity forwards its extras to HomeDashboard and loads the config, and HomeDashboard is
 * then built from that intent and its grid titles are read. The titles are also printed, so a run
 * shows what the home screen lists. The h1000dp qualifier keeps the screen tall enough for every
 * grid row to be laid out as a child.
 */
package letest.ncertbooks;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import contentserver.ContentServer;
import latest.rdsharmasolution.R;
import letest.ncertbooks.utils.CryptoUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, as README's start command runs it: the content server stand-in on the sample data,
 * the launcher SplashActivity, then what HomeDashboard shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class StartTest {

    @Test
    public void splashOpensHomeWithItsExtrasAndLoadsConfig() throws Exception {
        // The path is relative, so it resolves against the directory the tests run from; run from
        // anywhere else, the read throws before the app starts.
        ContentServer server = TestApp.startServer(new String(Files.readAllBytes(
                Paths.get("stubs/contentserver/sample-data.json")), StandardCharsets.UTF_8));
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("source", "launcher");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeDashboard.class.getName(), home.getComponent().getClassName());
        assertEquals("launcher", home.getStringExtra("source"));
        // The config loads in background work, so the test waits for it before checking that start
        // produced a non-empty encrypted id.
        TestApp.waitFor(TestApp.configReady());
        assertFalse(CryptoUtil.getUuidEncrypt(splash).isEmpty());

        HomeDashboard dashboard = Robolectric.buildActivity(HomeDashboard.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = dashboard.findViewById(R.id.card_recycler_view);
        System.out.println("HomeDashboard: " + dashboard.getSupportActionBar().getTitle());
        // Sized by getChildCount, the rows actually laid out, not by the adapter count, so a
        // screen too short to lay out every row fails the equality check below.
        String[] classes = new String[grid.getChildCount()];
        for (int i = 0; i < classes.length; i++) {
            classes[i] = ((TextView) grid.getChildAt(i).findViewById(R.id.item_cat_tv)).getText().toString();
            System.out.println("  " + classes[i]);
        }
        assertEquals("Study Books", dashboard.getSupportActionBar().getTitle());
        assertEquals("[Class XII, Class XI, Class X, Class IX, Class VIII, Class VII, Class VI]",
                java.util.Arrays.toString(classes));
        server.stop();
    }
}
