/*
 * Binds the single name TextView of an OrganizationalStructureAdapter row from the id tv_name and
 * clears it on unbind; a second unbind throws.
 */
package com.ralnoren.dkl.ui.book.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;

public class OrganizationalStructureAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OrganizationalStructureAdapter.ItemViewHolder target;

  @UiThread
  public OrganizationalStructureAdapter$ItemViewHolder_ViewBinding(
      OrganizationalStructureAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The field is called name but holds the TextView, not the text; a missing tv_name view fails
    // the lookup with an exception.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationalStructureAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
