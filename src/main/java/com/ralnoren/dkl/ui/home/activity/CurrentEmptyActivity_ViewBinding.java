/*
 * Finds the header view of CurrentEmptyActivity by id, under a given root or under the window's
 * decor view, and stores it in the activity's field. unbind clears that field and refuses to run a
 * second time.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class CurrentEmptyActivity_ViewBinding implements Unbinder {
  private CurrentEmptyActivity target;

  @UiThread
  public CurrentEmptyActivity_ViewBinding(CurrentEmptyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrentEmptyActivity_ViewBinding(CurrentEmptyActivity target, View source) {
    this.target = target;

    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentEmptyActivity target = this.target;
    // Throws if unbind has already run, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
  }
}
