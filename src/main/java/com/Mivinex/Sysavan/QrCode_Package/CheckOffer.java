/*
 * Decides at construction whether a stored offer is pending and, if so, opens the Qr_Carousel
 * screen. An offer counts only when "is_offer" is "1", "qr_value" is not "0" and "qr_type" is not
 * "google-play".
 */
package com.Mivinex.Sysavan.QrCode_Package;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.Mivinex.Sysavan.Database.SharedPrefrences;

import java.util.ArrayList;

public class CheckOffer {
    ArrayList<Model_carousel> arr_list = new ArrayList<Model_carousel>();
    private SharedPreferences sharedPreferences;


    public CheckOffer(Context context) {
        sharedPreferences = SharedPrefrences.getPreferences(context);

        if (sharedPreferences.getString("is_offer", "").equalsIgnoreCase("1") && !sharedPreferences.getString("qr_value", "").equalsIgnoreCase("0")) {

            try {
                if (!sharedPreferences.getString("qr_type", "").equalsIgnoreCase("google-play")) {

                    // The context must be an Activity; any other context makes the cast fail
                    // inside the try, so nothing opens.
                    Intent intent = new Intent(context, Qr_Carousel.class);
                    ((Activity) context).startActivity(intent);
                }
            } catch (Exception ex) {

            }
        }
    }
}
