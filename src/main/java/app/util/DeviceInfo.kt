/*
 * Gathers device and build details, gives alert feedback by sound or vibration, grays a window and
 * checks for a navigation bar, all as helpers on a singleton object. The shared state is the
 * handler and vibrationEnabled pair. startVibrationLoop sets both and posts a self-repeating
 * runnable on the main looper, and stopVibration clears the flag, drops pending runs and nulls the
 * handler to end the loop. The Android ID, and so that line of the device summary, is read only
 * after AppPrefs reports agreement, and getImei passes its result to AppPrefs.
 */
package app.util

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.view.Window
import app.domain.AppPrefs
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

public object DeviceInfo {

    var handler: Handler? = null

    /**
     * Read at each loop run; startVibrationLoop sets it to true and stopVibration sets it to
     * false.
     */
    var vibrationEnabled: Boolean = true

    fun getAndroidId(context: Context): String {
        // Until AppPrefs.isAgreeProtocol() is true, the result is an empty string rather than the
        // secure setting.
        return if(AppPrefs.isAgreeProtocol()) android.provider.Settings.Secure.getString(
            context.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID
        ) else ""
    }

    public fun getClipboardText(context: Context): String? {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        val clipData = clipboard.primaryClip
        // A missing clip counts as zero items, so null covers both no clip and an empty one. Only
        // the first item is read, and coerceToText turns non-text items such as URIs into text.
        if (clipData?.itemCount ?: 0 > 0) {
            return clipData?.getItemAt(0)?.coerceToText(context)?.toString()
        }
        return null
    }

