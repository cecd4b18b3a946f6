/*
 * Starts ClassesActivity with different extras and checks what it builds: the action-bar title and
 * up arrow, the class grid, the tab pages or a single SubCategoryFragment page, and the intent a
 * grid tap fires. The h1000dp qualifier makes the screen tall enough that the grid lays out a
 * child view for every index the tests reach through getChildAt. A missing tag_download extra must
 * make the screen toast and finish, so every other test goes through intent(), which always adds
 * "Books".
 */
package letest.ncertbooks;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import latest.rdsharmasolution.R;
import letest.ncertbooks.fragment.SubCategoryFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * ClassesActivity: its pages, and where a tap in ClassListFragment goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ClassesActivityTest {

    private static ClassesActivity start(Intent intent) {
        ClassesActivity classes = Robolectric.buildActivity(ClassesActivity.class, intent).setup().get();
        // Idling the main looper runs work the activity posted while starting, such as fragment
        // transactions, before the grid or pager is read.
        shadowOf(Looper.getMainLooper()).idle();
        return classes;
    }

    private static Intent intent() {
        // Every intent carries tag_download "Books"; a tap must extend it with "->" and the tapped
        // class title, e.g. "Books->Class XII".
        return new Intent(RuntimeEnvironment.getApplication(), ClassesActivity.class).putExtra("tag_download", "Books");
    }

    @Test
    public void classTapRoutesBySubjectSets() {
        // With langids 790 the grid has six items: the first opens SubjectsActivity for classid
        // 792 with isSubjectAgainOpen set, the third opens it without that extra, and the sixth
        // skips subjects and opens BooksActivity for subjectId 1310.
        ClassesActivity classes = start(intent().putExtra("langids", 790).putExtra("title", "Classes"));
        assertEquals("Classes", classes.getSupportActionBar().getTitle());
        // The up arrow is checked through the display-option bit mask, since ActionBar has no
        // getter for it alone.
        assertTrue((classes.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        RecyclerView grid = classes.findViewById(R.id.card_recycler_view);
        assertEquals(6, grid.getAdapter().getItemCount());

        // Children are clicked by index in layout order, which matches adapter position because
        // the grid has not been scrolled.
        grid.getChildAt(0).performClick();
        Intent subjects = shadowOf(classes).getNextStartedActivity();
        assertEquals(SubjectsActivity.class.getName(), subjects.getComponent().getClassName());
        assertEquals(792, subjects.getIntExtra("classid", 0));
        assertTrue(subjects.getBooleanExtra("isSubjectAgainOpen", false));
        assertEquals("Books->Class XII", subjects.getStringExtra("tag_download"));

        grid.getChildAt(2).performClick();
        // hasExtra is checked rather than the boolean value: for this item the extra must be
        // absent, not merely false.
        assertFalse(shadowOf(classes).getNextStartedActivity().hasExtra("isSubjectAgainOpen"));

        grid.getChildAt(5).performClick();
        Intent books = shadowOf(classes).getNextStartedActivity();
        assertEquals(BooksActivity.class.getName(), books.getComponent().getClassName());
        assertEquals(1310, books.getIntExtra("subjectId", 0));
        assertEquals("Books->Class VII", books.getStringExtra("tag_download"));
    }

    @Test
    public void tabsOf387AreEnglishHindiUrdu() {
        ClassesActivity classes = start(intent().putExtra("langids", 387).putExtra("tabs_show", true));
        // Titles are read from the ViewPager's adapter, so the test checks the pages the activity
        // built, not the tab views.
        PagerAdapter pages = ((ViewPager) classes.findViewById(R.id.container)).getAdapter();
        assertEquals(3, pages.getCount());
        assertEquals("ENGLISH", pages.getPageTitle(0));
        assertEquals("HINDI", pages.getPageTitle(1));
        assertEquals("URDU", pages.getPageTitle(2));
    }

    @Test
    public void type15ShowsOneSubCategoryPage() {
        // This is what SubCatActivity sends on a tap (see ContentTest): type 15 with the tapped
        // item's id as langids.
        ClassesActivity classes = start(intent().putExtra("langids", 900).putExtra("type", 15));
        ViewPager pager = classes.findViewById(R.id.container);
        assertEquals(1, pager.getAdapter().getCount());
        // get(0) takes the page fragment to be the first in the manager; any fragment added
        // earlier would make this check fail.
        assertTrue(classes.getSupportFragmentManager().getFragments().get(0) instanceof SubCategoryFragment);
    }

    @Test
    public void noTagShowsPleaseSendTagAndFinishes() {
        // Built without intent(), so there is no tag_download and the activity's tag check fails
        // during setup.
        ClassesActivity classes = start(new Intent(RuntimeEnvironment.getApplication(), ClassesActivity.class)
                .putExtra("langids", 790));
        assertEquals("Please send Tag", ShadowToast.getTextOfLatestToast());
        // isFinishing is true once finish() has been called, even though the activity has not been
        // destroyed yet.
        assertTrue(classes.isFinishing());
    }
}
