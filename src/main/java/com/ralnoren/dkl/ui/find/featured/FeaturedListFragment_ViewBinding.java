/*
 * Connects FeaturedListFragment's refresh layout and featured list to their views by id,
 * type-checked, and unbind sets those two fields and its own target reference to null.
 */
package com.ralnoren.dkl.ui.find.featured;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;

public class FeaturedListFragment_ViewBinding implements Unbinder {
  private FeaturedListFragment target;

  @UiThread
  public FeaturedListFragment_ViewBinding(FeaturedListFragment target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing from source or the view is of
    // another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvFeaturedList = Utils.findRequiredViewAsType(source, R.id.rv_featured_list, "field 'rvFeaturedList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedListFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvFeaturedList = null;
  }
}
