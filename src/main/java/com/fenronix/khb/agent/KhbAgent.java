/*
 * Keeps the app context, the login identity and the live server address, and registers
 * ClientCallbackImpl and KhbConfCallback with ConfRequest once, when the singleton is built. Calls
 * go out through ConfRequest; results come back through ClientCallbackImpl, which forwards each to
 * the one listener registered for it, so registering again replaces the previous listener. Logging
 * in needs clientInfo before loginIm. Only an OnEnterConf with code 200 runs onEntered, which
 * fills Holder and opens KhbActivity before the enter listener hears of it.
 */
package com.fenronix.khb.agent;

import android.content.Context;
import android.content.Intent;

import com.fenronix.callbackimp.confimpl.KhbConfCallback;
import com.fenronix.jni.ClientCallback;
import com.fenronix.jni.ConfRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.callback.EnterConfListener;
import com.fenronix.khb.callback.LoginImListener;
import com.fenronix.khb.callback.OnCancelInviteListener;
import com.fenronix.khb.callback.OnExitConfListener;
import com.fenronix.khb.callback.OnInviteJoinConfResponseListener;
import com.fenronix.khb.callback.OnLogoutListener;
import com.fenronix.khb.callback.OnRecvConfInviteListener;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.Conf;
import com.fenronix.khb.model.CancelJoinConf;
import com.fenronix.khb.model.ConfInviter;
import com.fenronix.khb.model.ConfSrcInviter;
import com.fenronix.khb.model.InviteJoinConf;
import com.fenronix.khb.type.MessageType;
import com.fenronix.khb.type.SoundStateEnum;
import com.fenronix.khb.ui.host.KhbActivity;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.XmlParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议模块入口: the app logs in to the conference server, enters and leaves conferences and
 * sends and answers invites through this singleton. On entering it fills Holder (self, the
 * conference and its description) and opens the conference screen KhbActivity.
 */
public class KhbAgent {
    /**
     * Created on the first getInstance and kept from then on.
     */
    private static KhbAgent sInstance;
    /**
     * Always an application context; replaced on every getInstance.
     */
    private Context mContext;
    private long mUid;
    private String mToken;
    private String mNick;
    /**
     * Empty by default, so getLiveAddress returns "" before setLiveAddress is called.
     */
    private String mLiveAddress = "";
    private String mRtmpPort = "";

    private LoginImListener mLoginListener;
    private OnLogoutListener mLogoutListener;
    private OnForceLineListener mOffLineListener;
    private EnterConfListener mConfListener;
    private OnInviteJoinConfResponseListener mInviteResponseListener;
    private OnRecvConfInviteListener mRecvInviteListener;
    private OnCancelInviteListener mCancelInviteListener;

    private KhbAgent(Context context) {
        mContext = context.getApplicationContext();
        // The engine callbacks are registered only here, so later getInstance calls do not replace
        // them.
        ConfRequest.getInstance().setClientCallback(new ClientCallbackImpl());
        ConfRequest.getInstance().setConfCallback(new KhbConfCallback());
    }

