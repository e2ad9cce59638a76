/*
 * Answers connectivity questions from the active network that ConnectivityManager reports: whether
 * it is available, whether it is Wi-Fi or mobile, and a type name. Each check fetches the info
 * afresh through getActiveNetworkInfo and treats no active network as false.
 */
package com.quararen.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {


    /**
     * 检查网络
     *
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo nInfo = getActiveNetworkInfo(context);
        return nInfo != null ? nInfo.isAvailable() : false;
    }

    /**
     * WIFI时返回类型名，其他网络返回附加信息
     */
    public static String getNetworkTypeName(Context context) {
        String type = "";
        try {
            ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conMan.getActiveNetworkInfo();
            // Any exception here is caught and yields "", including the NullPointerException
            // thrown when there is no active network.
            int netType = netInfo.getType();
            type = netInfo.getTypeName();
            String extraInfo = netInfo.getExtraInfo();
            // On Wi-Fi the result is the type name; on any other network type it is the extra
            // info, which can be null.
            if (netType != ConnectivityManager.TYPE_WIFI) {
                type = extraInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
            type = "";
        }

        return type;
    }

    public static boolean isWifi(Context context) {
        NetworkInfo nInfo = getActiveNetworkInfo(context);
        return nInfo != null && nInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Unlike isWifi, this also requires the Wi-Fi network to be connected, whereas isWifiAvailable
     * requires it to be available.
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo nInfo = getActiveNetworkInfo(context);
        return nInfo != null && nInfo.getType() == ConnectivityManager.TYPE_WIFI && nInfo.isConnected();
    }


    public static boolean isWifiAvailable(Context context) {
        NetworkInfo nInfo = getActiveNetworkInfo(context);
        return nInfo != null && nInfo.getType() == ConnectivityManager.TYPE_WIFI && nInfo.isAvailable();
    }


    public static boolean isMobile(Context context) {
        NetworkInfo nInfo = getActiveNetworkInfo(context);
        return nInfo != null && nInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Returns null when there is no active network, and the callers above check for that.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context){
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connMgr.getActiveNetworkInfo();
    }

}
