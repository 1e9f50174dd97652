package com.ralnoren.dkl.ui.chat.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseFragment;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.presenter.ContactPresenter;
import com.ralnoren.dkl.ui.chat.bean.IThreadColumn;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.SqlOperateHelper;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.contact.GetContactAllListView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends BaseFragment implements GetContactAllListView {

    /**
     * 线程列表数据
     */
    private List<IThreadColumn> threadList = new ArrayList<>();
    /**
     * 聊天消息列表头部栏
     */
    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    /**
     * 聊天消息列表无数据提示
     */
    @BindView(R.id.show_no_data)
    TextView mShowNoData;
    /**
     * 聊天消息列表
     */
    @BindView(R.id.conversation_list_view)
    RecyclerView mConversationListView;
    /**
     * 聊天消息列表适配器
     */
    private ConversationListAdapter mConversationListAdapter;
    private Unbinder unbinder;
    /**
     * 联系人列表
     */
    List<UserBean> contactList = new ArrayList<>();
    /**
     * 获取所有联系人列表接口
     */
    private ContactPresenter mGetContactAllListPresenter;
    /**
     * getInstance hands out this one shared instance.
     */
    private static ConversationListFragment conversationListFragment;

    public ConversationListFragment() {
        // Required empty public constructor
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static ConversationListFragment getInstance() {
        if (conversationListFragment == null) {
            conversationListFragment = new ConversationListFragment();
        }
        return conversationListFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversationlist, container,false);
        // Views must be bound before setHeader and initView touch them; onDestroyView releases
        // them.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        mHeaderView.setHeader(getString(R.string.msg_list));
        mGetContactAllListPresenter = new ContactPresenter(this);
        initView();
        return view;
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mConversationListView.setLayoutManager(linearLayoutManager);
        mConversationListAdapter = new ConversationListAdapter(getActivity());
        mConversationListView.setAdapter(mConversationListAdapter);
        mConversationListAdapter.setOnConversationIsNullListener(new ConversationListAdapter.OnConversationIsNullListener() {
            @Override
            public void onConversationDataIsNull() {// 当线程列表数据为空时
                // 需切换到UI线程中执行
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mShowNoData.setVisibility(View.VISIBLE);
                        mConversationListView.setVisibility(View.GONE);
                    }
                });
            }
        });
        // Any scroll state change closes the open swipe menu with animation, unlike the quick
        // close used between rows.
        mConversationListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mConversationListAdapter.openLayout != null) {
                    mConversationListAdapter.openLayout.closeLayout();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Data reloads on every start: contacts from the server first, then threads from the
        // database.
        getConversationData();
    }

    /**
     * 获取线程列表数据
     */
    public void getConversationData() {
        // 从服务器获取联系人数据
        mGetContactAllListPresenter.getContactAllList(SpUtils.getToken(getActivity()),
                0,1024);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onGetContactAllListSuccess(List<UserBean> data) {
        // Contacts are replaced before threads are read, so rows bind against the fresh list.
        contactList.clear();
        contactList.addAll(data);
        getConversationDataFromDB();
    }

    @Override
    public void onError(String error) {
        // On failure the thread list is not reloaded and the rows stay as they were.
        ToastUtils.showShort(getActivity(),"消息数据拉取失败");
    }

    /**
     * 从本地数据库获取线程列表数据
     */
    private void getConversationDataFromDB() {
        // Clearing first also empties the list the adapter still holds by reference; the query
        // result then replaces it.
        threadList.clear();
        // 查询本地数据库中线程列表相关信息
        threadList = SqlOperateHelper.getIThreadDataByOwner(SpUtils.getUserInfo(getActivity()).getMobile());
        // 通知适配器更新数据列表
        refreshConversationList();
    }

    /**
     * 通知适配器更新数据列
     */
    public void refreshConversationList() {
        // A null or empty list shows the hint and hides the list; the adapter is updated only when
        // there is data.
        if (threadList != null && threadList.size() > 0) {
            mShowNoData.setVisibility(View.GONE);
            mConversationListView.setVisibility(View.VISIBLE);
            if (mConversationListAdapter == null) {
                mConversationListAdapter = new ConversationListAdapter(getActivity());
            }
            mConversationListAdapter.updateThreadData(threadList,contactList);
        }else {
            mShowNoData.setVisibility(View.VISIBLE);
            mConversationListView.setVisibility(View.GONE);
        }
    }
}
