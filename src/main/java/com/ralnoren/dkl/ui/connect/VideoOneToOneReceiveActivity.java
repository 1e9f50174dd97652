/*
 * Shows an incoming conference invitation and answers it. onCreate reads the RecvConfInviteBean
 * from the "userBean" extra, shows the inviter's nickname, and hides the refuse button when the
 * invite cannot be refused. Clicks go to onViewClicked. Refuse answers and closes at once. Accept
 * answers and then either leaves the current conference (handing over the invite) or enters the
 * invited one, and leaves this screen open for KhbAgentManager to close.
 */
package com.ralnoren.dkl.ui.connect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.KhbAgentManager;
import com.ralnoren.dkl.utils.SpUtils;

/**
 * 收到一对一视频邀请: accept answers 1 and enters the inviter's conference (after leaving the
 * current one, if any); refuse answers 2 and closes. KhbAgentManager closes this screen once the
 * conference is entered or the inviter cancels.
 */
public class VideoOneToOneReceiveActivity extends BaseActivity {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_header)
    TextView tvHeader;

    /**
     * The invitation read in onCreate. Its conference id, inviter id and password are used in
     * every answer.
     */
    private RecvConfInviteBean mInvite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_one_to_one_receive);
        ButterKnife.bind(this);
        // The invitation travels under the key "userBean" even though it is a RecvConfInviteBean.
        // If it is absent, the next line fails on getNickName.
        mInvite = (RecvConfInviteBean) getIntent().getSerializableExtra("userBean");
        tvHeader.setText(getString(R.string.invite_you_video_call, mInvite.getNickName()));
        // GONE also removes the button's space from the layout, not just its image.
        findViewById(R.id.iv_cancel).setVisibility(mInvite.isCanRefuse() ? View.VISIBLE : View.GONE);
    }

    /**
     * Zoom and change are bound to this method but have no case in the switch, so taps on them do
     * nothing.
     */
    @OnClick({R.id.iv_zoom, R.id.iv_change, R.id.iv_cancel, R.id.iv_receive})
    public void onViewClicked(View view) {
        KhbAgentManager manager = KhbAgentManager.getInstance();
        switch (view.getId()) {
            case R.id.iv_cancel:
                // The answer code 2 is the refusal. The screen then closes immediately.
                manager.resposeConfInviter(mInvite.getConfId(), mInvite.getUserId(), 2);
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.iv_receive:
                // The acceptance (code 1) is sent before any conference change.
                manager.resposeConfInviter(mInvite.getConfId(), mInvite.getUserId(), 1);
                // If already in a conference, the invite is passed to exitConf so the switch can
                // continue after leaving. If not in one and isConnectConf is false, the invited
                // conference is entered directly. When isConnectConf is true, only the answer is
                // sent.
                if (manager.isInConf()) {
                    manager.exitConf(mInvite);
                } else if (!manager.isConnectConf()) {
                    // The display name for the new conference is the nickname stored in the saved
                    // user info.
                    manager.enterConf(mContext, SpUtils.getUserInfo(mContext).getNickname(), mInvite.getConfId(), mInvite.getConfPassword());
                }
                break;
        }
    }
}
