/*
 * Wraps the KhbAgent conferencing SDK in one shared instance. init stores the app context and
 * installs SDK callbacks that send invite replies, incoming invites, conference exits, cancelled
 * invites and forced-offline events to the current activity. login and logout manage the server
 * session and retry the login automatically. The two enterConf paths ask for permissions before
 * joining a conference. Four fields hold the shared state: isLoginServer gates joining,
 * isConnectConf marks a join in progress, exitUserBean carries a pending conference from exitConf
 * to the exit callback, and mProgressDialog is the single dialog shown while joining. init must
 * run before any method that calls khbAgent.
 */
package com.ralnoren.dkl.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.widget.EditText;

import com.fenronix.khb.agent.KhbAgent;
import com.fenronix.khb.agent.OnForceLineListener;
import com.fenronix.khb.callback.EnterConfListener;
import com.fenronix.khb.callback.LoginImListener;
import com.fenronix.khb.callback.OnInviteJoinConfResponseListener;
import com.fenronix.khb.callback.OnLogoutListener;
import com.fenronix.khb.entries.Conf;
import com.fenronix.khb.model.CancelJoinConf;
import com.fenronix.khb.model.ConfInviter;
import com.fenronix.khb.model.ConfSrcInviter;
import com.fenronix.khb.model.InviteJoinConf;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.base.BaseEventBusBean;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.bean.confid.ConfIdBean;
import com.ralnoren.dkl.ui.chat.common.SDKCoreHelper;
import com.ralnoren.dkl.ui.connect.RecvConfInviteBean;
import com.ralnoren.dkl.ui.connect.VideoOneToOneCallActivity;
import com.ralnoren.dkl.ui.connect.VideoOneToOneReceiveActivity;
import com.ralnoren.dkl.ui.login.LoginActivity;
import com.ralnoren.dkl.widget.Dialog.MProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KhbAgentManager {
    /**
     * Created lazily by getInstance.
     */
    private static KhbAgentManager khbAgentManager;
    private KhbAgent khbAgent;
    private Context mAppContext;
    /**
     * exitConf sets this and the exit-conference callback consumes it. While it is non-null, the
     * next exit joins the conference it describes.
     */
    public RecvConfInviteBean exitUserBean;
    private MProgressDialog mProgressDialog;
    /**
     * Boxed and null until init sets it to false. isLoginServer() unboxes it, so it must not be
     * called before init.
     */
    private Boolean isLoginServer;
    /**
     * True from the start of an enterConf call until a failure, a cancel or the SDK's enter result
     * resets it. The accept branch in init checks it so that a join already in progress is not
     * started a second time.
     */
    private boolean isConnectConf;

    private KhbAgentManager() {
    }

    public boolean isConnectConf() {
        return isConnectConf;
    }

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static KhbAgentManager getInstance() {
        if (khbAgentManager == null) {
            khbAgentManager = new KhbAgentManager();
            return khbAgentManager;
        } else {
            return khbAgentManager;
        }
    }

    public KhbAgent getKhbAgent() {
        return khbAgent;
    }


    /**
     * Must be called once before the other methods. Each listener installed here looks up the
     * current activity when its event arrives, so toasts and screen changes go to whatever page is
     * on top at that moment.
     */
    public void init(Context context) {
        mAppContext = context;
        isLoginServer = false;
        khbAgent = KhbAgent.getInstance(mAppContext);
        setOffLineListener();

        // serverErr is the invitee's reply to an invite sent through inviteJoinConf. The cases
        // follow the codes in their comments: 1 accepted, 2 refused, 4 no such user, 6 busy. Code
        // 5 gets a generic message.
        khbAgent.setOnInviteJoinConfResponseListener((serverErr, confInviters) -> {
            UserInfoBean userInfoBean = SpUtils.getUserInfo(mAppContext);
            AppCompatActivity activity = AppManager.getAppManager().currentActivity();
            switch (serverErr) {
                // On accept, the caller joins its own personal conference from the stored
                // self_conf and normal_password, because the invite was sent for that conference.
                // For example, self_conf "12345" is parsed and passed on as 12345L.
                case 1://接受
                    if (!isConnectConf()) {
                        KhbAgentManager.getInstance().enterConf(activity, userInfoBean.getNickname(), Long.parseLong(userInfoBean.getSelf_conf()), userInfoBean.getNormal_password());
                    }
                    break;
                case 2://拒绝
                    // Only the one-to-one call or receive screen is closed. Any other page on top
                    // is left open and just shows the toast.
                    if (activity instanceof VideoOneToOneReceiveActivity || activity instanceof VideoOneToOneCallActivity) {
                        AppManager.getAppManager().finishActivity();
                    }
                    ToastUtils.showShort(activity, activity.getString(R.string.refuse_your_conversation_request));
                    break;
                case 4://无用户
                    if (activity instanceof VideoOneToOneReceiveActivity || activity instanceof VideoOneToOneCallActivity) {
                        AppManager.getAppManager().finishActivity();
                    }
                    ToastUtils.showShort(activity, activity.getString(R.string.others_no_people));
                    break;
                case 5:
                    if (activity instanceof VideoOneToOneReceiveActivity || activity instanceof VideoOneToOneCallActivity) {
                        AppManager.getAppManager().finishActivity();
                    }
                    ToastUtils.showShort(activity, activity.getString(R.string.no_know));
                    break;
                case 6://对方忙
                    if (activity instanceof VideoOneToOneReceiveActivity || activity instanceof VideoOneToOneCallActivity) {
                        AppManager.getAppManager().finishActivity();
                    }
                    ToastUtils.showShort(activity, activity.getString(R.string.opposite_busy));
                    break;
                default:
                    break;
            }
            LogUtils.e("code" + serverErr + " list :" + confInviters.size() + " " + ((ConfInviter) confInviters.get(0)).getNickName());
        });


        //对方邀请建立1v1连接
        khbAgent.setOnRecvConfInviteListener((confSrcInviter) -> {
            AppCompatActivity activity = AppManager.getAppManager().currentActivity();
            // While already in a conference the user is not asked. An invite to the same
            // conference is answered 1 (accept), and any other invite is answered 6, the code the
            // reply handler above treats as busy.
            if (isInConf()) {
                if (isConfSame(confSrcInviter)) {
                    resposeConfInviter(confSrcInviter.getSrcConfDesc().getConfId(), confSrcInviter.getSrcUserId(), 1);
                } else {
                    resposeConfInviter(confSrcInviter.getSrcConfDesc().getConfId(), confSrcInviter.getSrcUserId(), 6);
                }
            } else {
                // When not in a conference, the invite details are copied into a
                // RecvConfInviteBean and the receive screen is opened with it under the key
                // "userBean".
                Intent intent = new Intent(activity, VideoOneToOneReceiveActivity.class);
                RecvConfInviteBean recvConfInviteBean = new RecvConfInviteBean();
                ConfSrcInviter.SrcConfDesc srcConfDesc = confSrcInviter.getSrcConfDesc();
                recvConfInviteBean.setCanRefuse(confSrcInviter.isCanRefuseInvite());
                recvConfInviteBean.setUserId(confSrcInviter.getSrcUserId());
                recvConfInviteBean.setNickName(confSrcInviter.getSrcUserNickName());

                recvConfInviteBean.setConfId(srcConfDesc.getConfId());
                recvConfInviteBean.setConfId(srcConfDesc.getConfId());
                recvConfInviteBean.setConfPassword(srcConfDesc.getParticipantkey());
                recvConfInviteBean.setConfStartTime(srcConfDesc.getStarttime());
                recvConfInviteBean.setConfSubject(srcConfDesc.getSubject());

                Bundle bundle = new Bundle();
                bundle.putSerializable("userBean", recvConfInviteBean);
                intent.putExtras(bundle);
                LogUtils.e(recvConfInviteBean.toString());
                activity.startActivity(intent);
            }
        });

        khbAgent.setOnExitConfListener((exitConfModel) -> {
            // Acts only after exitConf has stored a target, so a normal hang-up does nothing here.
            if (exitUserBean != null) {
                AppCompatActivity activity = AppManager.getAppManager().currentActivity();
                UserInfoBean userInfoBean = SpUtils.getUserInfo(mAppContext);
                // Appending "" turns the stored password into the String that enterConf expects.
                KhbAgentManager.getInstance().enterConf(activity, userInfoBean.getNickname(), exitUserBean.getConfId(), exitUserBean.getConfPassword() + "");
                // Cleared so that later exits do not rejoin the same conference.
                exitUserBean = null;
            }
        });

        //对方取消发起邀请
        khbAgent.setOnCancelInviteListener((confId, senderId, reason) -> {
            // The cancel can arrive on any page, so only the one-to-one screens are closed. The
            // toast is always shown.
            Context context1 = AppManager.getAppManager().currentActivity();
            if (context1 instanceof VideoOneToOneReceiveActivity || context1 instanceof VideoOneToOneCallActivity) {
                AppManager.getAppManager().finishActivity();
            }
            ToastUtils.showShort(mAppContext, context1.getString(R.string.the_other_side_suspended));
        });
    }


    public void cancelInvite(CancelJoinConf cancelJoinConf) {
        khbAgent.cancelInviteJoinConf(cancelJoinConf);
    }

    /**
     * The bean must be stored before exitConf, because the exit callback installed in init reads
     * it to pick the conference to join next.
     */
    public void exitConf(RecvConfInviteBean recvConfInviteBean) {
        exitUserBean = recvConfInviteBean;
        khbAgent.exitConf();
    }


    /**
     * A null conference info from the SDK means no conference is active.
     */
    public boolean isInConf() {
        Conf conf = khbAgent.getConfInfo();
        return !(conf == null);
    }

    /**
     * Calls getConfInfo() without a null check, so callers must first confirm isInConf().
     */
    public boolean isConfSame(ConfSrcInviter confSrcInviter) {
        return khbAgent.getConfInfo().getId() == confSrcInviter.getSrcConfDesc().getConfId();
    }

    public Conf getInConfInfo() {
        return khbAgent.getConfInfo();
    }

    /**
     * Forwards to the same SDK setter that init uses for its own reply handler.
     */
    public void setOnInviteJoinConfResponseListener(OnInviteJoinConfResponseListener onInviteJoinConfResponseListener) {
        khbAgent.setOnInviteJoinConfResponseListener(onInviteJoinConfResponseListener);
    }


    /**
     * Builds an invite to the signed-in user's own personal conference, with its subject and
     * participant key from the stored profile, for exactly one invitee. The invite is handed to
     * the call screen under "invite" and the invitee under "userBean", and no SDK call is made
     * here.
     */
    public void inviteJoinConf(boolean isCanExit, UserBean userBean) {
        UserInfoBean userInfoBean = SpUtils.getUserInfo(mAppContext);
        InviteJoinConf inviteJoinConf = new InviteJoinConf();
        // Long.parseLong throws NumberFormatException if self_conf or the uid is empty or not
        // numeric.
        inviteJoinConf.setnConfID(Long.parseLong(userInfoBean.getSelf_conf()));
        inviteJoinConf.setConfSubject(userInfoBean.getConf_name());
        inviteJoinConf.setParticipantKey(userInfoBean.getNormal_password());
        inviteJoinConf.setCanRefuseInvite(isCanExit);
        List<ConfInviter> inviters = new ArrayList<>();
        inviters.add(new ConfInviter(Long.parseLong(userBean.getUid()), userBean.getNickname()));
        inviteJoinConf.setInviters(inviters);

        Intent intent = new Intent(mAppContext, VideoOneToOneCallActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userBean", userBean);
        bundle.putSerializable("invite", inviteJoinConf);
        intent.putExtras(bundle);
        // The intent is started from the application context, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mAppContext.startActivity(intent);
    }

    /**
     * A variant for an arbitrary conference id and a list of invitees. It sets no subject or
     * participant key.
     */
    public void inviteJoinConf(Long confid, boolean isCanExit, List<ConfInviter> inviterList) {
        InviteJoinConf inviteJoinConf = new InviteJoinConf();
        inviteJoinConf.setnConfID(confid);
        inviteJoinConf.setCanRefuseInvite(isCanExit);
        inviteJoinConf.setInviters(inviterList);
        // The current activity only serves as the Intent's context. The launch itself goes through
        // the application context, hence the NEW_TASK flag.
        AppCompatActivity activity = AppManager.getAppManager().currentActivity();
        Intent intent = new Intent(activity, VideoOneToOneCallActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("invite", inviteJoinConf);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mAppContext.startActivity(intent);
    }

    /**
     * The SDK takes the arguments in the order conference, action, user.
     */
    public void resposeConfInviter(Long confid, long inviterId, int action) {

        khbAgent.responseConfInvite(confid, action, inviterId);
    }


    /**
     * Handles being forced offline. The other SDK and this session are both logged out, then a
     * dialog that cannot be dismissed sends the user back to login.
     */
    public void setOffLineListener() {
        khbAgent.registerOffLineListener(new OnForceLineListener() {
            @Override
            public void onForceLine() {
                LogUtils.e("onForceLine");
                //账号在其他设备登录
                SDKCoreHelper.logout();
                // logout also clears isLoginServer and removes any pending reconnect. Without
                // that, the retry loop would log the account straight back in.
                logout();
                AppCompatActivity appCompatActivity = AppManager.getAppManager().currentActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(appCompatActivity);
                builder.setTitle(R.string.reminder_);
                builder.setMessage(R.string.your_acount_login_on_other_side);
                // Cancelable is set on both the builder and the created dialog, so back presses
                // and outside taps cannot close it. The only way out is the confirm button.
                builder.setCancelable(false);
                builder.setNegativeButton(R.string.certain_, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The token is cleared before LoginActivity opens, so the token checks
                        // elsewhere treat the user as signed out.
                        SpUtils.clearToken(mAppContext);
                        Intent intent = new Intent(appCompatActivity, LoginActivity.class);
                        appCompatActivity.startActivity(intent);
                        AppManager.getAppManager().finishAllExpectLoginActivity();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }

    public void setServer(String address, int port) {
        khbAgent.setSever(address, port);
    }

    public void setSeedingServer(String liveAddress, String rtmpPort, String httpUrl, String recordAddress) {
        khbAgent.setLiveAddress(liveAddress, rtmpPort);
    }

    public boolean isLoginServer() {
        return isLoginServer;
    }

    /**
     * Order matters here: clientInfo supplies the uid, token and nickname, then the listener is
     * registered, and only then does loginIm start the attempt that reports through it.
     */
    public void login() {
        UserInfoBean userInfoBean = SpUtils.getUserInfo(mAppContext);
        khbAgent.clientInfo(Long.parseLong(userInfoBean.getUid()), SpUtils.getToken(mAppContext), userInfoBean.getNickname());
        khbAgent.registerLoginListener(new LoginImListener() {
            @Override
            public void onLoginMsg(int code, int svrErrCode, String desc) {
                // 200 is the success code. Any other code is a failed login and schedules another
                // try.
                if (code == 200) {
                    LogUtils.e("login success：" + code + "--" + svrErrCode + "--" + desc);
                    // The session counts as logged in only when a token is stored.
                    if (!TextUtils.isEmpty(SpUtils.getToken(mAppContext))) {
                        isLoginServer = true;
                    }
                    // Posts the connection state on EventBus: 1 for connected, 0 for a login
                    // error.
                    EventBus.getDefault().post(new BaseEventBusBean(1, mAppContext.getString(R.string.conf_server_connected)));
                } else {
                    EventBus.getDefault().post(new BaseEventBusBean(0, mAppContext.getString(R.string.conf_server_login_error)));
                    LogUtils.e("login error：" + code + "--" + svrErrCode + "--" + desc);
                    // Retries after 5000 ms. Every failed login or disconnect schedules another
                    // login, so the loop runs until a login succeeds or logout removes the pending
                    // runnable.
                    reConnectHandler.postDelayed(reConnectRunnable, 5000);
                }
            }

            @Override
            public void onDisConnectMsg(String message) {
                isLoginServer = false;
                LogUtils.e(mAppContext.getString(R.string.conf_server_unline_connect_again));
                reConnectHandler.postDelayed(reConnectRunnable, 5000);
            }
        });
        khbAgent.loginIm(mAppContext);
    }

    public void logout() {
        // Cleared before the SDK logout so that joins are blocked right away.
        isLoginServer = false;
        khbAgent.registerLogoutListener(new OnLogoutListener() {
            @Override
            public void onLogoutFinish(int code, String msg) {
                LogUtils.e("onLogoutFinish:" + code + "===" + msg);
            }
        });
        khbAgent.logout();
        // Removes a queued reconnect so that a retry cannot log back in after logout.
        if (reConnectHandler != null) {
            reConnectHandler.removeCallbacks(reConnectRunnable);
        }
    }

    /**
     * A Handler built with no arguments binds to the Looper of the thread that creates this
     * instance, so reconnects run on that thread.
     */
    private Handler reConnectHandler = new Handler();
    private Runnable reConnectRunnable = new Runnable() {
        @Override
        public void run() {
            login();
        }
    };

    /**
     * 加入会议室
     *
     * @param mContext
     * @param ConfId
     */
    public void enterConf(Context mContext, String name, long ConfId, String confPwd) {
        // Set before any check runs. Each early return below resets it, so a failed attempt never
        // leaves the flag stuck.
        isConnectConf = true;
        if (!NetWorkUtils.isConnect(mContext)) {
            ToastUtils.showShort(mContext, mContext.getString(R.string.no_net));
            isConnectConf = false;
            return;
        }

        // From Android M the conference permissions are requested at run time, and the join
        // continues only in the success callback. On those versions mContext must be a
        // BaseActivity, or the cast throws ClassCastException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 统一申请权限
            BaseActivity at = (BaseActivity) mContext;
            at.setConfPermissionsListener(new BaseActivity.ConfPermissionsListener() {

                @Override
                public void onConfPermissionsSuccess() {
                    customEnterConf(mContext, name, ConfId, confPwd);
                }
            });
            at.requestConfPermissions();
        } else {
            customEnterConf(mContext, name, ConfId, confPwd);
        }

    }

    /**
     * Joins with an explicit display name. A stored token means a signed-in join; an empty token
     * means a guest join.
     */
    private void customEnterConf(Context mContext, String name, long ConfId, String confPwd) {
        boolean isLogin = !TextUtils.isEmpty(SpUtils.getToken(mContext));
        // A signed-in user whose server session is down is not let in. A login is started instead
        // and the user is told to try again.
        if (isLogin && !isLoginServer) {
            login();
            ToastUtils.showShort(mContext, mContext.getString(R.string.connect_error_login_to_server));
            isConnectConf = false;
            return;
        }
        // Any dialog left from an earlier attempt is dismissed first, so only one is ever shown.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        mProgressDialog = new MProgressDialog.Builder(mContext).build();
        mProgressDialog.show();

        // Registered before the enter call below, which reports its result through this listener.
        khbAgent.registerConfListener(new EnterConfListener() {
            @Override
            public void onEnterSuccess() {

                ConfIdBean confIdBean = new ConfIdBean();
                confIdBean.setConfId(ConfId + "");
                // Guest joins are saved with user id "-1", since there is no stored uid to use.
                if (isLogin) {
                    confIdBean.setUserId(SpUtils.getUserInfo(mContext).getUid());
                } else {
                    confIdBean.setUserId("-1");
                }
                LogUtils.e("save conf id：" + confIdBean.getConfId() + "；" + confIdBean.getUserId());
                // The joined conference id is saved through ConfIdBean.save() each time a join
                // succeeds.
                confIdBean.save();

                LogUtils.e("mProgressDialog:" + (mProgressDialog == null));
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
                isConnectConf = false;
                AppCompatActivity activity = AppManager.getAppManager().currentActivity();
                // After a successful join, a one-to-one call or receive screen still on top is
                // closed.
                if (activity instanceof VideoOneToOneReceiveActivity || activity instanceof VideoOneToOneCallActivity) {
                    AppManager.getAppManager().finishActivity();
                }
            }

            @Override
            public void onEnterFail(int code, String msg) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
                ToastUtils.showShort(mContext, mContext.getString(R.string.error_code) + code + mContext.getString(R.string.error_msg) + msg);
                LogUtils.e("ConfMsg code:" + code + msg);
                isConnectConf = false;
            }
        });
        LogUtils.e("enterConf : " + isLogin + "===" + ConfId + "===" + confPwd+"==="+name);
        try {
            if (isLogin) {
                //startEnterConf 为 登陆后的进入方式
                khbAgent.startEnterConf(ConfId, confPwd, name);
            } else {
                //quickEnterConf 为 体验账号进入方式
                khbAgent.quickEnterConf(ConfId, confPwd, name);
            }
        } catch (Exception e) {
            // Any exception from the enter call resets the flag, dismisses the dialog and shows
            // the permissions message.
            isConnectConf = false;
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
            e.printStackTrace();
            ToastUtils.showShort(mContext, mContext.getString(R.string.need_camera_video_localfile_permission));
        }
    }

    /**
     * 加入会议室
     *
     * @param mContext
     * @param ConfId
     */
    public void enterConf(Context mContext, long ConfId, String confPwd) {
        // Same entry checks as the other enterConf, but the display name is always the stored
        // nickname, and the password choice is made in normalEnterConf.
        isConnectConf = true;
        if (!NetWorkUtils.isConnect(mContext)) {
            ToastUtils.showShort(mContext, mContext.getString(R.string.no_net));
            isConnectConf = false;
            return;
        }

        // On Android M and later the join waits for the permission callback, and mContext must be
        // a BaseActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 统一申请权限
            BaseActivity at = (BaseActivity) mContext;
            at.setConfPermissionsListener(new BaseActivity.ConfPermissionsListener() {

                @Override
                public void onConfPermissionsSuccess() {
                    normalEnterConf(mContext, ConfId, confPwd);
                }
            });
            at.requestConfPermissions();
        } else {
            normalEnterConf(mContext, ConfId, confPwd);
        }

    }

    /**
     * Requires a live server session. It then picks one of four ways to join: the fixed conference
     * id below, the user's own conference, a conference that prompts for a password, or a
     * conference with no password.
     */
    private void normalEnterConf(Context mContext, long ConfId, String confPwd) {
        if (!isLoginServer()) {
            ToastUtils.showShort(mContext, mContext.getString(R.string.conf_server_unline_connect_again));
            isConnectConf = false;
            return;
        }
        // Both results reset isConnectConf and dismiss the progress dialog shown by the branches
        // below.
        khbAgent.registerConfListener(new EnterConfListener() {
            @Override
            public void onEnterSuccess() {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                LogUtils.e("enter conf success");
                isConnectConf = false;
            }

            @Override
            public void onEnterFail(int code, String msg) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtils.showShort(mContext, "error code ：" + code + ",error msg：" + msg);
                LogUtils.e("onEnterFail:" + code + msg);
                isConnectConf = false;
            }
        });

        // A dialog left from an earlier attempt is dismissed before a branch shows a new one.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

        // This one conference id is always joined with a fixed password instead of confPwd. The
        // progress dialog appears only if startEnterConf returns without throwing.
        if (ConfId == 97135354231L) {
            try {
                khbAgent.startEnterConf(97135354231L, "1234", SpUtils.getUserInfo(mContext).getNickname());
            } catch (Exception e) {
                isConnectConf = false;
                e.printStackTrace();
                ToastUtils.showShort(mContext, mContext.getString(R.string.need_camera_video_localfile_permission));
                return;
            }
            mProgressDialog = new MProgressDialog.Builder(mContext).build();
            mProgressDialog.show();
            return;
        }
        UserInfoBean userInfoBean = SpUtils.getUserInfo(mContext);
        // Joining one's own personal conference uses the stored normal_password and ignores
        // confPwd. The isEmpty check runs first so that parseLong never sees an empty self_conf.
        if (!TextUtils.isEmpty(userInfoBean.getSelf_conf()) && ConfId == Long.parseLong(userInfoBean.getSelf_conf())) {
            try {
                khbAgent.startEnterConf(Long.parseLong(userInfoBean.getSelf_conf()), userInfoBean.getNormal_password(), SpUtils.getUserInfo(mContext).getNickname());
            } catch (Exception e) {
                isConnectConf = false;
                e.printStackTrace();
                ToastUtils.showShort(mContext, mContext.getString(R.string.need_camera_video_localfile_permission));
                return;
            }
            mProgressDialog = new MProgressDialog.Builder(mContext).build();
            mProgressDialog.show();
            return;
        }
        // A non-empty confPwd only makes the user type a password. The typed value is what gets
        // sent, not confPwd.
        if (!TextUtils.isEmpty(confPwd)) {
            EditText editText = new EditText(mContext);
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editText.setTextColor(mContext.getResources().getColor(R.color.largeTextColor));
            AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                    .setTitle(mContext.getString(R.string.please_input_password))
                    .setPositiveButton(R.string.certain_, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String pwd = editText.getText().toString();
                            // An empty entry aborts the join and clears isConnectConf, so the user
                            // can try again.
                            if (TextUtils.isEmpty(pwd)) {
                                ToastUtils.showShort(mContext, mContext.getString(R.string.password_not_null));
                                isConnectConf = false;
                            } else {
                                try {
                                    khbAgent.startEnterConf(ConfId, pwd, SpUtils.getUserInfo(mContext).getNickname());
                                } catch (Exception e) {
                                    isConnectConf = false;
                                    e.printStackTrace();
                                    ToastUtils.showShort(mContext, mContext.getString(R.string.need_camera_video_localfile_permission));
                                }
                            }
                        }
                    }).setNegativeButton(R.string.cancel_, (d, w) -> isConnectConf = false)
                    .setOnCancelListener(d -> isConnectConf = false).create();
            // Adds the input field with padding of 60 on the left and right and 20 on top.
            alertDialog.setView(editText, 60, 20, 60, 0);
            alertDialog.show();
        } else {
            // With no password, the join runs straight away using an empty string. A failure
            // dismisses the dialog that was just shown.
            mProgressDialog = new MProgressDialog.Builder(mContext).build();
            mProgressDialog.show();
            try {
                khbAgent.startEnterConf(ConfId, "", SpUtils.getUserInfo(mContext).getNickname());
            } catch (Exception e) {
                isConnectConf = false;
                mProgressDialog.dismiss();
                e.printStackTrace();
                ToastUtils.showShort(mContext, mContext.getString(R.string.need_camera_video_localfile_permission));
            }
        }
    }


}
