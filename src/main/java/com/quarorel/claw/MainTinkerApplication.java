/*
 * Entry Application that passes lifecycle handling through Tinker's loader to MainApplicationLike,
 * named by its class string.
 */
package com.quarorel.claw;

import com.tencent.tinker.loader.app.TinkerApplication;

public class MainTinkerApplication extends TinkerApplication {
    public MainTinkerApplication() {
        super(7,
                "com.quarorel.claw.MainApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader",
                false);
    }
}
