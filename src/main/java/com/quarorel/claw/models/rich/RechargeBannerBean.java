package com.quarorel.claw.models.rich;

/**
 * 充值页顶部 banner；充值页收到后只把页面滚回顶部，不读取其中字段。
 */
public class RechargeBannerBean {
}
