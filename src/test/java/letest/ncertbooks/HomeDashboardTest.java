/*
 * Builds HomeDashboard fresh before each test, with no extras, and checks its main behaviours.
 * These are the seven-class grid and the intent a tap fires, the privacy-policy drawer entry and
 * the BrowserActivity it leads to, the update menu entry that showVersionDialog reveals, and the
 * two-press back exit. No ContentServer is started here, so these checks rely only on what the
 * screen builds itself.
 */
package letest.ncertbooks;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import latest.rdsharmasolution.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * HomeDashboard: the class grid, the drawer, the update entry and back; and BrowserActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {
    private HomeDashboard home;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(HomeDashboard.class).setup().get();
        // Runs the work posted during start, so the grid has its child views before any test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void classTapOpensSubjectsWithClassIdAndTag() {
        RecyclerView grid = home.findViewById(R.id.card_recycler_view);
        // The third item, tapped here, carries classid 796; its title alone becomes tag_download,
        // with no "->" prefix, since HomeDashboard was started without a tag.
        assertEquals(7, grid.getAdapter().getItemCount());
        grid.getChildAt(2).performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SubjectsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(796, intent.getIntExtra("classid", 0));
        assertEquals("Class X", intent.getStringExtra("tag_download"));
    }

    @Test
    public void privacyPolicyOpensPolicyPageAndClosesDrawer() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is open at once and only the closing has to be
        // waited for.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigation = home.findViewById(R.id.nav_view);
        // Runs the menu item's selection handler as a tap would, without going through the
        // NavigationView's views.
        navigation.getMenu().performIdentifierAction(R.id.privacy_policy, 0);
        // The close animation advances on each frame, which Robolectric does not draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the clock has moved, computeScroll lets the drawer finish settling, so
        // isDrawerOpen sees its final position.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        Intent intent = shadowOf(home).getNextStartedActivity();
        // The browser is built from the intent HomeDashboard fired, so its loaded URL and title
        // check what HomeDashboard put in.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView webView = browser.findViewById(R.id.webView);
        assertEquals("https://www.study-portal.example/privacy-policy", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Privacy Policy", browser.getSupportActionBar().getTitle());
    }

    @Test
    public void reportedVersionShowsUpdateEntry() {
        NavigationView navigation = home.findViewById(R.id.nav_view);
        // The update entry starts hidden; calling showVersionDialog(false, null) directly must
        // make it visible.
        assertFalse(navigation.getMenu().findItem(R.id.nav_update).isVisible());
        home.showVersionDialog(false, null);
        assertTrue(navigation.getMenu().findItem(R.id.nav_update).isVisible());
    }

    @Test
    public void firstBackOnlyShowsToast() {
        // The first press only shows the toast and leaves the screen running; the second, made
        // with no time passing in between, finishes it.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
