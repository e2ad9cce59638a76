package com.quarorel.claw.utils.event;

/**
 * 订单提交完成时发出。
 */
public class OrderFinishedEvent {
}
