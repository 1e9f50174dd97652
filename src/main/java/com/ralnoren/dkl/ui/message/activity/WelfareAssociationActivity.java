/*
 * Lists welfare-association shops and opens a shop's web page when tapped. onCreate binds the
 * views, creates a CompanyPresenter with this activity as its view, and wires the header,
 * pull-to-refresh and list. Each onStart and each pull asks for the shop list with the saved
 * token. The success or error callback then refills the shared list and picks whether the list or
 * the empty layout is visible. The response's facticity field, not the list size, decides that
 * choice.
 */
package com.ralnoren.dkl.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.base.CommonData;
import com.ralnoren.dkl.ui.CommonWebActivity;
import com.ralnoren.dkl.ui.home.CompanyPresenter;
import com.ralnoren.dkl.ui.home.GetShopListView;
import com.ralnoren.dkl.ui.home.bean.UserShopBean;
import com.ralnoren.dkl.ui.home.bean.UserShopListBean;
import com.ralnoren.dkl.ui.message.adapter.WelfareAssociationAdapter;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class WelfareAssociationActivity extends BaseActivity implements GetShopListView {
    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;

    private WelfareAssociationAdapter mWelfareAssociationAdapter;
    /**
     * Shared with the adapter, so it is only cleared and refilled, never replaced.
     */
    private List<UserShopBean> userShopList = new ArrayList<>();
    /**
     * Set from facticity on each successful fetch; updateLayout receives its negation.
     */
    private boolean isShowPublish = true;
    private CompanyPresenter mGetShopListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_association);
        ButterKnife.bind(this);
        mGetShopListPresenter = new CompanyPresenter(this);
        initView();
    }

    private void initView() {
        mHeaderView.setHeader(getString(R.string.welfare_association)).setLeftText(getString(R.string.back_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick() {
            }
        });
        mRefreshLayout.setColorSchemeResources(R.color.mainColor);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Uses the same token and argument as the fetch in onStart, so a pull repeats that
                // request.
                mGetShopListPresenter.getShopList(SpUtils.getToken(mContext), 2);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mWelfareAssociationAdapter = new WelfareAssociationAdapter(this, userShopList);
        mRecyclerView.setAdapter(mWelfareAssociationAdapter);
        mWelfareAssociationAdapter.setOnWelfareAssociationItemClickListener(new WelfareAssociationAdapter.OnWelfareAssociationItemClickListener() {
            @Override
            public void welfareAssociationItemClick(int position, UserShopBean item) {
                // The serial, not the position, identifies the shop in the page link.
                String shopId = item.getSerial();
                Intent intent = new Intent(mContext, CommonWebActivity.class);
                intent.putExtra("header", item.getName());
                // CommonWebActivity gets the shop name as its title and a page under
                // CommonData.mainUrl with the serial as the sid value; a serial of S7 ends the
                // link in sid=S7.
                intent.putExtra("url", CommonData.mainUrl + "/duokelai1/index.html?sid=" + shopId);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart reloads the list on first display and on every return to the screen.
        mGetShopListPresenter.getShopList(SpUtils.getToken(mContext), 2);
    }

    @Override
    public void onGetShopListSuccess(UserShopListBean bean) {
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
        }

        // With facticity -1000, isShowPublish becomes false and updateLayout(true) shows the list;
        // any other value gives updateLayout(false), which shows the empty layout even when the
        // list has items.
        if (bean.getFacticity() == -1000) {
            isShowPublish = false;
        } else {
            isShowPublish = true;
        }
        // The items are replaced whichever layout ends up visible.
        userShopList.clear();
        userShopList.addAll(bean.getList());
        updateLayout(!isShowPublish);
        mWelfareAssociationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
        }
        ToastUtils.showErrorStatus(this, error);
        // Failure always switches to the empty layout, which hides the refresh layout, so a later
        // fetch from onStart is what can bring the list back.
        updateLayout(false);
    }

    /**
     * true shows the refresh layout holding the list and hides the empty layout; false does the
     * reverse.
     */
    private void updateLayout(boolean flag) {
        if (flag) {
            mEmptyLayout.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }
}
