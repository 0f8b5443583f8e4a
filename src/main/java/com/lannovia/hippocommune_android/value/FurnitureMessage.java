/*
 * Lists the room facilities, each pairing a name string resource with an icon resource; values()
 * and ordinal() follow declaration order.
 */
package com.lannovia.hippocommune_android.value;

import com.lannovia.hippocommune_android.R;

/**
 * 设施信息
 */
public enum FurnitureMessage {
    AIR_CONDITION(R.string.furniture_air_condition, R.mipmap.furniture_air_condition),
    BED(R.string.furniture_bed, R.mipmap.furniture_bed),
    DESK(R.string.furniture_desk, R.mipmap.furniture_desk),
    MICROWAVE_OVEN(R.string.furniture_microwave_oven, R.mipmap.furniture_microwave_oven),
    SMART_LOCK(R.string.furniture_smart_lock, R.mipmap.furniture_microwave_oven),
    WARDROBE(R.string.furniture_wardrobe, R.mipmap.furniture_wardrobe),
    WASHING_MACHINE(R.string.furniture_washing_machine, R.mipmap.furniture_washing_machine),
    WATER_HEATER(R.string.furniture_water_heater, R.mipmap.furniture_water_heater),
    WIFI(R.string.furniture_wifi, R.mipmap.furniture_wifi);

    /**
     * Both resource IDs can be changed through setters, and because each constant is one shared
     * instance, a change is seen by every user of that constant.
     */
    private int furnitureNameRes;
    private int furnitureIconRes;

    FurnitureMessage(int furnitureNameRes, int furnitureIconRes) {
        this.furnitureNameRes = furnitureNameRes;
        this.furnitureIconRes = furnitureIconRes;
    }

    public int getFurnitureNameRes() {
        return furnitureNameRes;
    }

    public void setFurnitureNameRes(int furnitureNameRes) {
        this.furnitureNameRes = furnitureNameRes;
    }

    public int getFurnitureIconRes() {
        return furnitureIconRes;
    }

    public void setFurnitureIconRes(int furnitureIconRes) {
        this.furnitureIconRes = furnitureIconRes;
    }
}
