/*
 * Robolectric tests of the meeting room's multilingual features. Each test starts StubServer on a
 * free port, points the app at it through SpUtils, enters the room through RoomPanelsTest and has
 * a second participant join. The tests drive the UI by clicking, feed speech through AudioRequest
 * capture frames or through ConfServer.audioText, and wait for the subtitle lines to show the
 * expected text and translation. Some also check the speech recorded by the conference.
 */
package com.fenronix.khb;

import android.os.Looper;

import com.fenronix.jni.AudioRequest;
import com.fenronix.jni.ConfServer;
import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.dkl.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stub.server.StubServer;

import static com.fenronix.khb.RoomPanelsTest.CONF;
import static com.fenronix.khb.RoomPanelsTest.OTHER;
import static com.fenronix.khb.RoomPanelsTest.clickIn;
import static com.fenronix.khb.RoomPanelsTest.idle;
import static com.fenronix.khb.RoomPanelsTest.pick;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The multilingual meeting: speech from the engine stand-in's audio frames (read as UTF-8 by the
 * recogniser stand-ins), subtitles, and translation by the stub server's /mt/translate
 * ("[target] text").
 */
@RunWith(RobolectricTestRunner.class)
public class MultilingualTest {
    private StubServer server;
    private ActivityController<KhbActivity> room;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port; the port actually bound is read back and saved for the app.
        server = StubServer.start(0);
        SpUtils.saverServerPort(RuntimeEnvironment.getApplication(), "127.0.0.1", String.valueOf(server.getPort()));
        room = RoomPanelsTest.enter(null);
        // A second participant joins, so that the room has someone else's speech to show.
        ConfServer.join(CONF, OTHER, "other");
        idle();
    }

    @After
    public void tearDown() {
        // The activity is taken down through its lifecycle before the server stops.
        room.pause().stop().destroy();
        server.stop();
    }

    private void click(int id) {
        // idle runs the main-looper work that the click queued, so its effects are visible before
        // the next step.
        room.get().findViewById(id).performClick();
        idle();
    }

    private String line(int id) {
        return ((android.widget.TextView) room.get().findViewById(id)).getText().toString();
    }

    /** Waits (translation runs on a network thread) until the subtitle line reads text. */
    private void awaitLine(int id, String text) throws InterruptedException {
        // At most 100 rounds of 20 ms real sleep plus 40 ms of looper time, about 2 s of real time
        // in all, before the assertion below reports whatever text is shown.
        for (int i = 0; i < 100 && !text.equals(line(id)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        }
        assertEquals(text, line(id));
    }

    private static void speak(String words) {
        // The words go in as one frame of UTF-8 bytes.
        AudioRequest.getInstance().capture(words.getBytes(StandardCharsets.UTF_8));
        AudioRequest.getInstance().capture(new byte[0]); // end of the utterance
        idle();
    }

    @Test
    public void ownSpeechInDialogueIsRecognisedShownTranslatedAndSent() throws Exception {
        click(R.id.ib_multi_language_dialog);
        clickIn(R.id.ll_profiles_select_show);
        pick(1); // dialogue: the Chinese recogniser
        clickIn(R.id.sv_multilingual_switcher);
        // The first character is captured before the wait, so the utterance spans the restart; the
        // expected lines join both parts as 你好.
        AudioRequest.getInstance().capture("你".getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // past the dialog's 10 s restart
        speak("好");
        // The translated line reads speaker, then the target code in brackets, then the text, as
        // the server's translation returns it.
        awaitLine(R.id.mSVTrans, "me: [en] 你好");
        awaitLine(R.id.mSVScr, "me: 你好");
        assertTrue(room.get().findViewById(R.id.mSVScr).isShown());
        // Sent speech is recorded as the language code, a space, then the text.
        assertEquals("zh 你好", ConfServer.conf(CONF).speech.get(0));
    }

    @Test
    public void anotherParticipantsSpeechIsShownAndTranslated() throws Exception {
        // The other participant's English speech is delivered directly, with no capture frames.
        ConfServer.audioText(CONF, OTHER, "en", true, "hello");
        idle();
        // The other participant's English is translated into zh.
        awaitLine(R.id.mSVTrans, "other: [zh] hello");
        awaitLine(R.id.mSVScr, "other: hello");
    }

    @Test
    public void switchingSubtitlesOffHidesThem() throws Exception {
        click(R.id.ib_multi_language_dialog);
        clickIn(R.id.sv_multilingual_subtitle_switcher); // on
        ConfServer.audioText(CONF, OTHER, "en", true, "hello");
        awaitLine(R.id.mSVScr, "other: hello");
        assertTrue(room.get().findViewById(R.id.mSVScr).isShown());
        clickIn(R.id.sv_multilingual_subtitle_switcher); // off
        // Turning subtitles off hides the line.
        assertFalse(room.get().findViewById(R.id.mSVScr).isShown());
    }

    @Test
    public void swappingLanguagesSwapsTheTranslationPair() throws Exception {
        click(R.id.id_more);
        clickIn(R.id.id_start_tc_ly);
        android.view.View voice = RoomPanelsTest.find(RoomPanelsTest.dialogView(), android.widget.TextView.class);
        // The dialog's first TextView must be the voice mode option.
        assertEquals(room.get().getString(R.string.multilingual_mode_voice), ((android.widget.TextView) voice).getText().toString());
        voice.performClick(); // shows the language bar
        idle();
        click(R.id.tv_language_start);
        click(R.id.iv_language_switch); // 中文 -> English becomes English -> 中文
        // After the swap, the original language reads English.
        assertEquals(room.get().getString(R.string.language_english), line(R.id.tv_original_language));
        speak("hello");
        awaitLine(R.id.mSVTrans, "me: [zh] hello");
        // After the swap, own speech is sent tagged en.
        assertEquals("en hello", ConfServer.conf(CONF).speech.get(0));
        click(R.id.tv_translate_language); // a target past the first two: French
        android.support.v7.widget.RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_language_list_view);
        // Position 11 is scrolled into view and laid out first, because
        // findViewHolderForAdapterPosition returns null for an item that is not laid out.
        list.scrollToPosition(11);
        idle();
        list.findViewHolderForAdapterPosition(11).itemView.performClick();
        speak("bye");
        // The new target shows in the brackets of the translated line.
        awaitLine(R.id.mSVTrans, "me: [fr] bye");
    }
}
