/*
 * Connects MessageFragment's six view fields to the layout the fragment inflated, and clears them
 * on unbind. The constructor finds each id in source and fails if a view is missing or has another
 * type. unbind sets every field to null and throws if called twice. No click listeners are set
 * here; MessageFragment registers its own in initView.
 */
package com.ralnoren.dkl.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class MessageFragment_ViewBinding implements Unbinder {
    /**
     * This is set in the constructor and cleared first in unbind, so null here means the bindings
     * have already been released.
     */
    private MessageFragment target;

    @UiThread
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
        target.llWelfareAssociation = Utils.findRequiredViewAsType(source, R.id.ll_welfare_association, "field 'llWelfareAssociation'", LinearLayout.class);
        target.llAdministrativeAssistant = Utils.findRequiredViewAsType(source, R.id.ll_administrative_assistant, "field 'llAdministrativeAssistant'", LinearLayout.class);
        target.llCompanyPage = Utils.findRequiredViewAsType(source, R.id.ll_company_page, "field 'llCompanyPage'", LinearLayout.class);
        target.mConversationListView = Utils.findRequiredViewAsType(source, R.id.conversation_list_view, "field 'mConversationListView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFragment target = this.target;
        // Calling unbind a second time throws IllegalStateException. MessageFragment calls it from
        // onDestroy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set to null, so fragment code that runs after unbind must check
        // these fields before using them.
        target.mHeaderView = null;
        target.llWelfareAssociation = null;
        target.llAdministrativeAssistant = null;
        target.llCompanyPage = null;
        target.mConversationListView = null;
        target.refreshLayout = null;
    }
}
