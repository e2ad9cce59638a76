/*
 * Plain holder for a product's name, description and count, with a getter and a setter for each
 * and no checks on the values.
 */
package com.quarorel.claw.ui.dialog.firstcharge;

public class ProductDetail {


    private String name;
    private String description;
    /**
     * Stays 0 until setCount is called.
     */
    private int count;

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

}
