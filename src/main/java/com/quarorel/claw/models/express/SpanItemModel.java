/*
 * Describes one styled text piece with its title text, a color string and an integer font value.
 */
package com.quarorel.claw.models.express;

public class SpanItemModel {

    private String title;
    private String color;
    private int font;

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }

    public int getFont() {
        return font;
    }
}
