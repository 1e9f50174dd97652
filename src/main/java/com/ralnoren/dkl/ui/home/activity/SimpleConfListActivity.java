/*
 * Lists the user's conferences with pull-to-refresh and lets each row either join the conference
 * or open its details. ConfPresenter loads the list on every onStart and on each refresh, always
 * with the same arguments. It reports back through onGetConfListSuccess or onError. confBeanList
 * is shared with the adapter, so results are copied into it in place rather than replacing it.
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
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.common.ConfBean;
import com.ralnoren.dkl.presenter.ConfPresenter;
import com.ralnoren.dkl.ui.conf.conf.ConfListDetailsActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.KhbAgentManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.conf.GetConfListView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class SimpleConfListActivity extends BaseActivity implements GetConfListView {
    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.list_conf)
    RecyclerView mListConf;

    private SimpleConfListAdapter mConfListAdapter;
    /**
     * This is the same list instance the adapter was built with; clearing and refilling it changes
     * what the adapter shows.
     */
    private List<ConfBean> confBeanList = new ArrayList<>();
    private ConfPresenter mGetConfListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_conf_list);
        ButterKnife.bind(this);

        initHeaderView();
        mGetConfListPresenter = new ConfPresenter(this);

        initView();
    }

    private void initHeaderView() {
        mHeaderView.setHeader(getString(R.string.my_conf)).setLeftText(getString(R.string.back_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    private void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.mainColor);
        // A pull reloads with exactly the arguments used in onStart; the spinner is stopped in
        // either callback.
        mRefreshLayout.setOnRefreshListener(() -> mGetConfListPresenter.getConfList(SpUtils.getToken(mContext), "list", 0, 1024, 1));

        mConfListAdapter = new SimpleConfListAdapter(confBeanList, this);
        mListConf.setLayoutManager(new LinearLayoutManager(this));
        mListConf.setAdapter(mConfListAdapter);

        // enter and detail are checked separately, so a click with both true joins the conference
        // and also opens its details.
        mConfListAdapter.setOnItemClickListener((i, confBean, enter, detail) -> {
            if (enter) {//enter conf
                // The conference id is parsed as a long; an id that is not a number throws
                // NumberFormatException here.
                KhbAgentManager.getInstance().enterConf(SimpleConfListActivity.this, Long.parseLong(confBean.getCid()), confBean.getNormal_password());
            }

            if (detail) {//detail
                Intent intent = new Intent(SimpleConfListActivity.this, ConfListDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The row's bean is sent as a Parcelable under "ConfBean" for the details screen
                // to read.
                bundle.putParcelable("ConfBean", confBeanList.get(i));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because this runs on every start, the list also reloads after returning from the details
        // or conference screens.
        mGetConfListPresenter.getConfList(SpUtils.getToken(mContext), "list", 0, 1024, 1);
    }

    @Override
    public void onGetConfListSuccess(List<ConfBean> confBeans) {
        // The null check covers a bound view field that has been cleared. The spinner is only
        // stopped if a pull started it.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // An empty result clears the list on screen.
        confBeanList.clear();
        confBeanList.addAll(confBeans);
        mConfListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

        // On error the previous list stays visible.
        ToastUtils.showErrorStatus(this, error);
    }
}
