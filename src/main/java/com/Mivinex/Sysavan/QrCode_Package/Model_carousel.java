/*
 * Holds one offer shown in the carousel and fetches the offers for a category from the server.
 * fetchList posts a JSON request and then takes one of two paths. A status of "0" may raise the
 * session dialog when "session_out" is "0". Any other answer turns each entry of the "offer" array
 * into a Model_carousel. Qr_Carousel calls it through DownloadTask and hands the list to
 * OfferViewAdapter.
 */
package com.Mivinex.Sysavan.QrCode_Package;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.WebUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Model_carousel {
    /**
     * Unlike the other fields this starts as null, but fetchList fills it with optString, which
     * gives "" rather than null for a missing key.
     */
    private String offer_id;
    private String offer_type = "";
    private String offer_name = "";
    private String offer_for = "";
    private String access_type = "";
    private String offer_validity = "";
    private String offer_image = "";
    private String offer_description = "";

    public String getOffer_id() {
        return offer_id;
    }

    public void setOffer_id(String offer_id) {
        this.offer_id = offer_id;
    }

    public String getOffer_type() {
        return offer_type;
    }

    public void setOffer_type(String offer_type) {
        this.offer_type = offer_type;
    }

    public String getOffer_name() {
        return offer_name;
    }

    public void setOffer_name(String offer_name) {
        this.offer_name = offer_name;
    }

    public String getOffer_for() {
        return offer_for;
    }

    public void setOffer_for(String offer_for) {
        this.offer_for = offer_for;
    }

    public String getAccess_type() {
        return access_type;
    }

    public void setAccess_type(String access_type) {
        this.access_type = access_type;
    }

    public String getOffer_validity() {
        return offer_validity;
    }

    public void setOffer_validity(String offer_validity) {
        this.offer_validity = offer_validity;
    }

    public String getOffer_image() {
        return offer_image;
    }

    public void setOffer_image(String offer_image) {
        this.offer_image = offer_image;
    }

    public String getOffer_description() {
        return offer_description;
    }

    public void setOffer_description(String offer_description) {
        this.offer_description = offer_description;
    }

    /**
     * Called from DownloadTask's background thread. On a status of "0" or a missing or empty
     * "offer" array the result is an empty list; an exception before any offer is read (a failed
     * request or an unreadable answer) gives null.
     */
    public ArrayList<Model_carousel> fetchList(Context context, String categoryType, String categoryTypeId)    {
        // Created before the try so the catch can tell whether any offer was already added.
        ArrayList<Model_carousel> modelCarousels = new ArrayList<>();
        try {

            // The category name and type id come from the caller, which passes the stored qr_type
            // and qr_value.
            JSONObject object = new JSONObject();
            object.put("flag", "offer");
            object.put("category_name", categoryType);
            object.put("category_type_id", categoryTypeId);
            object.put("offer_for","ess");
            object.put("apikey","YOUR_API_KEY");
            System.out.println("object"+object);

            String PATH = PPUConstants.Fetch_Prefixdomainname(context)+"api/v1.0/generatecoupon";
            String servResult = WebUtils.getPostResponse(context, object, PATH, "Forgot password module", "Forgot pass page");
            System.out.println("server_result"+servResult);
            // An answer that is not JSON throws here while the list is still empty, so the method
            // returns null.
            JSONObject jsnRoot = new JSONObject(servResult);
            if (jsnRoot.has("status") && jsnRoot.optString("status").equals("0")) {
                if(jsnRoot.has("session_out"))
                {
                    String session_out = jsnRoot.optString("session_out");
                    if(session_out!=null && session_out.equals("0")){
                        // The shown flag is set before the dialog is built, so later session-out
                        // answers show no second dialog while the flag stays true.
                        if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN ) {
                            PPUConstants.SESSION_POP_UP_SHOWN = true;
                            SessionFragment sessionFragment = new SessionFragment();
                            sessionFragment.setCancelable(false);
                            // The context is cast to AppCompatActivity to reach its fragment
                            // manager; a plain context throws here and, with no offers yet, the
                            // result is null.
                            sessionFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), sessionFragment.getTag());
                        }
                    }
                }

            } else {
                // optJSONArray gives null when "offer" is missing or not an array, which leaves
                // the list empty rather than null.
                JSONArray jsnArray = jsnRoot.optJSONArray("offer");
                if (jsnArray != null && jsnArray.length() > 0) {

                for (int i=0; i<jsnArray.length(); i++)
                {
                    // optJSONObject gives null for an element that is not an object; the next
                    // optString call then throws.
                    JSONObject jsnObj = jsnArray.optJSONObject(i);
                    Model_carousel modelCarousel = new Model_carousel();
                    modelCarousel.setOffer_id(jsnObj.optString("offer_id"));
                    modelCarousel.setOffer_name(jsnObj.optString("offer_name"));
                    modelCarousel.setOffer_type(jsnObj.optString("offer_type"));
                    modelCarousel.setOffer_for(jsnObj.optString("offer_for"));
                    modelCarousel.setAccess_type(jsnObj.optString("access_type"));
                    modelCarousel.setOffer_validity(jsnObj.optString("offer_validity"));
                    modelCarousel.setOffer_description(jsnObj.optString("offer_description"));
                    modelCarousel.setOffer_image(jsnObj.optString("offer_image"));
                    modelCarousels.add(modelCarousel);



                }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure after at least one offer was added keeps the partial list. For example,
            // with entries 0 and 1 valid and entry 2 not an object, two offers are returned.
            if (modelCarousels.isEmpty()) {
                return null;
            }
        }
        return modelCarousels;
    }
}
