/*
 * Reports an exam-enrolment payment through the EBS gateway to the server, in one of two modes
 * chosen by request_type. With "response", it marks the payment Processed, attaches the gateway
 * reply text and, on server success, asks a PaymentSuccessActivity context to show its dialog. Any
 * other request_type marks it Processing and, once an order id is present, opens
 * EWS_PaymentGetways with the stored buyer details. All request values come from Singleton fields
 * filled elsewhere, not from the constructor's arguments. The network work runs on a separately
 * started thread with results handled on the UI thread, and an empty order id finishes the
 * activity.
 */
package com.Mivinex.Sysavan.EyseTest.models;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.EWS_PaymentGetways;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.mivinex.sysavan.PaymentSuccessActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PayemntProcessEbs_Eyse extends Thread {

	/**
	 * cn, con and pref are assigned before the worker thread starts, so the runnable sees them
	 * set.
	 */
	public PayemntProcessEbs_Eyse(final String request_type,
			final Activity cn, final String _download_url,
			ProgressBar progressBar, EditText txt_discount,final Context _context) {
		
		pref=SharedPrefrences.getPreferences(cn);
		device_id_=Settings.Secure.getString(cn.getContentResolver(), Settings.Secure.ANDROID_ID);
		manacture_name_=new Device_info().getDeviceName();
		con=_context;
		
		this.cn = cn;

		Runnable r = new Runnable() {

			@Override
			public void run() {

				JSONObject jsonObject = new JSONObject();
				try {
				
					if (Singleton.getInstance().ebs_coupon_code.length() <= 0) {
						Singleton.getInstance().ebs_coupon_code = "";
					}

					jsonObject.put("package_price", Singleton.eyse_package_amount);
					jsonObject.put("transaction_discount", Singleton.ebs_transaction_discount_eyse);
					jsonObject.put("transaction_amount", Singleton.ebs_transaction_amount_eyse);
					jsonObject.put("request_type", "eyse_enrolment");
					jsonObject.put("apikey", "YOUR_API_KEY");
					jsonObject.put("purchase_id", Singleton.getInstance().ebs_user_id);
					jsonObject.put("board_id", Singleton.getInstance().ebs_board_id);
					jsonObject.put("class_id", Singleton.getInstance().ebs_USER_CLASS_ID);
					jsonObject.put("package_name", "eysetest");
					jsonObject.put("pkg_payment_type", "ebs_new");
					// Mode check is case-insensitive: "response" or "RESPONSE" both record a
					// finished payment.
					if (request_type.equalsIgnoreCase("response")) {
						jsonObject.put("pkg_payment_details", "Processed");
					} else {
						jsonObject.put("pkg_payment_details", "Processing");
					}
					jsonObject.put("currency", "INR");
					jsonObject.put("division", "LA");
					jsonObject.put("exam_slot", Singleton.open_slot_start_date);
					jsonObject.put("exam_slot_time", Singleton.open_slot_start_time);
					jsonObject.put("email_id", Singleton.ebs_email_eyse);
					jsonObject.put("coupon_code", Singleton.eyse_coupon_code);
					jsonObject.put("coupon_id", Singleton.eyse_coupon_id);
					jsonObject.put("school_name", Singleton.eyse_school_name);
					jsonObject.put("school_id", Singleton.eyse_school_id);
					
					if (request_type.equalsIgnoreCase("response")) {
						jsonObject.put("request_type", "eyse_enrolment");
						// replaceAll treats its pattern as a regex, but slashes are not special,
						// so each run of four slashes is removed from the reply text.
						jsonObject.put("response_data",_download_url.replaceAll("////",""));
						
						if (_download_url.contains("Credit")&&_download_url.contains("Transaction Successful")) {
							
						} else if (_download_url.contains("Debit")&&_download_url.contains("Transaction Successful")) {
							
						} else if (_download_url.contains("Banking")) {
							if (_download_url.contains("Transaction Successful")) {
							}
						}
					}

					System.out.println("package"+jsonObject);
					// Clears pay-per-use selections before posting; it is skipped if any put above
					// throws.
					clearHistory();

				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Posts even when building the JSON failed part way, so the server may get a
				// partial request.
				result = WebUtils.getPostResponse(cn, jsonObject,PPUConstants.Fetch_Prefixdomainname(cn)+ "api/v1.0/paymentprocess","Buy Module", "Buy Page");
				Log.e("PAYMENT_RESULT ", result+"  API "+PPUConstants.Fetch_Prefixdomainname(cn)+ "api/v1.0/paymentprocess");
						
				try {
					// The broader catch below also covers runtime errors from parsing an unusual
					// reply, keeping the thread alive to reach the UI step.
					JSONObject jsonObject1 = new JSONObject(result);
					String _status = jsonObject1.optString("status");

					// order_id is reset and replaced only on "success"; on failure it keeps
					// whatever value the Singleton already held.
					if (_status.equalsIgnoreCase("success")) {
						Singleton.getInstance().order_id="";
						System.out.println("order_id" + jsonObject1.optString("order_id"));
						Singleton.getInstance().order_id = jsonObject1.optString("order_id");
						
						if (request_type.equalsIgnoreCase("response")) {
							
							cn.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									
									try {
										
										// The dialog is requested only when the context passed in
										// is a PaymentSuccessActivity; any other context is
										// skipped silently.
										if(con instanceof PaymentSuccessActivity)
											((PaymentSuccessActivity)con).callEyseDialog();
										
									}catch (Exception e) {
										e.printStackTrace();
									}
									
									
								}
							});
						}
						Log.e("SUCCESS_PAYMENT", "=========TRAnSACTION SUCCESSS=EBS====");

					} else {
						Log.e("NO_PAYMENT", "=========TRAnSACTION FAILED=EBS====");
					}

				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Runs after every request, success or not, so the progress bar (null allowed) is
				// always hidden.
				cn.runOnUiThread(new Runnable() {
					@Override
					public void run() {

						try {
							if(progressBar!=null)
								progressBar.setVisibility(View.GONE);
						}catch (Exception e) {
							e.printStackTrace();
						}
						
						// With an order id, "response" mode stops here, while other modes open the
						// gateway; with none, the activity is closed in either mode.
						if (!Singleton.getInstance().order_id.equalsIgnoreCase("")) {

							if (request_type.trim().equalsIgnoreCase("response")) {

							} else {
								new EWS_PaymentGetways(cn,
										Singleton.ebs_transaction_amount_eyse,
										Singleton.ebs_email_eyse,
										Singleton.getInstance().ebs_user_name,
										Singleton.getInstance().ebs_mobile_nu,
										Singleton.getInstance().ebs_address);	
							}
								
						} else {
							cn.finish();
						}
					}
				});

			}
		};

		new Thread(r).start();

	}

	private String result = "";
	private SharedPreferences pref;
	private String device_id_="",manacture_name_="";
	Activity cn;
	/**
	 * Separate from cn: cn does UI-thread and network work, con is checked for the dialog
	 * callback.
	 */
	Context con;
	
	/**
	 * Empties five Singleton pay-per-use selections so they do not carry into a later purchase.
	 */
	private void clearHistory() {
		Singleton.getInstance().subject_is_for_ppu = "";
		Singleton.getInstance().chapter_id_ppu = "";
		Singleton.getInstance().category_ppu = "";
		Singleton.getInstance().buy_topic_id = "";
		Singleton.getInstance().package_days = "";
	}

}