    public static synchronized KhbAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new KhbAgent(context);
        }
        // The application context is taken so that an Activity passed in is not kept alive by the
        // singleton.
        sInstance.mContext = context.getApplicationContext();
        return sInstance;
    }

    public void setSever(String address, int port) {
        ConfRequest.getInstance().SetServer(address, port);
    }

    public void setLiveAddress(String liveAddress, String rtmpPort) {
        mLiveAddress = liveAddress;
        mRtmpPort = rtmpPort;
    }

    /** The live (rtmp) server, "address:port", or just the address when no port was given. */
    public String getLiveAddress() {
        // Example: address "host" with port "1935" gives "host:1935"; with a null or empty port it
        // gives "host".
        return mRtmpPort == null || mRtmpPort.isEmpty() ? mLiveAddress : mLiveAddress + ":" + mRtmpPort;
    }

    public void clientInfo(long uid, String token, String nick) {
        // Only stored; loginIm sends these values, so clientInfo must run first.
        mUid = uid;
        mToken = token;
        mNick = nick;
    }

    public void loginIm(Context context) {
        // Sends the uid, token and nick last given to clientInfo; the result arrives in OnLogin.
        ConfRequest.getInstance().Login(mUid, mToken, mNick);
    }

    public void logout() {
        ConfRequest.getInstance().Logout();
    }

    public void registerLoginListener(LoginImListener listener) {
        // One slot per event: a later registration replaces this one, and null clears it.
        mLoginListener = listener;
    }

    public void registerLogoutListener(OnLogoutListener listener) {
        mLogoutListener = listener;
    }

    public void registerOffLineListener(OnForceLineListener listener) {
        mOffLineListener = listener;
    }

    public void registerConfListener(EnterConfListener listener) {
        mConfListener = listener;
    }

    /** 登录用户入会 */
    public void startEnterConf(long confId, String pwd, String nick) {
        // The last argument false marks a logged-in entry; the result arrives in OnEnterConf.
        ConfRequest.getInstance().EnterConf(confId, pwd, nick, false);
    }

    /** 体验(游客)入会, without a login */
    public void quickEnterConf(long confId, String pwd, String nick) {
        // The last argument true marks a guest entry; the result arrives in OnEnterConf as well.
        ConfRequest.getInstance().EnterConf(confId, pwd, nick, true);
    }

    /**
     * Leaves the current conference through the conference screen, which closes itself; the exit
     * listener fires once it has. Outside a conference the exit listener fires at once.
     */
    public void exitConf() {
        // A conference held in Holder is what counts as being in a conference.
        if (getConfInfo() != null) {
            InnerMsgManager.sendMessage(MessageType.EXTERNAL_EXIT_CONF);
        } else {
            // The listener gets a null model here, so it has to accept null.
            ConfAgent.getInstance().dispatchExitConfMsg(null);
        }
    }

    /** The current conference, null when not in one. */
    public Conf getConfInfo() {
        return Holder.getInstance().getConf();
    }

    public void inviteJoinConf(InviteJoinConf invite) {
        // The inviters are reduced to an array of their uids for the engine.
        ConfRequest.getInstance().InviteJoinConf(invite.getnConfID(), invite.getConfSubject(),
                invite.getParticipantKey(), invite.isCanRefuseInvite(), uids(invite.getInviters()));
    }

    public void cancelInviteJoinConf(CancelJoinConf cancel) {
        ConfRequest.getInstance().CancelInvite(cancel.getConfId(), uids(cancel.getInviters()));
    }

    /** action: 1 accept, 2 refuse, 6 busy; userId is the inviter. */
    public void responseConfInvite(Long confId, int action, long userId) {
        // confId is unboxed here, so it must not be null.
        ConfRequest.getInstance().ResponseConfInvite(confId, action, userId);
    }

    public void setOnInviteJoinConfResponseListener(OnInviteJoinConfResponseListener listener) {
        mInviteResponseListener = listener;
    }

    public void setOnRecvConfInviteListener(OnRecvConfInviteListener listener) {
        mRecvInviteListener = listener;
    }

    public void setOnExitConfListener(OnExitConfListener listener) {
        // The exit listener lives in ConfAgent, which is what dispatches it.
        ConfAgent.getInstance().setOnExitConfListener(listener);
    }

    public void setOnCancelInviteListener(OnCancelInviteListener listener) {
        mCancelInviteListener = listener;
    }

    private static long[] uids(List<ConfInviter> inviters) {
        // A null list gives an empty array; two inviters give {uid0, uid1}.
        long[] ids = new long[inviters == null ? 0 : inviters.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = inviters.get(i).getUid();
        }
        return ids;
    }

    /** Fills Holder with the conference just entered and opens the conference screen. */
    private void onEntered(long confId, long selfId, String selfName, String confDescXml) {
        Holder holder = Holder.getInstance();
        // The order matters: the context first, then the self client, then the conference, whose
        // getConf call below only works after initConf.
        holder.setContext(mContext);
        holder.initSelfClient(selfId, selfName);
        Client self = holder.getSelf();
        // The self client starts with a normal sound state and muted.
        self.setSoundState(SoundStateEnum.NORMAL);
        self.setMute(true);
        holder.initConf(confId);
        holder.initSelfVd();
        // The conference description XML is parsed and attached to the conference created on the
        // line before.
        holder.getConf().setConfDesc(XmlParser.parseConfDesc(confDescXml));

        Intent intent = new Intent(mContext, KhbActivity.class);
        // NEW_TASK is needed because mContext is an application context, not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private class ClientCallbackImpl implements ClientCallback {
        @Override
        public void OnLogin(int code, int svrErrCode, String desc) {
            // Every login result is logged at error level, success included.
            KhbLog.e("login result: " + code + " " + desc);
            if (mLoginListener != null) mLoginListener.onLoginMsg(code, svrErrCode, desc);
        }

        @Override
        public void OnLogout(int code, String msg) {
            if (mLogoutListener != null) mLogoutListener.onLogoutFinish(code, msg);
        }

        @Override
        public void OnDisconnect(String msg) {
            if (mLoginListener != null) mLoginListener.onDisConnectMsg(msg);
            // DISCONNECT is sent to the screens whether or not a login listener is registered.
            InnerMsgManager.sendMessage(MessageType.DISCONNECT);
        }

        @Override
        public void OnForceOffline() {
            if (mOffLineListener != null) mOffLineListener.onForceLine();
            // The screens are told as well, independently of the offline listener.
            InnerMsgManager.sendOnForceLine();
        }

        @Override
        public void OnEnterConf(int code, String msg, long confId, long selfId, String selfName, String confDescXml) {
            KhbLog.e("enter conf result: " + code + " " + msg);
            // Only code 200 counts as success; Holder is filled and the screen started before
            // onEnterSuccess is called.
            if (code == 200) {
                onEntered(confId, selfId, selfName, confDescXml);
                if (mConfListener != null) mConfListener.onEnterSuccess();
            } else if (mConfListener != null) {
                mConfListener.onEnterFail(code, msg);
            }
        }

        @Override
        public void OnRecvConfInvite(long srcUserId, String srcNick, long confId, String subject, String participantKey,
                                     String startTime, boolean canRefuse) {
            // The invite's fields are packed into a ConfSrcInviter together with its conference
            // description.
            ConfSrcInviter inviter = new ConfSrcInviter(srcUserId, srcNick, canRefuse,
                    new ConfSrcInviter.SrcConfDesc(confId, participantKey, startTime, subject));
            if (mRecvInviteListener != null) mRecvInviteListener.onRecvConfInvite(inviter);
        }

        @Override
        public void OnInviteJoinConfResponse(int code, long[] userIds, String[] nicks) {
            List<ConfInviter> inviters = new ArrayList<>();
            // userIds and nicks are parallel arrays; the loop runs over userIds' length.
            for (int i = 0; i < userIds.length; i++) {
                inviters.add(new ConfInviter(userIds[i], nicks[i]));
            }
            if (mInviteResponseListener != null) mInviteResponseListener.onResponse(code, inviters);
        }

        @Override
        public void OnCancelInvite(long confId, long senderId, int reason) {
            if (mCancelInviteListener != null) mCancelInviteListener.onCancelInvite(confId, senderId, reason);
        }
    }
}
