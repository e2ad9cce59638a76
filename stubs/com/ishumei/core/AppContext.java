// Stand-in for ishumei's AppContext: the application context the SDK was created with.
package com.ishumei.core;

import android.content.Context;

public class AppContext {
    public static Context context;
}
