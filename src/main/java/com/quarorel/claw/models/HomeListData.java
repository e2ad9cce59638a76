/*
 * Extends the generic ListData with the server's time as a long.
 */
package com.quarorel.claw.models;

import com.gallania.base.bean.ListData;

public class HomeListData<T> extends ListData<T>{
    public long serverTime; // 当前系统时间
}
