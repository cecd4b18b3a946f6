/*
 * Adds an options menu to the subjects list. The action_downloaded item opens the downloaded books
 * through PdfViewerUtil, and every other item falls through to the fragment's default handling.
 */
package letest.ncertbooks.fragment;

import android.os.Bundle;
import android.view.MenuItem;

import com.pdfviewer.PdfViewerUtil;

import latest.rdsharmasolution.R;

/**
 * SubjectsFragment for NewSubjectsActivity, whose menu_downloaded item opens the downloaded books.
 */
public class NewSubjectsFragment extends SubjectsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment takes no part in the options menu, so its
        // onOptionsItemSelected is not consulted.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_downloaded) {
            PdfViewerUtil.openDownloads(getActivity());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
