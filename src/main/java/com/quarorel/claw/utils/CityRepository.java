/*
 * Loads a province/city/county tree from a bundled raw JSON resource and answers lookups of cities
 * by numeric id. The constructor hands the parse to RxHelper, whose mapping function fills the
 * province list plus three derived indexes: province names in file order, each province's city
 * names, and each city's county names. findCityById walks the parsed provinces and falls back to a
 * placeholder city with id 0 when nothing matches.
 */
package com.quarorel.claw.utils;

import com.google.gson.reflect.TypeToken;
import com.quarorel.claw.R;
import com.quararen.util.ApplicationHolder;
import com.quararen.util.ConvertUtils;
import com.quararen.util.JsonUtils;
import com.quararen.wheelpicker.addr.City;
import com.quararen.wheelpicker.addr.County;
import com.quararen.wheelpicker.addr.Province;
import com.gallania.base.util.RxHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityRepository {
    /**
     * Lazily created by getInstance; the null check is repeated inside the lock so two threads
     * racing past the first check still build one instance.
     */
    private static CityRepository instance;
    public static CityRepository getInstance() {
        if (instance == null) {
            synchronized (CityRepository.class) {
                if (instance == null) {
                    instance = new CityRepository();
                }
            }
        }

        return instance;
    }

    private List<Province> provinces = new ArrayList<>();
    private List<String> provinceNames = new ArrayList<>();
    /**
     * Keyed by province name; each value keeps the city order found in the JSON.
     */
    private Map<String, List<String>> provinceCities = new HashMap<>();
    /**
     * Keyed by city name alone, so when two cities share a name the later one's county list
     * replaces the earlier one.
     */
    private Map<String, List<String>> cityCounties = new HashMap<>();
    /**
     * Returned for non-positive or unknown ids; its id and name are set at the end of the
     * constructor.
     */
    private City defaultCity =  new City();;

    public CityRepository() {
        RxHelper.subscribeMappedOnNext("",
                address -> {
                    String addresses = ConvertUtils.readString(ApplicationHolder.getApplication().getResources().openRawResource(R.raw.city));
                    // Parses the whole resource into Province objects, each carrying its cities
                    // and their counties.
                    provinces.addAll(JsonUtils.fromJson(addresses, new TypeToken<List<Province>>(){}));

                    for (Province province: provinces) {
                        String provinceName = province.getAreaName();
                        provinceNames.add(provinceName);

                        List<String> cityNames = new ArrayList<>();
                        for (City city: province.getCities()) {
                            String cityName = city.getAreaName();
                            cityNames.add(cityName);

                            List<String> counties = new ArrayList<>();
                            for (County county: city.getCounties()) {
                                counties.add(county.getAreaName());
                            }

                            cityCounties.put(cityName, counties);
                        }

                        provinceCities.put(provinceName, cityNames);
                    }

                    // The mapped value is not used; the work is done through the fields filled
                    // above.
                    return null;
                },
                ignore -> {

                });
        defaultCity.setAreaId(0);
        defaultCity.setAreaName("外太空");
    }

    public City findCityById(int cityId) {
        // Ids of zero or below skip the search, so both 0 and -1 get the placeholder.
        if (cityId <=0) {
            return defaultCity;
        }

        // Linear scan over every city of every province; the first city whose id matches is
        // returned.
        for (Province province: provinces) {
            for (City city: province.getCities()) {
                if (cityId == city.getAreaId()) {
                    return city;
                }
            }
        }

        return defaultCity;
    }
}
