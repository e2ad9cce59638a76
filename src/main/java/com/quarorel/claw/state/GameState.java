/*
 * Maps game phases to int values and back.
 */
package com.quarorel.claw.state;

public enum GameState {
    Fail(-1),//游戏失败
    Playing(1),//游戏中
    Rocking(2),//调整中
    Clawing(3),//上抓中
    GameOver(4),//游戏结束
    Complain(5);//游戏申诉中
    private int value;

    GameState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Values 1 to 5 map to their phases. Any other value, such as -1 or 7, falls through to Fail,
     * so fromValue never returns null or throws.
     */
    public static GameState fromValue(int value) {
        switch (value) {
            case 1:
                return Playing;
            case 2:
                return Rocking;
            case 3:
                return Clawing;
            case 4:
                return GameOver;
            case 5:
                return Complain;
        }
        return Fail;

    }
}
