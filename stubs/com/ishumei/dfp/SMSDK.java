// Stand-in for ishumei's SMSDK (native device checks): the native library is absent, so it has no anti-tamper result.
package com.ishumei.dfp;

public class SMSDK {

    public static String getAntiTamperResult(boolean encrypt) {
        return null;
    }
}
