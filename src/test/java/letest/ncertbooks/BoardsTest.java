/*
 * Drives BoardsAdapter and MainAdapter the way a RecyclerView would, by creating and binding one
 * holder for position 0 and clicking it. It then checks that the click starts ContentActivity with
 * the board id, and that ContentActivity loads a URL built from the stored board_host value,
 * "board/" and that id. A blank Robolectric Activity, built fresh in setUp, is the context for
 * every adapter and also the activity whose started intents are read, so each test sees only the
 * intents its own taps fire. The second test clears the active network first, so the same tap must
 * show a toast instead.
 */
package letest.ncertbooks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import latest.rdsharmasolution.R;
import letest.ncertbooks.result.ContentActivity;
import letest.ncertbooks.result.adapter.BoardsAdapter;
import letest.ncertbooks.result.adapter.MainAdapter;
import letest.ncertbooks.result.model.Boards;
import letest.ncertbooks.result.model.MainBean;
import letest.ncertbooks.result.utils.SharedPrefUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The board adapters, as their caller creates them, and ContentActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Binds position 0 and taps it; answers the bound title. */
    private String bindAndTap(RecyclerView.Adapter adapter) {
        // The holder gets a plain FrameLayout parent and view type 0 and is never attached to a
        // RecyclerView, so only the adapter's own create, bind and click code runs.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(holder, 0);
        holder.itemView.performClick();
        // Both adapters' item layouts must contain R.id.item_cat_tv, or findViewById gives null
        // and this line throws.
        return ((TextView) holder.itemView.findViewById(R.id.item_cat_tv)).getText().toString();
    }

    private void assertBoardPage(String id) {
        // getNextStartedActivity removes the intent it returns, so each call consumes exactly the
        // one intent fired by the tap before it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("board_category_id"));
        // ContentActivity is really started with that intent, so the URL check covers how it reads
        // board_category_id, not just what the adapter put in.
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        WebView webView = content.findViewById(R.id.webView);
        assertEquals("https://boards.example/board/" + id, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void adaptersBindTitlesAndOpenBoardPage() {
        // Stored before any ContentActivity is built, because the loaded URL must begin with this
        // value.
        SharedPrefUtil.setString("board_host", "https://boards.example/");
        assertEquals("CBSE", bindAndTap(new BoardsAdapter(activity, Arrays.asList(new Boards("12", "CBSE", "cbse.png")))));
        assertBoardPage("12");

        // MainAdapter is given a mutable ArrayList and a drawable id per item, while BoardsAdapter
        // gets a fixed-size list and an image name.
        ArrayList<MainBean> beans = new ArrayList<>(Arrays.asList(new MainBean("7", "ICSE", R.drawable.item_image)));
        assertEquals("ICSE", bindAndTap(new MainAdapter(activity, beans)));
        assertBoardPage("7");
    }

    @Test
    public void boardsAdapterWithoutNetworkOnlyShowsToast() {
        // With no active network info, the adapter's connectivity check fails, so the tap shows
        // the toast and starts nothing, and getNextStartedActivity returns null.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        bindAndTap(new BoardsAdapter(activity, Arrays.asList(new Boards("12", "CBSE", "cbse.png"))));
        assertEquals("No internet connection. ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
