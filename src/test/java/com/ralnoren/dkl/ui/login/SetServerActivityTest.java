/*
 * Drives SetServerActivity through its form: enter types a host and port, clicks the header's
 * right action and runs pending main-thread work. One test saves the address of a local StubServer
 * and then checks that a RegisterPresenter request reaches it; the other checks that bad ports are
 * refused and the stored port is left alone.
 */
package com.ralnoren.dkl.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.CommonData;
import com.ralnoren.dkl.presenter.RegisterPresenter;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.view.regitser.AvailableMobileRegisterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SetServerActivityTest {

    /**
     * Idling the main looper runs what the click posted, so toasts and finishing are visible to
     * the asserts.
     */
    private static void enter(SetServerActivity activity, String server, String port) {
        ((EditText) activity.findViewById(R.id.et_server)).setText(server);
        ((EditText) activity.findViewById(R.id.et_port)).setText(port);
        activity.headerView.getRightAction().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The saved server is the one the app's requests then go to. */
    @Test
    public void savedServerIsTheOneRequestsReach() throws Exception {
        // Started on port 0; the real port is read back through getPort.
        StubServer server = StubServer.start(0);
        try {
            SetServerActivity activity = Robolectric.buildActivity(SetServerActivity.class).setup().get();
            enter(activity, "127.0.0.1", String.valueOf(server.getPort()));
            // A valid host and port close the screen and store the port.
            assertTrue(activity.isFinishing());
            assertEquals(String.valueOf(server.getPort()), SpUtils.getServerPort(activity).getPort());

            // One-element arrays let the anonymous view write results the test can read; -1 and
            // null mean no callback yet.
            int[] result = {-1};
            String[] error = {null};
            new RegisterPresenter(activity, new AvailableMobileRegisterView() {
                @Override
                public void onAvailableMobileSuccess(int r) {
                    result[0] = r;
                }

                @Override
                public void onError(String e) {
                    error[0] = e;
                }
            }).availableMobile("13912345678", "2");
            // Polls up to 500 times 20ms, about 10 seconds, idling the main looper so the
            // presenter's callback can run.
            for (int i = 0; i < 500 && result[0] == -1 && error[0] == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNull(error[0]);
            assertEquals(1, result[0]);
            // mainUrl is built from the saved host and port.
            assertEquals("http://127.0.0.1:" + server.getPort(), CommonData.mainUrl);
        } finally {
            server.stop();
        }
    }

    @Test
    public void refusesEmptyOrNonNumericPort() {
        SetServerActivity activity = Robolectric.buildActivity(SetServerActivity.class).setup().get();
        String refused = activity.getString(R.string.server_port_invalid);
        enter(activity, "127.0.0.1", "");
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        enter(activity, "127.0.0.1", "80a");
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Neither refusal changed the stored port, still "80".
        assertEquals("80", SpUtils.getServerPort(activity).getPort());
    }
}
