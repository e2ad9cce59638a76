/*
 * Maps machine status codes, from -100 up to 7, to enum constants and back. fromCode rejects
 * unknown codes by throwing, and isInGame marks the in-play range.
 */
package com.quarorel.claw.state;

import com.quararen.core.exception.ApiException;

public enum MachineState {
    Recycle(-100),
    OffShelf(-1),//下架
    Error(0),//机器故障,游戏不能进行
    Replenishment(1),//补货中 游戏不能进行
    Idle(2),//游戏可以进行
    Playing(3),//游戏中
    Moving(4),//调整中
    Claw(5),//上抓中
    Waiting(6),//下抓查看中
    Result(7);//游戏结算
    private int code;

    MachineState(int code) {
        this.code = code;
    }

    public static MachineState fromCode(int code) {
        switch (code) {
            case -100:
                return Recycle;
            case -1:
                return OffShelf;
            case 0:
                return Error;
            case 1:
                return Replenishment;
            case 2:
                return Idle;
            case 3:
                return Playing;
            case 4:
                return Moving;
            case 5:
                return Claw;
            case 6:
                return Waiting;
            case 7:
                return Result;
        }
        // Any code outside the ten listed, for example 8 or -2, throws ApiException with code -1
        // instead of returning a default.
        throw new ApiException(-1, "状态参数错误");
    }

    public int getCode() {
        return code;
    }

    /**
     * True for codes 3 through 6 (Playing, Moving, Claw, Waiting); Idle at 2 and Result at 7 both
     * give false.
     */
    public boolean isInGame() {
        return code>2 && code<=6;
    }
}
