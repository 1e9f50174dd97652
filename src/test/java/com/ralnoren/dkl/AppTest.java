/*
 * Abstract base for the dkl app's Robolectric tests. Before each test it starts a StubServer on a
 * free port, saves localhost and that port as the app's server, resets ConfServer and records
 * every activity created. After each test it destroys those still alive, newest first, logs the IM
 * SDK out if it is connected, drains the main looper and stops the server. Subclasses seed a
 * session from the server's store with loginAs and drive screens with open, click, waitUntil and
 * startedBy.
 */
package com.ralnoren.dkl;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fenronix.jni.ConfServer;
import com.ralnoren.dkl.ui.chat.common.SDKCoreHelper;
import com.ralnoren.dkl.utils.SpUtils;
import com.yuntongxun.ecsdk.ECDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * Base of the app's tests: the stub server runs on a free loopback port and the app's server
 * setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * A new server is started for every test, so state seeded in one test does not reach the next.
     */
    protected StubServer server;
    protected Context app;

    /**
     * Filled in creation order by the lifecycle callback; stopServer walks it backwards.
     */
    private final List<Activity> created = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take a free port, and getPort gives the one it took.
        server = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
        SpUtils.saverServerPort(app, "localhost", String.valueOf(server.getPort()));
        ConfServer.reset();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                created.add(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Ends what a test leaves behind in the app's statics: its screens (the tab fragments are
     * static singletons that stay attached to a live screen) and the IM session.
     */
    @After
    public void stopServer() {
        // Newest first, so screens opened later are destroyed before the ones that opened them;
        // screens already destroyed are skipped.
        for (int i = created.size() - 1; i >= 0; i--) {
            if (!created.get(i).isDestroyed()) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(created.get(i));
            }
        }
        // Logs out only when connected, so tests that never reached IM do not trigger a logout.
        if (SDKCoreHelper.getConnectState() == ECDevice.ECConnectState.CONNECT_SUCCESS) {
            SDKCoreHelper.logout();
        }
        // Lets the work posted by the destroys and the logout run before the server stops.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * Stores a session for the seeded account with this mobile, as the login screen saves it.
     */
    protected Map<String, Object> loginAs(String mobile) {
        // An unknown mobile gives a null account, which throws NullPointerException at the first
        // key.
        Map<String, Object> account = server.store().find("accounts", "mobile", mobile);
        Map<String, String> info = new HashMap<>();
        for (String key : new String[]{"uid", "mobile", "nickname", "email", "face", "normal_password", "company_name", "role"}) {
            // String.valueOf turns a missing key into the text "null" rather than failing.
            info.put(key, String.valueOf(account.get(key)));
        }
        // The store's snake_case names are saved under the app's camelCase keys.
        info.put("selfConf", String.valueOf(account.get("self_conf")));
        info.put("confName", String.valueOf(account.get("conf_name")));
        info.put("token", server.store().issueToken(account.get("uid")));
        SpUtils.saveUserInfo(app, info);
        // is_owner must be stored as a Number, since it is cast before being saved as an int.
        SpUtils.saveUserInfo(app, "is_owner", ((Number) account.get("is_owner")).intValue());
        return account;
    }

    /**
     * Idles the main looper until the condition holds; network answers arrive from io threads.
     */
    protected void waitUntil(BooleanSupplier condition) {
        // Gives the condition 10 s. Each round drains the main looper, checks the condition, then
        // sleeps 10 ms so replies arriving on other threads can post their results.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which ends the loop.
                fail("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked so that callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
    }

    protected void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        // setup runs create, start and resume before the activity is returned.
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The activity the given one started last, or fails when it started none.
     */
    protected Intent startedBy(Activity activity) {
        // Pops the next started intent, so a second call returns the one after it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started");
        }
        return intent;
    }
}
