/*
 * Shows the iball promotion screen built from the stored profile and subscription preferences.
 * Verify_Iball_User decides which layout is visible: type 3 shows the active offer with its end
 * date, and type 1 shows the offer still to be taken. The continue button opens a confirmation
 * dialog, and that dialog's continue button starts ActivateIballPackage with the stored board,
 * class, contact and user id. Changing class opens the profile screen and closes this one.
 * Exceptions during setup and when opening the dialog are swallowed.
 */
package com.Mivinex.Sysavan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.BuyModel.ActivateIballPackage;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.MyProfile.Profile_New_Activity;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Verify_Iball_User;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Promotions extends AppCompatActivity implements View.OnClickListener
{
	private TextView user_name,txt_board_name,txt_info,btn_continue,txt_chng_class,txt_date;
	private RelativeLayout lay_promotion_inactive,lay_activate;
	SharedPreferences pref;
	MyDataBaseManager_PPU dbhlpr;
	Context context;
	ImageView user_imag,bnt_back;
	ProgressBar progress_bar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
        PreventScreenCapture screenCapture = new PreventScreenCapture(Promotions.this);
		setContentView(R.layout.layout_promotions);
		inItView();
	}
	
	public void inItView(){
		// All setup runs inside one try whose catch is empty, so a failure at any step leaves the
		// remaining views unset without any message.
		try
		{
		context=this;
		dbhlpr=new MyDataBaseManager_PPU(context);
		pref=SharedPrefrences.getPreferences(context);
		
		bnt_back=(ImageView)findViewById(R.id.bnt_back);
		user_imag=(ImageView)findViewById(R.id.user_imag);
		lay_promotion_inactive=(RelativeLayout)findViewById(R.id.lay_promotion_inactive);
		progress_bar=(ProgressBar)findViewById(R.id.progress_bar);
		lay_activate=(RelativeLayout)findViewById(R.id.lay_activate);
		user_name=(TextView)findViewById(R.id.user_name);
		txt_board_name=(TextView)findViewById(R.id.txt_board_name);
		txt_info=(TextView)findViewById(R.id.txt_info);
		btn_continue=(TextView)findViewById(R.id.btn_continue);
		txt_chng_class=(TextView)findViewById(R.id.txt_chng_class);
		txt_date=(TextView)findViewById(R.id.txt_date);
		
		txt_chng_class.setOnClickListener(this);
		btn_continue.setOnClickListener(this);
		bnt_back.setOnClickListener(this);
		
		// The underline span covers the whole sentence, from 0 to its length.
		SpannableString content = new SpannableString("I want to change my class");
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		txt_chng_class.setText(content);
		btn_continue.setText("Activate for "+pref.getString(PPUConstants.USER_BOARD_NAME, "")+" - "+pref.getString(PPUConstants.USER_CLASS_NAME, ""));
		user_name.setText(pref.getString(PPUConstants.USERNAME, ""));
		txt_board_name.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "")+" - "+pref.getString(PPUConstants.USER_CLASS_NAME, ""));
		txt_info.setText(Html.fromHtml("As a privileged iball customer you are also entitled for free access to " +
				"learning solutions of your chosen class for "+"<font color='#3679EA'> 3 months</font>"+"."));
		
		// Subscription data lives in its own preferences file, separate from the profile
		// preferences used above.
		SharedPreferences pref_sub=SharedPrefrences.getPreferences_SubscritionInfo(context);
		String class_id=pref_sub.getString(PPUConstants.IBALL_90_DAYS_PACKAGE_CLASS_ID, "");
		System.out.println("class_id"+class_id);
		// The class name of the 90-day package is looked up by its stored class id and is used
		// only in the active-offer text.
		String class_name=FetachDataByDataBase.fetchClassName(class_id, context);

		Verify_Iball_User mVerify_iball_user=new Verify_Iball_User(pref_sub,context,true,txt_chng_class);
		// Only types 3 and 1 change the layout; any other value leaves both layouts as the layout
		// file sets them.
		int user_type=mVerify_iball_user.openDailog();
		if (user_type == 3) {
			lay_promotion_inactive.setVisibility(View.GONE);
			lay_activate.setVisibility(View.VISIBLE);
			// The end date shown comes from getDate applied to the stored subscription validity
			// value.
			txt_date.setText("As a privileged iball customer you are entitled for free access to "+
						pref.getString(PPUConstants.USER_BOARD_NAME, "")+" - "+class_name+" untill "+getDate(pref_sub.getString(PPUConstants.SUBSCRIPTION_VALIDITYDTAE, "")));
		}
		else if (user_type == 1){
			lay_promotion_inactive.setVisibility(View.VISIBLE);
			lay_activate.setVisibility(View.GONE);
		}
		}catch(Exception e){}
		
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
		// The slide animation is applied as the screen leaves.
		overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.btn_continue:
		// A failure while building or showing the dialog is swallowed, and the click has no
		// visible effect.
		try
		{
			Dialog_IballSuccess(Promotions.this);
		}catch(Exception e){}
				break;
			case R.id.bnt_back:
				finish();
				overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
				break;
			case R.id.txt_chng_class:
				// This screen is finished after the profile screen starts, so Back from the
				// profile screen does not return here.
				startActivity(new Intent(context,Profile_New_Activity.class));
				overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
				finish();
				break;
		}
	}
	
	/**
	 * Parses date_time as epoch milliseconds and formats it as dd/MM/yyyy. If parsing fails, for
	 * example on the empty-string default, the calendar keeps the current time and today's date is
	 * returned.
	 */
	public String getDate(String date_time) {
	     DateFormat format=new SimpleDateFormat("dd/MM/yyyy");
	    Calendar calendar = Calendar.getInstance() ;
	     try {
	         long datetime_long=Long.parseLong(date_time);
	         System.out.println(datetime_long);
	         calendar.setTimeInMillis(datetime_long);
	         System.out.println(format.format(calendar.getTime()));
	     } catch (Exception e) {
	     }

	     return format.format(calendar.getTime());
	 }
	
	public void Dialog_IballSuccess(final Context context){
		// requestFeature must run before setContentView, because Android rejects window features
		// requested after the content is set.
		final Dialog dialog = new Dialog(context);
		final SharedPreferences pref=SharedPrefrences.getPreferences(context);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.iball_sucess_activate_dailog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		TextView txt_info2 = (TextView)dialog.findViewById(R.id.txt_info2);
		// The board and class text is wrapped in a font tag so that Html.fromHtml renders it in a
		// colour.
		String board_name="<font color='#3679EA'>"+pref.getString(PPUConstants.USER_BOARD_NAME, "")+" - "+pref.getString(PPUConstants.USER_CLASS_NAME, "")+"</font>";
		String info2="As a privileged iball customer you will now be entitled for free access to "+board_name;
		TextView btn_continue = (TextView)dialog.findViewById(R.id.btn_continue);
		ImageView btn_close = (ImageView)dialog.findViewById(R.id.btn_close);
		btn_continue.setText("Continue with "+pref.getString(PPUConstants.USER_BOARD_NAME, "")+" - "+pref.getString(PPUConstants.USER_CLASS_NAME, ""));
		txt_info2.setText(Html.fromHtml(info2));
		btn_continue.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The dialog is dismissed and the screen's progress bar is shown, then that same
				// bar is handed to ActivateIballPackage.
				progress_bar.setVisibility(View.VISIBLE);
				// Board id, class id, mobile number, email and user id are all read from the
				// profile preferences at click time, not when the dialog was built.
				new ActivateIballPackage(Promotions.this,0,"0",pref.getString(PPUConstants.USER_BOARD_ID, ""),pref.getString(PPUConstants.USER_CLASS_ID, ""),"",progress_bar,pref.getString(PPUConstants.USER_MOBILE_NUMBER, ""),pref.getString(PPUConstants.USER_EMAIL, ""),
						pref.getString(PPUConstants.USERID, ""),"","","",true);
			}
		});
		
		btn_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		// The isShowing guard keeps show from being called on a dialog that is already visible.
		if(!dialog.isShowing())
        {
            dialog.show();
        }
	}
	
}
