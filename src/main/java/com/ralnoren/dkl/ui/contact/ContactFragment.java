/*
 * Hosts the contacts tab. A tool bar opens the map screen or the search screen, and a ViewPager
 * with tabs holds two pages, contacts and groups. getInstance keeps a single static instance.
 * onCreateView binds the views with ButterKnife and builds the pager. onDestroyView releases that
 * binding, so a later onCreateView binds afresh. The pager uses the child fragment manager, so the
 * two pages live inside this fragment's own fragment manager.
 */
package com.ralnoren.dkl.ui.contact;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseFragment;
import com.ralnoren.dkl.ui.book.NewContactFragment;
import com.ralnoren.dkl.ui.contact.amap.MapActivity;
import com.ralnoren.dkl.ui.contact.common.SearchBarActivity;
import com.ralnoren.dkl.ui.contact.group.GroupListFragment;

/**
 * Contacts tab host: a tool bar with search and map, and two pages, the contacts and the groups.
 */
public class ContactFragment extends BaseFragment {
    @BindView(R.id.iv_map)
    FrameLayout ivMap;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tool_bar)
    FrameLayout toolBar;
    /**
     * A static reference that outlives any view. Every caller of getInstance shares this one
     * fragment.
     */
    private static ContactFragment contactFragment;
    /**
     * Set on each onCreateView, and used by onDestroyView to clear the bound views.
     */
    private Unbinder unbinder;

    /**
     * Creates the fragment on the first call and returns the same object on every later call.
     */
    public static ContactFragment getInstance() {
        if (contactFragment == null) {
            contactFragment = new ContactFragment();
        }
        return contactFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The pages array is rebuilt on every onCreateView: a new NewContactFragment, and the
        // shared GroupListFragment from its getInstance.
        final Fragment[] pages = {new NewContactFragment(), GroupListFragment.getInstance()};
        final String[] titles = {getString(R.string.book_), getString(R.string.talk_group)};
        // FragmentPagerAdapter calls getItem only for positions that have no fragment in the child
        // manager yet. After the view is recreated, a page that is still there is reused and the
        // matching array entry goes unused.
        vpContent.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles follow the same index order as pages, so position 0 is the contacts page
                // and position 1 is the groups page.
                return titles[position];
            }
        });
        // Builds one tab per page from getPageTitle and keeps tab selection in step with swipes.
        tabLayout.setupWithViewPager(vpContent);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields once the view is gone, so they do not point at destroyed
        // views.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_map, R.id.frame_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_map:
                startActivity(new Intent(mContext, MapActivity.class));
                break;
            case R.id.frame_layout:
                Intent searchIntent = new Intent(mContext, SearchBarActivity.class);
                // The "flag" extra is set to "contact" for this search.
                searchIntent.putExtra("flag", "contact");
                startActivity(searchIntent);
                break;
        }
    }
}
