/*
 * Runs the message tab: three shortcut rows that open other screens, and a pull-to-refresh
 * conversation list. On each onResume or swipe, it asks ContactPresenter for the contact list
 * using the saved token. On success it keeps the contacts, reads the signed-in user's threads from
 * the local database through SqlOperateHelper, and passes both lists to the adapter together. The
 * list view is hidden when there are no threads, either by refreshConversationList or by the
 * adapter's empty callback. getInstance hands out a single shared instance.
 */
package com.ralnoren.dkl.ui.message;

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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseFragment;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.presenter.ContactPresenter;
import com.ralnoren.dkl.ui.chat.bean.IThreadColumn;
import com.ralnoren.dkl.ui.chat.view.ConversationListAdapter;
import com.ralnoren.dkl.ui.home.activity.CompanySquareActivity;
import com.ralnoren.dkl.ui.message.activity.AdministrativeAssistantActivity;
import com.ralnoren.dkl.ui.message.activity.WelfareAssociationActivity;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.SqlOperateHelper;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.contact.GetContactAllListView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment implements View.OnClickListener, GetContactAllListView {
    @BindView(R.id.ll_administrative_assistant)
    LinearLayout llAdministrativeAssistant;
    @BindView(R.id.ll_welfare_association)
    LinearLayout llWelfareAssociation;
    @BindView(R.id.ll_company_page)
    LinearLayout llCompanyPage;
    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.conversation_list_view)
    RecyclerView mConversationListView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Holds the instance returned by getInstance. It is created on the first call and reused
     * afterwards.
     */
    private static MessageFragment messageFragment;

    public static MessageFragment getInstance() {
        if (messageFragment == null) {
            messageFragment = new MessageFragment();
        }
        return messageFragment;
    }

    private Unbinder unbinder;
    private ConversationListAdapter mConversationListAdapter;
    /**
     * The database read replaces this object rather than refilling it. The adapter receives it
     * together with contactList.
     */
    private List<IThreadColumn> threadList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // The presenter is created after initView. The first fetch happens in onResume, which runs
        // after onCreateView, so the presenter is set before it is used.
        mGetContactAllListPresenter = new ContactPresenter(this);
        return view;
    }

    private void initView() {
        mHeaderView.setHeader(getString(R.string.msg_list));

        llAdministrativeAssistant.setOnClickListener(this);
        llWelfareAssociation.setOnClickListener(this);
        llCompanyPage.setOnClickListener(this);
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getConversationData();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mConversationListView.setLayoutManager(linearLayoutManager);
        mConversationListAdapter = new ConversationListAdapter(getActivity());
        mConversationListView.setAdapter(mConversationListAdapter);
        // The adapter can hide the list itself when it has no conversations.
        // refreshConversationList shows it again once threads exist.
        mConversationListAdapter.setOnConversationIsNullListener(() -> mConversationListView.setVisibility(View.GONE));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, not only the first one.
        getConversationData();
    }

    public void getConversationData() {
        // Uses the token that SpUtils saved. The result comes back through
        // onGetContactAllListSuccess or onError.
        mGetContactAllListPresenter.getContactAllList(SpUtils.getToken(getActivity()), 0, 1024);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound views to null, which is why the callbacks below check
        // refreshLayout and mConversationListView before using them.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_company_page:
                Intent intent = new Intent(mContext, CompanySquareActivity.class);
                // CompanySquareActivity receives the extra "type" with the value
                // "enterprise_square".
                intent.putExtra("type", "enterprise_square");
                startActivity(intent);
                break;
            case R.id.ll_administrative_assistant:
                startActivity(new Intent(mContext, AdministrativeAssistantActivity.class));
                break;
            case R.id.ll_welfare_association:
                startActivity(new Intent(mContext, WelfareAssociationActivity.class));
                break;
        }
    }

    //获取联系人列表逻辑
    private ContactPresenter mGetContactAllListPresenter;
    /**
     * Holds the latest contacts from the server, which are passed to the adapter alongside the
     * threads.
     */
    List<UserBean> contactList = new ArrayList<>();

    @Override
    public void onGetContactAllListSuccess(List<UserBean> userBeans) {
        // Stops the spinner whether the fetch began with a swipe or with onResume. The
        // isRefreshing check skips the call when no spinner is showing.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Contacts are stored before the view check, so they are kept even when there is no view
        // to update.
        contactList.clear();
        contactList.addAll(userBeans);
        // The database read needs the activity for SpUtils and a bound list to show results, so
        // without either it is skipped.
        if (getActivity() == null || mConversationListView == null) {
            return;
        }
        getConversationDataFromDB();
    }

    @Override
    public void onError(String error) {
        // A failed fetch also stops the spinner but leaves the current list and contacts
        // untouched.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (getActivity() == null) {
            return;
        }
        ToastUtils.showShort(getActivity(), "消息数据拉取失败");
    }

    //获取数据库数据
    private void getConversationDataFromDB() {
        threadList.clear();
        // The query is keyed by the mobile number from the saved user info.
        // refreshConversationList treats a null result the same as an empty one.
        threadList = SqlOperateHelper.getIThreadDataByOwner(SpUtils.getUserInfo(getActivity()).getMobile());
        refreshConversationList();
    }

    //刷新会话列表数据
    public void refreshConversationList() {
        // For example, three threads make the list visible and are passed to the adapter with
        // contactList, while zero threads or a null list hide it.
        if (threadList != null && threadList.size() > 0) {
            mConversationListView.setVisibility(View.VISIBLE);
            if (mConversationListAdapter == null) {
                mConversationListAdapter = new ConversationListAdapter(getActivity());
            }
            mConversationListAdapter.updateThreadData(threadList, contactList);
        } else {
            mConversationListView.setVisibility(View.GONE);
        }
    }
}
