/*
 * Shows the organizational structure as a flat list of OrganizationalStructureBean.ListBean items,
 * with no tap handling. onResume and a swipe refresh both call getOrganizationalStructureList with
 * the stored token. The presenter answers through onGetOrganizationalStructureListSuccess, which
 * copies the bean's list into userBeanList and redraws, or through onError, which shows a toast.
 * Both callbacks stop the spinner if a swipe started it.
 */
package com.ralnoren.dkl.ui.book.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.contact.OrganizationalStructureBean;
import com.ralnoren.dkl.presenter.ContactPresenter;
import com.ralnoren.dkl.ui.book.adapter.OrganizationalStructureAdapter;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.contact.GetOrganizationalStructureListView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class OrganizationalStructureActivity extends BaseActivity implements GetOrganizationalStructureListView {
    @BindView(R.id.header_view)
    HeaderView headView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    private ContactPresenter mOrganizationalStructureListPresenter;
    private OrganizationalStructureAdapter mOrganizationalStructureAdapter;
    private List<OrganizationalStructureBean.ListBean> userBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organizational_structure_acivity);
        ButterKnife.bind(this);
        initHeadView();
        // The presenter is created before initView and before onResume. The swipe lambda reads
        // this field only when a swipe happens.
        mOrganizationalStructureListPresenter = new ContactPresenter(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the structure is fetched again each time the screen returns.
        mOrganizationalStructureListPresenter.getOrganizationalStructureList(SpUtils.getToken(mContext));
    }

    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        // A swipe sends the same request as onResume, and the spinner runs until a callback turns
        // it off.
        refreshLayout.setOnRefreshListener(() -> mOrganizationalStructureListPresenter.getOrganizationalStructureList(SpUtils.getToken(mContext)));
        recycleList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built on userBeanList, which later replies refill in place.
        mOrganizationalStructureAdapter = new OrganizationalStructureAdapter(mContext, userBeanList);
        recycleList.setAdapter(mOrganizationalStructureAdapter);
    }

    private void initHeadView() {
        headView.setHeader(getString(R.string.org_structure))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onRightClick() {

                    }

                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }
                });
    }

    @Override
    public void onError(String message) {
        // The null check covers a reply that arrives after the views are gone. The spinner is
        // turned off only if a swipe turned it on.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // On error the list keeps its previous contents.
        ToastUtils.showErrorStatus(mContext, message);
    }

    @Override
    public void onGetOrganizationalStructureListSuccess(OrganizationalStructureBean organizationalStructureBean) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        userBeanList.clear();
        // Only the bean's list is used. ArrayList.addAll throws NullPointerException if getList
        // returns null, so a reply must carry a list, even an empty one.
        userBeanList.addAll(organizationalStructureBean.getList());
        mOrganizationalStructureAdapter.notifyDataSetChanged();
    }
}
