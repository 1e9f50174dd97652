package com.ralnoren.dkl.ui.chat.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class ConversationListActivity_ViewBinding implements Unbinder {
  private ConversationListActivity target;

  @UiThread
  public ConversationListActivity_ViewBinding(ConversationListActivity target) {
    // Binds against the window's decor view, so every id below must be found somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationListActivity_ViewBinding(ConversationListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type; the quoted string
    // names the field in that error.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mConversationListView = Utils.findRequiredViewAsType(source, R.id.conversation_list_view, "field 'mConversationListView'", RecyclerView.class);
    target.mShowNoData = Utils.findRequiredViewAsType(source, R.id.show_no_data, "field 'mShowNoData'", TextView.class);
    target.mActivityConversationList = Utils.findRequiredViewAsType(source, R.id.activity_conversation_list, "field 'mActivityConversationList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListActivity target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mConversationListView = null;
    target.mShowNoData = null;
    target.mActivityConversationList = null;
  }
}
