/*
 * Models one machine room for data binding and serves its stream addresses through IRoom.
 * Availability, feature flags and state icons are all worked out from integer fields. A room is
 * available only with a positive id, a non-negative uid, a wawa whose isAvailable holds, and a
 * state above 0. The @Bindable getters turn state into booleans and resource ids by comparing it
 * with STATE_IDLE or MachineState codes.
 */
package com.quarorel.claw.models.core;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.braberex.player.IRoom;
import com.quarorel.claw.R;
import com.quarorel.claw.state.MachineState;
import com.quarorel.claw.models.user.User;

public final class Room extends BaseObservable implements IRoom{

    public int  id;
    public int  uid;
    public int  machineType;
    /**
     * Defaults to 1, so isFavor, which tests for 0, stays false until the field is set to 0.
     */
    public int  isFocus = 1;
    public int  isHero = 0;
    public int  isChristmas;
    private int isWeekend;
    private int weekendLimit;
    private int weekendCount;

    public int gameType;
    public     int                 hideGameId;
    public     User                user;    // 当前使用者

    /**
     * The four IRoom stream getters return streamMaster, streamSlave and their V2 fields as
     * stored.
     */
    @Override
    public String getMasterStreamV1() {
        return streamMaster;
    }

    @Override
    public String getSlaveStreamV1() {
        return streamSlave;
    }

    @Override
    public String getMasterStreamV2() {
        return streamMasterV2;
    }

    @Override
    public String getSlaveStreamV2() {
        return streamSlaveV2;
    }

    public     Wawa                wawa;  // 当前机器对应的娃娃
    public     int                 stateVer;
    public     String              stream;
    public     String              hideRoom; //隐藏房间后的房间号
    public boolean isLock = false;

    public int state;



    /**
     * Static and not final. getStateIdle and getStatePlaying compare against it, while the
     * resource getters use MachineState.Idle instead.
     */
    public static int STATE_IDLE = 2;

    /**
     * Null-safe form of available(), giving false for a null room.
     */
    public static boolean available(Room room) {
        return room != null && room.available();
    }

    public boolean available() {
        // A state of 0 or below makes the room unavailable. For example, id 5, uid 0, a wawa with
        // id 3 and a name, and state 0 together give false.
        return id > 0 && uid >= 0 && wawa != null && wawa.isAvailable() && !isEliminate();
    }

    public boolean isPinBallRoom() {
        return machineType == 1;
    }

    public boolean isChristmasOpen(){
        return isChristmas==1;
    }

    public boolean isFavor() {
        return isFocus == 0;
    }

    private boolean isEliminate() {
        return state <= 0;
    }

    public boolean isHeroRoom(){
        return isHero==1;
    }

    public boolean isWeekendRoom(){ return isWeekend==1;}

    public int getWeekendLimit(){ return weekendLimit;}

    public int getWeekendCount(){ return weekendCount;}

    @Bindable
    public boolean getStateIdle() {
        return STATE_IDLE == state;
    }

    @Bindable
    public boolean getStatePlaying() {
        // Any state above STATE_IDLE counts as playing, e.g. 3 when the idle code is 2.
        return state > STATE_IDLE;
    }

    @Bindable
    public int getStateResId() {
        // Checks replenishment first, then idle, then any state above idle as busy. Every other
        // state returns 0.
        int resId = 0;
        if (state == MachineState.Replenishment.getCode()) {
            resId = R.mipmap.ic_replenishment;
        } else if (state == MachineState.Idle.getCode()) {
            resId = R.mipmap.ic_room_idle;
        } else if (state > MachineState.Idle.getCode()) {
            resId = R.mipmap.ic_room_busy;
        }
        return resId;
    }

    @Bindable
    public int getStateBgId() {
        // Starts from the busy background, but the final else sets 0, so only replenishment, idle
        // and above-idle states get a drawable.
        int resId = R.drawable.ic_room_busy;
        if (state == MachineState.Replenishment.getCode()) {
            resId = R.drawable.ic_room_busy;
        } else if (state == MachineState.Idle.getCode()) {
            resId = R.drawable.ic_room_idle_bg;
        } else if (state > MachineState.Idle.getCode()) {
            resId = R.drawable.ic_room_busy;
        } else {
            resId = 0;
        }
        return resId;
    }

    /**
     * 老版本推流
     */
    public String streamMaster;
    public String streamSlave;



    /**
     * 底层可切换的推流版本号
     */
    public String streamMasterV2;
    public String streamSlaveV2;

    public String streamPlayer;
    public int timeOut;
    public int  reward;
}
