package com.quararen.frame.config;

import com.quararen.frame.finder.ScreenConfig;

/**
 * 取景框为全屏
 */
public class FinderSize extends ScreenConfig {
}
