/*
 * Binds FeaturedMoreAactivity's three annotated views: a constructor looks each one up by id in
 * the source view, which for the activity form is the window's decor view, and assigns it to the
 * target's field. Each lookup requires the view to exist with the expected type. unbind drops the
 * target and nulls those fields, and a second call throws IllegalStateException.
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
import com.ralnoren.dkl.widget.Common.HeaderView;

public class FeaturedMoreAactivity_ViewBinding implements Unbinder {
  private FeaturedMoreAactivity target;

  @UiThread
  public FeaturedMoreAactivity_ViewBinding(FeaturedMoreAactivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeaturedMoreAactivity_ViewBinding(FeaturedMoreAactivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.rvMoreList = Utils.findRequiredViewAsType(source, R.id.rv_more_list, "field 'rvMoreList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedMoreAactivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.rvMoreList = null;
    target.refreshLayout = null;
  }
}
