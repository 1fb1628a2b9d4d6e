/*
 * Compares Build.BRAND and Build.MANUFACTURER against fixed lowercase names, ignoring case, to
 * tell which phone maker a device comes from. Each method reads the Build constants directly, so
 * no setup is needed and a result does not change while the app runs.
 */
package app.util;

import android.os.Build;

/**
 * 设备品牌判断
 */
public class DeviceBrand {

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.BRAND)
                || "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.BRAND)
                || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Unlike the other checks, this one needs both brand and manufacturer to equal "honor". A
     * device that reports only one of them returns false.
     */
    public static boolean isHonor() {
        return "honor".equalsIgnoreCase(Build.BRAND)
                && "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    // 品牌族群：OPPO / realme / OnePlus
    public static boolean isOppoFamily() {
        if ("oppo".equalsIgnoreCase(Build.BRAND) || "oppo".equalsIgnoreCase(Build.MANUFACTURER)) return true;
        if ("realme".equalsIgnoreCase(Build.BRAND) || "realme".equalsIgnoreCase(Build.MANUFACTURER)) return true;
        if ("oneplus".equalsIgnoreCase(Build.BRAND) || "oneplus".equalsIgnoreCase(Build.MANUFACTURER)) return true;
        return false;
    }

    public static boolean isVivo() {
        // A brand of "iqoo" also counts here, but it is checked against BRAND only, not
        // MANUFACTURER.
        return "vivo".equalsIgnoreCase(Build.BRAND)
                || "vivo".equalsIgnoreCase(Build.MANUFACTURER)
                || "iqoo".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isMeizu() {
        // The third literal is matched against BRAND alone, never against MANUFACTURER.
        return "meizu".equalsIgnoreCase(Build.BRAND)
                || "meizu".equalsIgnoreCase(Build.MANUFACTURER)
                || "22c4185e".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * Returns false for every device.
     */
    public static boolean isUnsupported() {
        return false;
    }


}
