/*
 * Shows the signed-in user on an AMap 2D map with a single marker that follows location fixes.
 * onCreate sets up the header, the info window adapter built from the stored user info, and a
 * location listener. It then asks for coarse location and turns the location layer on. Each fix
 * feeds the listener, which creates the marker once and then only moves it, keeps its info window
 * open and recentres the camera. The lifecycle overrides pass each event on to the MapView, which
 * needs them to draw and release itself.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.ui.home.adapter.CustomInfoWindowAdapter;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;

/**
 * 我的会议室 on the map: a marker at the user's location whose info window starts the user's room.
 */
public class MapLocationActivity extends BaseActivity {
    HeaderView mHeaderView;
    MapView mMapView;
    /**
     * Map controller taken from mMapView after onCreate has passed it the saved state; every later
     * map call goes through it.
     */
    private AMap mAMap;
    /**
     * Null until the first location fix; from then on it is the one marker, moved rather than
     * added again.
     */
    private Marker mMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
        mHeaderView.setHeader(getString(R.string.my_conf_home)).setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
        mAMap = mMapView.getMap();
        mAMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(mContext, SpUtils.getUserInfo(mContext)));
        // Hides AMap's own location dot, so the marker added in the listener is the only
        // indicator.
        mAMap.setMyLocationStyle(new MyLocationStyle().showMyLocation(false));
        mAMap.setOnMyLocationChangeListener(location -> {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Only the first fix adds a marker; later fixes reuse it, so the map never holds more
            // than one.
            if (mMarker == null) {
                mMarker = mAMap.addMarker(new MarkerOptions().position(latLng));
            }
            mMarker.setPosition(latLng);
            mMarker.showInfoWindow();
            // Zoom 15 is applied on every fix, so any zooming the user does is undone by the next
            // update.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
        });
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        mAMap.setMyLocationEnabled(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for any answer, granted or not, and turns the location layer on again without
        // reading grantResults.
        mAMap.setMyLocationEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
