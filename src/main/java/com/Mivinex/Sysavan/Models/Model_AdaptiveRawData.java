/*
 * Downloads adaptive question data and replaces the locally stored copy through
 * MyDataBaseManager_PPU. Each downloaded item becomes a new instance of this class, holding the
 * question id, difficulty category, an attempt status of "0" and the item's full JSON. That
 * instance is passed to insertAdaptiveRawData as one row.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;
import android.util.Log;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Model_AdaptiveRawData {
	

	/**
	 * Created anew on every StoreAdaptiveRawData call, bound to the context passed in.
	 */
	MyDataBaseManager_PPU dbhlpr;

	private String question_id = "";

	private String deffeculty_cat = "";

	private String adaptive_data ="";
	
	private String attempt_status="";

	public String getQuestion_id() {
		return question_id;
	}

	public void setQuestion_id(String question_id) {
		this.question_id = question_id;
	}

	public String getDeffeculty_cat() {
		return deffeculty_cat;
	}

	public void setDeffeculty_cat(String deffeculty_cat) {
		this.deffeculty_cat = deffeculty_cat;
	}

	public String getAdaptive_data() {
		return adaptive_data;
	}

	public void setAdaptive_data(String adaptive_data) {
		this.adaptive_data = adaptive_data;
	}

	public String getAttempt_status() {
		return attempt_status;
	}

	public void setAttempt_status(String attempt_status) {
		this.attempt_status = attempt_status;
	}
	
	
	/**
	 * Parses the response before clearing the table. A response that is not valid JSON therefore
	 * throws before deleteAdaptiveRawData and leaves the stored rows untouched.
	 */
	public void StoreAdaptiveRawData(String url,Context context)
	{
		System.out.println(url);
		dbhlpr = new MyDataBaseManager_PPU(context);
		
		try
		{
					String response="";
					HttpConnector httpConnector = new HttpConnector(url.trim());
					response=httpConnector.fetchData(context, "Model_AdaptiveRawData", "Model_AdaptiveRawData");
					
					Custom_Toast.PrintlnLog("response"+response, context);
					
					JSONObject jobj = new JSONObject(response);
					Log.d("response", response);
					// Replace previously stored adaptive data with the fresh response
					dbhlpr.deleteAdaptiveRawData();
					// Deletion has already happened at this point. A response without a "data"
					// array, or with an empty one, leaves the table empty.
					JSONArray js = jobj.optJSONArray("data");
					if (js != null) {
						if (js.length() > 0) {

							for (int i = 0; i < js.length(); i++) {
								JSONObject inner_object = js.optJSONObject(i);
								Model_AdaptiveRawData mg = new Model_AdaptiveRawData();
								
								JSONObject inner_object2=inner_object.optJSONObject("questiondata");
								
								// Every freshly downloaded question starts with attempt status
								// "0".
								mg.setAttempt_status("0");
								mg.setDeffeculty_cat(inner_object2.optString("difficulty_category"));
								mg.setQuestion_id(inner_object2.optString("questionid"));
								System.out.println("0007"+inner_object.toString());
								// The whole item, including "questiondata", is stored as a string
								// so that later readers can rebuild the full question from it.
								mg.setAdaptive_data(inner_object.toString());
								
								dbhlpr.insertAdaptiveRawData(mg);
								
							}
						}

					}	
					
				
		}catch(JSONException e)
		{
			// The error is only logged. Rows inserted before the failing item stay in the
			// database.
			e.printStackTrace();
		}
	}

}
