/*
 * Robolectric tests of the Me tab and the setting screens it leads to. openMeTab logs in, builds
 * MainActivity through an ActivityController kept in the field main, taps the Me tab and clears
 * queued intents; closeMain destroys that controller after each test. Other tests open a setting
 * screen directly, drive its controls, and check preferences, the account map that loginAs
 * returns, dialogs, started intents, or private ECDevice fields read through reflection.
 */
package com.ralnoren.dkl.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralnoren.dkl.AppTest;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.ui.MainActivity;
import com.ralnoren.dkl.ui.chat.common.SDKCoreHelper;
import com.ralnoren.dkl.ui.chat.view.ConversationListActivity;
import com.ralnoren.dkl.ui.setting.item.AccountInfoActivity;
import com.ralnoren.dkl.ui.setting.item.SetMultiLanguageActivity;
import com.ralnoren.dkl.ui.setting.item.SettingConfSettingActivity;
import com.ralnoren.dkl.ui.setting.item.SettingMesNotifyActivity;
import com.ralnoren.dkl.ui.setting.item.SettingSystemNotifyActivity;
import com.ralnoren.dkl.ui.setting.item.about.AboutActivity;
import com.ralnoren.dkl.ui.setting.item.plan.SettingPlanActivity;
import com.ralnoren.dkl.ui.setting.item.userInfo.UserInfoDetailsActivity;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.widget.Item.ChooseNormalItemView;
import com.ralnoren.dkl.widget.Item.NormalItemView;
import com.yuntongxun.ecsdk.ECDevice;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

public class SettingTest extends AppTest {

    /**
     * Kept in a field so closeMain can destroy the screen after a failed test too; stays null in
     * tests that never call openMeTab.
     */
    private ActivityController<MainActivity> main;

    /** The tabs are static singletons: a main screen left open would keep them added. */
    @After
    public void closeMain() {
        if (main != null) {
            // Lifecycle order matters: pause, then stop, then destroy, as Android does.
            main.pause().stop().destroy();
        }
    }

    private ActivityController<MainActivity> openMeTab() {
        loginAs("13800000001");
        // setup() takes the activity through create, start and resume, so views are laid out and
        // clickable.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.rb_my));
        shadowOf(main.get()).clearNextStartedActivities();
        return main;
    }

    @Test
    public void eachRowOpensItsScreen() {
        MainActivity shell = openMeTab().get();
        assertEquals("演示用户", ((TextView) shell.findViewById(R.id.tv_name)).getText().toString());
        // rows and screens are paired by index: rows[i] must start screens[i], so both arrays need
        // the same length and order.
        int[] rows = {R.id.ni_account_info, R.id.ni_system_notify, R.id.ni_conf_setting, R.id.ni_message_notify, R.id.ni_plan,
                R.id.ni_about, R.id.ll_header, R.id.rl_multi_language, R.id.ni_message};
        Class<?>[] screens = {AccountInfoActivity.class, SettingSystemNotifyActivity.class, SettingConfSettingActivity.class,
                SettingMesNotifyActivity.class, SettingPlanActivity.class, AboutActivity.class, UserInfoDetailsActivity.class,
                SetMultiLanguageActivity.class, ConversationListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(shell.findViewById(rows[i]));
            Intent intent = startedBy(shell);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Only the user details screen is actually opened, to check it shows the logged-in
            // mobile number.
            if (screens[i] == UserInfoDetailsActivity.class) {
                Activity details = open(UserInfoDetailsActivity.class, intent);
                assertEquals("13800000001", ((NormalItemView) details.findViewById(R.id.ni_mobile)).getTvSubName().getText().toString());
            }
        }
    }

    @Test
    public void confOptionsRoundTripThroughServer() {
        // The returned map is the server-side account; the test reads the conference flags the
        // screen sends back into it.
        Map<String, Object> account = loginAs("13800000001");
        SettingConfSettingActivity screen = open(SettingConfSettingActivity.class);
        ChooseNormalItemView audio = screen.findViewById(R.id.cniv_audio_auto_link);
        ChooseNormalItemView beauty = screen.findViewById(R.id.cniv_beauty_camera);
        // The screen loads its state from the server: audio auto-link starts on, beauty camera
        // off.
        waitUntil(() -> audio.getmTbtn().isChecked());
        assertFalse(beauty.getmTbtn().isChecked());
        click(beauty.getmTbtn());
        // Tapping the toggle stores "1" for beauty_camera on the server, while audio_auto_link
        // keeps its "1".
        waitUntil(() -> "1".equals(account.get("beauty_camera")));
        assertEquals("1", account.get("audio_auto_link"));
        // A fresh screen must read the saved value back, which proves the round trip.
        ChooseNormalItemView reopened = open(SettingConfSettingActivity.class).findViewById(R.id.cniv_beauty_camera);
        waitUntil(() -> reopened.getmTbtn().isChecked());
    }

