// Stand-in for ishumei's SmAntiFraud: the device id is computed on the device from ANDROID_ID instead of issued by the ishumei server.
package com.ishumei.smantifraud;

import android.content.Context;
import android.provider.Settings;

import com.ishumei.core.AppContext;

import java.nio.charset.Charset;
import java.util.UUID;

public class SmAntiFraud {
    private static volatile String deviceId;

    public static synchronized void create(Context context, SmOption option) {
        AppContext.context = context.getApplicationContext();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = UUID.nameUUIDFromBytes((option.organization + ":" + androidId).getBytes(Charset.forName("UTF-8"))).toString();
    }

    /**
     * create 之前为 null.
     */
    public static String getDeviceId() {
        return deviceId;
    }

    public static class SmOption {
        private String organization;

        public void setOrganization(String organization) {
            this.organization = organization;
        }
    }
}
