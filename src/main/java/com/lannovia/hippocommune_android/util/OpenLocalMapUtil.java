/*
 * Opens driving directions to one destination in a map app installed on the phone. Three VIEW
 * intents are built in a fixed order, and the first one that some activity can handle is started.
 * When none can, a toast tells the user.
 */
package com.lannovia.hippocommune_android.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 用手机上已装的地图应用导航到目的地：依次试百度地图、高德地图、任一能打开 geo: 地址的应用
 */
public class OpenLocalMapUtil {

    private static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";

    private static final String AMAP_PACKAGE = "com.autonavi.minimap";

    /**
     * @param bdLat  目的地百度纬度（百度地图用）
     * @param bdLng  目的地百度经度
     * @param gcjLat 目的地火星纬度（高德及其他地图用，见 LocationUtils.bdDecrypt）
     * @param gcjLng 目的地火星经度
     * @param region 目的地名称或所在城市（百度地图的 region），可为空
     */
    public static void openMap(Activity activity, double bdLat, double bdLng, double gcjLat, double gcjLng,
                               String region) {
        Intent baidu = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?region="
                + Uri.encode(region) + "&destination=latlng:" + bdLat + "," + bdLng
                + "&coord_type=bd09ll&mode=driving&src=" + activity.getPackageName()));
        // Pinning the package makes resolveActivity return null when this map app is not
        // installed, so the loop moves on to the next intent.
        baidu.setPackage(BAIDU_MAP_PACKAGE);
        Intent amap = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?dlat=" + gcjLat
                + "&dlon=" + gcjLng + "&dev=0&t=0&sourceApplication=" + activity.getPackageName()));
        amap.setPackage(AMAP_PACKAGE);
        // This intent has no package, so any app that handles geo: links can take it; it gets the
        // GCJ-02 point.
        Intent geo = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + gcjLat + "," + gcjLng
                + "?q=" + gcjLat + "," + gcjLng));
        for (Intent intent : new Intent[]{baidu, amap, geo}) {
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
                return;
            }
        }
        MakeToast.create(activity, "未安装地图应用");
    }
}
