/*
 * Finds ReleaseActivity's header and content views by id, assigns them to its fields, and clears
 * them on unbind. The one-argument constructor searches from the activity window's decor view, and
 * a missing view or a wrong view type makes the lookup throw.
 */
package com.ralnoren.dkl.ui.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target, View source) {
    this.target = target;

    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mTVShowContent = Utils.findRequiredViewAsType(source, R.id.tv_show_content, "field 'mTVShowContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mTVShowContent = null;
  }
}
