/*
 * Background task that reports an app invocation for the stored user, then refreshes the session
 * flag and may show a force-update dialog. The constructor reads the user id and city-updated flag
 * from preferences on the calling thread, using empty strings when they are absent. doInBackground
 * clears PPUConstants.alreadyParse and calls JsonParser.Invoke_aPP_Report. onPostExecute then
 * reads static PPUConstants fields, not its result string.
 */
package com.Mivinex.Sysavan.LoginProcess.Task;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.com.em.util.Force_Update_Dialog;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

public class InvokeApp_Login extends AsyncTask<String, String, String> {
  private Context context;
  private Dialog dialog;
  private String is_city_updated, userID;

  public InvokeApp_Login(Context context, Dialog dialog) {
    this.context = context;

    SharedPreferences myPrefs = SharedPrefrences.getPreferences(this.context);
    userID = myPrefs.getString(PPUConstants.USERID, "");
    is_city_updated = myPrefs.getString(PPUConstants.ISCITY_UPDATED, "");

    this.dialog = dialog;
  }

  @Override
  protected String doInBackground(String... arg0) {
    try {
      LogEm.e("EM", "::::::App Invoke::::::4444");
      PPUConstants.alreadyParse = false;
      new JsonParser(context)
          .Invoke_aPP_Report(dialog, context, userID, "app_invoke", is_city_updated, "login");
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The empty result carries nothing; onPostExecute reads shared static PPUConstants state.
    return "";
  }

  @Override
  protected void onPostExecute(String result) {
    try {
      super.onPostExecute(result);
      {

        PPUConstants.SESSION_ENABLED = Util
            .checkWebGatePermission(PPUConstants.SessionWebGateCode, "InvokeApp_Login");
        // The dialog appears only when the flag equals "1", ignoring case; any other value leaves
        // the screen as it is.
        if (PPUConstants.APP_UPDATE_IS_FORCE_UPDATE.equalsIgnoreCase("1")) {
          new Force_Update_Dialog(context).create().show();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
