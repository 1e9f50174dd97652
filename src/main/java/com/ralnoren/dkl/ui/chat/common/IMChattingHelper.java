/*
 * Receives text messages from the chat SDK, both live and offline, and stores each one as a
 * message row plus a conversation thread row for the contact, then raises a notification and
 * refreshes the visible conversation list. Sending works the other way: sendTextmessage builds a
 * text message from the stored user profile, and once the SDK reports success,
 * handleSendTextMessage writes the same two kinds of rows. A single lazily created instance is
 * registered with the SDK as its receive listener by SDKCoreHelper.onInitialized, so every receive
 * callback runs on that shared instance. Threads are keyed by the current user's mobile number and
 * the contact id, and unread counts depend on which contact SpUtils records as currently open.
 */
package com.ralnoren.dkl.ui.chat.common;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.ralnoren.dkl.base.KHBApplication;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.ui.MainActivity;
import com.ralnoren.dkl.ui.chat.bean.GotoChatIntentBean;
import com.ralnoren.dkl.ui.chat.bean.IMessageColumn;
import com.ralnoren.dkl.ui.chat.bean.IThreadColumn;
import com.ralnoren.dkl.ui.chat.view.ConversationListActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.SqlOperateHelper;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.OnChatReceiveListener;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * func:是即时消息会话模块助手类
 */

public class IMChattingHelper implements OnChatReceiveListener {
    private static final String TAG = "IMChattingHelper";

    /**
     * Single shared instance, built on the first getInstance call; its constructor fetches the
     * chat manager at that moment.
     */
    private static IMChattingHelper sInstance;
    /**
     * Fetched from SDKCoreHelper when the instance is built, or again through initManager; sending
     * does not use this field and asks ECDevice for the manager directly.
     */
    private ECChatManager mChatManager;
    private int mHistoryMsgCount = 0;

    public static IMChattingHelper getInstance() {
        if (sInstance == null) {
            sInstance = new IMChattingHelper();
        }
        return sInstance;
    }

    private IMChattingHelper() {
        initManager();

    }

    /**
     * 初始化聊天管理器
     */
    public void initManager() {
        // The constructor runs only once, so calling this again is the way to pick up a chat
        // manager the SDK creates later.
        mChatManager = SDKCoreHelper.getECChatManager();
    }


    /**
     * 接收新消息
     *
     * @param msg
     */
    @Override
    public void OnReceivedMessage(ECMessage msg) {
        if (msg == null) {
            return;
        }
        ECMessage.Type type = msg.getType();
        // 目前只处理文本消息
        if (type == ECMessage.Type.TXT) {
            handleReceiveTextMsg(msg);
        }
    }

    /**
     * 离线消息数量上报
     *
     * @param count Sum of offline messages
     */
    @Override
    public void onOfflineMessageCount(int count) {
        this.mHistoryMsgCount = count;
    }

    /**
     * 获取离线消息 onOfflineMessageCount 方法提示获取离线消息时，调用该方法
     *
     * @return 0：SDK开始拉取离线消息；  -1：不拉取离线消息<p/>
     */
    @Override
    public int onGetOfflineMessage() {
        return -1;
    }

    /**
     * 接收离线消息
     *
     * @param arg0
     */
    @Override
    public void onReceiveOfflineMessage(List<ECMessage> arg0) {
        // Each text message in the batch takes the same path as a live message, so each one stores
        // a row, can raise the unread count and can post its own notification.
        for (ECMessage msg : arg0) {
            // 目前只处理文本消息
            if (msg.getType() == ECMessage.Type.TXT) {
                handleReceiveTextMsg(msg);
            }
        }
    }

    /**
     * The remaining listener callbacks are required by OnChatReceiveListener but take no action
     * here.
     */
    @Override
    public void onReceiveOfflineMessageCompletion() {

    }

    @Override
    public void onServicePersonVersion(int arg0) {

    }

    @Override
    public void onReceiveDeskMessage(ECMessage arg0) {

    }

    @Override
    public void onSoftVersion(String arg0, int arg1) {

    }

