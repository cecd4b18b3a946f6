/*
 * Shows a pager of book-category tabs chosen by an id and a type from the launching Intent.
 * onCreate reads the extras, sets up the toolbar, then builds one fragment per tab in
 * populateTabs, where the id decides which language or year lists appear. Each ClassListFragment
 * turns its "langids" argument into a grid of entries from HomeListData and, on a tap, opens a
 * subjects or books screen. The static isContentArticle and tagDownload fields carry the
 * activity's extras into those fragments and onward into the next Intents.
 */
package letest.ncertbooks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import latest.rdsharmasolution.R;

import letest.ncertbooks.adapter.ClassListAdapter;
import letest.ncertbooks.fragment.SubCategoryFragment;
import letest.ncertbooks.model.ClassModel;
import letest.ncertbooks.utils.Constants;
import letest.ncertbooks.utils.HomeListData;
import letest.ncertbooks.utils.SupportUtil;

public class ClassesActivity extends BaseNcertActivity {
    private int classId = 0;
    private String title;
    private boolean showTabs = false;
    private int type;
    /**
     * Static so the static nested ClassListFragment can read it; each new ClassesActivity
     * overwrites the value for every fragment.
     */
    static boolean isContentArticle;
    /**
     * Path of titles passed on as "tag_download"; each tap in a ClassListFragment appends "->" and
     * the tapped title to it.
     */
    public static String tagDownload;
    private String hostType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classes);
        SupportUtil.initAds(findViewById(R.id.adViewtop), ClassesActivity.this);
        // Runs before readIntentExtras and setupTabs, ahead of the fragments that read
        // HomeListData.getHomeAllData().
        HomeListData.addAllClassesData();
        // Must precede setupToolbar and setupTabs, which use the title, showTabs, type and classId
        // set here.
        readIntentExtras();
        setupToolbar();
        setupTabs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_classes, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setupTabs() {
        ViewPager viewPager = findViewById(R.id.container);
        populateTabs(viewPager);
        TabLayout tabs = findViewById(R.id.tabs);
        // The tab strip appears only when "tabs_show" was true; the pager still holds every
        // fragment either way and can be swiped.
        if (showTabs) {
            tabs.setupWithViewPager(viewPager);
        } else {
            tabs.setVisibility(View.GONE);
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ActionBar actionBar = getSupportActionBar();
            // An empty or missing "title" extra leaves the toolbar's default title in place.
            if (!TextUtils.isEmpty(title))
                actionBar.setTitle(title);
            SupportUtil.actionBarColor(this, actionBar);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Type 15 gets a single SubCategoryFragment; any other type gets ClassListFragments picked by
     * classId. For example, classId 387 adds ENGLISH (387), then HINDI (388) at the first 387
     * check, then URDU (389) at the later one, so tab order follows the order of the if blocks,
     * not the langids values.
     */
    private void populateTabs(ViewPager viewPager) {
        ClassPagerAdapter adapter = new ClassPagerAdapter(getSupportFragmentManager());
        if (type == 15) {
            Bundle bundle = new Bundle();
            SubCategoryFragment fragment = new SubCategoryFragment();
            bundle.putInt("cat_id", classId);
            bundle.putString("title", title);
            bundle.putString("host_type", hostType);
            bundle.putString("tag_download", tagDownload);
            bundle.putBoolean("is_sub_category", true);
            fragment.setArguments(bundle);
            adapter.addFragment(fragment, "ENGLISH");
        } else {
            // These three ids get no ENGLISH tab for classId itself; 6296 gets its two year tabs
            // below instead, while 4682 and 4707 add no fragment in this method.
            if (classId != 6296 && classId != 4682 && classId != 4707) {
                Bundle enBundle = new Bundle();
                ClassListFragment enFragment = new ClassListFragment();
                enBundle.putInt("langids", classId);
                enFragment.setArguments(enBundle);
                adapter.addFragment(enFragment, "ENGLISH");
            }

            // Only the 387 and 16750 checks exclude each other; the later checks are separate ifs,
            // each adding tabs for its own classId.
            if (classId == 387) {
                Bundle hiBundle = new Bundle();
                ClassListFragment hiFragment = new ClassListFragment();
                hiBundle.putInt("langids", 388);
                hiFragment.setArguments(hiBundle);
                adapter.addFragment(hiFragment, "HINDI");
            } else if (classId == 16750) {
                Bundle marathiBundle = new Bundle();
                ClassListFragment marathiFragment = new ClassListFragment();
                marathiBundle.putInt("langids", 20006);
                marathiFragment.setArguments(marathiBundle);
                adapter.addFragment(marathiFragment, "MARATHI");
            }
            if (classId == 8393) {
                Bundle hiBundle = new Bundle();
                ClassListFragment hiFragment = new ClassListFragment();
                hiBundle.putInt("langids", 8406);
                hiFragment.setArguments(hiBundle);
                adapter.addFragment(hiFragment, "HINDI");


                Bundle hiBundle1 = new Bundle();
                ClassListFragment hiFragment1 = new ClassListFragment();
                hiBundle1.putInt("langids", 8419);
                hiFragment1.setArguments(hiBundle1);
                adapter.addFragment(hiFragment1, "URDU");
            }
            if (classId == 505) {
                Bundle hiBundle = new Bundle();
                ClassListFragment hiFragment = new ClassListFragment();
                hiBundle.putInt("langids", 5657);
                hiFragment.setArguments(hiBundle);
                adapter.addFragment(hiFragment, "HINDI");
            }
            if (classId == 1002) {
                Bundle hiBundle = new Bundle();
                ClassListFragment hiFragment = new ClassListFragment();
                hiBundle.putInt("langids", 2774);
                hiFragment.setArguments(hiBundle);
                adapter.addFragment(hiFragment, "HINDI");


            }

            if (classId == 2689) {
                Bundle hiBundle = new Bundle();
                ClassListFragment hiFragment = new ClassListFragment();
                hiBundle.putInt("langids", 5954);
                hiFragment.setArguments(hiBundle);
                adapter.addFragment(hiFragment, "HINDI");


            }

            if (classId == 2651) {
                Bundle hiBundle = new Bundle();
                ClassListFragment hiFragment = new ClassListFragment();
                hiBundle.putInt("langids", 2688);
                hiFragment.setArguments(hiBundle);
                adapter.addFragment(hiFragment, "HINDI");


            }
            if (classId == 387) {
                Bundle hiBundle = new Bundle();
                ClassListFragment hiFragment = new ClassListFragment();
                hiBundle.putInt("langids", 389);
                hiFragment.setArguments(hiBundle);
                adapter.addFragment(hiFragment, "URDU");
            }

            // The second year tab uses 6296 itself as its langids, so the list that other ids show
            // under ENGLISH appears here under "2013-2007".
            if (classId == 6296) {
                Bundle hiBundle = new Bundle();
                ClassListFragment hiFragment = new ClassListFragment();
                hiBundle.putInt("langids", 6002);
                hiFragment.setArguments(hiBundle);
                adapter.addFragment(hiFragment, "2019-2014");


                Bundle hiBundle1 = new Bundle();
                ClassListFragment hiFragment1 = new ClassListFragment();
                hiBundle1.putInt("langids", 6296);
                hiFragment1.setArguments(hiBundle1);
                adapter.addFragment(hiFragment1, "2013-2007");
            }

        }
        // Set after all fragments are added, so getCount reports the full tab list from the start.
        viewPager.setAdapter(adapter);
    }


    /**
     * A missing "langids" or "type" reads as 0, which takes the non-15 branch and builds a single
     * ENGLISH tab for classId 0.
     */
    public void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            showTabs = extras.getBoolean("tabs_show", false);
            isContentArticle = extras.getBoolean("IS_CONTENT_ARTICLE", false);
            classId = extras.getInt("langids");
            type = extras.getInt("type");
            title = extras.getString("title");
            hostType = extras.getString("host_type");
            String tag = extras.getString("tag_download", "");
            // finish() only asks for the activity to close, so tagDownload is still set to the
            // empty tag and onCreate goes on to build the toolbar and tabs.
            if (tag.equals("")) {
                Toast.makeText(this, "Please send Tag", Toast.LENGTH_SHORT).show();
                this.finish();
            }
            tagDownload = tag;
        } else {
            finish();
        }
    }

    /**
     * Grid of one category's entries; the "langids" argument selects both the HomeListData map to
     * show and, for 11946, which screen a tap opens.
     */
    public static class ClassListFragment extends Fragment implements ClassListAdapter.ItemClickListener {
        int[] classIds;
        /**
         * Cleared when the category's own id is in Constants.getclassWithoutSubjects(), which
         * sends every tap straight to BooksActivity.
         */
        boolean showSubjects = true;
        private String[] classNames;
        private ClassListAdapter adapter;
        ArrayList<ClassModel> classModels;
        private Activity activity;
        private int langId;


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_classes, container, false);

            assert getArguments() != null;
            activity = getActivity();
            langId = getArguments().getInt("langids");
            if (Constants.getclassWithoutSubjects().contains(getArguments().getInt("langids"))) {
                showSubjects = false;
            }
            // The LinkedHashMap keeps insertion order, so classIds[i] and classNames[i] stay
            // paired in that order; a null or empty map leaves classNames null and the grid is
            // never set up.
            LinkedHashMap<Integer, String> hashMap = HomeListData.getHomeAllData().get(getArguments().getInt("langids"));
            if (hashMap != null && !hashMap.isEmpty()) {
                classIds = new int[hashMap.size()];
                classNames = new String[hashMap.size()];
                int i = 0;
                for (Map.Entry<Integer, String> entry : hashMap.entrySet()) {
                    classIds[i] = entry.getKey();
                    classNames[i++] = entry.getValue();
                }
            }
            if (classNames != null) {
                setupRecycler(view);
            }

            return view;
        }

        private void setupRecycler(View view) {
            // getActivity() can return null when the fragment is not attached; the grid is then
            // left without an adapter.
            if (activity == null)
                return;
            RecyclerView recyclerView = view.findViewById(R.id.card_recycler_view);
            recyclerView.setHasFixedSize(true);
            // Three columns; the lookup below lets a wide item take the whole row.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (adapter != null) {
                        // View type 2 spans the whole row of three columns
                        switch (adapter.getItemViewType(position)) {
                            case 1:
                                return 1;
                            case 2:
                                return 3;
                        }
                        return -1;
                    }
                    // Before the adapter is assigned, every position counts as one column.
                    return 1;
                }
            });


            recyclerView.setLayoutManager(layoutManager);
            // Kept in a field so onItemClick can map a tapped position back to its id and title.
            classModels = SupportUtil.getClassModels(classNames, classIds);
            // Packages listed in Constants.getHideImageForClassesActivity() build the adapter with
            // its last flag false; all others pass true.
            if (Constants.getHideImageForClassesActivity().contains(activity.getPackageName())) {
                adapter = new ClassListAdapter(classModels, activity, this, SupportUtil.getDataHolderType(activity), false);
            } else {
                adapter = new ClassListAdapter(classModels, activity, this, SupportUtil.getDataHolderType(activity), true);
            }
            recyclerView.setAdapter(adapter);


        }


        /**
         * Category 11946 always opens NewSubjectsActivity; otherwise entries allowed subjects open
         * SubjectsActivity and the rest open BooksActivity directly. Each route extends the tag
         * path, e.g. tagDownload "Books" with title "Class IX" sends "Books->Class IX".
         */
        @Override
        public void onItemClick(int position) {
            if (activity == null)
                return;
            if (langId == 11946) {
                Intent intent = new Intent(activity, NewSubjectsActivity.class);
                intent.putExtra("title", classModels.get(position).getTitle());
                intent.putExtra("classid", classModels.get(position).getId());
                intent.putExtra("IS_CONTENT_ARTICLE", isContentArticle);
                intent.putExtra("tag_download", tagDownload + "->" + classModels.get(position).getTitle());
                startActivity(intent);
            } else {
                // Both the fragment-wide showSubjects flag and the tapped entry's own id must
                // allow subjects for this route.
                if (showSubjects && !Constants.getclassWithoutSubjects().contains(classModels.get(position).getId())) {

                    Intent intent = new Intent(activity, SubjectsActivity.class);
                    intent.putExtra("classid", classModels.get(position).getId());
                    // "isSubjectAgainOpen" is added only for ids in Constants.getSubjects(); for
                    // the others the extra is absent.
                    if (Constants.getSubjects().contains(classModels.get(position).getId())) {
                        intent.putExtra("isSubjectAgainOpen", true);
                    }
                    intent.putExtra("IS_CONTENT_ARTICLE", isContentArticle);
                    intent.putExtra("tag_download", tagDownload + "->" + classModels.get(position).getTitle());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, BooksActivity.class);
                    intent.putExtra("subjectId", classModels.get(position).getId());
                    intent.putExtra("subjectName", classModels.get(position).getTitle());
                    intent.putExtra("miscellaneous", false);
                    intent.putExtra("isShowRecentDownloaded", false);
                    intent.putExtra("IS_CONTENT_ARTICLE", isContentArticle);
                    intent.putExtra("tag_download", tagDownload + "->" + classModels.get(position).getTitle());
                    startActivity(intent);
                }
            }
        }


    }

    /**
     * Keeps fragments and titles in two parallel lists filled together by addFragment, so index i
     * of each belongs to the same tab.
     */
    static class ClassPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        ClassPagerAdapter(FragmentManager fm) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab's fragment reaches
            // the resumed state; its neighbours stop at started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
