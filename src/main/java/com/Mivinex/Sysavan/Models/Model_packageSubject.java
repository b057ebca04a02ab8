/*
 * Holds a subject entry (id, name and an added value) and loads a list of them from the server.
 * getSubjectList fetches the trimmed URL and runs the same one-time session-expiry dialog check as
 * the search model. It then builds one instance per element of the "subject_details" array.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.SessionFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Model_packageSubject {
	private String subject_id="",subject_name="",subject_added="";

	public String getSubject_id() {
		return subject_id;
	}

	public void setSubject_id(String subject_id) {
		this.subject_id = subject_id;
	}

	public String getSubject_name() {
		return subject_name;
	}

	public void setSubject_name(String subject_name) {
		this.subject_name = subject_name;
	}

	public String getSubject_added() {
		return subject_added;
	}

	public void setSubject_added(String subject_added) {
		this.subject_added = subject_added;
	}
	
	/**
	 * Returns null, not an empty list, when "subject_details" is missing or empty, or when a
	 * JSONException occurs before the list exists; callers must check for null. After the list
	 * exists, a JSONException returns the items built so far. Only JSONException is caught, so
	 * other exceptions, such as a failed cast of mContext, reach the caller.
	 */
	public ArrayList<Model_packageSubject>  getSubjectList(String url, Context mContext ){
		ArrayList<Model_packageSubject> arr_subject = null;
		try{
			String exe = new HttpConnector(url.trim()).fetchData(mContext, "Filter module", "Buy Detail page");
			JSONObject json = new JSONObject(exe);

			if (json.optString("status") != null) {

				if (json.optString("status").equals("0")) {
					if (json.has("session_out")) {
						if (json.optString("session_out").equals("0")) {

							if (PPUConstants.SESSION_ENABLED &&
									!PPUConstants.SESSION_POP_UP_SHOWN) {
								PPUConstants.SESSION_POP_UP_SHOWN = true;
								SessionFragment dialogFragment = new SessionFragment();
								dialogFragment.setCancelable(false);
								dialogFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(),
										dialogFragment.getTag());
							}
						}

					}

				}
			}

			JSONArray jsondata = json.optJSONArray("subject_details");
			if(jsondata != null & (jsondata!= null && jsondata.length() > 0)){
				arr_subject = new ArrayList<Model_packageSubject>();

				for(int i = 0; i < jsondata.length();i++){
					JSONObject jobj = jsondata.getJSONObject(i);
					Model_packageSubject model_subject =  new Model_packageSubject();

					// subject_added is read from the top-level response, not from the element, so
					// every item in the list gets the same value.
					model_subject.setSubject_added(json.optString("subject_added"));/** For Check Subject Added**/
					model_subject.setSubject_id(jobj.optString("subject_id"));
					model_subject.setSubject_name(jobj.optString("subject_name"));

					arr_subject.add(model_subject);
				}
			}
		}catch (JSONException jException){

		}
		return arr_subject;
	}
	
}
