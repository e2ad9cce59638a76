/*
 * Data holder for one first-recharge product. It has no setters apart from setIsRecharge, so every
 * other field keeps whatever value was filled in reflectively, for example by a JSON parser.
 */
package com.quarorel.hd.models;

import java.util.List;

/**
 * 首充商品：价格档位、到账与赠送金币、角标、说明文字和充值后展示的奖品。
 */
public class ProductItemEntity {
    private int pid;
    private int coin;
    private int purchaseCoin;
    private int sendCoin;
    private String cornerIcon;
    private boolean isRecharge;
    private boolean chose;
    /**
     * A list of lists of SubjectModel items, kept exactly as delivered; the code here gives
     * neither level any meaning.
     */
    private List<List<SubjectModel>> subjectInfo;
    private List<FlushPrizeModel> showPrize;

    public int getPid() {
        return pid;
    }

    public int getCoin() {
        return coin;
    }

    public int getPurchaseCoin() {
        return purchaseCoin;
    }

    public int getSendCoin() {
        return sendCoin;
    }

    public String getCornerIcon() {
        return cornerIcon;
    }

    public boolean isIsRecharge() {
        return isRecharge;
    }

    /**
     * The only mutable field, so the recharge flag can be changed locally after loading.
     */
    public void setIsRecharge(boolean isRecharge) {
        this.isRecharge = isRecharge;
    }

    public boolean isChose() {
        return chose;
    }

    public List<List<SubjectModel>> getSubjectInfo() {
        return subjectInfo;
    }

    public List<FlushPrizeModel> getShowPrize() {
        return showPrize;
    }
}
