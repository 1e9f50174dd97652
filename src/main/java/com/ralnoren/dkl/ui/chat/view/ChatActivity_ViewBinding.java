/*
 * Connects ChatActivity's annotated view fields to views found under a root view and routes clicks
 * on the send view to onViewClicked. unbind reverses this by clearing the fields and removing the
 * click listener. Each view lookup is required and fails if the id is missing.
 */
package com.ralnoren.dkl.ui.chat.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenronix.khb.ui.widget.MaterialEdit;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View view2131297045;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mMsgListView = Utils.findRequiredViewAsType(source, R.id.msg_list_view, "field 'mMsgListView'", RecyclerView.class);
    target.mMsgInputView = Utils.findRequiredViewAsType(source, R.id.msg_input_view, "field 'mMsgInputView'", MaterialEdit.class);
    // The send view is kept in view2131297045 as well as mSend, so unbind can still remove its
    // listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.send, "field 'mSend' and method 'onViewClicked'");
    target.mSend = Utils.castView(view, R.id.send, "field 'mSend'", TextView.class);
    view2131297045 = view;
    // The debouncing listener ignores clicks that follow an accepted one too quickly, so a fast
    // double tap sends one message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMsgLayout = Utils.findRequiredViewAsType(source, R.id.msg_layout, "field 'mMsgLayout'", LinearLayout.class);
    target.mActivityChat = Utils.findRequiredViewAsType(source, R.id.activity_chat, "field 'mActivityChat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // Bindings can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mMsgListView = null;
    target.mMsgInputView = null;
    target.mSend = null;
    target.mMsgLayout = null;
    target.mActivityChat = null;

    view2131297045.setOnClickListener(null);
    view2131297045 = null;
  }
}
