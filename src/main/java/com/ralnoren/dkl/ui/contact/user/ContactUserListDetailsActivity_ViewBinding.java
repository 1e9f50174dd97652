/*
 * Connects the annotated fields and the click handler of ContactUserListDetailsActivity to the
 * views in its layout, and later disconnects them. The constructor looks up each required view by
 * id and assigns it to the matching activity field. It then registers debouncing click listeners
 * on the three bottom buttons that forward to onViewClicked, and keeps those three views so unbind
 * can remove the listeners. unbind clears every field and listener, and a second call throws.
 */
package com.ralnoren.dkl.ui.contact.user;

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

public class ContactUserListDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value means the bindings have been cleared.
     */
    private ContactUserListDetailsActivity target;

    /**
     * These three clickable views are kept only so unbind can detach their listeners and drop the
     * references.
     */
    private View view2131296620;
    private View view2131296619;
    private View view2131296618;

    @UiThread
    public ContactUserListDetailsActivity_ViewBinding(ContactUserListDetailsActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactUserListDetailsActivity_ViewBinding(final ContactUserListDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
        // quoted field name is only used in that error message.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.tvHeaderTitleImage = Utils.findRequiredViewAsType(source, R.id.tv_header_title_image, "field 'tvHeaderTitleImage'", TextView.class);
        target.tvHeaderCompany = Utils.findRequiredViewAsType(source, R.id.tv_header_company, "field 'tvHeaderCompany'", TextView.class);
        target.tvListCompany = Utils.findRequiredViewAsType(source, R.id.tv_list_company, "field 'tvListCompany'", TextView.class);
        target.tvListName = Utils.findRequiredViewAsType(source, R.id.tv_list_name, "field 'tvListName'", TextView.class);
        target.tvListTellphone = Utils.findRequiredViewAsType(source, R.id.tv_list_tellphone, "field 'tvListTellphone'", TextView.class);
        target.tvListGroup = Utils.findRequiredViewAsType(source, R.id.tv_list_group, "field 'tvListGroup'", TextView.class);
        target.tvListPhone = Utils.findRequiredViewAsType(source, R.id.tv_list_phone, "field 'tvListPhone'", TextView.class);
        target.tvListEmail = Utils.findRequiredViewAsType(source, R.id.tv_list_email, "field 'tvListEmail'", TextView.class);
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        target.tvListCid = Utils.findRequiredViewAsType(source, R.id.tv_list_cid, "field 'tvListCid'", TextView.class);
        target.tvListPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_list_phone_1, "field 'tvListPhone1'", TextView.class);
        target.tvListEmail1 = Utils.findRequiredViewAsType(source, R.id.tv_list_email_1, "field 'tvListEmail1'", TextView.class);
        target.tvListCid1 = Utils.findRequiredViewAsType(source, R.id.tv_list_cid_1, "field 'tvListCid1'", TextView.class);
        target.tvListTellphone1 = Utils.findRequiredViewAsType(source, R.id.tv_list_tellphone_1, "field 'tvListTellphone1'", TextView.class);
        target.tvListGroup1 = Utils.findRequiredViewAsType(source, R.id.tv_list_group_1, "field 'tvListGroup1'", TextView.class);
        // The local view is reused for each button: it is stored in its own field first, then
        // given a listener.
        view = Utils.findRequiredView(source, R.id.iv_bottom_video, "method 'onViewClicked'");
        view2131296620 = view;
        // DebouncingOnClickListener ignores quick repeated clicks and passes each accepted click
        // to onViewClicked with the clicked view. onViewClicked uses that view's id to pick the
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bottom_phone, "method 'onViewClicked'");
        view2131296619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bottom_msg, "method 'onViewClicked'");
        view2131296618 = view;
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
        ContactUserListDetailsActivity target = this.target;
        // Guards against a second unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the views, so this binder no longer keeps the activity
        // alive.
        this.target = null;

        target.headerView = null;
        target.tvHeaderTitle = null;
        target.tvHeaderTitleImage = null;
        target.tvHeaderCompany = null;
        target.tvListCompany = null;
        target.tvListName = null;
        target.tvListTellphone = null;
        target.tvListGroup = null;
        target.tvListPhone = null;
        target.tvListEmail = null;
        target.llCompany = null;
        target.tvListCid = null;
        target.tvListPhone1 = null;
        target.tvListEmail1 = null;
        target.tvListCid1 = null;
        target.tvListTellphone1 = null;
        target.tvListGroup1 = null;

        // Removing the listeners drops the anonymous listeners that reference target, and then the
        // stored views are released.
        view2131296620.setOnClickListener(null);
        view2131296620 = null;
        view2131296619.setOnClickListener(null);
        view2131296619 = null;
        view2131296618.setOnClickListener(null);
        view2131296618 = null;
    }
}
