/*
 * Robolectric tests of the room's sharing, chat, settings and "more" panels, each driven the way a
 * user would through the room's menu. Every test calls enter, which clears ConfServer, the Holder
 * singleton and sticky EventBus events, logs in as ME, enters CONF and builds KhbActivity from the
 * intent the agent started; tearDown then destroys that activity. The helpers click, clickIn, pick
 * and touch act on views and idle the main looper after each step, so posted work has run before
 * the next assertion. Each test checks both the app's state in Holder and what ConfServer recorded
 * for the conference.
 */
package com.fenronix.khb;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.DialogFragment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.fenronix.core.LocaSurfaceView;
import com.fenronix.jni.ConfServer;
import com.fenronix.khb.agent.KhbAgent;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.callback.LoginImListener;
import com.fenronix.khb.type.VideoModeEnum;
import com.fenronix.khb.ui.host.KhbActivity;
import com.fenronix.khb.ui.host.share.ShareViewPager;
import com.fenronix.khb.ui.palette2.PaletteView;
import com.fenronix.khb.ui.widget.SwitchView;
import com.fenronix.khb.utils.DensityUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Sharing, chat and the "more" panel of the room, driven from the room's menu; the engine is the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RoomPanelsTest {
    /**
     * ME is also the client id given to clientInfo, so sharing assertions compare sharingClientId
     * with String.valueOf(ME), for example "42".
     */
    static final long CONF = 97000002L, ME = 42, OTHER = 43;
    /**
     * Every test must assign this, because tearDown calls it with no null check.
     */
    private ActivityController<KhbActivity> room;

    /** Logs in as ME and enters CONF; with chairPwd, OTHER has made it (that chair password) and chairs it. */
    static ActivityController<KhbActivity> enter(String chairPwd) {
        // Clears the engine, the app's singleton and sticky events first, so no state carries over
        // from an earlier test in the same process.
        ConfServer.reset();
        Holder.getInstance().releaseAll();
        EventBus.getDefault().removeAllStickyEvents();
        Application app = RuntimeEnvironment.getApplication();
        // With a chair password, the conference exists before ME arrives and OTHER is already in
        // it; with null, ME enters a room no one has made, and RoomTest shows that ME then chairs
        // it.
        if (chairPwd != null) {
            ConfServer.createConf(CONF, "1234", chairPwd, "s");
            ConfServer.join(CONF, OTHER, "other");
        }
        KhbAgent agent = KhbAgent.getInstance(app);
        agent.setSever("127.0.0.1", 8200);
        agent.clientInfo(ME, "token", "me");
        // Both callbacks are ignored here; RoomTest checks the login code.
        agent.registerLoginListener(new LoginImListener() {
            public void onLoginMsg(int code, int svrErrCode, String desc) {
            }

            public void onDisConnectMsg(String message) {
            }
        });
        agent.loginIm(app);
        // Idling after loginIm lets login finish before entry starts, and idling after
        // startEnterConf lets the room's start intent be recorded.
        idle();
        agent.startEnterConf(CONF, "1234", "me");
        idle();
        // getNextStartedActivity pops that intent; building the activity from it passes the
        // intent's extras to KhbActivity, and setup runs create, start and resume.
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<KhbActivity> c = Robolectric.buildActivity(KhbActivity.class, started).setup();
        idle();
        return c;
    }

    @After
    public void tearDown() {
        room.pause().stop().destroy();
    }

    static void idle() {
        // Runs every task queued on the main looper, including tasks those tasks post, until the
        // queue is empty.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        room.get().findViewById(id).performClick();
        idle();
    }

    /** Clicks a view of the latest dialog, as a user can: only an enabled one. */
    static void clickIn(int id) {
        View v = dialogView().findViewById(id);
        assertTrue(v.isEnabled());
        v.performClick();
        idle();
    }

    /**
     * Depth-first, parent before children, so a switch that appears earlier in the layout gets a
     * lower index; for example, switch A followed by a group holding switch B gives [A, B].
     * Matches are appended to out, which is then returned.
     */
    static <T extends View> List<T> all(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all(((ViewGroup) v).getChildAt(i), type, out);
        }
        return out;
    }

    static <T extends View> T find(View v, Class<T> type) {
        // Returns the first match in that order; if there is none, get(0) throws
        // IndexOutOfBoundsException.
        return all(v, type, new ArrayList<T>()).get(0);
    }

    /** The window of the latest dialog still open. */
    static View dialogView() {
        // The shown list keeps every dialog shown during the test, so the scan starts at the
        // newest and skips any that have since closed.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i).getWindow().getDecorView();
        }
        throw new AssertionError("no dialog open");
    }

    /** Picks an item of the latest sheet dialog. */
    static void pick(int position) {
        ListView list = find(dialogView(), ListView.class);
        // performItemClick needs an item view, so the adapter builds a fresh one; the position
        // also serves as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private View sharePanel() {
        // The document panel lives in the platform FragmentManager, not the support one. Null
        // means nothing is shared, which is how the tests check that sharing stopped.
        android.app.Fragment f = room.get().getFragmentManager().findFragmentById(R.id.doc_container);
        return f == null ? null : f.getView();
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time 0, event time now, meta state 0; x and y are in the view's own coordinates.
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void aWhiteboardShareCarriesAStrokeAndStopsFromTheMenu() {
        room = enter(null);
        click(R.id.id_share_btn);
        pick(0); // whiteboard
        // Picking the whiteboard makes ME the sharer in the conference description.
        assertEquals(String.valueOf(ME), ConfServer.conf(CONF).desc.get("sharingClientId"));
        View panel = sharePanel();
        assertNotNull(panel);

        panel.findViewById(R.id.iv_open).performClick(); // drawing tools, pencil
        PaletteView page = find(panel, PaletteView.class);
        // A single down-move-up gesture should yield one Label holding all three points: (10,10),
        // (20,30) and (30,40).
        touch(page, MotionEvent.ACTION_DOWN, 10, 10);
        touch(page, MotionEvent.ACTION_MOVE, 20, 30);
        touch(page, MotionEvent.ACTION_UP, 30, 40);
        idle();
        // get(0) holds the labels of the whiteboard's first page.
        List<Label> labels = Holder.getInstance().getWhiteBoard().getData().get(0);
        assertEquals(1, labels.size());
        assertEquals(3, labels.get(0).getPoints().size());

        click(R.id.id_share_btn); // now "stop sharing"
        assertNull(sharePanel());
        // "0" is the description's value when no one is sharing.
        assertEquals("0", ConfServer.conf(CONF).desc.get("sharingClientId"));
    }

    @Test
    public void anotherParticipantsPageChangeMovesThePage() {
        room = enter(null);
        // OTHER joins after ME and shares a document; the three page strings give the pager three
        // pages.
        ConfServer.join(CONF, OTHER, "other");
        ConfServer.shareDoc(CONF, OTHER, "doc1", "plan", new String[]{"", "", ""}, false);
        idle();
        ShareViewPager pager = sharePanel().findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Page indexes are zero-based, so 2 is the third page and the pager's current item follows
        // it.
        ConfServer.activePage(CONF, OTHER, "doc1", 2);
        idle();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void anImageSharedAfterADocumentsSecondPageLeavesTheRoomIdle() {
        room = enter(null);
        ConfServer.join(CONF, OTHER, "other");
        // OTHER shares a two-page document and then stops, which leaves "plan" to be picked from
        // the current-file sheet.
        ConfServer.shareDoc(CONF, OTHER, "doc1", "plan", new String[]{"", ""}, false);
        ConfServer.stopShare(CONF, OTHER);
        idle();
        click(R.id.id_share_btn);
        pick(1); // current file
        pick(0); // plan
        ((ShareViewPager) sharePanel().findViewById(R.id.view_pager)).setCurrentItem(1);
        idle();
        click(R.id.id_share_btn); // stop
        click(R.id.id_share_btn);
        pick(3); // image
        Uri picked = Uri.parse("content://picker/7");
        // Any query on the picked URI returns one row whose every column reads as a file path, so
        // the room can resolve the image.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(picked, new BaseCursor() {
            public boolean moveToFirst() { return true; }
            public int getColumnIndex(String column) { return 0; }
            public String getString(int column) { return "/sdcard/photo.png"; }
            public void close() { }
        });
        // Delivers RESULT_OK with the picked URI to the activity the room started, as if the user
        // had chosen the image.
        shadowOf(room.get()).receiveResult(shadowOf(room.get()).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs at most 200 tasks one by one instead of calling idle(). Tasks that kept reposting
        // each other would make idle() never return; here they fail the next assertion.
        for (int i = 0; i < 200 && !main.isIdle(); i++) main.runOneTask();
        assertTrue(main.isIdle()); // no page loop between the image and the document
        // The image share replaces the document, leaving a single page.
        assertEquals(1, ((ShareViewPager) sharePanel().findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void aCloudDocumentIsSharedFromTheFileCabinetAndShowsItsPages() throws Exception {
        // Invalid image data now decodes to no bitmap, so a page can show a bitmap only once real
        // image bytes have been fetched.
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device: no image file, no bitmap
        // Port 0 lets the server take a free port, which getPort reports.
        StubServer files = StubServer.start(0);
        try {
            room = enter(null);
            // A two-page cloud file whose pages are served by the local StubServer.
            ConfServer.addCloudFile(CONF, "f1", "report", 2, "http://127.0.0.1:" + files.getPort() + "/cloud/f1");
            idle();
            click(R.id.id_share_btn);
            pick(2); // cloud document
            pick(0); // report
            assertEquals(String.valueOf(ME), ConfServer.conf(CONF).desc.get("sharingClientId"));
            ShareViewPager pager = sharePanel().findViewById(R.id.view_pager);
            assertEquals(2, pager.getAdapter().getCount());
            PaletteView page = find(pager, PaletteView.class);
            // The page image arrives from another thread, so the loop idles and sleeps in 10 ms
            // steps for up to 10 s until the page's visualization shows a bitmap.
            for (long end = System.currentTimeMillis() + 10000; !ShadowView.visualize(page).startsWith("Bitmap")
                    && System.currentTimeMillis() < end; Thread.sleep(10)) {
                idle();
            }
            assertTrue(ShadowView.visualize(page).startsWith("Bitmap")); // the fetched page image is drawn
        } finally {
            // Stops the server even when an assertion fails.
            files.stop();
        }
    }

    @Test
    public void theSettingsPanelShowsTheCameraAsItIsAndKeepsTheMenuInStep() {
        // Only camera 0 is registered, so the panel has no other camera to switch to.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // one camera: nothing to switch to
        room = enter(null);
        click(R.id.id_setting);
        List<SwitchView> switches = all(dialogView(), SwitchView.class, new ArrayList<SwitchView>());
        assertFalse(switches.get(0).isOpened()); // front camera
        switches.get(0).performClick(); // refused
        idle();
        assertFalse(switches.get(0).isOpened());
        // The second switch stops video: ConfServer marks ME's camera disabled, and so does the
        // self client's default video.
        switches.get(1).performClick(); // stop video
        idle();
        assertTrue(ConfServer.member(CONF, ME).cameraDisabled);
        assertTrue(Holder.getInstance().getSelf().getDefaultVd().isDisable());
        // Closes the settings dialog so the menu button can be clicked.
        ShadowDialog.getLatestDialog().cancel();
        click(R.id.id_enable_camera); // start video, in one tap
        assertFalse(ConfServer.member(CONF, ME).cameraDisabled);
        click(R.id.id_setting);
        assertFalse(switches.get(1).isOpened());

        // The first room is destroyed before a second is built. The new one is assigned to room,
        // so tearDown destroys only that one.
        room.pause().stop().destroy();
        // Camera 0 from above is still registered, so two cameras now exist.
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo()); // two cameras
        room = enter(null);
        click(R.id.id_setting);
        switches = all(dialogView(), SwitchView.class, new ArrayList<SwitchView>());
        // With two cameras the switch is accepted and the capture config turns front camera off.
        switches.get(0).performClick(); // the back camera
        idle();
        assertFalse(LocaSurfaceView.getInstance().getVideoConfig().enabeleFrontCam);
        ShadowDialog.getLatestDialog().cancel();
        click(R.id.id_switch_camera); // the front one again, in one tap
        assertTrue(LocaSurfaceView.getInstance().getVideoConfig().enabeleFrontCam);
    }

    private View openChat() {
        // The chat entry sits in the participants popup, so the popup opens first.
        click(R.id.id_client_list);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.id_chat).performClick();
        idle();
        DialogFragment chat = chatPanel();
        // Returns null when the chat fragment has not been added, which the landscape test relies
        // on.
        return chat == null ? null : chat.getView();
    }

    private DialogFragment chatPanel() {
        // Unlike the document panel, the chat is a support DialogFragment, found by its
        // "chatFragment" tag.
        return (DialogFragment) room.get().getSupportFragmentManager().findFragmentByTag("chatFragment");
    }

    @Test
    @Config(qualifiers = "land")
    public void theRoomTurnsUprightForItsChatAndBackWhenItCloses() throws Exception {
        room = enter(null);
        ConfServer.join(CONF, OTHER, "other");
        // Confirms that the manifest fixes the room in landscape before chat changes the
        // orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                room.get().getPackageManager().getActivityInfo(room.get().getComponentName(), 0).screenOrientation);
        // In landscape, opening chat first requests portrait and shows no chat yet.
        assertNull(openChat());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, room.get().getRequestedOrientation());
        // Robolectric does not rotate on a requested orientation, so the test switches the
        // qualifiers and sends a configuration change itself.
        RuntimeEnvironment.setQualifiers("port");
        room.configurationChange();
        idle();
        DialogFragment chat = chatPanel();
        find(chat.getView(), EditText.class).setText("hi");
        find(chat.getView(), Button.class).performClick();
        // Cancelling the chat dialog should make the room ask for landscape again.
        chat.getDialog().cancel();
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, room.get().getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("land");
        room.configurationChange();
        idle();
        // After turning back, every surface in the video wall must fit on screen: on each axis,
        // translation plus size can be at most the screen size.
        Point screen = DensityUtil.getScreenSize(room.get());
        List<SurfaceView> wall = all(room.get().findViewById(R.id.video_layout), SurfaceView.class, new ArrayList<SurfaceView>());
        assertFalse(wall.isEmpty());
        for (SurfaceView v : wall) {
            assertTrue(v.getTranslationX() + v.getLayoutParams().width <= screen.x);
            assertTrue(v.getTranslationY() + v.getLayoutParams().height <= screen.y);
        }
    }

    @Test
    public void roomChatSendsAndReceivesButNoBlankLine() {
        room = enter(null);
        ConfServer.join(CONF, OTHER, "other");
        View chat = openChat();
        // A message of only spaces is not sent, so the conference chat stays empty.
        find(chat, EditText.class).setText("   ");
        find(chat, Button.class).performClick();
        idle();
        assertTrue(ConfServer.conf(CONF).chat.isEmpty());
        find(chat, EditText.class).setText("hi");
        find(chat, Button.class).performClick();
        idle();
        // Entries are stored as "name: text".
        assertEquals("me: hi", ConfServer.conf(CONF).chat.get(0));
        ConfServer.chat(CONF, OTHER, "hello");
        idle();
        ListView list = find(chat, ListView.class);
        // The list holds ME's message at 0 and OTHER's reply at 1.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("other: hello", list.getAdapter().getItem(1));
    }

    @Test
    public void recordingStartedFromTheMorePanelShowsInTheMenuUntilStopped() {
        room = enter(null);
        click(R.id.id_more);
        clickIn(R.id.id_meeting_record);
        ArrayList<View> found = new ArrayList<>();
        // The start button is found by the text of R.string.start_, and the first match is
        // clicked.
        dialogView().findViewsWithText(found, room.get().getString(R.string.start_), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
        // The menu's recording bar stays visible while recording runs and is gone once recording
        // stops.
        assertEquals(View.VISIBLE, room.get().findViewById(R.id.ll_meeting_record).getVisibility());
        click(R.id.id_more);
        clickIn(R.id.iv_stop_record);
        assertEquals(View.GONE, room.get().findViewById(R.id.ll_meeting_record).getVisibility());
    }

    private void applyChair(String pwd) {
        // Needs an open more panel. The test opens it only once, so after a refused password the
        // panel must still be open for the second try.
        clickIn(R.id.apply_master_ly);
        find(dialogView(), EditText.class).setText(pwd);
        // Takes the first Button in the dialog's tree as the confirm button.
        find(dialogView(), Button.class).performClick();
        idle();
    }

    @Test
    public void applyingForChairNeedsTheChairPassword() {
        // OTHER made the room with chair password "boss" and chairs it.
        room = enter("boss");
        assertFalse(Holder.getInstance().selfIsChair());
        click(R.id.id_more);
        applyChair("guess");
        assertFalse(Holder.getInstance().selfIsChair());
        applyChair("boss");
        assertTrue(Holder.getInstance().selfIsChair());
        // The conference's chair moves to ME.
        assertEquals(ME, ConfServer.conf(CONF).chairId);
    }

    @Test
    public void theChairsViewModeReachesTheConferenceDescription() {
        room = enter(null);
        click(R.id.id_more);
        clickIn(R.id.video_mode_m_ly);
        pick(1); // follow the chair's broadcast
        // The description stores the mode as its enum name, and Holder reads it back as the enum.
        assertEquals("BROADCAST", ConfServer.conf(CONF).desc.get("videoMode"));
        assertEquals(VideoModeEnum.BROADCAST, Holder.getInstance().getConf().getConfDesc().getVideoMode());
    }

    @Test
    public void speakAndShareLocksChangeTheConferenceDescription() {
        room = enter(null);
        click(R.id.id_more);
        clickIn(R.id.id_lock_speak);
        find(dialogView(), SwitchView.class).performClick();
        idle();
        // The more panel is opened again for the second lock.
        click(R.id.id_more);
        clickIn(R.id.id_lock_share);
        find(dialogView(), SwitchView.class).performClick();
        idle();
        assertTrue(Holder.getInstance().getConf().getConfDesc().isLockSpeak());
        assertTrue(Holder.getInstance().getConf().getConfDesc().isLockShare());
        // The engine stores lockShare as the string "true".
        assertEquals("true", ConfServer.conf(CONF).desc.get("lockShare"));
    }
}
