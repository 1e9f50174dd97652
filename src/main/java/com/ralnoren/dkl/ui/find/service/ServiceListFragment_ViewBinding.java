/*
 * Connects ServiceListFragment's service list and refresh layout to their views by id,
 * type-checked, and unbind sets both fields and its own target reference to null.
 */
package com.ralnoren.dkl.ui.find.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;

public class ServiceListFragment_ViewBinding implements Unbinder {
  private ServiceListFragment target;

  @UiThread
  public ServiceListFragment_ViewBinding(ServiceListFragment target, View source) {
    this.target = target;

    // The lookup throws, naming the field, when the id is absent or the view has another type.
    target.rvServiceList = Utils.findRequiredViewAsType(source, R.id.rv_service_list, "field 'rvServiceList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceListFragment target = this.target;
    // A repeated unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvServiceList = null;
    target.refreshLayout = null;
  }
}
