/*
 * Refreshes stored city data from the server on a background thread that the constructor starts.
 * It builds a getcitydetails request whose checksum is an MD5 over a colon-joined string ending in
 * the salt, then fetches the response. When the JSON status is 1, it deletes any existing city
 * rows and then stores the raw response. Any other status files a crash report and logs an
 * analytics event. An exception thrown before the status check, such as a failed fetch or
 * unparseable JSON, ends the thread without changing stored data.
 */
package com.Mivinex.Sysavan.Services;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.Add_Crash_Report;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;

import org.json.JSONObject;

public class FetchCityArea {

    MyDataBaseManager_PPU dbhlpr;

    private String subScriptSubjects, worksheetServiceId, smaTitle;

    /**
     * The constructor returns at once and the request runs on a new thread, so callers cannot tell
     * when or whether the data was replaced.
     */
    public FetchCityArea(final Context cn, final String action, final Application application, final String typeData, int country_id) {


        dbhlpr = new MyDataBaseManager_PPU(cn);

        new Thread(new Runnable() {

            @Override
            public void run() {

                try {

                    String strURL = "";

                    // Only a typeData of country, ignoring case, puts country_id into both the
                    // checksum input and the query. Any other value sends empty state, city and
                    // country ids and leaves country_id out of the checksum.
                    if(typeData.equalsIgnoreCase("country")){


                        String checksum = WebUtils.getMD5EncryptedString("city"+":::"+country_id+":YOUR_API_KEY:"+PPUConstants.SALT);

                        strURL = PPUConstants.Fetch_domainname(cn)
                                + "getcitydetails"
                                + "?" + "action=" + action+"&state_id="+""+"&city_id="+""+"&country_id="+country_id
                                + "&apikey=YOUR_API_KEY" + "&checksum=" + checksum;

                    }else {

                        String checksum = WebUtils.getMD5EncryptedString("city::::YOUR_API_KEY:"+PPUConstants.SALT);

                        strURL = PPUConstants.Fetch_domainname(cn)
                                + "getcitydetails"
                                + "?" + "action=" + action+"&state_id="+""+"&city_id="+""+"&country_id="+""
                                + "&apikey=YOUR_API_KEY" + "&checksum=" + checksum;

                    }



                    HttpConnector httpConObj = new HttpConnector(strURL);

                    String currency = httpConObj.fetchData(cn, "City Area", "Splash");

                    JSONObject jsonObject = new JSONObject(currency);

                    String statusAPI = jsonObject.optString("status");

                    if (statusAPI
                            .equalsIgnoreCase("1")) {

                            // clear previously stored city data before inserting the new response
                            Cursor cityCursor = dbhlpr.getCityArea();
                            // The count is read before the cursor is closed, and the table is
                            // cleared only when it already holds rows.
                            boolean hasCityRows = cityCursor != null && cityCursor.getCount() > 0;
                            if (cityCursor != null) {
                                cityCursor.close();
                            }
                            if (hasCityRows) {

                                if (dbhlpr.truncateCityArea() != null) {
                                    dbhlpr.truncateCityArea().getCount();
                                }
                            }

                            // The whole response body is stored as received, not the parsed JSON
                            // object.
                            dbhlpr.insertCityArea(currency);

                        }else{

                        new Add_Crash_Report(cn, "", "Sign In", "City not found to server" , strURL);

                        UtilCommon.logFireBaseEvents(cn, SharedPrefrences.getPreferences(cn), "city_not_found_server",subScriptSubjects, smaTitle, worksheetServiceId);

                    }


                } catch (Exception e) {

                }

            }
        }).start();



    }
}
