package app.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * 功能开关判断
 */
public class FeatureGate {
    /**
     * Nothing is cached here; each call asks NotificationManagerCompat again.
     */
    public static boolean isFeatureEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
