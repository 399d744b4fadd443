/*
 * Collects device facts from android.os.Build when an instance is created, together with a
 * caller-supplied device ID and fixed app version values.
 */
package com.telnorio.churchplus.timber;

import android.os.Build;

public class DeviceDetails {
    public String osVersion = Build.VERSION.RELEASE;
    public String manufacturer = Build.MANUFACTURER;
    public String brand = Build.BRAND;
    public String device = Build.DEVICE;
    public String model = Build.MODEL;
    public String deviceId;
    /**
     * These are fixed literals, not read from the installed package.
     */
    public String appVersionName = "1.1";
    public int appVersionCode = 60;

    public DeviceDetails(String deviceId) {
        this.deviceId = deviceId;
    }
}
