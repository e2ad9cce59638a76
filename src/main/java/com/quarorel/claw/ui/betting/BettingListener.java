package com.quarorel.claw.ui.betting;

/**
 * Callback for the betting list: picking an entry, then confirming it.
 */
public interface BettingListener {

    /**
     * 选择某种下注类型
     *
     * @param position 选择项的位置
     * @param id       选择项的 id
     * @param personNum 总人数
     */
    void onSelect(int position, int id, int personNum);

    /**
     * 点击了确定下注
     */
    void onConfirm();
}
