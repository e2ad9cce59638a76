/*
 * Serializable holder pairing a count with a list of fragment items.
 */
package com.quarorel.claw.models.debris;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 碎片合成实体
 */

public class DebrisDialogEntity implements Serializable{

    public int num;
    public List<DebrisItem> list = new ArrayList<>();
}
