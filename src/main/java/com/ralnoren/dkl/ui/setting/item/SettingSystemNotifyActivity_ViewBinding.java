/*
 * Binds and unbinds the single header view of SettingSystemNotifyActivity. The lookup runs against
 * the window's decor view unless a root view is passed, and it throws if the header is missing or
 * of the wrong type. unbind clears the field and throws on a second call.
 */
package com.ralnoren.dkl.ui.setting.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class SettingSystemNotifyActivity_ViewBinding implements Unbinder {
  private SettingSystemNotifyActivity target;

  @UiThread
  public SettingSystemNotifyActivity_ViewBinding(SettingSystemNotifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingSystemNotifyActivity_ViewBinding(SettingSystemNotifyActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingSystemNotifyActivity target = this.target;
    // The target is nulled on the first call, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
  }
}
