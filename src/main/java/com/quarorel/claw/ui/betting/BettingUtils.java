/*
 * Static helpers for betting lists: choosing which betting id to preselect, and adding up bettor
 * counts while resetting every option's selection.
 */
package com.quarorel.claw.ui.betting;

import android.support.annotation.NonNull;

import com.quarorel.claw.models.betting.list.BettingData;
import com.quarorel.claw.models.betting.list.BettingListModel;

import java.util.List;

/**
 * 下注工具类
 */
public class BettingUtils {

    /**
     * 加载想房间的时候，所自动选中的下注 id
     *
     * @param bettingId 下注 ID
     * @param bettingIdList 下注id列表
     *
     * @return 最终的下注 ID
     */
    public static int resolveBettingId(int bettingId, @NonNull List<Integer> bettingIdList) {
        // -1 means no id was given: the first id in the list is used, or 1 if the list is empty.
        // Any other value is returned as is.
        if (bettingId == -1) {
            return bettingIdList.isEmpty() ? 1 : bettingIdList.get(0);
        } else {
            return bettingId;
        }
    }

    /**
     * 将下注列表中的下注人数相加，并将每一项的选中状态清除
     *
     * @param betData 下注表
     */
    public static int countPersonsAndDeselect(BettingData betData) {
        int count = 0;
        // The items are changed in place, so the caller's list loses all selections. For example,
        // person counts 2 and 5 give 7.
        for (BettingListModel betModel : betData.list) {
            count += betModel.personNum;
            betModel.isSelected = false;
        }
        return count;
    }

}
