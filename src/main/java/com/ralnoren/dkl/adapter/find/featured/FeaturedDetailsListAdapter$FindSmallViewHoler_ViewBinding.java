/*
 * Fills a FindSmallViewHoler's fields from its row view and empties them again. The constructor
 * resolves the divider line, the name label, the "more" label and the nested RecyclerView by id.
 * unbind sets each of them back to null, once.
 */
package com.ralnoren.dkl.adapter.find.featured;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;

public class FeaturedDetailsListAdapter$FindSmallViewHoler_ViewBinding implements Unbinder {
  private FeaturedDetailsListAdapter.FindSmallViewHoler target;

  @UiThread
  public FeaturedDetailsListAdapter$FindSmallViewHoler_ViewBinding(
      FeaturedDetailsListAdapter.FindSmallViewHoler target, View source) {
    this.target = target;

    // The divider is fetched as a plain View, so only its presence is checked, not its type.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedDetailsListAdapter.FindSmallViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the null check above and throw.
    this.target = null;

    target.viewLine = null;
    target.tvName = null;
    target.tvMore = null;
    target.recycleList = null;
  }
}
