/*
 * Turns an incoming QR payload into stored offer state in shared preferences. The scan path takes
 * the type and value from fixed URL path segments. The install path reads them from '&'-joined
 * key=value pairs and keeps them only for an accepted source, writing a cleared state otherwise.
 * Both paths write "is_offer", "qr_type" and "qr_value", which CheckOffer and Qr_Carousel read
 * later.
 */
package com.Mivinex.Sysavan.QrCode_Package;

import android.content.Context;
import android.content.SharedPreferences;

import com.Mivinex.Sysavan.Database.SharedPrefrences;

public class ActivatePackage_QrCode {


    public void ActivatePackage_QrCode_ByScan(Context mContext, String result) {
        try {
            System.out.println("fetch_content" + result);
            String QR_TYPE = result.split("/")[4];
            String QR_Value = result.split("/")[5];


            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
            // "1" marks a pending offer, and CheckOffer opens the carousel only for this value.
            editor.putString("is_offer", "1");
            editor.putString("qr_type", QR_TYPE);
            editor.putString("qr_value", QR_Value);
            editor.commit();

        } catch (Exception e) {

        }
    }

    // Parses the install data ("key=value" pairs joined by '&') and stores the QR offer values,
    // or clears them when the source is not a recognised one.
    public void ActivatePackage_QrCode_Install(Context mContext, String result) {
        try {
            String[] arr = result.split("&");
            // Pairs are taken by position, not by key, so "t=A&v=B&from=CTA" gives A, B and CTA.
            // Fewer than two pairs, or a pair with nothing after its '=', throws into the catch,
            // which clears the offer.
            String QR_TYPE = arr[0].split("=")[1];
            String QR_Value = arr[1].split("=")[1];
            // With no third pair the source stays a single space, which matches no accepted
            // source.
            String from = " ";

            if (arr.length >= 3) {
                from = arr[2].split("=")[1];
            }

            if (from != null && (from.equalsIgnoreCase("Mivinex_qr") || from.equalsIgnoreCase("CTA") || from.equalsIgnoreCase("1"))) {
                System.out.println("qr_type-" + QR_TYPE);
                System.out.println("qr_value-" + QR_Value);

                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
                editor.putString("qr_type", "Yes");
                editor.putString("qr_type", QR_TYPE);
                editor.putString("is_offer", "1");
                editor.putString("qr_value", QR_Value);
                editor.commit();

            } else {

                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
                editor.putString("qr_type", "");
                editor.putString("qr_type", "");
                // "2" is a no-offer marker; CheckOffer acts only on "1".
                editor.putString("is_offer", "2");
                editor.putString("qr_value", "");
                editor.commit();

            }
        } catch (Exception ex) {

            // A parse failure leaves the same cleared state as an unaccepted source.
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
            editor.putString("qr_type", "");
            editor.putString("qr_type", "");
            editor.putString("is_offer", "2");
            editor.putString("qr_value", "");
            editor.commit();
        }

    }

}
