/*
 * Builds and posts chat message notifications, reading the user's notification settings on each
 * call. The settings decide the channel, the sound and vibration, and the title. The sender's
 * session id becomes the notification id, the pending intent request code and the contact passed
 * to ChatActivity.
 */
package com.ralnoren.dkl.ui.chat.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.bean.setting.MesNotifyBean;
import com.ralnoren.dkl.ui.chat.bean.GotoChatIntentBean;
import com.ralnoren.dkl.ui.chat.view.ChatActivity;
import com.ralnoren.dkl.utils.SpUtils;

/**
 * Posts one system notification per sender for a received chat message; tapping it opens the chat
 * with that sender. It follows the message notification settings (SpUtils.getMesNotify): nothing
 * while new-message notification is off, vibration and sound as chosen, and the sender's name as
 * the title only when "show contact" is on.
 */
public class ECNotificationManager {
    private static final String CHANNEL_ID = "chat";
    /**
     * Created lazily under the class lock and kept for the process; it holds no state.
     */
    private static ECNotificationManager sInstance;

    public static synchronized ECNotificationManager getInstance() {
        if (sInstance == null) {
            sInstance = new ECNotificationManager();
        }
        return sInstance;
    }

    public void sendNotification(Context context, String content, String nick, String sessionId, int msgType) {
        MesNotifyBean settings = SpUtils.getMesNotify(context);
        if (!settings.isMesNotify()) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id encodes the sound and vibration choice, e.g. sound on and vibration off
        // gives "chat_v", both off gives "chat_". A channel's sound and vibration cannot be
        // changed after it is created, so each combination needs its own channel.
        String channelId = CHANNEL_ID + "_" + (settings.isVoice() ? "v" : "") + (settings.isShake() ? "s" : "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, context.getString(R.string.msg_notifi),
                    NotificationManager.IMPORTANCE_DEFAULT);
            if (!settings.isVoice()) {
                channel.setSound(null, null);
            }
            channel.enableVibration(settings.isShake());
            // Re-creating a channel that already exists does not change its sound or vibration, so
            // doing this on every call is harmless.
            manager.createNotificationChannel(channel);
        }
        GotoChatIntentBean contact = new GotoChatIntentBean();
        contact.setContact_id(sessionId);
        contact.setContact_name(nick);
        contact.setThread_id(sessionId);
        Intent intent = new Intent(context, ChatActivity.class).putExtra("contact", contact);
        // Same sender, same id: a new message replaces that sender's notification and, with
        // FLAG_UPDATE_CURRENT, refreshes its intent.
        int id = sessionId.hashCode();
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.icon_launcher)
                .setContentTitle(settings.isShowContact() ? nick : context.getString(R.string.app_name))
                .setContentText(content)
                .setDefaults((settings.isShake() ? Notification.DEFAULT_VIBRATE : 0) | (settings.isVoice() ? Notification.DEFAULT_SOUND : 0))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        manager.notify(id, notification);
    }
}
