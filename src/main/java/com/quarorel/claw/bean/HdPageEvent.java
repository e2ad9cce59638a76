package com.quarorel.claw.bean;

/**
 * 碎片相关页面关闭后发出，首页与分类页在下次回到前台时重新拉取碎片弹窗。
 */
public class HdPageEvent {
}
