/*
 * Turns stream URLs into query-parameter maps. A push URL gives hd, normal, ezviz and
 * ezviz_channel. A play URL gives hd, normal and flag for one '|'-separated channel. Both methods
 * return null when the URL is empty or no channel is found.
 */
package com.braberex.player;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于解析萤石拉流地址，增加清晰度选择
 */

class PlayerRtmpUrlUtil {

    private static final int TYPE_STREAM_RTMP = 0;
    private static final int TYPE_STREAM_LS = 1;
    private static final int TYPE_STREAM_FLV = 2;

    /**
     * 解析推流地址中的清晰度及萤石参数
     */

    public static Map<String, String> parseYSPushUrl(String pushUrl) {
        Map<String, String> paramMap = null;
        if (!TextUtils.isEmpty(pushUrl)) {
            Uri uri = Uri.parse(pushUrl);
            if (uri != null) {
                String hd = uri.getQueryParameter("hd");
                String normal = uri.getQueryParameter("normal");
                String ezviz = uri.getQueryParameter("ezviz");
                String ezvizChannel = uri.getQueryParameter("ezviz_channel");
                // hd and normal are always put, with null values when absent. ezviz and
                // ezviz_channel are added only when non-empty.
                paramMap = new HashMap<>();
                paramMap.put("hd", hd);
                paramMap.put("normal", normal);
                if (!TextUtils.isEmpty(ezviz))
                    paramMap.put("ezviz", ezviz);
                if (!TextUtils.isEmpty(ezvizChannel))
                    paramMap.put("ezviz_channel", ezvizChannel);
            }
        }
        return paramMap;
    }

    /**
     * 解析播放地址中指定路的参数
     * channelIndex 如果只有一路，那么为0，如果包含前路后路，那么前路为0，后路为1
     */
    public static Map<String, String> parsePlayUrl(String url, int channelIndex) {
        Map<String, String> paramMap = null;
        if (!TextUtils.isEmpty(url)) {
            // For example, "a?hd=1|b?hd=2" with channelIndex 1 parses "b?hd=2" and yields hd=1's
            // counterpart "2". Index 2 leaves uri null and returns null.
            String[] urls = url.split("\\|");
            Uri uri = null;
            if (urls != null && urls.length > 0) {
                if (urls.length > channelIndex)
                    uri = Uri.parse(urls[channelIndex]);
            }

            if (uri != null) {
                String hd = uri.getQueryParameter("hd");
                String normal = uri.getQueryParameter("normal");
                String flag = uri.getQueryParameter("flag");
                paramMap = new HashMap<>();
                paramMap.put("hd", hd);
                paramMap.put("normal", normal);
                // flag is added only when present and non-empty, so callers must treat a missing
                // key as no flag.
                if (!TextUtils.isEmpty(flag)) {
                    paramMap.put("flag", flag);
                }
            }
        }
        return paramMap;
    }

}
