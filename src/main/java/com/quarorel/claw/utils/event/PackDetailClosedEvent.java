package com.quarorel.claw.utils.event;

/**
 * 背包道具详情关闭时发出。
 */
public class PackDetailClosedEvent {
}
