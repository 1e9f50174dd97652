package com.ralnoren.dkl.ui.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ralnoren.dkl.AppTest;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.ui.login.register.RegisterFristActivity;

import org.junit.Test;

public class GuideActivityTest extends AppTest {

    @Test
    public void buttonsOpenTheirScreens() {
        GuideActivity guide = open(GuideActivity.class);
        assertEquals(5, guide.vpGuide.getAdapter().getCount());
        assertEquals(5, guide.llGuidePoint.getChildCount());

        click(guide.findViewById(R.id.btn_join_conf));
        assertEquals(JoinConfActivity.class.getName(), startedBy(guide).getComponent().getClassName());
        click(guide.findViewById(R.id.btn_register));
        Intent register = startedBy(guide);
        assertEquals(RegisterFristActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("register", register.getStringExtra("FLAG"));
        click(guide.findViewById(R.id.btn_login));
        assertEquals(LoginActivity.class.getName(), startedBy(guide).getComponent().getClassName());
        click(guide.findViewById(R.id.tv_set_server));
        assertEquals(SetServerActivity.class.getName(), startedBy(guide).getComponent().getClassName());
    }
}
