/*
 * Bridges a payment web page back into the app: redirectpayment carries the @JavascriptInterface
 * annotation, so script in a WebView this object is registered with can call it with a status
 * string. A "success" status clears the shared coupon id, broadcasts "OnUpdateSlideNavigation",
 * shows the success dialog and starts a background subscription check for the saved user id. It
 * then marks the selected entry of one of two shared adapter lists as purchased. Any other status
 * only shows a toast. The context passed in must be an Activity for the success path to complete.
 */
package com.Mivinex.Sysavan.Interface;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.Mivinex.Sysavan.Adapters.Adapter_Buy_Package;
import com.Mivinex.Sysavan.Adapters.Adapter_Buy_Validity;
import com.Mivinex.Sysavan.BuyModel.Buy_Tab_Package;
import com.Mivinex.Sysavan.BuyModel.Buy_Tab_Validity;
import com.Mivinex.Sysavan.BuyModel.Check_Subscription;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Daiolog_Subscription;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Buy_ValidityList;
import com.Mivinex.Sysavan.Utility.Singleton;

public class OnPaymentStatus {
	/**
	 * Context given at construction; used for the broadcast, dialog and toast, and cast to
	 * Activity on the success path.
	 */
	Context mContext;
	/**
	 * Preferences obtained once in the constructor; the success path reads the user id from them
	 * under PPUConstants.USERID, defaulting to an empty string when absent.
	 */
	SharedPreferences pref;
	ProgressDialog progressDialog;
	public OnPaymentStatus(Context context) {
		mContext = context;
		pref=SharedPrefrences.getPreferences(mContext);
	}

	@JavascriptInterface
	public void redirectpayment(String msg) {
		try {
			// The comparison ignores case, so "SUCCESS" or "Success" also take this path; a null
			// msg throws here and lands in the catch block.
			if (msg.equalsIgnoreCase("success")) {
				// Reset to empty only on success; other statuses leave the shared coupon id as it
				// was.
				Singleton.getInstance().coupun_id="";
				
				Intent intent=new Intent("OnUpdateSlideNavigation");
				mContext.sendBroadcast(intent);

				Daiolog_Subscription.Dailog_payment_success(mContext, "", "");
				// Refresh the subscription state in the background
				SyncSubscription((Activity)mContext, pref.getString(PPUConstants.USERID, ""));

				// from_where equal to 1 selects the validity adapter's shared list, and any other
				// value selects the package adapter's list. In both cases item_pos must be a valid
				// index, or get/set throws and the rest of this block is skipped.
				if(Singleton.getInstance().from_where==1) {

					// A fresh model is filled field by field from the selected entry, with
					// is_purchased forced to "Yes". It is then stored back at the same index, so
					// the list's length and order are unchanged.
					Model_Buy_ValidityList Essentials=new Model_Buy_ValidityList();
					Essentials.setAllowed_subject_count(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getAllowed_subject_count());
					Essentials.setCount(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getCount());
					Essentials.setCurrency(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getCurrency());
					Essentials.setDate(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDate());
					Essentials.setDays(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDays());
					Essentials.setDetail_id(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_id());
					Essentials.setDetail_image(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_image());
					Essentials.setDetail_name(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_name());
					Essentials.setIs_purchased("Yes");
					Essentials.setOffer(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOffer());
					Essentials.setOffertext(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOffertext());
					Essentials.setOriginal_price(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOriginal_price());
					Essentials.setPrice(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getPrice());
					Essentials.setSubject_added(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getSubject_added());

					Essentials.setSubject_purchased(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getSubject_purchased());
					Essentials.setUnique_package_id(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getUnique_package_id());
					Essentials.setValid_till(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getValid_till());
					Adapter_Buy_Validity.list_data.set(Adapter_Buy_Validity.item_pos, Essentials);


				}
				else {
					// Same copy-and-replace as above, applied to the package adapter's shared list
					// and its item_pos.
					Model_Buy_ValidityList Essentials=new Model_Buy_ValidityList();
					Essentials.setAllowed_subject_count(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getAllowed_subject_count());
					Essentials.setCount(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getCount());
					Essentials.setCurrency(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getCurrency());
					Essentials.setDate(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDate());
					Essentials.setDays(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDays());
					Essentials.setDetail_id(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_id());
					Essentials.setDetail_image(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_image());
					Essentials.setDetail_name(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_name());
					Essentials.setIs_purchased("Yes");
					Essentials.setOffer(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOffer());
					Essentials.setOffertext(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOffertext());
					Essentials.setOriginal_price(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOriginal_price());
					Essentials.setPrice(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getPrice());
					Essentials.setSubject_added(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getSubject_added());

					Essentials.setSubject_purchased(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getSubject_purchased());
					Essentials.setUnique_package_id(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getUnique_package_id());
					Essentials.setValid_till(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getValid_till());
					Adapter_Buy_Package.list_data.set(Adapter_Buy_Package.item_pos, Essentials);

				}
				// Both adapters are notified only when the package tab's adapter exists; the entry
				// above has already been replaced in the shared list either way.
				if(Buy_Tab_Package.mAdapter!=null) {
					Buy_Tab_Package.mAdapter.notifyDataSetChanged();
					Buy_Tab_Validity.mAdapter.notifyDataSetChanged();
				}
			} else {
				// For msg "failed" the toast reads "Your payment has been failed".
				Toast.makeText(mContext, "Your payment has been " + msg,
						Toast.LENGTH_LONG).show();
			}

		} catch (Exception e) {
			// Any exception, such as a failed Activity cast, a bad index or a null msg, is logged
			// and swallowed, so the calling page receives no error.
			Log.d("LOG", "Payment Transaction Failed " + e.getMessage());
			e.printStackTrace();
		}

	}

	/**
	 * Runs the Check_Subscription constructor on a new thread with the activity and user id. The
	 * created object is not kept, so the work done is whatever that constructor performs, and
	 * failures are only printed.
	 */
	protected void SyncSubscription(final Activity activity,final String user_id) {

		new Thread(new Runnable() {
			public void run() {
				try {
					Check_Subscription Check_Subscription_obj = new Check_Subscription(activity,user_id);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}



	
}
