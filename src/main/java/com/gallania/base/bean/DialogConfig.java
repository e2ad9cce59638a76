/*
 * Describes one dialog: its id, type, text, picture, buttons and display cycle, grouping and
 * position. The raw int `cycle` is converted to the nested `Cycle` enum only on demand, in
 * `getCycle`. Callers can build an instance empty or from type, title and content.
 */
package com.gallania.base.bean;

import com.quararen.core.exception.CoreException;

import java.util.ArrayList;
import java.util.List;

public class DialogConfig {
    public int id;
    public int showTime;
    public String umkey;
    public int type;
    public String title;
    public String content;
    public String pic;
    /**
     * Starts as an empty `ArrayList`, so callers can add buttons without a null check unless the
     * field is reassigned.
     */
    public List<DialogButtonModel> buttons = new ArrayList<>();
    //    0:总是弹，1：只弹一次，2：弹一次当版本，3：弹一次当天，4：弹一次当登录
    public int cycle;
    public int group;
    public int position;
    public String activityColor;

    /**
     * Converts the stored int on every call. A config whose `cycle` was never set has 0, which
     * gives `always`.
     */
    public Cycle getCycle() {
        return Cycle.valueOf(cycle);
    }

    public static enum Cycle {
        always(0), once(1), onceVersion(2), onceDay(3), onceLogin(4);

        int value;

        Cycle(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Overloads the compiler-generated `valueOf(String)`. Values 0 to 4 map in declaration
         * order, and anything else throws. For example, 5 raises `CoreException` with message "bad
         * cycle value:5".
         */
        public static Cycle valueOf(int value) {
            switch (value) {
                case 0:
                    return always;
                case 1:
                    return once;
                case 2:
                    return onceVersion;
                case 3:
                    return onceDay;
                case 4:
                    return onceLogin;
                default:
                    throw new CoreException("bad cycle value:" + value);
            }
        }
    }

    public DialogConfig() {
    }

    public DialogConfig(int type, String title, String content) {
        this.type = type;
        this.title = title;
        this.content = content;
    }
}
