/*
 * Describes one recharge product: ids, price, coin amounts, texts, corner badges, timing, an
 * optional gift prop and grouped subject info. Most fields are public, with plain getters next to
 * them. The derived values are the price string, the send-coin string and the novice check on
 * pkey. CornerInfo describes each badge's position, image url and name.
 */
package com.quarorel.claw.models.rich;

import com.quarorel.claw.models.PropBean;
import com.quarorel.hd.models.SubjectModel;

import java.util.ArrayList;
import java.util.List;

public class RechargeProductItem {
    /**
     * The pkey value that marks a novice product; isNovice checks for it.
     */
    public static final String NOVICE = "novice";

    public static final int WaWaCoin = 1;
    public static final int ChangWanCoupons = 2;

    private int pid;
    private String pkey;
    public int price;
    public int coin;
    public String subject;
    public String body;
    @Deprecated
    public String cornerIcon;// 角标url
    /**
     * getCornerInfo returns this same array, so changes made through it reach this item.
     */
    public CornerInfo[] cornerInfo;
    public int type;
    public int sendCoin;
    public int sendFishball;
    public String button;// 按钮
    public int surplusTime;// 剩余时间
    public boolean random; //随机道具
    public String title;
    public long time;
    /*充值赠送的道具*/
    public PropBean prop;

    public String desc;
    /**
     * Private with only a getter, so it stays false unless set by reflection, such as JSON
     * parsing.
     */
    private boolean icPayment;
    public int purchaseCoin;
    /**
     * Starts as an empty list, so a freshly constructed item returns an empty list rather than
     * null.
     */
    private List<List<SubjectModel>> subjectInfo = new ArrayList<>();
    public String stampTip;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getPkey() {
        return pkey;
    }

    public void setPkey(String pkey) {
        this.pkey = pkey;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceString() {
        // Treats price as hundredths. Whole amounts drop the decimal part, so 600 gives "6", while
        // 650 goes through double division and gives "6.5".
        return price % 100 == 0 ? String.valueOf(price / 100) : String.valueOf(price / 100.0);
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Deprecated public String getCornerIcon() {
        return cornerIcon;
    }

    public CornerInfo[] getCornerInfo() {
        return cornerInfo;
    }

    public void setCornerIcon(String cornerIcon) {
        this.cornerIcon = cornerIcon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSendCoin() {
        return sendCoin;
    }

    public String getSendCoinString() {
        return String.valueOf(sendCoin);
    }

    public int getPurchaseCoin() {
        return purchaseCoin;
    }

    public long getTime() {
        return time;
    }

    public boolean isNovice() {
        // Compares with the constant first, so a null pkey gives false instead of throwing.
        return NOVICE.equals(pkey);
    }

    public String getDesc() {
        return desc;
    }

    public String getButton() {
        return button;
    }

    public boolean isIcPayment() {
        return icPayment;
    }

    public boolean isRandom() {
        return random;
    }

    public String getTitle() {
        return title;
    }

    public int getSurplusTime() {
        return surplusTime;
    }


    public int getSendFishball() {
        return sendFishball;
    }

    public PropBean getProp() {
        return prop;
    }

    public String getStampTip() {
        return stampTip;
    }

    public List<List<SubjectModel>> getSubjectInfo() {
        return subjectInfo;
    }

    public static class CornerInfo {
        public static final int LOCATE_LEFT = 1;
        public static final int LOCATE_right = 2;
        public static final int LOCATE_CENTER = 3;
        /**
         * position holds one of the LOCATE codes and defaults to left; name defaults to an empty
         * string rather than null.
         */
        public int position = LOCATE_LEFT;
        public String url;
        public String name = "";
    }
}
