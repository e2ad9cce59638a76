/*
 * Adds a fixed set of identifying query parameters and a User-Agent header to each outgoing
 * request. Device values such as the app version, device name, Android ID, SDK level, channel and
 * user agent are read once in the constructor and reused. The session values (toid, token, sid,
 * cid, appId and extras) are read from HttpManager.params on every call, so a later setParams
 * takes effect on the next request. The connection type and locale language are also evaluated per
 * request.
 */
package com.braberex.http.interceptor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.quararen.util.DeviceUtils;
import com.quararen.util.NetworkUtils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonParamsInterceptor implements Interceptor {

    private Context context;

    private final String appVersion;
    private final String androidId;
    private final String channel;
    private final String device;
    private final String osVersion;
    private final String userAgent;

    public CommonParamsInterceptor(Context context) {
        this.context = context;
        appVersion = readAppVersion(context);
        device = android.os.Build.DEVICE;
        androidId = readAndroidId();
        osVersion = "android_" + Build.VERSION.SDK_INT;
        // The channel is copied when the interceptor is constructed, so params replaced afterwards
        // do not change it for this instance.
        channel = HttpManager.params.getChannel();

        userAgent = "hdClaw/" + "1.0" + " " + DeviceUtils.getSystemInfo();
    }

    private String readAndroidId() {
        return android.provider.Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns null when the package lookup fails; the exception is only printed.
     */
    private static String readAppVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String versionName = null;
        try {
            versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();

        final String TOID = "toid";
        final String TOKEN = "token";
        final String SID = "sid";
        final String CID = "cid";
        final String APP_ID = "appId";
        HttpUrl.Builder builder = originalRequest.url().newBuilder();

        // addQueryParameter appends rather than replaces, so a name already on the URL ends up
        // sent twice.
        builder.addQueryParameter(TOID, String.valueOf(HttpManager.params.getToid()));
        builder.addQueryParameter(TOKEN, HttpManager.params.getToken());
        builder.addQueryParameter(SID, HttpManager.params.getSid());
        builder.addQueryParameter("channel", channel);
        builder.addQueryParameter("ua", device);
        builder.addQueryParameter("dev", androidId);
        // Sends "WIFI" when NetworkUtils reports Wi-Fi and "3G" for any other result.
        builder.addQueryParameter("conn", NetworkUtils.isWifiConnected(context)?"WIFI":"3G");
        builder.addQueryParameter("osversion", osVersion);
        builder.addQueryParameter("language", Locale.getDefault().getLanguage());
        // Extras are optional; "smdev" takes precedence, and "cv" is sent only without it,
        // prefixed by the channel, e.g. channel "store" and cv 5 give "store_5".
        if (HttpManager.params.getExtras() != null) {
            if (HttpManager.params.getExtras().containsKey("smdev"))
                builder.addQueryParameter("smdev", (String) HttpManager.params.getExtras().get("smdev"));
            else if (HttpManager.params.getExtras().containsKey("cv"))
                builder.addQueryParameter("cv", channel + "_" + HttpManager.params.getExtras().get("cv"));
        }
        builder.addQueryParameter(CID, HttpManager.params.getCid());
        builder.addQueryParameter(APP_ID, HttpManager.params.getAppId());

        // addHeader appends, so any User-Agent already on the request is kept next to this one.
        Request request = originalRequest.newBuilder()
                .addHeader("User-Agent", userAgent)
                .url(builder.build())
                .build();

        return chain.proceed(request);
    }
}
