/*
 * Records a room's actions as flags for award, entering, starting, clawing, closing the result
 * dialog, exiting and navigation, plus int counters for camera switches and claw moves, and sends
 * each as a string parameter.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

public class RoomActionEvent extends StatEvent {

    /**
     * Public with no setters: callers write these fields directly before the params are filled.
     */
    public boolean getAward;
    public boolean enterRoom;
    public boolean startGame;
    public int switchCamera;
    public int moveClaw;
    public boolean claw;
    public boolean closeResultDialog;
    public boolean exitRoom;
    public boolean enterPersonCenter;
    public boolean enterMyDoll;
    public boolean getIt;
    public boolean toGame;

    @Override
    protected String getEventName() {
        return "";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("getAward", "" + getAward);
        params.put("enterRoom", "" + enterRoom);
        params.put("startGame", "" + startGame);
        params.put("switchCamera", "" + switchCamera);
        params.put("moveClaw", "" + moveClaw);
        params.put("claw", "" + claw);
        params.put("closeResultDialog", "" + closeResultDialog);
        params.put("exitRoom", "" + exitRoom);
        params.put("enterPersonCenter", "" + enterPersonCenter);
        params.put("enterMyDoll", "" + enterMyDoll);
        params.put("getIt", "" + getIt);
        params.put("toGame", "" + toGame);
    }
}
