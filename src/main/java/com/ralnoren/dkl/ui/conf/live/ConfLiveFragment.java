/*
 * Shows the user's live sessions in a pull-to-refresh list. The LivePresenter is built in
 * onCreateView and asked for the list with the saved token on every onStart and on each swipe. It
 * answers through onGetLiveListSuccess or onError, and both of these stop the refresh spinner. The
 * adapter is built over liveBeans, which the success callback refills in place. Tapping a row
 * opens LiveItemDetailsActivity with that row's LiveBean, while the row's start action enters the
 * conference directly.
 */
package com.ralnoren.dkl.ui.conf.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ralnoren.dkl.adapter.confList.LiveListAdapter;
import com.ralnoren.dkl.base.BaseFragment;
import com.ralnoren.dkl.bean.live.LiveBean;
import com.ralnoren.dkl.bean.live.LiveListBean;
import com.ralnoren.dkl.presenter.LivePresenter;
import com.ralnoren.dkl.utils.KhbAgentManager;
import com.ralnoren.dkl.utils.LogUtils;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.live.GetLiveListBeanView;

import java.util.ArrayList;
import java.util.List;

public class ConfLiveFragment extends BaseFragment implements GetLiveListBeanView {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.list_conf)
    RecyclerView listConf;
    /**
     * Kept so that onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    private LiveListAdapter mLiveListAdapter;
    private LivePresenter mGetLiveListPresenter;
    /**
     * One list instance is handed to the adapter in initView. It is cleared and refilled rather
     * than reassigned, so that reference stays the one that holds the data.
     */
    private List<LiveBean> liveBeans = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtils.e("onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.e("onCreateView");
        View view = inflater.inflate(R.layout.fragment_conf_live, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created before initView and onStart, which both call it; onCreateView runs before
        // onStart in the fragment lifecycle.
        mGetLiveListPresenter = new LivePresenter(this);
        initView();
        return view;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so coming back from LiveItemDetailsActivity asks for the list
        // again.
        mGetLiveListPresenter.getLiveListBeanView(SpUtils.getToken(mContext));
    }

    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mGetLiveListPresenter.getLiveListBeanView(SpUtils.getToken(mContext));
            }
        });
        listConf.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLiveListAdapter = new LiveListAdapter(mContext, liveBeans);
        mLiveListAdapter.setOnItemClickListener(new LiveListAdapter.OnItemClickListener() {
            @Override
            public void onClick(LiveBean item, int position) {
                Intent intent = new Intent(mContext, LiveItemDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("item",item);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onStart(LiveBean item, int position) {
                // Long.parseLong requires the cid to be a decimal number; any other value throws
                // NumberFormatException here.
                KhbAgentManager.getInstance().enterConf(mContext,Long.parseLong(item.getCid()),item.getNormal_password());
            }
        });
        listConf.setAdapter(mLiveListAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onError(String message) {
        // The spinner is stopped only if a swipe started it, and only while refreshLayout is
        // non-null. Loads triggered from onStart leave it untouched.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.showErrorStatus(mContext, message);
    }

    @Override
    public void onGetLiveListSuccess(LiveListBean bean) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Replaces the whole list. For example, 3 old rows and a reply with 2 leave exactly those
        // 2 rows.
        liveBeans.clear();
        liveBeans.addAll(bean.getList());
        mLiveListAdapter.notifyDataSetChanged();
    }
}
