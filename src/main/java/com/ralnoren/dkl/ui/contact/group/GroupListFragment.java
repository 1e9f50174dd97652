/*
 * Lists the user's groups in a pull-to-refresh list. The groups are loaded through
 * ContactPresenter each time the fragment resumes and whenever the user swipes to refresh. The
 * success callback stops the spinner and replaces the list contents; errors stop the spinner and
 * show a toast. A tap at position 0 opens JoinGroupActivity, and a tap at any other row opens
 * GroupDetailsActivity for that GroupBean, passing its id, name and kind.
 */
package com.ralnoren.dkl.ui.contact.group;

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
import com.ralnoren.dkl.adapter.base.BaseOnClickListener;
import com.ralnoren.dkl.adapter.contact.GroupListAdapter;
import com.ralnoren.dkl.base.BaseFragment;
import com.ralnoren.dkl.bean.group.GroupBean;
import com.ralnoren.dkl.presenter.ContactPresenter;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.contact.GetGroupConcernListView;

import java.util.ArrayList;
import java.util.List;

public class GroupListFragment extends BaseFragment implements GetGroupConcernListView{
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private View rootView;
    Unbinder unbinder;
    private List<GroupBean> groupBeanList = new ArrayList<>();
    private GroupListAdapter mGroupListAdapter;
    private ContactPresenter mGetGroupListPresenter;
    /**
     * Static holder for getInstance, which returns this same object on every call while the field
     * is set.
     */
    public static GroupListFragment groupListFragment;

    public static GroupListFragment getInstance(){
        if (groupListFragment  == null){
            groupListFragment  = new GroupListFragment();
        }
        return groupListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contact_group, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        mGetGroupListPresenter = new ContactPresenter(this);
        initView();
        return rootView;
    }

    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mGetGroupListPresenter.getGroupConcernList(SpUtils.getToken(mContext));
            }
        });
        mGroupListAdapter = new GroupListAdapter(mContext, groupBeanList);
        recycleList.setLayoutManager(new LinearLayoutManager(mContext));
        recycleList.setAdapter(mGroupListAdapter);

        //监听adapter
        mGroupListAdapter.setOnClickListener(new BaseOnClickListener() {
            @Override
            public void onClick(int position, Object object) {
                // Position 0 always opens the join screen, whatever object it carries; only later
                // positions are expected to carry a GroupBean.
                if (position == 0) {
                    Intent intent = new Intent(mContext, JoinGroupActivity.class);
                    startActivity(intent);
                }else {
                    if (object instanceof GroupBean) {
                        GroupBean bean = (GroupBean) object;
                        Intent intent = new Intent(mContext, GroupDetailsActivity.class);
                        // These keys are the ones GroupDetailsActivity reads in onCreate.
                        intent.putExtra("gid",bean.getGid());
                        intent.putExtra("cName",bean.getName());
                        intent.putExtra("kind",bean.getKind());
                        startActivity(intent);
                    }else {
                        // A row without a GroupBean shows a data-error toast instead of opening
                        // details.
                        ToastUtils.showShort(mContext,getString(R.string.date_error));
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up groups joined, left or deleted in the activities
        // opened from this list.
        mGetGroupListPresenter.getGroupConcernList(SpUtils.getToken(mContext));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onGetGroupConcernListSuccess(List<GroupBean> data) {
        // The null check covers a response arriving after onDestroyView has unbound the views,
        // which sets refreshLayout to null.
        if (refreshLayout != null &&refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        // Refilled in place, because the adapter was given this list object.
        groupBeanList.clear();
        groupBeanList.addAll(data);
        mGroupListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // The list keeps its previous contents on error.
        ToastUtils.showErrorStatus(mContext,error);
    }
}
