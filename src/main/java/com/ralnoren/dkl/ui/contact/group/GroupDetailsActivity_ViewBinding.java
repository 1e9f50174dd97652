/*
 * Connects GroupDetailsActivity's annotated fields to views found by id, either in the window's
 * decor view or in a given root. Clicks on the delete item and on the video and voice buttons are
 * routed to onViewClicked through ButterKnife's debouncing listener. The clicked views are kept in
 * fields so unbind can detach their listeners. unbind also nulls the activity's view fields, and
 * it may run only once.
 */
package com.ralnoren.dkl.ui.contact.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Item.NormalButton;
import com.ralnoren.dkl.widget.Item.NormalItemView;

public class GroupDetailsActivity_ViewBinding implements Unbinder {
  private GroupDetailsActivity target;

  private View niDeleteConfClick;
  private View nbVideoClick;
  private View nbVoiceClick;

  @UiThread
  public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target) {
    // Searches the activity's whole decor view, so the layout must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailsActivity_ViewBinding(final GroupDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.confGroupDeltailList = Utils.findRequiredViewAsType(source, R.id.list_user, "field 'confGroupDeltailList'", RecyclerView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ni_delete_conf, "field 'niDeleteConf' and method 'onViewClicked'");
    target.niDeleteConf = Utils.castView(view, R.id.ni_delete_conf, "field 'niDeleteConf'", NormalItemView.class);
    // Kept only so unbind can remove this listener.
    niDeleteConfClick = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after handling
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nb_video, "field 'nbVideo' and method 'onViewClicked'");
    target.nbVideo = Utils.castView(view, R.id.nb_video, "field 'nbVideo'", NormalButton.class);
    nbVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nb_voice, "field 'nbVoice' and method 'onViewClicked'");
    target.nbVoice = Utils.castView(view, R.id.nb_voice, "field 'nbVoice'", NormalButton.class);
    nbVoiceClick = view;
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
    GroupDetailsActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confGroupDeltailList = null;
    target.headerView = null;
    target.etGroupName = null;
    target.niDeleteConf = null;
    target.nbVideo = null;
    target.nbVoice = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    niDeleteConfClick.setOnClickListener(null);
    niDeleteConfClick = null;
    nbVideoClick.setOnClickListener(null);
    nbVideoClick = null;
    nbVoiceClick.setOnClickListener(null);
    nbVoiceClick = null;
  }
}
