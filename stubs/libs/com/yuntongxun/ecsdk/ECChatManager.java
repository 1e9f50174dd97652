/*
 * Stand-in for the IM SDK's chat manager (com.yuntongxun.ecsdk; see ECDevice): sends a text
 * message through the stub server's relay, POST /im/send (from, to, nick, body, time).
 */
package com.yuntongxun.ecsdk;

public class ECChatManager {
    public interface OnSendMessageListener {
        void onSendMessageComplete(ECError error, ECMessage message);

        void onProgress(String msgId, int totalByte, int progressByte);
    }

    private final String userid;

    ECChatManager(String userid) {
        this.userid = userid;
    }

    /**
     * Posts on a background thread; the listener hears the message back on the main thread, with
     * error code 200, or ECDevice.ERROR_NETWORK when the relay refused or could not be reached.
     */
    public void sendMessage(final ECMessage msg, final OnSendMessageListener listener) {
        new Thread(() -> {
            int code = 200;
            try {
                ECDevice.request("/im/send", ECDevice.form("from", msg.getForm() != null ? msg.getForm() : userid,
                        "to", msg.getTo(), "nick", msg.getNickName() != null ? msg.getNickName() : ECDevice.nickName,
                        "body", msg.getBody().getMessage(), "time", String.valueOf(msg.getMsgTime())));
            } catch (Exception e) {
                code = ECDevice.ERROR_NETWORK;
            }
            ECError error = new ECError(code);
            ECDevice.onMain(() -> listener.onSendMessageComplete(error, msg));
        }, "ECChatManager-send").start();
    }
}
