/*
 * Shows the user's live sessions in a pull-to-refresh list. The list is fetched through
 * LivePresenter with the saved token on every onStart and on every pull, and the presenter answers
 * through onGetLiveListSuccess or onError, both of which stop the refresh spinner. Success
 * replaces the contents of liveBeans, the same list the adapter was built with, and then notifies
 * the adapter. Tapping an item opens its detail screen, and its start action enters the conference
 * by cid.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.adapter.confList.LiveListAdapter;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.live.LiveBean;
import com.ralnoren.dkl.bean.live.LiveListBean;
import com.ralnoren.dkl.presenter.LivePresenter;
import com.ralnoren.dkl.ui.conf.live.LiveItemDetailsActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.KhbAgentManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.live.GetLiveListBeanView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页中的直播列表
 */
public class SimpleLivingListActivity extends BaseActivity implements GetLiveListBeanView {

    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.list_conf)
    RecyclerView mListConf;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private LiveListAdapter mLiveListAdapter;
    /**
     * Handed to LiveListAdapter by reference, so it is changed in place and not reassigned, or the
     * adapter would keep showing the old list.
     */
    private List<LiveBean> liveBeans = new ArrayList<>();
    private LivePresenter mGetLiveListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_living_list);
        ButterKnife.bind(this);
        // The presenter is created here, before onStart, which is the first place it is used.
        mGetLiveListPresenter = new LivePresenter(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart reloads the list every time the screen becomes visible again, such as
        // after coming back from the detail screen.
        mGetLiveListPresenter.getLiveListBeanView(SpUtils.getToken(mContext));
    }

    private void initView() {
        mHeaderView.setHeader(getString(R.string.my_live))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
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
                mGetLiveListPresenter.getLiveListBeanView(SpUtils.getToken(mContext));
            }
        });

        mListConf.setLayoutManager(new LinearLayoutManager(this));
        mLiveListAdapter = new LiveListAdapter(this, liveBeans);
        mLiveListAdapter.setOnItemClickListener(new LiveListAdapter.OnItemClickListener() {

            @Override
            public void onClick(LiveBean liveBean, int position) {
                Intent intent = new Intent(SimpleLivingListActivity.this, LiveItemDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The chosen bean is sent as a Parcelable under the key "item".
                bundle.putParcelable("item", liveBean);
                intent.putExtras(bundle);
                startActivity(intent);

            }

            @Override
            public void onStart(LiveBean liveBean, int position) {
                // The cid is a string and is parsed to long here, and a non-numeric cid makes
                // parseLong throw NumberFormatException.
                KhbAgentManager.getInstance().enterConf(mContext, Long.parseLong(liveBean.getCid()), liveBean.getNormal_password());
            }
        });
        mListConf.setAdapter(mLiveListAdapter);
    }

    @Override
    public void onGetLiveListSuccess(LiveListBean mLiveListBean) {
        // The spinner is stopped only when it is running, so this path works the same whether the
        // load came from a pull or from onStart.
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
        }
        liveBeans.clear();
        // Clearing first means items missing from the new response disappear, and an empty
        // response empties the list.
        liveBeans.addAll(mLiveListBean.getList());
        mLiveListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String e) {
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
        }
        ToastUtils.showErrorStatus(this, e);
    }
}
