/*
 * Shows one location on a map. The coordinates and place name arrive as intent extras and are
 * drawn as the location layer with a custom pin, at zoom 15 with traffic shown. Tapping a separate
 * image hands the point to OpenLocalMapUtil to open an external map. onCreate does all the setup,
 * the lifecycle overrides pass resume, pause and destroy on to the MapView, and the back arrow is
 * wired through ButterKnife.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.BitmapCompress;
import com.lannovia.hippocommune_android.util.LocationUtils;
import com.lannovia.hippocommune_android.util.OpenLocalMapUtil;

public class MapActivity extends BaseActivity {

    private MapView mMapView = null;
    private BaiduMap mBaiduMap = null;
    private BitmapDescriptor mCurrentMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView because the layout inflates the MapView, which needs the map
        // SDK initialized first.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_map);

        ButterKnife.bind(this);

        mMapView = (MapView) findViewById(R.id.map_activity_map);
        mMapView = (MapView) findViewById(R.id.map_activity_map);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        //开启交通图
        mBaiduMap.setTrafficEnabled(true);


        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // A missing extra defaults to 0, so without coordinates the point lands at latitude 0,
        // longitude 0.
        final double latitude = getIntent().getDoubleExtra("latitude", 0);
        final double longitude = getIntent().getDoubleExtra("longitude", 0);
        final String locationName = getIntent().getStringExtra("locationName");

        MyLocationData locationData = new MyLocationData.Builder()
                .latitude(latitude)
                .longitude(longitude)
                .build();

        mBaiduMap.setMyLocationData(locationData);

        // May be null if the map context or the pin resource can't be decoded, in which case the
        // configuration gets a null marker.
        mCurrentMarker = getDescriptor(R.mipmap.pin);
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING, true, mCurrentMarker);
        mBaiduMap.setMyLocationConfigeration(config);

        // Only the zoom level, 15, is set in this map status.
        MapStatus mMapStatus = new MapStatus.Builder().zoom(15).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        findViewById(R.id.image_temp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the raw latitude and longitude and the pair returned by
                // LocationUtils.bdDecrypt are passed on, and a null place name is sent as an empty
                // string.
                double[] doubles = LocationUtils.bdDecrypt(latitude, longitude);
                OpenLocalMapUtil.openMap(MapActivity.this, latitude, longitude, doubles[0], doubles[1],
                        locationName == null ? "" : locationName);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView must get each lifecycle call so it can pause, resume or release its own
        // resources along with the activity.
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


    @OnClick(R.id.image_arrow_back_activity_map)
    public void onBackClick() {
        onBackPressed();
    }


    /**
     * Decodes a drawable through the map SDK's context, scales it to 64 by 64 with BitmapCompress
     * and wraps it as a marker icon. Returns null when that context is null or decoding fails.
     */
    private BitmapDescriptor getDescriptor(int resId) {
        // 构建Marker图标
        Context context = BMapManager.getContext();
        if (context != null) {
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), resId);
            if (icon == null) {
                return null;
            }

            Bitmap fit = BitmapCompress.compressByWH(icon, 64, 64);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(fit);
            // Both bitmaps are recycled only after fromBitmap has built the descriptor, so that
            // call must stay before these two.
            icon.recycle();

            fit.recycle();
            return bitmap;
        } else {
            return null;
        }
    }
}
