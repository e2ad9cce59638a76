/*
 * Scan result holding a tag, an int result code, and tips and msg strings.
 */
package com.quarorel.claw.models;

public class ScanDogResult {
    /**
     * "tag": {
         "string": "bottom",
         "index": "0",
         "nums": 1
     * },
     * "result": 1,
     "tips": "",
     "msg": “”
     * */
    public static class ScanDogTag{
        public String string;
        /**
         * A String, matching the quoted "0" in the sample above, while nums is an int.
         */
        public String index;
        public int nums;
    }
    public ScanDogTag tag;
    public int result;
    public String tips;
    public String msg;
}
