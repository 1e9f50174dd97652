/*
 * Runs HTTP requests off the calling thread. startAsync captures the current callback and starts a
 * new thread. That thread opens the connection, writes the body as UTF-8 JSON when there is one,
 * reads the whole response and hands it to onSuccess or onFail with the caller's tag.
 */
package com.fenronix.network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 异步网络请求: each startAsync runs one HTTP request (JSON body) on its own thread and reports it to
 * the callback set with setCall.
 */
public class AsyncContro {
    private NetCallBack mCall;

    public void setCall(NetCallBack call) {
        mCall = call;
    }

    public void startAsync(final String method, final String url, final String body, final String tag) {
        // Captured now, so a later setCall does not redirect a request that has already started.
        final NetCallBack call = mCall;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod(method);
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    if (body != null) {
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        OutputStream out = conn.getOutputStream();
                        out.write(body.getBytes("utf-8"));
                        out.close();
                    }
                    int code = conn.getResponseCode();
                    // Codes of 400 and above are read from the error stream; if that is null, the
                    // text stays empty.
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    byte[] b = new byte[4096];
                    for (int n; in != null && (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                    String text = buf.toString("utf-8");
                    if (call == null) return;
                    // A 4xx or 5xx reply goes to onFail as the code, a space and the body: a 404
                    // with body "none" becomes "404 none".
                    if (code < 400) call.onSuccess(tag, text);
                    else call.onFail(tag, code + " " + text);
                } catch (Exception e) {
                    // Bad URLs, 10-second timeouts and I/O errors arrive here as the exception's
                    // text.
                    if (call != null) call.onFail(tag, e.toString());
                } finally {
                    if (conn != null) conn.disconnect();
                }
            }
        }).start();
    }
}
