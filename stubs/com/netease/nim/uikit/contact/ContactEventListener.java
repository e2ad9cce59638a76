// Stand-in for the UIKit's ContactEventListener: taps on a contact row.
package com.netease.nim.uikit.contact;

import android.content.Context;

public interface ContactEventListener {
    void onItemClick(Context context, String account);
}
