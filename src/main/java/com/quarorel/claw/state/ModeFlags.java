/*
 * Declares a source-only annotation carrying three int constants, level0 to level2, with values 0
 * to 2.
 */
package com.quarorel.claw.state;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModeFlags {
    int level0 = 0;
    int level1 = 1;
    int level2 = 2;
}
