/*
 * Gives touch feedback either through a View's haptic feedback or through a shared Vibrator held
 * in a static field. The vibrate paths only act after initVibrator has stored that service.
 */
package app.util;

import android.content.Context;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * 震动工具类
 */
public class HapticUtils {
    public static Vibrator vibrator;

    public static void performHaptic(View v) {
        performHapticOrVibrate(v, false);
    }

    /**
     * 触发 haptic 反馈，如果不可用则可选 fallback 到 vibrator
     *
     * @param v
     * @param isFallback 是否 fallback 到 vibrator
     */
    public static void performHapticOrVibrate(View v, boolean isFallback) {
        // Falls back only when v is null or its haptic feedback is disabled. With isFallback
        // false, as passed by performHaptic, nothing happens in that case.
        if (v != null && v.isHapticFeedbackEnabled()) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        } else if (isFallback) {
            vibrate(50);
        }
    }


    public static void initVibrator(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

    }

    /**
     * 短暂震动一下，用于操作反馈
     */
    public static void vibrateShort() {
        // Expects initVibrator to have run first. vibrate(long) is the variant that does nothing
        // when vibrator is null.
        vibrator.vibrate(20);
    }

    public static void vibrate(long ms) {
        if (vibrator != null) {
            vibrator.vibrate(ms);
        }
    }
}
