/*
 * Shows the current user's conversation threads from the local database, or a no-data text when
 * there are none. Each onStart asks the contact presenter for the full contact list. On success
 * the contacts are copied into contactList, the user's threads are read from the database, and
 * both go to the adapter together. On failure a toast is shown and the database is not read. The
 * adapter can also report that it has no conversations left, and scrolling closes any layout it
 * has open.
 */
package com.ralnoren.dkl.ui.chat.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.presenter.ContactPresenter;
import com.ralnoren.dkl.ui.chat.bean.IThreadColumn;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.SqlOperateHelper;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.contact.GetContactAllListView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class ConversationListActivity extends BaseActivity implements GetContactAllListView {
    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.conversation_list_view)
    RecyclerView mConversationListView;
    @BindView(R.id.show_no_data)
    TextView mShowNoData;
    @BindView(R.id.activity_conversation_list)
    LinearLayout mActivityConversationList;
    private ContactPresenter mGetContactAllListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        ButterKnife.bind(this);
        mGetContactAllListPresenter = new ContactPresenter(this);
        initHeaderView();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getConversationData();
    }

    /**
     * The same contact request ChatActivity makes; the result arrives through
     * onGetContactAllListSuccess or onError.
     */
    public void getConversationData() {
        mGetContactAllListPresenter.getContactAllList(SpUtils.getToken(mContext), 0, 1024);
    }

    /**
     * Replaced by each database read, which supplies a new list rather than refilling this one.
     */
    private List<IThreadColumn> threadList = new ArrayList<>();

    private void getConversationDataFromDB() {
        threadList.clear();
        UserInfoBean userInfo = SpUtils.getUserInfo(this);
        // Only threads owned by the current user's mobile are loaded.
        threadList = SqlOperateHelper.getIThreadDataByOwner(userInfo.getMobile());
        refreshConversationList();
    }

    public void refreshConversationList() {
        // A null or empty result shows the no-data text and hides the list.
        if (threadList != null && threadList.size() > 0) {
            mShowNoData.setVisibility(View.GONE);
            mConversationListView.setVisibility(View.VISIBLE);
            // A new adapter is created only if none exists, but that new adapter is not attached
            // to the list here.
            if (mConversationListAdapter == null) {
                mConversationListAdapter = new ConversationListAdapter(this);
            }
            // Threads and contacts are passed together, so the adapter can match each thread
            // against the contacts.
            mConversationListAdapter.updateThreadData(threadList,contactList);
        } else {
            mShowNoData.setVisibility(View.VISIBLE);
            mConversationListView.setVisibility(View.GONE);
        }
    }

    private ConversationListAdapter mConversationListAdapter;

    private void initHeaderView() {
        mHeaderView.setHeader(getString(R.string.msg_list))
                .setRightText("").setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        ConversationListActivity.this.finish();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mConversationListView.setLayoutManager(manager);
        mConversationListAdapter = new ConversationListAdapter(this);
        mConversationListView.setAdapter(mConversationListAdapter);
        mConversationListAdapter.setOnConversationIsNullListener(new ConversationListAdapter.OnConversationIsNullListener() {
            @Override
            public void onConversationDataIsNull() {
                // Switches to the UI thread before changing visibility, so the adapter may call
                // this from any thread.
                ConversationListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mShowNoData.setVisibility(View.VISIBLE);
                        mConversationListView.setVisibility(View.GONE);
                    }
                });
            }
        });
        mConversationListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change in scroll state closes the row the adapter has open, if one is.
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

    List<UserBean> contactList=new ArrayList<>();
    @Override
    public void onGetContactAllListSuccess(List<UserBean> list) {
        // Clearing and refilling keeps the same list object the adapter was last given, rather
        // than replacing it.
        contactList.clear();
        contactList.addAll(list);
        getConversationDataFromDB();
    }

    @Override
    public void onError(String s) {
        // On failure only a toast is shown; the threads are not reloaded, so the screen keeps its
        // earlier content.
        ToastUtils.showShort(this, "消息数据拉取失败");
    }

}
