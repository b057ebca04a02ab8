/*
 * Loads a state list for an AutoCompleteTextView. getCityName starts a background thread that
 * fetches the statelist endpoint for the given country id, signed with an MD5 checksum. It then
 * moves to the UI thread to parse the titles, record each title-to-id pair in the Singleton
 * state_id map, and attach them as suggestions. The fetch result replaces state_raw_data, and the
 * parsed titles land in state_name_details; both fields are shared by the thread and the UI
 * callback. getCityName returns before this work finishes, so its return value reflects only an
 * earlier completed call.
 */
package com.Mivinex.Sysavan.Models;

import android.app.Activity;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class Model_StateData {

    /**
     * Starts as a bundled response of the same status/content shape. Each fetch overwrites it, and
     * the UI-thread parser always reads the current value.
     */
    String state_raw_data="{\"status\":1,\"message\":\"Success\",\"content\":[{\"id\":1475,\"title\":\"Andaman and Nicobar Islands\",\"other\":\"\"},{\"id\":1476,\"title\":\"Andhra Pradesh\",\"other\":\"\"},{\"id\":1477,\"title\":\"Arunachal Pradesh\",\"other\":\"\"},{\"id\":1478,\"title\":\"Assam\",\"other\":\"\"},{\"id\":1479,\"title\":\"Bihar\",\"other\":\"\"},{\"id\":1480,\"title\":\"Chandigarh\",\"other\":\"\"},{\"id\":4093,\"title\":\"Chhattisgarh\",\"other\":\"\"},{\"id\":1481,\"title\":\"Dadra and Nagar Haveli\",\"other\":\"\"},{\"id\":1482,\"title\":\"Daman and Diu\",\"other\":\"\"},{\"id\":1483,\"title\":\"Delhi\",\"other\":\"\"},{\"id\":1484,\"title\":\"Goa\",\"other\":\"\"},{\"id\":1485,\"title\":\"Gujarat\",\"other\":\"\"},{\"id\":1486,\"title\":\"Haryana\",\"other\":\"\"},{\"id\":1487,\"title\":\"Himachal Pradesh\",\"other\":\"\"},{\"id\":1488,\"title\":\"Jammu and Kashmir\",\"other\":\"\"},{\"id\":4092,\"title\":\"Jharkhand\",\"other\":\"\"},{\"id\":1489,\"title\":\"Karnataka\",\"other\":\"\"},{\"id\":1490,\"title\":\"Kerala\",\"other\":\"\"},{\"id\":4095,\"title\":\"Lakshadweep\",\"other\":\"\"},{\"id\":1491,\"title\":\"Lakshadweep Islands\",\"other\":\"\"},{\"id\":1492,\"title\":\"Madhya Pradesh\",\"other\":\"\"},{\"id\":1493,\"title\":\"Maharashtra\",\"other\":\"\"},{\"id\":1494,\"title\":\"Manipur\",\"other\":\"\"},{\"id\":1495,\"title\":\"Meghalaya\",\"other\":\"\"},{\"id\":1496,\"title\":\"Mizoram\",\"other\":\"\"},{\"id\":1497,\"title\":\"Nagaland\",\"other\":\"\"},{\"id\":1498,\"title\":\"Orissa\",\"other\":\"\"},{\"id\":1499,\"title\":\"Puducherry\",\"other\":\"\"},{\"id\":1500,\"title\":\"Punjab\",\"other\":\"\"},{\"id\":1501,\"title\":\"Rajasthan\",\"other\":\"\"},{\"id\":1502,\"title\":\"Sikkim\",\"other\":\"\"},{\"id\":1503,\"title\":\"Tamil Nadu\",\"other\":\"\"},{\"id\":4094,\"title\":\"Telangana\",\"other\":\"\"},{\"id\":1504,\"title\":\"Tripura\",\"other\":\"\"},{\"id\":1505,\"title\":\"Uttar Pradesh\",\"other\":\"\"},{\"id\":4091,\"title\":\"Uttarakhand\",\"other\":\"\"},{\"id\":1506,\"title\":\"West Bengal\",\"other\":\"\"}]}";

    /**
     * Stays null until a response with status "1" and a non-empty content array has been parsed on
     * the UI thread.
     */
    String[] state_name_details = null;


    /**
     * The work is asynchronous. The parsed titles reach the caller through the adapter set on
     * city_edt and through Singleton.getInstance().state_id, not through the return value.
     */
    public String[] getCityName(final Context context, final String statesIds, final AutoCompleteTextView city_edt){


                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // The checksum is the MD5 of the id, the key and the salt joined by
                            // colons. For statesIds "101" the input is "101:YOUR_API_KEY:"
                            // followed by PPUConstants.SALT.
                            String md5_key = WebUtils.getMD5EncryptedString(statesIds + ":YOUR_API_KEY:" + PPUConstants.SALT);

                            String Url = PPUConstants.Fetch_domainname(context) + "statelist" + "?country_id=" + statesIds + "&apikey=YOUR_API_KEY" + "&checksum=" + md5_key;

                            System.out.println("url" + Url);
                            HttpConnector hp = new HttpConnector(Url);
                            // If the fetch or URL building throws, the outer catch only logs
                            // it, no UI work is posted, and the field keeps its earlier
                            // text.
                            state_raw_data = hp.fetchData(context,"City Area", "Splash");

                            ((Activity)context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // This runs through runOnUiThread because setting an
                                        // adapter on the view has to happen on the main thread,
                                        // and it needs the Activity cast on context. That cast
                                        // happens on the background thread, so a non-Activity
                                        // context throws there and nothing is posted.
                                        JSONObject jobj = new JSONObject(state_raw_data);

                                        if(jobj.optString("status").equalsIgnoreCase("1")){

                                            JSONArray content = jobj.optJSONArray("content");

                                            if (content!=null && content.length()>0){
                                                // The array is sized to content, so each index maps
                                                // to one entry. A null entry makes the loop throw,
                                                // and the inner catch then leaves the adapter unset.
                                                state_name_details=new String[content.length()];
                                                for (int j=0;j<content.length();j++){
                                                    JSONObject content_data=content.optJSONObject(j);
                                                    state_name_details[j]=content_data.optString("title");
                                                    // The map is keyed by title, so the id of a chosen
                                                    // suggestion can be looked up from its text. If two
                                                    // entries share a title, the later id wins.
                                                    Singleton.getInstance().state_id.put(content_data.optString("title"),content_data.optString("id"));

                                                }
                                                if (state_name_details!=null) {
                                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                                                            android.R.layout.simple_list_item_1, state_name_details);
                                                    city_edt.setAdapter(adapter);
                                                    // A threshold of 1 shows suggestions after a single
                                                    // typed character.
                                                    city_edt.setThreshold(1);
                                                }


                                            }
                                        }
                                        else if(jobj.optString("status").equalsIgnoreCase("0")) {
                                            // Here any status "0" opens the session dialog,
                                            // without the session_out check or the PPUConstants
                                            // flags used elsewhere. The cast requires an
                                            // AppCompatActivity.
                                            SessionFragment sessionFragment = new SessionFragment();
                                            sessionFragment.setCancelable(false);
                                            sessionFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), sessionFragment.getTag());
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

        // This returns right after starting the thread. The first call therefore returns null, and
        // a later call returns the array left by an earlier completed fetch.
        return state_name_details;




    }
}
