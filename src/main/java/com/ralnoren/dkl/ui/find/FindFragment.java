/*
 * Hosts the find screen: a header, a search row that opens FindSearchActivity, and a three-page
 * pager of featured, service and category lists tied to a fixed tab bar. onCreateView binds the
 * views and fills the three titles before initView runs, because the pager adapter reads mTitles
 * for its page titles. After each start, a posted task uses reflection to reach TabLayout's
 * private tab strip and give every tab an equal width with side margins. onDestroyView unbinds the
 * views.
 */
package com.ralnoren.dkl.ui.find;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseFragment;
import com.ralnoren.dkl.ui.find.classification.ClassListFragment;
import com.ralnoren.dkl.ui.find.featured.FeaturedListFragment;
import com.ralnoren.dkl.ui.find.search.FindSearchActivity;
import com.ralnoren.dkl.ui.find.service.ServiceListFragment;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.SrcollView.NoSrcollViewPage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * describe：查找页面
 */
public class FindFragment extends BaseFragment {

    Unbinder unbinder;
    /**
     * Shared instance behind getInstance; the first call creates it and later calls return the
     * same object.
     */
    private static FindFragment findFragment = null;
    @BindView(R.id.tl_find)
    TabLayout mTabLayout;
    @BindView(R.id.vp_find)
    NoSrcollViewPage mViewPager;
    /**
     * Filled in onCreateView before initView runs; entry i is the title of page i.
     */
    private String[] mTitles = new String[3];
    /**
     * Pages in pager order. initView rebuilds this list from the three fields below, so view
     * re-creation reuses the same child fragment objects.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private FragmentPagerAdapter fragmentPagerAdapter;
    @BindView(R.id.header_view)
    HeaderView headerView;

    private FeaturedListFragment mFeaturedListFragment;
    private ServiceListFragment mServiceListFragment;
    private ClassListFragment mClassListFragment;

    public static FindFragment getInstance() {
        if (findFragment == null) {
            findFragment = new FindFragment();
        }
        return findFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_find, container,
                false);
        unbinder = ButterKnife.bind(this, rootView);
        mContext = getActivity();
        mTitles[0] = getString(R.string.featured_);
        mTitles[1] = getString(R.string.application_service);
        mTitles[2] = getString(R.string.category_);
        initHeaderView();
        initView();
        return rootView;
    }


    /**
     * 初始化View
     */
    private void initView() {
        // The TabLayout's first child is the strip that holds the tab views. Dividers are drawn
        // only between tabs and are inset by 40 px at each end.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(10 * 4);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.sp_exposure_select));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);//设置TabLayout按钮的模式（标签不可滚动）
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[2]));

        // initView runs on every onCreateView, so without this clear the list would hold six pages
        // after the view is created a second time.
        fragments.clear();//清空
        if (mFeaturedListFragment == null) {
            mFeaturedListFragment = new FeaturedListFragment();
        }
        fragments.add(mFeaturedListFragment);
        if (mServiceListFragment == null) {
            mServiceListFragment = new ServiceListFragment();
        }
        fragments.add(mServiceListFragment);
        if (mClassListFragment == null) {
            mClassListFragment = new ClassListFragment();
        }
        fragments.add(mClassListFragment);
        // The adapter reads fragments and mTitles live, so its count and titles follow whatever
        // those hold.
        fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        };
        // With three pages, a limit of 3 keeps all of them alive, so switching tabs never
        // recreates a list page.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(fragmentPagerAdapter);
        // Tab taps and page swipes now drive each other, and the tab texts come from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }


    /**
     * 搜索
     */
    @OnClick(R.id.rl_search)
    public void onViewClicked(View view) {
        Intent intent;
        // Only rl_search is bound to this handler, so the switch has one case.
        switch (view.getId()) {
            case R.id.rl_search:
                intent = new Intent(mContext, FindSearchActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted so it runs after the current UI pass, once the tabs set up in initView are in
        // place.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                // setIndicator takes dp values, so the dimension is passed back in dp.
                float density = getResources().getDisplayMetrics().density;
                // If the dimension resolves to 30 px on a density-3.0 screen, margin is 10, and
                // setIndicator turns that back into 30 px.
                int margin = (int) (getResources().getDimension(R.dimen.dp_10) / density);
                setIndicator(mTabLayout, margin, margin);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind throws.
        unbinder.unbind();
    }


    private void initHeaderView() {
        this.headerView.setHeader(getString(R.string.find_));
    }

    /**
     * 设置tablayout两边空隙
     *
     * @param tabs 外面的tablayout控件
     * @param left 左边空隙大小
     * @param right 右边空隙大小
     */
    public void setIndicator(TabLayout tabs, int left, int right) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Looks up TabLayout's private mTabStrip field, the LinearLayout holding the tab
            // views. The name must match a field declared in the TabLayout class in use.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // left and right are dp values converted to pixels with the system display metrics. The
        // cast truncates, so 10 dp at density 2.625 gives 26 px.
        int left_dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, Resources.getSystem().getDisplayMetrics());
        int right_dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 splits the strip width equally among the tabs. Padding is
            // zeroed so that only the margins separate them.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left_dip;
            params.rightMargin = right_dip;

            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
