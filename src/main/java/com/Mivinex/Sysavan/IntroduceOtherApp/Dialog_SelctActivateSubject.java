/*
 * Shows a dialog of subjects read from the local database. On Continue, a background thread posts
 * a subject JSON built from that database to the tablet registration endpoint and then runs a
 * subscription check. Continue needs a non-blank Singleton.package_subject_idtle. That value is
 * cleared when the dialog opens, so it must be set by a selection in this dialog's list.
 */
package com.Mivinex.Sysavan.IntroduceOtherApp;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.Check_Subscription;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Models.ModelTecherList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;

import java.util.ArrayList;
import org.json.JSONObject;

public class Dialog_SelctActivateSubject {
	
	View mDialogView;
	ArrayList<ModelTecherList> list_subject;
	RecyclerView list;
	/**
	 * An ordinary void method, not a constructor, so creating the object shows nothing until this
	 * is called. Any exception while building the dialog is caught and only logged, and then no
	 * dialog appears.
	 */
	public void Dialog_SelctActivateSubject(final Activity context,final String user_id)
	{

		try {
			
		
		
		final Dialog  dialog						= new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		LayoutInflater inflater 					= context.getLayoutInflater();
		mDialogView 								= inflater.inflate(R.layout.dialog_selctactive_subject,null);
		dialog.setContentView(mDialogView);
		list=(RecyclerView) mDialogView.findViewById(R.id.list);
		RecyclerView.LayoutManager mLayoutManager 	= new LinearLayoutManager(context);
   		list.setLayoutManager(mLayoutManager);
   		list.setItemAnimator			(new DefaultItemAnimator());
	 TextView btn_cancel				= (TextView) mDialogView.findViewById(R.id.btn_cancel);
	 TextView  btn_coninue			= (TextView) mDialogView.findViewById(R.id.btn_continue);
	 list_subject=FetachDataByDataBase.fetchTecherSubjectlist(context, true);
	    // Cleared before the adapter is attached so that a selection from an earlier dialog cannot
	    // satisfy the Continue check.
	    Singleton.getInstance().package_subject_idtle="";
		AdapterTleActivateSubject mAdapter=new AdapterTleActivateSubject(R.layout.inflt_tle_activate_sub, context, list_subject);
		list.setAdapter(mAdapter);
		          
		        	btn_cancel.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							
						}
					});
					 btn_coninue.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							  
							   if(Singleton.getInstance().package_subject_idtle.trim().length()>0)
						    		{
							    		// The thread is built first but only started after the
							    		// connectivity check below. Without a connection only a
							    		// toast appears and the dialog stays open, since the
							    		// dismiss is inside the thread.
							    		Thread thread = new  Thread(new Runnable() {
							        		public void run() {
							        			dialog.dismiss();
							                     // The body sent is built from the database for this
							                     // user, not from the dialog's views.
							                     JSONObject otpString= FetachDataByDataBase.fetchJsonSubjectlist(context, false, user_id);
							                     String Forgot_url 		= PPUConstants.Fetch_Prefixdomainname(context)+"api/v1.2/tabletregistration";
							        	       	 String responce=WebUtils.getPostResponse(context,otpString, Forgot_url, "Forgot password module", "Forgot pass page");
							                     System.out.println(responce);
							                     // A failure while creating Check_Subscription is
							                     // printed and ignored; the post above has already
							                     // been made.
							                     try {
													Check_Subscription check =new Check_Subscription(context,user_id);
												} catch (Exception e) {
													e.printStackTrace();
												}


							        }
							      });
							    	  
							    	  if(!Check_Connection.checkingMyNetworkConncetion(context))
							    	  	Toast.makeText(context, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
							    	  else
							    	  	{
							    	  		// The success toast is shown before the request runs,
							    	  		// so it only reports that the request was started.
							    	  		Toast.makeText(context, "Request sent successfully to server for activate the subject.", Toast.LENGTH_LONG).show();
							    	  		thread.start();
							    		}
						    		}
						    		else
						    			Toast.makeText(context, "Please select your class or subject", Toast.LENGTH_LONG).show();
							   
							   
						}
					});

		
	dialog.show();
	
	
	
		} catch (Exception e) {
			Custom_Toast.PrintlnLog("Exception"+e.getMessage(), context);
		}
		
	}
	

}
