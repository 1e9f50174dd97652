/*
 * Assigns the header, list and refresh views of a SimpleLivingListActivity from its window's decor
 * view and clears them on unbind, which throws if it runs a second time.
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

public class SimpleLivingListActivity_ViewBinding implements Unbinder {
  private SimpleLivingListActivity target;

  @UiThread
  public SimpleLivingListActivity_ViewBinding(SimpleLivingListActivity target) {
    // This form searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleLivingListActivity_ViewBinding(SimpleLivingListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or its view has another type.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mListConf = Utils.findRequiredViewAsType(source, R.id.list_conf, "field 'mListConf'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleLivingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into the exception above.
    this.target = null;

    target.mHeaderView = null;
    target.mListConf = null;
    target.mRefreshLayout = null;
  }
}
