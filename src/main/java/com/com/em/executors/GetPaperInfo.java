/*
 * Fetches the information for one assigned paper from the dashboard web API. The constructor reads
 * board, class and user ids from shared preferences, using an empty string when a key is missing,
 * and sends the GET request at once, so creating an instance is enough to start it. The raw
 * response string is passed to SuccessResponseDialog.onSuccess.
 */
package com.com.em.executors;

import android.content.Context;
import android.content.SharedPreferences;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.listeners.GetDataFromGetAPIListener;
import com.com.em.listeners.SuccessResponseDialog;

public class GetPaperInfo {

    private Context context;
    private SharedPreferences pref;
    private String board_id;
    private String class_id;
    private String user_id;
    private String paper_id;
    private String parent_id;
    private SuccessResponseDialog successResponseDialog;

    public GetPaperInfo(Context context, String paper_id, SuccessResponseDialog successResponseDialog) {
        this.context = context;
        this.successResponseDialog =successResponseDialog;
        this.paper_id=paper_id;
        pref = SharedPrefrences.getPreferences(context);
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        user_id = pref.getString(PPUConstants.USERID, "");

        submitRequest();
    }

    private void submitRequest (){

        new GetDataFromGetAPI(context, getURL(), new GetDataFromGetAPIListener(){
            @Override
            public void onPostExecute(String result) {
                successResponseDialog.onSuccess(result);
            }
        });

    }
    /**
     * Example: board 2, class 5, user 9 and paper 14 give
     * "...getdashboarddata?board_id=2&class_id=5&user_id=9&paper_id=14&action=assigned_paper_info&apikey=...&checksum=<hash>",
     * with checksum always the last parameter.
     */
    String getURL(){

        String url=PPUConstants.DOMAIN_NAME + "api/v1.0/" + "getdashboarddata?"+
                "board_id="+board_id
                +"&class_id="+class_id
                +"&user_id="+user_id
                +"&paper_id="+paper_id
                +"&action="+"assigned_paper_info"
                +"&apikey=" + "YOUR_API_KEY"+"&";

        url+="checksum=" + getChecksum();

        return url;
    }
    /**
     * The same values as the URL are joined with colons in the same order, the salt is added, and
     * the result is hashed. Changing any field or its order changes the checksum.
     */
    String getChecksum(){
        String str=board_id+":"+class_id+":"+user_id+":"+paper_id+":"
                +"assigned_paper_info"+":"+"YOUR_API_KEY"+":"+PPUConstants.SALT;
        return WebUtils.getMD5EncryptedString(str);
    }

}
