/*
 * Converts a BD-09 point to GCJ-02: it takes a fixed offset off the point, then corrects its
 * radius and angle in polar form and turns it back into latitude and longitude.
 */
package com.lannovia.hippocommune_android.util;

/**
 * 坐标换算
 */
public class LocationUtils {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * 百度坐标（BD-09）转为火星坐标（GCJ-02，高德等地图所用）
     *
     * @param bdLat 百度纬度
     * @param bdLng 百度经度
     * @return {纬度, 经度}
     */
    public static double[] bdDecrypt(double bdLat, double bdLng) {
        double x = bdLng - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
