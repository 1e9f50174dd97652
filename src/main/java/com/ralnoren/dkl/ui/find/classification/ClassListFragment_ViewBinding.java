/*
 * Connects ClassListFragment's refresh layout and its two lists to their views. The constructor
 * finds each by id in the root view and assigns it to the field, checked against the field's type;
 * unbind sets all three fields and its own target reference to null.
 */
package com.ralnoren.dkl.ui.find.classification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;

public class ClassListFragment_ViewBinding implements Unbinder {
  private ClassListFragment target;

  @UiThread
  public ClassListFragment_ViewBinding(ClassListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvClassificationList = Utils.findRequiredViewAsType(source, R.id.rv_classification_list, "field 'rvClassificationList'", RecyclerView.class);
    // The field rvIntroduction is bound to the view whose id is rv_introduction_list.
    target.rvIntroduction = Utils.findRequiredViewAsType(source, R.id.rv_introduction_list, "field 'rvIntroduction'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvClassificationList = null;
    target.rvIntroduction = null;
  }
}
