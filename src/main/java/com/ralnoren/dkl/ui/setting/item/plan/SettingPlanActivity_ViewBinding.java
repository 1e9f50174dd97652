/*
 * Binds SettingPlanActivity's header, paid label and plan container by id from a root view and
 * clears them on unbind. The one-argument constructor uses the activity's window decor view as
 * that root.
 */
package com.ralnoren.dkl.ui.setting.item.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class SettingPlanActivity_ViewBinding implements Unbinder {
  private SettingPlanActivity target;

  @UiThread
  public SettingPlanActivity_ViewBinding(SettingPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPlanActivity_ViewBinding(SettingPlanActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tvPaid'", TextView.class);
    // This is the container that onSuccess refills with plan rows.
    target.llPlans = Utils.findRequiredViewAsType(source, R.id.ll_plans, "field 'llPlans'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPlanActivity target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.tvPaid = null;
    target.llPlans = null;
  }
}
