package com.ralnoren.dkl.ui.setting.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Item.ChooseNormalItemView;

public class SettingConfSettingActivity_ViewBinding implements Unbinder {
  private SettingConfSettingActivity target;

  @UiThread
  public SettingConfSettingActivity_ViewBinding(SettingConfSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingConfSettingActivity_ViewBinding(SettingConfSettingActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.cnivAudioAutoLink = Utils.findRequiredViewAsType(source, R.id.cniv_audio_auto_link, "field 'cnivAudioAutoLink'", ChooseNormalItemView.class);
    target.cnivAutoSilence = Utils.findRequiredViewAsType(source, R.id.cniv_auto_silence, "field 'cnivAutoSilence'", ChooseNormalItemView.class);
    target.cnivAutoCameraOn = Utils.findRequiredViewAsType(source, R.id.cniv_auto_camera_on, "field 'cnivAutoCameraOn'", ChooseNormalItemView.class);
    target.cnivShowConfDuration = Utils.findRequiredViewAsType(source, R.id.cniv_show_conf_duration, "field 'cnivShowConfDuration'", ChooseNormalItemView.class);
    target.cnivBeautyCamera = Utils.findRequiredViewAsType(source, R.id.cniv_beauty_camera, "field 'cnivBeautyCamera'", ChooseNormalItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingConfSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.cnivAudioAutoLink = null;
    target.cnivAutoSilence = null;
    target.cnivAutoCameraOn = null;
    target.cnivShowConfDuration = null;
    target.cnivBeautyCamera = null;
  }
}
