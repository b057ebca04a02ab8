/*
 * Turns a JSON response into a flat list of Model_Buy_ValidityList entries, one for each package
 * entry marked offline, with its category's shared texts copied in. getPackageInfo builds and
 * returns a new list on every call. It does not fill list_package, list_offline or package_name.
 * Those fields change only through their setters.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelOfflinePackage {

    String[] arr_package = {
            "Validity Based Package",
            "Subject Based Package",
            "",
            "",
            "",
            ""};

    private String package_name = "";

    private ArrayList<Model_Buy_ValidityList> list_package = new ArrayList<>();
    private ArrayList<Model_Buy_ValidityList> list_offline = new ArrayList<>();

    public ArrayList<Model_Buy_ValidityList> getList_offline() {
        return list_offline;
    }

    public void setList_offline(ArrayList<Model_Buy_ValidityList> list_offline) {
        this.list_offline = list_offline;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public ArrayList<Model_Buy_ValidityList> getList_package() {
        return list_package;
    }

    public void setList_package(ArrayList<Model_Buy_ValidityList> list_package) {
        this.list_package = list_package;
    }

    /**
     * Walks each category in "category_detail", then each package in that category's
     * "package_detail". It returns null when the response has no such array, when the array is
     * empty, or when the top-level parse fails. Otherwise it returns a list, which may be empty
     * when no package qualifies.
     */
    public ArrayList<Model_Buy_ValidityList> getPackageInfo(String response, Context context) {
        JSONArray js;
        ArrayList<Model_Buy_ValidityList> list = null;
        try {
            JSONObject jObj = new JSONObject(response);
            js = jObj.optJSONArray("category_detail");
            if (js != null) {
                if (js.length() > 0) {
                    list = new ArrayList<>();
                    for (int i = 0; i < js.length(); i++) {
                        JSONObject inner_object = js.getJSONObject(i);

                        // Categories whose id is "40" are skipped, ignoring case. optString yields
                        // "" for a missing id, so categories without an id are kept.
                        if (!inner_object.optString("id").equalsIgnoreCase("40")) {

                            // These category-level values are read once per category. They are
                            // then copied into every package entry, so each list item carries its
                            // category's name, image and texts.
                            String description_heading = inner_object.optString("description_heading");
                            String description = inner_object.optString("description");
                            String uniquefeatures_heading = inner_object.optString("uniquefeatures_heading");
                            String uniquefeatures = inner_object.optString("uniquefeatures");
                            String image = inner_object.optString("image");
                            String name = inner_object.optString("name");
                            JSONArray inner_jsonArray = inner_object.optJSONArray("package_detail");
                            // A category with no "package_detail" array, or with an empty one,
                            // adds nothing to the list.
                            if (inner_jsonArray != null && inner_jsonArray.length() > 0) {
                                for (int j = 0; j < inner_jsonArray.length(); j++) {
                                    Model_Buy_ValidityList model_buy_validityList = new Model_Buy_ValidityList();
                                    // getJSONObject throws JSONException if an entry is not an
                                    // object. That stops all further parsing, and the catch below
                                    // returns the entries added so far.
                                    JSONObject inenr_objec1 = inner_jsonArray.getJSONObject(j);
                                    model_buy_validityList.setDetail_id(inenr_objec1.optString("id"));
                                    model_buy_validityList.setDetail_name(name);
                                    model_buy_validityList.setDetail_image(image);
                                    model_buy_validityList.setValid_till(inenr_objec1.optString("valid_till"));
                                    model_buy_validityList.setDays(inenr_objec1.optString("days"));
                                    model_buy_validityList.setPrice(inenr_objec1.optString("price"));
                                    model_buy_validityList.setOriginal_price(inenr_objec1.optString("original_price"));
                                    model_buy_validityList.setCurrency(inenr_objec1.optString("currency"));
                                    model_buy_validityList.setOffer(inenr_objec1.optString("offer"));
                                    model_buy_validityList.setSubject_added(inenr_objec1.optString("subject_added"));
                                    model_buy_validityList.setUnique_package_id(inenr_objec1.optString("unique_package_id"));
                                    model_buy_validityList.setAllowed_subject_count(inenr_objec1.optString("allowed_subject_count"));
                                    model_buy_validityList.setIs_purchased(inenr_objec1.optString("is_purchased"));
                                    model_buy_validityList.setSubject_purchased(inenr_objec1.optString("subject_purchased"));
                                    model_buy_validityList.setOffertext(inenr_objec1.optString("offertext"));
                                    model_buy_validityList.setOriginal_price(inenr_objec1.optString("original_price"));
                                    model_buy_validityList.setDescription_heading(description_heading);
                                    model_buy_validityList.setDescription(description);
                                    model_buy_validityList.setUniquefeatures_heading(uniquefeatures_heading);
                                    model_buy_validityList.setUniquefeatures(uniquefeatures);

                                    // Every package is fully built, but only those whose
                                    // "package_based" equals "offline" (ignoring case) are kept.
                                    // For example, a category with three packages, two of them
                                    // offline, adds two entries.
                                    if (inenr_objec1.optString("package_based").equalsIgnoreCase("offline")) {
                                        list.add(model_buy_validityList);
                                    }
                                }

                            }
                        }
                    }

                }
            }
        } catch (JSONException e) {
            // The parse error is only logged. The method still returns list, which is null if the
            // failure happened before the first category was reached.
            e.printStackTrace();
        }
        return list;
    }
}
