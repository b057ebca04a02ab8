/*
 * Fetches an EYSE or demo test paper on a background thread, shows an instruction dialog for it,
 * and launches TakeTestActivity from that dialog. onPreExecute settles the user, class and board
 * ids and shows a progress dialog. doInBackground posts a checksum-signed request only when the
 * screen tag is "eyse_test". onPostExecute validates the response before building the dialog. The
 * response is kept in the public static questiondata, so it outlives this task, and Start
 * reassigns it just before launching the activity.
 */
package com.Mivinex.india_new_jan_2019.eyse;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TakeTest.PrefUtils;
import com.Mivinex.Sysavan.TakeTest.TakeTestActivity;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class GetQuestionsData extends AsyncTask<String, Void, String> {
	private Dialog  progress;
	private Context context;
	
	private String resultt="";
	private String classId;
	private String boardId;
	private String userId;


	public static final String EYSE_TEST = "eyse_test";


	/**
	 * Set to every response in onPostExecute, including empty or rejected ones, and set again from
	 * the dialog's data when Start is tapped.
	 */
	public static String questiondata = "";
	private String fromWhichScreen;

	private ChangeSlotListener listener;
	private SharedPreferences pref;
	private PrefUtils prefUtils;
	private boolean isEyseTest;
	/**
	 * Remaining time in milliseconds, judging by the divisions by 1000 when it is displayed.
	 */
	private Long paperLeftTime;
	private  boolean isfromEyse = false;
	private boolean isFromDemoActivity;
	
	public GetQuestionsData(Context context, String fromWhichScreen, String boardId, String classId,ChangeSlotListener listener ,long paperTimeLeft,boolean isEyseTest,boolean isFromDemoActivity) {
		super();
		this.context = context;
		
		this.fromWhichScreen = fromWhichScreen;
		this.boardId = boardId;
		this.classId = classId;
		this.listener = listener;
		this.isEyseTest = isEyseTest;
		this.paperLeftTime = paperTimeLeft;
		// This always equals isEyseTest, since both come from the same parameter. It chooses
		// between the EYSE and demo actions, checksums and intent extras.
		this.isfromEyse = isEyseTest;
		this.isFromDemoActivity = isFromDemoActivity;
	}
	
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pref = SharedPrefrences.getPreferences(context);
         // For a non-EYSE (demo) paper, the class and board passed to the constructor are replaced
         // by the saved user values; EYSE keeps the passed ones.
         if(!isEyseTest) {
			 classId = pref
					 .getString(PPUConstants.USER_CLASS_ID, "");
			 boardId = pref
					 .getString(PPUConstants.USER_BOARD_ID, "");
		 }
	            userId = pref.getString(PPUConstants.USERID, "");

		// The progress dialog is only created when a context exists. The final hide in
		// onPostExecute checks it for null.
		if(context != null) {
			progress = Util.CustomIndoProgress(context);
		}

	}
	
	@Override
	protected String doInBackground(String... params) {
		try {
			// Any other screen tag leaves resultt as "", and onPostExecute then only hides the
			// progress dialog.
			if(fromWhichScreen.equalsIgnoreCase(EYSE_TEST)){
				getEyseTest();
			}

		} catch (JSONException e) {
			// If building the JSON fails, the error is only logged and resultt stays "".
			e.printStackTrace();
		}
		return resultt;
	}
	
	private void getEyseTest() throws JSONException {


		String checksum = "";

		if (isfromEyse){
			// The uppercased checksum input repeats the literal student type, action and paper
			// type that are also put in the body, so both must be edited together. For example,
			// user "ab", board "1" and class "9" give "AB:2:1:9:TAKE_TEST_DETAIL:22:<SALT>:<KEY>"
			// before MD5.
			String input = userId + ":2:" + boardId + ":" + classId
					+ ":take_test_detail:22:" + PPUConstants.SALT_EMSCC_DASHBOARD
					+ ":" + "YOUR_API_KEY";
			checksum = WebUtils.getMD5EncryptedString(input.toUpperCase());
		}else {
			String input = userId + ":2:" + boardId + ":" + classId
					+ ":demo_take_test_detail:37:" + PPUConstants.SALT_EMSCC_DASHBOARD
					+ ":" + "YOUR_API_KEY";

			checksum = WebUtils.getMD5EncryptedString(input.toUpperCase());
		}

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("user_id", userId);
		// student_type goes out as the int 2, while paper_type below is sent as a string.
		jsonObject.put("student_type", Integer.parseInt("2"));
		jsonObject.put("board_id", boardId);
		jsonObject.put("class_id", classId);
		if (isfromEyse){
			jsonObject.put("paper_type", "22");
			jsonObject.put("action", "take_test_detail");
		}else {
			jsonObject.put("paper_type", "37");
			jsonObject.put("action", "demo_take_test_detail");

		}

		jsonObject.put("checksum", checksum);

		System.out.println("JsonObject::::eyse::::"+jsonObject.toString());

        // This post blocks on the background thread. Its response becomes the task result through
        // resultt.
        resultt=WebUtils.getPostResponce_dup(context, jsonObject, PPUConstants.EYSE_URL);
	}
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);

        if(fromWhichScreen.equalsIgnoreCase(EYSE_TEST)){
            questiondata = result;
            // An empty or null response ends quietly: the progress is hidden and no toast is
            // shown.
            if (result == null || result.length() == 0) {
                Util.hideProgressDialog(progress);
                return;
            }

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(questiondata);
            } catch (JSONException e) {
                e.printStackTrace();
            }
			if(jsonObject == null){
				Toast.makeText(context, "Insufficient Question!", Toast.LENGTH_SHORT).show();
			}else if(jsonObject.optString("status").equalsIgnoreCase("0")){
				String message = jsonObject.optString("message");
				Toast.makeText(context, message, Toast.LENGTH_LONG).show();
			}else {
				// resultt is the same string that doInBackground returned as result.
				preDefinedTestInstructionDialog(context, resultt);
			}
        }

        if (progress != null && progress.isShowing()){
			Util.hideProgressDialog(progress);
		}


    }


	/**
	 * Reads paperJson's timeDuration, instruction1, title and the size of its data array. For
	 * example, 25 questions give "25". If the count is empty, including for an empty array or a
	 * missing paperJson, a toast is shown and no dialog is built.
	 */
	public void preDefinedTestInstructionDialog(final Context context, final String data) {
		final Dialog dialog;
		String description = "", total_time = "";
		String testquestions = "";
        String temp = "";
         String paperTitle = "";

		try {
			JSONObject jk = new JSONObject(data);

			JSONObject jObj = jk.optJSONObject("paperJson");
			if(jObj != null && jObj.length() > 0){
				description = jObj.optString("timeDuration");
				temp = jObj.optString("instruction1");
                paperTitle = jObj.optString("title");
				if(jObj.has("data")){
					JSONArray data_JAr  = jObj.optJSONArray("data");
					if(data_JAr.length()>0){
						testquestions = "" + data_JAr.length();
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		if(testquestions==null || testquestions.isEmpty()){
			Toast.makeText(context,"Invalid Paper data ",Toast.LENGTH_SHORT).show();
			return;
		}

		// Tablets get a separate dialog style. The content layout is the same for both.
		if(Device_info.isTablet(context))
			dialog = new Dialog(context,
					R.style.Instruction_Dialog_tab3);
		else
			dialog = new Dialog(context,
					R.style.Instruction_Dialog);
		if (dialog.getWindow() != null) {
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		}

		LayoutInflater inflater = null;
		inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.instruction_eyse_layout, null);

		final ImageView bannerIcon = (ImageView) v.findViewById(R.id.banner_icon);
		bannerIcon.setImageResource(R.drawable.nd_ic_mock_test);

		TextView txt_title = (TextView) v.findViewById(R.id.txt_title);
		TextView txt_subject = (TextView) v.findViewById(R.id.txt_sub_subject);
		TextView txtMin = (TextView) v.findViewById(R.id.txt_min);

		TextView txt_total_questions = (TextView) v.findViewById(R.id.txt_total_questions);

		final HtmlTextView tx_instructions = (HtmlTextView) v.findViewById(R.id.tx_instructions);
		final TextView txt_question = (TextView) v.findViewById(R.id.txt_question);
		TextView txt_minutes = (TextView) v.findViewById(R.id.txt_minutes);
		TextView txt_instruction = (TextView) v.findViewById(R.id.instruction_text);
		final TextView txt_start_test = (TextView) v.findViewById(R.id.start_test);

		final TextView txt_cancel = (TextView) v.findViewById(R.id.cancel);

		TextView txt_skipped = (TextView) v.findViewById(R.id.txt_skipped);

		TextView txt_attempted = (TextView) v.findViewById(com.torvirix.R.id.txt_attempted);

		TextView txt_active = (TextView) v.findViewById(com.torvirix.R.id.txt_active);

		TextView txt_not_visited = (TextView) v.findViewById(com.torvirix.R.id.txt_not_visited);

		TextView txt_mark_forReview = (TextView) v.findViewById(R.id.txt_txt_mark_for_review);

		TextView txt_save_mark_for_review = (TextView) v.findViewById(R.id.txt_save_mark_for_review);

		txt_skipped.setText("Skipped");
		txt_attempted.setText(Constants.attempted);
		txt_active.setText(Constants.active);
		txt_not_visited.setText(Constants.not_visited);
		txt_mark_forReview.setText(Constants.mark_for_review);
		txt_save_mark_for_review.setText(Constants.save_for_for_review);
		txt_cancel.setText(Constants.cancel);
		txt_start_test.setText(Constants.start);
		txt_question.setText(Constants.question_text);
		txt_minutes.setText(Constants.minutes_text);
		txt_instruction.setText(Constants.instruction_text);

		// The remaining time is shown as minutes and seconds without padding. For example, 754000
		// ms gives 754 s, which shows "12 : 34", and 61000 ms shows "1 : 1". Otherwise the
		// server's timeDuration text is shown unchanged.
		if(isEyseTest && paperLeftTime > 0) {
			// remaining time shown as "minutes : seconds"
			txtMin.setText(paperLeftTime.longValue() / 1000 / 60 + " : " + paperLeftTime.longValue() / 1000 % 60);
		}else
			txtMin.setText(description);

		txt_total_questions.setText(testquestions);
		tx_instructions.setHtml(temp != null ? temp : "", new HtmlResImageGetter(tx_instructions));

		// This replaces the mock-test icon set when the banner view was first looked up, so only
		// this icon is ever visible.
		bannerIcon.setImageResource(R.drawable.ic_custom_test);

		// changeSlot is called while the dialog is being built for EYSE papers, before the user
		// chooses Start or Cancel.
		if (isEyseTest) {
			if (listener != null) {
				listener.changeSlot();
			}
			txt_title.setText(paperTitle);
		}

		txt_subject.setText("");

		// Back press cannot close the dialog, so only Cancel or Start dismisses it.
		dialog.setCancelable(false);
		dialog.setContentView(v);
		 // "0 : 0" appears only when under 1000 ms remain, so the dialog is withheld and a toast
		 // is shown instead. A timeDuration string containing ":" goes through the same check.
		 if(txtMin.getText().toString().contains(":")){
			 if(txtMin.getText().toString().equalsIgnoreCase("0 : 0")){
				 Toast.makeText(context,"Test Time Is Over.",Toast.LENGTH_SHORT).show();
			 }else {
				 dialog.show();
			 }
		 }else {
			 dialog.show();
		 }


		txt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation zimAni = AnimationUtils.loadAnimation(context,
						R.anim.zoom_in_out);
				txt_cancel.startAnimation(zimAni);
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		txt_start_test.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					Intent intent = new Intent(context, TakeTestActivity.class);
					// TakeTestActivity receives either is_eyse_test or is_demo_test, never both,
					// plus the remaining time.
					if (isfromEyse){
						intent.putExtra("is_eyse_test", isEyseTest);
					}else {
						intent.putExtra("is_demo_test", true);
					}

					intent.putExtra("PAPER_LEFT_TIME", paperLeftTime);

					Animation zimAni = AnimationUtils.loadAnimation(context,
							R.anim.zoom_in_out);
					txt_start_test.startAnimation(zimAni);
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
					// The static is reset to this dialog's paper right before launch, in case
					// another task changed it meanwhile.
					questiondata = data;
					context.startActivity(intent);
					// When started from a demo run inside TakeTestActivity, the current instance
					// finishes after starting the new one.
					if(isFromDemoActivity && context != null && context instanceof TakeTestActivity)
						((TakeTestActivity)context).finish();

				}catch(Exception e){
					e.printStackTrace();
				}

			}
		});
	}

}
