/*
 * Models a doll's fragment-collection progress and turns it into drawable resources. Level picks a
 * color slot through getColorIndex, and that slot indexes the background and badge arrays.
 * hasScore, compared against the effective total score (never below 4), sets the state: none at 0,
 * collect in between, display when equal. getPercent decides which of the four quarter masks
 * appear filled. Expiry seconds become hour:minute:second text through the static getExpireStr,
 * which the instance method forwards to.
 */
package com.quarorel.claw.models.doll;

import com.quarorel.claw.R;

import java.io.Serializable;
import java.util.List;

public class DollFragmentsBean implements Serializable{
    public static final int DEFAULT_DOLL = R.mipmap.img_doll_empty;
    public static final int DEFAULT_SMALL_DOLL = R.mipmap.img_doll_empty_small;
    /**
     * Floor applied by getTotalScore, so a missing or small server total still counts as 4.
     */
    private static final int TOTAL_SCORE = 4;

    /**
     * Each color table holds five entries, indexed by getColorIndex, so level 1 uses the first
     * entry.
     */
    public static final int[] BGS = new int[] {R.mipmap.bg_doll_green, R.mipmap.bg_doll_blue,
            R.mipmap.bg_doll_red, R.mipmap.bg_doll_purple, R.mipmap.bg_doll_gold};
    public static final int[] SHINE_BGS = new int[] {R.mipmap.ic_star_bg,
            R.mipmap.ic_moon_bg, R.mipmap.ic_sun_bg, R.mipmap.ic_crown_bg,
            R.mipmap.ic_staves_bg};
    public static final int[] SMALL_BGS = new int[] {R.mipmap.bg_doll_green,
            R.mipmap.bg_doll_blue, R.mipmap.bg_doll_red, R.mipmap.bg_doll_purple,
            R.mipmap.bg_doll_gold};
    public static final int[] SMALL_NONE_BGS = new int[] {R.mipmap.bg_doll_green,
            R.mipmap.bg_doll_blue, R.mipmap.bg_doll_red, R.mipmap.bg_doll_purple,
            R.mipmap.bg_doll_gold};
    /**
     * Indexed by state: 0 not collected, 1 collecting, 2 displayed. DATE_TAGS follows the same
     * order.
     */
    public static final int[] TAGS = new int[] {R.mipmap.tag_doll_none,
            R.mipmap.tag_doll_collect, R.mipmap.tag_doll_success};
    public static final int[] DATE_TAGS = new int[] {R.mipmap.tag_doll_none,
            R.mipmap.tag_doll_collect_date, R.mipmap.tag_doll_success};
    public static final int[] COLLECT_BADGES = new int[] {R.mipmap.badge_doll_green_collect,
            R.mipmap.badge_doll_blue_collect, R.mipmap.badge_doll_red_collect,
            R.mipmap.badge_doll_purple_collect, R.mipmap.badge_doll_gold_collect};
    public static final int[] DISPLAY_BADGES = new int[] {R.mipmap.badge_doll_green_display,
            R.mipmap.badge_doll_blue_display, R.mipmap.badge_doll_red_display,
            R.mipmap.badge_doll_purple_display, R.mipmap.badge_doll_gold_display};
    /**
     * One mask per quarter of progress. NONE_MASKS holds the unfilled counterparts at the same
     * index.
     */
    public static final int[] MASKS = new int[] {R.mipmap.mask_doll_fragments_1,
            R.mipmap.mask_doll_fragments_2, R.mipmap.mask_doll_fragments_3,
            R.mipmap.mask_doll_fragments_4};
    public static final int[] NONE_MASKS = new int[] {R.mipmap.mask_doll_fragments_none1,
            R.mipmap.mask_doll_fragments_none2, R.mipmap.mask_doll_fragments_none3,
            R.mipmap.mask_doll_fragments_none4};
    /**
     * Derived from the BGS length (5) and used as the upper clamp in getColorIndex.
     */
    public static int MAX_LEVEL = BGS.length;

    private int wawaId;
    private String name;
    private int level;
    private String shard;
    private int totalScore;
    private int hasScore;
    private int wawaNum;
    private List<DateBean> date;
    private int shareSwitch;
    private String tips;
    private int allNum;
    /**
     * 倒计时
     */
    private int expire;

    private String dateStr;
    /** 列表中是否选中（界面状态） */
    public boolean isChecked;

