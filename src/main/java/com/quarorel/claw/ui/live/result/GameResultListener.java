/*
 * Callback that receives the chosen action code together with the catch result.
 */
package com.quarorel.claw.ui.live.result;

import com.quarorel.claw.models.game.CatchResultBean;

/**
 * 抓取结果弹窗的按钮回调，resultCode 表示用户点的是哪个操作。
 */
public interface GameResultListener {
    void onResult(int resultCode, CatchResultBean result);
}