    @Test
    public void switchingToEnglishRebuildsTheTabsInEnglish() {
        // Chinese is forced first so the title starts as 我的 whatever an earlier test left.
        SpUtils.saveLocalLanguage(app, "zh");
        openMeTab();
        TextView title = main.get().findViewById(R.id.widget_header_title);
        assertEquals("我的", title.getText().toString());
        click(main.get().findViewById(R.id.rl_multi_language));
        Intent intent = startedBy(main.get());
        // The main screen is paused and stopped as it would be under the language screen;
        // restart().resume() below brings it back to pick up the change.
        main.pause().stop();
        SetMultiLanguageActivity language = open(SetMultiLanguageActivity.class, intent);
        click(language.findViewById(R.id.rb_en));
        // Choosing English finishes the language screen at once.
        assertTrue(language.isFinishing());
        main.restart().resume();
        // the home page is shown under its own tab, and one tap on Me opens Me again
        assertTrue(((RadioButton) main.get().findViewById(R.id.rb_home)).isChecked());
        click(main.get().findViewById(R.id.rb_my));
        title = main.get().findViewById(R.id.widget_header_title);
        assertEquals("Me", title.getText().toString());
        assertEquals("English", ((TextView) main.get().findViewById(R.id.tv_multi_language)).getText().toString());
        assertEquals("Me", ((TextView) main.get().findViewById(R.id.rb_my)).getText().toString());
    }

    @Test
    public void notifySwitchesPersistAndReachTheImOptions() throws Exception {
        loginAs("13800000001");
        SettingMesNotifyActivity screen = open(SettingMesNotifyActivity.class);
        // After these two taps, preferences hold notify on and shake off; SDKCoreHelper.init must
        // then pass the same values into ECDevice's notify options.
        click(((ChooseNormalItemView) screen.findViewById(R.id.cniv_msg_notify)).getmTbtn());
        click(((ChooseNormalItemView) screen.findViewById(R.id.cniv_voice)).getmTbtn());
        assertTrue(SpUtils.getMesNotify(app).isMesNotify());
        assertFalse(SpUtils.getMesNotify(app).isShake());
        SDKCoreHelper.init(app);
        waitUntil(() -> ECDevice.isInitialized());
        // notifyOptions is a private static field, so it is read through reflection with a null
        // target.
        Object options = field(ECDevice.class, null, "notifyOptions");
        assertEquals(true, field(options.getClass(), options, "newMsgNotify"));
        assertEquals(true, field(options.getClass(), options, "sound"));
        assertEquals(false, field(options.getClass(), options, "shake"));
        // Logs out so the IM session does not reach later tests.
        SDKCoreHelper.logout();
    }

    /**
     * Reads a field by reflection; getDeclaredField finds only fields declared on cls itself, not
     * inherited ones, and throws NoSuchFieldException for an unknown name.
     */
    private static Object field(Class<?> cls, Object target, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void plansShowUnpaid() {
        loginAs("13800000001");
        SettingPlanActivity screen = open(SettingPlanActivity.class);
        LinearLayout plans = screen.findViewById(R.id.ll_plans);
        // The test server returns two plans; the second row's dialog must name the price 199 and
        // the unpaid status.
        waitUntil(() -> plans.getChildCount() == 2);
        String unpaid = screen.getString(R.string.status_error_unpaid);
        assertEquals(unpaid, ((TextView) screen.findViewById(R.id.tv_paid)).getText().toString());
        click(plans.getChildAt(1));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.widget_alert_msg)).getText().toString();
        // The dialog text is passed as the failure message, so a mismatch shows what was
        // displayed.
        assertTrue(message, message.contains("199") && message.contains(unpaid));
    }

    @Test
    public void aboutChecksForUpdateAndRecommendsBySms() {
        loginAs("13800000001");
        AboutActivity about = open(AboutActivity.class);
        click(about.findViewById(R.id.ll_check_version));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The version check against the test server answers that the app is up to date.
        assertEquals("已是最新版本", ((TextView) dialog.findViewById(R.id.widget_alert_msg)).getText().toString());
        click(about.findViewById(R.id.ll_recommend));
        // The first entry of the recommend dialog sends the recommendation by SMS, whose body must
        // be the long_text_7 string.
        click(((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.widget_alert_items)).getChildAt(0));
        Intent sms = startedBy(about);
        assertEquals(about.getString(R.string.long_text_7), sms.getStringExtra("sms_body"));
    }
}
