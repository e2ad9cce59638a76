/*
 * Serializable doll description. Its helpers turn the stored favorite flag, comma-joined picture
 * string and level into usable values.
 */
package com.quarorel.claw.models.doll;

import android.support.annotation.DrawableRes;

import com.quarorel.claw.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 娃娃
 */

public class DollBean implements Serializable {

    public int id;

    /**
     * 娃娃品牌
     */
    public String brand;
    /**
     * 娃娃名字
     */
    public String name;
    /**
     * 娃娃等级
     */
    public int level;
    /**
     * 等级对应的娃娃奖励
     */
    public int recoverCoin;
    /**
     * 娃娃大小
     */
    public String size;
    /**
     * 娃娃填充物
     */
    public String filler;
    /**
     * 娃娃材质
     */
    public String material;
    /**
     * 是否收藏 1:未收藏 0：已收藏
     */
    public int isFocus = 1;
    /**
     * 娃娃视频
     */
    public String video;
    /**
     * 娃娃价格
     */
    public long coin;
    /**
     * 娃娃适合年龄
     */
    public String suitAge;
    /**
     * 娃娃抓中优惠券数量
     */
    public int coupon;
    /**
     * 等级对应的渔丸数量
     */
    public int fishball;
    /**
     * 娃娃图片
     */
    public String pic;
    /**
     * 小娃娃图片
     */
    public String icon;

    /**
     * Comma-separated picture URLs, split by getDetailPics.
     */
    public String detailPics;

    public DollBean(int id){
        this.id = id;
    }

    public boolean isFavor(){
        return isFocus == 0;
    }

    /**
     * 获取娃娃等级对应的渔丸积分
     */
    public String getRecoverCoin() {
        return recoverCoin+"";
    }

    /**
     * Returns a fresh list on each call. A null or empty string gives an empty list, and "a,b"
     * gives two entries. String.split drops trailing empty pieces, so "a,b," still gives two.
     */
    public List<String> getDetailPics() {
        List<String> list = new ArrayList<>();
        
        if (detailPics != null && detailPics.length() > 0) {
            Collections.addAll(list, convertStrToArray(detailPics));
        }
        return list;
    }

    private String[] convertStrToArray(String str){
        return str.split(",");
    }

    @DrawableRes
    public int getRes() {
        // Levels 1 to 5 map to their own level icon.
        switch (level) {
            case 1:
                return R.mipmap.ic_star_doll_level;
            case 2:
                return R.mipmap.ic_moon_doll_level;
            case 3:
                return R.mipmap.ic_sun_doll_level;
            case 4:
                return R.mipmap.ic_medal_doll_level;
            case 5:
                return R.mipmap.ic_staves_doll_level;
        }
        // Any other level returns -1, which is not a drawable id, so callers must check for it
        // before use.
        return -1;
    }

}
