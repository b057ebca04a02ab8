/*
 * Turns cached city data into an array of names. getCityNameId reads rows from
 * MyDataBaseManager_PPU.getCityArea, passes each row's cityarea_raw_data JSON to getCityName, and
 * returns the result for the final row. As a side effect, getCityName records each trimmed name's
 * id and targetable value in the shared Singleton maps city_id and city_targetable, so later
 * lookups by name depend on this having run.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;
import android.database.Cursor;

import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Utility.Singleton;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModelCityArea {

    private String city_id = "";
    private String city_name = "";

    /**
     * setCity_id and setCity_is both write city_id; either one may be used.
     */
    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }
    private String is_target_city="";
    MyDataBaseManager_PPU dbhelper ;
    int count;

    public String getIs_target_city() {
        return is_target_city;
    }

    public void setIs_target_city(String is_target_city) {
        this.is_target_city = is_target_city;
    }



    public String getCity_id() {
        return city_id;
    }

    public void setCity_is(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    /**
     * Returns null when the cursor is null or empty, when the last row's JSON yields no names, or
     * on any exception. The finally block closes the cursor if the loop path did not.
     */
    public String[] getCityNameId(Context con){
        dbhelper = new MyDataBaseManager_PPU(con) ;
        String[] city_name_array = null;

        Cursor resultObj = null;
        try {

            resultObj = dbhelper.getCityArea() ;

            if(resultObj != null && resultObj.getCount() > 0){
                resultObj.moveToFirst() ;
                city_name_array = null;
                // the names parsed from the last row are returned
                while (!resultObj.isAfterLast()){
                    city_name_array = getCityName(resultObj.getString(resultObj.getColumnIndex("cityarea_raw_data")), con);
                    resultObj.moveToNext();
                }
                resultObj.close() ;
            }
            return city_name_array;

        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (resultObj != null && !resultObj.isClosed()) {
                resultObj.close();
            }
        }
    }


    public String[] getCityName(String rawData, Context con) {
        JSONArray jsonArray = null;
        JSONObject jsonObject = null;
      String[] city_name_array = null;
        try {
            jsonObject = new JSONObject(rawData);
            String status = jsonObject.optString("status");
            if (status.equalsIgnoreCase("1")) {
                jsonArray = jsonObject.optJSONArray("content");
                // Status must be "1" and content must be a non-empty array; otherwise the method
                // returns null rather than an empty array.
                if (jsonArray != null && (jsonArray != null) & (jsonArray.length() > 0)) {
                    city_name_array = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);


                        ModelCityArea modelcity = new ModelCityArea();
                        String name = jsonObject1.optString("city_name");
                        // Names are trimmed before being stored, both in the array and as map
                        // keys, so lookups must use the trimmed form.
                        city_name_array[i] = name.trim();
                        Singleton.getInstance().city_id.put(name.trim(),jsonObject1.optString("id").trim());
                        Singleton.getInstance().city_targetable.put(name.trim(),jsonObject1.optString("targetable").trim());
                    }
                }
            }
        } catch (Exception e) {
            // If an element is not an object, the exception lands here and the partly filled array
            // is returned, with null in the slots not yet reached.
            e.printStackTrace();
        }

        return city_name_array;
    }
}
