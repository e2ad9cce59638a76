/*
 * Profile model for one user: mostly public fields, plus helpers that turn them into display
 * values. The avatar getters choose among portrait, a pending newPortrait and three
 * status-specific portraits, and compare uid with UserSession to treat the signed-in user's own
 * profile differently. Age, gender, marital status and hometown text come from birth, gender,
 * emotion and city through lookup helpers. Equality and hashing use uid alone.
 */
package com.quarorel.claw.models.user;

import android.text.TextUtils;

import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.level.LevelInfo;
import com.quarorel.claw.utils.CityRepository;
import com.quararen.util.ImageUrlUtils;
import com.quararen.wheelpicker.addr.City;
import com.gallania.base.constant.MaritalStatus;
import com.gallania.base.constant.Gender;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class User {
    private static final int RICHER = 1;
    public int uid;
    public String nickname;
    public String portrait;
    public String failurePortrait;
    public String successPortrait;
    public String playingPortrait;
    public int portraitStatus; // 1=游戏中头像有效，2=成功头像有效，4=失败头像有效，最多3个都有效
    public String newPortrait;
    public long exp;
    public int gender;
    public int wallet;
    public String birth;
    public String position;
    public String description;
    public int diamond;
    public String channel;
    public String country;
    public String province;
    public int cid;
    public int emotion;
    public int status;
    public int city;
    public Rich rich;
    public int no;
    public int newSplinter;
    public int isVip;
    public int verified;
    public String profession;
    public int spoils = 0;
    public String weibo;
    public int location;
    public int realSpoils;
    public String binds;
    public String icode;
    public MedalInfo medalInfo;
    public int isChristmas;
    private int hasRecharge;
    public LevelInfo levelInfo;
    public int authed;
    public String mobile;
    public String verifiedInfo;

    public User() {
    }

    public User(int uid, String nickName) {
        this.uid = uid;
        this.nickname = nickName;
    }

    public boolean isVip() {
        return isVip == 1;
    }

    /**
     * True only for the logged-in user's own profile with a non-empty pending newPortrait.
     */
    public boolean avatarIsReviewing() {
        return UserSession.isLoggedIn() && uid == UserSession.getUid()
                && !TextUtils.isEmpty(newPortrait);
    }

    public String getNickname() {
        return TextUtils.isEmpty(nickname) ? "" : nickname;
    }

    public String getExp() {
        return exp + "";
    }

    /**
     * Types 0, 1 and 2 select playingPortrait, successPortrait and failurePortrait, each allowed
     * only when its portraitStatus bit (1, 2, 4) is set or the uid is the session's. Example:
     * portraitStatus 6 with type 1 passes the 2 bit and takes successPortrait.
     */
    public String getUserAvatarUrl(int type) {
        String resultSrc = "";
        boolean isSelfAvatar = uid == UserSession.getUid();
        switch (type) {
            case 0:
                if (isSelfAvatar || (portraitStatus & 1) > 0) {
                    resultSrc = playingPortrait;
                }
                break;
            case 1:
                if (isSelfAvatar || (portraitStatus & 2) > 0) {
                    resultSrc = successPortrait;
                }
                break;
            case 2:
                if (isSelfAvatar || (portraitStatus & 4) > 0) {
                    resultSrc = failurePortrait;
                }
                break;
        }
        // An empty pick, including any type outside 0 to 2, falls back to portrait, or to an empty
        // string when portrait is null.
        if (TextUtils.isEmpty(resultSrc)) {
            resultSrc = portrait == null ? "" : portrait;
        }
        // Only a result equal to portrait gets the medium-size conversion; a status-specific
        // portrait goes through resolveUrl instead.
        return resultSrc.equals(portrait) ? ImageUrlUtils.toMediumImageUrl(resultSrc) : ImageUrlUtils.resolveUrl(resultSrc);
    }

    public String getMediumPortraitUrl() {
        if (avatarIsReviewing()) {
            return ImageUrlUtils.toMediumImageUrl(portrait);
        } else {
            return ImageUrlUtils.toMediumImageUrl(portrait);
        }
    }

    /**
     * avatarIsReviewing only holds for the session's own profile, so only that user gets the
     * pending newPortrait; everyone else gets portrait.
     */
    public String getBigPortraitUrl() {
        if (avatarIsReviewing()) {
            return ImageUrlUtils.toBigImageUrl(newPortrait);
        } else {
            return ImageUrlUtils.toBigImageUrl(portrait);
        }
    }

    public String getPortrait() {
        return TextUtils.isEmpty(portrait) ? "" : ImageUrlUtils.resolveUrl(portrait);
    }

    public String getAge() {
        return getAge(birth);
    }

    /**
     * Counts whole years from a yyyy-MM-dd birthday in the default locale, and takes one off when
     * this year's birthday has not yet come: for a birthday in August checked in June, the year
     * difference drops by one.
     */
    public static String getAge(String birthday) {
        String ret = "";
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = dft.parse(birthday);
            Date now = new Date();
            // getYear subtracts 1900 from both years, and that offset cancels in the difference.
            int age = now.getYear() - date.getYear();
            if (now.getMonth() < date.getMonth() || (now.getMonth() == date.getMonth() && now.getDate() < date.getDate())) {
                age--;
            }
            ret = String.valueOf(age);
        } catch (Throwable t) {
            // ignore
        }
        // Any exception above, such as a birthday the format cannot parse, is swallowed, so the
        // result is then an empty string.
        return ret;
    }

    public String getGenderText() {
        return Gender.fromValue(gender).getLabel();
    }

    public String getHometownName() {
        return getCity().getAreaName();
    }

    public City getCity() {
        return CityRepository.getInstance().findCityById(city);
    }

    public String getEmotionStr() {
        return MaritalStatus.fromValue(emotion).getLabel();
    }

    public String getIcode() {
        return icode;
    }

    public boolean isInActive() {
        return isChristmas == 1;
    }

    public LevelInfo getLevel() {
        return levelInfo;
    }

    /**
     * Starts as an empty list, so it reads as empty rather than null until something replaces it.
     */
    public List<SpoilInfo> spoilsInfo = new ArrayList<>();

    public static class SpoilInfo {
        public String icon;
        public int level;
    }

    public String getBinds() {
        return binds;
    }

    public void setBinds(String binds) {
        this.binds = binds;
    }

    /**
     * hashCode is overridden alongside this uid-only equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Uses a getClass comparison instead of instanceof, so a subclass object never equals a
        // plain User even with the same uid.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        User user = (User) obj;
        return uid == user.uid;

    }

    @Override
    public int hashCode() {
        return uid;
    }

    public void setHasRecharge(int hasRecharge) {
        this.hasRecharge = hasRecharge;
    }

    public int getHasRecharge() {
        return hasRecharge;
    }

}
