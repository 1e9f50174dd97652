/*
 * Shows a one-to-one chat with the contact passed in the launching intent and lets the user send
 * text messages to it. onCreate reads that contact, registers with EventBus and sets up the
 * header, list and keyboard listener. Each onStart asks the contact presenter for the full contact
 * list, and its success callback updates the contact's face and then loads stored messages from
 * the local database into the adapter. Incoming messages from the EventBus subscriber and messages
 * the user sends both go through the same append-and-scroll step. While visible, the contact id is
 * saved as the current contact in SpUtils and that thread's unread count is reset; onStop clears
 * the id to an empty string.
 */
package com.ralnoren.dkl.ui.chat.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronix.khb.ui.chat.SoftKeyBoardListener;
import com.fenronix.khb.ui.widget.MaterialEdit;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.presenter.ContactPresenter;
import com.ralnoren.dkl.ui.chat.bean.GotoChatIntentBean;
import com.ralnoren.dkl.ui.chat.bean.IMessageColumn;
import com.ralnoren.dkl.ui.chat.bean.IThreadColumn;
import com.ralnoren.dkl.ui.chat.common.IMChattingHelper;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.SqlOperateHelper;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.contact.GetContactAllListView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends BaseActivity implements GetContactAllListView {
    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.msg_list_view)
    RecyclerView mMsgListView;
    @BindView(R.id.msg_input_view)
    MaterialEdit mMsgInputView;
    @BindView(R.id.send)
    TextView mSend;
    @BindView(R.id.msg_layout)
    LinearLayout mMsgLayout;
    @BindView(R.id.activity_chat)
    LinearLayout mActivityChat;
    private ContactPresenter mGetContactAllListPresenter;
    /**
     * Tracks whether the soft keyboard is up; the keyboard listener sets it, and a tap on a
     * message row reads it so the keyboard is hidden only when it is shown.
     */
    private boolean keyBoradShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Registered here and unregistered only in onDestroy, so ReceiveMsg gets events for the
        // activity's whole lifetime, including while it is stopped.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mGetContactAllListPresenter = new ContactPresenter(this);
        getIntentData();
        // getIntentData has already called finish when the intent carried no contact; returning
        // here skips the setup that would dereference the missing contact.
        if (mContactBean == null) {
            return;
        }
        initHeaderView();
        initView();
        initListener();
    }

    private void initListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                keyBoradShow = true;
                // Keeps the newest message in view once the keyboard shrinks the list.
                mMsgListView.scrollToPosition(mChatDetailAdapter.getItemCount() - 1);
            }

            @Override
            public void keyBoardHide(int height) {
                keyBoradShow = false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because the contacts are fetched again on every start, onGetContactAllListSuccess, and
        // with it the reload of messages from the database, runs each time the screen comes back
        // to the foreground.
        getConversationData();
        // The id stays saved while the screen is visible and is replaced with an empty string in
        // onStop.
        SpUtils.saveCurrentContactID(this, mContactBean.getContact_id());
        // The thread is looked up by the current user's mobile and the contact id. Setting its
        // unread count to 0 marks the conversation as read on every start. If no thread is stored,
        // nothing is written.
        IThreadColumn iThreadColumn = SqlOperateHelper.getIThreadColumnByThreadId(SpUtils.getUserInfo(this).getMobile(), mContactBean.getContact_id());
        if (iThreadColumn != null) {
            iThreadColumn.setUnreadCount(0);
            SqlOperateHelper.updatIThreadData(iThreadColumn);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        SpUtils.saveCurrentContactID(this, "");
    }

    private void getConversationData() {
        // The result comes back through onGetContactAllListSuccess or onError, and stored messages
        // are loaded only on success.
        mGetContactAllListPresenter.getContactAllList(SpUtils.getToken(mContext), 0, 1024);
    }

    @Override
    public void onGetContactAllListSuccess(List<UserBean> list) {
        // The face is replaced only when some user in the list matches; the messages load either
        // way.
        UserBean userBean = isContainThisUser(list, mContactBean.getContact_id());
        if (userBean != null) {
            mContactBean.setContact_face(userBean.getFace());
        }
        initMessageData();
    }

    /**
     * Compares contact_id with each user's mobile, not with an id field, and returns the first
     * match, or null after scanning the whole list.
     */
    private UserBean isContainThisUser(List<UserBean> list, String contact_id) {
        for (int i = 0; i < list.size(); i++) {
            UserBean userBean = list.get(i);
            if (TextUtils.equals(contact_id, userBean.getMobile())) {
                return userBean;
            }
        }
        return null;
    }

    /**
     * On failure nothing is reloaded, so the message list keeps whatever it showed before.
     */
    @Override
    public void onError(String msg) {

    }

    /**
     * Holds the shown messages. initMessageData replaces the whole list, and udpateMsgListLayout
     * appends to it. The adapter is given this same list object, not a copy.
     */
    private List<IMessageColumn> msgList = new ArrayList<>();
    private ChatDetailAdapter mChatDetailAdapter;

    /**
     * Runs on the main thread because it changes the adapter. Only messages whose sender is this
     * contact, or the current user writing to this contact, are shown; all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReceiveMsg(IMessageColumn e) {
        if (TextUtils.equals(mContactBean.getContact_id(), e.getSender()) || (TextUtils.equals(SpUtils.getUserInfo(this).getMobile(), e.getSender()) && TextUtils.equals(mContactBean.getContact_id(), e.getReceiver()))) {
            udpateMsgListLayout(e);
        }
    }

    private void initMessageData() {
        UserInfoBean userInfo = SpUtils.getUserInfo(this);
        msgList.clear();
        // The database result replaces the list, so a message appended earlier stays only if it
        // was stored. When the result is null or empty, the adapter is not updated and keeps its
        // previous content.
        msgList = SqlOperateHelper.getIMessageDataBySenderAndReceiver(userInfo.getMobile(), mContactBean.getContact_id());
        if (msgList != null && msgList.size() > 0) {
            mMsgListView.setVisibility(View.VISIBLE);
            if (mChatDetailAdapter == null) {
                mChatDetailAdapter = new ChatDetailAdapter(this, mContactBean);
            }
            mChatDetailAdapter.updateMsgList(msgList);
            mMsgListView.scrollToPosition(mChatDetailAdapter.getItemCount() - 1);
        }
    }

    private void udpateMsgListLayout(IMessageColumn e) {
        // Appends to the list object the adapter already holds, rebinds every row and scrolls to
        // the new last row.
        msgList.add(e);
        mChatDetailAdapter.updateMsgList(msgList);
        mMsgListView.scrollToPosition(mChatDetailAdapter.getItemCount() - 1);
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mMsgListView.setLayoutManager(manager);

        // Created before any data arrives, so getItemCount is 0 until updateMsgList supplies a
        // list.
        mChatDetailAdapter = new ChatDetailAdapter(this, mContactBean);
        mChatDetailAdapter.setOnMsgLayoutClickListener(new ChatDetailAdapter.OnMsgLayoutClickListener() {
            @Override
            public void onMsgLayoutClick() {
                // A tap on a message row closes the keyboard only when the listener last reported
                // it shown.
                if (keyBoradShow) {
                    closeKeybord(mMsgInputView, ChatActivity.this);
                }
            }
        });
        mMsgListView.setAdapter(mChatDetailAdapter);
    }

    /**
     * 关闭键盘事件
     *
     * @param mEditText mEditText
     * @param mContext  mContext
     */
    public void closeKeybord(EditText mEditText, Context mContext) {
        // Hides the keyboard through the edit view's window token, with no extra flags.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private GotoChatIntentBean mContactBean;
    private Object mIntentData;

    private void getIntentData() {
        Intent intent = getIntent();
        // The contact must arrive as a Serializable extra under the key "contact".
        mContactBean = (GotoChatIntentBean) intent.getSerializableExtra("contact");
        if (mContactBean == null) {
            ToastUtils.showShort(this, "数据传递失败");
            finish();
            return;
        }
    }

    private void initHeaderView() {
        mHeaderView.setHeader(mContactBean.getContact_name())
                .setRightText("").setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        ChatActivity.this.finish();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
    }

    @OnClick(R.id.send)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send:
                // The text is trimmed, so input made only of spaces counts as empty and just shows
                // a toast.
                String msgContent = mMsgInputView.getText().toString().trim();
                if (TextUtils.isEmpty(msgContent)) {
                    ToastUtils.showShort(this, getString(R.string.content_not_null));
                } else {
                    mMsgInputView.setText("");
                    IMessageColumn mMessageColumn = new IMessageColumn();
                    // A numeric contact id such as "12345" becomes conversation id 12345. If
                    // parsing fails, for example with "abc", the id stays -100.
                    long threadID = -100l;
                    try {
                        threadID = Long.parseLong(mContactBean.getContact_id());
                    } catch (Exception e) {
                    }
                    mMessageColumn.setConversationId(threadID);
                    mMessageColumn.setContactFace(mContactBean.getContact_face());
                    // Stored as milliseconds in string form; the adapter parses it back to format
                    // the time label and to measure gaps between messages.
                    mMessageColumn.setCreatedTime(System.currentTimeMillis() + "");
                    mMessageColumn.setMsgContent(msgContent);
                    mMessageColumn.setReceiver(mContactBean.getContact_id());
                    UserInfoBean userInfo = SpUtils.getUserInfo(this);
                    mMessageColumn.setSender(userInfo.getMobile());
                    mMessageColumn.setSendName(userInfo.getNickname());
                    mMessageColumn.setReceiverName(mContactBean.getContact_name());
                    // The message is shown in the list before it is handed over for sending, so
                    // the UI does not wait for delivery.
                    udpateMsgListLayout(mMessageColumn);
                    IMChattingHelper.sendTextmessage(mContactBean, msgContent);
                }
                break;
        }
    }


    /**
     * Below API 23 this returns true without checking. From API 23 on, it returns true only when
     * fine location permission is granted.
     */
    private boolean hasLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int ret = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (ret != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
