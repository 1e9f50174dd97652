/*
 * Shows the address-book tab: a list of department users, plus header callbacks in the adapter
 * that open friends, phone contacts, groups, the enterprise square, new friends, adding a company
 * user, the organizational structure, customer management and search. onResume and a swipe refresh
 * both ask ContactPresenter for the department users with the stored token. The presenter answers
 * through onGetDepartmentAllUserSuccess or onError, and both stop the refresh spinner. Success
 * refills userBeanList, the list the adapter was built with, and redraws. Tapping a user opens
 * that user's detail screen with the bean and a company flag.
 */
package com.ralnoren.dkl.ui.book;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.ralnoren.dkl.adapter.base.CommonAdapter;
import com.ralnoren.dkl.base.BaseFragment;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.presenter.ContactPresenter;
import com.ralnoren.dkl.ui.book.activity.MyFriendsActivity;
import com.ralnoren.dkl.ui.book.activity.MyGroupActivity;
import com.ralnoren.dkl.ui.book.activity.OrganizationalStructureActivity;
import com.ralnoren.dkl.ui.book.adapter.MyUserListAdapter;
import com.ralnoren.dkl.ui.contact.common.AddCompanyUserActivity;
import com.ralnoren.dkl.ui.contact.common.AddContactActivity;
import com.ralnoren.dkl.ui.contact.common.SearchBarActivity;
import com.ralnoren.dkl.ui.contact.user.ContactUserListDetailsActivity;
import com.ralnoren.dkl.ui.home.activity.CompanySquareActivity;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.contact.GetDepartmentAllUserView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class NewContactFragment extends BaseFragment implements GetDepartmentAllUserView {

    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.list_conf)
    RecyclerView listConf;
    private ContactPresenter mGetContactListPresenter;
    private MyUserListAdapter mContactUserRecycleAdapter;
    private List<UserBean> userBeanList = new ArrayList<>();
    /**
     * Holds the one shared instance handed out by getInstance; it is kept across calls for the
     * life of the process.
     */
    private static NewContactFragment newContactFragment;
    private Unbinder unbinder;

    /**
     * Creates the fragment on the first call and returns that same object on later calls. The null
     * check is not synchronized, so the single instance holds only when every call comes from one
     * thread.
     */
    public static NewContactFragment getInstance() {
        if (newContactFragment == null) {
            newContactFragment = new NewContactFragment();
        }

        return newContactFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_book, container, false);
        // The Unbinder is kept so onDestroy can release the views bound here.
        unbinder = ButterKnife.bind(this, view);
        // The presenter gets this fragment as its view. It must exist before onResume runs, and
        // Android calls onResume only after onCreateView.
        mGetContactListPresenter = new ContactPresenter(this);
        initView();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so changes made on screens opened from this tab
        // show when the user comes back.
        mGetContactListPresenter.getDepartmentUser(SpUtils.getToken(mContext));
    }

    private void initView() {
        mHeaderView.setHeader(getString(R.string.book_));

        refreshLayout.setColorSchemeResources(R.color.mainColor);

        // A swipe sends the same request as onResume. The spinner stays on until the success or
        // error callback turns it off.
        refreshLayout.setOnRefreshListener(() -> mGetContactListPresenter.getDepartmentUser(SpUtils.getToken(mContext)));

        listConf.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built on userBeanList, and later updates refill that same list in place
        // instead of assigning a new one.
        mContactUserRecycleAdapter = new MyUserListAdapter(mContext, userBeanList);
        listConf.setAdapter(mContactUserRecycleAdapter);
        mContactUserRecycleAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, Object object) {
                Intent intentDetails = new Intent(mContext, ContactUserListDetailsActivity.class);
                Bundle bundleDetails = new Bundle();
                // The tapped item is cast to UserBean and passed as a Serializable under
                // "userBean". A non-UserBean item would throw ClassCastException here.
                bundleDetails.putSerializable("userBean", (UserBean) object);
                intentDetails.putExtras(bundleDetails);
                // These are the same extras MyFriendsActivity sends when one of its contacts is
                // tapped.
                intentDetails.putExtra("flag", "company");
                startActivity(intentDetails);

            }
        });
        mContactUserRecycleAdapter.setOnHeaderItemClickListener(new MyUserListAdapter.OnHeaderItemClickListener() {
            @Override
            public void onGetMobileContact() {
                Intent intent = new Intent(mContext, MyFriendsActivity.class);
                // Three header callbacks open MyFriendsActivity, and only the "type" extra tells
                // them apart: mobile_contact, good_friend or customer_management. That value picks
                // the title there.
                intent.putExtra("type", "mobile_contact");
                startActivity(intent);
            }

            @Override
            public void onGetGoodFriend() {
                Intent intent = new Intent(mContext, MyFriendsActivity.class);
                intent.putExtra("type", "good_friend");
                startActivity(intent);
            }

            @Override
            public void onGetGroup() {
                startActivity(new Intent(mContext,MyGroupActivity.class));
            }

            @Override
            public void onEnterpriseSquare() {
                Intent businessIntent = new Intent(mContext, CompanySquareActivity.class);
                businessIntent.putExtra("type","enterprise_square");
                startActivity(businessIntent);
            }

            @Override
            public void onGetNewFriends() {
                startActivity(new Intent(mContext, AddContactActivity.class));
            }

            @Override
            public void onAddFriend() {
                startActivity(new Intent(mContext, AddCompanyUserActivity.class));
            }

            @Override
            public void onGetOrganizationalStructure() {
                startActivity(new Intent(mContext, OrganizationalStructureActivity.class));
            }

            @Override
            public void onGetCustomerManagement() {
                Intent intent = new Intent(mContext, MyFriendsActivity.class);
                intent.putExtra("type", "customer_management");
                startActivity(intent);
            }

            @Override
            public void onSearch() {
                //联系人跳转搜索
                Intent searchIntent = new Intent(mContext, SearchBarActivity.class);
                searchIntent.putExtra("flag","contact");
                // This callback starts the search screen through mContext, while the other
                // callbacks use the fragment's own startActivity.
                mContext.startActivity(searchIntent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view fields bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onGetDepartmentAllUserSuccess(List<UserBean> referenceModels) {
        // The null check covers a reply that arrives after the views are unbound. The spinner is
        // turned off only if a swipe turned it on.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        userBeanList.clear();
        // A blank UserBean goes first, so fetched user k sits at index k+1. For example, three
        // users give a list of size 4, and an empty reply still leaves a size of 1.
        userBeanList.add(0, new UserBean());
        userBeanList.addAll(referenceModels);
        mContactUserRecycleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // On error the list keeps its previous contents, and only the message is shown.
        ToastUtils.showErrorStatus(mContext, message);
    }
}
