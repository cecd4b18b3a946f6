/*
 * Runs the app's home screen: a toolbar with a navigation drawer, an ad view, and a pager with
 * hidden tabs holding one grid of classes. A tap on a class opens SubjectsActivity, and drawer
 * items call SupportUtil or PdfViewerUtil helpers or open BrowserActivity. A red "App Update"
 * drawer entry stays hidden until the base class reports a version or an update. Leaving takes two
 * back presses within two seconds.
 */
package letest.ncertbooks;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.pdfviewer.PdfViewerUtil;

import java.util.ArrayList;
import java.util.List;

import latest.rdsharmasolution.R;

import letest.ncertbooks.adapter.ClassListAdapter;
import letest.ncertbooks.model.ClassModel;
import letest.ncertbooks.utils.SupportUtil;

public class HomeDashboard extends BaseDashboardActivity implements
        NavigationView.OnNavigationItemSelectedListener
{
    private ViewPager viewPager;
    private HomePagerAdapter pagerAdapter;
    private MenuItem appUpdateItem;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable.
     */
    boolean backPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_hindi);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActionBarTitle(getString(R.string.app_name));
        setupTabs();
        SupportUtil.initAds(findViewById(R.id.adViewtop),
                HomeDashboard.this);


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle must be registered as the drawer listener and synced so the toolbar icon
        // matches the drawer's open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        SupportUtil.handleNotification(HomeDashboard.this);
        // Hides the update entry at start; onAppUpdateAvailable makes it visible later.
        setupUpdateMenuItem(navigationView);

    }


    /**
     * Treats a ready-version callback the same as an available update, so both show the update
     * entry.
     */
    @Override
    protected void onVersionReady()
    {
        onAppUpdateAvailable();
    }

    @Override
    protected void onAppUpdateAvailable()
    {
        // Null when the menu has no nav_update item or when this runs before setupUpdateMenuItem
        // has looked the item up.
        if (appUpdateItem != null)
        {
            appUpdateItem.setVisible(true);
        }
    }

    private void setupUpdateMenuItem(NavigationView navigationView)
    {
        appUpdateItem = navigationView.getMenu().findItem(R.id.nav_update);
        if (appUpdateItem != null)
        {
            appUpdateItem.setVisible(false);
            SpannableString spanString = new SpannableString("App Update");
            // The span runs from 0 to the full length, so the whole title is red; the last 0
            // passes no span flags.
            spanString.setSpan(new ForegroundColorSpan(Color.RED), 0, spanString.length(), 0);
            appUpdateItem.setTitle(spanString);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Share and rate are handled here, but the return value still comes from super rather than
        // true.
        switch (id)
        {
            case R.id.action_share:
                SupportUtil.share("", HomeDashboard.this);
                break;
            case R.id.action_rateUs:
                SupportUtil.rateUs(HomeDashboard.this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item)
    {
        int id = item.getItemId();
        if (id == R.id.nav_share)
        {
            SupportUtil.share("", this);
        }
        else if (id == R.id.nav_rate_us)
        {
            SupportUtil.rateUs(this);
        }
        else if (id == R.id.nav_more_apps)
        {
            SupportUtil.accountAppOpens(this);
        }
        else if (id == R.id.privacy_policy)
        {
            // No extras are sent, so BrowserActivity falls back to its default policy page and
            // title.
            startActivity(new Intent(this, BrowserActivity.class));
        }
        else if (id == R.id.nav_bookmark_pdf)
        {
            PdfViewerUtil.openBookmarks(this);
        }
        else if (id == R.id.nav_downloaded_books)
        {
            PdfViewerUtil.openDownloads(this);
        }
        else if (id == R.id.nav_update)
        {
            SupportUtil.updateApp(this);
        }

        // The drawer is closed and true returned for every item, including ids matched by none of
        // the branches above.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    private void setActionBarTitle(String actionBarTitle)
    {
        // Relies on onCreate having called setSupportActionBar with the toolbar just before.
        getSupportActionBar().setTitle(actionBarTitle);
    }

    @Override
    public void onBackPressed()
    {
        // A second press within the 2000 ms window lets super handle back and then finish() ends
        // the screen.
        if (backPressedOnce)
        {
            super.onBackPressed();
            this.finish();
            return;
        }

        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // onBackPressed runs on the UI thread, so Looper.myLooper() is the main looper and the
        // reset also runs there.
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                backPressedOnce = false;
            }
        }, 2000);

    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    private void setupTabs()
    {
        viewPager = findViewById(R.id.container);
        setupPager(viewPager);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
        // The tabs are linked to the pager but hidden, since the pager holds a single page.
        tabs.setVisibility(View.GONE);
    }

    private void setupPager(ViewPager viewPager)
    {

        // One page whose fragment gets "langids" 2091 and the title "XII Class".
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        HomeClassFragment fragment = new HomeClassFragment();
        bundle.putInt("langids", 2091);
        fragment.setArguments(bundle);
        pagerAdapter.addFragment(fragment, "XII Class");
        viewPager.setAdapter(pagerAdapter);

    }

    /**
     * Fixed grid of seven classes; the ids come from R.array.rd_sharma_solution and are paired by
     * index with the hard-coded names through SupportUtil.getClassModels.
     */
    public static class HomeClassFragment extends Fragment implements ClassListAdapter.ItemClickListener
    {
        int[] classIds;
        private String[] classNames;
        private ClassListAdapter adapter;
        ArrayList<ClassModel> classModels;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            View view = inflater.inflate(R.layout.fragment_classes, container, false);

            // Position i of this array goes with classNames[i], so its first id is shown as "Class
            // XII".
            classIds = getActivity().getResources().getIntArray(R.array.rd_sharma_solution);
            classNames = new String[]{"Class XII", "Class XI", "Class X", "Class IX", "Class VIII", "Class VII", "Class VI"};
            classModels = SupportUtil.getClassModels(classNames, classIds);
            setupRecycler(view);
            return view;
        }

        private void setupRecycler(View view)
        {
            RecyclerView recyclerView = view.findViewById(R.id.card_recycler_view);
            recyclerView.setHasFixedSize(true);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
            {
                @Override
                public int getSpanSize(int position)
                {
                    // Same span rule as in ClassesActivity: before the adapter exists, each item
                    // takes one column.
                    if (adapter != null)
                    {
                        // View type 2 spans the whole row of three columns
                        switch (adapter.getItemViewType(position))
                        {
                            case 1:
                                return 1;
                            case 2:
                                return 3;
                        }
                        return -1;
                    }
                    return 1;
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            // Unlike ClassesActivity, the holder type is fixed at 2 and the last flag is always
            // false.
            adapter = new ClassListAdapter(classModels, getActivity(), this, 2
                    , false);
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onItemClick(int position)
        {
            Intent intent = new Intent(getActivity(), SubjectsActivity.class);
            intent.putExtra("classid", classModels.get(position).getId());
            // tag_download holds only the class title here, with no prefix before it.
            intent.putExtra("tag_download", classModels.get(position).getTitle());
            startActivity(intent);
        }

    }

    /**
     * Same parallel-list scheme as ClassPagerAdapter, but the one-argument constructor keeps
     * FragmentPagerAdapter's default behaviour instead of resume-only-current.
     */
    static class HomePagerAdapter extends FragmentPagerAdapter
    {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public HomePagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragments.get(position);
        }

        @Override
        public int getCount()
        {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title)
        {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return titles.get(position);
        }
    }

}
