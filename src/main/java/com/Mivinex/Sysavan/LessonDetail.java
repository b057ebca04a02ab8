/*
 * Lists the lesson entries held in Singleton's content_data_chield_sub. The header takes its
 * subject and chapter text from shared preferences, and its round badge and status bar are tinted
 * from the "Img Color" extra. onCreate sets orientation and screen-capture prevention before
 * inflating the layout. IntView then binds the views and reads the extra, and the adapter is
 * attached only when the shared list has entries. Back leaves with a slide animation, and each
 * onResume reports the screen to Firebase Analytics, the app's tracker and Amplitude under the
 * stored user id.
 */
package com.Mivinex.Sysavan;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_LessonDetail;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelChieldSubData;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.amplitude.api.Amplitude;
import com.amulyakhare.textdrawable.TextDrawable;
import com.com.em.util.Util;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class LessonDetail extends AppCompatActivity {


	Context _context;
	CoordinatorLayout main_content;
	/**
	 * The initial empty list is replaced in onCreate by the Singleton's own list reference, so the
	 * adapter works on that shared list.
	 */
	ArrayList<ModelChieldSubData> list_content = new ArrayList<ModelChieldSubData>();
	RecyclerView recyclerview1;
	ImageView btn_back,user_pic_editor_BACK;
	TextView txt_subject, txt_topic;
	ImageView user_pic_editor;
	KenBurnsView img_moving;
	SharedPreferences pref;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Util.setOrientation(LessonDetail.this);
		new PreventScreenCapture(LessonDetail.this);
		setContentView(R.layout.practice_paper_detail);
		// IntView must run first because it sets _context, main_content and recyclerview1, which
		// the adapter setup below uses.
		IntView();
		list_content = Singleton.getInstance().content_data_chield_sub;
		// With a null or empty list no adapter is set, and the recycler view stays blank.
		if (list_content != null && list_content.size() > 0) {
			Adapter_LessonDetail adapter = new Adapter_LessonDetail(_context, list_content, main_content);
			recyclerview1.setAdapter(adapter);

		}
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LessonDetail.this.finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			}
		});
	}

	private void IntView() {
		_context = LessonDetail.this;
		pref = SharedPrefrences.getPreferences(LessonDetail.this);

		recyclerview1 = (RecyclerView) findViewById(R.id.recyclerview1);
		main_content = (CoordinatorLayout) findViewById(R.id.main_content);
		recyclerview1.setLayoutManager(new LinearLayoutManager(_context));
		recyclerview1.setItemAnimator(new DefaultItemAnimator());

		btn_back = (ImageView) findViewById(R.id.imageView3);
		user_pic_editor_BACK = (ImageView) findViewById(R.id.user_pic_editor_BACK);
		txt_topic = (TextView) findViewById(R.id.test_txt);
		txt_subject = (TextView) findViewById(R.id.test_txt_subject);
		user_pic_editor = (ImageView) findViewById(R.id.user_pic_editor);
		img_moving = (KenBurnsView) findViewById(R.id.img_moving);

		Bundle bndl = getIntent().getExtras();
		TextDrawable drawable = TextDrawable.builder()
				.buildRound("", Integer.parseInt(bndl.getString("Img Color")));
		user_pic_editor_BACK.setImageDrawable(drawable);
		// The view named txt_topic receives the subject name and txt_subject receives the chapter
		// name; both fall back to an empty string.
		txt_topic.setText(pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
		txt_subject.setText(pref.getString(PPUConstants.USER_CHAPTER_NAME, ""));
		if (Device_info.isTablet(LessonDetail.this)) {

			user_pic_editor.setImageResource(R.mipmap.learn);
		} else {
			user_pic_editor.setImageResource(R.mipmap.learn);

		}
		img_moving.setImageResource(R.drawable.test_top);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			float[] hsv = new float[3];
			int color = Integer.parseInt(bndl.getString("Img Color"));
			Color.colorToHSV(color, hsv);
			// The same colour darkened by a fifth of its HSV value colours the status bar, so it
			// reads as a shade of the badge.
			hsv[2] *= 0.8f; // value component
			color = Color.HSVToColor(hsv);

			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(color);
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// The slide-out transition is set right after finishing so the screen leaves to the right,
		// matching the back button's handler.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public void onResume() {
		super.onResume();
		Bundle bnd =new Bundle();
		bnd.putString(FirebaseAnalytics.Param.ITEM_NAME, "Lesson Screen");
		GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
		GlobalAppClass.getFirebaseAnalytics().setUserId(pref.getString(PPUConstants.USERID,""));
		GlobalAppClass.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bnd);
		GlobalAppClass.getInstance().trackScreenView("Lesson Screen");
		Amplitude.getInstance().setUserId(pref.getString(PPUConstants.USERID,""));

	}
}
