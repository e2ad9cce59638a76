/*
 * Read-only product record for the selection feature, filled reflectively, with a few derived
 * queries on top. One isX method per stage tests the status code. thumbUp and isPushed are integer
 * flags read through boolean checks. getStateResId compares the room state code with MachineState
 * codes and maps it to the same status icons the room list uses.
 */
package com.quarorel.pick.models;

import com.quarorel.claw.R;
import com.quarorel.claw.state.MachineState;

/**
 * 甄选商品。status 为商品所处阶段（上线、入围、无票、评估、备货、已删除）；上线后带房间、房间状态与价格。
 * isPushed 为上线推送的查看状态：0 未查看（显示红点），1 已查看。thumbUp 为 1 表示已点赞。
 */
public class ProductBean {
    /**
     * Stage codes compared with status; any other value makes every stage check return false.
     */
    private static final int STATUS_ONLINE = 1;
    private static final int STATUS_SHORT_LIST = 2;
    private static final int STATUS_NOT_TOKEN = 3;
    private static final int STATUS_ASSESSMENT = 4;
    private static final int STATUS_STOCKING = 5;
    private static final int STATUS_DELETE = 6;

    private int id;
    private String name;
    private String title;
    private String icon;
    private String namer;
    private boolean isNamer;
    private boolean isNew;
    private int status;
    private int supportRate;
    private int thumbUp;
    private int isPushed;
    private int roomId;
    private int state;
    private int coin;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getNamer() {
        return namer;
    }

    public boolean isNamer() {
        return isNamer;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isOnline() {
        return status == STATUS_ONLINE;
    }

    public boolean isShortList() {
        return status == STATUS_SHORT_LIST;
    }

    public boolean isNotToken() {
        return status == STATUS_NOT_TOKEN;
    }

    public boolean isAssessment() {
        return status == STATUS_ASSESSMENT;
    }

    public boolean isStocking() {
        return status == STATUS_STOCKING;
    }

    public boolean isDelete() {
        return status == STATUS_DELETE;
    }

    public int getSupportRate() {
        return supportRate;
    }

    public int getThumbUp() {
        return thumbUp;
    }

    public void setThumbUp(int thumbUp) {
        this.thumbUp = thumbUp;
    }

    /**
     * Only 1 counts as liked; 0 or any other value does not.
     */
    public boolean isThumbUp() {
        return thumbUp == 1;
    }

    public boolean isPushed() {
        // Returns true for 0, the unviewed state that shows the red dot, and false for 1 or any
        // other value.
        return isPushed == 0;
    }

    /**
     * Setting 1 marks the push as viewed, after which isPushed returns false.
     */
    public void setIsPushed(int isPushed) {
        this.isPushed = isPushed;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getState() {
        return state;
    }

    /**
     * 与房间列表相同的状态图标，无对应图标时为 0。
     */
    public int getStateResId() {
        // The checks run in order: the replenishment code first, then the idle code, then any code
        // above idle counts as busy. Replenishment therefore wins even if its code is above
        // idle's. Codes below idle that are not replenishment return 0, meaning no icon.
        if (state == MachineState.Replenishment.getCode()) {
            return R.mipmap.ic_replenishment;
        } else if (state == MachineState.Idle.getCode()) {
            return R.mipmap.ic_room_idle;
        } else if (state > MachineState.Idle.getCode()) {
            return R.mipmap.ic_room_busy;
        }
        return 0;
    }

    public int getCoin() {
        return coin;
    }
}
