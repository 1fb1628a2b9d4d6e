/*
 * Reports connectivity from ConnectivityManager's active NetworkInfo. isNetworkConnected and
 * getNetworkType both build on getActiveNetworkInfo, which returns null when the service is
 * missing or no network is active.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.RequiresPermission;

public class NetworkUtils {

    @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network can be active without being connected, for example while still connecting, so
        // both conditions are needed.
        return info != null && info.isConnected();
    }

    /**
     * 获取当前活动网络，可以来区分是否wifi网络
     * @param context
     * @return
     */
    @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(manager == null){
            return  null;
        }
        return manager.getActiveNetworkInfo();
    }

    /**
     * 获取网络类型
     * @return -1 无网络 1 wifi 2 流量 其他为 1000 + 网络类型
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = NetworkUtils.getActiveNetworkInfo(context);
        if(info != null){
            switch (info.getType()){
                case ConnectivityManager.TYPE_WIFI:
                    return 1;
                case ConnectivityManager.TYPE_MOBILE:
                    return 2;
                default:
                    // Other types are offset, not mapped. TYPE_ETHERNET, whose value is 9, gives
                    // 1009, so a caller can recover the raw type by subtracting 1000.
                    return 1000 + info.getType();
            }
        }
        // Also returned when the connectivity service itself is unavailable.
        return -1;
    }

}
