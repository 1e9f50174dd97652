/*
 * Gives a FeaturedDetailsSmallAdapter.DetailViewHolder its views. The constructor resolves the
 * icon, the title label and the ll_details container by id from source, typed as ImageView,
 * TextView and RelativeLayout. unbind releases them by setting each field to null.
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

public class FeaturedDetailsSmallAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  private FeaturedDetailsSmallAdapter.DetailViewHolder target;

  @UiThread
  public FeaturedDetailsSmallAdapter$DetailViewHolder_ViewBinding(
      FeaturedDetailsSmallAdapter.DetailViewHolder target, View source) {
    this.target = target;

    // A missing or mistyped view stops binding with an exception that names the field.
    target.imgIcn = Utils.findRequiredViewAsType(source, R.id.img_icn, "field 'imgIcn'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'details'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedDetailsSmallAdapter.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.imgIcn = null;
    target.tvName = null;
    target.details = null;
  }
}
