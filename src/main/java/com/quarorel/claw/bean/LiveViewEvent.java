package com.quarorel.claw.bean;

/**
 * 直播间开始游戏（快速开播）：切到上方页面并开始游戏。
 */
public class LiveViewEvent {
}
