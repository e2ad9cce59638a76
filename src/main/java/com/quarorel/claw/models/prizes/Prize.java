/*
 * A prize item with a name, a picture, counts, timing numbers, a source code and a selection flag.
 * getFromStr turns the numeric source code into a label by joining a prefix with one string
 * resource.
 */
package com.quarorel.claw.models.prizes;

import android.content.Context;

import com.quarorel.claw.R;

import java.io.Serializable;

public class Prize implements Serializable {
    public String name;
    public String pic;
    public int wid;
    public int expire;
    public int coin;
    public int num;
    public int id;
    public int from;
    public int expTime;
    public boolean stampFree;
    /**
     * UI selection state; ExpressOrder.setSelect also sets it across an order's records.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getFromStr(Context context) {
        String source = "";
        // Without a context no resources can be read, so an empty string is returned.
        if (context == null) {
            return source;
        }
        // Starts from the sources prefix resource; the switch below only appends to it.
        source = context.getString(R.string.ww_manager_sources);
        // Codes 1 to 6 each add one label resource. For example, from 3 gives the prefix followed
        // by the ww_manager_debris_exchange text.
        switch (from) {
            case 1:
                source += context.getString(R.string.ww_manager_game_won);
                break;
            case 2:
                source += context.getString(R.string.ww_manager_appeal_won);
                break;
            case 3:
                source += context.getString(R.string.ww_manager_debris_exchange);
                break;
            case 4:
                source += context.getString(R.string.ww_manager_background_presented);
                break;
            case 5:// 鱼蛋
                source += context.getString(R.string.ww_manager_fish_ball_exchange);
                break;
            case 6:
                source += context.getString(R.string.ww_manager_treasure_obtain);
                break;
            // Any other code, including 0, leaves just the prefix.
            default:
                source += "";
                break;
        }
        return source;
    }
}
