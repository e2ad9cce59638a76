package com.gallania.base.analysis;

import com.gallania.base.bean.AnalysisUserInfo;

/**
 * 统计分析入口，保存当前用户信息供上报使用
 */
public class AnalysisManager {

    private static AnalysisManager instance;

    private AnalysisUserInfo userInfo;

    private AnalysisManager() {
    }

    public static synchronized AnalysisManager getInstance() {
        if (instance == null) {
            instance = new AnalysisManager();
        }
        return instance;
    }

    /**
     * Replaces the user info; a later login overwrites the earlier one.
     */
    public void setUserInfo(AnalysisUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
