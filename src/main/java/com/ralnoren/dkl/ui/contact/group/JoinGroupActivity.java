/*
 * Shows a list of conference groups and joins the one the user taps. onCreate builds the header
 * and the list, then requests the group list at once. The response refills both a shared static
 * list in CommonData and this screen's own list, and flags the first entry. A tap sends a join
 * request for that group's gid, and a successful join shows a toast and closes the screen.
 */
package com.ralnoren.dkl.ui.contact.group;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.adapter.search.ContactGroupListAdapter;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.base.CommonData;
import com.ralnoren.dkl.bean.group.ConfGroupListBean;
import com.ralnoren.dkl.bean.group.GroupBean;
import com.ralnoren.dkl.presenter.ConfGroupPresenter;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.LogUtils;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.confgroup.GetConfGroupListView;
import com.ralnoren.dkl.view.confgroup.JoinConfgroupView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;

public class JoinGroupActivity extends BaseActivity implements GetConfGroupListView,JoinConfgroupView{
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.rv_join_conf)
    RecyclerView rvJoinConf;
    /**
     * The same object is passed to the adapter and is always refilled in place.
     */
    private ArrayList<GroupBean> groupList = new ArrayList<>();
    private ContactGroupListAdapter contactGroupListAdapter;
    private ConfGroupPresenter mGetConfGroupListPersenter;
    private ConfGroupPresenter mJoinConfgroupPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_join_group);
        ButterKnife.bind(this);
        mGetConfGroupListPersenter = new ConfGroupPresenter(this);
        mJoinConfgroupPresenter = new ConfGroupPresenter(this);
        initView();
    }

    private void initView() {
        headerView.setHeader(getString(R.string.join_talk_group))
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
        rvJoinConf.setLayoutManager(new LinearLayoutManager(mContext));
        contactGroupListAdapter = new ContactGroupListAdapter(mContext, groupList);
        contactGroupListAdapter.setOnItemClickListener(new ContactGroupListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, GroupBean bean) {
                // Joins by the tapped group's gid with the stored token; the result arrives in
                // onJoinConfGroupSuccess or onError.
                mJoinConfgroupPresenter.joinConfgroup(SpUtils.getToken(mContext),bean.getGid());
            }
        });
        rvJoinConf.setAdapter(contactGroupListAdapter);
        // Sent once per creation of this activity, not again on resume.
        mGetConfGroupListPersenter.getConfGroupList(SpUtils.getToken(mContext),0,100,false);
    }

    @Override
    public void onJoinConfGroupSuccess(String data) {
        ToastUtils.showShort(mContext,getString(R.string.add_conf_success));
        // Closing here returns to the previous screen; GroupListFragment reloads its groups when
        // it resumes.
        finish();
    }

    @Override
    public void onGetConfGroupListSuccess(ConfGroupListBean bean) {
        // CommonData.confGroupBeen is a shared static list, so this load also replaces what other
        // screens read from it.
        CommonData.confGroupBeen.clear();
        CommonData.confGroupBeen.addAll(bean.getList());
        groupList.clear();
        groupList.addAll(bean.getList());
        LogUtils.e(groupList+"");
        // Only index 0 is flagged, and only when the list is not empty; with three groups, index 0
        // gets setFirst(true) and indexes 1 and 2 keep whatever value they came with.
        if (groupList.size()>0){
            groupList.get(0).setFirst(true);
        }
        contactGroupListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        // Join and list errors share this handler, and the list keeps its contents.
        ToastUtils.showErrorStatus(mContext,error);
    }
}
