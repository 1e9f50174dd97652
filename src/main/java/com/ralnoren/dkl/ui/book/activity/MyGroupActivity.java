/*
 * Shows the groups returned by getGroupConcernList, reloading on every resume and on each swipe.
 * The adapter reports taps through one listener. Position 0 opens the join-group screen, a
 * GroupBean at any other position opens group details with its gid, name and kind, and anything
 * else shows a data-error toast. Success replaces groupBeanList and redraws, while errors stop the
 * spinner and show a toast.
 */
package com.ralnoren.dkl.ui.book.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.adapter.base.BaseOnClickListener;
import com.ralnoren.dkl.adapter.contact.GroupListAdapter;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.group.GroupBean;
import com.ralnoren.dkl.presenter.ContactPresenter;
import com.ralnoren.dkl.ui.contact.group.GroupDetailsActivity;
import com.ralnoren.dkl.ui.contact.group.JoinGroupActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.contact.GetGroupConcernListView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class MyGroupActivity extends BaseActivity implements GetGroupConcernListView {
    @BindView(R.id.header_view)
    HeaderView headView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    private ContactPresenter mGetGroupListPresenter;
    private GroupListAdapter mGroupListAdapter;
    private List<GroupBean> groupBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group);
        ButterKnife.bind(this);
        // The presenter must exist before onResume and before any swipe, since both call it.
        mGetGroupListPresenter = new ContactPresenter(this);
        initHeadView();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen resumes, so group changes made in the join or details
        // screens show on return.
        mGetGroupListPresenter.getGroupConcernList(SpUtils.getToken(mContext));
    }

    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mGetGroupListPresenter.getGroupConcernList(SpUtils.getToken(mContext));
            }
        });
        // The adapter is built on groupBeanList, which later replies refill in place.
        mGroupListAdapter = new GroupListAdapter(mContext, groupBeanList);
        recycleList.setLayoutManager(new LinearLayoutManager(mContext));
        recycleList.setAdapter(mGroupListAdapter);
        mGroupListAdapter.setOnClickListener(new BaseOnClickListener() {
            @Override
            public void onClick(int position, Object object) {
                //点击单个群组
                if (position == 0) {
                    startActivity(new Intent(mContext, JoinGroupActivity.class));
                } else if (object instanceof GroupBean) {
                    GroupBean groupListBean = (GroupBean) object;
                    //我的群组去群组详情
                    Intent intentGroup = new Intent(mContext, GroupDetailsActivity.class);
                    // The group's id, name and kind are passed under "gid", "cName" and "kind".
                    intentGroup.putExtra("gid", groupListBean.getGid());
                    intentGroup.putExtra("cName", groupListBean.getName());
                    intentGroup.putExtra("kind", groupListBean.getKind());
                    startActivity(intentGroup);
                } else {
                    // This branch is reached only for a position other than 0 whose item is not a
                    // GroupBean.
                    ToastUtils.showShort(mContext, getString(R.string.date_error));
                }
            }
        });
    }

    private void initHeadView() {
        headView.setHeader(getString(R.string.my_talk_group))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onRightClick() {

                    }

                    @Override
                    public void onLeftClick() {
                        // The left button closes the screen through AppManager, and the right
                        // button does nothing.
                        AppManager.getAppManager().finishActivity();
                    }
                });
    }


    @Override
    public void onGetGroupConcernListSuccess(List<GroupBean> referenceModels) {
        if (refreshLayout != null && refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        // The reply replaces the whole list, and no placeholder is added here.
        groupBeanList.clear();
        groupBeanList.addAll(referenceModels);
        mGroupListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        // On error the list keeps its previous contents, and only the spinner and a toast change.
        if (refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.showErrorStatus(mContext, message);
    }
}
