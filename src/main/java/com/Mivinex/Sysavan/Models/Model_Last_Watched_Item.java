/*
 * Holds one last-watched content item: its link, icon, subject, chapter, topic, class, service,
 * total time, media type, content id and status. fetchList, called on any instance, builds new
 * instances from a status-wrapped JSON response. Every field starts as an empty string, so getters
 * return "" rather than null until set.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Model_Last_Watched_Item {
	MyDataBaseManager_PPU dbhlpr;
	
	String url="";
	String icon_path= "";
	String lpt_status = "";
	String subject_name="";
	String topic_name ="";
	String chapter_name="";
	String subject_id="";
	String chapter_id="";
	String class_id="";
	String service_id="";
	String total_time="";
	String media_type="";
	String content_id="";
	
	
	/**
	 * Returns one item per object in the content array, but only when status reads "1". Any other
	 * status, a missing or empty content array, or a parse failure gives an empty list, or the
	 * items built before the failure.
	 */
	public ArrayList<Model_Last_Watched_Item> fetchList(String jsonString,
			Context context,String classID) {

		ArrayList<Model_Last_Watched_Item> contentList = new ArrayList<Model_Last_Watched_Item>();

		try {
			
			JSONObject mainJson = new JSONObject(jsonString);
			// optString returns an empty string for a missing status, so a response without one
			// falls through to the empty list.
			if(mainJson.optString("status").equalsIgnoreCase("1"))
			{
				JSONArray contentArray = mainJson.optJSONArray("content");
				if(contentArray!=null && contentArray.length()>0)
				{
					for (int i = 0; i < contentArray.length(); i++) 
					{
						// A non-object element makes jObj null, and the resulting exception ends
						// the loop through the catch, keeping the items already added.
						JSONObject jObj = contentArray.optJSONObject(i);
						Model_Last_Watched_Item model_others = new Model_Last_Watched_Item();
						
						
						// Each key is read with optString, so a missing key stores an empty string
						// and a numeric value arrives as its text, e.g. a total_time of 120
						// becomes "120".
						model_others.setUrl(jObj.optString("url"));
						model_others.setIcon_path(jObj.optString("icon_path"));
						model_others.setSubject_name(jObj.optString("subject_name"));
						model_others.setChapter_name(jObj.optString("chapter_name"));
						model_others.setSubject_id(jObj.optString("subject_id"));
						model_others.setChapter_id(jObj.optString("chapter_id"));
						model_others.setClass_id(jObj.optString("class_id"));
						model_others.setService_id(jObj.optString("service_id"));
						model_others.setTotal_time(jObj.optString("total_time"));
						model_others.setTopic_name(jObj.optString("topic_name"));
						model_others.setMedia_type(jObj.optString("media_type"));
						model_others.setContent_id(jObj.optString("content_id"));
						model_others.setLpt_status(jObj.optString("lpt_status"));
						contentList.add(model_others);

					}
					
				}
				
			}
		}catch (Exception e) {
			e.printStackTrace();
		}

		return contentList;
	}

	public String getLpt_status() {
		return lpt_status;
	}

	public void setLpt_status(String lpt_status) {
		this.lpt_status = lpt_status;
	}

	public String getContent_id() {
		return content_id;
	}

	public void setContent_id(String content_id) {
		this.content_id = content_id;
	}

	public String getTopic_name() {
		return topic_name;
	}

	public void setTopic_name(String topic_name) {
		this.topic_name = topic_name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIcon_path() {
		return icon_path;
	}

	public void setIcon_path(String icon_path) {
		this.icon_path = icon_path;
	}

	public String getSubject_name() {
		return subject_name;
	}

	public void setSubject_name(String subject_name) {
		this.subject_name = subject_name;
	}

	public String getChapter_name() {
		return chapter_name;
	}

	public void setChapter_name(String chapter_name) {
		this.chapter_name = chapter_name;
	}

	public String getSubject_id() {
		return subject_id;
	}

	public void setSubject_id(String subject_id) {
		this.subject_id = subject_id;
	}

	public String getChapter_id() {
		return chapter_id;
	}

	public void setChapter_id(String chapter_id) {
		this.chapter_id = chapter_id;
	}

	public String getClass_id() {
		return class_id;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public String getService_id() {
		return service_id;
	}

	public void setService_id(String service_id) {
		this.service_id = service_id;
	}

	public String getTotal_time() {
		return total_time;
	}

	public void setTotal_time(String total_time) {
		this.total_time = total_time;
	}

	public String getMedia_type() {
		return media_type;
	}

	public void setMedia_type(String media_type) {
		this.media_type = media_type;
	}

}
