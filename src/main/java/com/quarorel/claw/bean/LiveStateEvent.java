package com.quarorel.claw.bean;

/**
 * 关闭直播间：退出房间并结束页面。
 */
public class LiveStateEvent {
}
