/*
 * A gift bag with an invitation code, a nickname, an identity and an award. Status 1 marks the bag
 * as available. The coin and fishball getters return 0 when the bag has no award.
 */
package com.quarorel.claw.models.prize;

public class GiftBag {
    public String code;
    public int status;
    public String nickname;
    public String identity;
    public PrizeTask award;
    public boolean isDisplayUserAgreement;

    public static boolean isAvailable(GiftBag giftBag) {
        // Accepts null and returns false for it, so callers need no separate null check.
        return giftBag != null && giftBag.status == 1;
    }

    public int getCoin() {
        return award != null ? award.coin : 0;
    }

    public String getNickName() {
        return nickname;
    }

    public String getInvitationCode() {
        return code;
    }

    public int getFishBall() {
        return award != null ? award.fishball : 0;
    }
}
