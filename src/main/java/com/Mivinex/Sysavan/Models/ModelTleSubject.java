/*
 * Fetches a subject list over HTTP and parses it into ModelTleSubject items. It also records the
 * subject ids in the shared Singleton list. When the server reports status "0" with session_out
 * "0", it shows a non-cancelable SessionFragment dialog once, using a class-level flag in
 * PPUConstants. The context must be an AppCompatActivity for that dialog path.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelTleSubject {
	
	String subject_id="";
	String subject_name="";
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
	
	
	/**
	 * Returns an empty list when the response is null or the status is not "1". For each content
	 * entry, the list is replaced only when that entry has a non-empty "subjects" array. So the
	 * result holds the subjects of the last such entry: with content [A with 2 subjects, B with
	 * 3], it returns B's 3.
	 */
	public ArrayList<ModelTleSubject> getSubjectData(String url,Context context,String courseCode,String language)
	{
		ArrayList<ModelTleSubject> list = new ArrayList<ModelTleSubject>();
		
		try
		{
			String t_url=url.trim();
			
			HttpConnector httpConnector = new HttpConnector(t_url);
			// fetchData may return null, and the null check below relies on that. The two strings
			// are labels passed to the connector.
			String response=httpConnector.fetchData(context, "Dashboard subject", "Dashboard");

			if(response!=null)
			{
				JSONObject jObj = new JSONObject(response);
				String status = jObj.optString("status");
				String msg = jObj.optString("message");
					// Only a status of "1" (ignoring case) produces subjects. Any value other than
					// "1" or "0" returns the empty list.
					if(status.equalsIgnoreCase("1"))
					{
						JSONArray js = jObj.optJSONArray("content");
						if(js!=null)
						{
							if(js.length()>0)
							{
								for(int i=0;i<js.length();i++)
								{
									JSONObject inner_object = js.optJSONObject(i);
									JSONArray inner_jsonArray = inner_object.optJSONArray("subjects");
									if(inner_jsonArray!=null)
									{
										if(inner_jsonArray.length()>0)
										{
											list = new ArrayList<ModelTleSubject>();
										}
									}
									// The Singleton id list is reset for every content entry, even
									// one without subjects. With content [A with 2 subjects, B
									// with 0], the returned list keeps A's 2, but the Singleton
									// list ends up empty.
									Singleton.getInstance().list_data_subject_id = new ArrayList<String>();
									for(int j=0;inner_jsonArray!=null && j<inner_jsonArray.length();j++)
									{
										JSONObject inner_obj2 = inner_jsonArray.optJSONObject(j);
										ModelTleSubject model = new ModelTleSubject();
										model.setSubject_name(inner_obj2.optString("subject_name"));
										model.setSubject_id(inner_obj2.optString("subject_id"));
										Singleton.getInstance().list_data_subject_id.add(inner_obj2.optString("subject_id"));
										
										list.add(model);
									}
								}
							}
						}
					}
					else if(status.equals("0"))
					{
						String session_out ="";
						
						if(jObj.has("session_out"))
						{
							session_out = jObj.optString("session_out");
							// A session_out value of "0" is what triggers the expired-session
							// dialog. Other values are ignored.
							if(session_out.equals("0"))
							{
								// Show the session expired dialog only once
								if(PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN)
								{
									// The flag is set before showing the dialog, so later calls
									// see it as already shown and do not open a second one.
									PPUConstants.SESSION_POP_UP_SHOWN =true;
									SessionFragment fragment= new SessionFragment();
									// Non-cancelable, so the user cannot dismiss the dialog with
									// back or an outside touch.
									fragment.setCancelable(false);
									// The cast needs an AppCompatActivity. Any other context
									// throws ClassCastException, which the JSONException catch
									// does not handle.
									fragment.show(((AppCompatActivity)context).getSupportFragmentManager(), fragment.getTag());
								}
							}
						}
					}
			}
			
		
		}catch(JSONException e)
		{
			// The JSON error is logged, and whatever subjects were already added are returned.
			e.printStackTrace();
		}
		
		return list;
	}

}
