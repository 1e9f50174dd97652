/*
 * Tests the conference tab on a plain FragmentActivity host: creating, editing and deleting
 * conferences and lives, editing the user's own room and inviting to it, SMS invites, and the live
 * duration picker. openTab logs in, adds ConfFragment and waits for its two child pages. back
 * replays the host's lifecycle as on a return from another screen, which the tests need before
 * changes made elsewhere show in the lists. Rows are found by name among the list's attached
 * children, and details taps a row and opens the screen the host started.
 */
package com.ralnoren.dkl.ui.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralnoren.dkl.AppTest;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.ui.conf.conf.ConfListDetailsActivity;
import com.ralnoren.dkl.ui.conf.conf.ConfListFragment;
import com.ralnoren.dkl.ui.conf.conf.edit.normal.EditNormalConfActivity;
import com.ralnoren.dkl.ui.conf.conf.edit.personal.EditPrivateConfInfoActivity;
import com.ralnoren.dkl.ui.conf.live.ConfLiveFragment;
import com.ralnoren.dkl.ui.conf.live.LiveItemDetailsActivity;
import com.ralnoren.dkl.ui.conf.live.edit.NewLiveActivity;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.TextUtils;
import com.ralnoren.dkl.widget.Item.ChooseNormalItemView;
import com.ralnoren.dkl.widget.Item.NormalItemView;

import org.junit.Test;

import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A tall screen, so the whole conference list is laid out below the banner and header. */
@Config(qualifiers = "w360dp-h1600dp")
public class ConfTest extends AppTest {
    /**
     * Kept so that back can drive the host's lifecycle and details can read the intents it
     * started.
     */
    private ActivityController<FragmentActivity> host;
    private ConfFragment tab;

    /** The conference tab as the main screen shows it, both pages created. */
    private void openTab() {
        loginAs("13800000001");
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        tab = new ConfFragment();
        // commitNow adds the fragment synchronously, so its child fragment manager already exists
        // when the wait below polls it.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The two pages are the conference list and the live list; list() can only find a page
        // once it has been created.
        waitUntil(() -> tab.getChildFragmentManager().getFragments().size() == 2);
    }

    /** Coming back to the tab from another screen. */
    private void back() {
        // Pause, stop, restart, start and resume in that order, as the tab sees them when an edit
        // screen closes; the rows checked afterwards depend on it.
        host.pause().stop().restart().start().resume();
    }

