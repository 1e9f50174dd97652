/*
 * Looks up the header, refresh layout and list views of a NewContactFragment by id in the given
 * root view and stores them in its fields; unbind clears those fields and the link to the
 * fragment.
 */
package com.ralnoren.dkl.ui.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class NewContactFragment_ViewBinding implements Unbinder {
  private NewContactFragment target;

  @UiThread
  public NewContactFragment_ViewBinding(NewContactFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.listConf = Utils.findRequiredViewAsType(source, R.id.list_conf, "field 'listConf'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewContactFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.refreshLayout = null;
    target.listConf = null;
  }
}
