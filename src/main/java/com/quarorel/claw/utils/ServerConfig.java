/*
 * Builds server addresses once, at class initialisation, from system properties. It reads the
 * HTTP/H5 server, trying an environment-specific key first outside Release, and two gateway host
 * lists, which become JSON arrays plus the port of their first entry.
 */
package com.quarorel.claw.utils;

import android.text.TextUtils;

import com.quararen.env.EnvManager;
import com.quararen.env.EnvType;

/**
 * 服务器地址，全部取自系统属性，不写死在代码里：
 * claw.server 为 HTTP 接口与 H5 页面的 host:port（beta、dev 环境先取 claw.server.beta、claw.server.dev）；
 * claw.gateway、claw.iot 为聊天网关与游戏网关的 host:port 列表（逗号分隔），只在服务器下发的配置里没有网关时使用。
 * 须在 EnvManager 初始化之后首次使用。
 */
public class ServerConfig {
    /**
     * Static initialisers run top to bottom, so server is read before apiHost and h5Host
     * concatenate it.
     */
    public static final String server = read("claw.server", envSuffix());
    public static final String apiHost = "http://" + server + "/";
    public static final String h5Host = "http://" + server;

    public static final String socketHosts = toJson(read("claw.gateway", null));
    public static final int socketPort = firstPort(read("claw.gateway", null));
    public static final String iotHosts = toJson(read("claw.iot", null));
    public static final int iotPort = firstPort(read("claw.iot", null));

    private static String envSuffix() {
        EnvType env = EnvManager.getInstance().getEnvType();
        return env == EnvType.Release ? null : env.name().toLowerCase();
    }

    private static String read(String key, String suffix) {
        // For an environment named Dev, key claw.server reads claw.server.dev first and falls back
        // to claw.server when that is empty or absent.
        String value = suffix == null ? null : System.getProperty(key + "." + suffix);
        if (TextUtils.isEmpty(value)) {
            value = System.getProperty(key);
        }
        return value;
    }

    /**
     * "a:1,b:2" 转成 ["a:1","b:2"]，AppConfigCache 按 JSON 读取。
     */
    private static String toJson(String hosts) {
        if (TextUtils.isEmpty(hosts)) {
            return null;
        }
        StringBuilder sb = new StringBuilder("[");
        // Each entry is trimmed and quoted but not escaped; the length check adds a comma before
        // every entry except the first.
        for (String host : hosts.split(",")) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append('"').append(host.trim()).append('"');
        }
        return sb.append(']').toString();
    }

    private static int firstPort(String hosts) {
        if (TextUtils.isEmpty(hosts)) {
            return 0;
        }
        String first = hosts.split(",")[0].trim();
        int index = first.lastIndexOf(':');
        // The port is the text after the last colon of the first entry, so "a:9000,b:9001" gives
        // 9000. An entry without a colon gives 0, and a non-numeric port throws during class
        // initialisation.
        return index < 0 ? 0 : Integer.parseInt(first.substring(index + 1));
    }
}
