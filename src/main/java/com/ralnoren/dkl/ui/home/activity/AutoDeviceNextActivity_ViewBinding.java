/*
 * Connects AutoDeviceNextActivity to its views: each annotated field is looked up by id in a root
 * view and assigned. The view-details text is also wired to onViewClicked, and unbind reverses all
 * of it. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one accepts any root view.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class AutoDeviceNextActivity_ViewBinding implements Unbinder {
  private AutoDeviceNextActivity target;

  /**
   * Holds the clickable view so that unbind can still remove its listener after the activity's
   * field has been cleared.
   */
  private View viewTvViewDetails;

  @UiThread
  public AutoDeviceNextActivity_ViewBinding(AutoDeviceNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoDeviceNextActivity_ViewBinding(final AutoDeviceNextActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mIvDeviceType = Utils.findRequiredViewAsType(source, R.id.iv_device_type, "field 'mIvDeviceType'", ImageView.class);
    target.mTvDeviceDetails = Utils.findRequiredViewAsType(source, R.id.tv_device_details, "field 'mTvDeviceDetails'", TextView.class);
    target.mTvDetails2 = Utils.findRequiredViewAsType(source, R.id.tv_details_2, "field 'mTvDetails2'", TextView.class);
    // The lookup and the cast are separate steps because the same view serves as both a field and
    // a click source. The description string names both, so a failed lookup reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_view_details, "field 'mTvViewDetails' and method 'onViewClicked'");
    target.mTvViewDetails = Utils.castView(view, R.id.tv_view_details, "field 'mTvViewDetails'", TextView.class);
    viewTvViewDetails = view;
    // A debouncing listener is used, so rapid repeated taps on the text reach onViewClicked as a
    // single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoDeviceNextActivity target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mIvDeviceType = null;
    target.mTvDeviceDetails = null;
    target.mTvDetails2 = null;
    target.mTvViewDetails = null;

    // The listener is removed as well, so the view no longer holds a reference back to the
    // activity through the anonymous class.
    viewTvViewDetails.setOnClickListener(null);
    viewTvViewDetails = null;
  }
}
