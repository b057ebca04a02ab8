/*
 * Shows the license and account details of the current install on one screen. onCreateView pairs
 * caption TextViews, filled from Constants text fields, with value TextViews text1 to text8. It
 * then runs three lookups: activation status, renewal history and the stored profile. Each sits in
 * its own try block, so a failure in one leaves the others and the rest of the screen intact. Most
 * shown values come from static Constants fields, and the profile lookup can replace
 * Constants.email before it is displayed.
 */
package com.com.em.api.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.GetRenewDetails;
import com.com.em.bean.ProfileBean;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.licensingservice.services.PreferenceServices;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class MyAccountFragment extends Fragment {
	TextView Project_name, UserEmailID, LicenseId, LicenseKey, LicenseStatus, LicenseStartDate, LicenseExpiryDtae, LicenseServiceVersion,text1,text2,text3,text4,text5,text6,text7,text8,textview_LicenseRenualDtae;
	private PreferenceServices ps;
	private LicenseDbManager licenseManager;
	LinearLayout linearrenualDate;
	LicenseDbManager licensedbmanager;
	  ArrayList<ProfileBean> listread;
	  public MyAccountFragment() {
		  Log.e("Em", "Settings constructor called!!");
	}
	  View renualdate;
	  @Override
	     public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	        Log.e("Em", "onCreate!!");
	    }

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			Constants.SCREEN_CODE=12;
			View view = inflater.inflate(R.layout.my_account, container, false);
			text1=(TextView)view.findViewById(butterknife.R.id.text);
			text2=(TextView)view.findViewById(R.id.textview_licenseid);
			text3=(TextView)view.findViewById(R.id.textview_licenseKey);
			text4=(TextView)view.findViewById(R.id.textview_licenseStatus);
			text5=(TextView)view.findViewById(R.id.textview_licenseStartDate);
			text6=(TextView)view.findViewById(R.id.textview_LicenseExpiryDtae);
			text7=(TextView)view.findViewById(R.id.textview_UserEmailID);
			text8=(TextView)view.findViewById(R.id.textview_LicenseServiceVersion);
			
			linearrenualDate = (LinearLayout)view.findViewById(R.id.linearrenualDate);
			renualdate = (View)view.findViewById(R.id.renualdate);			
			textview_LicenseRenualDtae=(TextView)view.findViewById(R.id.textview_LicenseRenualDtae);
			
			Project_name = (TextView) view.findViewById(R.id.Project_name);
			LicenseId = (TextView) view.findViewById(R.id.LicenseId);
			LicenseKey = (TextView) view.findViewById(R.id.LicenseKey);
			LicenseStatus = (TextView) view.findViewById(R.id.LicenseStatus);
			LicenseStartDate = (TextView) view.findViewById(R.id.LicenseStartDate);
			LicenseExpiryDtae = (TextView) view.findViewById(R.id.LicenseExpiryDtae);
			UserEmailID = (TextView) view.findViewById(R.id.UserEmailID);
			LicenseServiceVersion = (TextView) view.findViewById(R.id.LicenseServiceVersion);
			
			Project_name.setText(Constants.txt_msg_project_name);
			LicenseId.setText(Constants.txt_msg_licence_id);
			LicenseKey.setText(Constants.txt_msg_licence_key);
			LicenseStatus.setText(Constants.txt_msg_licence_status);
			LicenseStartDate.setText(Constants.txt_msg_licence_startdatetime);
			LicenseExpiryDtae.setText(Constants.txt_msg_licence_exprdatetime);
			UserEmailID.setText(Constants.txt_msg_user_id);
			Boolean lagree = false;
			
			try {
				ps = new PreferenceServices(getActivity());
				// The activation status is looked up by SD card id and project name; any exception
				// leaves lagree false.
				lagree = ps.getLicenseActivationStatus(Constants.sd_card_id,Constants.projectName);
				LogEm.e("Em", ":::::::::get Activation details Status:::::" + lagree);
				
			} catch (Exception e) {

			}

			
			try {

				LicenseActivationService licensesevice = new LicenseActivationService(getActivity());
				
				ArrayList<GetRenewDetails>  arrRenewal = licensesevice.getRenewalDetails();
				// With at least one renewal record, the row is shown with the date of the last
				// entry in the list. With none, the row and the renualdate view are set to GONE,
				// so they take no space.
				if(arrRenewal.size()>0){
					linearrenualDate.setVisibility(View.VISIBLE);
					renualdate.setVisibility(View.VISIBLE);
					
					textview_LicenseRenualDtae.setText(getDate(arrRenewal.get(arrRenewal.size()-1).getStr_RenewalDate(),"dd-MM-yyyy HH:mm a"));		}
				else{
					
					linearrenualDate.setVisibility(View.GONE);
					renualdate.setVisibility(View.GONE);
					}
				
			} catch (Exception e) {

			}
			
			try {
				licensedbmanager = new LicenseDbManager(getActivity());
				listread = new ArrayList<ProfileBean>();
				// Only the first profile's email is used, and it overwrites the global
				// Constants.email. A null or empty list leaves the earlier value in place.
				listread = licensedbmanager.getinfoforprofile();
				if (listread != null && listread.size() > 0) {

					Constants.email = listread.get(0).getEmail();
				}
				
			} catch (Exception e) {

			}

			
				{
				text1.setText(Constants.projectName);
				text2.setText(Constants.licenseId);
				text3.setText(Constants.licenseKey);
				text4.setText(Constants.txt_active);
			
				// Unlike the lookups above, these date conversions sit outside any try block. A
				// start or expiry value that is not a number therefore makes onCreateView throw.
				text5.setText(getDate(Constants.startDate,"dd-MM-yyyy HH:mm a"));
				Log.e("Em", "STARTDATETIME"+Constants.licensestartdate + " " + Constants.startDate);
				text6.setText(getDate(Constants.expiryDate,"dd-MM-yyyy HH:mm a"));
				
				// An empty email is shown as Constants.test_na. A null email is not equal to the
				// empty string and goes to setText unchanged.
				if("".equals( Constants.email))
				{
					text7.setText(Constants.test_na);
				}else{
					text7.setText(Constants.email);
				}
				
				text8.setText(Constants.MIN_ANDROID_VERSIONs);
				 
			}

			Log.e("Em", "onCreateView!!");
			return view;

		}
		/**
		 * Parses the string as epoch milliseconds and formats it with the given SimpleDateFormat
		 * pattern in the default time zone and locale. For example, "86400000" with "dd-MM-yyyy
		 * HH:mm a" in UTC gives "02-01-1970 00:00 AM". Null or non-numeric input throws
		 * NumberFormatException.
		 */
		public static String getDate(String AURORAmilliSeconds,String Dateformet) {
			SimpleDateFormat formatter = new SimpleDateFormat(Dateformet);
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(Long.parseLong(AURORAmilliSeconds));
			return formatter.format(calendar.getTime());
		}
		/**
		 * The cast assumes the host is an AppCompatActivity with a support action bar. The title
		 * is set on every resume, so it is restored when the user returns to this screen.
		 */
		@Override
		public void onResume() {
			super.onResume();
			((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(Constants.title_myaccount);
		}

	}
