/*
 * Turns a location fix into a city label and stores the fix in preferences. It also checks a city
 * against the list of cities with stores, writing the answer to a preference flag, and records
 * selected cities in a history table through DbManager.
 */
package com.cyvonor.qigyou.ec.manager;

import android.database.Cursor;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.cyvonor.qigyou.ec.entity.index.City;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.util.ArrayList;
import java.util.List;

public class SelectCityManager {

    /**
     * Returns null when no location is given. A GPS or network fix gives the city name without its
     * last character and saves latitude, longitude, full city and address; any other fix type
     * gives the prompt text.
     */
    public static synchronized String getLocationCity(BDLocation bdLocation) {
        if (bdLocation == null) {
            return null;
        }
        final StringBuffer sb = new StringBuffer();

        if (bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
            // The city must be non-empty. For 上海市 the label is 上海, while an empty name would make
            // the end index -1 and throw.
            final String city = bdLocation.getCity();
            // 去掉城市名最后一个字
            sb.append(city.subSequence(0, city.length() - 1));
            AtmosPreference.addCustomAppProfile("lat_postion", String.valueOf(bdLocation.getLatitude()));
            AtmosPreference.addCustomAppProfile("lon_postion", String.valueOf(bdLocation.getLongitude()));
            AtmosPreference.addCustomAppProfile("location_city", city);
            AtmosPreference.addCustomStringPre("location_address", bdLocation.getAddress().address);
        } else {
            sb.append("请选择城市");
        }
        return sb.toString();

    }

    public static boolean isCityHasStore(String cityName, List<City> cityList) {
        boolean isCityHasStore = false;
        // A null or empty name skips the search, and the flag is written as false.
        if (!TextUtils.isEmpty(cityName)) {
            final int size = cityList.size();
            for (int i = 0; i < size; i++) {
                final City city = cityList.get(i);
                // Matching is exact, so a label shortened by getLocationCity matches only an area
                // name stored in the same shortened form.
                if (cityName.equals(city.getAreaName())) {
                    isCityHasStore = true;
                    AtmosPreference.setAppFlag("selected_city_has_store", true);
                    break;
                }
            }
        }

        if (!isCityHasStore) {
            AtmosPreference.setAppFlag("selected_city_has_store", false);
        }
        return isCityHasStore;
    }

    public static void addHistoryCityToDB(String city, DbManager dbManager) {

        List<String> historyCities = new ArrayList<>();

        // Reads all stored names, then updates the time of an existing city or inserts a new row,
        // so this method never adds a second row for the same name.
        Cursor cursor = dbManager.selectHistoryCity();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                historyCities.add(cursor.getString(cursor.getColumnIndex("city_name")));
            }
        }

        final long cityUpTime = System.currentTimeMillis();
        if (historyCities.size() > 0 && historyCities.contains(city)) {
            dbManager.updateHistoryCity(city, cityUpTime);
        } else {
            dbManager.insertHistoryCity(city, cityUpTime);
        }
    }

}
