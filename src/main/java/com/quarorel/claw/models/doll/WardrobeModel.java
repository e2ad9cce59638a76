/*
 * Serializable wardrobe entry: owner uid, a total, a doll id, a date and the doll itself.
 */
package com.quarorel.claw.models.doll;

import com.quarorel.claw.models.core.Wawa;

import java.io.Serializable;

public class WardrobeModel implements Serializable {
    /**
     * 分页使用自己
     */
    public int uid;

    public int total;
    public int wawaId;
    /**
     * 这个不是创建时间
     * 有收藏，展示，  收藏没有时间
     */
    public String dateline;

    public Wawa wawa;

    /**
     * Checks the argument passed in, not the wawa field. It needs a non-null doll with a positive
     * id.
     */
    public boolean isAvailable(Wawa wawa) {
        return wawa != null && wawa.id > 0;
    }

}
