/*
 * Shows a modal dialog that loads a class's subjects from a web endpoint on a background thread
 * and lists them as checkboxes. Each tick or untick rewrites two comma-ended strings in the
 * Singleton, one of names and one of ids, kept in the same order. Continue hands both strings to
 * the creating Activity through InterfaceAddsSubject, but only once at least one box is ticked.
 * Cancel and Continue are the only ways to close the dialog. The constructor does all of this, so
 * creating the object shows the dialog.
 */
package com.Mivinex.Sysavan.IntroduceOtherApp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Interface.InterfaceAddsSubject;
import com.Mivinex.Sysavan.Models.ModelTleSubject;
import com.Mivinex.Sysavan.Models.Model_packageSubject;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;

import java.util.ArrayList;

public class Dailog_SelectMultiPle_Subject {
	Context context;
	InterfaceAddsSubject intrface_subject;
	 ArrayList<ModelTleSubject> list_subject_name;
	/**
	 * These views are static, so each new dialog overwrites them. The fetch callback updates
	 * the views of the dialog that started it.
	 */
	static TextView txt_notifi;
	static RecyclerView list;
	static ProgressBar progressBar1;
	RelativeLayout lay_loading;
	AdapterTleActivateSubject mAdapter;
	String is_subjAdded_="";
	public static ArrayList<Model_packageSubject> list_data;
	private static final String jsonForgotString = "{\"action\":\"forgot_password\",\"forgot_details\":{\"value\":\"%s\",\"type\":\"%s\",\"otp_code\":\"%s\",\"newpwd\":\"%s\",\"user_id\":\"%s\"},\"api_details\":{\"apikey\":\"%s\",\"checksum\":\"%s\"}}";
	int allowed_subject_count_ ;
	static View mDialogView;

	/**
	 * The context must be an Activity that implements InterfaceAddsSubject, since it is cast to
	 * both. Both Singleton strings are cleared first so that ticks from an earlier dialog are not
	 * sent with this one.
	 */
	public Dailog_SelectMultiPle_Subject(final Context context,final String class_id,final String user_id)
	{
		this.context=context;
		intrface_subject= (InterfaceAddsSubject) context;
		Singleton.getInstance().multiplesubject_idtle="";
		Singleton.getInstance().tle_subject_id="";
		
		final Dialog  dialog						= new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		LayoutInflater inflater 					= ((Activity) context).getLayoutInflater();
		mDialogView 								= inflater.inflate(R.layout.buy_subject_package_detail,null);
		dialog.setContentView(mDialogView);
		
		list=(RecyclerView) mDialogView.findViewById(R.id.list);
		RecyclerView.LayoutManager mLayoutManager 	= new LinearLayoutManager(context);
   		list.setLayoutManager(mLayoutManager);
   		list.setItemAnimator			(new DefaultItemAnimator());
		TextView txt_title				=(TextView)mDialogView.findViewById(R.id.txt_title);
		TextView txt_title_subject		=(TextView)mDialogView.findViewById(R.id.txt_title_subject);
		
	 TextView btn_cancel				= (TextView) mDialogView.findViewById(R.id.btn_cancel);
	 TextView  btn_coninue			= (TextView) mDialogView.findViewById(R.id.btn_continue);
	 LinearLayout lay_btm = (LinearLayout) mDialogView.findViewById(R.id.lay_btm);
	  lay_loading = (RelativeLayout) mDialogView.findViewById(R.id.lay_loading);
	  txt_notifi = (TextView) mDialogView.findViewById(R.id.txt_notifi);
	  progressBar1 = (ProgressBar) mDialogView.findViewById(R.id.progressBar1);

		if(allowed_subject_count_>0)
	    		{
	    			is_subjAdded_="no";
     	    		txt_title.setText("");
	    		}
	    		else
	    			{

	    			txt_title.setText("");
	    			is_subjAdded_="yes";
	    			}
	    	 
	     btn_cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			// Cancel resets the adapter's tick count and package_subject_id. The name and id
			// strings are left as they are until the next dialog clears them. mAdapter is null
			// while the list has not loaded.
			if(mAdapter!=null)
			{
			mAdapter.select_count=0;
			Singleton.getInstance().package_subject_id="";
			
			}
				dialog.dismiss();
				
			}
		});
		 btn_coninue.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			   if(mAdapter!=null)
			   {
			   
			   // Continue does nothing before the list has loaded. With ticks, the strings passed
			   // look like "Maths,Physics," and "12,15,", each ending in a comma.
			   if(mAdapter.select_count>0)
			   {

				   mAdapter.select_count=0;
					dialog.dismiss();
					intrface_subject.multiPleAubject(Singleton.getInstance().multiplesubject_idtle,Singleton.getInstance().tle_subject_id);
			    }
                else{
                Custom_Toast.showCustomAlert_temp("Please select any subject", context);
                }
			   }
			}
		});

		// Swallow the back key so the dialog can only be closed with its buttons
		dialog.setOnKeyListener(new Dialog.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface arg0, int keyCode,
					KeyEvent event) {

				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});


   // The checksum is the MD5 of the query values joined by colons in query order (all_board_id,
   // parent_id, user_id, parent, start, offset, type), then the API key and PPUConstants.SALT. For
   // class 32 and user 7 it begins "0:32:7:class:0:50:mcq:", so changing any query value means
   // changing it here too.
   String user_class_idcheckSum= WebUtils.getMD5EncryptedString("0"+":"+class_id+":"+user_id+":class"+":"+"0"+":"+50+":mcq"+":"+"YOUR_API_KEY"+":"+ PPUConstants.SALT);
    final String url     = PPUConstants.Fetch_domainname_forBoardClass_list(context)+"boardclasslists?all_board_id=0&parent_id="+class_id+"&user_id="+user_id+"&parent=class&start=0&offset=50&type=mcq"+PPUConstants.Post_fix_url+"&checksum="+user_class_idcheckSum;
    Custom_Toast.PrintlnLog("URL"+url, context);
	// The views are copied into locals because another dialog may overwrite the static fields
	// before the fetch returns. lay_loading is an instance field and needs no copy.
	final TextView own_txt_notifi = txt_notifi;
	final ProgressBar own_progressBar1 = progressBar1;
	final RecyclerView own_list = list;
	new Thread(new Runnable() {

		@Override
		public void run() {
			// The fetch blocks, so it runs off the main thread, and its result is only touched on
			// the UI thread below.
			list_subject_name=new ModelTleSubject().getSubjectData(url, context,class_id,user_id);
            ((Activity)context).runOnUiThread(new Runnable() {
                
                @Override
                public void run() {
                // On a null or empty result the loading views stay visible and no adapter is set.
                // mAdapter then stays null and Continue does nothing.
                if(list_subject_name!=null && list_subject_name.size()>0)
                {
                    own_txt_notifi.setVisibility(View.GONE);
                    own_progressBar1.setVisibility(View.GONE);
                    lay_loading.setVisibility(View.GONE);

                mAdapter				= new AdapterTleActivateSubject(R.layout.inflt_checkbox,context, list_subject_name);
                own_list.setAdapter				(mAdapter);
                }
                }
            });
			
		}
	}).start();
	
	
