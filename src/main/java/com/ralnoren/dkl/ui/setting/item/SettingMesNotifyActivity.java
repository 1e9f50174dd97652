/*
 * Shows four message-notification toggles and keeps them in step with values stored through
 * SpUtils. onCreate inflates the layout, binds the views, sets up the header, and then refreshView
 * loads the saved MesNotifyBean into the toggles. A single shared listener writes all four toggle
 * states back together whenever any one of them changes, so the stored record always holds a full
 * snapshot of the screen.
 */
package com.ralnoren.dkl.ui.setting.item;

import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.setting.MesNotifyBean;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Item.ChooseNormalItemView;

public class SettingMesNotifyActivity extends BaseActivity {


    @BindView(R.id.cniv_msg_notify)
    ChooseNormalItemView cnivMsgNotify;
    @BindView(R.id.cniv_shake)
    ChooseNormalItemView cnivShake;
    @BindView(R.id.cniv_voice)
    ChooseNormalItemView cnivVoice;
    @BindView(R.id.cniv_show_contact)
    ChooseNormalItemView cnivShowContact;
    @BindView(R.id.header_view)
    HeaderView headerView;
    /**
     * One listener shared by all four toggles. It ignores which button fired and the new value,
     * and reads every toggle instead.
     */
    private CompoundButton.OnCheckedChangeListener checkedlistener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_mes_notify);
        // Binding must come after setContentView so the ids resolve in the inflated layout, and
        // before initHeaderView and refreshView touch the fields.
        ButterKnife.bind(this);
        initHeaderView();
        refreshView();

    }

    private void refreshView() {
        MesNotifyBean mesNotify = SpUtils.getMesNotify(mContext);
        // The checked states are set before any listener is attached below, so loading the saved
        // values does not trigger a save.
        cnivMsgNotify.getmTbtn().setChecked(mesNotify.isMesNotify());
        cnivShake.getmTbtn().setChecked(mesNotify.isShake());
        cnivVoice.getmTbtn().setChecked(mesNotify.isVoice());
        cnivShowContact.getmTbtn().setChecked(mesNotify.isShowContact());

        // Example: turning vibration off saves notify, false, voice and showContact as read from
        // all four toggles at that moment, not just the flag that changed.
        checkedlistener = (compoundButton, b) -> {
            SpUtils.saveMesNotify(mContext, cnivMsgNotify.getmTbtn().isChecked(), cnivShake.getmTbtn().isChecked(), cnivVoice.getmTbtn().isChecked(), cnivShowContact.getmTbtn().isChecked());
        };
        cnivMsgNotify.getmTbtn().setOnCheckedChangeListener(checkedlistener);
        cnivVoice.getmTbtn().setOnCheckedChangeListener(checkedlistener);
        cnivShake.getmTbtn().setOnCheckedChangeListener(checkedlistener);
        cnivShowContact.getmTbtn().setOnCheckedChangeListener(checkedlistener);
    }

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.msg_notifi))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                    }
                });

    }
}
