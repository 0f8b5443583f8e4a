/*
 * One tab of a house's surroundings (traffic, shops, schools, ...): a map centred on the house
 * with the search range in metres, and a line naming the tab and the range. getInstance stores
 * the coordinates, range and tab name in the arguments. The zoom level is picked so the whole
 * range fits on screen.
 */
package com.lannovia.hippocommune_android.ui.imp.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.util.BitmapCompress;

/**
 * 周边地图
 */
public class MapFragment extends BaseFragment {
    private MapView mapView;

    public static BaseFragment getInstance(double longitude, double latitude, int radios, String tab) {
        BaseFragment fragment = new MapFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("longitude", longitude);
        bundle.putDouble("latitude", latitude);
        bundle.putInt("radios", radios);
        bundle.putString("tab", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        mapView = (MapView) view.findViewById(R.id.map_fragment_map);
        initMap(view);
        return view;
    }

    private void initMap(View view) {
        Bundle bundle = getArguments();
        double longitude = bundle.getDouble("longitude");
        double latitude = bundle.getDouble("latitude");
        int radios = bundle.getInt("radios");
        String tab = bundle.getString("tab");

        ((TextView) view.findViewById(R.id.text_range_fragment_map))
                .setText((tab != null ? tab : "周边") + "：周边" + radios + "米");

        BaiduMap baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The house is shown through the location layer, which keeps the map centred on it.
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMyLocationData(new MyLocationData.Builder()
                .latitude(latitude)
                .longitude(longitude)
                .build());
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING, false, getPin(getContext())));
        MapStatus mapStatus = new MapStatus.Builder().zoom(getZoom(radios)).build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    /**
     * Zoom level at which a circle of the given radius fits on screen.
     */
    private float getZoom(int radios) {
        if (radios <= 500) {
            return 16;
        } else if (radios <= 1000) {
            return 15;
        } else if (radios <= 2000) {
            return 14;
        } else if (radios <= 5000) {
            return 13;
        }
        return 12;
    }

    /**
     * A 64x64 pin, or null when the picture can't be decoded.
     */
    private BitmapDescriptor getPin(Context context) {
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.pin);
        if (icon == null) {
            return null;
        }
        Bitmap fit = BitmapCompress.compressByWH(icon, 64, 64);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(fit);
        icon.recycle();
        fit.recycle();
        return descriptor;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
    }
}
