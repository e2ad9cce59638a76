/*
 * Models a wawa item for data binding and serialization, covering price, sale data, flags, level,
 * music and images. The bindable getters turn raw fields into display values: flag bits into a
 * mark drawable, level into a medal, icon and pic into resolved URLs, and null names into empty
 * strings. Two availability checks apply different rules.
 */
package com.quarorel.claw.models.core;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.quarorel.claw.R;
import com.quarorel.claw.state.MapArea;
import com.quararen.util.FlagUtils;
import com.quararen.util.ImageUrlUtils;

import java.io.Serializable;
import java.util.List;

public class Wawa extends BaseObservable implements Serializable {

    /**
     * Bit flags tested against flag with FlagUtils.hasFlag: bit 0 is new type and bit 1 is hot.
     */
    public static final int FLAG_NEW_TYPE = 1;
    public static final int FLAG_HOT      = 1 << 1;

    /**
     * Medal drawables indexed by level minus one. REWARD_MEDALS keeps the same order, holding one
     * foreground and background pair per row.
     */
    public static final int[] MEDALS = new int[]{
            R.mipmap.ic_medal_star,
            R.mipmap.ic_medal_moon,
            R.mipmap.ic_medal_sun,
            R.mipmap.ic_medal_crown,
            R.mipmap.ic_medal_staves
    };
    public static final int[][] REWARD_MEDALS = new int[][]{
            {R.drawable.reward_medal_star_foreground, R.drawable.reward_medal_star_background},
            {R.drawable.reward_medal_moon_foreground, R.drawable.reward_medal_moon_background},
            {R.drawable.reward_medal_sun_foreground, R.drawable.reward_medal_sun_background},
            {R.drawable.reward_medal_crown_foreground, R.drawable.reward_medal_crown_background},
            {R.drawable.reward_medal_staves_foreground, R.drawable.reward_medal_staves_background}
    };

    public int id;
    private String namer;
    public String name;
    public int coin;
    public int coupon;
    public int isInstead;

    public String corner;//角标

    public String shortname;//娃娃集名称
    public String icon;     // 娃娃图标
    public String pic;      // 娃娃图片


    public int sale;//折扣
    public long saleTime; //折扣结束时间
    public int discountCoin;//折扣金币
    public String shard; //机器id
    public int fishball;
    public int level;//等级
    public int isChristmas;


    private ImageInfo picInfo;
    public int flag;
    public List<MusicBean> musics;

    public Wawa() {
    }

    public Wawa(String pic) {
        this.pic = pic;
    }

    public Wawa(String pic, String name) {
        this.pic = pic;
        this.name = name;
    }

    public Wawa(String pic, String name, int level) {
        this.pic = pic;
        this.name = name;
        this.level = level;
    }


    public String getNamer() {
        return namer;
    }

    public void setNamer(String namer) {
        this.namer = namer;
    }

    /**
     * Ignores this instance and checks only the argument, giving false for null.
     */
    public boolean available(Wawa wawa) {
        return wawa != null && wawa.available();
    }

    /**
     * Looser than isAvailable: it accepts id 0 but also needs a non-negative coin. For example, id
     * 0, name "a" and coin 10 pass here but fail isAvailable, which Room.available uses.
     */
    public boolean available() {
        return id >= 0 && !TextUtils.isEmpty(name) && coin >= 0;
    }

    public boolean isAvailable() {
        return id > 0 && !TextUtils.isEmpty(name);
    }

    @Bindable
    public boolean getHot() {
        // True when either bit is set. getTypeRes then picks the hot mark if FLAG_HOT is set and
        // the new-type mark otherwise, so flag 3 gives hot and flag 1 gives new type.
        return FlagUtils.hasFlag(flag, FLAG_HOT) || FlagUtils.hasFlag(flag, FLAG_NEW_TYPE);
    }


    public boolean isChristmasOpen() {
        return isChristmas == 1;
    }

    @Bindable
    @DrawableRes
    public int getTypeRes() {
        return FlagUtils.hasFlag(flag, FLAG_HOT) ? R.mipmap.ic_hot_mark : R.mipmap.ic_new_type_mark;
    }

    @Bindable
    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    @Bindable
    @DrawableRes
    public int getMedalRes() {
        // Clamps level minus one into 0..4. Level 0 or 1 gives index 0, level 3 gives index 2, and
        // level 9 gives index 4.
        final int level = Math.min(Math.max(0, this.level - 1), MEDALS.length - 1);
        return MEDALS[level];
    }

    public int[] getRewardMedalRes() {
        // Bounded by MEDALS.length, which matches the five rows of REWARD_MEDALS, so both use the
        // same index.
        final int level = Math.min(Math.max(0, this.level - 1), MEDALS.length - 1);
        return REWARD_MEDALS[level];
    }

    public MapArea getLevelType() {
        return MapArea.fromId(level);
    }


    @Bindable
    public String getIconUrl() {
        return ImageUrlUtils.resolveUrl(icon);
    }

    @Bindable
    public String getPicUrl() {
        return ImageUrlUtils.resolveUrl(pic);
    }

    public ImageInfo getPicInfo() {
        return picInfo;
    }

    public String getCoinWithUnit() {
        // Appends the 币 unit, e.g. coin 30 gives "30币".
        return coin + "币";
    }

    public String getShortname() {
        return TextUtils.isEmpty(shortname) ? "" : shortname;
    }

    @Nullable
    public Integer getFinalSale() {
        // A positive sale returns itself, -1 returns 0, and 0 or any other negative returns null.
        // For example, 8 gives 8, -1 gives 0 and -2 gives null.
        if (sale > 0) {
            return sale;
        } else if (sale == -1) {
            return 0;
        } else {
            return null;
        }
    }
}
