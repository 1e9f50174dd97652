/*
 * Runs the account flows: three-step register, three-step forgot password, login, a stored session
 * and logout. Each test checks the saved user and token through SpUtils and the test server's
 * store. threeSteps drives both register and forgot password across the three register screens,
 * opening each step with the intent the previous one started. The two flows differ only in the
 * intent that starts step one. Verification codes are read back from the store's codes table.
 */
package com.ralnoren.dkl.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ralnoren.dkl.AppTest;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.CommonData;
import com.ralnoren.dkl.ui.MainActivity;
import com.ralnoren.dkl.ui.login.register.RegisterFristActivity;
import com.ralnoren.dkl.ui.login.register.RegisterSecondActivity;
import com.ralnoren.dkl.ui.login.register.RegisterThirdActivity;
import com.ralnoren.dkl.ui.setting.item.AccountInfoActivity;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.widget.Item.NormalItemView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

    private Intent next(Activity activity) {
        // Waits for a start that follows a server reply. Peeking leaves the intent in place for
        // startedBy to take.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return startedBy(activity);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String main() {
        return MainActivity.class.getName();
    }

    /** Steps 1-3 of register or forgot password; returns what step 3 opens. */
    private Intent threeSteps(Intent start, String phone, String password) {
        CommonData.timeNum = 60; // as in a fresh process: no countdown running
        RegisterFristActivity first = open(RegisterFristActivity.class, start);
        type(first, R.id.et_phone, phone);
        click(first.findViewById(R.id.ll_register));
        click(first.findViewById(R.id.btn_next));
        RegisterSecondActivity second = open(RegisterSecondActivity.class, next(first));
        // The code row exists only once the server has recorded a code for this phone, so it is
        // polled for before typing.
        waitUntil(() -> server.store().find("codes", "mobile", phone) != null);
        type(second, R.id.et_num, (String) server.store().find("codes", "mobile", phone).get("code"));
        click(second.findViewById(R.id.btn_next));
        RegisterThirdActivity third = open(RegisterThirdActivity.class, next(second));
        type(third, R.id.et_password_1, password);
        type(third, R.id.et_password_2, password);
        click(third.findViewById(R.id.btn_finish));
        // Both tests here expect step three to open MainActivity.
        return next(third);
    }

    @Test
    public void registerNewPhoneLogsInToMain() {
        // A number not yet in the store's accounts. Register ends logged in, so the saved user and
        // token belong to it.
        Intent end = threeSteps(new Intent(app, RegisterFristActivity.class).putExtra("FLAG", "register"), "13912345678", "abc123");
        assertEquals(main(), end.getComponent().getClassName());
        assertEquals("13912345678", SpUtils.getUserInfo(app).getMobile());
        assertNotNull(server.store().accountByToken(SpUtils.getToken(app)));
    }

    @Test
    public void registeredPhoneIsRefusedAtStepOne() {
        RegisterFristActivity first = open(RegisterFristActivity.class,
                new Intent(app, RegisterFristActivity.class).putExtra("FLAG", "register"));
        type(first, R.id.et_phone, "13800000001");
        click(first.findViewById(R.id.ll_register));
        click(first.findViewById(R.id.btn_next));
        // The server refuses a number it already holds with account_registered, and step two never
        // starts.
        waitUntil(() -> first.getString(R.string.account_registered).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(first).peekNextStartedActivity());
    }

    @Test
    public void loginRefusesWrongPasswordThenOpensMain() {
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.btn_login));
        // With both fields empty the check is local, so the toast shows without a wait.
        assertEquals(login.getString(R.string.please_input_mobile_or_account), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, "654321");
        click(login.findViewById(R.id.btn_login));
        // A wrong password comes back from the server as status_error_password, and no screen
        // starts.
        waitUntil(() -> login.getString(R.string.status_error_password).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
        type(login, R.id.et_password, "123456");
        click(login.findViewById(R.id.btn_login));
        assertEquals(main(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The password is accepted for 13800000002, and the saved user is uid 10002.
        assertEquals("10002", SpUtils.getUserInfo(app).getUid());
    }

    @Test
    public void storedSessionGoesStraightToMain() {
        loginAs("13800000003");
        LoginActivity login = open(LoginActivity.class);
        // No wait is needed: with a saved session, the login screen starts main and finishes while
        // it opens.
        assertEquals(main(), startedBy(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgotPasswordSetsANewOneThatLogsIn() {
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.tv_forget_password));
        // The forgot-password link's own intent starts step one, so the flow takes its flag from
        // the login screen.
        Intent end = threeSteps(startedBy(login), "13800000003", "newpass1");
        assertEquals(main(), end.getComponent().getClassName());
        assertEquals("newpass1", server.store().find("accounts", "mobile", "13800000003").get("password"));
        assertEquals("10003", SpUtils.getUserInfo(app).getUid());
    }

    @Test
    public void logoutReturnsToLoginWithNoToken() {
        loginAs("13800000001");
        String token = SpUtils.getToken(app);
        AccountInfoActivity info = open(AccountInfoActivity.class);
        assertEquals("demo@example.com", ((NormalItemView) info.findViewById(R.id.ni_email)).getTvSubName().getText().toString());
        click(info.findViewById(R.id.btn_logout));
        assertEquals(LoginActivity.class.getName(), startedBy(info).getComponent().getClassName());
        assertTrue(info.isFinishing());
        // Logout empties the saved token at once, while the server drops the old token later,
        // hence the wait.
        assertEquals("", SpUtils.getToken(app));
        waitUntil(() -> server.store().accountByToken(token) == null);
    }
}
