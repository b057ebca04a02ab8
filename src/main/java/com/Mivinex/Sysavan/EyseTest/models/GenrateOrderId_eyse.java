/*
 * Creates a paid exam-enrolment order on the server, then hands it to the Paytm payment SDK. The
 * constructor builds a JSON request from its arguments and posts it on a new background thread. A
 * "success" status stores the returned order id and checksum in the Singleton. Back on the UI
 * thread it re-enables the discount field and, if the Singleton order id is non-empty, calls
 * onStartTransaction, which reads those Singleton values to build the SDK order; otherwise a toast
 * asks the user to retry. The SDK callback then broadcasts a navigation refresh and shows a
 * success dialog, or shows a failure toast.
 */
package com.Mivinex.Sysavan.EyseTest.models;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.Mivinex.Sysavan.BuyModel.PaymentGetways.MerchantDetail;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.Daiolog_Subscription;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.paytm.pgsdk.PaytmMerchant;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class GenrateOrderId_eyse {
	/**
	 * Raw server reply, written by the background thread and parsed there straight after the post.
	 */
	String result = "";
	/**
	 * Set first in the constructor because onStartTransaction reads the stored user id from it for
	 * CUST_ID.
	 */
	SharedPreferences pref;
	String content_level_chapter_id = "", content_level_cat_name = "",
			subject_id_ppu = "";
	String device_id = "", manacture_name = "";
	/**
	 * Kept as a field because the payment callback passes it to the success dialog long after the
	 * constructor has returned.
	 */
	String open_slot_start_date;
	public GenrateOrderId_eyse(final Activity cn,
			final int transaction_discount, final String transaction_amount,
			final String board_id, final String class_id, final String package_days,
			final ProgressBar progressBar, final String user_mobile,
			final String user_email, final String user_id,
			final String coupon_code, final String coupun_id,
			final String device_id, final EditText txt_discount, final String manacture_name,
			final String package_price, final String school_name, final String school_id,
			String open_slot_start_date,String open_slot_start_time) {

		pref = SharedPrefrences.getPreferences(cn);
		this.open_slot_start_date = open_slot_start_date;

		// The field gets the system ANDROID_ID, not the device_id argument, which shares its name.
		this.device_id = Settings.Secure.getString(cn.getContentResolver(), Settings.Secure.ANDROID_ID);
		this.manacture_name = new Device_info().getDeviceName();

		// The HTTP post runs off the main thread, since Android rejects network calls on the UI
		// thread.
		Runnable r = new Runnable() {
			@Override
			public void run() {

				JSONObject jsonObject = new JSONObject();
				// If a put throws, the exception is only printed and the partly filled object is
				// still posted below.
				try {
				
				jsonObject.put("package_price", package_price);
				jsonObject.put("transaction_discount", transaction_discount);
				jsonObject.put("transaction_amount", transaction_amount);
				jsonObject.put("request_type", "eyse_enrolment");
				jsonObject.put("apikey", "YOUR_API_KEY");
				jsonObject.put("purchase_id", user_id);
				jsonObject.put("board_id", board_id);
				jsonObject.put("class_id", class_id);
				jsonObject.put("package_name", "eysetest");
				jsonObject.put("pkg_payment_type", "paytm");
				jsonObject.put("pkg_payment_details", "Processing");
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

				// Blocks this worker thread until the server answers; the reply string is parsed
				// next.
				result = WebUtils.getPostResponse(cn, jsonObject,PPUConstants.Fetch_Prefixdomainname(cn)+ "api/v1.0/paymentprocess", "", "");

				try {
					// A reply that is not JSON throws here and is caught, leaving the Singleton
					// values untouched for the UI check below.
					JSONObject jsonObject1 = new JSONObject(result);
					String _order_id = jsonObject1.optString("status");

					// Only a case-insensitive "success" copies order_id and checksum; optString
					// yields "" for a missing key, so a success reply without order_id still
					// leaves the order id empty.
					if (_order_id.equalsIgnoreCase("success")) {
						 Singleton.getInstance().order_id = "";
						 Singleton.getInstance().order_id = jsonObject1.optString("order_id");
						 Singleton.getInstance().checkSumHash = "";
						 Singleton.getInstance().checkSumHash = jsonObject1.optString("checksum");
						
					} 
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// View changes and the SDK launch must happen on the UI thread, so control hops
				// back here after the network work.
				cn.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						txt_discount.setEnabled(true);
						// A non-empty Singleton order id is the only signal used to decide between
						// starting payment and showing the retry toast.
						if (!Singleton.getInstance().order_id
								.equalsIgnoreCase("")) {
							onStartTransaction(cn,transaction_amount,user_mobile,user_email,user_id);
							// Hides the soft keyboard so it does not stay over the payment screen
							// that opens next.
							cn.getWindow().setSoftInputMode(
									WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

						} else {
							Custom_Toast
									.showCustomAlert_temp(
											"Server not responding, please try again later.",
											cn);
						}

					}
				});

			}
		};

		new Thread(r).start();

	}

	
	
	// ######## PAYTM #########
	
	public void onStartTransaction(final Activity cn,String _transaction_amount,String mobile,String email,String user_id) {
		Random rand = new Random(System.currentTimeMillis());
		int rand_round = rand.nextInt(2);
		int random_number = rand.nextInt(10000);

		// Uses the SDK's production environment, so real payments are made.
		PaytmPGService Service = PaytmPGService.getProductionService();

		Map<String, String> paramMap = new HashMap<String, String>();

		paramMap.put("MID", MerchantDetail.MID);
		paramMap.put("ORDER_ID", Singleton.getInstance().order_id);
		// The customer id comes from the stored preference (empty if unset), not from the user_id
		// argument.
		paramMap.put("CUST_ID", pref.getString(PPUConstants.USERID, ""));
		paramMap.put("INDUSTRY_TYPE_ID", MerchantDetail.INDUSTRY_TYPE_ID);
		paramMap.put("CHANNEL_ID", MerchantDetail.CHANNEL_ID);
		paramMap.put("TXN_AMOUNT", _transaction_amount);
		paramMap.put("WEBSITE", MerchantDetail.WEBSITE);
		paramMap.put("MOBILE_NO", mobile);
		// An empty email is sent as an empty EMAIL entry rather than leaving the key out.
		if (email.length() > 0) {
			paramMap.put("EMAIL", email);
		} else {
			paramMap.put("EMAIL", "");
		}
		// The callback address carries the same order id as ORDER_ID.
		paramMap.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID="+ Singleton.getInstance().order_id);

		// The checksum is the one the server returned together with this order id, sent unchanged
		// alongside the other order parameters.
		paramMap.put("CHECKSUMHASH", Singleton.getInstance().checkSumHash);
		PaytmOrder Order = new PaytmOrder(paramMap);

		PaytmMerchant Merchant = new PaytmMerchant(
				MerchantDetail.GENRATE_CHECKSUM_URL,
				MerchantDetail.VERIFY_CHECKSUM_URL);

		Service.initialize(Order, null);

		// Start the order payment process
		Service.startPaymentTransaction(cn, true, true,
				new PaytmPaymentTransactionCallback() {

					@Override
					public void someUIErrorOccurred(String arg0) {

						System.out.println("someUIErrorOccurred" + arg0);
					}

					@Override
					public void onTransactionResponse(Bundle bundle) {
						// Only a STATUS of exactly TXN_FAILURE is treated as a failure; any other
						// status, or none at all, takes the success path.
						if (bundle.get("STATUS") != null
								&& bundle.get("STATUS").equals("TXN_FAILURE")) {
							onTransactionCancel("Transaction Cancelled", bundle);
						} else {

							try {
								// Clears the stored coupon id after a paid order so it is not
								// applied to the next purchase.
								Singleton.getInstance().coupun_id = "";
								System.out.println("onTransactionSuccess"
										+ bundle);
								
								// Receivers of the OnUpdateSlideNavigation action can refresh
								// navigation to reflect the new enrolment.
								Intent intent = new Intent("OnUpdateSlideNavigation");
								cn.sendBroadcast(intent);

								// getString returns null when ORDERID or INVOICE_URL is missing
								// from the bundle, and the dialog receives that null.
								Daiolog_Subscription.Dailog_payment_success_eyse(cn, bundle.getString("ORDERID")
										,bundle.getString("INVOICE_URL"),open_slot_start_date);
								
							} catch (Exception e) {
								Log.d("LOG", "Payment Transaction Failed "
										+ e.getMessage());
								e.printStackTrace();
							}
						}
					}

					@Override
					public void networkNotAvailable() {

					}

					@Override
					public void onErrorLoadingWebPage(int arg0, String arg1,String arg2) {
						Custom_Toast.showCustomAlert_temp(
								"Payment Transaction Failed", cn);
					}

					@Override
					public void onBackPressedCancelTransaction() {
						
					}

					@Override
					public void clientAuthenticationFailed(String arg0) {
						Custom_Toast.showCustomAlert_temp(
								"Payment Transaction Failed", cn);
					}

					// Also reached from onTransactionResponse on TXN_FAILURE, with the message
					// "Transaction Cancelled".
					@Override
					public void onTransactionCancel(String arg0, Bundle arg1) {
						System.out.println("onTransactionFailure" + arg0);
						Log.d("LOG", "Payment Transaction Failed " + arg0);
						Custom_Toast.showCustomAlert_temp(
								"Payment Transaction Failed: " + arg0, cn);
					}
				});

	}
}
