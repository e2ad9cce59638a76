package com.quarorel.claw.bean;

/**
 * 进入直播间时发出。
 */
public class EnterLiveRoomEvent {
}
