/*
 * Shows every person of the user's, with the add entries, in a pull-to-refresh list. The same
 * request is sent from onResume and from a pull, so the list is reloaded whenever the screen comes
 * back, for example after an add or details screen closes. Success replaces the list in place, and
 * both success and error stop the refresh spinner. A tap chooses its target by the uid of the
 * item.
 */
package com.ralnoren.dkl.ui.contact.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.presenter.ContactPresenter;
import com.ralnoren.dkl.ui.book.adapter.MyGoodFriendAdapter;
import com.ralnoren.dkl.ui.contact.common.AddCompanyUserActivity;
import com.ralnoren.dkl.ui.contact.common.AddContactActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.contact.GetContactAllListView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * All of the user's people: the contacts, then the company's users, each section closed by its
 * "add" entry (uid -1 adds a contact, -2 a member); a person opens the contact details.
 */
public class ContactUserAllListActivity extends BaseActivity implements GetContactAllListView {
    /**
     * Shared with the adapter, so it is cleared and refilled, never reassigned.
     */
    private final List<UserBean> userBeanList = new ArrayList<>();
    private ContactPresenter mContactPresenter;
    private MyGoodFriendAdapter mAdapter;
    private SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friends);
        ((HeaderView) findViewById(R.id.header_view)).setHeader(getString(R.string.book_))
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
        mContactPresenter = new ContactPresenter(this);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        // A pull sends the same request that onResume sends.
        refreshLayout.setOnRefreshListener(() -> mContactPresenter.getContactAllList(SpUtils.getToken(mContext), 0, 1024));
        RecyclerView recycleList = findViewById(R.id.recycle_list);
        recycleList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyGoodFriendAdapter(mContext, userBeanList);
        recycleList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((position, item) -> {
            UserBean user = (UserBean) item;
            // The add entries are told apart by the string uids "-1" and "-2"; the comparisons are
            // written so a null uid does not throw and falls through to the details screen.
            if ("-1".equals(user.getUid())) {
                startActivity(new Intent(mContext, AddContactActivity.class));
            } else if ("-2".equals(user.getUid())) {
                startActivity(new Intent(mContext, AddCompanyUserActivity.class));
            } else {
                Intent intent = new Intent(mContext, ContactUserListDetailsActivity.class);
                intent.putExtra("userBean", user);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first load happens here and not in
        // onCreate.
        mContactPresenter.getContactAllList(SpUtils.getToken(mContext), 0, 1024);
    }

    @Override
    public void onGetContactAllListSuccess(List<UserBean> list) {
        // Stops the spinner whether the load came from a pull or from onResume.
        refreshLayout.setRefreshing(false);
        userBeanList.clear();
        userBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        // On failure the previous list stays shown.
        refreshLayout.setRefreshing(false);
        ToastUtils.showErrorStatus(mContext, error);
    }
}
