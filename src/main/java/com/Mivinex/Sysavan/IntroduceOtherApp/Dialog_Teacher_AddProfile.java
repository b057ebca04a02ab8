/*
 * Activity where a teacher picks a board, a class, a typed section and one or more subjects, then
 * stores one database row per subject. The board and class spinners share fixed, index-aligned
 * tables from TleStaticData and together set class_id. Tapping the subject field opens
 * Dailog_SelectMultiPle_Subject for the current class_id. That dialog calls multiPleAubject back
 * with comma-ended name and id strings, which Submit splits and inserts through
 * MyDataBaseManager_PPU before closing.
 */
package com.Mivinex.Sysavan.IntroduceOtherApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.InterfaceAddsSubject;
import com.Mivinex.Sysavan.Interface.InterfaceTeacherProfile;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;

public class Dialog_Teacher_AddProfile extends AppCompatActivity implements OnClickListener,InterfaceAddsSubject {

	Context cn;
	Spinner spinnersubject;
	EditText spinnersection;
	TextView dummy_subct_txt;
	CustomSpinnerAdapter customSpinnerAdapter;
	MyDataBaseManager_PPU dbhlpr;
	InterfaceTeacherProfile onprofile_submit;
	ImageView back_btn_profile;
	ProgressBar progress_bar;
	/**
	 * Empty strings rather than null, so length and equality checks work before anything is
	 * selected. board_id stays empty until the board spinner reports a selection, and until then
	 * the class listener uses the icse table.
	 */
	String board_id="",board_name="",class_id="",class_name="",section_id="",subject_id="";
	String[] list_subject_name;
	String user_id="",subject_name;
	SharedPreferences pref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new PreventScreenCapture(this);
		setContentView(R.layout.tle_techer_add_profile);
		cn=this;
		dbhlpr=new MyDataBaseManager_PPU(cn);
		pref= SharedPrefrences.getPreferences(Dialog_Teacher_AddProfile.this);
		// Empty when no user id is stored; it is passed unchanged to the subject dialog.
		user_id					= pref.getString(PPUConstants.USERID, "");
		
