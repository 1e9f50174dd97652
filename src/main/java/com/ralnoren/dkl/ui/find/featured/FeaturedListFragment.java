/*
 * Shows the featured list: a swipeable banner carousel sits as a header above a list of featured
 * details, and both are filled from FindPresenter callbacks into this fragment. initView starts
 * both requests and sets up the banner. Each success callback refills a shared list and then
 * installs or refreshes the RecyclerView adapter. The two responses may arrive in either order,
 * and the banner callback always ends with the adapter that carries the header. A Timer posts page
 * changes through mHandler every three seconds. It starts in onStart and whenever a swipe ends,
 * and stops in onStop and while the user drags.
 */
package com.ralnoren.dkl.ui.find.featured;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.adapter.find.featured.BannerViewpagerAdapter;
import com.ralnoren.dkl.adapter.find.featured.FeaturedDetailsListAdapter;
import com.ralnoren.dkl.base.BaseFragment;
import com.ralnoren.dkl.bean.find.FeaturedBannerBean;
import com.ralnoren.dkl.bean.find.FeaturedDetailsBean;
import com.ralnoren.dkl.presenter.FindPresenter;
import com.ralnoren.dkl.utils.GallyPageTransformer;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.find.GetFeaturedBannerView;
import com.ralnoren.dkl.view.find.GetFeaturedDetailsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 精选列表页
 */
public class FeaturedListFragment extends BaseFragment implements GetFeaturedBannerView, GetFeaturedDetailsView {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields.
     */
    Unbinder unbinder;

    /**
     * Handed to every list adapter this fragment builds and refilled in place on each details
     * response, so an adapter built later in the banner callback still shows rows that arrived
     * first.
     */
    private List<FeaturedDetailsBean.AdvertPosilBean> featuredDetailsBeanList = new ArrayList<>();
    private FindPresenter mFindPresenter;
    private List<FeaturedBannerBean.ArrBean> mArrList = new ArrayList<>();

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.rv_featured_list)
    RecyclerView rvFeaturedList;

    private BannerViewpagerAdapter mMyViewpagerAdapter;//Banner的Adapter
    private FeaturedDetailsListAdapter mFeaturedListAdapter;
    private View mHeader;
    private ViewPager banner;
    private static FeaturedListFragment mFeaturedListFragment;
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Written by the pager's scroll callback and read and advanced by the timer task, so auto-play
     * continues from the page the user last scrolled to.
     */
    int autoCurrIndex;
    private static final int UPTATE_VIEWPAGER = 0;

    /**
     * Lazily creates one shared instance and returns that same object on every later call.
     */
    public static FeaturedListFragment getInstance() {
        if (mFeaturedListFragment == null)
            mFeaturedListFragment = new FeaturedListFragment();
        return mFeaturedListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_featured, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The fragment serves as both the banner view and the details view, so both responses come
        // back here.
        mFindPresenter = new FindPresenter(this);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        startTimer();
    }

    /**
     * Pull-to-refresh reloads only the details; the banner is fetched once per view creation.
     */
    private void initView() {
        mFindPresenter.featuredBanner(SpUtils.getToken(mContext));
        mFindPresenter.featuredDetails(SpUtils.getToken(mContext));

        refreshLayout.setColorSchemeResources(R.color.mainColor);// 设置颜色
        refreshLayout.setOnRefreshListener(() -> mFindPresenter.featuredDetails(SpUtils.getToken(mContext)));// 设置监听

        // Inflated with no parent; it gets into the list only through addHeader in
        // onFeaturedBannerSuccess.
        mHeader = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null, false);
        banner = mHeader.findViewById(R.id.vi_banner);

        banner.setOffscreenPageLimit(3);

        // Each page is three quarters of the screen width, e.g. 1080 px gives 810 px, leaving room
        // for neighbouring pages beside the centred one.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 3.0f / 4.0f);
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // A view inflated without a parent may have no layout params, so new ones are made with
        // full height.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params.width = width;
        }
        banner.setLayoutParams(params);
        banner.setPageTransformer(true, new GallyPageTransformer());

        // 监听页面的切换
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                autoCurrIndex = position;
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging (1) stops auto-play and idle (2 is not handled, so settling leaves the
                // timer as it is) restarts it, which keeps the timer from moving pages under the
                // user's finger.
                switch (state) {
                    case 0://SCROLL_STATE_IDLE  什么都没做的时候
                        // 开启轮询
                        startTimer();
                        break;
                    case 1://正在滑动
                        // 停止轮询
                        stopTimer();
                        break;
                }
            }
        });
    }

    @Override
    public void onFeaturedBannerSuccess(FeaturedBannerBean bean) {
        mArrList.clear();
        mArrList.addAll(bean.getArr());
        //设置适配器
        mMyViewpagerAdapter = new BannerViewpagerAdapter(mArrList, mContext);
        banner.setAdapter(mMyViewpagerAdapter);
        // The list adapter is rebuilt here with its header; details that came first are in
        // featuredDetailsBeanList already and show now.
        mFeaturedListAdapter = new FeaturedDetailsListAdapter(featuredDetailsBeanList, getActivity());
        mFeaturedListAdapter.addHeader(mHeader);
        // Opens the pager at item 200 rather than at the first page.
        banner.setCurrentItem(200);

        rvFeaturedList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFeaturedList.setAdapter(mFeaturedListAdapter);
    }

    @Override
    public void onFeaturedDetailsSuccess(FeaturedDetailsBean bean) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        featuredDetailsBeanList.clear();
        featuredDetailsBeanList.addAll(bean.getAdvert_posil());
        // An adapter is created here only when none is set yet (details came before the banner);
        // that header-less adapter is later replaced by the banner callback, otherwise the
        // existing adapter is just notified.
        if (rvFeaturedList != null && rvFeaturedList.getAdapter() == null) {
            mFeaturedListAdapter = new FeaturedDetailsListAdapter(featuredDetailsBeanList, getActivity());
            rvFeaturedList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvFeaturedList.setAdapter(mFeaturedListAdapter);
        } else if (mFeaturedListAdapter != null) mFeaturedListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMessage) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.showErrorStatus(mContext, errorMessage);
    }

    @Override
    public void onStop() {
        stopTimer();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void startTimer() {
        // Both must be null, so repeated calls from onStart and from every idle scroll state never
        // schedule a second task.
        if (mTimer == null && mTimerTask == null) {
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = UPTATE_VIEWPAGER;
                    // Wraps to the first page: with 5 banners, index 4 becomes -1 and the message
                    // asks for page 0.
                    if (autoCurrIndex == mArrList.size() - 1) {
                        autoCurrIndex = -1;
                    }
                    msg.arg1 = autoCurrIndex + 1;
                    // The task runs on the Timer's thread, so the page change is handed to
                    // mHandler instead of touching the ViewPager directly.
                    mHandler.sendMessage(msg);
                }
            };
            // 每隔多少时间执行
            mTimer.schedule(mTimerTask, 3000, 3000);
        }
    }

    /**
     * Both references are nulled because a cancelled Timer cannot be scheduled again; the next
     * startTimer builds fresh ones.
     */
    private void stopTimer() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private Timer timer;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case UPTATE_VIEWPAGER:
                    // Forward steps scroll smoothly; returning to page 0 jumps without animation
                    // so it does not slide back across every page.
                    if (msg.arg1 != 0) {
                        banner.setCurrentItem(msg.arg1);//页数
                    } else {
                        //false:不做平滑滚动
                        //true:做平滑滚动
                        banner.setCurrentItem(msg.arg1, false);
                    }
                    break;
            }
        }
    };
}
