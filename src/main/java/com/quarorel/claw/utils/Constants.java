/*
 * Holds the H5 page addresses, each built once from ServerConfig.h5Host.
 */
package com.quarorel.claw.utils;

/**
 * 应用常量。
 */
public class Constants {

    /**
     * 内嵌 H5 页面地址，都在 ServerConfig.h5Host 之下。
     */
    public static class WebUrls {
        /**
         * Reading this triggers ServerConfig's class initialisation, which reads system properties
         * and the environment type, so WebUrls must first be touched after EnvManager is set up.
         * The resulting values stay fixed for the life of the process.
         */
        private static final String H5 = ServerConfig.h5Host;

        public static final String agreementPageUrl = H5 + "/agreement/agreement.html";
        public static final String helpPageUrl = H5 + "/help/help.html";
        public static final String feedbackPageUrl = H5 + "/feedback/feedback.html";
        public static final String rankingPageUrl = H5 + "/ranking/ranking.html";
        public static final String charmRankingPageUrl = H5 + "/charm/ranking.html";
        public static final String charmRulesPageUrl = H5 + "/charm/rules.html";
        public static final String videoSharePageUrl = H5 + "/video_share/share.html";
        public static final String dailyRechargePageUrl = H5 + "/recharge/daily.html";
        public static final String COIN_PAGE_URL = H5 + "/recharge/coin.html";
        public static final String bagPageUrl = H5 + "/bag/bag.html";
        public static final String piecePageUrl = H5 + "/piece/piece.html";
        public static final String DEBRIS_RECORD_PAGE_URL = H5 + "/piece/record.html";
        public static final String pursePageUrl = H5 + "/purse/purse.html";
        public static final String enlighteningSharePageUrl = H5 + "/invite/invite.html";
        public static final String fishballHistoryPageUrl = H5 + "/fishball/history.html";
        public static final String guadeMotionPageUrl = H5 + "/avatar/guide.html";
        public static final String APPEAL_URL = H5 + "/appeal/appeal.html";
        public static final String APPEAL_TQ_PAGE_URL = H5 + "/appeal/game.html";
        public static final String selectionPageUrl = H5 + "/selection/detail.html";
        public static final String addSelectionPageUrl = H5 + "/selection/add.html";
    }
}
