/*
 * Tests the chat screen with the stub server's messaging routes. Each test logs in as A and clears
 * the stored messages and threads. endChat logs out of the messaging SDK and tears down every
 * screen opened through start. A message that B sends must appear in the open chat without being
 * counted as unread. A sent message must show at once, be stored after the service confirms it,
 * and be queued on the server for B.
 */
package com.ralnoren.dkl.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnoren.dkl.AppTest;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.greendao.gen.DaoSession;
import com.ralnoren.dkl.ui.chat.bean.GotoChatIntentBean;
import com.ralnoren.dkl.ui.chat.common.SDKCoreHelper;
import com.ralnoren.dkl.ui.chat.view.ChatActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.GreenDaoManager;
import com.ralnoren.dkl.utils.SqlOperateHelper;
import com.yuntongxun.ecsdk.ECDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.server.ImRoutes;

public class ChatActivityTest extends AppTest {
    public static final String A = "13800000001", B = "13800000002";
    /**
     * Controllers of the screens opened through start, in opening order. The list is static, so it
     * lasts across tests until endChat clears it.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @Before
    public void setUp() {
        loginAs(A);
        clearChat();
    }

    @After
    public void tearDown() {
        endChat();
    }

    public static void clearChat() {
        DaoSession session = GreenDaoManager.getInstance().getNewSession();
        session.getIMessageColumnDao().deleteAll();
        session.getIThreadColumnDao().deleteAll();
    }

    /** Starts a screen whose lifecycle endChat ends (EventBus subscribers, tab fragments). */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    public static void endChat() {
        SDKCoreHelper.logout();
        // Destroys the screens in reverse order, newest first, as a back stack unwinds.
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).pause().stop().destroy();
        }
        OPENED.clear();
        AppManager.getAppManager().finishAllActivity();
        // Runs the main looper's pending tasks, so work posted by the teardown finishes inside
        // this test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textsAreReceivedWhileOpenAndSentOnceTheServiceConfirms() {
        SDKCoreHelper.init(app);
        // The chat opens only after the SDK reports a connection, so the message the server sends
        // next can be delivered.
        waitUntil(() -> SDKCoreHelper.getConnectState() == ECDevice.ECConnectState.CONNECT_SUCCESS);
        GotoChatIntentBean contact = new GotoChatIntentBean();
        contact.setContact_id(B);
        contact.setContact_name("李雷");
        contact.setThread_id(B);
        ChatActivity chat = start(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("contact", contact));
        RecyclerView list = chat.findViewById(R.id.msg_list_view);

        ImRoutes.send(server.store(), B, A, "李雷", "hi", System.currentTimeMillis());
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("hi", text(list.getChildAt(0), R.id.other_content));
        // The thread is open while the message arrives, so its unread count stays 0.
        assertEquals(0, SqlOperateHelper.getIThreadColumnByThreadId(A, B).getUnreadCount());

        ((EditText) chat.findViewById(R.id.msg_input_view)).setText(" hello ");
        click(chat.findViewById(R.id.send));
        // The row shows the trimmed text right after the tap; the two stored messages are awaited
        // separately below.
        assertEquals("hello", text(list.getChildAt(1), R.id.my_content));
        waitUntil(() -> SqlOperateHelper.getIMessageDataBySenderAndReceiver(A, B).size() == 2);
        assertEquals("hello", SqlOperateHelper.getIMessageDataBySenderAndReceiver(A, B).get(1).getMsgContent());
        assertEquals("hello", SqlOperateHelper.getIThreadColumnByThreadId(A, B).getContent());
        // im_pending holds what the server queued for B: exactly one entry, sent by A, with the
        // trimmed text.
        List<Map<String, Object>> relayed = server.store().findAll("im_pending", "to", B);
        assertEquals(1, relayed.size());
        assertEquals(A, relayed.get(0).get("from"));
        assertEquals("hello", relayed.get(0).get("body"));
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
