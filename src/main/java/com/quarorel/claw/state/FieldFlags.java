/*
 * Declares a source-only annotation for fields. Its members flag1 to flag4 are implicitly public
 * static final and hold the values 1 to 4.
 */
package com.quarorel.claw.state;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface FieldFlags {
    int flag1 = 1;//对应1
    int flag2 = 2;//对应2
    int flag3 = 3;//对应3
    int flag4 = 4;//对应4
}
