/*
 * Posts a request that marks or unmarks a formula as a favourite, then reports the outcome to a
 * FavouriteFormulaMarker listener. onPreExecute shows a blocking spinner. doInBackground reads the
 * stored user id, builds the body with createJson, posts it through WebUtils and keeps the raw
 * reply in resultt. onPostExecute checks that reply, calls the listener or shows a toast, and then
 * dismisses the spinner. userId must be read before createJson runs, because the checksum uses it.
 */
package com.Mivinex.Sysavan.Tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.FavouriteFormulaMarker;
import com.Mivinex.Sysavan.Models.ComponentModel;
import com.Mivinex.Sysavan.Models.Formula_Subject_Model;
import com.Mivinex.Sysavan.Utility.WebUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoutiteFormulasManagerTask extends AsyncTask<Void, Void, Integer> {

    private ComponentModel cm;
    private FavouriteFormulaMarker formulaMarkerListener;
    private Context mContext;
    private ProgressDialog progress;
    private Formula_Subject_Model formula_subject_model;
    private int selected_index;
    private String resultt;
    private String userId;
    private int formula_mode;
    private String request_type;
    private int status;
    private int formula_id;
    private int position;

    /**
     * status, formula_id and position go unchanged into the request and back to the listener, so
     * the caller can update the item at position.
     */
    public FavoutiteFormulasManagerTask(FavouriteFormulaMarker formulaMarkerListener, Context context, int status, int formula_id, int position) {
        this.formulaMarkerListener = formulaMarkerListener;
        this.mContext = context;
        request_type = "formula";
        this.status = status;
        this.formula_id = formula_id;
        this.position = position;
    }

    @Override
    protected void onPreExecute() {

        progress = new ProgressDialog(mContext);
        progress.setMessage("Please wait");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        progress.show();
        super.onPreExecute();
    }


    @Override
    protected Integer doInBackground(Void... params) {
        Log.e("EM", "Started DIB GetPrevious yr papers--->" + formula_mode);
        // Falls back to an empty string when no user id is saved; the request is still sent.
        userId = SharedPrefrences.getPreferences(mContext).getString(PPUConstants.USERID, "");
        Integer value = 0;
        try {
            JSONObject json = createJson(status, formula_id);
            resultt = WebUtils.getPostResponce_dup(mContext, json, PPUConstants.Fetch_domain_WithoutVersion(mContext)+ "/api/v1.0/getstudentcalendar");
            Log.e("EM", ":::::::::Result:::::::" + resultt);
            // 1 only means the post returned without throwing; onPostExecute judges the reply body
            // itself.
            value = 1;
        } catch (Exception e) {
            value = 0;
        }
        return value;
    }


    @Override
    protected void onPostExecute(Integer result) {
        Log.e("EM", "Started OnPostExecute GetPrevious yr papers");
        if (result == 1) {
            // A substring match: any reply containing "success" anywhere counts as accepted.
            if (resultt.contains("success")) {
                // The first argument 1 signals success; the other three echo the constructor
                // values.
                formulaMarkerListener.onFormulaMarked(1, formula_id, position, status);
            } else {
                Toast.makeText(mContext, "Service not available.", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(mContext, "Service not available", Toast.LENGTH_LONG).show();
        }
        // Dismissed after the branch, so the spinner stays up until the callback or toast has run.
        progress.dismiss();


        super.onPostExecute(result);
    }

    private JSONObject createJson(int status, int formula_id) {
        JSONObject json = new JSONObject();
        try {

            // The checksum input is user id, request type, API key and salt joined by colons; the
            // same key is also sent in api_details.
            String checksum = WebUtils.getMD5EncryptedString(userId + ":" + request_type + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT_NAME);
            json.accumulate("user_id", userId);
            json.accumulate("request_type", request_type);
            JSONObject details = new JSONObject();
            details.accumulate("apikey", "YOUR_API_KEY");
            details.accumulate("checksum", checksum);
            json.put("api_details", details);
            JSONObject formulaDetail = new JSONObject();
            formulaDetail.accumulate("action", "add_remove_favorite");
            // Both values are sent as strings: formula 42 with status 1 becomes "42" and "1".
            formulaDetail.accumulate("formula_id", "" + formula_id);
            formulaDetail.accumulate("status",""+status);
            JSONArray array = new JSONArray();
            array.put(formulaDetail); 
            
            json.put("formula_details", array);
        } catch (Exception e) {
        }
        // If a put throws partway, the object is returned with only the fields added up to that
        // point.
        return json;

    }


}
