package com.quarorel.claw.bean;

/**
 * 退出直播间：只退出房间，不结束页面。
 */
public class LiveRoomEvent {
}
