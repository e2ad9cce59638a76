package com.quararen.core;

/**
 * Core 对外公布接口
 */

public final class CoreFacade {
}
