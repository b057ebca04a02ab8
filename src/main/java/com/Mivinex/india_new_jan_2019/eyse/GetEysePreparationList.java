/*
 * Requests the EYSE preparation material list from the server as soon as an instance is built.
 * Class and board come from static PPUConstants fields and the user id from shared preferences. A
 * signed JSON body is posted through GetDataFromPostAPI, and the raw response string is passed to
 * the caller's SuccessResponseDialog.
 */
package com.Mivinex.india_new_jan_2019.eyse;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.listeners.SuccessResponseDialog;
import com.com.em.util.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class GetEysePreparationList {
private Context context;
	
	private String version = "1.2";

	private SuccessResponseDialog successResponseDialog;
	
	private String classId;
	private String boardId;
	private String userId;
	private int courseTypeId;
	
	public GetEysePreparationList(Context context, SuccessResponseDialog successResponseDialog) {
		this.context = context;
		this.successResponseDialog = successResponseDialog;
		
		SharedPreferences pref = SharedPrefrences.getPreferences(context);
		// Class and board are copied from static fields at construction, so whatever they hold at
		// this moment is what gets sent.
		classId = PPUConstants.user_enroll_class_id;
		boardId = PPUConstants.user_enroll_board_id;		
        userId = pref.getString(PPUConstants.USERID, "");

		// The request fires from the constructor. With no connection only a toast appears and
		// onSuccess is never called.
		submitRequest();
	}
	
	private void submitRequest() {
		if (Check_Connection.checkingMyNetworkConncetion(context)) {
			new GetDataFromPostAPI(context,
					PPUConstants.EYSE_PREPARATION, new GetDataFromPostAPIListener() {
			
			@Override
			public void onPostExecute(String result) {
				successResponseDialog.onSuccess(result);
				
			}
			
			@Override
			public String returnJSONStringToPost() {
				// The body is built when the posting helper asks for it, from the fields captured
				// in the constructor.
				JSONObject json = createJsonToPost("eyse_preparation_material");
				return json.toString();
			}
		});
		} else {
			Toast.makeText(context, Constants.no_internet_connected,
					Toast.LENGTH_LONG).show();
		}

		
	}

	
	private JSONObject createJsonToPost(String actionValue) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(context.getString(R.string.action), actionValue);
			// The checksum is derived from the same action string, so the action and the checksum
			// input must change together.
			jsonObject.put(context.getString(R.string.checksum), createChecksum(actionValue));
			jsonObject.put("apikey", "YOUR_API_KEY");
			jsonObject.put(context.getString(R.string.user_id), userId);
			jsonObject.put(context.getString(R.string.board_id), boardId);
			jsonObject.put(context.getString(R.string.class_id), classId);
			// Nothing in this class assigns courseTypeId, so it is sent as the int default 0.
			jsonObject.put(context.getString(R.string.course_flag), courseTypeId);


		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;

	}

	/**
	 * MD5 of action, API key and salt joined by colons, e.g.
	 * "eyse_preparation_material:<key>:<salt>".
	 */
	private String createChecksum(String action) {
 		String strToEncrpt = action + ":" + "YOUR_API_KEY"
				+ ":" + PPUConstants.SALT;
		String checkSum = WebUtils.getMD5EncryptedString(strToEncrpt);
		return checkSum;
	}
}
