/*
 * A city area whose county list starts empty and is returned directly for callers to fill.
 */
package com.quararen.wheelpicker.addr;

import java.util.ArrayList;
import java.util.List;

public class City extends Area {
    private List<County> counties = new ArrayList<>();

    public List<County> getCounties() {
        return counties;
    }
}
