/*
 * Drives MainActivity against the stub server: tab contents, the live address, icon contrast on
 * the blue bars, the prompt for a missing company name, the connectivity broadcast reaching
 * EventBus, and the version check with a newer and with the same version. Tests that open the main
 * screen through openMain keep its controller, so tearDown can take it through pause, stop and
 * destroy after the test. Only the connectivity test subscribes this class to EventBus, and its
 * wait polls the field that onNet fills.
 */
package com.ralnoren.dkl.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronix.khb.agent.KhbAgent;
import com.ralnoren.dkl.AppTest;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.CommonData;
import com.ralnoren.dkl.bean.eventbustag.NetMonitoring;
import com.ralnoren.dkl.ui.setting.item.CollectUserInfoActivity;
import com.ralnoren.dkl.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

public class MainActivityTest extends AppTest {
    /**
     * Set only by openMain, so it stays null in tests that never open the main screen and tearDown
     * then skips it.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Written by onNet when EventBus delivers a NetMonitoring event, and polled by the
     * connectivity test.
     */
    private NetMonitoring netEvent;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity openMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** True when a shown TextView under v contains text. */
    public static boolean shows(View v, String text) {
        // A hidden view hides its whole subtree, so the search returns here without visiting any
        // children.
        if (!v.isShown()) {
            return false;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        // The loop condition also does the type check: for a view that is not a group it ends at
        // once, and the method falls through to false.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eachTabShowsItsContentFromTheServer() {
        // The returned map is the account as the server holds it, so changes made to it after
        // login are what the app loads next.
        Map<String, Object> account = loginAs("13800000001");
        account.put("nickname", "新昵称");
        MainActivity main = openMain();
        View frame = main.findViewById(R.id.frame_main);
        // The nickname is changed after login, so seeing it in the stored user info shows that the
        // app has loaded the account again before the tabs are checked.
        waitUntil(() -> "新昵称".equals(SpUtils.getUserInfo(app).getNickname()));
        assertTrue(shows(frame, main.getString(R.string.company_square)));
        // Each pair is a tab button and a text its content must show; the rb_my tab must show the
        // nickname set above.
        Object[][] tabs = {{R.id.rb_book, "示例科技"}, {R.id.rb_conf, "新品直播"}, {R.id.rb_find, "远程协作"}, {R.id.rb_my, "新昵称"}};
        for (Object[] tab : tabs) {
            click(main.findViewById((int) tab[0]));
            // This waits instead of asserting, because a tab's content arrives from the server
            // after the click.
            waitUntil(() -> shows(frame, (String) tab[1]));
        }
    }

    /** The room's live streaming goes to the first seeding server's address and port. */
    @Test
    public void liveAddressIsTheFirstSeedingServer() {
        loginAs("13800000001");
        openMain();
        waitUntil(() -> "localhost:1935".equals(KhbAgent.getInstance(app).getLiveAddress()));
    }

    /** The icons on the blue bars (address book map, find page share, release) show against them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void barIconsShowAgainstTheirBars() {
        loginAs("13800000001");
        MainActivity main = openMain();
        // The release button's own background colour stands for the bar here.
        assertShows(((ImageView) main.findViewById(R.id.iv_release)).getDrawable(), main.findViewById(R.id.iv_release));
        click(main.findViewById(R.id.rb_book));
        // The map icon is the first child of the iv_map group, and the toolbar's colour is the bar
        // it sits on.
        View map = ((ViewGroup) main.findViewById(R.id.iv_map)).getChildAt(0);
        assertShows(((ImageView) map).getDrawable(), main.findViewById(R.id.tool_bar));
        CommonWebActivity web = open(CommonWebActivity.class,
                new Intent(app, CommonWebActivity.class).putExtra("url", CommonData.mainUrl + "/find/index.html?cid=A1001"));
        TextView share = web.findViewById(R.id.widget_header_right);
        // Index 2 of getCompoundDrawables is the right-hand drawable, and the share label's parent
        // holds the bar colour.
        assertShows(share.getCompoundDrawables()[2], (View) share.getParent());
    }

    /** The icon's centre has a contrast of at least 3:1 with the bar's colour. */
    private static void assertShows(Drawable icon, View bar) {
        // The icon is drawn at its intrinsic size, so the sampled pixel matches the icon as it is
        // declared.
        Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        icon.draw(new Canvas(bitmap));
        // Only the centre pixel is compared: a 48×48 icon, for example, is read at (24, 24).
        float fg = Color.luminance(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        // The bar must have a plain ColorDrawable background, otherwise the cast throws.
        float bg = Color.luminance(((ColorDrawable) bar.getBackground()).getColor());
        // Contrast ratio is the lighter luminance plus 0.05 over the darker plus 0.05. White (1.0)
        // on a bar of 0.2 gives 1.05 / 0.25 = 4.2, which passes; anything below 3 fails.
        assertTrue((Math.max(fg, bg) + 0.05f) / (Math.min(fg, bg) + 0.05f) >= 3);
    }

    @Test
    public void ownerWithoutCompanyIsAskedForItAndItIsSaved() {
        Map<String, Object> account = loginAs("13800000001");
        // An empty company name on the account is the case in which the main screen must send the
        // owner to CollectUserInfoActivity.
        account.put("company_name", "");
        MainActivity main = openMain();
        Intent[] started = new Intent[1];
        // Drains the started intents one per poll and skips any without a component. The first
        // explicit one is kept in a one-slot array so the lambda can assign it.
        waitUntil(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                started[0] = next;
            }
            return started[0] != null;
        });
        Intent intent = started[0];
        assertEquals(CollectUserInfoActivity.class.getName(), intent.getComponent().getClassName());

        CollectUserInfoActivity collect = open(CollectUserInfoActivity.class, intent);
        ((EditText) collect.findViewById(R.id.et_company_name)).setText("新公司");
        click(collect.findViewById(R.id.widget_header_right));
        waitUntil(collect::isFinishing);
        // The saved name must reach both the server's account record and the locally stored user
        // info.
        assertEquals("新公司", account.get("company_name"));
        assertEquals("新公司", SpUtils.getUserInfo(app).getCompany_name());
    }

    @Test
    public void connectivityChangeIsPostedToTheScreens() {
        EventBus.getDefault().register(this);
        try {
            // Sends the platform's connectivity action to the application, as the system does on a
            // network change.
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            waitUntil(() -> netEvent != null);
            assertTrue(netEvent.isNetStatus());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onNet(NetMonitoring event) {
        netEvent = event;
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsIt() {
        // Raising the first update row above the version that the same-version test uses (1) makes
        // the check offer an update.
        server.store().table("update").get(0).put("version", 2);
        loginAs("13800000001");
        MainActivity main = openMain();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Drops the intents started during launch, so the intent checked below is the one the
        // update choice starts.
        shadowOf(main).clearNextStartedActivities();
        assertEquals("检测更新", ((TextView) dialog.findViewById(R.id.widget_alert_title)).getText().toString());
        click(((ViewGroup) dialog.findViewById(R.id.widget_alert_items)).getChildAt(0));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The download is handed off as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void sameVersionOffersNoUpdate() throws Exception {
        server.store().table("update").get(0).put("version", 1);
        loginAs("13800000001");
        openMain();
        // The version check writes this file in the cache directory, and its existence marks that
        // the check has run.
        File ini = new File(app.getCacheDir(), "shellversion.ini");
        waitUntil(ini::exists);
        // Leaves time for a dialog the check might raise late, so that it would be caught by the
        // assertion below.
        Thread.sleep(300);
        waitUntil(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
