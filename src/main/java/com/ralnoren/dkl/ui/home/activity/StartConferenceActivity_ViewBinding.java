/*
 * Connects the conference-start screen to its layout: the constructor looks up ten views by id,
 * stores them in the activity's fields, and sends clicks on six of them (start, edit, and four
 * sharing options) to the activity's single onViewClicked handler. The six clickable views are
 * also kept here so that unbind can detach their listeners. unbind must be called at most once,
 * after construction, and it leaves the activity's view fields null.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Common.ImageTextView;

public class StartConferenceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private StartConferenceActivity target;

  /**
   * Each clickable view is held separately from the activity's typed field so unbind can still
   * reach it to remove the listener after the activity's fields are cleared.
   */
  private View viewTvStart;

  private View viewTvEdit;

  private View viewItvWeChat;

  private View viewItvEmail;

  private View viewItvShortMsg;

  private View viewItvCopy;

  @UiThread
  public StartConferenceActivity_ViewBinding(StartConferenceActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartConferenceActivity_ViewBinding(final StartConferenceActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from source or the view has another type;
    // the quoted description is what names the field in that error.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mTvConfId = Utils.findRequiredViewAsType(source, R.id.tv_conf_id, "field 'mTvConfId'", TextView.class);
    // Clickable views are found once as plain View, then cast for the field, so the same instance
    // gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onViewClicked'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    viewTvStart = view;
    // The debouncing listener drops a repeat click that arrives while an earlier one is still
    // being handled, so a fast double tap on start triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes here; the activity tells them apart by the passed view, not
        // by separate methods.
        target.onViewClicked(v);
      }
    });
    target.mTvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_invite_type, "field 'mTvSendType'", TextView.class);
    target.mTvMyRoom = Utils.findRequiredViewAsType(source, R.id.tv_my_room, "field 'mTvMyRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onViewClicked'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_we_chat, "field 'mItvWeChat' and method 'onViewClicked'");
    target.mItvWeChat = Utils.castView(view, R.id.itv_we_chat, "field 'mItvWeChat'", ImageTextView.class);
    viewItvWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_email, "field 'mItvEmail' and method 'onViewClicked'");
    target.mItvEmail = Utils.castView(view, R.id.itv_email, "field 'mItvEmail'", ImageTextView.class);
    viewItvEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_short_msg, "field 'mItvShortMsg' and method 'onViewClicked'");
    target.mItvShortMsg = Utils.castView(view, R.id.itv_short_msg, "field 'mItvShortMsg'", ImageTextView.class);
    viewItvShortMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_copy, "field 'mItvCopy' and method 'onViewClicked'");
    target.mItvCopy = Utils.castView(view, R.id.itv_copy, "field 'mItvCopy'", ImageTextView.class);
    viewItvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartConferenceActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the null check above stays valid even if a later step
    // throws.
    this.target = null;

    target.mHeaderView = null;
    target.mTvConfId = null;
    target.mTvStart = null;
    target.mTvSendType = null;
    target.mTvMyRoom = null;
    target.mTvEdit = null;
    target.mItvWeChat = null;
    target.mItvEmail = null;
    target.mItvShortMsg = null;
    target.mItvCopy = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // the activity reachable after unbinding.
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewItvWeChat.setOnClickListener(null);
    viewItvWeChat = null;
    viewItvEmail.setOnClickListener(null);
    viewItvEmail = null;
    viewItvShortMsg.setOnClickListener(null);
    viewItvShortMsg = null;
    viewItvCopy.setOnClickListener(null);
    viewItvCopy = null;
  }
}