    /**
     * Builds one "label：value" line per field, joined by newlines with none at the end. ABI arrays
     * are joined with ", ", and the Build.CPU_ABI line prints SUPPORTED_ABIS, as the
     * Build.SUPPORTED_ABIS line does.
     */
    public fun getDeviceSummary(context: Context) = "Android_ID：${getAndroidId(context)}" +
            "\nBuild.SERIAL,：${Build.SERIAL}" +
            "\nBuild.FINGERPRINT,：${Build.FINGERPRINT}" +
            "\nBuild.TIME,：${Build.TIME}" +
            "\nBuild.VERSION.INCREMENTAL,：${Build.VERSION.INCREMENTAL}" +
            "\nRadioVersion,：${Build.getRadioVersion()}" +
            "\nBuild.HARDWARE,：${Build.HARDWARE}" +
            "\nBuild.VERSION.SECURITY_PATCH,：${Build.VERSION.SECURITY_PATCH}" +
            "\nSettings.System.TIME_12_24,：${Settings.System.getString(context.contentResolver,
                Settings.System.TIME_12_24)}" +
            "\nBuild.VERSION.SDK_INT,：${Build.VERSION.SDK_INT}" +
            "\nBuild.SUPPORTED_32_BIT_ABIS,：${Build.SUPPORTED_32_BIT_ABIS.joinToString()}" +
            "\nBuild.SUPPORTED_64_BIT_ABIS,：${Build.SUPPORTED_64_BIT_ABIS.joinToString()}" +
            "\nBuild.BOOTLOADER,：${Build.BOOTLOADER}" +
            "\nBuild.VERSION.RELEASE,：${Build.VERSION.RELEASE}" +
            "\nBuild.SUPPORTED_ABIS,：${Build.SUPPORTED_ABIS.joinToString()}" +
            "\nBuild.BOARD,：${Build.BOARD}" +
            "\nBuild.BRAND,：${Build.BRAND}" +
            "\nBuild.CPU_ABI,：${Build.SUPPORTED_ABIS.joinToString()}" +
            "\nBuild.DEVICE,：${Build.DEVICE}" +
            "\nBuild.HOST,：${Build.HOST}" +
            "\nBuild.ID,：${Build.ID}" +
            "\nBuild.MANUFACTURER,：${Build.MANUFACTURER}" +
            "\nBuild.MODEL,：${Build.MODEL}" +
            "\nBuild.PRODUCT,：${Build.PRODUCT}" +
            "\nBuild.TAGS,：${Build.TAGS}" +
            "\nBuild.TYPE,：${Build.TYPE}" +
            "\nBuild.USER,：${Build.USER}" +
            "\nBuild.DISPLAY,：${Build.DISPLAY}" +
            "\nBuild.VERSION.BASE_OS,：${Build.VERSION.BASE_OS}"

    public fun getBuildSummary(context: Context) = "Build.BOARD,：${Build.BOARD}" +
            "\nBuild.BRAND,：${Build.BRAND}" +
            "\nBuild.DEVICE,：${Build.DEVICE}" +
            "\nBuild.DISPLAY,：${Build.DISPLAY}" +
            "\nBuild.HOST,：${Build.HOST}" +
            "\nBuild.ID,：${Build.ID}" +
            "\nBuild.MANUFACTURER,：${Build.MANUFACTURER}" +
            "\nBuild.MODEL,：${Build.MODEL}" +
            "\nBuild.PRODUCT,：${Build.PRODUCT}" +
            "\nBuild.TAGS,：${Build.TAGS}" +
            "\nBuild.TYPE,：${Build.TYPE}" +
            "\nBuild.USER,：${Build.USER}" +
            "\nBuild.HARDWARE,：${Build.HARDWARE}" +
            "\nBuild.SERIAL,：${Build.SERIAL}" +
            "\nBuild.FINGERPRINT,：${Build.FINGERPRINT}"

    /**
     * 返回imei
     *
     * @param context 安卓上下文
     * @return imei号
     */
    public fun getImei(context: Context): String? {
        var imei: String? = null
        try {
            val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Below API 26 the older getDeviceId call is used, since getImei exists only from API
            // 26.
            imei = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                tm.getDeviceId()
            } else {
                tm.getImei()
            }

        } catch (e: java.lang.Exception) {
            // Any failure, such as a SecurityException when phone-state permission is missing, is
            // printed and leaves imei null.
            e.printStackTrace()
        }
        // Reached on every call, so AppPrefs.setUmId also receives null when the lookup failed.
        AppPrefs.setUmId(imei)
        return imei
    }

    /****
     * 获取到的就是真实的   wlan0的mac地址
     */
    public fun getWifiMacAddress(): String? {
        try {
            // Only the interface named wlan0, ignoring case, is read. The result is null when no
            // such interface exists or enumeration throws, and an empty string when it has no
            // hardware address.
            val all = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                if (!nif.name.equals("wlan0", ignoreCase = true)) continue
                val macBytes: ByteArray = nif.hardwareAddress ?: return ""
                val res1 = StringBuilder()
                for (b in macBytes) {
                    // Each byte gives two uppercase hex digits and a colon, with negative bytes
                    // formatted as unsigned, so bytes 0x0A and 0xAB give "0A:AB:" before the last
                    // colon is removed.
                    res1.append(String.format("%02X:", b))
                }
                if (res1.length > 0) {
                    res1.deleteCharAt(res1.length - 1)
                }
                return res1.toString()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 设置屏幕为灰色
     *
     */
    public fun setGrayscale(window: Window) {
        // Saturation 0 maps every color to gray; set as the paint of a hardware layer on the decor
        // view, it grays everything the window draws.
        val paint = Paint()
        val cm = ColorMatrix()
        cm.setSaturation(0f)
        paint.colorFilter = ColorMatrixColorFilter(cm)
        window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    /**
     * navigationBarCheck
     *
     */
    public fun hasNavigationBar(context: Context): Boolean {
        var hasNavigationBar: Boolean
        val rs = context.resources
        // Starts from the framework's config_showNavigationBar boolean, or false when the resource
        // id is 0, meaning the resource was not found.
        val id = rs.getIdentifier("config_showNavigationBar", "bool", "android")
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id)
        } else {
            hasNavigationBar = false
        }

        try {
            // SystemProperties is reached by reflection. A qemu.hw.mainkeys value of "1" forces
            // false and "0" forces true, while any other value or any reflection failure keeps the
            // resource result.
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val m =
                systemPropertiesClass.getMethod("get", String::class.java)
            val navBarOverride =
                m.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
            if ("1" == navBarOverride) {
                hasNavigationBar = false
            } else if ("0" == navBarOverride) {
                hasNavigationBar = true
            }
        } catch (ignored: java.lang.Exception) {
        }

        return hasNavigationBar;
    }

    @JvmStatic
    public fun isEnabled(): Boolean {
        return true
    }

    @JvmStatic
    public fun isTrue(): Boolean {
        return true
    }

    public fun playAlertSound(context: Context) {
        // Sound needs both SoundUtils approval and a music stream volume above 0; otherwise
        // vibrateShort runs instead.
        val isSoundEnabled: Boolean = SoundUtils.isSoundEnabled(context)

        val isRinging: Boolean
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            isRinging = false
        } else {
            isRinging = true
        }

        if (isSoundEnabled && isRinging) {
            var ringtone: Ringtone? = null
            // If getRingtone returns null, nothing plays, and no vibration happens either.
            ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            ringtone?.play()

        } else {
            vibrateShort(context)
        }

    }

    public fun startVibrationLoop(context: Context) {
        var loop: Runnable? = null
        // Each call stores a new main-looper handler in the shared field, which the runnable reads
        // on every run.
        handler =  Handler(Looper.getMainLooper())

        val vibrator =
            context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // The pattern is 0 ms delay, 1000 ms on, 1000 ms off, 1000 ms on; repeat index -1 plays it
        // once per run.
        val pattern: LongArray =
            longArrayOf(0, 1000, 1000, 1000)
        vibrationEnabled = true

        loop = object : Runnable {
            override fun run() {
                if (vibrationEnabled) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                            VibrationEffect.createWaveform(
                                pattern,
                                -1
                            )
                        )
                    } else {
                        vibrator.vibrate(pattern, -1)
                    }
                    // Reading the field rather than a captured handler means that once
                    // stopVibration nulls it, a running loop stops rescheduling.
                    if (handler != null) {
                        handler!!.postDelayed(
                            this,
                            2000
                        ) // continue the loop after 2 second delay
                    }
                }

            }
        }

        if (handler != null) {
            handler!!.post(loop)
        }
    }

    public fun vibrate2(s: Long, context: Context) {
        // The as? cast gives null when the service is not a Vibrator, and both branches then skip
        // the call.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        // From API 26 a one-shot effect of s milliseconds at default amplitude is used; below it,
        // the older overload gets the same duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(
                VibrationEffect.createOneShot(
                    s,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            );
        } else {
            //deprecated in API 26
            vibrator?.vibrate(s);
        }
    }

    public fun vibrateShort(context: Context) {
        val v =
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // No delay, then one 40 ms pulse, played once because the repeat index is -1.
        val pattern: LongArray = longArrayOf(0, 40)
        v.vibrate(pattern, -1);
    }

    public fun stopVibration(context: Context) {
        // Clearing the flag and removing pending runs ends the loop; cancel stops the pattern
        // already playing.
        vibrationEnabled = false
        if (handler != null) {
            // A null token removes every pending callback and message on this handler, including
            // the queued loop run.
            handler!!.removeCallbacksAndMessages(null)
            handler = null
        }

        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.cancel()
    }

    @JvmStatic
    public fun isAndroidOreo(): Boolean {
        // True only on API 26 exactly; API 27 and later give false, unlike isOreoOrLater.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O
    }

    @JvmStatic
    public fun isOreoOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    public fun getAvailableLocales2(): Array<out Locale> {
        return Locale.getAvailableLocales()
    }

    public fun getLanguage2(): String = Locale.getDefault().language

    public fun getOsVersion(): String = Build.VERSION.RELEASE

    public fun getOSVersion(): String = getOsVersion()

    public fun getBrand(): String = Build.BRAND

    public fun getModel(): String = Build.MODEL

}
