package com.quarorel.claw.utils.event;

/**
 * 订单提交完成时发出；奖品随之离开寄存、进入待发货，所以它也是一个 PrizesEvent，各奖品页收到后重新加载。
 */
public class OrderFinishedEvent extends PrizesEvent {
}
