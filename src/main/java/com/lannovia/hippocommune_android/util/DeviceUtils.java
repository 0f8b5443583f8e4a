/*
 * Derives device identifiers from android.os.Build values. getUniqueID turns the lengths of
 * several Build strings into a digit string prefixed with 35. It then hashes that string together
 * with the hardware serial, read by reflection, into a UUID string. getSerial forces Build.SERIAL
 * to exactly nine characters and logs it.
 */
package com.lannovia.hippocommune_android.util;

import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.UUID;

public class DeviceUtils {
    @Deprecated
    public static String getUniqueID() {

        // Pseudo-ID built from the lengths (mod 10) of several Build fields,
        // combined with the hardware serial into a UUID.
        String MaxString = "35";
        String Board = Build.BOARD;  //  mainboard
        MaxString += Board.length() % 10;
        String Brand = Build.BRAND;   //  brand
        MaxString += Brand.length() % 10;
        // Above API 21 this uses the first entry of SUPPORTED_ABIS, otherwise CPU_ABI. As with
        // every other part, only the length mod 10 goes in, so the string always ends up with nine
        // digits.
        String Procesoor = Build.VERSION.SDK_INT > 21 ? String.valueOf(Build.SUPPORTED_ABIS[0].length() % 10) : String.valueOf(Build.CPU_ABI.length() % 10);  //  processor
        MaxString += Procesoor;
        String Device = Build.DEVICE;  //  device
        MaxString += Device.length() % 10;
        String Manufacturer = Build.MANUFACTURER;  // manufacturer
        MaxString += Manufacturer.length() % 10;
        String Model = Build.MODEL; // model
        MaxString += Model.length() % 10;
        String Product = Build.PRODUCT; // product
        MaxString += Product.length() % 10;

        String serial = null; //hardware SN

        try {
            Class<?> c = Build.class;

            Field field = c.getField("SERIAL");

            serial = field.get(null).toString();

            // On success the UUID is returned here, so the log below runs only on the fallback
            // path.
            return new UUID(MaxString.hashCode(), serial.hashCode()).toString();

        } catch (Exception e) {

            serial = "serial"; // fallback when SERIAL cannot be read

        }

        UUID deviceUuid = new UUID(MaxString.hashCode(), serial.hashCode());

        String deviceId = deviceUuid.toString();

        Log.e("PandaApp", "uniqueID = " + deviceId);

        return deviceId;

    }

    public static String getSerial() {
        String serial = Build.SERIAL;
        if (serial == null) {
            serial = "000000000";
        } else if (serial.length() > 9) {
            serial = serial.substring(0, 9);
        } else if (serial.length() < 9) {
            // Pads with zeros: a serial of AB12 gets "000000000".substring(4, 9), which is five
            // zeros, giving AB1200000.
            serial += "000000000".substring(serial.length(), 9);
        }
        MakeLog.create(1, "DeviceUtils", "getSerial", "serial", serial);
        return serial;
    }
}