// On tablets the window is fixed to 500 pixels wide.
if(Device_info.isTablet(context)){
	   dialog.getWindow().setLayout(500, LayoutParams.WRAP_CONTENT);
	  }
dialog.show();
	
	
	}

	
	/**
	 * Lists the subjects as checkboxes and owns the tick count that Continue checks. checkBoxState
	 * holds one flag per subject, so a recycled row shows the right state when it is bound again.
	 */
	public  class AdapterTleActivateSubject extends RecyclerView.Adapter<AdapterTleActivateSubject.ViewHolder> {
		Context mContext;
		
	    private int rowLayout;
	    public int select_count;
	    public int selct_subCount=100;
	    String is_subjAdded="";
	    String subject_purchasedList="";
	    String unique_purchased_id="";
		Intent intent;
		private ArrayList<ModelTleSubject> values;
		boolean[] checkBoxState;



	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// create a new view
		View layoutView = LayoutInflater.from(parent.getContext()).inflate(rowLayout,parent, false);
		layoutView.setTag(viewType);
		ViewHolder holder = new ViewHolder(layoutView);
		return holder;
	   }
     public class ViewHolder extends RecyclerView.ViewHolder implements OnClickListener
	    {
	        public TextView txt_class_name,txt_subject_name;
	        CheckBox singleitemCheckBox;
	        public ViewHolder(View view) 
	        {
	            super(view);
	            txt_class_name 	= (TextView) view.findViewById(R.id.singleitemId);
	            txt_subject_name= (TextView) view.findViewById(R.id.txt_info);
	            singleitemCheckBox= (CheckBox) view.findViewById(R.id.singleitemCheckBox);
	        
	        }
			@Override
			public void onClick(View v) {
	            int position = Integer.parseInt(v.getTag().toString());
	            Bundle bundle = new Bundle();
	            
			}
	    }


	public AdapterTleActivateSubject(int rowLayout, Context mContext, ArrayList<ModelTleSubject> values) 
	   {
	        this.rowLayout = rowLayout;
	        this.mContext = mContext;
	        this.values = values ;
	        // Sized once from the list, and binding indexes it by position, so the list has to
	        // keep this size.
	        checkBoxState = new boolean[values.size()];
	    
	
	   }
	
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) 
      {
		
		holder.txt_class_name.setText(values.get(position).getSubject_name());
		holder.singleitemCheckBox.setChecked(checkBoxState[position]);
		holder.singleitemCheckBox.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	            CheckBox checkBox = (CheckBox) v;
	            // Ticking appends the name and the id, each followed by a comma, to the end of the
	            // two strings, so they follow tick order.
	            if (checkBox.isChecked()) {
	                select_count++;
	                checkBoxState[position] = true;
		    		Singleton.getInstance().multiplesubject_idtle+=values.get(position).getSubject_name()+",";
		    		Singleton.getInstance().tle_subject_id+=values.get(position).getSubject_id()+",";
	            } else {
	                // Unticking rebuilds both strings from checkBoxState in list order rather than
	                // cutting one entry out. With subjects A(1), B(2) and C(3), ticking C, A, B
	                // gives "3,1,2,", and then unticking B gives "1,3,". Names and ids stay
	                // parallel either way.
	                select_count--;
	                checkBoxState[position] = false;
	                StringBuilder rmv_subName=new StringBuilder();
	                StringBuilder rmv_subid=new StringBuilder();
	                for(int i=0;i<values.size();i++)
	                {
	                    if(checkBoxState[i])
	                    {
	                        rmv_subName.append(values.get(i).getSubject_name()).append(",");
	                        rmv_subid.append(values.get(i).getSubject_id()).append(",");
	                    }
	                }
	                Singleton.getInstance().multiplesubject_idtle=rmv_subName.toString();
	                Singleton.getInstance().tle_subject_id=rmv_subid.toString();
	                System.out.println(Singleton.getInstance().tle_subject_id);

	            }

	        }
	    });

          }
		@Override
		public int getItemCount()
		{
		// Equal to values.size(); values must not be null.
		return values.size() > 0 ? values.size() : 0;
		}
	}
	
}
