/*
 * Reuses SubjectsFragment's list, fetch and intent helpers, changing only which argument names the
 * list and where a tap leads. The id to fetch comes from CAT_ID instead of the class id. A
 * top-level tap builds its own ClassesActivity intent, passing the item id as LANG along with the
 * host type and the extended download tag. Inside a sub-category, the shared books intent is used
 * instead.
 */
package letest.ncertbooks.fragment;

import android.content.Intent;

import letest.ncertbooks.ClassesActivity;
import letest.ncertbooks.model.ClassModel;
import letest.ncertbooks.utils.AppConstant;

/**
 * The sub-categories of the "cat_id" argument, from the host named by "host_type", a grid with
 * "is_grid_view". At the top level a tap opens ClassesActivity (type 15) for the category; inside
 * it ("is_sub_category") a tap opens the books.
 */
public class SubCategoryFragment extends SubjectsFragment {

    @Override
    protected int getListId() {
        return args.getInt(AppConstant.CAT_ID);
    }

    @Override
    public void onItemClick(int position) {
        ClassModel item = items.get(position);
        if (args.getBoolean(AppConstant.IS_SUB_CATEGORY)) {
            startActivity(booksIntent(item));
        } else {
            Intent intent = new Intent(getActivity(), ClassesActivity.class);
            intent.putExtra(AppConstant.LANG, item.getId());
            intent.putExtra(AppConstant.TYPE, 15);
            intent.putExtra(AppConstant.TITLE, item.getTitle());
            intent.putExtra(AppConstant.HOST_TYPE, args.getString(AppConstant.HOST_TYPE));
            intent.putExtra(AppConstant.TAG_DOWNLOAD, extendTag(item));
            startActivity(intent);
        }
    }
}
