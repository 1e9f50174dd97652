/*
 * Connects ConfFragment's fields and its click handler to the views of its layout. The constructor
 * looks up each required view in source, assigns flShare, tabLayout and vpContent, and attaches
 * listeners on the two frames that both call onViewClicked. unbind clears those fields and
 * listeners. Because the target is cleared first, a second call throws.
 */
package com.ralnoren.dkl.ui.conf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;

public class ConfFragment_ViewBinding implements Unbinder
{
	private ConfFragment target;

	private View flShareView;
	private View flWebCompanyView;

	@UiThread
	public ConfFragment_ViewBinding(final ConfFragment target, View source)
	{
		this.target = target;

		View view;
		// If the view is missing, findRequiredView throws, with a message naming the field and
		// method that need it.
		view = Utils.findRequiredView(source, R.id.fl_share, "field 'flShare' and method 'onViewClicked'");
		target.flShare = Utils.castView(view, R.id.fl_share, "field 'flShare'", FrameLayout.class);
		flShareView = view;
		// The debouncing listener filters out rapid repeated clicks before calling onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onViewClicked(clickedView);
			}
		});
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
		target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
		// This frame has no field, only a click listener; the view is still kept so that unbind
		// can detach the listener.
		view = Utils.findRequiredView(source, R.id.fl_web_company, "method 'onViewClicked'");
		flWebCompanyView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onViewClicked(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		ConfFragment target = this.target;
		// A null target means unbind already ran, so the bindings are not cleared a second time.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.flShare = null;
		target.tabLayout = null;
		target.vpContent = null;

		flShareView.setOnClickListener(null);
		flShareView = null;
		flWebCompanyView.setOnClickListener(null);
		flWebCompanyView = null;
	}
}
