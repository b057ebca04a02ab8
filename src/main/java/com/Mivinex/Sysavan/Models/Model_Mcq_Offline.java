/*
 * Holds the download details of one offline MCQ package and fetches them from the server.
 * getDownloadUrl builds a request URL with a checksum and reads the body through HttpConnector. On
 * status "1" it fills a new instance from the first content_details entry and the service_details
 * object, then hands chapter_details to ModelChapterList. On status "0" with session_out "0" it
 * may show the session dialog instead. The instance passes itself along with the chapter data as
 * the timeout listener.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Interface.ConnectionTimeOutListener;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.WebUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ConnectionTimeOutListener so getDownloadUrl can pass itself to
 * ModelChapterList.getChapterData.
 */
public class Model_Mcq_Offline implements ConnectionTimeOutListener {

	
	/**
	 * Every field starts as an empty string, so getters return "" rather than null until a setter
	 * runs.
	 */
	String data_size="";
	String download_url="";
	String serviceType="";
	String serviceId="";
	String serviceName="";
	String groupName="";
	String groupColor="";
	String serviceIcon="";
	
	String enable="";
	
	/**
	 * Set by getDownloadUrl to the service_details object serialized as a JSON string.
	 */
	String service_detail_raw_data="";
	String chapter_responce="";
	
	public String getService_detail_raw_data() {
		return service_detail_raw_data;
	}
	public void setService_detail_raw_data(String service_detail_raw_data) {
		this.service_detail_raw_data = service_detail_raw_data;
	}
	public String getData_size() {
		return data_size;
	}
	public void setData_size(String data_size) {
		this.data_size = data_size;
	}
	public String getDownload_url() {
		return download_url;
	}
	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}
	public String getChapter_responce() {
		return chapter_responce;
	}
	public void setChapter_responce(String chapter_responce) {
		this.chapter_responce = chapter_responce;
	}
	public String getServiceType() {
		return serviceType;
	}
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	public String getServiceId() {
		return serviceId;
	}
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	
	public String getGroupColor() {
		return groupColor;
	}
	public void setGroupColor(String groupColor) {
		this.groupColor = groupColor;
	}
	
	public String getServiceIcon() {
		return serviceIcon;
	}
	public void setServiceIcon(String serviceIcon) {
		this.serviceIcon = serviceIcon;
	}
	public String getEnable() {
		return enable;
	}
	public void setEnable(String enable) {
		this.enable = enable;
	}

	
	
    /**
     * Requests the MCQ download package for one board, class, subject and user. Returns a new
     * model filled from the first content_details entry. Returns null when the status is not "1",
     * content_details is missing or empty, or the body is not a JSON object.
     */
    public Model_Mcq_Offline getDownloadUrl(Context context,String board_id,String class_id,String subject_id,String user_id)
    {
        String response = null;
        JSONObject jsonObject = null;
        Model_Mcq_Offline model_mcq = null;
        try
        {
        	// The checksum input lists board, class, subject and user, then an empty slot and
        	// "download", in the same order as the service_id and test_service_type values put in
        	// the URL below. Fixed text and PPUConstants.SALT follow, and the result of
        	// WebUtils.getMD5EncryptedString is sent as the checksum parameter.
        	String checksum=WebUtils.getMD5EncryptedString("mcq_download:"+board_id+":"+class_id+":"+subject_id+":"+user_id+
        			":"+""+":"+"download"+":YOUR_API_KEY:"+PPUConstants.SALT);
        	Log.e("checksum", checksum);
        	// The domain comes from PPUConstants.Fetch_domainname for this context, and the ids
        	// are appended as given, without URL encoding.
        	String url_to_proceed=PPUConstants.Fetch_domainname(context)+"mcqquestionlist?action=mcq_download"+"&board_id="+board_id+"&class_id="+class_id+"&subject_id="+
                    subject_id+"&user_id="+user_id+ "&service_id="+"" +
                    "&test_service_type="+"download"+"&apikey=YOUR_API_KEY&checksum="+checksum;
            System.out.println(url_to_proceed);
            HttpConnector httpConnector=null;
            httpConnector = new HttpConnector(url_to_proceed.trim());
            response=httpConnector.fetchData(context, "Model_AdaptiveRawData", "Model_AdaptiveRawData");
    		Custom_Toast.PrintlnLog("response"+response, context);
    		
            // A body that is not a JSON object raises JSONException, which is caught below, so the
            // method returns null.
            jsonObject=new JSONObject(response);
            Log.d("response",response);
            
            // The status comparison ignores case; a status other than "1" or "0" falls through and
            // returns null.
            if(jsonObject.optString("status").equalsIgnoreCase("1"))
    		{
            	JSONArray arr =jsonObject.optJSONArray("content_details");
            	if(arr!=null && arr.length()>0)
            	{	 
                   model_mcq = new Model_Mcq_Offline();
            		
           		   // Only the first content_details entry is read; with two entries, the second is
           		   // ignored.
           		   model_mcq.setData_size(arr.optJSONObject(0).optString("data_size"));
                   model_mcq.setDownload_url(arr.optJSONObject(0).optString("url"));
            	}
            	
            	// service_details is stored only when a model was created, that is, when
            	// content_details had entries.
            	if(model_mcq!=null)
            		model_mcq.setService_detail_raw_data(jsonObject.optJSONObject("service_details").toString());
            
            	
            	// Chapter parsing runs for status "1" whether or not content_details had entries,
            	// with this instance as the timeout listener.
            	ModelChapterList model=new ModelChapterList();
        		model.getChapterData(jsonObject.optJSONObject("chapter_details").toString(),context, subject_id,true,this);
            	
    		}
            else if(jsonObject.optString("status").equalsIgnoreCase("0")){
     			
     			// The session dialog is shown only while PPUConstants.SESSION_ENABLED is set.
     			// SESSION_POP_UP_SHOWN is a shared static flag set before showing, so later calls
     			// skip the dialog while it stays true.
     			if(jsonObject.has("session_out")&&jsonObject.optString("session_out").equals("0")) {
     				if(PPUConstants.SESSION_ENABLED) {
     					if(!PPUConstants.SESSION_POP_UP_SHOWN) {
     						PPUConstants.SESSION_POP_UP_SHOWN=true;
     						SessionFragment fragment = new SessionFragment();
     						// Not cancelable, so back or an outside tap cannot dismiss it.
     						fragment.setCancelable(false);
     						// The cast requires context to be an AppCompatActivity on this path.
     						fragment.show(((AppCompatActivity)context).getSupportFragmentManager(), fragment.getTag());
     					}
     				}
     			}
     		}
           
             
           
        } catch (JSONException e) {
            e.printStackTrace();
        }
		// The result is null on every path except status "1" with a non-empty content_details.
		return model_mcq;
    }
    
	
	/**
	 * Left empty, so a timeout reported to this listener has no effect here.
	 */
	@Override
	public void onConnectionTimeout() {
	}
	
}
