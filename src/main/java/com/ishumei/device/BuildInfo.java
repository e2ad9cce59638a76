/*
 * Gathers selected android.os.Build constants into a map keyed by lowercase field name, through a
 * lazily created singleton.
 */
package com.ishumei.device;

import android.os.Build;

import com.ishumei.util.LogUtil;

import java.lang.reflect.Field;
import java.util.HashMap;

public class BuildInfo {
    /**
     * Set once by getInstance under a class-level lock with a double null check.
     */
    private static BuildInfo instance = null;

    public static BuildInfo getInstance() {
        if(BuildInfo.instance == null) {
            synchronized(BuildInfo.class) {
                if(BuildInfo.instance == null) {
                    BuildInfo.instance = new BuildInfo();
                }
            }
        }

        return BuildInfo.instance;
    }

    public HashMap<String, String> getBuildInfo() {
        HashMap<String, String> info = new HashMap<>();
        try {
            Field[] fields = Build.class.getDeclaredFields();
            int count = fields.length;
            int index;
            for (index = 0; index < count; ++index) {
                Field field = fields[index];
                field.setAccessible(true);
                String name = field.getName().toLowerCase();
                // A name is kept when it appears as a substring of this comma-separated list, so
                // Build.MODEL is stored as "model".
                if ("board,device,hardware,model,serial,band,brand,display,manufacturer,product,fingerprint,cpu_abi,cpu_abi2".contains(name)) {
                    // Reads the field as static through get(null). A null value or a failed read
                    // throws and stops the scan.
                    info.put(name, field.get(null).toString());
                }
            }
        }
        catch(Exception e) {
            // After an exception the map keeps only the entries collected before the failing
            // field.
            LogUtil.error("Build-Info", "get build info failed: " + e.getMessage());
        }

        return info;
    }
}
