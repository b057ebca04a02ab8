/*
 * Describes one interactive video entry (image link, name, status, description, content link) and
 * builds a list of such entries from a JSON array string.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Model_IntractiveVideo {
	
	String content_image_url="";
	String content_name="";
	String status =""; 
	String content_desc ="";
	String content_url ="";
	
	
	public String getContent_desc() {
		return content_desc;
	}
	public void setContent_desc(String content_desc) {
		this.content_desc = content_desc;
	}
	public String getContent_image_url() {
		return content_image_url;
	}
	public void setContent_image_url(String content_image_url) {
		this.content_image_url = content_image_url;
	}
	public String getContent_name() {
		return content_name;
	}
	public void setContent_name(String content_name) {
		this.content_name = content_name;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getContent_url() {
		return content_url;
	}
	public void setContent_url(String content_url) {
		this.content_url = content_url;
	}
	/**
	 * Parses jsonString as a top-level JSON array and copies five keys from each object with
	 * optString, so a missing key becomes an empty string. If parsing fails, for example on a
	 * string holding an object rather than an array, the stack trace is printed and the list built
	 * so far is returned.
	 */
	public  ArrayList<Model_IntractiveVideo> fetchList(String jsonString,
			Context context) {
		ArrayList<Model_IntractiveVideo> list = new ArrayList<Model_IntractiveVideo>();
		try {
			JSONArray videoArray = new JSONArray(jsonString);
			
			// new JSONArray never yields null, so this test only skips an empty array.
			if(videoArray!=null & videoArray.length()>0)
			{
				for (int i = 0; i < videoArray.length(); i++) 
				{
					// optJSONObject gives null for an element that is not an object; the exception
					// on the next optString then ends the loop in the catch, and earlier entries
					// are still returned.
					JSONObject jobj = videoArray.optJSONObject(i);
					Model_IntractiveVideo model_IntractiveVideo = new Model_IntractiveVideo();
					
					
					model_IntractiveVideo.setContent_image_url(jobj.optString("content_image_url"));
					model_IntractiveVideo.setContent_url(jobj.optString("content_url"));
					model_IntractiveVideo.setContent_desc(jobj.optString("content_desc"));
					model_IntractiveVideo.setContent_name(jobj.optString("content_name"));
					model_IntractiveVideo.setStatus(jobj.optString("status"));
					
					list.add(model_IntractiveVideo);
					
				}
			}
			
			
		} catch (Exception e) 
		{
			e.printStackTrace();
		}

		return list;
		
	}
	
}
