/*
 * Finds the activity's five bound views by id in a given view tree, casts them to their field
 * types and assigns them to the activity's fields. unbind sets those fields back to null and can
 * run only once.
 */
package com.ralnoren.dkl.ui.find.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.SearchView.FindSearchView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FindSearchActivity_ViewBinding implements Unbinder {
    private FindSearchActivity target;

    @UiThread
    public FindSearchActivity_ViewBinding(FindSearchActivity target) {
        // With no root given, the activity window's decor view is used, so the whole layout is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindSearchActivity_ViewBinding(FindSearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted field name goes into that error message.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.findSearch = Utils.findRequiredViewAsType(source, R.id.find_search, "field 'findSearch'", FindSearchView.class);
        target.tagRecommend = Utils.findRequiredViewAsType(source, R.id.tag_recommend, "field 'tagRecommend'", TagFlowLayout.class);
        target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
        target.vpSearch = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'vpSearch'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindSearchActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind fails here instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.findSearch = null;
        target.tagRecommend = null;
        target.llTags = null;
        target.vpSearch = null;
    }
}
