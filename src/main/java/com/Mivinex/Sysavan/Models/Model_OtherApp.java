/*
 * Describes a banner entry from a "dynamic_banners" response and offers two parsers over the same
 * JSON. getOtherAppInfo collects every entry flagged as a test-prep banner into a list.
 * getOtherAppInfoModel picks a QR-code banner and maps its keys onto the same name, description,
 * image URL and package fields. Both create new instances, leave the receiver untouched, and
 * return null when the array is absent or empty or the JSON is malformed.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Model_OtherApp {

    /**
     * is_testprep_banner_enable is never filled by either parser here, so it keeps "" unless set
     * from outside.
     */
    String is_testprep_banner_enable="",app_banner_url_="",app_name="",app_package="",app_desc="";

    public String getIs_testprep_banner_enable() {
        return is_testprep_banner_enable;
    }

    public void setIs_testprep_banner_enable(String is_testprep_banner_enable) {
        this.is_testprep_banner_enable = is_testprep_banner_enable;
    }

    public String getApp_banner_url_() {
        return app_banner_url_;
    }

    public void setApp_banner_url_(String app_banner_url_) {
        this.app_banner_url_ = app_banner_url_;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_package() {
        return app_package;
    }

    public void setApp_package(String app_package) {
        this.app_package = app_package;
    }

    public String getApp_desc() {
        return app_desc;
    }

    public void setApp_desc(String app_desc) {
        this.app_desc = app_desc;
    }

    /**
     * Returns null for a missing array, an empty array or a JSONException. Otherwise it returns a
     * list, which may be empty when no entry has is_testprep_banner_enable equal to "1" ignoring
     * case. Example: three banners flagged "1", "0" and "1" yield a list of two, in array order.
     */
    public ArrayList<Model_OtherApp> getOtherAppInfo(String resp, Context context){
        try{
            ArrayList<Model_OtherApp> list_model_other_app=null;
            JSONObject jsonObjectNotification = new JSONObject(resp);
            JSONArray jsonArray_dynamic_banners=jsonObjectNotification.optJSONArray("dynamic_banners");
            if((jsonArray_dynamic_banners!=null) && (jsonArray_dynamic_banners.length()>0)){
                list_model_other_app=new ArrayList<>();
                for(int i=0;i<jsonArray_dynamic_banners.length();i++){
                    // getJSONObject throws JSONException for a non-object element, which sends the
                    // whole call to the null return.
                    JSONObject jsonObject=jsonArray_dynamic_banners.getJSONObject(i);
                    if(jsonObject.optString("is_testprep_banner_enable").equalsIgnoreCase("1")){
                        Model_OtherApp model_otherApp=new Model_OtherApp();
                        // testprep_details must be an object whenever the flag is "1". Otherwise
                        // optJSONObject gives null, and the NullPointerException on the next line
                        // is not a JSONException, so it leaves the method.
                        JSONObject jsonObject_testprep_details=jsonObject.optJSONObject("testprep_details");
                        model_otherApp.setApp_banner_url_(jsonObject_testprep_details.optString("app_banner_url_"));
                        model_otherApp.setApp_desc(jsonObject_testprep_details.optString("app_desc"));
                        model_otherApp.setApp_name(jsonObject_testprep_details.optString("app_name"));
                        model_otherApp.setApp_package(jsonObject_testprep_details.optString("app_package"));
                        list_model_other_app.add(model_otherApp);
                    }
                }
            }else{
                return null;
            }
            return list_model_other_app;
        }catch (JSONException e){
            e.printStackTrace();
        }
        return null;
    }

    public Model_OtherApp getOtherAppInfoModel(String resp, Context context) {
        System.out.println("banner_responce"+resp);
        try {
            Model_OtherApp model_otherApp=null;
            JSONObject jsonObjectNotification = new JSONObject(resp);
            JSONArray jsonArray_dynamic_banners=jsonObjectNotification.optJSONArray("dynamic_banners");
            if((jsonArray_dynamic_banners!=null) && (jsonArray_dynamic_banners.length()>0)){
                // The last QR-code banner in the list wins
                for(int i=0;i<jsonArray_dynamic_banners.length();i++){
                    JSONObject jsonObject=jsonArray_dynamic_banners.getJSONObject(i);
                    if(jsonObject.optString("is_qrcode_banner_enable").equalsIgnoreCase("1")){
                         model_otherApp=new Model_OtherApp();
                        JSONObject jsonObject_qrcode_details=jsonObject.optJSONObject("qrcode_details");
                        // The QR fields are stored under the app-banner names: image goes to the
                        // banner URL, expiry_days to the description and title to the name, while
                        // the package is set to "".
                        model_otherApp.setApp_banner_url_(jsonObject_qrcode_details.optString("image"));
                        model_otherApp.setApp_desc(jsonObject_qrcode_details.optString("expiry_days"));
                        model_otherApp.setApp_name(jsonObject_qrcode_details.optString("title"));
                        model_otherApp.setApp_package("");
                    }
                }
            }else{
                return null;
            }
            // Null when no entry is flagged for a QR code, as well as for an absent or empty
            // array.
            return model_otherApp;
        }catch (JSONException e){
            System.out.println("banner_error"+e.getMessage());
            return null;
        }
    }
}
