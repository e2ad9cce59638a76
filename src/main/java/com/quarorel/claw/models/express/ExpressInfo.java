/*
 * Holds a shipment's company, tracking number, type, phone, step list, and the Wawa shipped with
 * its count.
 */
package com.quarorel.claw.models.express;

import com.quarorel.claw.models.core.Wawa;

import java.util.List;

public class ExpressInfo {

    public String company; // 快递公司
    public String number; //快递单号
    public String type;
    public String tel;
    public List<ExpressDetail> list;

    public Wawa wawa;//娃娃
    public int wawaNum;//数量

    public int deliverystatus;
}