		Spinner spinnerboard = (Spinner) findViewById(R.id.spinnerboard);
		Spinner spinnerclass = (Spinner) findViewById(R.id.spinnerclass);
		spinnersection= (EditText) findViewById(R.id.spinnersection);
		spinnersubject= (Spinner) findViewById(R.id.spinnersubject);
		dummy_subct_txt= (TextView) findViewById(R.id.dummy_subct_txt);
		progress_bar= (ProgressBar) findViewById(R.id.progress_bar);
		back_btn_profile= (ImageView) findViewById(R.id.back_btn_profile);
		TextView txt_cancel			= (TextView) findViewById(R.id.txt_cancel);
		TextView btn_submit			= (TextView) findViewById(R.id.btn_submit);
		txt_cancel.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		back_btn_profile.setOnClickListener(this);
		dummy_subct_txt.setOnClickListener(this);
		customSpinnerAdapter=new CustomSpinnerAdapter(cn, TleStaticData.board_name);
		spinnerboard.setAdapter(customSpinnerAdapter);
		spinnerboard.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> myAdapter, View myView,
					int myItemInt, long mylng) {

				String selectedItem = myAdapter.getItemAtPosition(myItemInt).toString();
				// board_id is taken by the same index as board_name. "124" selects the cbse
				// class-id table, and any other id selects the icse table. class_id is that table's
				// id of the class chosen.
				board_id=TleStaticData.board_id[myItemInt];
				board_name=myAdapter.getItemAtPosition(myItemInt).toString();
				if(board_id.equalsIgnoreCase("124"))
					class_id=TleStaticData.class_id_cbse[spinnerclass.getSelectedItemPosition()];
				else
					class_id=TleStaticData.class_id_icse[spinnerclass.getSelectedItemPosition()];
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		customSpinnerAdapter=new CustomSpinnerAdapter(cn, TleStaticData.class_name);
		spinnerclass.setAdapter(customSpinnerAdapter);
		// Both listeners recompute class_id, so it follows whichever spinner changed last and ends
		// on the right table whichever fires first. For example, class IX is position 8: with ICSE
		// it gives "393792", and with CBSE it gives "35".
		spinnerclass.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> myAdapter, View myView,
					int myItemInt, long mylng) {
				class_name=myAdapter.getItemAtPosition(myItemInt).toString();
				if(board_id.equalsIgnoreCase("124"))
					class_id=TleStaticData.class_id_cbse[myItemInt];
				else
					class_id=TleStaticData.class_id_icse[myItemInt];

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
         customSpinnerAdapter=new CustomSpinnerAdapter(cn, TleStaticData.class_section);

	}
	
	/**
	 * Spinner adapter over a plain string array. It builds a new TextView on every call instead of
	 * reusing convertView. The closed view is centred and shows a down-arrow icon, while dropdown
	 * rows use larger, vertically centred text. getItemId is just the position.
	 */
	public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter{
	    private final Context activity;
	    String[] asr;

	    public CustomSpinnerAdapter(Context context,String[] asr) {
	        this.asr=asr;
	        activity = context;
	    }

	    public int getCount()
	    {
	        return asr.length;
	    }

	    public Object getItem(int i)
	    {
	        return asr[i];
	    }

	    public long getItemId(int i)
	    {
	        return (long)i;
	    }


	    @Override
	    public View getDropDownView(int position, View convertView,ViewGroup parent) {
	        TextView txt = new TextView(activity);
	        txt.setPadding(16,16,16,16);
	        txt.setTextSize(18);
	        txt.setGravity(Gravity.CENTER_VERTICAL);
	        txt.setText(asr[position]);
	        txt.setTextColor(Color.parseColor("#000000"));
	        return txt;
	    }

	    public View getView(int i, View view, ViewGroup viewgroup) {
	            TextView txt = new TextView(activity);
	            txt.setGravity(Gravity.CENTER);
	            txt.setPadding(16, 16, 16, 16);
	            txt.setTextSize(16);
	            txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_down, 0);
	            
	            txt.setText(asr[i]);
	            txt.setTextColor(Color.parseColor("#000000"));
	            return txt;
	    }

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			 section_id=spinnersection.getText().toString().trim();
			 String[] sub_name_list;
			 
			 // Submit needs a subject, and subject_id stays empty until multiPleAubject has run.
			 if(subject_id.length()>0)
			 {
			   // Strings from the dialog end with a comma, so even one subject ("12,") passes this
			   // check. split drops the trailing empty entry: "12,15," gives ["12","15"] and
			   // "Maths,Physics," gives ["Maths","Physics"], paired by index. Each row also gets
			   // the whole name string as its last argument. If subject_id has no comma, nothing
			   // is inserted, but the activity still finishes.
			   if(subject_id!=null && subject_id.contains(","))
			   {
	              String[] sub_id_list=subject_id.split(",");
	              sub_name_list=subject_name.split(",");
				 for(int i=0;i<=sub_id_list.length-1;i++)
					 {
					 dbhlpr.insertTleTeacherData(sub_id_list[i], sub_name_list[i]
							 , board_id, board_name, section_id, class_id, class_name, subject_name);
					 }
			   }
              finish();
			
			 }
			 else
				 Toast.makeText(cn, "Please select subject first", Toast.LENGTH_LONG).show();
			
			break;
		case R.id.back_btn_profile:
			
			finish();
			break;
		case R.id.txt_cancel:
			finish();
			break;
		// The activity itself is passed as the context, which satisfies the dialog's casts to
		// Activity and InterfaceAddsSubject.
		case R.id.dummy_subct_txt:
			new Dailog_SelectMultiPle_Subject(cn, class_id, user_id);
			break;

		default:
			break;
		}
		
	}

	@Override
	public void multiPleAubject(String subject_name,String subject_id) {
		dummy_subct_txt.setText(subject_name);
		this.subject_name=subject_name;
		this.subject_id=subject_id;
		
	}
	
	
	
}
