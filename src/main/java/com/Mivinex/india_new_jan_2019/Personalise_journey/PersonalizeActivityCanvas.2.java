package com.Mivinex.india_new_jan_2019.Personalise_journey;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Topic;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.personalizedjourney.SetJourneyMode;
import com.Mivinex.india_new_jan_2019.personalizedjourney.adapter.AlbumsAdapter;
import com.Mivinex.india_new_jan_2019.personalizedjourney.animation.RotateAnimation;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.Album;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.LastIncompleteContent;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that shows personalised-journey dialogs. Its ids, names and status come from the session
 * bean, intent extras and shared preferences. Several steps read or write static holders shared
 * with other screens.
 */
public class PersonalizeActivityCanvas extends AppCompatActivity implements View.OnClickListener {
	Dialog dialog_pj;
	private Dialog dialog;
	private RecyclerView recyclerView;
	private List<Album> albumList;
	private TextView tv_msg2;
	private ImageView img_move_rocet;
	private String subjectId = "", getChapterId = "", getBoardId = "", getClassId = "", getUserId = "", getUserName = "", getClassName = "", getSubjectName = "", getLeafName = "", getSelectedChapterId = "", getBoardName = "";
	private int pager_position = 0;
	private String lpt_status = "";
	private int icon_color;
	private ArrayList<Model_Topic> getVfxContent;
	private SharedPreferences pref;
	/**
	 * Fills the id and name fields in a fixed order, so later sources win. If any step throws, the
	 * rest are skipped and the fields keep their "" defaults.
	 */
	private void init() {
		try
		{


				pref = SharedPrefrences.getPreferences(this);
				// First source for subject and chapter: the exam model details if present,
				// otherwise the saved preferences. Both are overridden below when the session bean
				// has a non-empty value.
				if (com.Mivinex.Sysavan.dataservice.Constants.eGlobalExamModelDetails != null) {
					subjectId = com.Mivinex.Sysavan.dataservice.Constants.eGlobalExamModelDetails.getSubjectId();
					getChapterId = com.Mivinex.Sysavan.dataservice.Constants.eGlobalExamModelDetails.getPackageUsageId();
				} else {
					subjectId = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
					getChapterId = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
				}

			if (GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id().length() > 0) {
				// A non-empty leaf node id replaces the chapter id found above.
				getChapterId = GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id();
			}

			if (GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id().length() > 0) {
				subjectId = GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id();
			}


			if (GlobalAppClass.studentObjSessionBean.getSelected_board_id() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_board_id().length() > 0) {
				getBoardId = GlobalAppClass.studentObjSessionBean.getSelected_board_id();
			}

			if (GlobalAppClass.studentObjSessionBean.getSelected_class_id() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_class_id().length() > 0) {
				getClassId = GlobalAppClass.studentObjSessionBean.getSelected_class_id();
			}

			if (GlobalAppClass.studentObjSessionBean.getSelected_user_id() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_user_id().length() > 0) {
				getUserId = GlobalAppClass.studentObjSessionBean.getSelected_user_id();
			}


			if (GlobalAppClass.studentObjSessionBean.getSelected_user_name() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_user_name().length() > 0) {
				getUserName = GlobalAppClass.studentObjSessionBean.getSelected_user_name();
			}

			if (GlobalAppClass.studentObjSessionBean.getSelected_class_name() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_class_name().length() > 0) {
				getClassName = GlobalAppClass.studentObjSessionBean.getSelected_class_name();
			}

			if (GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSelected_subject_name() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSelected_subject_name().length() > 0) {
				getSubjectName = GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSelected_subject_name();
			}

			if (GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_name() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_name().length() > 0) {
				getLeafName = GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_name();
			}


			if (GlobalAppClass.studentObjSessionBean.getSelected_chapter_id() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_chapter_id().length() > 0) {
				getSelectedChapterId = GlobalAppClass.studentObjSessionBean.getSelected_chapter_id();
			}

			if (GlobalAppClass.studentObjSessionBean.getSelected_board_name() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_board_name().length() > 0) {
				getBoardName = GlobalAppClass.studentObjSessionBean.getSelected_board_name();
			}


			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				// Only a non-empty name overwrites the shared holder, so an earlier screen's value
				// survives a missing extra.
				String indonesianName = (String) bundle.get("chapter_name_indo");
				if (indonesianName != null && !indonesianName.equalsIgnoreCase("")) {
					PPUConstants.Indo_ChapterName = indonesianName;
				}
				lpt_status = bundle.getString("lpt_status");
				// A missing or empty status becomes "1,1,1". With no extras at all, lpt_status
				// stays "".
				if (lpt_status == null || lpt_status.isEmpty()) {
					lpt_status = "1,1,1";
				}
				// Bundle.getInt returns 0 when the key is absent, the same as the field default.
				pager_position = bundle.getInt("pager_position");
			}


			// Copies the current icon_color into both shared holders so other screens read the
			// same value.
			Singleton.getInstance().icon_color = icon_color;
			PPUConstants.Indo_IconColor_int = icon_color;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Full-screen light dialog. The topic strip is shown only when getVfxContent has at least one
	 * item; otherwise tv_msg2 is hidden.
	 */
	private void showPrefDialog() {
		dialog = new Dialog(this, android.R.style.Theme_Light);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.activity_personalized_journey);


		tv_msg2 = (TextView) dialog.findViewById(R.id.tv_msg2);
		TextView tv_Name = (TextView) dialog.findViewById(R.id.tv_Name);
		TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);

		recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_covered_topic);
		img_move_rocet = (ImageView) dialog.findViewById(R.id.img_move_rocet);
		tv_msg2.setText(Constants.personalized_desc);

		albumList = new ArrayList<>();
		tv_Name.setText(Constants.hey+" "+getUserName);
		tv_msg.setText(Constants.just_moment_ins);

		if (getVfxContent != null && getVfxContent.size() > 0) {

			tv_msg2.setVisibility(View.VISIBLE);

			RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
			recyclerView.setLayoutManager(mLayoutManager);
			recyclerView.setItemAnimator(new DefaultItemAnimator());
			AlbumsAdapter adapter = new AlbumsAdapter(this, getVfxContent);
			recyclerView.setAdapter(adapter);
			adapter.notifyDataSetChanged();

		} else
			tv_msg2.setVisibility(View.GONE);

		spin();


		dialog.show();
		// The dialog cannot be dismissed at first. The delayed task below enables back after 20000
		// ms.
		dialog.setCancelable(false);


		// After 20 seconds the dialog becomes cancelable and back closes the activity.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {

				dialog.setCancelable(true);
				dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						// 4 equals KeyEvent.KEYCODE_BACK. Returning true consumes the key, so back
						// finishes the whole activity instead of only closing the dialog.
						final int KEY_BACK = 4;
						if (keyCode == KEY_BACK) {
							finish();
							return true;
						}
						return false;
					}
				});
			}
		}, 20000);

	}


	/**
	 * One turn every 2600 ms, restarting from the start forever until the view goes away.
	 */
	public void spin() {

		RotateAnimation.create().with(img_move_rocet).setRepeatCount(ValueAnimator.INFINITE).setRepeatMode(ValueAnimator.RESTART).setDuration(2600).start();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back_img_btn:
				finish();
				break;
			case R.id.llModeType:
				finish();
				break;
			default:
				break;
		}
	}



	/**
	 * journeyMode must not be null. An empty mode shows the start message and hides the continue
	 * button. The listener closes this local dialog, not the dialog field.
	 */
	private void openPreviousReadContent(LastIncompleteContent lastContent, String journeyMode) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 0 as an ARGB colour is fully transparent, which lets the layout's own shape show.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(R.layout.resume_journy_dialog);


		TextView tvName = dialog.findViewById(R.id.tvName);
		TextView tvMsg = dialog.findViewById(R.id.tvMsg);
		tvName.setText(Constants.hey +" "+ getUserName+" !");

		Button buttonOk = dialog.findViewById(R.id.buttonOk);
		if (journeyMode.equalsIgnoreCase("")) {
			tvMsg.setText(Constants.lets_get_start);
			buttonOk.setVisibility(View.GONE);
		} else {
			tvMsg.setText(Constants.lets_pick_from);
			buttonOk.setVisibility(View.VISIBLE);
		}
		buttonOk.setText(Constants.txt_continue);

		buttonOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();

			}
		});


		// If show throws, the error is only printed and the screen carries on.
		try {

			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2; // Dialog
			// animation.
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void openPreviousUnreadContent() {

		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_lock_journy);

		ImageView img_cancel = dialog.findViewById(R.id.img_cancel);
		TextView txtmsg = dialog.findViewById(R.id.txtmsg);

		txtmsg.setText(Constants.dialog_lock_journy_ins);

		img_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		try {
			dialog.getWindow().setGravity(Gravity.BOTTOM);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	public void changeLibrarymode() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_learningmode);
		final TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancle);
		final TextView tvOk = (TextView) dialog.findViewById(R.id.tvOk);
		final TextView tvMCQTestDialogMessage = (TextView) dialog.findViewById(R.id.tvMCQTestDialogMessage);
		final TextView tvMCQTestDialogMessage2 = (TextView) dialog.findViewById(R.id.tvMCQTestDialogMessage2);

		tvMCQTestDialogMessage2.setText(" " + Constants.library_mode);
		tvMCQTestDialogMessage.setText(Constants.do_yoy_want_to );

		tvCancel.setText(Constants.CANCEL_CAMEL);
		tvOk.setText(Constants.txt_ok);
		// A failure to log the analytics event must not block the mode change, so it has its own
		// catch.
		tvOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					UtilCommon.logFireBaseEvents(PersonalizeActivityCanvas.this, pref, "ok_library_mode", "", "", "");
				} catch (Exception e) {
					e.printStackTrace();
				}
				SetJourneyMode syncData = new SetJourneyMode(PersonalizeActivityCanvas.this, pref, "0", "personalised");
				syncData.execute();
				dialog.dismiss();

			}
		});
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();

			}
		});

		try {
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2; // Dialog
			// animation.
			dialog.getWindow().setGravity(Gravity.CENTER);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	/**
	 * modeName is not read; any mode choice just closes the screen.
	 */
	public void fragementCallRequire(String modeName) {

		finish();
	}

	private BroadcastReceiver finalBroadcastReceiver = null;

	/**
	 * Unregistering in both onStop and onDestroy can reach a receiver that is already removed. The
	 * catch absorbs the resulting exception.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		try {
			if (finalBroadcastReceiver != null) {
				unregisterReceiver(finalBroadcastReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if (finalBroadcastReceiver != null) {
				unregisterReceiver(finalBroadcastReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * contentType and idNo must not be null. The global SHOWPOPUP flag lets only one such popup be
	 * on screen at a time.
	 */
	public void alexMoveDialog(final Context context, String contentType, String idNo) {
		dialog_pj = new Dialog(this);
		dialog_pj.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_pj.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog_pj.setContentView(R.layout.dialog_alex_message_pj);
		TextView tvName = dialog_pj.findViewById(R.id.tvName);
		SharedPrefrences.getPreferences(this);
		tvName.setText(Constants.hey+" "+getUserName+" !");

		TextView tvMsg = dialog_pj.findViewById(R.id.tvMsg);

		Log.e("serviceName", ":::::::"+contentType);
		// The first match wins, and all comparisons ignore case. Lesson, Conceptual Learning and
		// Mind Map get continue_learning. MCQ and Quick Test get take_test_evaluate_learning.
		// Mivinex Adaptive Test and NCERT SOLUTIONS get the practice-paper text. Q&A gets
		// lets_try_solving_this. Anything else falls back to continue_learning. An idNo match
		// counts the same as its paired type.
		tvMsg.setText(contentType.equalsIgnoreCase("Lesson") || idNo.equalsIgnoreCase("24482") ?Constants.continue_learning :contentType.equalsIgnoreCase("Conceptual Learning") ? Constants.continue_learning:
				(contentType.equalsIgnoreCase("MCQ") || idNo.equalsIgnoreCase("25325") ? Constants.take_test_evaluate_learning :contentType.equalsIgnoreCase("Mivinex Adaptive Test") ?Constants.i_have_practice_paper_for_you:
						(contentType.equalsIgnoreCase("Q&A") || idNo.equalsIgnoreCase("25335") ? Constants.lets_try_solving_this :contentType.equalsIgnoreCase("Mind Map") || idNo.equalsIgnoreCase("24923") ?Constants.continue_learning:
								(contentType.equalsIgnoreCase("NCERT SOLUTIONS") || idNo.equalsIgnoreCase("25356"))?Constants.i_have_practice_paper_for_you:contentType.equalsIgnoreCase("Quick Test")?Constants.take_test_evaluate_learning :Constants.continue_learning)));

		try {
			dialog_pj.getWindow().setGravity(Gravity.CENTER);
			dialog_pj.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// The flag is cleared before showing, so a second call while this popup is up builds a
			// dialog but never shows it.
			if(PPUConstants.SHOWPOPUP)
			{
				PPUConstants.SHOWPOPUP = false;
				dialog_pj.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The flag is set back only on dismiss. It is attached after show, but that is still
		// before any user dismiss can happen.
		dialog_pj.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				PPUConstants.SHOWPOPUP = true;
			}
		});
	}
}
