/*
 * Edits the account's five default conference switches. onCreate requests the stored values, and
 * GetCallback sets the switches before attaching the shared listener. From then on, each toggle
 * calls save, which sends all five values through the same ConfModel. If an edit fails,
 * EditCallback shows the error and requests the values again, so the switches go back to what the
 * server reports. mItems, the getter order in onNext and the argument order of
 * editDefaultConfConfig must all list the options in the same order.
 */
package com.ralnoren.dkl.ui.setting.item;

import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.base.BaseBean;
import com.ralnoren.dkl.bean.common.DefaultConfConfigBean;
import com.ralnoren.dkl.model.ConfModel;
import com.ralnoren.dkl.presenter.ConfPresenter;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Item.ChooseNormalItemView;

/**
 * The account's default conference options, one switch each ("1" on, "0" off). Every change is
 * sent at once with all five values; a refused change reloads the server's values.
 */
public class SettingConfSettingActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.cniv_audio_auto_link)
    ChooseNormalItemView cnivAudioAutoLink;
    @BindView(R.id.cniv_auto_silence)
    ChooseNormalItemView cnivAutoSilence;
    @BindView(R.id.cniv_auto_camera_on)
    ChooseNormalItemView cnivAutoCameraOn;
    @BindView(R.id.cniv_show_conf_duration)
    ChooseNormalItemView cnivShowConfDuration;
    @BindView(R.id.cniv_beauty_camera)
    ChooseNormalItemView cnivBeautyCamera;

    /**
     * The five switches in a fixed order; each index stands for one option in both loading and
     * saving.
     */
    private ChooseNormalItemView[] mItems;
    private ConfModel mConfModel;
    /**
     * One listener is shared by all five switches; it ignores which switch changed and saves every
     * value.
     */
    private final CompoundButton.OnCheckedChangeListener checkedListener = (compoundButton, b) -> save();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_conf_setting);
        ButterKnife.bind(this);
        headerView.setHeader(getString(R.string.setting_conf))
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
        mItems = new ChooseNormalItemView[]{cnivAudioAutoLink, cnivAutoSilence, cnivAutoCameraOn, cnivShowConfDuration, cnivBeautyCamera};
        // Only the second and third arguments are given; this screen calls nothing on ConfModel
        // beyond getDefaultConfConfig and editDefaultConfConfig.
        mConfModel = new ConfModel(null, new GetCallback(), new EditCallback(), null, null, null, null, null, null, null);
        // Until this load succeeds no switch has a listener, so toggling earlier sends nothing.
        mConfModel.getDefaultConfConfig(SpUtils.getToken(mContext));
    }

    private void save() {
        String[] values = new String[mItems.length];
        for (int i = 0; i < mItems.length; i++) {
            // For example, switches on, off, off, on, off give "1","0","0","1","0".
            values[i] = mItems[i].getmTbtn().isChecked() ? "1" : "0";
        }
        mConfModel.editDefaultConfConfig(SpUtils.getToken(mContext), values[0], values[1], values[2], values[3], values[4]);
    }

    private class GetCallback implements ConfPresenter.GetDefaultConfConfigInterface {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            ToastUtils.showErrorStatus(mContext, error);
        }

        @Override
        public void onNext(DefaultConfConfigBean bean) {
            if (!bean.isSuccess()) {
                // A refused load goes to the same toast as a request error, and the switches keep
                // no listener.
                onError(bean.getStatus());
                return;
            }
            // Any value other than "1", including null, leaves that switch off.
            String[] values = {bean.getAudio_auto_link(), bean.getAuto_silence(), bean.getAuto_camera_on(), bean.getShow_conf_duration(), bean.getBeauty_camera()};
            for (int i = 0; i < mItems.length; i++) {
                // The listener is removed so setChecked does not call save and send the loaded
                // values straight back.
                mItems[i].getmTbtn().setOnCheckedChangeListener(null);
                mItems[i].getmTbtn().setChecked("1".equals(values[i]));
                mItems[i].getmTbtn().setOnCheckedChangeListener(checkedListener);
            }
        }
    }

    private class EditCallback implements ConfPresenter.EditDefaultConfInterface {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            ToastUtils.showErrorStatus(mContext, error);
            // Reloading reverts the switch the user just toggled to the server's value.
            mConfModel.getDefaultConfConfig(SpUtils.getToken(mContext));
        }

        @Override
        public void onNext(BaseBean bean) {
            if (!bean.isSuccess()) {
                // A refused change is handled like a failed request: a toast, then a reload.
                onError(bean.getStatus());
            }
        }
    }
}
