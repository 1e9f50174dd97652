/*
 * Wires AboutActivity to its layout by filling the row, header and version-text fields and routing
 * clicks on five rows to onViewClicked. Each clickable view is also kept in its own field here, so
 * unbind can detach its listener later. The check-version row is held only for its listener and
 * has no matching field on the activity. The listeners are ButterKnife DebouncingOnClickListener
 * instances, which suppress rapid repeat clicks before calling doClick.
 */
package com.ralnoren.dkl.ui.setting.item.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Holds the view that gets a click listener below, so unbind can remove it. The four view fields
   * that follow serve the same purpose for the other rows.
   */
  private View view2131296738;

  private View view2131296731;

  private View view2131296734;

  private View view2131296737;

  private View view2131296693;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks that the view is a
    // LinearLayout. The message names both the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.ll_send_call_back, "field 'llSendCallBack' and method 'onViewClicked'");
    target.llSendCallBack = Utils.castView(view, R.id.ll_send_call_back, "field 'llSendCallBack'", LinearLayout.class);
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend' and method 'onViewClicked'");
    target.llRecommend = Utils.castView(view, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore' and method 'onViewClicked'");
    target.llScore = Utils.castView(view, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views only receive fields and have no click handling.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_see_from, "field 'llSeeFrom' and method 'onViewClicked'");
    target.llSeeFrom = Utils.castView(view, R.id.ll_see_from, "field 'llSeeFrom'", LinearLayout.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row is looked up only to attach the click handler; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.ll_check_version, "method 'onViewClicked'");
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSendCallBack = null;
    target.llRecommend = null;
    target.llScore = null;
    target.headerView = null;
    target.tvVersion = null;
    target.llSeeFrom = null;

    // Removing each listener stops the views from keeping a path back to the activity after
    // unbinding.
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
  }
}
