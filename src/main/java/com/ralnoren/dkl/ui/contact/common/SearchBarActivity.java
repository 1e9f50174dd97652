/*
 * Searches people and groups in memory as the user types. onCreate starts two independent
 * requests; their callbacks store the full results in allUsers and allGroups and each calls
 * filter, so whichever result arrives first is searched alone and the second one refines the
 * search. filter rebuilds the displayed users and groups lists from the full lists on every edit
 * of the search box. A tap on a hit opens the details screen for the person or the group.
 */
package com.ralnoren.dkl.ui.contact.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.adapter.search.ContactGroupListAdapter;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.bean.group.ConfGroupListBean;
import com.ralnoren.dkl.bean.group.GroupBean;
import com.ralnoren.dkl.presenter.ConfGroupPresenter;
import com.ralnoren.dkl.presenter.ContactPresenter;
import com.ralnoren.dkl.ui.book.adapter.MyGoodFriendAdapter;
import com.ralnoren.dkl.ui.contact.group.GroupDetailsActivity;
import com.ralnoren.dkl.ui.contact.user.ContactUserListDetailsActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.confgroup.GetConfGroupListView;
import com.ralnoren.dkl.view.contact.GetPrivateAndDepartmentListView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the user's contacts and colleagues (name or mobile) and joined groups (name) as the
 * user types; a hit opens the contact's or the group's details.
 */
public class SearchBarActivity extends BaseActivity implements GetPrivateAndDepartmentListView, GetConfGroupListView {
    /**
     * Full results as loaded; only the success callbacks replace them.
     */
    private final List<UserBean> allUsers = new ArrayList<>();
    private final List<GroupBean> allGroups = new ArrayList<>();
    /**
     * The lists the adapters were built with, so filter clears and refills them in place instead
     * of replacing them.
     */
    private final List<UserBean> users = new ArrayList<>();
    private final List<GroupBean> groups = new ArrayList<>();
    private MyGoodFriendAdapter userAdapter;
    private ContactGroupListAdapter groupAdapter;
    private EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bar);
        ((HeaderView) findViewById(R.id.header_view)).setHeader(getString(R.string.search_))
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
        userAdapter = new MyGoodFriendAdapter(mContext, users);
        userAdapter.setOnItemClickListener((position, item) -> {
            Intent intent = new Intent(mContext, ContactUserListDetailsActivity.class);
            // The clicked item is cast to UserBean, so the user adapter must hold only UserBean
            // items.
            intent.putExtra("userBean", (UserBean) item);
            startActivity(intent);
        });
        groupAdapter = new ContactGroupListAdapter(mContext, groups);
        groupAdapter.setOnItemClickListener((position, bean) -> {
            Intent intent = new Intent(mContext, GroupDetailsActivity.class);
            // The details screen receives the group's gid, name and kind as extras.
            intent.putExtra("gid", bean.getGid());
            intent.putExtra("cName", bean.getName());
            intent.putExtra("kind", bean.getKind());
            startActivity(intent);
        });
        RecyclerView rvUser = findViewById(R.id.rv_user);
        rvUser.setLayoutManager(new LinearLayoutManager(mContext));
        rvUser.setAdapter(userAdapter);
        RecyclerView rvGroup = findViewById(R.id.rv_group);
        rvGroup.setLayoutManager(new LinearLayoutManager(mContext));
        rvGroup.setAdapter(groupAdapter);
        etSearch = findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, deletions included, and rescans both full lists each time.
                filter();
            }
        });
        new ContactPresenter(this).getPrivateAndDepartmentList(SpUtils.getToken(mContext));
        new ConfGroupPresenter(this).getConfGroupList(SpUtils.getToken(mContext), 0, 1024, true);
    }

    /**
     * Case-insensitive substring test; a null value never matches. key must already be lower-case,
     * which filter ensures; e.g. "Alice" matches "li".
     */
    private static boolean matches(String value, String key) {
        return value != null && value.toLowerCase().contains(key);
    }

    private void filter() {
        // Trimmed and lower-cased, so typing "  AL " searches for "al".
        String key = etSearch.getText().toString().trim().toLowerCase();
        users.clear();
        groups.clear();
        // An empty key leaves both result lists empty, so nothing shows until text is typed.
        if (!key.isEmpty()) {
            for (UserBean user : allUsers) {
                // Because of ||, a user matching on several fields is still added once.
                if (matches(user.getNickname(), key) || matches(user.getUsername(), key) || matches(user.getMobile(), key)) {
                    users.add(user);
                }
            }
            for (GroupBean group : allGroups) {
                if (matches(group.getName(), key)) {
                    // Marks only the first matching group as first. The flag is set on the shared
                    // bean from allGroups and is reset on each call for every group that matches.
                    group.setFirst(groups.isEmpty());
                    groups.add(group);
                }
            }
        }
        // Both adapters are notified even when nothing matched, so earlier hits disappear.
        userAdapter.notifyDataSetChanged();
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPrivateAndDepartmentListSuccess(List<UserBean> list) {
        allUsers.clear();
        // Replaces the list instead of appending, so a repeated callback does not duplicate
        // entries; filter then applies the current search text to the new data.
        allUsers.addAll(list);
        filter();
    }

    @Override
    public void onGetConfGroupListSuccess(ConfGroupListBean bean) {
        allGroups.clear();
        allGroups.addAll(bean.getList());
        filter();
    }

    @Override
    public void onError(String error) {
        ToastUtils.showErrorStatus(mContext, error);
    }
}
