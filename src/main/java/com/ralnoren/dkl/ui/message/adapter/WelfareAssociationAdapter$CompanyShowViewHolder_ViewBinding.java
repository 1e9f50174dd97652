/*
 * Connects a CompanyShowViewHolder to the picture and text views inside its item layout, and later
 * disconnects them. The constructor finds each required view by id and writes it into the holder's
 * fields, while unbind clears those fields and the stored holder.
 */
package com.ralnoren.dkl.ui.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;

public class WelfareAssociationAdapter$CompanyShowViewHolder_ViewBinding implements Unbinder {
  private WelfareAssociationAdapter.CompanyShowViewHolder target;

  @UiThread
  public WelfareAssociationAdapter$CompanyShowViewHolder_ViewBinding(
      WelfareAssociationAdapter.CompanyShowViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item view or the view has another type.
    target.mItemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'mItemImg'", ImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareAssociationAdapter.CompanyShowViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemImg = null;
    target.mItemName = null;
  }
}
