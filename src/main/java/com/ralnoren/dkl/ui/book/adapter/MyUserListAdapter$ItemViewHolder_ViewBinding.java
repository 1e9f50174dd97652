/*
 * Binds the six row views of a MyUserListAdapter item (avatar image, avatar text, title, role,
 * heading text and heading bar) into the ItemViewHolder's fields, and unbind sets them back to
 * null.
 */
package com.ralnoren.dkl.ui.book.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;

public class MyUserListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyUserListAdapter.ItemViewHolder target;

  @UiThread
  public MyUserListAdapter$ItemViewHolder_ViewBinding(MyUserListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Ids are required: if the inflated row lacks one, or it is not of the requested class, the
    // lookup throws with the quoted field name.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvHeaderContent = Utils.findRequiredViewAsType(source, R.id.tv_header_content, "field 'tvHeaderContent'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before clearing, so the fields below can still be reset after this.target
    // becomes null.
    MyUserListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvHeader = null;
    target.tvTitle = null;
    target.tvRole = null;
    target.tvHeaderContent = null;
    target.llHeader = null;
  }
}
