/*
 * Shows the user a list of course batches for one mode picked by the integer "batchForCase" extra
 * (Foundation, School@Home or Bridge constants), lets them select one and opens a detail screen
 * for it. onCreate reads the extras, then initView binds views and applies the mode's texts,
 * images and scroll-driven toolbar, then setBatchData starts GetBatchDetailTask, whose JSON reply
 * comes back through itemListener. itemListener parses the reply into BatchModel objects and gives
 * them to FoundationBatchAdapter, which reports the user's choice to batchitemListener. That
 * choice is kept in the batchModel field and read by ShowBatchDetail. initView must run before
 * setBatchData, because setBatchData writes to views that initView looks up.
 */
package com.Mivinex.india_new_jan_2019.foundation;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.bridgeCourse.BridgeBatchDetailActivity;
import com.Mivinex.india_new_jan_2019.foundation.Adapter.FoundationBatchAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchModel;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchTimeTableDetailModel;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchTimeTableModel;
import com.Mivinex.india_new_jan_2019.school_at_home.task.BatchSelectedListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GetBatchDetailTask;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.Color_Gradient_Runtime;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click handler for its own views, the selection callback for the batch adapter and
 * the receiver of the batch task's network reply.
 */
public class FoundationCouseBatchActivity extends AppCompatActivity implements View.OnClickListener, BatchSelectedListener, GetResponse
{
	private TextView tv_username, subToolbarfoundation, tv_found_detail, tv_continue_foundation_batch;
	private RelativeLayout toolbar_foundation;
	/**
	 * Progress dialog made in setBatchData and hidden in itemListener once the reply has been
	 * handled.
	 */
	private Dialog progress;
	/**
	 * Batch most recently reported by batchitemListener. It stays null until the adapter reports a
	 * non-null selection, and ShowBatchDetail does nothing while it is null.
	 */
	private BatchModel batchModel;
	private ArrayList<BatchModel> batchModelArrayList;
	private RecyclerView recyler_batch_data;
	private LinearLayout linear_all_batch;
	/**
	 * Assigned in onCreate and used for Firebase event logging in onClick. setBatchData reads the
	 * user name through its own local preferences variable.
	 */
	private SharedPreferences pref;
	/**
	 * Copied from intent extras, and each stays null when its key is absent. section_id and
	 * batch_id go to the adapter, and batchType goes to the batch task.
	 */
	private String batch_id, section_id, batchType;
	/**
	 * batchForCase selects the course mode and stays 0 when the extra is missing or the bundle is
	 * null, so then no mode branch in initView matches. colorForGradient is reassigned on every
	 * scroll callback.
	 */
	private int colorForGradient,batchForCase;
	/**
	 * Toolbar backgrounds rebuilt on each scroll event: drawable1 for the half-alpha band and
	 * drawable2 for the 0.9-alpha band.
	 */
	private GradientDrawable drawable2,drawable1;
	private ImageView img_foundation_header, img_foundation_img;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_foundation_couse_batch);

		Util.setOrientation(this);
		new PreventScreenCapture(this);
		pref = SharedPrefrences.getPreferences(this);
		// With no extras at all, batchType stays null rather than "demo". The "demo" default
		// applies only when a bundle exists without the key.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			if (bundle.containsKey("section_id"))
				section_id= bundle.getString("section_id","0");
			if (bundle.containsKey("batch_id"))
				batch_id = bundle.getString("batch_id","0");
			if (bundle.containsKey("batchType"))
				batchType = bundle.getString("batchType");
			else
				batchType = "demo";
			if(bundle.containsKey("batchForCase"))
				batchForCase=bundle.getInt("batchForCase",0);
		}
		LogEm.e("EM", "FoundationCouseBatchActivity  batch_id" + batch_id);
		LogEm.e("EM", "FoundationCouseBatchActivity  section_id" + section_id);
		// Views must be bound and themed before setBatchData fills them and starts the task.
		initView();
		setfont();
		setBatchData();

	}

	private void initView()
	{
		img_foundation_header = (ImageView) findViewById(R.id.img_foundation_header);
		recyler_batch_data = (RecyclerView) findViewById(R.id.recyler_batch_data);

		tv_username = (TextView) findViewById(R.id.tv_username);
		tv_found_detail = (TextView) findViewById(R.id.tv_found_detail);

		linear_all_batch = (LinearLayout) findViewById(R.id.linear_all_batch);
		tv_continue_foundation_batch = (TextView) findViewById(R.id.tv_continue_foundation_batch);

		subToolbarfoundation = (TextView) findViewById(R.id.subToolbarfoundation);

		img_foundation_img = (ImageView) findViewById(R.id.img_foundation_img);
		toolbar_foundation = (RelativeLayout) findViewById(R.id.toolbar_foundation);
		ImageView backBtnFoundation = (ImageView) findViewById(R.id.backBtnfoundation);
		ImageView back_img_btn_foundation = (ImageView) findViewById(R.id.back_img_btn_foundation);

		back_img_btn_foundation.setOnClickListener(this);
		backBtnFoundation.setOnClickListener(this);
		tv_continue_foundation_batch.setOnClickListener(this);

		ImageView header_bg_foundation = (ImageView) findViewById(R.id.header_bg_foundation);
		final NestedScrollView nestedScrollViewSubject = (NestedScrollView) findViewById(R.id.nestedScrollViewFoundation);
		// Posting the scroll to the view's queue runs it after the first layout pass, so the page
		// opens at the top instead of a position restored by the system.
		nestedScrollViewSubject.post(new Runnable()
		{
			@Override
			public void run()
			{
				nestedScrollViewSubject.scrollTo(0, 0);

			}
		});

		// On KitKat only, the status bar is made translucent. Lollipop and later clear that flag
		// and use a transparent status bar colour instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
		{
			Util.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			// Layout-stable plus layout-fullscreen lets the header image draw behind the status
			// bar.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			Util.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}

		nestedScrollViewSubject.scrollTo(0, 0);
		// Header height is chosen from Device_info's screen resolution value. For example, 1600
		// falls in the 1400 to 1919 band and gives 620, while 1920 or more gives 650.
		if (Device_info.getScreenResolution(this) < 1400)
			header_bg_foundation.getLayoutParams().height = 450;
		else if (Device_info.getScreenResolution(this) >= 1400 && Device_info.getScreenResolution(this)< 1920)
			header_bg_foundation.getLayoutParams().height = 620;
		else if(Device_info.getScreenResolution(this) >= 1920)
			header_bg_foundation.getLayoutParams().height = 650;
		else
			header_bg_foundation.getLayoutParams().height = 620;

		// Each mode sets its own texts, header images and continue-button drawable, and installs
		// its own scroll listener. A batchForCase matching none of the three constants keeps the
		// layout defaults and gets no scroll listener.
		if(batchForCase==PPUConstants.FoundationModuleMode) {
			subToolbarfoundation.setText("Foundation Course");
			tv_found_detail.setText("Please select a batch to enrol in Foundation course");

			img_foundation_header.setImageResource(R.drawable.foundation_header_title);
			header_bg_foundation.setImageResource(R.drawable.foundation_header);
			tv_continue_foundation_batch.setBackgroundResource(R.drawable.foundation_button);
			// Three scroll bands: y from 6 to 299 shows the coloured toolbar at 0.5 alpha, y of
			// 300 or more shows it at 0.9 alpha, and y up to 5 hides it and brings back the large
			// header, its images and the floating back button.
			nestedScrollViewSubject.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldx, oldy) ->
			{
				// The accent colour is parsed again on every scroll event before the gradient is
				// built. The RIGHT_LEFT gradient runs from the mode colour to this accent with
				// reduced alpha.
				colorForGradient = Color.parseColor("#306DE3");
				if (y > 5 && y<300) //scroll down
				{
					toolbar_foundation.setVisibility(View.VISIBLE);
					back_img_btn_foundation.setVisibility(View.GONE);
					img_foundation_header.setVisibility(View.GONE);
					img_foundation_img.setVisibility(View.GONE);
					if (colorForGradient == 0)
					{
						drawable1 =
								new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
										new int[]{getResources().getColor(R.color.color_foundation_green), Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_foundation), 0.5f)});
					}
					else
					{
						drawable1 =
								new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
										new int[]{getResources().getColor(R.color.color_foundation), Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.5f)});
					}
					// setBackground exists only from Jelly Bean, so older devices use the
					// deprecated setBackgroundDrawable.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
						toolbar_foundation.setBackgroundDrawable(drawable1);
					else
						toolbar_foundation.setBackground(drawable1);
				}
				else if (y >=300)
				{
					toolbar_foundation.setVisibility(View.VISIBLE);
					back_img_btn_foundation.setVisibility(View.GONE);
					img_foundation_header.setVisibility(View.GONE);
					img_foundation_img.setVisibility(View.GONE);
					if (colorForGradient == 0)
					{
						drawable2 =
								new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
										new int[]{ getResources().getColor(R.color.color_foundation_green),Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_foundation), 0.9f)});
					}
					else
					{
						drawable2 =
								new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
										new int[]{getResources().getColor(R.color.color_foundation), Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.9f)});
					}
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
						toolbar_foundation.setBackgroundDrawable(drawable2);
					else
						toolbar_foundation.setBackground(drawable2);
				}
				else
				{
					// Near the top, the header art and the back button over the image return in
					// place of the toolbar.
					toolbar_foundation.setVisibility(View.GONE);
					back_img_btn_foundation.setVisibility(View.VISIBLE);
					img_foundation_header.setVisibility(View.VISIBLE);
					img_foundation_img.setVisibility(View.VISIBLE);
				}
			});

		}
		else if(batchForCase==PPUConstants.SchoolAtHomeModuleMode)
		{
			// School@Home has no secondary header image, so img_foundation_img is hidden and its
			// scroll listener never changes that view's visibility.
			tv_found_detail.setText("Please select a batch to enrol in School@Home course");
			subToolbarfoundation.setText("School@Home Course");
			img_foundation_header.setImageResource(R.drawable.school_home_header_icon);
			header_bg_foundation.setImageResource(R.drawable.school_at_home_header);
			img_foundation_img.setVisibility(View.GONE);
			tv_continue_foundation_batch.setBackgroundResource(R.drawable.school_at_gradient);
			// Same three bands as the Foundation listener, with orange colours. Both visible bands
			// build drawable1 with 0.5 alpha, so the toolbar looks the same at y of 6 and at y of
			// 600.
			nestedScrollViewSubject.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldx, oldy) ->
			{
				colorForGradient= Color.parseColor("#FB8D0A");
				if (y > 5 && y<300) //scroll down
				{
					toolbar_foundation.setVisibility(View.VISIBLE);
					back_img_btn_foundation.setVisibility(View.GONE);
					img_foundation_header.setVisibility(View.GONE);
					if (colorForGradient == 0)
					{
						drawable1 =
								new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
										new int[]{getResources().getColor(R.color.color_dark_orange), Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_dark_orange), 0.5f)});
					}
					else
					{
						drawable1 =
								new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
										new int[]{getResources().getColor(R.color.color_dark_orange), Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.5f)});
					}
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
						toolbar_foundation.setBackgroundDrawable(drawable1);
					else
						toolbar_foundation.setBackground(drawable1);
				}
				else if (y >=300)
				{
					toolbar_foundation.setVisibility(View.VISIBLE);
					back_img_btn_foundation.setVisibility(View.GONE);
					img_foundation_header.setVisibility(View.GONE);
					if (colorForGradient == 0)
					{
						drawable1 =
								new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
										new int[]{getResources().getColor(R.color.color_dark_orange), Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_dark_orange), 0.5f)});
					}
					else
					{
						drawable1 =
								new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
										new int[]{getResources().getColor(R.color.color_dark_orange), Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.5f)});
					}
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
						toolbar_foundation.setBackgroundDrawable(drawable1);
					else
						toolbar_foundation.setBackground(drawable1);
				}
				else
				{
					toolbar_foundation.setVisibility(View.GONE);
					back_img_btn_foundation.setVisibility(View.VISIBLE);
					img_foundation_header.setVisibility(View.VISIBLE);
				}
			});
		}

		else if(batchForCase==PPUConstants.BridgeCourseModuleMode)
		{
			// Bridge mode swaps in its own header images and uses the bridge colours. The listener
			// below follows the Foundation pattern but leaves img_foundation_img visible in every
			// band.
			tv_found_detail.setText("Please select a batch to enrol in Bridge course");
			subToolbarfoundation.setText("Bridge Course");
			img_foundation_header.setImageResource(R.drawable.bridge_header_title);
			header_bg_foundation.setImageResource(R.drawable.bridge_header);
			img_foundation_img.setImageResource(R.drawable.bridge_header_icon);
			tv_continue_foundation_batch.setBackgroundResource(R.drawable.bridge_gradient);
			// Scroll bands as in Foundation mode: 0.5 alpha below 300 and 0.9 alpha from 300 on,
			// with the toolbar hidden at 5 or less.
			nestedScrollViewSubject.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldx, oldy) ->
			{
				colorForGradient= Color.parseColor("#2B84C6");
				if (y > 5 && y<300) //scroll down
				{
					toolbar_foundation.setVisibility(View.VISIBLE);
					back_img_btn_foundation.setVisibility(View.GONE);
					img_foundation_header.setVisibility(View.GONE);
					if (colorForGradient == 0)
					{
						drawable1 =
								new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
										new int[]{getResources().getColor(R.color.color_bridge_gradient), Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_bridge), 0.5f)});
					}
					else
					{
						drawable1 =
								new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
										new int[]{getResources().getColor(R.color.color_bridge), Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.5f)});
					}
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
						toolbar_foundation.setBackgroundDrawable(drawable1);
					else
						toolbar_foundation.setBackground(drawable1);
				}
				else if (y >=300)
				{
					toolbar_foundation.setVisibility(View.VISIBLE);
					back_img_btn_foundation.setVisibility(View.GONE);
					img_foundation_header.setVisibility(View.GONE);
					if (colorForGradient == 0)
					{
						drawable2 =
								new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
										new int[]{ getResources().getColor(R.color.color_bridge_gradient),Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_bridge), 0.9f)});
					}
					else
					{
						drawable2 =
								new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
										new int[]{getResources().getColor(R.color.color_bridge), Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.9f)});
					}
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
						toolbar_foundation.setBackgroundDrawable(drawable2);
					else
						toolbar_foundation.setBackground(drawable2);
				}
				else
				{
					toolbar_foundation.setVisibility(View.GONE);
					back_img_btn_foundation.setVisibility(View.VISIBLE);
					img_foundation_header.setVisibility(View.VISIBLE);
				}
			});

		}


	}

	private void setfont()
	{
		// The numbers pick font variants in GenericFontManager for the greeting and the
		// instruction text.
		GenericFontManager.setFontFamily(this, tv_username, 2);
		GenericFontManager.setFontFamily(this, tv_found_detail, 3);
	}

	private void setBatchData()
	{
		// The progress dialog is obtained before the task starts so that itemListener can hide it
		// when the reply arrives.
		progress = Util.CustomIndoProgress(this);
		linear_all_batch.setVisibility(View.VISIBLE);
		tv_continue_foundation_batch.setVisibility(View.VISIBLE);
		// The continue button starts disabled and greyed, and stays that way until the adapter
		// reports a selection.
		continueReasonButtoncase(false);
		final SharedPreferences pref = SharedPrefrences.getPreferences(this);
		String userName = pref.getString(PPUConstants.USERNAME, "");
		// Greets the user by the name stored under PPUConstants.USERNAME, so an empty preference
		// shows "Hey ,".
		tv_username.setText("Hey " + userName + ",");
		// Runs the batch request for this batchType and mode. The last argument is this activity,
		// which receives the response in itemListener.
		new GetBatchDetailTask(this, batchType,batchForCase, this).execute();
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		// Both back controls share the system back behaviour, since the header and the collapsed
		// toolbar each have one.
		if (id == R.id.backBtnfoundation || id == R.id.back_img_btn_foundation)
			onBackPressed();
		else if (id == R.id.tv_continue_foundation_batch)
		{
			// An analytics event is logged for School@Home and Foundation only. Bridge mode goes
			// straight to the detail screen without logging.
			if(batchForCase==PPUConstants.SchoolAtHomeModuleMode)
				UtilCommon.logFireBaseEvents(this, pref, "school_at_home_choose_batch", "", "", "");
			else if(batchForCase==PPUConstants.FoundationModuleMode)
				UtilCommon.logFireBaseEvents(this, pref, "foundation_tile_clicked", "", "", "");
			ShowBatchDetail();
		}
	}

	@Override
	public void batchitemListener(boolean succeded, BatchModel model,int level)
	{
		if(model!=null)
		{
			LogEm.e("EM","Batch level "+level);
			LogEm.e("EM","Batch section ID "+model.getBatch_home_section_id());
			LogEm.e("EM","Batch section Name "+model.getBatch_home_section_name());
			LogEm.e("EM","Batch ID "+model.getBatchID());
			LogEm.e("EM","Batch Language "+model.getBatch_language());

			batchModel = model;
			if(level==1)
				ShowBatchDetail();
			else
				continueReasonButtoncase(true);
		}
	}

	@Override
	public void batchReasonitemListener(boolean succeded,String reason)
	{

	}

	/**
	 * Toggles the continue button. When enabled, School@Home gets its orange gradient and every
	 * other mode, Bridge included, gets foundation_button.
	 */
	private void continueReasonButtoncase(boolean isEnable)
	{
		if (isEnable)
		{
			tv_continue_foundation_batch.setEnabled(true);
			if(batchForCase==PPUConstants.SchoolAtHomeModuleMode)
				tv_continue_foundation_batch.setBackgroundResource(R.drawable.school_at_gradient);
			else
				tv_continue_foundation_batch.setBackgroundResource(R.drawable.foundation_button);
		}
		else
		{
			tv_continue_foundation_batch.setEnabled(false);
			tv_continue_foundation_batch.setBackgroundResource(R.drawable.foundation_button_deselect);
		}
	}

	@Override
	public void itemListener(String response)
	{
		if (response != null && !response.isEmpty())
		{
			// A fresh list is made on every reply, so an earlier result is replaced rather than
			// added to.
			batchModelArrayList = new ArrayList<>();
			try
			{
				JSONObject jsonObject = new JSONObject(response);
				// Parsing proceeds only when "status" is the string "1", case-insensitive, and a
				// "batch_data" key exists. Otherwise the list stays empty and no adapter is set.
				if (jsonObject.optString("status").equalsIgnoreCase("1") && jsonObject.has("batch_data"))
				{
					JSONArray jsonArrayBatchData = jsonObject.optJSONArray("batch_data");
					if (jsonArrayBatchData != null && jsonArrayBatchData.length() > 0)
					{
						for (int i = 0; i < jsonArrayBatchData.length(); i++)
						{
							JSONObject jsonObjectBatchData = jsonArrayBatchData.optJSONObject(i);
							// Null or empty entries in batch_data are skipped, so the list can be
							// shorter than the JSON array.
							if (jsonObjectBatchData != null && jsonObjectBatchData.length() > 0)
							{
								BatchModel batchModel = new BatchModel();
								batchModel.setExpanded_batch(false);
								batchModel.setBatch_home_school_id(jsonObjectBatchData.optString("home_school_id"));
								batchModel.setBatch_home_section_id(jsonObjectBatchData.optString("home_section_id"));
								batchModel.setBatchID(jsonObjectBatchData.optString("batch_id"));
								// is_filling_fast is set only when the key is present. optString
								// returns an empty string for the other missing fields.
								if(jsonObjectBatchData.has("is_filling_fast"))
									batchModel.setIs_filling_fast(jsonObjectBatchData.optString("is_filling_fast"));
								batchModel.setBatch_home_section_name(jsonObjectBatchData.optString("home_section_name"));
								batchModel.setBatch_language(jsonObjectBatchData.optString("batch_language"));
								batchModel.setBatch_start_msg(jsonObjectBatchData.optString("batch_start_msg"));
								batchModel.setBatch_section_end_date(jsonObjectBatchData.optString("section_end_date"));
								batchModel.setBatch_subjects(jsonObjectBatchData.optString("subjects"));
								batchModel.setBatch_frequency_of_classes(jsonObjectBatchData.optString("frequency_of_classes"));
								batchModel.setBatch_days(jsonObjectBatchData.optString("days"));
								batchModel.setBatch_total_sessions_per_week(jsonObjectBatchData.optString("total_sessions_per_week"));
								batchModel.setBatch_per_session_duration_mins(jsonObjectBatchData.optString("per_session_duration_mins"));

								// Three-level nesting: batch, then "time_table" entries by
								// day_index, then "timings" with start time, end time and subject.
								ArrayList<BatchTimeTableModel> timeTableModelArrayList = new ArrayList<>();
								if (jsonObjectBatchData.has("time_table"))
								{
									JSONArray jsonArrayTimetable = jsonObjectBatchData.optJSONArray("time_table");
									if (jsonArrayTimetable != null && jsonArrayTimetable.length() > 0)
									{
										for (int j = 0; j < jsonArrayTimetable.length(); j++)
										{
											JSONObject jsonObjectTimetablr = jsonArrayTimetable.optJSONObject(j);
											if (jsonObjectTimetablr != null && jsonObjectTimetablr.length() > 0)
											{
												BatchTimeTableModel timeTableModel = new BatchTimeTableModel();
												timeTableModel.setDay_index(jsonObjectTimetablr.optString("day_index"));

												ArrayList<BatchTimeTableDetailModel> tableDetailModelArrayList = new ArrayList<>();
												if (jsonObjectTimetablr.has("timings"))
												{
													JSONArray jsonArrayTimetableDetail = jsonObjectTimetablr.optJSONArray("timings");
													if (jsonArrayTimetableDetail != null && jsonArrayTimetableDetail.length() > 0)
													{
														for (int k = 0; k < jsonArrayTimetableDetail.length(); k++)
														{
															JSONObject jsonObjectTimetableDetail = jsonArrayTimetableDetail.optJSONObject(k);
															if (jsonObjectTimetableDetail != null && jsonObjectTimetableDetail.length() > 0)
															{
																BatchTimeTableDetailModel timeTableDetailModel = new BatchTimeTableDetailModel();
																timeTableDetailModel.setClass_start_time(jsonObjectTimetableDetail.optString("class_start_time"));
																timeTableDetailModel.setClass_end_time(jsonObjectTimetableDetail.optString("class_end_time"));
																timeTableDetailModel.setClass_subject(jsonObjectTimetableDetail.optString("subject"));


																tableDetailModelArrayList.add(timeTableDetailModel);
															}
														}
														// The detail list is attached only when "timings" is
														// a non-empty array. A day without timings is still
														// added, with its detail list never set.
														timeTableModel.setTableDetailModelArrayList(tableDetailModelArrayList);
													}
												}
												timeTableModelArrayList.add(timeTableModel);

											}
										}
									}
									// The time-table list is attached whenever the key exists,
									// even if every entry was skipped and the list is empty.
									batchModel.setTimeTableModelArrayList(timeTableModelArrayList);
								}
								batchModelArrayList.add(batchModel);
							}
						}
					}
				}
			}
			catch (Exception e)
			{
				// A parse failure is only logged. Batches added before the failure stay in the
				// list and are still shown below.
				LogEm.e("EM",e.getMessage());
			}

			if (batchModelArrayList!=null && batchModelArrayList.size()>0)

			{
				// The adapter receives the incoming section_id and batch_id, the mode and this
				// activity as its selection listener. The layout manager is vertical, and nested
				// scrolling is off so the NestedScrollView handles the scrolling.
				FoundationBatchAdapter adapter = new FoundationBatchAdapter(this, batchModelArrayList,section_id,batch_id,true,batchForCase,this);
				recyler_batch_data.setAdapter(adapter);
				recyler_batch_data.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
				recyler_batch_data.setNestedScrollingEnabled(false);
			}
		}

		// Runs for every reply, including empty or unparseable ones, so the progress dialog never
		// stays up after the task answers.
		try
		{
			if(progress!=null)
				Util.hideProgressDialog(progress);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void ShowBatchDetail()
	{
		if(batchModel!=null)
		{
		if(batchForCase==PPUConstants.BridgeCourseModuleMode) {
			Intent batchintent = new Intent(this, BridgeBatchDetailActivity.class);
			batchintent.putExtra("batchForCase", batchForCase);
			batchintent.putExtra("batchModel", batchModel);
			startActivity(batchintent);
		}
		else
			{
				Intent batchintent = new Intent(this, FoundationBatchDetail.class);
				batchintent.putExtra("batchForCase", batchForCase);
				batchintent.putExtra("batchModel", batchModel);
				startActivity(batchintent);
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
}
