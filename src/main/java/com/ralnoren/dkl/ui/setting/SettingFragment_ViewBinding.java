/*
 * Wires SettingFragment to its inflated layout. Each annotated field receives the view found by
 * its id, and twelve rows get a debouncing click listener that forwards the clicked view to
 * onViewClicked. Every view that receives a listener is also stored in a private field here, so
 * that unbind can later detach its listener. The constructor needs the layout to exist already,
 * and unbind may run once: it nulls the fragment's view fields, removes every listener and drops
 * the stored views.
 */
package com.ralnoren.dkl.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, and that is how a second unbind is
   * detected.
   */
  private SettingFragment target;

  /**
   * Keeps the header row apart from target.llHeader so that its listener can still be removed
   * after the fragment's field is cleared.
   */
  private View llHeaderView;

  /**
   * The remaining fields hold clickable rows that have no matching fragment field, and they are
   * kept only so unbind can detach their listeners.
   */
  private View niAccountVipView;

  private View niAccountInfoView;

  private View niSystemNotifyView;

  private View niConfSettingView;

  private View niMessageNotifyView;

  private View niOrderView;

  private View niMyMoneyView;

  private View niPlanView;

  private View niAboutView;

  private View rlMultiLanguageView;

  private View niMessageView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // The header row is both a bound field and a click source, so it is found once as a plain View
    // and then cast to LinearLayout for the field. A missing id or a different view type throws
    // with the quoted description.
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onViewClicked'");
    target.llHeader = Utils.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    llHeaderView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted on the view has run,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The fragment only reads or writes these views, so they get a field but no listener.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.tvMultiLanguage = Utils.findRequiredViewAsType(source, R.id.tv_multi_language, "field 'tvMultiLanguage'", TextView.class);
    // From here on, each row is looked up only for its click handler, and all of them go to the
    // same onViewClicked, which decides by view id.
    view = Utils.findRequiredView(source, R.id.ni_account_vip, "method 'onViewClicked'");
    niAccountVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_account_info, "method 'onViewClicked'");
    niAccountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_system_notify, "method 'onViewClicked'");
    niSystemNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_conf_setting, "method 'onViewClicked'");
    niConfSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_message_notify, "method 'onViewClicked'");
    niMessageNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_order, "method 'onViewClicked'");
    niOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_my_money, "method 'onViewClicked'");
    niMyMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_plan, "method 'onViewClicked'");
    niPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_about, "method 'onViewClicked'");
    niAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_multi_language, "method 'onViewClicked'");
    rlMultiLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_message, "method 'onViewClicked'");
    niMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second call finds target null and throws, so the fragment must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the null checks in refreshUserInfo skip views that no
    // longer exist.
    target.llHeader = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.headerView = null;
    target.tvMultiLanguage = null;

    // Listeners are removed before the stored views are dropped, so rows that outlive this binding
    // no longer call into the fragment.
    llHeaderView.setOnClickListener(null);
    llHeaderView = null;
    niAccountVipView.setOnClickListener(null);
    niAccountVipView = null;
    niAccountInfoView.setOnClickListener(null);
    niAccountInfoView = null;
    niSystemNotifyView.setOnClickListener(null);
    niSystemNotifyView = null;
    niConfSettingView.setOnClickListener(null);
    niConfSettingView = null;
    niMessageNotifyView.setOnClickListener(null);
    niMessageNotifyView = null;
    niOrderView.setOnClickListener(null);
    niOrderView = null;
    niMyMoneyView.setOnClickListener(null);
    niMyMoneyView = null;
    niPlanView.setOnClickListener(null);
    niPlanView = null;
    niAboutView.setOnClickListener(null);
    niAboutView = null;
    rlMultiLanguageView.setOnClickListener(null);
    rlMultiLanguageView = null;
    niMessageView.setOnClickListener(null);
    niMessageView = null;
  }
}
