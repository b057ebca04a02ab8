/*
 * Holds one payment gateway record as public string fields with getters and setters, and offers
 * two lookup methods used during a purchase. getPaymnet_Detail builds its list from constant
 * values without contacting the network. getDiscount_Detail sends a request through HttpConnector,
 * reads the JSON reply and returns the coupon result as one comma-joined string.
 * getDiscount_Detail may also write PPUConstants.sessionPayment, so calling it has an effect
 * beyond its return value. The list and coupon fields are instance state, and each call on the
 * same object overwrites what an earlier call left in them.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_paymentGaetway {

    public String id = "";
    public String gateway_name = "";
    public String gateway_order = "";
    public String status = "";
    public String added_by = "";
    public String added_date = "";
    public String modified_by = "";
    public String modified_date = "";
    public String currency = "";
    public String gateway_label = "";
    /**
     * Replaced by a new list on every getPaymnet_Detail call, so a list handed out earlier keeps
     * its contents but is no longer the one held here.
     */
    ArrayList<Model_paymentGaetway> list_data = new ArrayList<Model_paymentGaetway>();
    /**
     * discount_data, coupun_id and enrollment_amount are assigned only when a discount reply has
     * status 1; after any other reply they still hold the values from the last successful call.
     */
    String discount_data = "";
    String coupun_id = "";
    String coupon_type = "";
    String enrollment_amount = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGateway_name() {
        return gateway_name;
    }

    public void setGateway_name(String gateway_name) {
        this.gateway_name = gateway_name;
    }

    public String getGateway_order() {
        return gateway_order;
    }

    public void setGateway_order(String gateway_order) {
        this.gateway_order = gateway_order;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdded_by() {
        return added_by;
    }

    public void setAdded_by(String added_by) {
        this.added_by = added_by;
    }

    public String getAdded_date() {
        return added_date;
    }

    public void setAdded_date(String added_date) {
        this.added_date = added_date;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getGateway_label() {
        return gateway_label;
    }

    public void setGateway_label(String gateway_label) {
        this.gateway_label = gateway_label;
    }

    // Returns a single fixed gateway entry; the input string is not parsed
    public ArrayList<Model_paymentGaetway> getPaymnet_Detail(String string, Context context) {

        try {
            // Starting from a fresh list means repeated calls never accumulate duplicate entries.
            list_data = new ArrayList<Model_paymentGaetway>();
            for (int i = 0; i < 1; i++) {
                // The loop runs once, so the result always holds exactly one entry whose values
                // are all set from constants here.
                Model_paymentGaetway new_data = new Model_paymentGaetway();
                new_data.setAdded_by("1");
                new_data.setAdded_date("2014-08-20 00:00:00");
                new_data.setCurrency("INR");
                new_data.setGateway_label("Paytm");
                new_data.setGateway_name("Paytm");
                new_data.setGateway_order("5");
                new_data.setId("7");
                new_data.setModified_by("null");
                new_data.setModified_date("2015-09-10 19:11:47");
                new_data.setStatus("1");
                list_data.add(new_data);
            }
        } catch (Exception e) {
            // If anything in the block throws, the list built so far, possibly empty, is still
            // returned rather than null.
            e.printStackTrace();
        }
        return list_data;

    }


    public String getDiscount_Detail(String string, Context context) {
        String return_data = "";
        // The caller passes the full request address, which is trimmed before use; a null argument
        // throws NullPointerException here, outside the try block.
        HttpConnector httpConnector = new HttpConnector(string.trim());
        String data = httpConnector.fetchData(context, "Buy module", "Profile Detail Page/Apply coupon");
        try {
            // A body that is not a JSON object raises JSONException, which is caught below, and
            // the method then returns an empty string.
            JSONObject jsonObject = new JSONObject(data);
            String status = jsonObject.optString("status");
            // optString gives an empty string for a missing key, so a reply without "status" falls
            // to the last branch. Status 1 is matched ignoring case, while 0 must match exactly.
            if (status.equalsIgnoreCase("1")) {
                discount_data = jsonObject.optString("discounted_amount");
                coupun_id = jsonObject.optString("coupon_id");
                enrollment_amount = jsonObject.optString("enrollment_amount");
                // Example: discounted_amount 450, coupon_id 12, coupon_amount 50, coupon_type flat
                // and no enrollment_amount give "450,12,50,flat,enroll_new". The five parts are
                // positional, so the fifth is either the enrollment amount or the marker
                // enroll_new, and a comma inside any value would shift every later part.
                if (enrollment_amount == null || enrollment_amount.isEmpty()) {
                    return_data = discount_data + "," + coupun_id + "," + jsonObject.optString("coupon_amount") + "," + jsonObject.optString("coupon_type") + "," + "enroll_new";
                } else {
                    return_data = discount_data + "," + coupun_id + "," + jsonObject.optString("coupon_amount") + "," + jsonObject.optString("coupon_type") + "," + enrollment_amount;
                }

            } else if (status.equals("0")) {
                // Status 0 always returns an empty string; the shared flag is set to "0" only when
                // the reply also carries session_out equal to "0".
                if (jsonObject.has("session_out") && jsonObject.optString("session_out").equals("0")) {
                    PPUConstants.sessionPayment = "0";
                }
            } else {
                // Any other status is returned unchanged, which keeps it distinct from the
                // comma-joined success string and from the empty result of status 0 or a parse
                // error.
                return_data = jsonObject.optString("status");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return return_data;
    }
}
