/*
 * Binds the four views that WelfareAssociationActivity declares with @BindView, looking each one
 * up by ID and expected type in a root view. unbind clears those fields and can be called only
 * once.
 */
package com.ralnoren.dkl.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class WelfareAssociationActivity_ViewBinding implements Unbinder {
  private WelfareAssociationActivity target;

  @UiThread
  public WelfareAssociationActivity_ViewBinding(WelfareAssociationActivity target) {
    // With no root given, the window's decor view is searched, so any view in the content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareAssociationActivity_ViewBinding(WelfareAssociationActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the ID is missing or has the wrong view
    // type.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareAssociationActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEmptyLayout = null;
  }
}
