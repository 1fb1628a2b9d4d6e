package app.util;

import android.content.Context;

import z0.ConfigManager;

/**
 * 功能开关判断
 */
public class FeatureGate {
    /**
     * Nothing is cached here; each call asks ConfigManager again.
     */
    public static boolean isFeatureEnabled(Context context) {
        return ConfigManager.get(context).isEnabled();
    }
}
