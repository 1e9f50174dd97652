/*
 * Robolectric tests of the main screen's messages tab, driven through the test server's IM routes
 * and the local chat database. Before each test user A is logged in and ChatActivityTest.clearChat
 * runs, and ChatActivityTest.endChat runs after it. messagesTab grants permissions, starts
 * MainActivity, waits for the IM connection and selects the messages tab. Tests then push messages
 * or insert rows, wait for the lists to fill, tap rows, and check the started intents, the
 * notifications and the database.
 */
package com.ralnoren.dkl.ui.message;

import static com.ralnoren.dkl.ui.chat.ChatActivityTest.A;
import static com.ralnoren.dkl.ui.chat.ChatActivityTest.B;
import static com.ralnoren.dkl.ui.chat.ChatActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnoren.dkl.AppTest;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.ui.CommonWebActivity;
import com.ralnoren.dkl.ui.MainActivity;
import com.ralnoren.dkl.ui.chat.ChatActivityTest;
import com.ralnoren.dkl.ui.chat.bean.IMessageColumn;
import com.ralnoren.dkl.ui.chat.bean.IThreadColumn;
import com.ralnoren.dkl.ui.chat.common.SDKCoreHelper;
import com.ralnoren.dkl.ui.chat.view.ChatActivity;
import com.ralnoren.dkl.ui.contact.user.ContactUserListDetailsActivity;
import com.ralnoren.dkl.ui.message.activity.AdministrativeAssistantActivity;
import com.ralnoren.dkl.ui.message.activity.WelfareAssociationActivity;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.SqlOperateHelper;
import com.yuntongxun.ecsdk.ECDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import stub.server.ImRoutes;

public class MessageTabTest extends AppTest {
    @Before
    public void setUp() {
        loginAs(A);
        ChatActivityTest.clearChat();
    }

    @After
    public void tearDown() {
        ChatActivityTest.endChat();
    }

    /** The main screen (which logs into the IM service) on its messages tab. */
    private MainActivity messagesTab() {
        // Robolectric reports these permissions as granted to any check the started activities
        // make, so no runtime permission prompt can stop the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = ChatActivityTest.start(MainActivity.class, new Intent(app, MainActivity.class));
        // Polls until the IM SDK reports CONNECT_SUCCESS, so the tab is opened only after the
        // login MainActivity starts has succeeded.
        waitUntil(() -> SDKCoreHelper.getConnectState() == ECDevice.ECConnectState.CONNECT_SUCCESS);
        click(main.findViewById(R.id.rb_message));
        // Drops intents queued while the main screen started, so a later read of the next started
        // activity sees only the intent from the test's own tap.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    @Test
    public void textFromContactShowsInTabWithUnreadCountAndNotifiesAndOpensTheChat() {
        // Saved before messagesTab so the settings are already in place when the message arrives.
        SpUtils.saveMesNotify(app, true, false, false, true);
        MainActivity main = messagesTab();
        RecyclerView threads = main.findViewById(R.id.conversation_list_view);

        // Contact B sends "hi" to A under the nickname 李雷, stamped with the current time, through
        // the test server's store.
        ImRoutes.send(server.store(), B, A, "李雷", "hi", System.currentTimeMillis());
        waitUntil(() -> threads.getChildCount() == 1);
        View row = threads.getChildAt(0);
        assertEquals("李雷", text(row, R.id.tv_msg_nickname));
        assertEquals("hi", text(row, R.id.tv_msg_content));
        // One incoming unread message shows as the badge text "1".
        assertEquals("1", text(row, R.id.unread_num));
        List<Notification> notes = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Takes the first posted notification; its PendingIntent must lead to ChatActivity.
        Intent tap = shadowOf(notes.get(0).contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), tap.getComponent().getClassName());

        click(row.findViewById(R.id.rl_msg_layout));
        // Starts the chat with the intent the row tap queued, so ChatActivity runs through its
        // lifecycle with the real extras.
        ChatActivity chat = ChatActivityTest.start(ChatActivity.class, startedBy(main));
        RecyclerView messages = chat.findViewById(R.id.msg_list_view);
        waitUntil(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals("hi", text(messages.getChildAt(0), R.id.other_content));
        // Opening the chat resets the stored unread count of thread (A, B) to zero.
        assertEquals(0, SqlOperateHelper.getIThreadColumnByThreadId(A, B).getUnreadCount());
    }

    @Test
    public void deletingAThreadRemovesItAndItsMessages() {
        // The contact number serves as both thread id and contact id, and the message runs from it
        // to A, so the seeded thread and message belong together.
        String c = "13800000003";
        IThreadColumn thread = new IThreadColumn();
        thread.setOwnerId(A);
        thread.setThreadId(c);
        thread.setContactid(c);
        thread.setContent("bye");
        SqlOperateHelper.insertThreadData(thread);
        IMessageColumn msg = new IMessageColumn();
        msg.setSender(c);
        msg.setReceiver(A);
        msg.setMsgContent("bye");
        SqlOperateHelper.insertMessageData(msg);
        // The thread is inserted before the tab opens, so the list can only show it by loading it
        // from the database.
        MainActivity main = messagesTab();
        RecyclerView threads = main.findViewById(R.id.conversation_list_view);
        waitUntil(() -> threads.getChildCount() == 1);

        click(threads.getChildAt(0).findViewById(R.id.focus_item_delete));
        // Runs main-looper tasks posted with delays up to one second, so deferred work from the
        // delete has finished before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(SqlOperateHelper.getIThreadDataByOwner(A).isEmpty());
        assertTrue(SqlOperateHelper.getIMessageDataBySenderAndReceiver(A, c).isEmpty());
        // With no thread left, the list view itself is hidden.
        assertEquals(View.GONE, threads.getVisibility());
    }

    @Test
    public void assistantsListOpensAContact() {
        MainActivity main = messagesTab();
        click(main.findViewById(R.id.ll_administrative_assistant));
        AdministrativeAssistantActivity assistants = ChatActivityTest.start(AdministrativeAssistantActivity.class, startedBy(main));
        RecyclerView list = assistants.findViewById(R.id.recycle_list);
        waitUntil(() -> list.getChildCount() == 1);

        click(list.getChildAt(0));
        Intent intent = startedBy(assistants);
        assertEquals(ContactUserListDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The contact row passes its UserBean and the "company" flag to the details screen.
        assertEquals("13800000004", ((UserBean) intent.getSerializableExtra("userBean")).getMobile());
        assertEquals("company", intent.getStringExtra("flag"));
    }

    @Test
    public void welfareAssociationOpensAShopPage() {
        MainActivity main = messagesTab();
        click(main.findViewById(R.id.ll_welfare_association));
        WelfareAssociationActivity welfare = ChatActivityTest.start(WelfareAssociationActivity.class, startedBy(main));
        RecyclerView list = welfare.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 1);

        click(list.getChildAt(0));
        Intent intent = startedBy(welfare);
        assertEquals(CommonWebActivity.class.getName(), intent.getComponent().getClassName());
        // The shop page URL ends with the sid of the single welfare item the test server returns.
        assertTrue(intent.getStringExtra("url").endsWith("?sid=S2001"));
    }
}
