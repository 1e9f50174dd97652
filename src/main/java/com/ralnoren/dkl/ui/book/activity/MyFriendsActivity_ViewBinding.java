/*
 * Binds MyFriendsActivity's header, list and refresh views by their ids, and sets those three
 * fields back to null on unbind.
 */
package com.ralnoren.dkl.ui.book.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class MyFriendsActivity_ViewBinding implements Unbinder {
  private MyFriendsActivity target;

  @UiThread
  public MyFriendsActivity_ViewBinding(MyFriendsActivity target) {
    // The one-argument form searches the whole window's decor view, so it needs setContentView to
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFriendsActivity_ViewBinding(MyFriendsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted field name appears in that error.
    target.headView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headView'", HeaderView.class);
    target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendsActivity target = this.target;
    // A second unbind throws IllegalStateException. The target is cleared before the fields, so
    // one call is final.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the activity from holding the views after unbind.
    target.headView = null;
    target.recycleList = null;
    target.refreshLayout = null;
  }
}
