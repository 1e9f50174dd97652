/*
 * Robolectric tests of entering, running and leaving a conference through KhbAgent. setUp clears
 * ConfServer, Holder and sticky events, logs in as ME and expects code 200, then registers a
 * listener that writes the outcome of entry into entered. enter() starts entry, checks that the
 * started intent targets KhbActivity, and builds the room from it. Tests then act either through
 * the room's views or through ConfServer calls that play other participants, and check Holder,
 * ConfServer's records and the views. tearDown destroys the room only when one exists, because
 * some tests never build it and others destroy it themselves and null the field.
 */
package com.fenronix.khb;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenronix.core.LocaSurfaceView;
import com.fenronix.jni.ConfServer;
import com.fenronix.khb.agent.KhbAgent;
import com.fenronix.khb.callback.EnterConfListener;
import com.fenronix.khb.callback.LoginImListener;
import com.fenronix.khb.model.ConfSrcInviter;
import com.fenronix.khb.model.ExitConfModel;
import com.fenronix.khb.type.GraphModeEnum;
import com.fenronix.khb.type.SoundStateEnum;
import com.fenronix.khb.ui.host.KhbActivity;
import com.fenronix.khb.ui.lecture.LectureVideo;
import com.fenronix.khb.utils.DensityUtil;
import com.fenronix.xview.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The room driven through KhbAgent as KhbAgentManager drives it; the engine is the in-process stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RoomTest {
    /**
     * A different conference number from RoomPanelsTest's, with the same client ids.
     */
    private static final long CONF = 97000001L, ME = 42, OTHER = 43;
    private Application app;
    private KhbAgent agent;
    private ActivityController<KhbActivity> room;
    /**
     * A one-element array lets the anonymous listener write the result. It stays null until entry
     * answers, then holds "ok" or "fail " plus the code.
     */
    private final String[] entered = {null};

    @Before
    public void setUp() {
        ConfServer.reset();
        Holder.getInstance().releaseAll();
        EventBus.getDefault().removeAllStickyEvents();
        app = RuntimeEnvironment.getApplication();
        agent = KhbAgent.getInstance(app);
        agent.setSever("127.0.0.1", 8200);
        agent.clientInfo(ME, "token", "me");
        // Same one-element trick for the login code, which stays 0 if no callback arrives.
        final int[] login = {0};
        agent.registerLoginListener(new LoginImListener() {
            public void onLoginMsg(int code, int svrErrCode, String desc) {
                login[0] = code;
            }

            public void onDisConnectMsg(String message) {
            }
        });
        agent.loginIm(app);
        idle();
        assertEquals(200, login[0]);
        agent.registerConfListener(new EnterConfListener() {
            public void onEnterSuccess() {
                entered[0] = "ok";
            }

            public void onEnterFail(int code, String msg) {
                entered[0] = "fail " + code;
            }
        });
    }

    @After
    public void tearDown() {
        if (room != null) room.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void enter() {
        agent.startEnterConf(CONF, "1234", "me");
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // Fails early if entry started some other screen.
        assertEquals(KhbActivity.class.getName(), started.getComponent().getClassName());
        // setup runs create, start and resume, then idle lets the room's posted work run.
        room = Robolectric.buildActivity(KhbActivity.class, started).setup();
        idle();
    }

    private void click(int id) {
        room.get().findViewById(id).performClick();
        idle();
    }

    /** The participants list: client names in list order. */
    private RecyclerView openUserList() {
        click(R.id.id_client_list);
        RecyclerView list = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        // Idling after the lookup lets the list bind its rows before tests read them with
        // getChildAt.
        idle();
        return list;
    }

    private static View find(View v, Class<?> type, String text) {
        // Depth-first, returning the first match. When text is given, the match is cast to
        // TextView, so type must then be TextView or a subclass; a null text matches any view of
        // the type.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void enteringOpensTheRoomAndListsItsParticipants() {
        enter();
        assertEquals("ok", entered[0]);
        Holder holder = Holder.getInstance();
        assertEquals(CONF, holder.getConf().getId());
        assertEquals(ME, holder.getSelf().getId());
        assertNotNull(holder.getConf().getConfDesc());
        assertTrue(holder.selfIsChair());
        // The title shows the conference number split into two groups of four digits.
        assertEquals("9700 0001", ((TextView) room.get().findViewById(R.id.id_title)).getText().toString());

        ConfServer.join(CONF, OTHER, "other");
        idle();
        // upright: my video, the first, takes the large slot and the other's heads the small column
        LectureVideo wall = (LectureVideo) room.get().getSupportFragmentManager().findFragmentById(R.id.video_layout);
        // Both videos start at the top; OTHER's is shifted right into the small column.
        assertEquals(0, wall.getRenderView(ME).getSuf().getTranslationY(), 0);
        assertEquals(0, wall.getRenderView(OTHER).getSuf().getTranslationY(), 0);
        assertTrue(wall.getRenderView(OTHER).getSuf().getTranslationX() > 0);
        RecyclerView list = openUserList();
        assertEquals(4, list.getChildCount()); // per client: a header and its camera
        // Headers sit at rows 0 and 2, each followed by its camera row.
        assertEquals("me", ((TextView) list.getChildAt(0).findViewById(R.id.client_name)).getText().toString());
        assertEquals("other", ((TextView) list.getChildAt(2).findViewById(R.id.client_name)).getText().toString());
    }

    @Test
    public void chairGrantsSpeakToAnotherParticipant() {
        enter();
        ConfServer.join(CONF, OTHER, "other");
        idle();
        RecyclerView list = openUserList();
        // Tapping OTHER's header row opens the chair's action sheet for that participant.
        list.getChildAt(2).performClick();
        idle();
        ListView sheet = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null);
        // A null item view is enough for the sheet's click handler.
        sheet.performItemClick(null, 1, 1); // allow speak
        idle();
        assertTrue(ConfServer.member(CONF, OTHER).micOpen);
        assertEquals(SoundStateEnum.OPENED, Holder.getInstance().getClient(OTHER).getSoundState());
        View sound = list.getChildAt(2).findViewById(R.id.sound);
        // Drawables are compared by the resource id each was created from, since two loads of the
        // same resource are separate objects.
        assertEquals(shadowOf(app.getResources().getDrawable(R.mipmap.sound_opened)).getCreatedFromResId(),
                shadowOf(sound.getBackground()).getCreatedFromResId());
    }

    /** Picks item i of the latest sheet dialog. */
    private static void pick(int i) {
        ((ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null)).performItemClick(null, i, i);
        idle();
    }

    @Test
    public void theChairStopsAnotherParticipantsShare() {
        enter();
        ConfServer.join(CONF, OTHER, "other");
        // OTHER shares a one-page document, which gives the chair a stop-share entry.
        ConfServer.shareDoc(CONF, OTHER, "doc1", "plan", new String[]{""}, false);
        idle();
        openUserList().getChildAt(2).performClick();
        idle();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, app.getString(R.string.stop_share)));
        // Item 0 is that stop-share entry.
        pick(0);
        // "0" in the description means no one is sharing.
        assertEquals("0", ConfServer.conf(CONF).desc.get("sharingClientId"));
        assertFalse(Holder.getInstance().isSharing());
    }

    @Test
    @Config(qualifiers = "land")
    public void theViewStyleSheetStoresTheModeAndLaysOutTheVideos() {
        enter();
        ConfServer.join(CONF, OTHER, "other");
        idle();
        LectureVideo wall = (LectureVideo) room.get().getSupportFragmentManager().findFragmentById(R.id.video_layout);
        SurfaceView other = wall.getRenderView(OTHER).getSuf();
        Point screen = DensityUtil.getScreenSize(room.get());
        click(R.id.iv_view_style);
        pick(0); // gallery: two side by side
        assertEquals(GraphModeEnum.TWOSCREENS, GraphModeEnum.fromInt(SPUtil.getVideoMode(app)));
        // Gallery splits the width: with a screen 800 wide, OTHER is 400 wide and starts at x =
        // 400.
        assertEquals(screen.x / 2, other.getLayoutParams().width);
        assertEquals(screen.x / 2, other.getTranslationX(), 0);
        click(R.id.iv_view_style);
        pick(1); // speaker: the other in the small column
        assertEquals(GraphModeEnum.LECTURER, GraphModeEnum.fromInt(SPUtil.getVideoMode(app)));
        // A 16:9 box a quarter of the screen height tall, using integer division: for a height of
        // 480, 480 / 4 = 120 and 120 * 16 / 9 = 213, so OTHER is 213 wide at x = screen.x - 213.
        int small = screen.y / 4 * 16 / 9;
        assertEquals(small, other.getLayoutParams().width);
        assertEquals(screen.x - small, other.getTranslationX(), 0);
        // Picking a style also closes the sheet.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void menuUnmutesAndTurnsTheCameraOff() {
        enter();
        // The local camera is capturing as soon as the room opens.
        assertTrue(LocaSurfaceView.getInstance().isCapturing());
        click(R.id.id_speak_btn);
        assertFalse(Holder.getInstance().getSelf().isMute());
        assertTrue(ConfServer.member(CONF, ME).micOpen);
        click(R.id.id_enable_camera);
        assertTrue(Holder.getInstance().getSelf().getDefaultVd().isDisable());
        assertTrue(ConfServer.member(CONF, ME).cameraDisabled);
        // Video ids are the client id followed by ":Camera", so ME's is "42:Camera".
        assertFalse(Holder.getInstance().isVdOpen(ME + ":Camera"));
        assertFalse(LocaSurfaceView.getInstance().isCapturing());
    }

    @Test
    public void leavingClosesTheRoomAndTellsTheApp() {
        final ExitConfModel[] exited = {null};
        // The lambda keeps the exit model for the assertions below.
        agent.setOnExitConfListener(model -> exited[0] = model);
        enter();
        click(R.id.id_end);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirms by clicking the view whose text is R.string.certain_.
        find(confirm.getWindow().getDecorView(), TextView.class, app.getString(R.string.certain_)).performClick();
        idle();
        assertTrue(room.get().isFinishing());
        // Leaving removes ME from the conference's members.
        assertNull(ConfServer.member(CONF, ME));
        // Destroyed here and nulled so that tearDown does not destroy the room again.
        room.pause().stop().destroy();
        room = null;
        assertEquals(CONF, exited[0].getConfId());
        // After exit, the agent holds no conference info.
        assertNull(agent.getConfInfo());
    }

    @Test
    public void anExitAskedFromOutsideClosesTheRoomAndTheNextRoomsMenuStillHides() {
        enter();
        // Exit is asked of the agent, not through the room's views.
        agent.exitConf();
        idle();
        assertTrue(room.get().isFinishing());
        // The finished room is destroyed before a new one is built into the same field.
        room.pause().stop().destroy();
        enter();
        assertEquals(View.VISIBLE, room.get().findViewById(R.id.menu_view).getVisibility());
        // Advances the clock 4 s and runs the delayed tasks that fall due, after which the new
        // room's menu must have hidden itself.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals(View.GONE, room.get().findViewById(R.id.menu_view).getVisibility());
    }

    @Test
    public void wrongPasswordIsRefused() {
        // The conference exists with password "right", so entering with "wrong" is refused with
        // 401, no room is started and no conference info is kept.
        ConfServer.createConf(CONF, "right", "chair", "subject");
        agent.startEnterConf(CONF, "wrong", "me");
        idle();
        assertEquals("fail 401", entered[0]);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(agent.getConfInfo());
    }

    @Test
    public void anInviteReachesTheAppAndItsAnswerTheInviter() {
        ConfServer.createConf(CONF, "1234", "chair", "weekly");
        final ConfSrcInviter[] got = {null};
        agent.setOnRecvConfInviteListener(inviter -> got[0] = inviter);
        // OTHER invites ME into the "weekly" conference, and the app's listener receives the
        // inviter and the conference's details.
        ConfServer.invite(OTHER, "other", CONF, true);
        idle();
        assertEquals(OTHER, got[0].getSrcUserId());
        assertEquals(CONF, got[0].getSrcConfDesc().getConfId());
        assertEquals("1234", got[0].getSrcConfDesc().getParticipantkey());
        agent.responseConfInvite(CONF, 1, OTHER);
        // The answer 1 given for OTHER is recorded by the engine.
        assertEquals(Integer.valueOf(1), ConfServer.inviteAnswer(OTHER));
    }
}
