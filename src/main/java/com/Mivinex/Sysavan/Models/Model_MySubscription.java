/*
 * Holds one subscription package of a user, with validity dates, price, payment details and any
 * switched-package class and subject data, and loads the user's list from the server.
 * getSubscriptionList fetches a JSON array and replaces the user's stored package-validity rows
 * through MyDataBaseManager_PPU. It then returns the parsed models. Each array element becomes one
 * model, which is both inserted into the database and added to the returned list, so the rows and
 * the list match in order and count when parsing succeeds.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Model_MySubscription {
	

	/**
	 * All string fields default to "", which is also what optString stores for absent keys, so
	 * callers cannot tell a missing key from an empty value.
	 */
	private String subscription_id="";
	private String package_name="";
	private String valid_till="";
    private String user_id="";
	private String valid_from="";
	private String status="";
	private String success_status="";
	private String status_message="";
	private String package_image="";
	private String total_subject="";
	private String total_validity_date="";
	private String package_id="";
	private String order_date="";
	private String package_class="";
	private String payment_mode="";
	private String reference_number="";
	private String subject_name="";
	private String package_category="";
	private String is_switched="";
	private String pkg_class_id="";
	private String pkg_class="";
	private String pkg_sub_id="";
	private String pkg_sub_name="";
	private String allowed_subject_count="";
	private String package_syllabi_id="";
	private String subscription_type="";
	private String package_price="";
    /**
     * Spelled paid_amnount to match the response key read in getSubscriptionList.
     */
    private String paid_amnount="";
    private String invoice="";
	private String package_validity="";
	/**
	 * Not set by getSubscriptionList; it stays 0 unless a caller sets it.
	 */
	private int packageType = 0;


	public int getPackageType() {
		return packageType;
	}

	public void setPackageType(int packageType) {
		this.packageType = packageType;
	}

	public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPaid_amnount() {
        return paid_amnount;
    }

    public void setPaid_amnount(String paid_amnount) {
        this.paid_amnount = paid_amnount;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getPackage_validity() {
		return package_validity;
	}

	public void setPackage_validity(String package_validity) {
		this.package_validity = package_validity;
	}

	public String getPackage_price() {
		return package_price;
	}

	public void setPackage_price(String package_price) {
		this.package_price = package_price;
	}

	public String getSubscription_type() {
		return subscription_type;
	}

	public void setSubscription_type(String subscription_type) {
		this.subscription_type = subscription_type;
	}

	public String getAllowed_subject_count() {
		return allowed_subject_count;
	}

	public void setAllowed_subject_count(String allowed_subject_count) {
		this.allowed_subject_count = allowed_subject_count;
	}

	public String getPackage_syllabi_id() {
		return package_syllabi_id;
	}

	public void setPackage_syllabi_id(String package_syllabi_id) {
		this.package_syllabi_id = package_syllabi_id;
	}

	public String getPkg_class_id() {
		return pkg_class_id;
	}

	public void setPkg_class_id(String pkg_class_id) {
		this.pkg_class_id = pkg_class_id;
	}

	public String getPkg_class() {
		return pkg_class;
	}

	public void setPkg_class(String pkg_class) {
		this.pkg_class = pkg_class;
	}

	public String getPkg_sub_id() {
		return pkg_sub_id;
	}

	public void setPkg_sub_id(String pkg_sub_id) {
		this.pkg_sub_id = pkg_sub_id;
	}

	public String getPkg_sub_name() {
		return pkg_sub_name;
	}

	public void setPkg_sub_name(String pkg_sub_name) {
		this.pkg_sub_name = pkg_sub_name;
	}

	public String getIs_switched() {
		return is_switched;
	}

	public void setIs_switched(String is_switched) {
		this.is_switched = is_switched;
	}

	public String getPackage_category() {
		return package_category;
	}

	public void setPackage_category(String package_category) {
		this.package_category = package_category;
	}

	public String getSubscription_id() {
		return subscription_id;
	}

	public void setSubscription_id(String subscription_ide) {
		this.subscription_id = subscription_ide;
	}

	public String getPackage_name() {
		return package_name;
	}

	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}

	public String getValid_till() {
		return valid_till;
	}

	public void setValid_till(String valid_till) {
		this.valid_till = valid_till;
	}

	public String getValid_from() {
		return valid_from;
	}

	public void setValid_from(String valid_from) {
		this.valid_from = valid_from;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSuccess_status() {
		return success_status;
	}

	public void setSuccess_status(String success_status) {
		this.success_status = success_status;
	}

	public String getStatus_message() {
		return status_message;
	}

	public void setStatus_message(String status_message) {
		this.status_message = status_message;
	}

	public String getPackage_image() {
		return package_image;
	}

	public void setPackage_image(String package_image) {
		this.package_image = package_image;
	}

	public String getTotal_subject() {
		return total_subject;
	}

	public void setTotal_subject(String total_subject) {
		this.total_subject = total_subject;
	}

	public String getTotal_validity_date() {
		return total_validity_date;
	}

	public void setTotal_validity_date(String total_validity_date) {
		this.total_validity_date = total_validity_date;
	}

	public String getPackage_id() {
		return package_id;
	}

	public void setPackage_id(String package_id) {
		this.package_id = package_id;
	}

	public String getOrder_date() {
		return order_date;
	}

	public void setOrder_date(String order_date) {
		this.order_date = order_date;
	}

	public String getPackage_class() {
		return package_class;
	}

	public void setPackage_class(String package_class) {
		this.package_class = package_class;
	}

	public String getPayment_mode() {
		return payment_mode;
	}

	public void setPayment_mode(String payment_mode) {
		this.payment_mode = payment_mode;
	}

	public String getReference_number() {
		return reference_number;
	}

	public void setReference_number(String reference_number) {
		this.reference_number = reference_number;
	}

	public String getSubject_name() {
		return subject_name;
	}

	public void setSubject_name(String subject_name) {
		this.subject_name = subject_name;
	}

	/**
	 * Created anew on each getSubscriptionList call from its context, and used for the delete and
	 * the inserts.
	 */
	MyDataBaseManager_PPU dbHelper;
	
	/**
	 * Returns the parsed subscriptions for userId. The list is empty when the array is empty, and
	 * the result is null when the body is not a JSON array or an element is not an object.
	 */
	public ArrayList<Model_MySubscription> getSubscriptionList(String url,Context context, String userId)
	{dbHelper=new MyDataBaseManager_PPU(context);
		try{
			String response = null;
			System.out.println("url"+url);
	        HttpConnector httpConnector = new HttpConnector(url.trim());
	        response = httpConnector.fetchData(context, "My Subscription module", "My Subscription page");

			JSONArray jsonArray = null;
			ArrayList<Model_MySubscription> list_data=new ArrayList<Model_MySubscription>();
			// A body that is not a JSON array throws here, before any database change, so the
			// method returns null with stored data untouched.
			jsonArray=new JSONArray(response);
			System.out.println("response"+response);
			
				 // An empty array leaves the stored rows in place and returns an empty list.
				 if(jsonArray!=null && jsonArray.length()>0)
				 {
					 // Existing rows for this user are deleted once, before the loop, so the
					 // inserts below replace them rather than add to them. If a later element
					 // throws, the deletion and earlier inserts have already happened.
					 dbHelper.deleteMyPackage_validity_based_data(userId);
						 for(int jo=0;jo<jsonArray.length();jo++)
						 {
							 // Unlike the opt calls, getJSONObject throws for a non-object
							 // element, which ends the loop through the catch.
							 JSONObject jsonObject=jsonArray.getJSONObject(jo);
							
							 Model_MySubscription myModel=new Model_MySubscription();
							 // user_id comes from the argument, not the response, so every row is
							 // tied to the caller's user.
							 myModel.setUser_id(userId);
							 myModel.setSubscription_type(jsonObject.optString("subscription_type"));
							 myModel.setSubscription_id(jsonObject.optString("subscription_id"));
							 myModel.setPackage_name(jsonObject.optString("package_name"));
							 myModel.setValid_till(jsonObject.optString("valid_till"));
							 myModel.setValid_from(jsonObject.optString("valid_from"));
							 myModel.setStatus(jsonObject.optString("status"));
							 myModel.setStatus_message(jsonObject.optString("status_message"));
							 myModel.setPackage_image(jsonObject.optString("package_image"));
							 myModel.setTotal_subject(jsonObject.optString("total_subject"));
							 myModel.setTotal_validity_date(jsonObject.optString("total_validity_date"));
							 
							 myModel.setPackage_id(jsonObject.optString("package_id"));
							 myModel.setPackage_category(jsonObject.optString("package_category"));
							 myModel.setPackage_price(jsonObject.optString("package_price"));
                             myModel.setPaid_amnount(jsonObject.optString("paid_amnount"));
							 myModel.setPackage_validity(jsonObject.optString("package_validity"));

							 // Stored as the raw string from the response; nothing here branches
							 // on its value.
							 myModel.setIs_switched(jsonObject.optString("is_switched"));

							 // package_details is optional; when it is absent, order date, class,
							 // payment mode, reference, subject and invoice stay "".
							 JSONObject jsonObjectpkgdetails=jsonObject.optJSONObject("package_details");
							 if(jsonObjectpkgdetails!=null)
							 {
								 myModel.setOrder_date(jsonObjectpkgdetails.optString("order_date"));
								 // The response key "class" is stored as package_class.
								 myModel.setPackage_class(jsonObjectpkgdetails.optString("class"));
								 myModel.setPayment_mode(jsonObjectpkgdetails.optString("payment_mode"));
								 myModel.setReference_number(jsonObjectpkgdetails.optString("reference_number"));
								 myModel.setSubject_name(jsonObjectpkgdetails.optString("subject_name"));
                                 myModel.setInvoice(jsonObjectpkgdetails.optString("invoice"));
							 }

							 // switched_package_details is optional too; without it, the pkg_*
							 // fields, syllabus id and allowed count stay "". Reading it does not
							 // depend on is_switched.
							 JSONObject jsonObjectSwitchedpkgdetails=jsonObject.optJSONObject("switched_package_details");
							 if(jsonObjectSwitchedpkgdetails!=null)
							 {
								 myModel.setPkg_class_id(jsonObjectSwitchedpkgdetails.optString("pkg_class_id"));
								 myModel.setPkg_class(jsonObjectSwitchedpkgdetails.optString("pkg_class"));
								 myModel.setPkg_sub_id(jsonObjectSwitchedpkgdetails.optString("pkg_sub_id"));
								 myModel.setPkg_sub_name(jsonObjectSwitchedpkgdetails.optString("pkg_sub_name"));
								 myModel.setPackage_syllabi_id(jsonObjectSwitchedpkgdetails.optString("package_syllabi_id"));
								 myModel.setAllowed_subject_count(jsonObjectSwitchedpkgdetails.optString("allowed_subject_count"));
							 }
							 // Inserted as built, and the same object is then added to the
							 // returned list.
							 dbHelper.Insert_MyPackage_validity_based_data(myModel);
							list_data.add(myModel);
						 }
					 
				 }
			
			return list_data;
			
		}catch (JSONException e) {
			// A JSONException gives null rather than an empty list, so callers must handle both
			// results.
			return null;
        }
	}
	
}