    /**
     * Wraps one date string from the date list.
     */
    public static class DateBean implements Serializable{
        private String dateline;

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }
    }

    public int getBgRes(){
        return BGS[getColorIndex()];
    }

    public int getSmallBgRes(){
        // The none state uses SMALL_NONE_BGS; every other state uses SMALL_BGS, at the same color
        // index.
        return isNone() ? SMALL_NONE_BGS[getColorIndex()] : SMALL_BGS[getColorIndex()];
    }

    public int getTagRes(){
        // Not collected gives TAGS[0], fully displayed gives TAGS[2], and everything else gives
        // TAGS[1].
        return isNone() ? TAGS[0] : isDisplay() ? TAGS[2] : TAGS[1];
    }

    public int getDateTagRes(){
        // The collecting check runs first so partial progress always gets the date variant. The
        // remaining cases follow the getTagRes order.
        return isCollect() ? DATE_TAGS[1] : isNone() ? DATE_TAGS[0] : isDisplay() ? DATE_TAGS[2] : DATE_TAGS[1];
    }

    public int getBadgeRes(){
        // Displayed dolls get the display badge; every other state gets the collect badge, in the
        // same color slot.
        return isDisplay() ? DISPLAY_BADGES[getColorIndex()] : COLLECT_BADGES[getColorIndex()];
    }

    /**
     * Quarter n counts as filled when getPercent is above (n-1)/4. For example, hasScore 2 of 4
     * gives 0.5, which fills masks 1 and 2 but not mask 3, since 0.5 is not above 0.5.
     */
    public int getMaskRes1(){
        return getPercent() > (0 / 4f) ? MASKS[0] : NONE_MASKS[0];
    }

    public int getMaskRes2(){
        return getPercent() > (1 / 4f) ? MASKS[1] : NONE_MASKS[1];
    }

    public int getMaskRes3(){
        return getPercent() > (2 / 4f) ? MASKS[2] : NONE_MASKS[2];
    }

    public int getMaskRes4(){
        // The last quarter uses 0.99 rather than 3/4, so it fills only at full progress: 4 of 4
        // gives 1.0.
        return getPercent() > 0.99 ? MASKS[3] : NONE_MASKS[3];
    }

    /**
     * 是否在收藏中
     */
    public boolean isCollect(){
        // Uses the floored total. With hasScore 2 and a stored totalScore of 0, the total counts
        // as 4, so the doll is collecting.
        return hasScore > 0 && hasScore < getTotalScore();
    }

    /**
     * 是否展示中
     */
    public boolean isDisplay(){
        // Also uses the floored total, so hasScore 4 with a stored total of 0 counts as displayed.
        return getTotalScore() == hasScore;
    }

    /**
     * 是否未收藏
     */
    public boolean isNone(){
        return hasScore == 0;
    }

    /**
     * 获取相应的等级（颜色）
     */
    public int getColorIndex(){
        // level - 1 is raised to at least 0, so level 3 gives 2 and level 0 or below gives 0. The
        // upper bound is MAX_LEVEL.
        return Math.min(Math.max(0, level - 1), MAX_LEVEL);
    }

    /**
     * Same mapping as the instance method, for callers that have only a level number.
     */
    public static int getColorIndex(int level){
        return Math.min(Math.max(0, level - 1), MAX_LEVEL);
    }



    public int getWawaId() {
        return wawaId;
    }

    public void setWawaId(int wawaId) {
        this.wawaId = wawaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDateStr() {
        if (dateStr == null) return null;
        // Returns the text before the first space, so "A B" gives "A". A string with no space
        // comes back whole.
        return dateStr.split(" ")[0];
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getShard() {
        return shard;
    }

    public void setShard(String shard) {
        this.shard = shard;
    }

    public int getTotalScore() {
        // Never below TOTAL_SCORE: a stored value of 2 returns 4, and 10 returns 10.
        return Math.max(totalScore, TOTAL_SCORE);
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getHasScore() {
        return hasScore;
    }

    public void setHasScore(int hasScore) {
        this.hasScore = hasScore;
    }

    public int getWawaNum() {
        return wawaNum;
    }

    public void setWawaNum(int wawaNum) {
        this.wawaNum = wawaNum;
    }

    public List<DateBean> getDate() {
        return date;
    }

    public void setDate(List<DateBean> date) {
        this.date = date;
    }

    public int getShareSwitch() {
        return shareSwitch;
    }

    public void setShareSwitch(int shareSwitch) {
        this.shareSwitch = shareSwitch;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getAllNum() {
        return allNum;
    }

    public float getPercent(){
        // Adding 0f forces float division. hasScore 3 with a total of 4 gives 0.75, and because
        // the divisor is at least 4 it is never zero.
        return (hasScore + 0f) / getTotalScore();
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    /**
     * 多少 秒 过期
     */
    public int getExpire() {
        return expire;
    }
    public void setExpire(int expire) {
        this.expire = expire;
    }

    //    时:分:秒

    /**
     * @see #getExpireStr(int)
     */
    public String getExpireStr(){
        return getExpireStr(expire);
    }
    /**
     * Zero or negative seconds give an empty string. Each part is zero-padded to two digits.
     */
    public static String getExpireStr(int expire){
        String str = "";
        if(expire<=0){
            str = "";
        }else{
            int hour = 0;
            int min = 0 ;
            int sec = 0;
            if(expire>=3600){
                hour = expire/3600;
            }
            // The hour is built with a leading ':' so every part joins the same way. The substring
            // call at the end strips that first separator.
            str = hour+"";
            str = ":" + (str.length()> 1 ? str :  "0"+str);
            // Tracing 3725: hour is 3725/3600 = 1, min is (3725-3600)/60 = 2, sec is 3725-3600-120
            // = 5, giving "01:02:05".
            if(expire>60)min=(expire-hour*3600)/60;
            String temp = min+"";
            str = str+":"+(temp.length()>1? temp : "0"+""+temp);
            sec=expire-hour*3600-min*60;
            temp = sec+"";
            str = str+":"+(temp.length()>1? temp : "0"+""+temp);
            str = str.substring(":".length());
        }
        return str;
    }
}
