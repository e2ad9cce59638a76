/*
 * A province area whose city list starts empty and is returned directly for callers to fill.
 */
package com.quararen.wheelpicker.addr;

import java.util.ArrayList;
import java.util.List;

public class Province extends Area {
    private List<City> cities = new ArrayList<>();

    public List<City> getCities() {
        return cities;
    }
}
