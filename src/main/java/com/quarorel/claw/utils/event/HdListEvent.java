package com.quarorel.claw.utils.event;

/**
 * 特权等级有变化时发出，首页与分类页据此重新拉取特权。
 */
public class HdListEvent {
}
