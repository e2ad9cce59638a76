/*
 * Supplies LinkagePicker with province, city and county names taken from a list of Province
 * objects given at construction.
 */
package com.quararen.wheelpicker.addr;

import android.app.Activity;

import com.quararen.wheelpicker.LinkagePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区三级地址选择
 */
public class AddressPicker extends LinkagePicker {
    private final List<Province> provinces;

    public AddressPicker(Activity activity, List<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    @Override
    protected List<String> provideFirstData() {
        return names(provinces);
    }

    @Override
    protected List<String> provideSecondData(int firstIndex) {
        // An index past the end, such as the placeholder 0 on an empty province list, gives an
        // empty list instead of throwing.
        return firstIndex < provinces.size() ? names(provinces.get(firstIndex).getCities()) : new ArrayList<>();
    }

    @Override
    protected List<String> provideThirdData(int firstIndex, int secondIndex) {
        // The province bound is checked here before the city list is read, and the city bound on
        // the next step.
        if (firstIndex >= provinces.size()) {
            return new ArrayList<>();
        }
        List<City> cities = provinces.get(firstIndex).getCities();
        return secondIndex < cities.size() ? names(cities.get(secondIndex).getCounties()) : new ArrayList<>();
    }

    /**
     * Maps areas to their names in list order, so a wheel position is also the position in the
     * source list.
     */
    private static List<String> names(List<? extends Area> areas) {
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            names.add(area.getAreaName());
        }
        return names;
    }
}
