/*
 * Runs the content screens against a local ContentServer serving DATA: SubjectsActivity,
 * BooksActivity and SubCatActivity list the items whose parent is the id they are started with.
 * Each tap is checked for the intent it fires and for the tag_download it builds by appending "->"
 * and the item title. ImportantInfoDesActivity is checked for loading a description from the
 * server and then from local storage, and for its font-size dialog. Every test starts its own
 * server and app set-up in setUp and stops the server in tearDown, so the config the app loads
 * always points at this test's data.
 */
package letest.ncertbooks;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import contentserver.ContentServer;
import latest.rdsharmasolution.R;
import letest.ncertbooks.utils.pref.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Subjects, books, sub-categories and the article reader, on the content server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    /**
     * Items form a tree through parent: class 792 has subjects 5001 and 5002, subject 5001 has
     * book 6001 with a PDF url and an HTML description, and category 900 has sub-categories 8001
     * and 8002.
     */
    static final String DATA = "{'hosts': ['translater_host', 'common_host'], 'items': ["
            + "{'id': 5001, 'parent': 792, 'title': 'Algebra'}, {'id': 5002, 'parent': 792, 'title': 'Geometry'},"
            + "{'id': 6001, 'parent': 5001, 'title': 'Book One', 'url': 'http://books.example/one.pdf',"
            + " 'description': '<p>First book</p>'},"
            + "{'id': 8001, 'parent': 900, 'title': 'Olympiad'}, {'id': 8002, 'parent': 900, 'title': 'Scholarship'}]}";
    /**
     * Set in setUp and stopped in tearDown; one test also stops it mid-test to show that a later
     * read needs no network.
     */
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        // startApp returns only once the app reports its config ready, so every test begins with
        // the server address already loaded.
        server = TestApp.startApp(DATA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The list of the screen, once it holds count items and is laid out. */
    private static RecyclerView list(android.app.Activity screen, int count) throws Exception {
        // The first idle lets the fragment holding the list attach, so findViewById can find it;
        // the data then arrives through background work, which waitFor polls for until the adapter
        // holds count items.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.card_recycler_view);
        TestApp.waitFor(TestApp.itemCount(list, count));
        // This second idle lays out the newly bound rows, so getChildAt returns them.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void subjectsOfClassAndTapOpensBooksWithExtendedTag() throws Exception {
        SubjectsActivity subjects = Robolectric.buildActivity(SubjectsActivity.class,
                intent(SubjectsActivity.class).putExtra("classid", 792).putExtra("tag_download", "Class XII")).setup().get();
        // Two subjects have parent 792, so the list must reach two items; the first, Algebra
        // (5001), is tapped.
        list(subjects, 2).getChildAt(0).performClick();

        Intent books = shadowOf(subjects).getNextStartedActivity();
        assertEquals(BooksActivity.class.getName(), books.getComponent().getClassName());
        assertEquals(5001, books.getIntExtra("subjectId", 0));
        assertEquals("Algebra", books.getStringExtra("subjectName"));
        // The incoming tag "Class XII", plus "->" and the tapped subject's title.
        assertEquals("Class XII->Algebra", books.getStringExtra("tag_download"));
    }

    @Test
    public void bookTapOpensPdfOrArticle() throws Exception {
        Intent start = intent(BooksActivity.class).putExtra("subjectId", 5001).putExtra("subjectName", "Algebra");
        BooksActivity books = Robolectric.buildActivity(BooksActivity.class, start).setup().get();
        assertEquals("Algebra", books.getSupportActionBar().getTitle());
        // One book has parent 5001; without IS_CONTENT_ARTICLE, its tap hands the url to an
        // outside viewer as ACTION_VIEW with type application/pdf instead of opening a screen of
        // the app.
        list(books, 1).getChildAt(0).performClick();
        Intent pdf = shadowOf(books).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("http://books.example/one.pdf", pdf.getDataString());
        assertEquals("application/pdf", pdf.getType());

        // putExtra changes start itself, so this launch keeps subjectId and subjectName and adds
        // IS_CONTENT_ARTICLE, which sends the same tap to ImportantInfoDesActivity with the book's
        // id and title.
        books = Robolectric.buildActivity(BooksActivity.class, start.putExtra("IS_CONTENT_ARTICLE", true)).setup().get();
        list(books, 1).getChildAt(0).performClick();
        Intent article = shadowOf(books).getNextStartedActivity();
        assertEquals(ImportantInfoDesActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(6001, article.getIntExtra("id", 0));
        assertEquals("Book One", article.getStringExtra("title"));
    }

    @Test
    public void subCategoriesOfCatIdAndTapOpensClassesType15() throws Exception {
        SubCatActivity subCat = Robolectric.buildActivity(SubCatActivity.class,
                intent(SubCatActivity.class).putExtra("cat_id", 900).putExtra("tag_download", "Exams")).setup().get();
        // Sub-categories 8001 and 8002 have parent 900; the second, Scholarship, is tapped, and
        // its id must come through as langids with type 15.
        list(subCat, 2).getChildAt(1).performClick();

        Intent classes = shadowOf(subCat).getNextStartedActivity();
        assertEquals(ClassesActivity.class.getName(), classes.getComponent().getClassName());
        assertEquals(8002, classes.getIntExtra("langids", 0));
        assertEquals(15, classes.getIntExtra("type", 0));
        assertEquals("Exams->Scholarship", classes.getStringExtra("tag_download"));
    }

    /**
     * A wait condition for waitFor: true once the WebView has been given data through
     * loadDataWithBaseURL and that data contains text; before any such load the last call is null,
     * which the first test catches.
     */
    private static Callable<Boolean> shows(final WebView webView, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(webView).getLastLoadDataWithBaseURL() != null
                        && shadowOf(webView).getLastLoadDataWithBaseURL().data.contains(text);
            }
        };
    }

    @Test
    public void readerFetchesDescriptionThenShowsItFromStore() throws Exception {
        Intent start = intent(ImportantInfoDesActivity.class).putExtra("id", 6001).putExtra("title", "Book One");
        ImportantInfoDesActivity reader = Robolectric.buildActivity(ImportantInfoDesActivity.class, start).setup().get();
        // This launch has only the id and title, so the description must come from the server.
        TestApp.waitFor(shows((WebView) reader.findViewById(R.id.tv_full_des), "<p>First book</p>"));

        // With the server stopped, the second launch can only show the description if the first
        // one stored it locally; otherwise the same wait times out.
        server.stop();
        reader = Robolectric.buildActivity(ImportantInfoDesActivity.class, start).setup().get();
        TestApp.waitFor(shows((WebView) reader.findViewById(R.id.tv_full_des), "<p>First book</p>"));
    }

    @Test
    public void fontButtonMovesZoomByTenAndKeepsIt() {
        // The description is passed in the des extra, so this test does not wait for any fetch.
        ImportantInfoDesActivity reader = Robolectric.buildActivity(ImportantInfoDesActivity.class,
                intent(ImportantInfoDesActivity.class).putExtra("des", "<p>Text</p>")).setup().get();
        // The main button is tapped first, as a user would before reaching the font button, which
        // then opens the dialog that ShadowDialog returns.
        reader.findViewById(R.id.fb_main).performClick();
        reader.findViewById(R.id.fb_font).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dlg_plus_font).performClick();

        // The zoom starts at 100, so one plus gives 110, both stored in preferences and applied to
        // the WebView at once; two minuses then give 110 - 10 - 10 = 90.
        assertEquals(110, AppPreferences.getWebFontSize(reader));
        assertEquals(110, ((WebView) reader.findViewById(R.id.tv_full_des)).getSettings().getTextZoom());
        dialog.findViewById(R.id.dlg_minus_font).performClick();
        dialog.findViewById(R.id.dlg_minus_font).performClick();
        assertEquals(90, AppPreferences.getWebFontSize(reader));
    }

    @Test
    public void emptyTagShowsPleaseSendTagAndFinishes() {
        SubjectsActivity subjects = Robolectric.buildActivity(SubjectsActivity.class,
                intent(SubjectsActivity.class).putExtra("classid", 792).putExtra("tag_download", "")).setup().get();
        assertEquals("Please send Tag", ShadowToast.getTextOfLatestToast());
        assertTrue(subjects.isFinishing());
    }

    /** The screen's fragments after it is recreated, as on a rotation. */
    private static int fragmentsAfterRecreate(Class<? extends FragmentActivity> screen, String idKey, int id) {
        // Each screen gets a tag so it passes its tag check; idKey lets one helper pass classid or
        // cat_id as each screen expects.
        ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(screen,
                intent(screen).putExtra(idKey, id).putExtra("tag_download", "Books")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys and rebuilds the activity from its saved state, as on rotation; the
        // restored fragment manager already holds the old fragment, so a screen that added its
        // fragment again on every create would report two.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get().getSupportFragmentManager().getFragments().size();
    }

    @Test
    public void recreatedScreensKeepOneFragment() {
        assertEquals(1, fragmentsAfterRecreate(SubjectsActivity.class, "classid", 792));
        assertEquals(1, fragmentsAfterRecreate(NewSubjectsActivity.class, "classid", 792));
        assertEquals(1, fragmentsAfterRecreate(SubCatActivity.class, "cat_id", 900));
    }
}
