/*
 * Exercises the home tab and the screens it links to, all as user 13800000001, whom setUp logs in
 * before each test. Most steps click a view, take the intent that click started through startedBy,
 * and open the target with it. Each next screen therefore runs with the extras its caller set.
 * Data comes from the test server: shop and live lists, the submissions table behind the callback
 * form, and a live page fetched over the network.
 */
package com.ralnoren.dkl.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnoren.dkl.AppTest;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.ui.CommonWebActivity;
import com.ralnoren.dkl.ui.conf.live.LiveItemDetailsActivity;
import com.ralnoren.dkl.ui.MainActivity;
import com.ralnoren.dkl.ui.home.activity.AutoDeviceNextActivity;
import com.ralnoren.dkl.ui.home.activity.CompanySquareActivity;
import com.ralnoren.dkl.ui.home.activity.CurrentEmptyActivity;
import com.ralnoren.dkl.ui.home.activity.MakeCallBackActivity;
import com.ralnoren.dkl.ui.home.activity.MapLocationActivity;
import com.ralnoren.dkl.ui.home.activity.MoreActivity;
import com.ralnoren.dkl.ui.home.activity.MoreAppActivity;
import com.ralnoren.dkl.ui.home.activity.SecretaryNextActivity;
import com.ralnoren.dkl.ui.home.activity.SimpleConfListActivity;
import com.ralnoren.dkl.ui.home.activity.SimpleLivingListActivity;
import com.ralnoren.dkl.ui.home.activity.StartConferenceActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeTest extends AppTest {
    @Before
    public void setUp() {
        loginAs("13800000001");
    }

    @Test
    public void eachHomeEntryOpensItsScreen() {
        MainActivity main = open(MainActivity.class);
        // Pairs of view id and expected activity; two of the ids lead to CompanySquareActivity.
        Object[][] entries = {{R.id.iv_company_page, CompanySquareActivity.class}, {R.id.iv_business, CompanySquareActivity.class},
                {R.id.iv_product_service, MoreAppActivity.class}, {R.id.iv_users_company, SecretaryNextActivity.class},
                {R.id.tv_join_customer, MakeCallBackActivity.class}, {R.id.ll_start_service, StartConferenceActivity.class},
                {R.id.ll_new_seat, AutoDeviceNextActivity.class}, {R.id.ll_list_seat, SimpleConfListActivity.class},
                {R.id.ll_access_statistics, CurrentEmptyActivity.class}, {R.id.widget_header_left, MapLocationActivity.class},
                {R.id.widget_header_right, MoreActivity.class}};
        for (Object[] entry : entries) {
            // Each click must start exactly the listed screen. Opening it with that intent also
            // checks that the screen starts with those extras.
            click(main.findViewById((int) entry[0]));
            Intent intent = startedBy(main);
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            // Unchecked cast from the table's Object cell; every cell in column 1 holds an
            // Activity class.
            open((Class<? extends Activity>) entry[1], intent);
        }
    }

    @Test
    public void squareListsShopsAndOpensOne() {
        CompanySquareActivity square = open(CompanySquareActivity.class,
                new Intent(app, CompanySquareActivity.class).putExtra("type", "enterprise_square"));
        RecyclerView shops = square.findViewById(R.id.rv_dp);
        // getChildCount counts laid-out rows, so this waits until the first row is on screen, not
        // just in the adapter.
        waitUntil(() -> shops.getChildCount() > 0);
        assertEquals("示例科技旗舰店", ((TextView) shops.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        click(shops.getChildAt(0));
        Intent intent = startedBy(square);
        assertEquals(CommonWebActivity.class.getName(), intent.getComponent().getClassName());
        // The shop's page URL ends with its sid, S1001 for the first shop.
        assertTrue(intent.getStringExtra("url").endsWith("/duokelai1/index.html?sid=S1001"));
        CommonWebActivity web = open(CommonWebActivity.class, intent);
        WebView page = web.findViewById(R.id.web_view);
        // The web screen loads exactly the URL it was handed.
        assertEquals(intent.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void callbackRefusesBadPhoneAndSendsGoodOne() {
        MakeCallBackActivity form = open(MakeCallBackActivity.class);
        ((EditText) form.findViewById(R.id.input_name)).setText("张三");
        ((EditText) form.findViewById(R.id.input_phone)).setText("12345");
        ((EditText) form.findViewById(R.id.input_company)).setText("示例公司");
        // Five digits are refused before anything is sent; only the toast shows.
        click(form.findViewById(R.id.submit));
        assertEquals(form.getString(R.string.please_input_certain_phoneoraccount), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.input_phone)).setText("13900000000");
        click(form.findViewById(R.id.submit));
        waitUntil(() -> form.findViewById(R.id.iv_success).getVisibility() == View.VISIBLE);
        List<Map<String, Object>> sent = server.store().table("submissions");
        assertEquals(1, sent.size());
        assertEquals("13900000000", sent.get(0).get("mobile"));
        assertEquals("示例公司", sent.get(0).get("company"));
    }

    /** My live room takes the live wording; my lives open a live whose shared link opens its page. */
    @Test
    public void liveEntriesOpenTheLiveRoomAndMyLives() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.ll_live_room));
        StartConferenceActivity room = open(StartConferenceActivity.class, startedBy(main));
        // The live-room entry opens the conference start screen, with the live wording in its
        // title.
        assertEquals(room.getString(R.string.my_living_room), ((TextView) room.findViewById(R.id.tv_my_room)).getText().toString());

        click(main.findViewById(R.id.ll_my_live));
        SimpleLivingListActivity lives = open(SimpleLivingListActivity.class, startedBy(main));
        RecyclerView list = lives.findViewById(R.id.list_conf);
        // Waits for two laid-out rows in my lives.
        waitUntil(() -> list.getChildCount() == 2);
        click(list.getChildAt(0));
        LiveItemDetailsActivity details = open(LiveItemDetailsActivity.class, startedBy(lives));
        click(details.findViewById(R.id.btn_share));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Share opens an alert of targets, and the one at index 3 copies the link to the
        // clipboard.
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.widget_alert_items)).getChildAt(3));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first run of non-space characters starting with http is taken as the link, so any
        // text around it in the copied message is ignored.
        Matcher link = Pattern.compile("http\\S+").matcher(clipboard.getPrimaryClip().getItemAt(0).getText());
        assertTrue(link.find());
        // Fetched with a plain URL connection, so the link must point at a server the test JVM can
        // reach. The page body must contain the live's title.
        try (InputStream page = new URL(link.group()).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("新品直播"));
        }
    }
}
