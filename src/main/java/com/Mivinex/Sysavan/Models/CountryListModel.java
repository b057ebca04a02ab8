/*
 * Holds one list entry (id, title, flag, other, selection) and also builds a list of such entries
 * from a server reply. fetchcountryList downloads JSON from the given url through HttpConnector
 * and reads its "status" field; on "1" it maps each item of the "content" array to a new entry,
 * and on "0" it shows a session dialog while PPUConstants.SESSION_POP_UP_SHOWN is false. Any
 * exception, including unreadable JSON, is printed and swallowed, so callers get a list back,
 * possibly empty.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.SessionFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountryListModel {
	private String id = "";
	private String title = "";
	private String flag = "";
	private String other = "";
	private String selection;

	public String getSelection() {
		return selection;
	}

	public void setSelection(String selection) {
		this.selection = selection;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	/**
	 * The context is cast to AppCompatActivity only in the session branch; if it is some other
	 * Context, the ClassCastException is caught and no dialog appears.
	 */
	public ArrayList<CountryListModel> fetchcountryList(final String url,
												final Context context) {
		ArrayList<CountryListModel> response_list = new ArrayList<CountryListModel>();
		try {
			HttpConnector httpConnector = new HttpConnector(url.trim());
			String responseString = httpConnector.fetchData(context, "Profile module",
					"Profile Page");
			final JSONObject jobjGroupDetails = new JSONObject(responseString);	
			
			// optString gives "" when status is missing, so such a reply matches neither branch
			// and yields an empty list.
			if (jobjGroupDetails.optString("status").equalsIgnoreCase("1") ) {
				JSONArray jsonArray = jobjGroupDetails
						.optJSONArray("content");
				
			// A missing or non-array content field makes optJSONArray return null, which leaves
			// the list empty.
			if (jsonArray != null && jsonArray.length() > 0) {
						
					for (int j = 0; j < jsonArray.length(); j++) {
						JSONObject kDirDetails = jsonArray.optJSONObject(j);
						CountryListModel modelScoreShare = new CountryListModel();
						modelScoreShare.setId(kDirDetails.optString("id"));	
						modelScoreShare.setFlag(kDirDetails.optString("flag"));
						modelScoreShare.setTitle(kDirDetails.optString("title"));
						modelScoreShare.setOther(kDirDetails.optString("other"));
						// Each entry built here starts with selection "0", while one made by the
						// bare constructor keeps it null.
						modelScoreShare.setSelection("0");  
						response_list.add(modelScoreShare);

					}
				} 
				}
			else if(jobjGroupDetails.optString("status").equalsIgnoreCase("0"))
			{
				// Session expired: show the session dialog only once
				if(PPUConstants.SESSION_POP_UP_SHOWN == false)
				{
					// The flag is set before the dialog is shown, so a later call that also gets
					// status "0" does not open a second dialog.
					PPUConstants.SESSION_POP_UP_SHOWN = true;

					SessionFragment sessionFragment = new SessionFragment();
					sessionFragment.setCancelable(false);
					sessionFragment.show(((AppCompatActivity)context).getSupportFragmentManager(), sessionFragment.getTag());
				}
			}
		} 
		
		catch (Exception e) {
			e.printStackTrace();

		}
		return response_list;
	}
}
