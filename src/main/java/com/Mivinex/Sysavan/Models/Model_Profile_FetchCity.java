/*
 * Loads the cities of a state and country from the getcitydetails service and feeds their names to
 * an AutoCompleteTextView. Both methods build a checksummed URL and fetch the response on a
 * background thread. They then switch to the UI thread to hide the progress bar, fill the shared
 * city_name array and the Singleton's name-to-id store, and attach an adapter. getCityName also
 * clears the text of both fields after a successful load, while getCityNameOnly leaves it. Results
 * arrive asynchronously, so callers see them through the views, not through the return value.
 */
package com.Mivinex.Sysavan.Models;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class Model_Profile_FetchCity {

    /**
     * Written on the UI thread by whichever load finished last, and read by the return statements
     * on the caller's thread.
     */
    String city_name[];

    /**
     * Returns at once with whatever city_name held before this load: null on the first call, or
     * the array from an earlier load. city_area_edt may be null, and every use of it is guarded.
     */
    public String[] getCityName(final Context cn, final String state_id, final ProgressBar progress_city, final AutoCompleteTextView city_edt, final AutoCompleteTextView city_area_edt, final String countryId){

        new Thread(new Runnable() {
            @Override
            public void run() {
                try
                {
                    // The checksum is the MD5 of the same state id, empty city id, country id and
                    // key that go into the query string, followed by PPUConstants.SALT. Changing
                    // any query value therefore means changing this string as well. Example: state
                    // 7 and country 1 hash "city:7::1:" followed by the key literal, a colon and
                    // the salt.
                    String checksum = WebUtils.getMD5EncryptedString("city:"+state_id+"::"+countryId+":YOUR_API_KEY:"+PPUConstants.SALT);
                    final String url = PPUConstants.Fetch_domainname(cn) + "getcitydetails?action=city&state_id="+state_id+"&city_id=&country_id="+countryId+
                            "&apikey=YOUR_API_KEY&checksum="+checksum;
                    System.out.println("url"+url);
                    // This network call runs off the main thread, as Android requires. cn must be
                    // an Activity for the UI hop. A failed cast or fetch hides the progress bar
                    // and shows a short message.
                    final String response = new HttpConnector(url).fetchData(cn,"City Area","Splash");
                    ((Activity) cn).runOnUiThread(new Runnable() {
                        @Override
                        public void run()
                        {
                            try {
                                progress_city.setVisibility(View.GONE);
                                JSONObject object = new JSONObject(response);
                                // Any status other than "1" only hides the progress bar and leaves
                                // the fields and their adapters as they were.
                                if (object.optString("status").equalsIgnoreCase("1"))
                                {
                                    JSONArray jsonArray_city = object.optJSONArray("content");
                                    if (jsonArray_city != null && jsonArray_city.length() > 0) {
                                        // A new array sized to the content list replaces the old
                                        // one. An entry that is not an object throws at
                                        // ob.optString, which the inner catch only prints, after
                                        // the progress bar is already hidden.
                                        city_name = new String[jsonArray_city.length()];
                                        for (int i = 0; i < jsonArray_city.length(); i++)
                                        {
                                            JSONObject ob = jsonArray_city.optJSONObject(i);
                                            city_name[i] = ob.optString("city_name");
                                            // Each city's id is stored in the shared Singleton
                                            // under the city's name, so the id can be looked up
                                            // from the name later.
                                            Singleton.getInstance().city_id.put(ob.optString("city_name"), ob.optString("id"));
                                        }
                                        city_edt.setText("");
                                        if(city_area_edt!=null)
                                            city_area_edt.setText("");
                                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(cn, android.R.layout.simple_list_item_1, city_name);
                                        city_edt.setAdapter(adapter);
                                        // With a threshold of one, suggestions appear after a
                                        // single typed character.
                                        city_edt.setThreshold(1);
                                        // The area field's adapter is removed whenever the city
                                        // list is reloaded or comes back empty.
                                        if(city_area_edt!=null)
                                            city_area_edt.setAdapter(null);
                                    } else {
                                        // An empty or missing content array clears the city field
                                        // and its suggestions and shows a short "not available"
                                        // message.
                                        city_edt.setAdapter(null);
                                        city_edt.setText("");
                                        Toast.makeText(cn, "City not available..", Toast.LENGTH_SHORT).show();
                                        if(city_area_edt!=null)
                                            city_area_edt.setAdapter(null);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                catch (Exception e) {
                    //problem in response!
                    progress_city.post(new Runnable() {
                        @Override
                        public void run() {
                            progress_city.setVisibility(View.GONE);
                            Toast.makeText(cn, "Unable to load cities..", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
        return city_name;
    }



    /**
     * Sends the same request and parses the same way as getCityName, but a successful load keeps
     * the current text of both fields and only swaps their adapters. Like getCityName, it returns
     * the previous city_name at once.
     */
    public String[] getCityNameOnly(final Context cn, final String state_id, final ProgressBar progress_city, final AutoCompleteTextView city_edt, final AutoCompleteTextView city_area_edt, final String countryId){

        new Thread(new Runnable() {
            @Override
            public void run() {
                try
                {
                    String checksum = WebUtils.getMD5EncryptedString("city:"+state_id+"::"+countryId+":YOUR_API_KEY:"+PPUConstants.SALT);
                    final String url = PPUConstants.Fetch_domainname(cn) + "getcitydetails?action=city&state_id="+state_id+"&city_id=&country_id="+countryId+
                            "&apikey=YOUR_API_KEY&checksum="+checksum;
                    System.out.println("url"+url);
                    // As in getCityName, a failed fetch or Activity cast lands in the outer catch,
                    // which hides the progress bar and shows a message.
                    final String response = new HttpConnector(url).fetchData(cn,"City Area","Splash");
                    ((Activity) cn).runOnUiThread(new Runnable() {
                        @Override
                        public void run()
                        {
                            try {
                                progress_city.setVisibility(View.GONE);
                                JSONObject object = new JSONObject(response);
                                if (object.optString("status").equalsIgnoreCase("1"))
                                {
                                    JSONArray jsonArray_city = object.optJSONArray("content");
                                    if (jsonArray_city != null && jsonArray_city.length() > 0) {
                                        city_name = new String[jsonArray_city.length()];
                                        for (int i = 0; i < jsonArray_city.length(); i++)
                                        {
                                            JSONObject ob = jsonArray_city.optJSONObject(i);
                                            city_name[i] = ob.optString("city_name");
                                            Singleton.getInstance().city_id.put(ob.optString("city_name"), ob.optString("id"));
                                        }
                                        // Because city_edt is not cleared first, any text it
                                        // already holds stays in place while the new adapter is
                                        // attached.
                                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(cn, android.R.layout.simple_list_item_1, city_name);
                                        city_edt.setAdapter(adapter);
                                        city_edt.setThreshold(1);
                                        if(city_area_edt!=null)
                                            city_area_edt.setAdapter(null);
                                    } else {
                                        city_edt.setAdapter(null);
                                        city_edt.setText("");
                                        Toast.makeText(cn, "City not available..", Toast.LENGTH_SHORT).show();
                                        if(city_area_edt!=null)
                                            city_area_edt.setAdapter(null);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                catch (Exception e) {
                    //problem in response!
                    progress_city.post(new Runnable() {
                        @Override
                        public void run() {
                            progress_city.setVisibility(View.GONE);
                            Toast.makeText(cn, "Unable to load cities..", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
        return city_name;
    }
}
