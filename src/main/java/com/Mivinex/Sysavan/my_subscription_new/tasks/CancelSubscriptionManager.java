/*
 * Sends a cancellation request for one order as soon as it is constructed. The constructor stores
 * the context, listener and order id, then calls submitRequest. With a connection, it posts a JSON
 * body built by createJsonToPost to the payment-process endpoint, and the reply reaches the
 * listener as either an error or a success. Without a connection it only shows a toast and never
 * calls the listener.
 */
package com.Mivinex.Sysavan.my_subscription_new.tasks;

import android.content.Context;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.my_subscription_new.interfaces.WebserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelSubscriptionManager {

    private Context context;
    private WebserviceListener webserviceListener;
    private String orderId;


    public CancelSubscriptionManager(Context context,WebserviceListener listener, String orderId) {
        this.context = context;
        webserviceListener = listener;
        this.orderId = orderId;
        // The fields must be assigned before this call, because both the request body and the
        // response handler read orderId and webserviceListener.
        submitRequest();
    }



    private void submitRequest() {
        if (Util.checkInternetConnection(context)) {
            new GetDataFromPostAPI(context, PPUConstants.DOMAIN_NAME + "/api/v1.0/paymentprocess", new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                     // GetDataFromPostAPI asks for the body through this callback, and the body's
                     // request type is "cancel_oms_subscription".
                     return createJsonToPost("cancel_oms_subscription").toString();

                }

                @Override
                public void onPostExecute(String response) {
                    // With a null listener the response is dropped. The timeout marker string is
                    // the only reply treated as an error here. Any other text, whatever it
                    // contains, goes to onWebServiceSuccess for the listener to interpret.
                    if (webserviceListener != null) {
                        if (response.equals(PPUConstants.CONNECTION_TIME_OUT))
                            webserviceListener.onError(PPUConstants.errtitle_internet_not_available);
                        else
                            webserviceListener.onWebServiceSuccess(response);
                    }
                }
            });

        } else {
            Toast.makeText(context, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }

    }

    private JSONObject createJsonToPost(String requestType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type", requestType);
            // Fields other than the request type, order id and key are sent as empty strings. If a
            // put throws, the partly filled object is still returned.
            jsonObject.put("category_type_id", "");
            jsonObject.put("category_name", "");
            jsonObject.put("transaction_amount", "");
            jsonObject.put("coupon_id", "");
            jsonObject.put("coupon_code", "");
            jsonObject.put("order_id", orderId);
            jsonObject.put("apikey", "YOUR_API_KEY");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
