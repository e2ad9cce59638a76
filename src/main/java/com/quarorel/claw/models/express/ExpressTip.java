/*
 * Carries shipping tip data: a message, an integer amount, and two lists of styled text pieces
 * built from SpanItemModel.
 */
package com.quarorel.claw.models.express;

import java.util.List;

public class ExpressTip {

    private String expressMsg;
    private int expressAmount;
    private List<SpanItemModel> content;
    private List<SpanItemModel> msgTips;

    public String getExpressMsg() {
        return expressMsg;
    }

    public int getExpressAmount() {
        return expressAmount;
    }

    public List<SpanItemModel> getMsgTips() {
        return msgTips;
    }

    public List<SpanItemModel> getContent() {
        return content;
    }
}
