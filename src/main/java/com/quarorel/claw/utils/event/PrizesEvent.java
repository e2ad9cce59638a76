package com.quarorel.claw.utils.event;

/**
 * 奖品列表有变化（兑换、寄存、发货等），各奖品页收到后重新加载。
 */
public class PrizesEvent {
}
