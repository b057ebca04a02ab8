/*
 * Turns a saved profile into a progress score. It counts how many of seven profile fields in the
 * given SharedPreferences are non-empty and maps that count onto a scale that ends at 10. Missing
 * keys read as empty strings, so they count as unfilled.
 */
package com.Mivinex.Sysavan.MyProfile;

import android.content.SharedPreferences;

import com.Mivinex.Sysavan.Constants.PPUConstants;

public class Calculate_Progree_Percentge {

    int return_value;
    /**
     * Number of fields checked below. The score is 10 minus the number left unfilled.
     */
    int Total_field=7;
    int fill_count=0;

    /**
     * fill_count is reset on each call, so one instance can be reused. The result ranges from 3
     * when nothing is filled to 10 when all seven are.
     */
    public int Progree_Percentge_Value(SharedPreferences prefs)
    {
        fill_count=0;



        // Prints eight values, including the mobile number, which is not among the fields counted
        // below.
        System.out.println("Username-"+prefs.getString(PPUConstants.USERNAME, "")+"Board_name-"+
                prefs.getString(PPUConstants.USER_BOARD_NAME, "")+
                "Class_name"+prefs.getString(PPUConstants.USER_CLASS_NAME, "")+
                "mobile_nu-"+prefs.getString(PPUConstants.USER_MOBILE_NUMBER, "")+
                "Email-"+prefs.getString(PPUConstants.USER_EMAIL, "")+
                "DOB-"+prefs.getString(PPUConstants.DOB, "")+
                "gENDER-"+prefs.getString(PPUConstants.USER_GENDER, "")+
                "uSERIMAG-"+prefs.getString(PPUConstants.USER_IMAGE, ""));





        if(prefs.getString(PPUConstants.USERNAME, "").length()>0)
        {
            fill_count=fill_count+1;

        }

        if(prefs.getString(PPUConstants.USER_BOARD_NAME, "").length()>0)
        {
            fill_count=fill_count+1;

        }

        if(prefs.getString(PPUConstants.USER_CLASS_NAME, "").length()>0)
        {
            fill_count=fill_count+1;

        }
        if(prefs.getString(PPUConstants.USER_EMAIL, "").length()>0)


        {

            fill_count=fill_count+1;

        }
        if(prefs.getString(PPUConstants.DOB, "").length()>0)


        {

            fill_count=fill_count+1;

        }
        if(prefs.getString(PPUConstants.USER_GENDER, "").length()>0)


        {

            fill_count=fill_count+1;

        }

        if(prefs.getString(PPUConstants.USER_IMAGE, "").length()>0)


        {

            fill_count=fill_count+1;

        }

        // Worked example: five filled fields give 7 - 5 = 2 unfilled, so the score is 10 - 2 = 8.
        int field_totalfull=Total_field-fill_count;

        return_value=10-field_totalfull;



        return return_value;
    }
}
