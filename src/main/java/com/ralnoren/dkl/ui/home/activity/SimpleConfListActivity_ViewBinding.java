/*
 * Fills SimpleConfListActivity's header, list and refresh layout fields from its layout and clears
 * them in unbind. Binding fails at once if any view is missing or of another type.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class SimpleConfListActivity_ViewBinding implements Unbinder {
  private SimpleConfListActivity target;

  @UiThread
  public SimpleConfListActivity_ViewBinding(SimpleConfListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleConfListActivity_ViewBinding(SimpleConfListActivity target, View source) {
    this.target = target;

    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mListConf = Utils.findRequiredViewAsType(source, R.id.list_conf, "field 'mListConf'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleConfListActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mListConf = null;
    // After this, mRefreshLayout is null, which the activity's callbacks check before stopping the
    // spinner.
    target.mRefreshLayout = null;
  }
}
