/*
 * Tests joining a room by number and one-to-one video calls against the in-process ConfServer,
 * which is reset before and after each test. Setup grants camera, audio, storage and phone-state
 * permissions to the application. Teardown logs out of the conference agent and releases the
 * Holder's conference. invited creates a room, has user 10002 (Bob) invite into it, and opens the
 * receive screen that the invite starts. The call tests check the answer ConfServer records for
 * the inviter, and that a placed call's invite is withdrawn on hang-up.
 */
package com.ralnoren.dkl.ui.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.fenronix.jni.ConfServer;
import com.fenronix.khb.Holder;
import com.ralnoren.dkl.AppTest;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.bean.confid.ConfIdBean;
import com.ralnoren.dkl.ui.login.JoinConfActivity;
import com.ralnoren.dkl.ui.login.UserServerContentActivity;
import com.ralnoren.dkl.utils.KhbAgentManager;
import com.ralnoren.dkl.widget.EditView.AutoDeleteEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.RuntimeEnvironment;

public class OneToOneCallTest extends AppTest {

    @Before
    public void room() {
        ConfServer.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void leave() {
        KhbAgentManager.getInstance().logout();
        Holder.getInstance().exitConfRelease();
        ConfServer.reset();
    }

    /** An invite from another user, shown on the receive screen. */
    private VideoOneToOneReceiveActivity invited(long confId) {
        UserServerContentActivity screen = open(UserServerContentActivity.class);
        ConfServer.createConf(confId, "pw", "pw", "talk");
        ConfServer.invite(10002, "Bob", confId, true);
        // The invite reaches the app asynchronously, and the receive screen is the first activity
        // the open screen starts after it.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return open(VideoOneToOneReceiveActivity.class, startedBy(screen));
    }

    @Test
    public void joinByNumberEntersTheRoomAndKeepsTheNumber() {
        JoinConfActivity join = open(JoinConfActivity.class);
        ((EditText) join.findViewById(R.id.et_input_content)).setText("20240001");
        ((AutoDeleteEditText) join.findViewById(R.id.edit_name)).getmEdit().setText("Guest");
        click(join.findViewById(R.id.btn_join_conf));
        waitUntil(() -> Holder.getInstance().getConf() != null);
        // The join is checked on the server side: room 20240001 holds exactly one member.
        assertEquals(1, ConfServer.conf(20240001L).members.size());
        assertEquals("com.fenronix.khb.ui.host.KhbActivity", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // This test never logs in, and the joined number must be kept in the ConfIdBean table
        // under userId -1.
        assertFalse(DataSupport.where("userId = ? and confId = ?", "-1", "20240001").find(ConfIdBean.class).isEmpty());
    }

    @Test
    public void refuseAnswersTheInviterAndCloses() {
        VideoOneToOneReceiveActivity receive = invited(30001);
        assertEquals(receive.getString(R.string.invite_you_video_call, "Bob"), receive.tvHeader.getText().toString());
        click(receive.findViewById(R.id.iv_cancel));
        // ConfServer records 2 as the inviter's answer on refusal; the accept test below expects
        // 1.
        assertEquals(Integer.valueOf(2), ConfServer.inviteAnswer(10002));
        assertTrue(receive.isFinishing());
    }

    @Test
    public void acceptEntersTheInvitersRoom() {
        loginAs("13800000001");
        KhbAgentManager.getInstance().setServer("127.0.0.1", 1);
        // an entry tried before the server login is up is dropped, starts that login and blocks no later one
        KhbAgentManager.getInstance().enterConf(open(UserServerContentActivity.class), "Alice", 30002, "pw");
        waitUntil(() -> KhbAgentManager.getInstance().isLoginServer());
        VideoOneToOneReceiveActivity receive = invited(30002);
        click(receive.findViewById(R.id.iv_receive));
        waitUntil(receive::isFinishing);
        assertEquals(Integer.valueOf(1), ConfServer.inviteAnswer(10002));
        // The accept must answer the inviter and also put member 10001 in the inviter's room
        // 30002.
        assertNotNull(ConfServer.member(30002, 10001));
    }

    @Test
    public void callSendsTheInviteAndHangUpWithdrawsIt() {
        loginAs("13800000001");
        // Bob is made online on ConfServer first, so the invite has a user to reach.
        ConfServer.online(10002, "Bob");
        UserBean callee = new UserBean();
        callee.setUid("10002");
        callee.setNickname("Bob");
        KhbAgentManager.getInstance().inviteJoinConf(true, callee);
        // inviteJoinConf starts the call screen from the application, so its intent is read from
        // the application's shadow and the screen is opened with it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VideoOneToOneCallActivity call = open(VideoOneToOneCallActivity.class, intent);
        // The invite stays pending while the call screen is open; cancel must withdraw it and
        // close the screen.
        assertTrue(ConfServer.invitePending(10002));
        click(call.findViewById(R.id.iv_cancel));
        assertFalse(ConfServer.invitePending(10002));
        assertTrue(call.isFinishing());
    }
}
