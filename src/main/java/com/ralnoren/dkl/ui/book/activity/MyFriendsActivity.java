/*
 * Lists contacts for one of three entry points. The "type" intent extra chooses the entry point
 * but only changes the header title, since the same getContactList request with the same arguments
 * runs for every type. onCreate reads the extra, binds the views, creates the presenter and sets
 * up the header and list. onResume and a swipe refresh then load the data. Results arrive in
 * onGetContactAllListSuccess, which replaces userBeanList and redraws, or in onError, which shows
 * a toast. Tapping a contact opens its detail screen.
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
import com.ralnoren.dkl.adapter.base.CommonAdapter;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.presenter.ContactPresenter;
import com.ralnoren.dkl.ui.book.adapter.MyGoodFriendAdapter;
import com.ralnoren.dkl.ui.contact.user.ContactUserListDetailsActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.contact.GetContactAllListView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class MyFriendsActivity extends BaseActivity implements GetContactAllListView {
    @BindView(R.id.header_view)
    HeaderView headView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    private ContactPresenter mGetContactListPresenter;
    private MyGoodFriendAdapter mMyGoodFriendAdapter;
    private List<UserBean> userBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friends);
        // The extra may be absent. initHeadView treats a missing type like any unknown type.
        String type = getIntent().getStringExtra("type");
        // Binding comes after setContentView so the bound views already exist in the window.
        ButterKnife.bind(this);
        // The presenter must exist before onResume and any swipe, since both call it.
        mGetContactListPresenter = new ContactPresenter(this);
        initHeadView(type);
        initView();
    }

    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Uses the same token and the arguments 0 and 1024, matching onResume.
                mGetContactListPresenter.getContactList(SpUtils.getToken(mContext), 0, 1024);
            }
        });
        recycleList.setLayoutManager(new LinearLayoutManager(mContext));
        mMyGoodFriendAdapter = new MyGoodFriendAdapter(mContext, userBeanList);
        recycleList.setAdapter(mMyGoodFriendAdapter);
        mMyGoodFriendAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, Object object) {
                Intent intentDetails = new Intent(mContext, ContactUserListDetailsActivity.class);
                Bundle bundleDetails = new Bundle();
                // The tapped item is cast to UserBean and throws ClassCastException if it is
                // anything else.
                bundleDetails.putSerializable("userBean", (UserBean) object);
                intentDetails.putExtras(bundleDetails);
                intentDetails.putExtra("flag", "company");
                startActivity(intentDetails);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fresh each time the screen comes back to the
        // front.
        mGetContactListPresenter.getContactList(SpUtils.getToken(mContext), 0, 1024);
    }

    private void initHeadView(String type) {
        // Any other value keeps this empty title. For example, type "x" yields a header with no
        // text.
        String title = "";
        // A switch on a null String throws NullPointerException, so null is mapped to "" before
        // the switch.
        switch (type == null ? "" : type) {
            case "good_friend":
                title = getString(R.string.my_friend);
                break;
            case "mobile_contact":
                title = getString(R.string.mobile_contact);
                break;
            case "customer_management":
                title = getString(R.string.customer_management);
                break;
        }
        headView.setHeader(title)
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
    public void onGetContactAllListSuccess(List<UserBean> referenceModels) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // The list is fully replaced with the reply. Unlike the address-book tab, no blank entry
        // is added first.
        userBeanList.clear();
        userBeanList.addAll(referenceModels);
        mMyGoodFriendAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.showErrorStatus(mContext, message);
    }
}
