/*
 * Builds the conference screen. onCreateView inflates the layout, binds its views, reads the two
 * tab titles and calls initView, which puts a list page and a live page in a ViewPager tied to a
 * TabLayout. A click on one frame opens a web page in the browser. A click on the other opens a
 * share panel whose extra short-message entry passes the invite text to a contact list screen.
 * mContext is set when the view is created and cleared when it is destroyed, so the share code
 * relies on the view being alive.
 */
package com.ralnoren.dkl.ui.conf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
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

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseFragment;
import com.ralnoren.dkl.ui.conf.conf.ConfListFragment;
import com.ralnoren.dkl.ui.conf.live.ConfLiveFragment;
import com.ralnoren.dkl.ui.contact.common.LocalContactListActivity;
import com.ralnoren.dkl.utils.PictrueUtils;
import com.ralnoren.dkl.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议页面
 */

public class ConfFragment extends BaseFragment {


    /**
     * The single instance that getInstance returns; it is created on the first call and reused
     * after that.
     */
    private static ConfFragment confFragment;
    /**
     * Holds one title per pager page, with the index equal to the page position. It is filled in
     * onCreateView before initView runs, because the adapter's getPageTitle reads it.
     */
    private String[] mTitles = new String[2];
    private Context mContext;
    private Unbinder unbinder;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.fl_share)
    FrameLayout flShare;

    public static ConfFragment getInstance() {

        if (confFragment == null) {
            confFragment = new ConfFragment();
        }
        return confFragment;
    }

    /**
     * The two child pages are kept across view recreation, so a rebuilt view reuses the same page
     * objects instead of creating new ones.
     */
    private ConfListFragment mConfListFragment;

    private ConfLiveFragment mConfLiveFragment;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_conf_list, container, false);
        // Binding must happen before initView, since it assigns tabLayout and vpContent, which
        // initView uses.
        unbinder = ButterKnife.bind(this, view);
        mContext=getActivity();

        mTitles[0]=getString(R.string.conf_);
        mTitles[1]=getString(R.string.live_);


        initView();

        return view;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binder is set to null after unbinding, so a later call never unbinds twice; a second
        // unbind would throw IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        mContext = null;
    }


    private void initView() {

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText(mTitles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(mTitles[1]));

        //创建ViewPager的数据源
        fragments.clear();
        // initView runs on every view creation, so the list is cleared first; it then always holds
        // exactly two pages, list then live, matching mTitles.
        if (mConfListFragment == null) {
            mConfListFragment = new ConfListFragment();
        }
        fragments.add(mConfListFragment);

        if (mConfLiveFragment == null) {
            mConfLiveFragment = new ConfLiveFragment();
        }
        fragments.add(mConfLiveFragment);


        //创建适配器
        fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            //Fragment的数量
            @Override
            public int getCount() {
                return fragments.size();
            }

            //得到相应的Fragment
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            //Fragment的标题
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        };


        // A limit of 3 is more than the two pages, so neither page is destroyed while the user
        // switches tabs.
        vpContent.setOffscreenPageLimit(3);
        vpContent.setAdapter(fragmentPagerAdapter);
        // The tab strip now follows the pager's position and takes its labels from getPageTitle.
        tabLayout.setupWithViewPager(vpContent);
        vpContent.setCurrentItem(0);

    }


    /**
     * Uses the child fragment manager, so the pages belong to this fragment and not to the
     * activity.
     */
    private FragmentPagerAdapter fragmentPagerAdapter;

    private List<Fragment> fragments = new ArrayList<>();

    @OnClick({R.id.fl_web_company, R.id.fl_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_web_company:

                Uri uri = Uri.parse("https://www.conference.example/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.fl_share:
                showShare();
                break;
        }
    }


    private void showShare() {
        // The invite text is the user's nickname followed by the invite string, for example a
        // nickname followed directly by the invite wording.
        final String shareText=SpUtils.getUserInfo(mContext).getNickname()+getString(R.string.invite_load_khb);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(shareText);
        oks.setText(shareText);
        oks.setUrl("https://www.conference.example");
        oks.setTitleUrl("https://www.conference.example");
        // The share icon is drawn into a bitmap and saved as a file; the returned file path is
        // given to the share panel as its image.
        String path=PictrueUtils.saveBitmap(PictrueUtils.drawableToBitmap(mContext,R.drawable.icon_share_1), "icon_share.png");
        oks.setImagePath(path);

        // Adds a short-message entry to the share panel. Tapping it opens the contact list with
        // flag "sms" and passes the invite text followed by the site address.
        oks.setCustomerLogo(BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.ssdk_oks_classic_shortmessage),
                getString(R.string.short_msg),
                new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, LocalContactListActivity.class);
                        intent.putExtra("flag", "sms");
                        intent.putExtra("sms", shareText + "https://www.conference.example");
                        startActivity(intent);
                    }
                });

        oks.show(mContext);
    }
}
