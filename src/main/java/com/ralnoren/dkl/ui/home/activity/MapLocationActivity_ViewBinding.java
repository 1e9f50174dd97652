/*
 * Binds a MapLocationActivity's header and map view from its window by id into the activity's
 * fields and clears both on unbind; a missing or wrongly typed view makes the constructor throw.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class MapLocationActivity_ViewBinding implements Unbinder {
    private MapLocationActivity target;

    @UiThread
    public MapLocationActivity_ViewBinding(MapLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapLocationActivity_ViewBinding(MapLocationActivity target, View source) {
        this.target = target;

        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
        // The layout's map_view element must be the maps2d MapView or a subclass of it, or this
        // cast fails.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapLocationActivity target = this.target;
        // A second unbind throws here because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderView = null;
        target.mMapView = null;
    }
}
