/*
 * Opens GuideActivity through AppTest.open, checks its pager size, clicks each button and checks
 * which activity it starts, then enters the guest room with permissions granted and waits for the
 * conference to appear.
 */
package com.ralnoren.dkl.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.content.Intent;

import com.fenronix.jni.ConfServer;
import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.dkl.AppTest;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.ui.login.register.RegisterFristActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GuideActivityTest extends AppTest {

    @Test
    public void buttonsOpenTheirScreens() {
        GuideActivity guide = open(GuideActivity.class);
        // Five guide pages, and one indicator dot per page.
        assertEquals(5, guide.vpGuide.getAdapter().getCount());
        assertEquals(5, guide.llGuidePoint.getChildCount());

        click(guide.findViewById(R.id.btn_join_conf));
        assertEquals(JoinConfActivity.class.getName(), startedBy(guide).getComponent().getClassName());
        click(guide.findViewById(R.id.btn_register));
        Intent register = startedBy(guide);
        assertEquals(RegisterFristActivity.class.getName(), register.getComponent().getClassName());
        // The register screen gets FLAG "register" as an extra.
        assertEquals("register", register.getStringExtra("FLAG"));
        click(guide.findViewById(R.id.btn_login));
        assertEquals(LoginActivity.class.getName(), startedBy(guide).getComponent().getClassName());
        click(guide.findViewById(R.id.tv_set_server));
        assertEquals(SetServerActivity.class.getName(), startedBy(guide).getComponent().getClassName());

        // the guest room: a tourist enters the fixed room through the conference agent
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        click(guide.findViewById(R.id.btn_room_on_line));
        // Joining completes later, so the test waits until the conference with this id exists
        // before reading it.
        waitUntil(() -> ConfServer.conf(97135354231L) != null);
        // The first member of that conference carries the localized tourist nick.
        assertEquals(guide.getString(R.string.tourist), ConfServer.conf(97135354231L).members.values().iterator().next().nick);
        // After the join, the next started activity recorded by the application is KhbActivity.
        assertEquals(KhbActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
