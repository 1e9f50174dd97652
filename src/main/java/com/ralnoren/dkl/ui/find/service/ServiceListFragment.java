/*
 * Lists every advert in the full list and opens a web page for the one tapped. A single shared
 * instance comes from getInstance. The list is requested again on each onStart and on each
 * pull-to-refresh. A successful response replaces the list shown by the adapter. Both callbacks
 * stop the refresh spinner if it is running, and errors appear as a toast.
 */
package com.ralnoren.dkl.ui.find.service;

import android.content.Intent;
import android.os.Bundle;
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
import com.ralnoren.dkl.adapter.base.CommonAdapter;
import com.ralnoren.dkl.adapter.find.service.ServiceListAdapter;
import com.ralnoren.dkl.base.BaseFragment;
import com.ralnoren.dkl.base.CommonData;
import com.ralnoren.dkl.bean.find.GetAdListBean;
import com.ralnoren.dkl.presenter.FindPresenter;
import com.ralnoren.dkl.ui.CommonWebActivity;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.find.GetAdListView;

import java.util.ArrayList;
import java.util.List;

public class ServiceListFragment extends BaseFragment implements GetAdListView {
    @BindView(R.id.rv_service_list)
    RecyclerView rvServiceList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    Unbinder unbinder;
    private ServiceListAdapter mServiceListAdapter;
    /**
     * The adapter holds this same list object, so it is only refilled in place.
     */
    private List<GetAdListBean.AdvertInfoListBean> advertInfoListBean = new ArrayList<>();


    private FindPresenter mFindPresenter;


    /**
     * Holds the one lazily created instance. It is static, so it lives as long as the class does.
     */
    private static ServiceListFragment mServiceListFragment;

    /**
     * The first call creates the fragment and every later call returns that same object.
     */
    public static ServiceListFragment getInstance() {
        if (mServiceListFragment == null) {
            mServiceListFragment = new ServiceListFragment();
        }
        return mServiceListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_service, container, false);
        unbinder = ButterKnife.bind(this, view);
        // mContext must point to the host activity before initView and the presenter requests use
        // it.
        mContext = getActivity();
        mFindPresenter = new FindPresenter(this);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        // Requesting here reloads the list each time the fragment starts again, not only when it
        // is first created.
        super.onStart();
        //获取广告列表
        mFindPresenter.getAdList(SpUtils.getToken(mContext));
    }

    private void initView() {
        //设置刷新
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        // A pull re-sends the same request, and the spinner it starts is stopped in
        // onGetAdListSuccess or onError.
        refreshLayout.setOnRefreshListener(() -> mFindPresenter.getAdList(SpUtils.getToken(mContext)));
        mServiceListAdapter = new ServiceListAdapter(mContext, advertInfoListBean);
        rvServiceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvServiceList.setAdapter(mServiceListAdapter);
        mServiceListAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, Object o) {
                GetAdListBean.AdvertInfoListBean advertInfoListBean = (GetAdListBean.AdvertInfoListBean) o;

                Intent intent = new Intent(mContext, CommonWebActivity.class);
                // Uses the same page and cid parameter as the search screen, built from the
                // advert's serial.
                intent.putExtra("url", CommonData.mainUrl + "/find/index.html?cid=" + advertInfoListBean.getSerial());
                intent.putExtra("header", advertInfoListBean.getMain_title());
                mContext.startActivity(intent);

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets refreshLayout to null, which is why both callbacks check it before use.
        unbinder.unbind();
    }

    @Override
    public void onGetAdListSuccess(GetAdListBean getAdListBean) {
        // The spinner only runs after a pull, so loads started from onStart skip this step.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        advertInfoListBean.clear();
        // Clearing before addAll makes each response replace the list instead of adding to it.
        advertInfoListBean.addAll(getAdListBean.getAdvert_info_list());
        mServiceListAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError(String msg) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.showErrorStatus(mContext, msg);
    }
}
