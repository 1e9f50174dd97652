/*
 * Fills a company-list row holder with its image, name, description and clickable layout by
 * looking each up by id in the row view. unbind nulls those four fields and may run only once; a
 * second call throws.
 */
package com.ralnoren.dkl.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;

public class CompanyShowAdapter$CompanyShowViewHolder_ViewBinding implements Unbinder {
  private CompanyShowAdapter.CompanyShowViewHolder target;

  @UiThread
  public CompanyShowAdapter$CompanyShowViewHolder_ViewBinding(
      CompanyShowAdapter.CompanyShowViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has a different type, so the
    // layout and these fields must stay in step.
    target.mItemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'mItemImg'", ImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    target.mNormalShow = Utils.findRequiredViewAsType(source, R.id.tv_normal_show, "field 'mNormalShow'", TextView.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyShowAdapter.CompanyShowViewHolder target = this.target;
    // The target is nulled below, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemImg = null;
    target.mItemName = null;
    target.mNormalShow = null;
    target.mItemLayout = null;
  }
}
