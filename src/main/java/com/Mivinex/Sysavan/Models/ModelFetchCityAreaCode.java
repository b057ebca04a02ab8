/*
 * Fetches the localities of the city held in Singleton.city_selected_id and loads them into a
 * widget. One overload serves an AutoCompleteTextView with its layouts and a progress bar, the
 * other a Spinner. Each overload starts a background thread that signs the request with an MD5
 * checksum and stores the reply in the response field, then moves to the UI thread to parse it,
 * fill the static locality_name_array and the Singleton city_locality_id map, and attach an
 * adapter. A status "0" reply with session_out "0" opens a non-cancelable SessionFragment, guarded
 * by PPUConstants.SESSION_POP_UP_SHOWN.
 */
package com.Mivinex.Sysavan.Models;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.LoginProcess.AutoCompleteAdapter;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelFetchCityAreaCode {

    String id = "";
    String city_id = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getLocality_name() {
        return locality_name;
    }

    public void setLocality_name(String locality_name) {
        this.locality_name = locality_name;
    }

    String locality_name = "";
    /**
     * Static, so it is shared across instances and outlives a call; both overloads overwrite it
     * and both return it.
     */
    public static String[] locality_name_array;
    /**
     * Written on the worker thread and read on the UI thread; the UI runnable is posted after the
     * write, so it reads the reply for that same call.
     */
    String response = "";
    /**
     * Static handle on the last autocomplete adapter built by the first overload.
     */
    public static AutoCompleteAdapter adapter;


    /**
     * Returns as soon as the thread starts, so the value returned is locality_name_array as an
     * earlier completed fetch left it, or null if none has finished. Callers that want this
     * fetch's names must read the widget or the static field after the UI step runs. A null
     * progressBar or null layouts are tolerated, but actvCityArea must not be null.
     */
    public String[] getLocalityName(final Context cn, final ProgressBar progressBar,
                                    final AutoCompleteTextView actvCityArea,
                                    final LinearLayout llCityAreaLayout,
                                    final AutoCompleteTextView actvAreaOthers,
                                    final LinearLayout llAreaOthersLayout){
        try {

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    // The checksum is the MD5 of the "city_area::" prefix, the selected city id,
                    // the API key text and PPUConstants.SALT, in that order with colon separators.
                    // The same city id is placed in the query string.
                    String checksum = WebUtils.getMD5EncryptedString(
                            "city_area::" +
                                    Singleton.getInstance().city_selected_id + ":YOUR_API_KEY:" +
                                    PPUConstants.SALT);


                    String url = PPUConstants.Fetch_domainname(cn)+
                            "getcitydetails?action=city_area" +
                            "&state_id=&city_id=" + Singleton.getInstance().city_selected_id
                            + "&apikey=YOUR_API_KEY" +
                            "&checksum=" + checksum;
                    HttpConnector con = new HttpConnector(url) ;
                    // Runs on the worker thread. The Activity cast in the next statement throws if
                    // cn is not an Activity, and the outer try does not catch that, because the
                    // outer try only wraps starting the thread.
                    response = con.fetchData(cn,"City Area code","Splash") ;


                    ((Activity) cn).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The progress bar is hidden before parsing, so it disappears even
                            // when the reply is not valid JSON.
                            if(progressBar!=null) {
                                progressBar.setVisibility(View.GONE);
                            }

                            try {
                                JSONObject boardObj = new JSONObject(response);

                                if(boardObj.optString("status").equalsIgnoreCase("1")){
                                    JSONArray cityData = boardObj.optJSONArray("content");

                                    if(cityData!=null && cityData.length()>0) {

                                        // The array is replaced only when content is non-empty. On
                                        // empty content or another status it keeps its earlier
                                        // value, which the adapter step below does not use.
                                        locality_name_array = new String[cityData.length()];

                                        for (int i = 0; i < cityData.length(); i++) {
                                            JSONObject cityDetailsObj =cityData.optJSONObject(i);
                                            locality_name_array[i] = cityDetailsObj.optString("locality_name");
                                            // Maps each locality name, untrimmed, to the row's
                                            // city_id in the shared Singleton map, so later
                                            // lookups must use the exact text from the server.
                                            Singleton.getInstance().city_locality_id.put(cityDetailsObj.optString("locality_name")   ,cityDetailsObj.optString("city_id"));
                                        }
                                        if(llCityAreaLayout!=null) {
                                            llCityAreaLayout.setVisibility(View.VISIBLE);
                                        }
                                    }else{
                                        // Empty or missing content clears the suggestions and
                                        // hides the area layout.
                                        actvCityArea.setAdapter(null);
                                        if(llCityAreaLayout!=null) {
                                            llCityAreaLayout.setVisibility(View.GONE);
                                        }
                                    }


                                }else if(boardObj.optString("status").equalsIgnoreCase("0") &&
                                        boardObj.has("session_out") && boardObj.optString("session_out").equals("0")){
                                    // The flag is set before showing and is not cleared here, so
                                    // only the first session-out reply, across all callers, shows
                                    // the popup while the flag stays true.
                                    if(PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN){
                                        //open popup....
                                        PPUConstants.SESSION_POP_UP_SHOWN  = true;
                                        SessionFragment sessionFragment = new SessionFragment();
                                        sessionFragment.setCancelable(false) ;
                                        sessionFragment.show(((AppCompatActivity)cn).getSupportFragmentManager()
                                                ,sessionFragment.getTag()) ;

                                    }
                                }


                                // Checks the reply again instead of relying on the branch above,
                                // and also requires the array to be non-empty. A threshold of 1
                                // makes suggestions appear after one typed character.
                                if (boardObj.optString("status").equalsIgnoreCase("1") && boardObj.optJSONArray("content") != null && boardObj.optJSONArray("content").length() > 0
                                        && locality_name_array != null && locality_name_array.length > 0) {
                                    ArrayList<String> food = new ArrayList<String>();
                                    Collections.addAll(food, locality_name_array);
                                    adapter = new AutoCompleteAdapter(cn, android.R.layout.simple_dropdown_item_1line, android.R.id.text1, food,
                                            "area");
                                    actvCityArea.setAdapter(adapter);
                                    actvCityArea.setThreshold(1);

                                }

                                // Runs after every reply that parses, whatever its status: the
                                // other-area field is emptied and its layout hidden.
                                if(llAreaOthersLayout!=null && actvAreaOthers!=null){
                                    actvAreaOthers.setText("");
                                    llAreaOthersLayout.setVisibility(View.GONE);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }
                    });
                }
            });
            thread.start();
        }catch (Exception e){
            e.printStackTrace();
        }
        return locality_name_array;
    }


    /**
     * Spinner version of the first overload, with no progress bar or layouts. On non-empty content
     * it fills the static array and the Singleton map, then sets a plain ArrayAdapter over the
     * names; on empty content it clears the spinner's adapter. Like the first overload, it returns
     * at once with the static array as an earlier fetch left it.
     */
    public String[] getLocalityName(final Context cn, final Spinner area_spinner){
        try {

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    String checksum = WebUtils.getMD5EncryptedString(
                            "city_area::" +
                                    Singleton.getInstance().city_selected_id + ":YOUR_API_KEY:" +
                                    PPUConstants.SALT);


                    String url = PPUConstants.Fetch_domainname(cn)+
                            "getcitydetails?action=city_area" +
                            "&state_id=&city_id=" + Singleton.getInstance().city_selected_id
                            + "&apikey=YOUR_API_KEY" +
                            "&checksum=" + checksum;
                    HttpConnector con = new HttpConnector(url) ;
                    response = con.fetchData(cn,"City Area code","Splash") ;


                    ((Activity) cn).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                JSONObject boardObj = new JSONObject(response);

                                if(boardObj.optString("status").equalsIgnoreCase("1")){
                                    JSONArray cityData = boardObj.optJSONArray("content");

                                    if(cityData!=null && cityData.length()>0) {

                                        locality_name_array = new String[cityData.length()];

                                        for (int i = 0; i < cityData.length(); i++) {
                                            JSONObject cityDetailsObj =cityData.optJSONObject(i);
                                            locality_name_array[i] = cityDetailsObj.optString("locality_name");
                                            Singleton.getInstance().city_locality_id.put(cityDetailsObj.optString("locality_name")   ,cityDetailsObj.optString("city_id"));
                                        }
                                    }else{
                                        area_spinner.setAdapter(null);

                                    }

                                }else if(boardObj.optString("status").equalsIgnoreCase("0") &&
                                        boardObj.has("session_out") && boardObj.optString("session_out").equals("0")){
                                    if(PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN){
                                        //open popup....
                                        PPUConstants.SESSION_POP_UP_SHOWN  = true;
                                        SessionFragment sessionFragment = new SessionFragment();
                                        sessionFragment.setCancelable(false) ;
                                        sessionFragment.show(((AppCompatActivity)cn).getSupportFragmentManager()
                                                ,sessionFragment.getTag()) ;

                                    }
                                }


                                if (boardObj.optString("status").equalsIgnoreCase("1") && boardObj.optJSONArray("content") != null && boardObj.optJSONArray("content").length() > 0
                                        && locality_name_array != null && locality_name_array.length > 0) {
                                    // simple_list_item_1 serves both the closed spinner and its
                                    // dropdown, since no dropdown view resource is set.
                                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(cn,android.R.layout.simple_list_item_1,locality_name_array);
                                    if(area_spinner !=null) {
                                        area_spinner.setAdapter(spinnerArrayAdapter);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }
                    });
                }
            });
            thread.start();
        }catch (Exception e){
            e.printStackTrace();
        }
        return locality_name_array;
    }
}
