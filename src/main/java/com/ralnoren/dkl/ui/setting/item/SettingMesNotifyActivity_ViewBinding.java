/*
 * Connects SettingMesNotifyActivity's annotated fields to the views in its layout and clears them
 * again. The one-argument constructor looks the views up from the activity window's decor view.
 * The two-argument constructor does the lookups against any root it is given and fails if a view
 * is missing or of the wrong type. unbind nulls every field once and refuses a second call.
 */
package com.ralnoren.dkl.ui.setting.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Item.ChooseNormalItemView;

public class SettingMesNotifyActivity_ViewBinding implements Unbinder {
  private SettingMesNotifyActivity target;

  @UiThread
  public SettingMesNotifyActivity_ViewBinding(SettingMesNotifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingMesNotifyActivity_ViewBinding(SettingMesNotifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted text names the field in that error.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.cnivMsgNotify = Utils.findRequiredViewAsType(source, R.id.cniv_msg_notify, "field 'cnivMsgNotify'", ChooseNormalItemView.class);
    target.cnivShake = Utils.findRequiredViewAsType(source, R.id.cniv_shake, "field 'cnivShake'", ChooseNormalItemView.class);
    target.cnivVoice = Utils.findRequiredViewAsType(source, R.id.cniv_voice, "field 'cnivVoice'", ChooseNormalItemView.class);
    target.cnivShowContact = Utils.findRequiredViewAsType(source, R.id.cniv_show_contact, "field 'cnivShowContact'", ChooseNormalItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingMesNotifyActivity target = this.target;
    // The target is cleared on the first unbind, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.cnivMsgNotify = null;
    target.cnivShake = null;
    target.cnivVoice = null;
    target.cnivShowContact = null;
  }
}
