/*
 * Calls another user into a conference and shows a waiting screen. onCreate reads the callee and
 * the prepared invite from the extras, shows "calling" with the callee's nickname, and sends the
 * invite through the KhbAgentManager agent at once. The cancel button sends a CancelJoinConf for
 * the same conference and inviters, then closes. mInvite is kept so that cancel matches exactly
 * what was sent.
 */
package com.ralnoren.dkl.ui.connect;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronix.khb.model.CancelJoinConf;
import com.fenronix.khb.model.InviteJoinConf;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.KhbAgentManager;

/**
 * 发起一对一视频: sends the invite ("invite" extra) to the user ("userBean" extra) and waits;
 * hanging up withdraws it. KhbAgentManager closes this screen on the answer.
 */
public class VideoOneToOneCallActivity extends BaseActivity {

    @BindView(R.id.tv_header)
    TextView tvHeader;

    /**
     * The invite sent in onCreate. The cancel message is built from its conference id and
     * inviters.
     */
    private InviteJoinConf mInvite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_one_to_one_call);
        ButterKnife.bind(this);
        UserBean userBean = (UserBean) getIntent().getSerializableExtra("userBean");
        mInvite = (InviteJoinConf) getIntent().getSerializableExtra("invite");
        // Both extras must be present: a missing "userBean" fails here on getNickname, and a
        // missing "invite" fails on cancel.
        tvHeader.setText(getString(R.string.calling_user, userBean.getNickname()));
        // The invite is sent as soon as the screen is created, before the user can do anything.
        KhbAgentManager.getInstance().getKhbAgent().inviteJoinConf(mInvite);
    }

    @OnClick(R.id.iv_cancel)
    public void onViewClicked(View view) {
        // The withdrawal reuses the sent invite's conference id and inviter list, so it refers to
        // that same invite.
        KhbAgentManager.getInstance().cancelInvite(new CancelJoinConf(mInvite.getnConfID(), mInvite.getInviters()));
        AppManager.getAppManager().finishActivity(this);
    }
}
