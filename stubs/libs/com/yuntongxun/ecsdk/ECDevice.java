/*
 * Stand-in for the IM SDK (com.yuntongxun.ecsdk, ECDevice and its types), which no registry
 * serves. It carries text messages between users through the relay on the stub server
 * (stubs/server ImRoutes):
 * - initial() answers onInitialized; login(params) checks the relay with a first
 *   GET /im/poll?user=<userid> and answers onConnectState(CONNECT_SUCCESS), or CONNECT_FAILED with
 *   ECError(ERROR_NETWORK) when the server cannot be reached. While logged in, a background thread
 *   polls every POLL_MS and hands each message to OnChatReceiveListener.OnReceivedMessage (a
 *   failed poll is retried). A new login replaces the current one (FORCE_LOGIN).
 * - ECChatManager.sendMessage posts to POST /im/send; logout stops the polling and answers onLogout.
 * The server is the app's own API-server setting: SharedPreferences "userInfo", keys "server" and
 * "port" (defaults "video.example" and "80", as com.ralnoren.dkl.utils.SpUtils writes them),
 * reached as http://server:port. App key, token and password are not checked. Every listener is
 * called on the main thread.
 */
package com.yuntongxun.ecsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.yuntongxun.ecsdk.im.ECTextMessageBody;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class ECDevice {
    public enum ECConnectState {CONNECT_FAILED, CONNECTING, CONNECT_SUCCESS}

    public interface InitListener {
        void onInitialized();

        void onError(Exception exception);
    }

    public interface OnECDeviceConnectListener {
        void onConnect();

        void onDisconnect(ECError error);

        void onConnectState(ECConnectState state, ECError error);
    }

    public interface OnLogoutListener {
        void onLogout();
    }

    public interface OnSetPersonInfoListener {
        void onSetPersonInfoComplete(ECError error, int callbackId);
    }

    /** The error code of a call that could not reach the relay, or that the relay refused. */
    static final int ERROR_NETWORK = -1;
    private static final int POLL_MS = 300;

    private static Context context;
    private static boolean initialized;
    private static ECNotifyOptions notifyOptions;
    private static OnChatReceiveListener chatListener;
    private static OnECDeviceConnectListener connectListener;
    static String nickName;
    /** The current login (null when logged out); a poll thread runs while its login is current. */
    private static volatile Object session;
    private static volatile ECChatManager chatManager;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initial(Context ctx, InitListener listener) {
        context = ctx.getApplicationContext();
        onMain(() -> {
            initialized = true;
            listener.onInitialized();
        });
    }

    public static void unInitial() {
        initialized = false;
        session = null;
        chatManager = null;
        chatListener = null;
        connectListener = null;
    }

    public static void setNotifyOptions(ECNotifyOptions options) {
        notifyOptions = options;
    }

    public static void setOnChatReceiveListener(OnChatReceiveListener listener) {
        chatListener = listener;
    }

    public static void setOnDeviceConnectListener(OnECDeviceConnectListener listener) {
        connectListener = listener;
    }

    public static void login(ECInitParams params) {
        String userid = (String) params.getInitParams().get("userid");
        Object login = new Object();
        session = login;
        chatManager = null;
        new Thread(() -> poll(login, userid), "ECDevice-poll").start();
    }

    public static void logout(OnLogoutListener listener) {
        session = null;
        chatManager = null;
        onMain(listener::onLogout);
    }

    public static void setPersonInfo(PersonInfo info, OnSetPersonInfoListener listener) {
        nickName = info.nickName;
        onMain(() -> listener.onSetPersonInfoComplete(new ECError(200), 0));
    }

    /** The chat manager of the current login, or null before the login succeeds. */
    public static ECChatManager getECChatManager() {
        return chatManager;
    }

    private static void poll(Object login, String userid) {
        boolean connected = false;
        while (session == login) {
            try {
                JSONArray list = request("/im/poll?" + form("user", userid), null).getJSONArray("list");
                if (!connected) {
                    connected = true;
                    chatManager = new ECChatManager(userid);
                    connectState(login, ECConnectState.CONNECT_SUCCESS, 200);
                }
                for (int i = 0; i < list.length(); i++) {
                    JSONObject m = list.getJSONObject(i);
                    ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
                    msg.setFrom(m.getString("from"));
                    msg.setSessionId(m.getString("from"));
                    msg.setTo(userid);
                    msg.setNickName(m.getString("nick"));
                    msg.setBody(new ECTextMessageBody(m.getString("body")));
                    msg.setMsgTime(m.getLong("time"));
                    onMain(() -> {
                        if (session == login && chatListener != null) {
                            chatListener.OnReceivedMessage(msg);
                        }
                    });
                }
            } catch (Exception e) {
                if (!connected) {
                    connectState(login, ECConnectState.CONNECT_FAILED, ERROR_NETWORK);
                    return;
                }
            }
            try {
                Thread.sleep(POLL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void connectState(Object login, ECConnectState state, int code) {
        onMain(() -> {
            if (session != login) {
                return;
            }
            if (state == ECConnectState.CONNECT_FAILED) {
                session = null;
            }
            if (connectListener != null) {
                connectListener.onConnectState(state, new ECError(code));
            }
        });
    }

    static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** One call to the relay: a GET, or a form POST when form is not null; the answer must be "ok". */
    static JSONObject request(String path, String form) throws Exception {
        SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        URL url = new URL("http://" + sp.getString("server", "video.example") + ":" + sp.getString("port", "80") + path);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        try {
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes("UTF-8"));
                }
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject answer = new JSONObject(body.toString("UTF-8"));
            if (!"ok".equals(answer.optString("status"))) {
                throw new IOException(answer.optString("status"));
            }
            return answer;
        } finally {
            c.disconnect();
        }
    }

    static String form(String... pairs) throws UnsupportedEncodingException {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            b.append(b.length() > 0 ? "&" : "").append(pairs[i]).append('=')
                    .append(URLEncoder.encode(pairs[i + 1] == null ? "" : pairs[i + 1], "UTF-8"));
        }
        return b.toString();
    }
}
