/*
 * Shows the children of one id as a list or a three-column grid and turns a tap into the next
 * screen. onCreateView reads the arguments into args, which getListId, extendTag, booksIntent and
 * onItemClick all use afterwards, so those need the view to have been created first. The items
 * list is shared with the adapter and filled in place by NetworkUtil.fetchChildren when the answer
 * comes back. Subclasses change the list id and the tap routing but keep this setup.
 */
package letest.ncertbooks.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import latest.rdsharmasolution.R;

import letest.ncertbooks.BooksActivity;
import letest.ncertbooks.SubjectsActivity;
import letest.ncertbooks.adapter.ClassListAdapter;
import letest.ncertbooks.model.ClassModel;
import letest.ncertbooks.utils.AppConstant;
import letest.ncertbooks.utils.NetworkUtil;

/**
 * The subjects of the "classid" argument, from the content server, as a list (a grid with
 * "is_grid_view"). A tap opens the subject's books, or with "isSubjectAgainOpen" its own subjects;
 * "tag_download" is extended with "->" and the title.
 */
public class SubjectsFragment extends Fragment implements ClassListAdapter.ItemClickListener {
    /**
     * Empty until the fetch answers. The adapter and the tap handlers both index this same object.
     */
    protected final ArrayList<ClassModel> items = new ArrayList<>();
    protected Bundle args;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classes, container, false);
        args = getArguments();
        // Grid mode pairs a three-column GridLayoutManager with holder type 1; list mode pairs a
        // linear manager with type 2.
        boolean isGridView = args.getBoolean(AppConstant.IS_GRID_VIEW);
        RecyclerView recyclerView = view.findViewById(R.id.card_recycler_view);
        recyclerView.setLayoutManager(isGridView ? new GridLayoutManager(getActivity(), 3) : new LinearLayoutManager(getActivity()));
        ClassListAdapter adapter = new ClassListAdapter(items, getActivity(), this, isGridView ? 1 : 2, false);
        recyclerView.setAdapter(adapter);
        NetworkUtil.fetchChildren(args.getString(AppConstant.HOST_TYPE), getListId(), items, adapter);
        return view;
    }

    protected int getListId() {
        return args.getInt(AppConstant.classId);
    }

    protected String extendTag(ClassModel item) {
        // With tag "A" and title "B", the result is A, then the separator, then B. Each screen
        // that forwards a tap appends one more title.
        return args.getString(AppConstant.TAG_DOWNLOAD) + AppConstant.Download_Separate + item.getTitle();
    }

    protected Intent booksIntent(ClassModel item) {
        Intent intent = new Intent(getActivity(), BooksActivity.class);
        intent.putExtra(AppConstant.SUBJECTID, item.getId());
        intent.putExtra(AppConstant.SUBJECTNAME, item.getTitle());
        intent.putExtra(AppConstant.HOST_TYPE, args.getString(AppConstant.HOST_TYPE));
        intent.putExtra(AppConstant.TAG_DOWNLOAD, extendTag(item));
        return intent;
    }

    @Override
    public void onItemClick(int position) {
        ClassModel item = items.get(position);
        Intent intent;
        if (args.getBoolean(AppConstant.IS_SUBJECT_AGAIN_OPEN)) {
            intent = new Intent(getActivity(), SubjectsActivity.class);
            intent.putExtra(AppConstant.classId, item.getId());
            intent.putExtra(AppConstant.TITLE, item.getTitle());
            intent.putExtra(AppConstant.TAG_DOWNLOAD, extendTag(item));
        } else {
            intent = booksIntent(item);
        }
        // Both branches carry the article flag forward, so a books screen reached through nested
        // subjects still knows to open articles.
        intent.putExtra(AppConstant.IS_CONTENT_ARTICLE, args.getBoolean(AppConstant.IS_CONTENT_ARTICLE));
        startActivity(intent);
    }
}
