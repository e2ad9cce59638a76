/*
 * Sends one custom key-value statistics event named ChatDiscard, carrying the strategy mask as a
 * binary string so each set bit is visible; for example, 5 becomes "101".
 */
package com.quarorel.claw.utils;

import com.quararen.util.ApplicationHolder;
import com.tencent.stat.StatService;

import java.util.Properties;

/**
 * 上报被发言策略拦下的聊天，strategy 为拦截策略的位掩码。
 */
public class DiscardReporter {

    public static void report(int strategy) {
        Properties properties = new Properties();
        properties.setProperty("strategy", Integer.toBinaryString(strategy));
        StatService.trackCustomKVEvent(ApplicationHolder.getApplication(), "ChatDiscard", properties);
    }
}
