/*
 * Wires a ConfViewHolder to its row views: the constructor looks up each view by id under the
 * given root and stores it in the holder's matching field, and unbind clears those fields again. A
 * binding is unbound at most once, because a second unbind finds the target already cleared and
 * throws.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;

public class SimpleConfListAdapter$ConfViewHolder_ViewBinding implements Unbinder {
  private SimpleConfListAdapter.ConfViewHolder target;

  @UiThread
  public SimpleConfListAdapter$ConfViewHolder_ViewBinding(SimpleConfListAdapter.ConfViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent under source or the
    // view found is not of the requested class, so a row layout must contain all eight ids.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.llTitleName = Utils.findRequiredViewAsType(source, R.id.ll_title_name, "field 'llTitleName'", LinearLayout.class);
    target.confTime = Utils.findRequiredViewAsType(source, R.id.conf_time, "field 'confTime'", TextView.class);
    target.confName = Utils.findRequiredViewAsType(source, R.id.conf_name, "field 'confName'", TextView.class);
    target.confId = Utils.findRequiredViewAsType(source, R.id.conf_id, "field 'confId'", TextView.class);
    target.confStart = Utils.findRequiredViewAsType(source, R.id.conf_start, "field 'confStart'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.llItemContent = Utils.findRequiredViewAsType(source, R.id.ll_item_content, "field 'llItemContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target before clearing the fields makes any repeated unbind hit the
    // exception below instead of clearing twice.
    SimpleConfListAdapter.ConfViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps its row views after
    // unbinding.
    target.tvTitleName = null;
    target.llTitleName = null;
    target.confTime = null;
    target.confName = null;
    target.confId = null;
    target.confStart = null;
    target.ivFlag = null;
    target.llItemContent = null;
  }
}
