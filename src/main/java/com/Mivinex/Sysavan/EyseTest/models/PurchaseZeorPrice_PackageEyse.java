/*
 * Enrols a user in the exam package directly when there is nothing to pay, recording the purchase
 * on the server as Processed with no gateway step. The constructor builds the request from its
 * arguments and posts it on a new thread. On a "success" reply it stores the order id in the
 * Singleton. On the UI thread, a non-empty order id hides the progress dialog, clears the stored
 * coupon id, broadcasts a navigation refresh and shows the success dialog with an empty invoice
 * link. With no order id, only the discount field is re-enabled.
 */
package com.Mivinex.Sysavan.EyseTest.models;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Daiolog_Subscription;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseZeorPrice_PackageEyse {

	public PurchaseZeorPrice_PackageEyse(final Activity cn,
			final int transaction_discount, final String transaction_amount,
			final String board_id, final String class_id, final String package_days,
			final ProgressBar progressBar, final String user_mobile,
			final String user_email, final String user_id,
			final String coupon_code, final String coupun_id,
			final String device_id, final String manacture_name, final EditText txt_discount,
			final String package_price, final String school_name, final String school_id,
			final String open_slot_start_date,final String open_slot_start_time) {

		pref = SharedPrefrences.getPreferences(cn);

		this.device_id = Settings.Secure.getString(cn.getContentResolver(), Settings.Secure.ANDROID_ID);
		manacture_name_=new Device_info().getDeviceName();
		// The progress dialog is created here and hidden later only on the success path.
		progress = Util.CustomIndoProgress(cn);
		
		Runnable r = new Runnable() {
			@Override
			public void run() {
				
				JSONObject jsonObject = new JSONObject();
				try {
					
					// An empty coupon_code clears the Singleton coupon id; the coupun_id argument
					// is still sent unchanged below.
					if (coupon_code.length() <= 0) {
						Singleton.getInstance().coupun_id = "";
					}
					
					jsonObject.put("package_price", package_price);
					jsonObject.put("transaction_discount", transaction_discount);
					jsonObject.put("transaction_amount", transaction_amount);
					jsonObject.put("request_type", "eyse_enrolment");
					jsonObject.put("apikey","YOUR_API_KEY");
					jsonObject.put("purchase_id", user_id);
					jsonObject.put("board_id", board_id);
					jsonObject.put("class_id", class_id);
					jsonObject.put("package_name", "eysetest");
					jsonObject.put("pkg_payment_type", "paytm");
					// Marked Processed at once, since no payment step follows for this package.
					jsonObject.put("pkg_payment_details", "Processed");
					jsonObject.put("currency", "INR");
					jsonObject.put("division", "LA");
					jsonObject.put("exam_slot", open_slot_start_date);
					jsonObject.put("exam_slot_time", open_slot_start_time);
					jsonObject.put("email_id", user_email);
					jsonObject.put("coupon_code", coupon_code);
					jsonObject.put("coupon_id", coupun_id);
					jsonObject.put("school_name", school_name);
					jsonObject.put("school_id", school_id);
					
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Blocks the worker thread until the server replies.
				result = WebUtils.getPostResponse(cn, jsonObject,PPUConstants.Fetch_Prefixdomainname(cn)+ "api/v1.0/paymentprocess","Eyse", "Buy Page");

				try {
					// A non-JSON reply is caught and leaves the Singleton order id as it was.
					JSONObject jsonObject1 = new JSONObject(result);
					String _order_id = jsonObject1.optString("status");

					// optString returns "" if order_id is absent, which the UI step treats as no
					// order.
					if (_order_id.equalsIgnoreCase("success")) {
						Singleton.getInstance().order_id = "";
						Singleton.getInstance().order_id = jsonObject1
								.optString("order_id");

					} 
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// View updates and the dialog need the UI thread, so they run here after the
				// network work.
				cn.runOnUiThread(() -> {
					txt_discount.setEnabled(true);
					// The Singleton order id, possibly left from an earlier order, decides whether
					// success is shown.
					if (!Singleton.getInstance().order_id.equalsIgnoreCase("")) {
						Util.hideProgressDialog(progress);
						try {
							Singleton.getInstance().coupun_id = "";
							System.out.println("onTransactionSuccess"+Singleton.getInstance().order_id);
							Intent intent = new Intent("OnUpdateSlideNavigation");
							cn.sendBroadcast(intent);

							// The invoice link is passed as an empty string because this path gets
							// none from a gateway.
							Daiolog_Subscription.Dailog_payment_success_eyse(cn, Singleton.getInstance().order_id,
									"",open_slot_start_date);
							
						} catch (Exception e) {
							Log.d("LOG", "Payment Transaction Failed "+ e.getMessage());
							e.printStackTrace();
						}
					}
				});

			}
		};

		new Thread(r).start();

	}

	protected void SyncSubscription(Activity cn, String flagDialog) {
	}

	String result = "";
	String content_level_chapter_id = "", content_level_cat_name = "";
	SharedPreferences pref;
	String device_id="",manacture_name_="";
	private Dialog progress;

}
