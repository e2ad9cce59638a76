/*
 * Presents an app User as an IM SDK user. The account is built from uid, with the nickname as
 * name, a resolved portrait URL, and an extension map of level, gender and verified. The remaining
 * profile fields return null.
 */
package com.quarorel.claw.im;

import android.support.annotation.Nullable;

import com.quarorel.claw.models.user.User;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.quararen.util.ImageUrlUtils;

import java.util.HashMap;
import java.util.Map;

public class UserNimInfo implements NimUserInfo {
    private Map<String, Object> extensionMap = new HashMap<>();
    private User user;

    public UserNimInfo(@Nullable User user) {
        // A null user is replaced by an empty User, so the getters below can read its fields
        // without a null check.
        if(user == null){
            user = new User();
        }
        this.user = user;
        // Level falls back to 0 when the user has no level object. The three map entries are
        // captured once here and do not follow later changes to the user.
        extensionMap.put("level", user.getLevel() != null ? user.getLevel().getLevel() : 0);
        extensionMap.put("gender", user.gender);
        extensionMap.put("verified", user.verified);
    }

    @Override
    public String getSignature() {
        return null;
    }

    @Override
    public GenderEnum getGenderEnum() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getBirthday() {
        return null;
    }

    @Override
    public String getMobile() {
        return null;
    }

    @Override
    public String getExtension() {
        return null;
    }

    @Override
    public Map<String, Object> getExtensionMap() {
        // Returns the same mutable map each time.
        return extensionMap;
    }

    @Override
    public String getAccount() {
        // IM 帐号是 "u" 加数字 uid（与 grant/im/token 发的一致）
        return "u" + user.uid;
    }

    @Override
    public String getName() {
        return user.getNickname();
    }

    @Override
    public String getAvatar() {
        // Uses ImageUrlUtils.resolveUrl, unlike NimUserInfoProvider's wrapper, which applies
        // toSmallImageUrl.
        return ImageUrlUtils.resolveUrl(user.portrait);
    }


}
