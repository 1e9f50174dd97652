/*
 * Logs in, opens the web page screen on the find page with a header title, taps the header's right
 * button and picks an entry of the share dialog. It then checks that the started intent goes to
 * the local contact list, flagged for SMS, with the title followed by the URL as the message.
 */
package com.ralnoren.dkl.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.ralnoren.dkl.AppTest;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.CommonData;
import com.ralnoren.dkl.ui.contact.common.LocalContactListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class CommonWebActivityTest extends AppTest {
    @Test
    public void findPageSharesBySmsThroughTheContactList() {
        loginAs("13800000001");
        String url = CommonData.mainUrl + "/find/index.html?cid=A1001";
        CommonWebActivity web = open(CommonWebActivity.class,
                new Intent(app, CommonWebActivity.class).putExtra("header", "远程协作").putExtra("url", url));
        click(web.findViewById(R.id.widget_header_right));
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        // Index 1 is the second entry of the share list; the assertions below show that it is the
        // SMS route.
        shadowOf(share).clickOnItem(1);
        Intent sms = startedBy(web);
        assertEquals(LocalContactListActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("sms", sms.getStringExtra("flag"));
        assertEquals("远程协作" + url, sms.getStringExtra("sms"));
    }
}
