/*
 * Game results keyed by an int code.
 */
package com.quarorel.claw.state;

//游戏结果
public enum ResultState {
    Fail(0),//游戏失败
    UnCatch(1),//未抓到
    Catch(2);//抓到了娃娃

    private int code;


    ResultState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Only 0 and 2 map exactly; every other code, such as 1, 5 or -1, yields UnCatch.
     */
    public static ResultState fromCode(int code) {
        switch (code) {
            case 0:
                return Fail;
            case 2:
                return Catch;
            default:
                return UnCatch;
        }
    }
}
