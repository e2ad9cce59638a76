/*
 * A shipping order with an express number, a dateline, prize records and a status. The status
 * takes one of the three constants, 0 to 2, and the order also keeps a UI selection flag.
 * Selecting the order selects each of its prizes too, and of() builds these orders from PrizeOrder
 * lists.
 */
package com.quarorel.claw.models.prizes;

import com.google.gson.reflect.TypeToken;
import com.quararen.util.JsonUtils;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class ExpressOrder implements Serializable {

    public static final int STATUS_PREPARING = 0;
    public static final int STATUS_SHIPED = 1;
    public static final int STATUS_DONE = 2;

    public String orderId;
    public String expressNo;
    public String dateline;
    public List<Prize> records;
    public int status;
    private boolean select;

    /**
     * The server's orders (PrizeOrder, as PrizesData holds them) in this form, which the order
     * lists take.
     */
    public static List<ExpressOrder> of(List<PrizeOrder> orders) {
        // Converts by serializing the list to JSON and parsing it back, so fields carry over only
        // where their JSON names match.
        return JsonUtils.fromJson(JsonUtils.toJson(orders), new TypeToken<List<ExpressOrder>>() {});
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isPreparing() {
        return status == STATUS_PREPARING;
    }

    public void setSelect(boolean select) {
        this.select = select;

        // Returns early when there are no records, but only after the order's own flag has been
        // stored.
        if (records == null || records.isEmpty()) {
            return;
        }

        // Applies the same flag to every prize, so the order and its items stay in step.
        for (Prize prize : records) {
            prize.setSelect(select);
        }
    }
}
