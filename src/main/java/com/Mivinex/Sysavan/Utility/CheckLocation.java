/*
 * Resolves the app's regional server settings at startup by sending a location key with an MD5
 * checksum to a lookup service, then copying the JSON reply into static fields of PPUConstants and
 * into shared preferences. The constructor runs the lookup at once. RequsetToServer tries the
 * primary endpoint and falls back to backUpIPLocation when the reply is empty, cannot be parsed,
 * lacks socketServerName, or the deployment mode is 4. Both paths end in checkLocationRequest.
 * Dialog_FetchIpaddress lets the user replace the key and rerun the lookup on a background thread,
 * then moves to the splash screen through the hosting context.
 */
package com.Mivinex.Sysavan.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.InterfaceMoveToSplash;
import com.Mivinex.Sysavan.Models.MySharedPreference;
import com.Mivinex.Sysavan.Models.Onboarding_banner;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.language.model.LanguageModel;
import com.com.em.util.LogEm;
import com.google.gson.Gson;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckLocation {
    private MySharedPreference sharedPreference;

    /**
     * Must be the hosting context, because the constructor casts it to InterfaceMoveToSplash; the
     * dialog path also uses it to show a Toast.
     */
    Context cn;
    /**
     * Location key sent as IPREFERENCE and hashed into the checksum; checkLocationRequest also
     * uses it to choose a country override.
     */
    String ip_add = "";
    InterfaceMoveToSplash _movetoSplash;
    private Gson gson;
    /**
     * Rebuilt from each successful reply and stored as JSON; it is cleared first so that a rerun
     * from the dialog does not append to the earlier banners.
     */
    ArrayList<Onboarding_banner> onboarding_banners = new ArrayList<>();

    /**
     * Throws ClassCastException unless cn implements InterfaceMoveToSplash. The network lookup
     * runs on the calling thread before the constructor returns, and its failures are only logged.
     */
    public CheckLocation(Context cn, String ip_add) {
        this.cn = cn;
        _movetoSplash = (InterfaceMoveToSplash) cn;
        this.ip_add = ip_add;

        sharedPreference = new MySharedPreference(cn);
        gson = new Gson();
        // The first lookup uses the key "India" whatever was passed in; only the dialog changes it
        // afterwards.
        this.ip_add = "India";

        RequsetToServer();
    }

    private void RequsetToServer() {
        try {
            String pcode = "YOUR_API_KEY";
            // The checksum input uses the decoded key while the URL keeps it encoded: for
            // "South%20Africa" the hashed text is "South Africa:" + pcode + ":" + SALT.
            String aString = ip_add.replace("%20", " ") + ":" + pcode + ":" + PPUConstants.SALT;
            String Checksum = WebUtils.getMD5EncryptedString(aString);
            Log.d("checkSum", Checksum);

            String location_url = PPUConstants.DYNAMO_AWS_BASE_URL + "?IPREFERENCE=" + ip_add + "&apikey=" + pcode + "&checksum=" + Checksum;

            String location_response = "";
            try {
                HttpConnector conn = new HttpConnector(location_url);
                // Any exception here leaves location_response empty, which sends the flow to the
                // backup lookup below.
                location_response = conn.fetchData_Bookmarks(cn, "Check App Version", "Splash Screen");
                Log.d("location_url", location_url);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if ((location_response != null) && (location_response.length() > 0)) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(location_response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A reply that cannot be parsed leaves jsonObject null, and an empty object has
                // length 0; both fall back to the backup endpoint.
                if (jsonObject != null && jsonObject.length() > 0) {
                    String socketServerName = jsonObject.optString("socketServerName");
                    if (socketServerName != null && socketServerName.length() > 0) {

                        // Deployment mode 4 always uses the backup endpoint, even when the primary
                        // reply is usable.
                        if (PPUConstants.DEPLOYMENT_MODE == 4) {
                            backUpIPLocation();
                        } else {
                            checkLocationRequest(jsonObject);
                        }
                    } else {
                        //Backup ip
                        backUpIPLocation();
                    }
                } else {
                    //Backup ip
                    backUpIPLocation();
                }


            } else {
                //Backup ip
                backUpIPLocation();
            }
        } catch (Exception ex) {
            // Also catches what backUpIPLocation throws, since that method only handles
            // JSONException itself.
            ex.printStackTrace();
        }

    }

    /**
     * Applies one lookup reply. The socket server, test URL, OTP flags and languages are written
     * before the status check, so they apply even when status is "0". Only a status other than "0"
     * stores server names, country, patch version, A/B modes and banners.
     */
    private void checkLocationRequest(JSONObject jsonObject) {
        try {
            String socketServerName = jsonObject.optString("socketServerName");
            // Only a non-empty eyse_test_url overrides Dyanamo_Eyse_Url; otherwise that field
            // keeps its earlier value.
            String eysetesturl = jsonObject.has("eyse_test_url") && jsonObject.optString("eyse_test_url") != null
                    && !jsonObject.optString("eyse_test_url").equalsIgnoreCase("") ? jsonObject.optString("eyse_test_url") : null;
            if (eysetesturl != null) {
                PPUConstants.Dyanamo_Eyse_Url = eysetesturl;
            }
            SharedPreferences.Editor editor_Location = SharedPrefrences.setPreferences__LocationInfo(cn);
            editor_Location.putString(PPUConstants.LOCATION_SOCKET_IP, socketServerName);
            // commit writes synchronously, so the socket server name is already stored when
            // initSocketInstance runs below.
            editor_Location.commit();

            // otp_policy "1" enables only configurable OTP. "4" enables secure login and Firebase
            // but not configurable OTP. Any other value, or a missing key, turns all three flags
            // off.
            if (jsonObject.has("otp_policy")) {
                String otp_policy = jsonObject.optString("otp_policy");
                LogEm.e("EM", "otp_policy " + otp_policy);
                PPUConstants.otp_policy = otp_policy;
                if (otp_policy != null && otp_policy.equalsIgnoreCase("1")) {
                    PPUConstants.isOTPConfigurable = true;
                    PPUConstants.IsSecureLogineEnable = false;
                    PPUConstants.IsFirebaseEnable = false;
                } else if (otp_policy != null && otp_policy.equalsIgnoreCase("4")) {
                    PPUConstants.isOTPConfigurable = false;
                    PPUConstants.IsSecureLogineEnable = true;
                    PPUConstants.IsFirebaseEnable = true;
                } else {
                    PPUConstants.isOTPConfigurable = false;
                    PPUConstants.IsSecureLogineEnable = false;
                    PPUConstants.IsFirebaseEnable = false;
                }
            } else {
                LogEm.e("EM", "otp_policy Not exits ");
                PPUConstants.isOTPConfigurable = false;
                PPUConstants.IsSecureLogineEnable = false;
                PPUConstants.IsFirebaseEnable = false;
            }

            if (GlobalAppClass.getInstance() != null) {
                GlobalAppClass.getInstance().initSocketInstance();
            }



            // With the key missing the list is reset to empty. When the key holds an empty or
            // non-array value, the earlier languageModels list is left as it was.
            if (jsonObject.has("app_languages"))
            {
                LogEm.d("EM","CheckLocation app_languages exits");
                JSONArray language_arr = jsonObject.optJSONArray("app_languages");
                 if(language_arr != null && language_arr.length()>0)
                 {
                     PPUConstants.languageModels = new ArrayList<LanguageModel>();
                     for(int a=0;a<language_arr.length();a++)
                     {
                         // getJSONObject throws if an entry is not an object, which skips the rest
                         // of this method through the outer catch.
                         JSONObject language_jsonobject = language_arr.getJSONObject(a);
                         LanguageModel languageModel = new LanguageModel();
                         languageModel.setLanguage_code(language_jsonobject.optString("language_code"));
                         LogEm.d("EM","CheckLocation language_code "+ language_jsonobject.optString("language_code"));
                         languageModel.setLanguage_name(language_jsonobject.optString("language_name"));
                         languageModel.setLanguage_icon(language_jsonobject.optString("language_icon"));
                         languageModel.setLanguage_file_path(language_jsonobject.optString("language_file_path"));

                         PPUConstants.languageModels.add(languageModel);
                     }
                 }
            }
            else {
                PPUConstants.languageModels = new ArrayList<LanguageModel>();
            }
            // optString yields "" for a missing status, which takes the else branch, so only an
            // explicit "0" clears the stored country.
            if (jsonObject.optString("status").equalsIgnoreCase("0")) {
                SharedPreferences.Editor editor_Location_FALSE = SharedPrefrences.setPreferences__LocationInfo(cn);
                editor_Location_FALSE.putString(PPUConstants.LOCATION_COUNTRY, null);
                editor_Location_FALSE.commit();
            } else {
                String countryShort = jsonObject.optString("countrySHORT");
                String actualServerName = jsonObject.optString("serverName");
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(cn);

                editor.putString("new_patch_version", jsonObject.optString("patch_version"));
                // apply writes asynchronously, unlike the commit calls used for the location
                // preferences.
                editor.apply();


                // the mode as received is what gets saved below
                String signUpMode = PPUConstants.SIGN_UP_AB_TEST_MODE = jsonObject.optString("sign_up_ab_test_mode");
                // Example: a reply of "3" leaves PPUConstants.SIGN_UP_AB_TEST_MODE at "1", while
                // signUpMode, and so the saved preference, stays "3".
                if (PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("3")) {
                    PPUConstants.SIGN_UP_AB_TEST_MODE = "1";//api value 3 is treated as 1
                }

                String googlePlaceApiVer = PPUConstants.GOOGLE_PLACE_API_VER = jsonObject.optString("google_place_api_ver");
                if (PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("3")) {
                    PPUConstants.SIGN_UP_AB_TEST_MODE = "1";//api value 3 is treated as 1
                }

                PPUConstants.CLEAN_CITY_A_B_MODE = jsonObject.optString("clean_city_a_b_mode");

                LogEm.e("PPUConstants.OTP_VERIFICATION_REQUIRED", PPUConstants.OTP_VERIFICATION_REQUIRED);

                // A missing onboarding_banners key leaves the banner list empty.
                JSONArray bannerArray = jsonObject.optJSONArray("onboarding_banners");
                onboarding_banners.clear();
                for (int i = 0; bannerArray != null && i < bannerArray.length(); i++) {
                    JSONObject insideObj = bannerArray.getJSONObject(i);
                    String banner_url = insideObj.optString("banner_url");
                    // Banner texts are keyed by code: "01" fills English, "02" Hindi and "03"
                    // Bengali.
                    String msg_hindi = insideObj.optString("02");
                    String msg_english = insideObj.optString("01");
                    String msg_bengali = insideObj.optString("03");

                    Onboarding_banner onboardingBanner = new Onboarding_banner();
                    onboardingBanner.setBanner_url(banner_url);
                    onboardingBanner.setMsg_english(msg_english);
                    onboardingBanner.setMsg_hindi(msg_hindi);
                    onboardingBanner.setMsg_bengali(msg_bengali);
                    onboarding_banners.add(onboardingBanner);

                }
                // Serialized with Gson and saved even when empty, so a reply without banners
                // replaces any list stored before.
                String json = gson.toJson(onboarding_banners);
                sharedPreference.saveHighScoreList(json);
                sharedPreference.saveSignupMode(signUpMode);
                sharedPreference.saveGooglePlaceAPiVer(googlePlaceApiVer);
                // A trailing slash is appended, so a serverName of "srv" gives "srv/"; a missing
                // serverName gives just "/".
                PPUConstants.Latest_DOMAIN_NAME = jsonObject.optString("serverName") + "/";
                editor_Location = SharedPrefrences.setPreferences__LocationInfo(cn);
                LogEm.e("EM", ":::::City Url1111::::::::Server Url::::::::" + actualServerName);
                editor_Location.putString(PPUConstants.LOCATION_SERVERNAME, actualServerName);
                editor_Location.putString(PPUConstants.LOCATION_CONTENT_SERVERNAME, jsonObject.optString("contentServerName"));
                // The override compares against the URL-encoded key, so "South%20Africa" maps to
                // ZA, but "South Africa" typed with a space falls through to countrySHORT.
                if (ip_add.equalsIgnoreCase("Dubai")) {
                    editor_Location.putString(PPUConstants.LOCATION_COUNTRY, "AE");

                } else if (ip_add.equalsIgnoreCase("South%20Africa")) {
                    editor_Location.putString(PPUConstants.LOCATION_COUNTRY, "ZA");

                } else {
                    editor_Location.putString(PPUConstants.LOCATION_COUNTRY, countryShort);
                }

                editor_Location.putString(PPUConstants.LOCATION_CONTENT_CITY_NAME, jsonObject.optString("city"));
                editor_Location.commit();
            }

        } catch (Exception ex) {
            // A failure part-way keeps whatever was already committed or applied; location
            // preferences queued on this editor but not yet committed are not written.
            ex.printStackTrace();
        }
    }

    /**
     * Returns the host address from InetAddress.getLocalHost, or null when the local host cannot
     * be resolved.
     */
    private String getPublicIpAddress() {
        String ipaddress = null;
        try {
            InetAddress address;
            try {
                address = InetAddress.getLocalHost();

                System.out.println("Current IP address : " +
                        address.getHostAddress());
                ipaddress = address.getHostAddress();
            } catch (UnknownHostException e) {
            }
            Log.e("IP Address 2-", ipaddress);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ipaddress;
    }

    /**
     * Returns the Wi-Fi IPv4 address when Wi-Fi is on. Otherwise it returns the first non-loopback
     * address of any network interface, which may be IPv6. With no match, or on any exception, it
     * returns the current ip_add.
     */
    public String getIpAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wm.isWifiEnabled()) {
                int ipAddress = wm.getConnectionInfo().getIpAddress();
                return String.format("%d.%d.%d.%d",
                        (ipAddress & 0xff),
                        (ipAddress >> 8 & 0xff),
                        (ipAddress >> 16 & 0xff),
                        (ipAddress >> 24 & 0xff));
            } else {
                for (Enumeration<NetworkInterface> en = NetworkInterface
                        .getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();

                    for (Enumeration<InetAddress> enumIpAddr = intf
                            .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {

                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress()) {

                            Log.e("IP Address", inetAddress.getHostAddress());

                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("IP Address", ex.toString());
        }
        return ip_add;
    }

    /**
     * The context must be an Activity, because the result is posted with runOnUiThread. The dialog
     * stays open until a non-empty value is entered.
     */
    public void Dialog_FetchIpaddress(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dailog_enter_ipaddress);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView btn_ok = (TextView) dialog.findViewById(R.id.btn_ok);

        final EditText edt_ipaddress = (EditText) dialog.findViewById(R.id.edt_ipaddress);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edt_ipaddress.getText().toString().length() > 0) {
                    ip_add = edt_ipaddress.getText().toString();
                    dialog.dismiss();
                    // The lookup does network work, so it runs off the UI thread. moveToSplash is
                    // posted back to the UI thread once the lookup finishes, whether or not it
                    // succeeded.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            RequsetToServer();

                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    _movetoSplash.moveToSplash();
                                }
                            });
                        }
                    }).start();

                } else {
                    Toast.makeText(cn, "Please enter your ip address", Toast.LENGTH_LONG).show();
                }
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * Unlike the primary path, this passes any parsable reply straight to checkLocationRequest
     * without checking socketServerName. An empty reply changes nothing.
     */
    private void backUpIPLocation() {

        String pcode = "YOUR_API_KEY";
        String aString = ip_add.replace("%20", " ") + ":" + pcode + ":" + PPUConstants.SALT;
        String Checksum = WebUtils.getMD5EncryptedString(aString);
        Log.d("checkSum", Checksum);

        // Sends the same key, apikey and checksum as the primary request, to the fixed
        // iplocationapi path on DOMAIN_NAME.
        String location_url = PPUConstants.DOMAIN_NAME +
                "/api/v1.0/iplocationapi?IPREFERENCE=" + ip_add + "&apikey=" + pcode + "&checksum=" + Checksum;
        HttpConnector conn = new HttpConnector(location_url);
        String location_response = conn.fetchData_Bookmarks(cn, "Check App Version", "Splash Screen");
        System.out.println(location_url);
        Log.d("location_url", location_url);

        if ((location_response != null) && (location_response.length() > 0)) {
            try {
                JSONObject jsonObject = new JSONObject(location_response);
                checkLocationRequest(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
