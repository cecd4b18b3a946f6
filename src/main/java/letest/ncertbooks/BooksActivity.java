/*
 * Shows one list of books fetched from the content server and routes a tap on one of them.
 * onCreate sets up the action bar, binds the books list to a single-column adapter (holder type 2,
 * no images) and starts the fetch. The fetch later refills that same list in place and notifies
 * the adapter, so the list object must stay the one the adapter holds. A tap reads the list at the
 * tapped position and picks article or PDF from the intent's boolean extra.
 */
package letest.ncertbooks;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import latest.rdsharmasolution.R;

import letest.ncertbooks.adapter.ClassListAdapter;
import letest.ncertbooks.model.ClassModel;
import letest.ncertbooks.utils.AppConstant;
import letest.ncertbooks.utils.NetworkUtil;
import letest.ncertbooks.utils.SupportUtil;

/**
 * The books of "subjectId" from the content server, under the title "subjectName". A tap opens the
 * book's PDF, or with "IS_CONTENT_ARTICLE" the article in ImportantInfoDesActivity.
 */
public class BooksActivity extends BaseNcertActivity implements ClassListAdapter.ItemClickListener {
    /**
     * Shared with the adapter and with NetworkUtil.fetchChildren, which replaces its contents when
     * the answer arrives; it stays empty until then.
     */
    private final ArrayList<ClassModel> books = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_classes);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra(AppConstant.SUBJECTNAME));
            SupportUtil.actionBarColor(this, getSupportActionBar());
        }
        RecyclerView recyclerView = findViewById(R.id.card_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ClassListAdapter adapter = new ClassListAdapter(books, this, this, 2, false);
        recyclerView.setAdapter(adapter);
        // A missing SUBJECTID extra becomes id 0, and a missing HOST_TYPE falls back to the main
        // host inside NetworkUtil.
        NetworkUtil.fetchChildren(getIntent().getStringExtra(AppConstant.HOST_TYPE),
                getIntent().getIntExtra(AppConstant.SUBJECTID, 0), books, adapter);
    }

    @Override
    public void onItemClick(int position) {
        ClassModel book = books.get(position);
        if (getIntent().getBooleanExtra(AppConstant.IS_CONTENT_ARTICLE, false)) {
            Intent intent = new Intent(this, ImportantInfoDesActivity.class);
            intent.putExtra(AppConstant.ID, book.getId());
            intent.putExtra(AppConstant.TITLE, book.getTitle());
            startActivity(intent);
        } else {
            SupportUtil.openPdfDownloadActivity(this, book.getId(), book.getUrl(), null, book.getTitle(), null, true, false);
        }
    }
}
