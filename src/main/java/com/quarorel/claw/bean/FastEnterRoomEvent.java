package com.quarorel.claw.bean;

/**
 * 网页调用快速进房时发出。
 */
public class FastEnterRoomEvent {
}
