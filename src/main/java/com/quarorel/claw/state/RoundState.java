/*
 * Round phases keyed by an int code. fromCode throws for unknown codes, and isInProgress picks out
 * the active range.
 */
package com.quarorel.claw.state;

import com.quararen.core.exception.ApiException;

public enum RoundState {
    Idle(0),
    Over(-1),
    Ready(1),
    Playing(2),
    Waiting(3),
    Confirm(4);

    /**
     * The 0 initializer is always replaced by the constructor argument.
     */
    private int code = 0;

    RoundState(int code) {
        this.code = code;
    }

    public static RoundState fromCode(int code) {
        switch (code) {
            case -1:
                return Over;
            case 0:
                return Idle;
            case 1:
                return Ready;
            case 2:
                return Playing;
            case 3:
                return Waiting;
            case 4:
                return Confirm;
        }

        // Codes outside -1 to 4 throw ApiException with code -1.
        throw new ApiException(-1, "状态参数错误");
    }

    public int getCode() {
        return code;
    }


    /**
     * True for Playing, Waiting and Confirm (codes 2 to 4); Idle, Ready and Over give false.
     */
    public boolean isInProgress() {
        return code >= 2 && code <= 4;
    }
}
