/*
 * Shows every advert of one featured group on its own screen, titled from the launching intent.
 * The group index arrives as the finalPosition extra, and the whole details response is requested
 * again on each onStart and on pull-to-refresh. Each success picks that group's advert_all into a
 * list that the adapter was given once in initView, then notifies the adapter. Tapping an item
 * opens CommonWebActivity on a page keyed by the item's serial.
 */
package com.ralnoren.dkl.ui.find.featured;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.adapter.base.CommonAdapter;
import com.ralnoren.dkl.adapter.find.featured.FeaturedMoreAdapter;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.base.CommonData;
import com.ralnoren.dkl.bean.find.FeaturedDetailsBean;
import com.ralnoren.dkl.presenter.FindPresenter;
import com.ralnoren.dkl.ui.CommonWebActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.ListSpacingItemDecoration;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.find.GetFeaturedDetailsView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选更多页
 */
public class FeaturedMoreAactivity extends BaseActivity implements GetFeaturedDetailsView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.rv_more_list)
    RecyclerView rvMoreList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    Unbinder unbinder;
    private String mTitle;
    /**
     * Cleared and refilled in place on each response; the adapter is never replaced.
     */
    private List<FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean> advertAllBean = new ArrayList<>();
    private FeaturedMoreAdapter mFeaturedMoreAdapter;
    /**
     * Index into advert_posil of the response, default 0 when the extra is absent; it must be in
     * range for every response or get throws.
     */
    private int mFinalPosition;
    private FindPresenter mFindPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_featured_more);
        unbinder = ButterKnife.bind(this);
        mTitle = getIntent().getStringExtra("title");
        mFinalPosition = getIntent().getIntExtra("finalPosition", 0);
        mFindPresenter = new FindPresenter(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requesting here rather than in onCreate reloads the list each time the screen returns to
        // the foreground.
        mFindPresenter.featuredDetails(SpUtils.getToken(mContext));
    }

    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.mainColor);// 设置颜色
        refreshLayout.setOnRefreshListener(() -> mFindPresenter.featuredDetails(SpUtils.getToken(mContext)));// 设置监听

        headerView.setHeader(mTitle).setLeftImage(true).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                // Closes through AppManager rather than calling finish directly.
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick() {
            }
        });
        mFeaturedMoreAdapter = new FeaturedMoreAdapter(mContext, advertAllBean);
        mFeaturedMoreAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, Object data) {
                FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean mAdvertAllBean = (FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean) data;
                Intent intent = new Intent(mContext, CommonWebActivity.class);
                // For serial 12 the page is mainUrl followed by /find/index.html?cid=12, and the
                // item's main title becomes the web page header.
                intent.putExtra("url", CommonData.mainUrl + "/find/index.html?cid=" + mAdvertAllBean.getSerial());
                intent.putExtra("header", mAdvertAllBean.getMain_title());
                mContext.startActivity(intent);
            }
        });
        rvMoreList.setLayoutManager(new LinearLayoutManager(this));
        rvMoreList.setAdapter(mFeaturedMoreAdapter);
        //设置 更多列表 item 的间隔
        rvMoreList.addItemDecoration(new ListSpacingItemDecoration(this.getResources().getDimensionPixelOffset(R.dimen.dp_15), this.getResources().getDimensionPixelOffset(R.dimen.dp_10), this.getResources().getDimensionPixelOffset(R.dimen.dp_5), 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onFeaturedDetailsSuccess(FeaturedDetailsBean bean) {
        // The refresh spinner is stopped on both success and error so a failed pull does not leave
        // it running.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        advertAllBean.clear();
        // Only the group at mFinalPosition is kept; the other groups in the response are ignored.
        advertAllBean.addAll(bean.getAdvert_posil().get(mFinalPosition).getAdvert_all());
        mFeaturedMoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMessage) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.showErrorStatus(mContext, errorMessage);
    }
}