    private RecyclerView list(Class<? extends Fragment> page) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                // Both pages use the same list id, list_conf, so the page is chosen by its class
                // first.
                return f.getView().findViewById(R.id.list_conf);
            }
        }
        // A missing page fails the test with the page class as the message.
        throw new AssertionError(page);
    }

    private View row(RecyclerView list, String name) {
        // Only attached children are searched, so a row that is not laid out counts as absent and
        // null is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.conf_name);
            if (tv != null && name.equals(tv.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits for the row, taps it and opens the screen it starts. */
    private <T extends Activity> T details(Class<? extends Fragment> page, String name, Class<T> cls) {
        // The list and row are looked up again in each poll and before the click, since rows can
        // be rebound between polls.
        waitUntil(() -> row(list(page), name) != null);
        click(row(list(page), name));
        return open(cls, startedBy(host.get()));
    }

    private String title(Activity details) {
        return ((NormalItemView) details.findViewById(R.id.ni_title)).getTvSubName().getText().toString();
    }

    /** Taps the own room's edit until it opens, as it does once the room's settings have arrived. */
    private void openOwnRoomEdit() {
        openTab();
        View edit = list(ConfListFragment.class).findViewById(R.id.tv_room_edit);
        // The click is repeated in every poll, because the edit button starts nothing until the
        // room's settings arrive. The intent it starts is only peeked, so it stays queued for the
        // caller's startedBy.
        waitUntil(() -> {
            click(edit);
            return shadowOf(host.get()).peekNextStartedActivity() != null;
        });
    }

    private void submit(Activity screen, String name) {
        ((EditText) screen.findViewById(R.id.et_input_content)).setText(name);
        click(screen.findViewById(R.id.widget_header_right));
        waitUntil(screen::isFinishing);
    }

    private void pickFromSheet(int position) {
        // Positions count from the top of the sheet's item group: 0 confirms deletion or picks the
        // SMS invite, and 3 is the invite whose text lands on the clipboard.
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.widget_alert_items)).getChildAt(position));
    }

    @Test
    public void conferenceIsCreatedEditedAndDeleted() {
        openTab();
        waitUntil(() -> list(ConfListFragment.class).findViewById(R.id.tv_create_conf) != null);
        click(list(ConfListFragment.class).findViewById(R.id.tv_create_conf));
        submit(open(EditNormalConfActivity.class, startedBy(host.get())), "周会");
        back();

        ConfListDetailsActivity details = details(ConfListFragment.class, "周会", ConfListDetailsActivity.class);
        // These fields are set on the server after creation; the edit below must leave them
        // unchanged.
        server.store().find("confs", "name", "周会").putAll(Map.of("repeat", "2", "banner_content", "横幅"));
        click(details.findViewById(R.id.widget_header_right));
        EditNormalConfActivity edit = open(EditNormalConfActivity.class, startedBy(details));
        // The field's hint carries the current name once the conference has loaded, so the wait
        // keeps the submit from running before the form is filled.
        waitUntil(() -> "周会".equals(((EditText) edit.findViewById(R.id.et_input_content)).getHint().toString()));
        submit(edit, "月会");
        back();
        ConfListDetailsActivity edited = details(ConfListFragment.class, "月会", ConfListDetailsActivity.class);
        assertEquals("月会", title(edited));
        // the edit keeps what it did not change
        assertEquals("2", server.store().find("confs", "name", "月会").get("repeat"));
        assertEquals("横幅", server.store().find("confs", "name", "月会").get("banner_content"));

        click(edited.findViewById(R.id.btn_delete_conf));
        pickFromSheet(0);
        // Deletion is checked on the server first, and on the list only after returning to the
        // tab.
        waitUntil(() -> server.store().find("confs", "name", "月会") == null);
        back();
        waitUntil(() -> row(list(ConfListFragment.class), "月会") == null);
    }

    @Test
    public void liveWithoutTitleIsNamedForItsOwnerThenEditedAndDeleted() {
        openTab();
        waitUntil(() -> list(ConfListFragment.class).findViewById(R.id.tv_create_live) != null);
        click(list(ConfListFragment.class).findViewById(R.id.tv_create_live));
        // An empty title is submitted, so the live is named after its owner followed by the
        // live_home_for string, as the name below is built.
        submit(open(NewLiveActivity.class, startedBy(host.get())), "");
        back();

        String name = "演示用户" + app.getString(R.string.live_home_for);
        LiveItemDetailsActivity details = details(ConfLiveFragment.class, name, LiveItemDetailsActivity.class);
        // Set after creation so the edit, which leaves the main password blank, can be seen to
        // keep it.
        server.store().find("lives", "name", name).put("main_password", "5678");
        click(details.findViewById(R.id.widget_header_right));
        NewLiveActivity edit = open(NewLiveActivity.class, startedBy(details));
        waitUntil(() -> name.equals(((EditText) edit.findViewById(R.id.et_input_content)).getHint().toString()));
        ((ChooseNormalItemView) edit.findViewById(R.id.cniv_before_host)).getmTbtn().setChecked(true);
        submit(edit, "发布会直播");
        back();
        LiveItemDetailsActivity edited = details(ConfLiveFragment.class, "发布会直播", LiveItemDetailsActivity.class);
        assertEquals("发布会直播", title(edited));
        // the main password left blank stays as it was; the before-host choice is sent
        assertEquals("5678", server.store().find("lives", "name", "发布会直播").get("main_password"));
        // The checked before-host toggle is stored as the string "1".
        assertEquals("1", server.store().find("lives", "name", "发布会直播").get("before_host"));

        click(edited.findViewById(R.id.btn_delete));
        pickFromSheet(0);
        // Unlike the conference, the live's details screen is awaited until it finishes after the
        // deletion is picked.
        waitUntil(edited::isFinishing);
        back();
        waitUntil(() -> row(list(ConfLiveFragment.class), "发布会直播") == null);
    }

    @Test
    public void ownRoomEditSavesThePassword() {
        openOwnRoomEdit();
        EditPrivateConfInfoActivity screen = open(EditPrivateConfInfoActivity.class, startedBy(host.get()));
        ((EditText) screen.findViewById(R.id.et_password)).setText("654321");
        click(screen.findViewById(R.id.widget_header_right));
        waitUntil(screen::isFinishing);
        assertEquals("654321", SpUtils.getPrivateConfPassword(app));
        // The password must be saved both locally and in the server's record for room 20001.
        assertEquals("654321", server.store().find("rooms", "cid", "20001").get("normal_password"));
    }

    @Test
    public void ownRoomInviteNamesItsStartTime() {
        openOwnRoomEdit();
        click(list(ConfListFragment.class).findViewById(R.id.tv_room_invite));
        pickFromSheet(3);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String invite = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The invite is passed as the failure message, so a mismatch shows the whole text; the
        // label and the time are joined by a full-width colon.
        assertTrue(invite, invite.contains(app.getString(R.string.start_time) + "：2024-01-01 09:00:00"));
    }

    @Test
    public void smsInviteCarriesTheJoinLink() {
        openTab();
        ConfListDetailsActivity details = details(ConfListFragment.class, "项目评审", ConfListDetailsActivity.class);
        click(details.findViewById(R.id.btn_add_user));
        pickFromSheet(0);
        Intent sms = startedBy(details);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // An smsto: URI with no number leaves the recipient for the user to choose.
        assertEquals("smsto:", sms.getDataString());
        // The join link must carry the stub server's port, an empty name and token, and conference
        // id 40002; the body is the failure message.
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").contains("/callApp/index.html?server=localhost&port=" + server.getPort() + "&name=&token=&cid=40002"));
    }

    /** A 0 h 0 min duration is refused: the label and the live keep the last accepted one. */
    @Test
    public void zeroLiveDurationIsRefused() {
        loginAs("13800000001");
        NewLiveActivity live = open(NewLiveActivity.class, new Intent(app, NewLiveActivity.class).putExtra("flag", "create"));
        TextView time = live.findViewById(R.id.tv_conf_time);
        String shown = time.getText().toString();
        click(live.findViewById(R.id.ll_time_long));
        ViewGroup columns = ShadowDialog.getLatestDialog().findViewById(R.id.widget_picker_columns);
        ((NumberPicker) columns.getChildAt(0)).setValue(0);
        ((NumberPicker) columns.getChildAt(1)).setValue(0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        assertEquals(live.getString(R.string.set_time_error), ShadowToast.getTextOfLatestToast());
        assertEquals(shown, time.getText().toString());
        submit(live, "短直播");
        Map<String, Object> row = server.store().find("lives", "name", "短直播");
        // The refused entry leaves the last accepted duration, and the stored start and stop must
        // be exactly 1.5 apart by compareTime (delta 0).
        assertEquals(1.5, TextUtils.compareTime((String) row.get("start_time"), (String) row.get("stop_time")), 0);
    }
}
