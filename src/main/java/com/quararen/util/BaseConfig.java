/*
 * Subclass of PrefsCache that takes a context and a name and adds no members.
 */
package com.quararen.util;

import android.content.Context;

public class BaseConfig extends PrefsCache {

    public BaseConfig(Context context, String name) {
        super(context, name);
    }
}
