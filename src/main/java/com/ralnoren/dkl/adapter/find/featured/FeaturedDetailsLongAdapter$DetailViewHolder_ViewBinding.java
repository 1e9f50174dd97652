/*
 * Wires a FeaturedDetailsLongAdapter.DetailViewHolder to its item view. The constructor finds the
 * image, the title label and the clickable ll_details container by id and assigns them to the
 * holder. unbind nulls those fields and drops the holder.
 */
package com.ralnoren.dkl.adapter.find.featured;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;

public class FeaturedDetailsLongAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  private FeaturedDetailsLongAdapter.DetailViewHolder target;

  @UiThread
  public FeaturedDetailsLongAdapter$DetailViewHolder_ViewBinding(
      FeaturedDetailsLongAdapter.DetailViewHolder target, View source) {
    this.target = target;

    target.imgIcnLong = Utils.findRequiredViewAsType(source, R.id.img_icnLong, "field 'imgIcnLong'", ImageView.class);
    target.tvNameLong = Utils.findRequiredViewAsType(source, R.id.tv_nameLong, "field 'tvNameLong'", TextView.class);
    // The field named details is backed by the ll_details id and must be a RelativeLayout, or the
    // lookup throws.
    target.details = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'details'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedDetailsLongAdapter.DetailViewHolder target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcnLong = null;
    target.tvNameLong = null;
    target.details = null;
  }
}