    @Override
    public void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage arg0) {

    }

    @Override
    public void onReceiveMessageNotify(ECMessageNotify arg0) {

    }

    /**
     * 文本消息发送
     *
     * @param contactBean 接收者信息
     * @param text        内容
     * @return id
     */
    public static long sendTextmessage(final GotoChatIntentBean contactBean, String text) {
        // Exceptions thrown while building or queuing the message are caught and logged, so the
        // caller gets -1 instead of a crash; local rows are written later, and only from the send
        // callback.
        try {
            ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);// 创建文本消息
            // The contact id is used as both the recipient and the session id, which lets
            // handleSendTextMessage look up the thread by session id and parse that same id as the
            // conversation id.
            msg.setTo(contactBean.getContact_id());// 设置消息接收者,文本消息
            msg.setNickName(SpUtils.getUserInfo(KHBApplication.getApp().getApplicationContext()).getNickname());
            // The sender is identified by the user's mobile number, the same key used as the
            // thread owner in the local tables.
            String userName = SpUtils.getUserInfo(KHBApplication.getApp().getApplicationContext()).getMobile();
            msg.setSessionId(contactBean.getContact_id());
            msg.setFrom(userName);
            ECTextMessageBody msgBody = new ECTextMessageBody(text.toString());
            msg.setBody(msgBody);
            msg.setMsgTime(System.currentTimeMillis());
            // If the SDK has no chat manager, the message is not sent and nothing is stored.
            ECChatManager manager = ECDevice.getECChatManager();
            if (manager == null) {
                return -1;
            }
            manager.sendMessage(msg, new ECChatManager.OnSendMessageListener() {
                @Override
                public void onSendMessageComplete(ECError error, final ECMessage message) {
                    // Only a non-null message whose send succeeded is stored locally.
                    if (message == null) {
                        return;
                    }
                    // A null error counts as success; only an error with a code other than 200
                    // stops the local save.
                    if (error != null && 200 != error.errorCode) {
                        return;
                    }
                    if (message != null) {
                        handleSendTextMessage(message, contactBean);
                    }
                }

                @Override
                public void onProgress(String msgId, int totalByte, int progressByte) {
                }
            });
        } catch (Exception e) {
            Log.e("ECSDK_Demo", "send message fail , e=" + e.getMessage());
        }
        return -1;
    }

    /**
     * 发送消息成功更新本地消息状态
     *
     * @param msg
     */
    private static void handleSendTextMessage(ECMessage msg, GotoChatIntentBean contactBean) {

        UserInfoBean userBean = SpUtils.getUserInfo(KHBApplication.getApp().getApplicationContext());

        // The thread lookup happens before the message insert. A missing thread is created with
        // the contact name and face from contactBean, while an existing thread only gets its time
        // and preview text updated, and its unread count is left as it was.
        IThreadColumn threadColumn = SqlOperateHelper.getIThreadColumnByThreadId(userBean.getMobile(), msg.getSessionId());
        IMessageColumn msgColumn = new IMessageColumn();
        long conversationId;
        try {
            // The session id holds the contact id, so a numeric id such as "1380000" becomes the
            // conversation id; a non-numeric id falls back to -100, so every such conversation
            // shares that value.
            conversationId = Long.parseLong(msg.getSessionId());
        } catch (Exception e) {
            conversationId = -100;
        }
        msgColumn.setConversationId(conversationId);
        msgColumn.setContactFace(contactBean.getContact_face());
        msgColumn.setCreatedTime(msg.getMsgTime() + "");
        // The cast expects a text body; a message with any other body type would throw
        // ClassCastException here.
        ECTextMessageBody messageBody = (ECTextMessageBody) msg.getBody();

        msgColumn.setMsgContent(messageBody.getMessage().toString());
        msgColumn.setReceiver(msg.getTo());
        msgColumn.setSender(userBean.getMobile());
        msgColumn.setSendName(userBean.getNickname());
        msgColumn.setReceiverName(contactBean.getContact_name());
        SqlOperateHelper.insertMessageData(msgColumn);
        if (threadColumn == null) {
            threadColumn = new IThreadColumn();
            threadColumn.setOwnerId(userBean.getMobile());
            threadColumn.setThreadId(msg.getSessionId());
            threadColumn.setContactid(msg.getTo());
            threadColumn.setContent(messageBody.getMessage().toString());
            threadColumn.setDateTime(msg.getMsgTime() + "");
            threadColumn.setContactName(contactBean.getContact_name());
            threadColumn.setContactFace(contactBean.getContact_face());
            SqlOperateHelper.insertThreadData(threadColumn);
        } else {
            threadColumn.setDateTime(msg.getMsgTime() + "");
            threadColumn.setContent(messageBody.getMessage().toString());
            SqlOperateHelper.updatIThreadData(threadColumn);
        }
    }


    /**
     * 处理接收的文字消息
     *
     * @param msg
     */
    private void handleReceiveTextMsg(ECMessage msg) {


        UserInfoBean userBean = SpUtils.getUserInfo(KHBApplication.getApp().getApplicationContext());
        // 保存接收的消息
        IMessageColumn msgColumn = new IMessageColumn();

        long conversationId;
        try {
            // For received messages, the sender id (getForm) is the conversation key, whereas
            // sending uses the session id; a non-numeric sender id maps to -100.
            conversationId = Long.parseLong(msg.getForm());
        } catch (Exception e) {
            conversationId = -100;
        }
        msgColumn.setConversationId(conversationId);
        // No avatar is available for an incoming sender, so the face fields stay empty in both the
        // message and a newly created thread.
        msgColumn.setContactFace("");
        msgColumn.setCreatedTime(msg.getMsgTime() + "");
        ECTextMessageBody messageBody = (ECTextMessageBody) msg.getBody();

        // Only the stored message content is trimmed; the thread preview below keeps the untrimmed
        // text.
        msgColumn.setMsgContent(messageBody.getMessage().toString().trim());
        msgColumn.setReceiver(msg.getTo());
        msgColumn.setSender(msg.getForm());
        msgColumn.setSendName(msg.getNickName());
        msgColumn.setReceiverName(userBean.getNickname());
        SqlOperateHelper.insertMessageData(msgColumn);

        // The saved row is posted on the default EventBus, so any subscriber can show it without
        // reading the database.
        EventBus.getDefault().post(msgColumn);
        // Threads for incoming messages are looked up by sender id, so they match threads created
        // on send, where the session id equals the contact id.
        IThreadColumn threadColumn = SqlOperateHelper.getIThreadColumnByThreadId(userBean.getMobile(), msg.getForm());
        if (threadColumn == null) {
            threadColumn = new IThreadColumn();
            threadColumn.setOwnerId(userBean.getMobile());
            threadColumn.setThreadId(msg.getForm());
            threadColumn.setContactid(msg.getForm());
            threadColumn.setContent(messageBody.getMessage().toString());
            threadColumn.setDateTime(msg.getMsgTime() + "");
            threadColumn.setContactName(msg.getNickName());
            threadColumn.setContactFace("");
            // A new thread starts with an unread count of 1, unless the sender is the contact
            // currently open, in which case it starts at 0.
            threadColumn.setUnreadCount(checkNeedNotification(msg.getForm()) ? 1 : 0);
            SqlOperateHelper.insertThreadData(threadColumn);
        } else {
            String currentID = SpUtils.getCurrentContactID(
                    KHBApplication.getApp().getApplicationContext());
            // An existing thread gains one unread only when the sender differs from the open
            // contact; for example, a count of 3 becomes 4 while another chat is open and stays at
            // 3 while this sender's chat is open.
            if (!TextUtils.equals(msg.getForm(), currentID)) {
                threadColumn.setUnreadCount(threadColumn.getUnreadCount() + 1);
            }
            threadColumn.setDateTime(msg.getMsgTime() + "");
            threadColumn.setContent(messageBody.getMessage().toString());
            SqlOperateHelper.updatIThreadData(threadColumn);
        }
        // The notification is sent after the database write and uses the same current-contact
        // check as the unread count.
        showNotification(msg);

        //更新聊天列表对话最新的展示数据
        AppCompatActivity activity = AppManager.getAppManager().currentActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof ConversationListActivity) {
            ((ConversationListActivity) activity).getConversationData();
        }
        // The two activity checks are independent; on MainActivity, any page_index other than 2
        // leaves the list as it is.
        if (activity instanceof MainActivity) {
            MainActivity threadConversationActivity = (MainActivity) activity;
            // 当前停留在会话列表页
            if (threadConversationActivity.page_index == 2) {
                ((MainActivity) activity).refreshConversationListData();
            }

        }

    }

    /**
     * Returns true when id differs from the contact stored as currently open; TextUtils.equals
     * treats two nulls as equal, so a null id with no open contact gives false.
     */
    public static boolean checkNeedNotification(String id) {
        return !TextUtils.equals(id, SpUtils.getCurrentContactID(KHBApplication.getApp().getApplicationContext()));
    }

    private static void showNotification(ECMessage msg) {
        if (checkNeedNotification(msg.getForm())) {
            String content = "";
            if (msg.getType() == ECMessage.Type.TXT) {
                ECTextMessageBody msgBody = (ECTextMessageBody) msg.getBody();
                content = msgBody.getMessage();
            }
            // The content stays empty for non-text types, although the only caller passes text
            // messages; the session id and the type ordinal are passed straight to
            // ECNotificationManager.
            ECNotificationManager.getInstance().sendNotification(KHBApplication.getApp().getApplicationContext(), content, msg.getNickName(), msg.getSessionId(), msg.getType().ordinal());
        }
    }


}
