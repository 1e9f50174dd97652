/*
 * Shows a 2D map of the device's location, where a marker opens a card for joining a conference.
 * onCreate binds the map view and, on API 23 and up, checks the coarse location permission first.
 * The map is then set up either at once, or once the permission is granted through the
 * EasyPermissions callback or the annotated retry method. Setup turns on location tracking, whose
 * listener adds a marker and moves the camera on each fix, and installs a custom info window built
 * from the stored user's profile. The lifecycle overrides forward to the MapView.
 */
package com.ralnoren.dkl.ui.contact.amap;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.utils.KhbAgentManager;
import com.ralnoren.dkl.utils.LogUtils;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MapActivity extends BaseActivity
        implements EasyPermissions.PermissionCallbacks {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is usable only after that call.
     */
    @BindView(R.id.map)
    MapView mMapView;

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Null until initAmapView runs, which on API 23 and up happens only after location permission
     * is granted.
     */
    private AMap mAmap;

    private static final int num = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);

        // Runtime permissions exist from API 23; older versions grant location at install, so the
        // map is set up straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            initPermissions();
        } else {
            initAmapView();
        }

        // The MapView gets the saved state here so it can restore what onSaveInstanceState stored
        // in it.
        mMapView.onCreate(savedInstanceState);
    }

    @AfterPermissionGranted(num)
    private void initPermissions() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtils.e("already_have_permission");
            initAmapView();
        } else {
            ToastUtils.showShort(mContext, getString(R.string.need_get_map_permission));
            LogUtils.e("not_have permission");
            // Shows the system prompt with the rationale text; the answer comes back through
            // onRequestPermissionsResult below.
            EasyPermissions.requestPermissions(this, getString(R.string.request_permissions),
                    num, perms);
        }
    }

    /**
     * Will call when permission was granted
     */

    @Override
    public void onPermissionsGranted(int requestCode, List<String> permissions) {
        initAmapView();
    }

    /**
     * Will call when permission denied
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> permissions) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what lets EasyPermissions call onPermissionsGranted,
        // onPermissionsDenied and the @AfterPermissionGranted method; without it none of them
        // runs.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Initialize the amap data
     */
    private void initAmapView() {

        mAmap = mMapView.getMap();
        initLocal(mAmap);

        // Returning true consumes the click, so the map skips its default marker handling and only
        // the info window below is shown.
        mAmap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                LogUtils.e(marker.getTitle() + "--" + marker.getId());
                marker.showInfoWindow();
                return true;
            }
        });
        mAmap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(final Marker marker) {
                LogUtils.e(marker.getId());
                View view = LayoutInflater.from(mContext).inflate(R.layout.pop_window_map_click, null);
                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvGid = view.findViewById(R.id.tv_gid);
                CircleImageView imageView = view.findViewById(R.id.cv_header);
                Button buttonJoin = view.findViewById(R.id.btn_join_conf);
                final UserInfoBean userInfo = SpUtils.getUserInfo(mContext);
                // The placeholder image shows until the avatar loads, and stays if it cannot be
                // loaded.
                Glide.with((Context) mContext).load(userInfo.getFace()).apply(RequestOptions.placeholderOf(R.mipmap.icon_header)).into(imageView);
                tvName.setText(userInfo.getNickname());
                tvGid.setText(userInfo.getSelf_conf());
                buttonJoin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hides the card first, then joins the user's own conference, with
                        // self_conf parsed as the numeric conference id and sent with the normal
                        // password.
                        marker.hideInfoWindow();
                        KhbAgentManager.getInstance().enterConf(mContext, Long.parseLong(userInfo.getSelf_conf()), userInfo.getNormal_password());
                    }
                });
                return view;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
    }


    /**
     * Location gps
     */
    private void initLocal(AMap amap) {

        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(1);
        // Hiding the built-in location dot leaves the added marker as the only sign of the
        // position.
        myLocationStyle.showMyLocation(false);

        amap.setMyLocationStyle(myLocationStyle);
        // Enabling my-location starts the fixes, and each one reaches the listener below.
        amap.setMyLocationEnabled(true);
        amap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {

                double latitude = location.getLatitude();
                double longitude = location.getLongitude();

                LatLng latLng = new LatLng(latitude, longitude);
                MarkerOptions markerOptions = new MarkerOptions().position(latLng);
                // A new marker titled userSelf is added on every fix; the marker click listener
                // above only logs this title and the id.
                markerOptions.title("userSelf");

                amap.addMarker(markerOptions);

                //zoom:地图当前缩放级别    bearing:地图的水平旋转角度   tilt:地图中心点与视角的夹角
                CameraPosition cameraPosition = new CameraPosition(latLng, 15f, 30f, 0f);
                // Built from the fix with zoom 15, tilt 30 and bearing 0, following the
                // constructor's order of target, zoom, tilt, bearing; moveCamera jumps there
                // without animation.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                amap.moveCamera(cameraUpdate);
            }
        });

        UiSettings settings = amap.getUiSettings();

        // Only turns on controls in the map's UiSettings; no state is kept here.
        initAmapUI(settings);
    }

    private void initAmapUI(UiSettings settings) {
        settings.setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
        settings.setZoomControlsEnabled(true);//控制缩放按钮是否显示
        settings.setScaleControlsEnabled(true);//控制比例尺控件是否显示
        settings.setZoomInByScreenCenter(true);//以屏幕中心点进行缩放
    }

    /**
     * The MapView has to receive each lifecycle call of its host activity, so this method and the
     * three below forward onDestroy, onResume, onPause and onSaveInstanceState to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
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
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stores the map's state in the bundle that onCreate later passes to mMapView.onCreate.
        mMapView.onSaveInstanceState(bundle);
    }
}
