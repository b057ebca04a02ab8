/*
 * Shows a finished test's result screen from the extras bundle passed in by the caller: the score
 * as right/total, one coloured row per performance item, and a correct-versus-wrong pie chart
 * drawn into a bitmap. The question grid is built in two phases. PrepareQuestionGrid first runs
 * prepareQuestionsDetails in the background, which turns each question's stored selection JSON
 * into a '#'-separated detail string. It then calls addQuestionAnswerReview on the main thread,
 * which lays out a numbered green or red cell per question. Tapping a cell opens GSGViewAnswer for
 * that question. A progress dialog stays up from onCreate until the grid is built or the bundle
 * turns out to be missing.
 */
package com.com.em.gsgservice;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.GSGResultTitleBean;
import com.com.em.bean.PieDetailsItem;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.bitmapcache.View_PieChart;
import com.com.em.util.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class GSGResultScreen extends Activity
{

	private static String								STR_TAG							= GSGResultScreen.class.getName();

	private Intent										intent;

	private LinearLayout								mResultLeftLayout;

	private LinearLayout								mResulGridReviewLayout;

	private ArrayList<QuestionTypeQuestionsDetailsBean>	arrQuestionTypeQuestionsDetailsBean;

	/**
	 * Indexed by field 3 of a question's '#'-split detail string, so that field must be 0 to 5;
	 * for example "3" gives "D".
	 */
	private String[]									arrOptions						= { "A", "B", "C", "D", "E", "F" };

	/**
	 * Maps question id to a JSON array string of that question's selections; dispose clears and
	 * nulls it.
	 */
	private HashMap<Integer, String>					hashMapQuestStatus;

	private TextView									txtHeaderText;

	private TextView									txtMarks;

	ArrayList<GSGResultTitleBean>						arrObjGsgResultTitleBeans;

	String												strTotalQuestions				= "";
	String												strTotalRightQuestions			= "";
	String												strTotalWrongQuestions			= "";
	private String										strTestStartTime				= "";
	private String										strTestEndTime					= "";
	private Handler										mHandler;
	private ProgressDialog								pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Shown before the layout loads and dismissed either in the missing-bundle branch below or
		// in PrepareQuestionGrid.onPostExecute.
		showProgressDialog();
		setContentView(R.layout.gsg_result_screen);
		mResultLeftLayout = (LinearLayout) findViewById(R.id.gsg_left_layout);
		mResulGridReviewLayout = (LinearLayout) findViewById(R.id.gsg_review_grid_layout);
		txtHeaderText = (TextView) this.findViewById(R.id.headerText);
		txtHeaderText.setText("Get Set Go");

			intent = getIntent();
			if (intent.hasExtra("bundle"))
			{
				Bundle bundle = intent.getBundleExtra("bundle");

				// getSerializable returns Serializable, so this cast is unchecked; the sender must
				// have put a HashMap with Integer keys and String values.
				hashMapQuestStatus = (HashMap<Integer, String>) bundle.getSerializable("data");

				Log.i(STR_TAG, "GSGResultScreen hashMapQuestStatus :: " + hashMapQuestStatus.size());

				arrQuestionTypeQuestionsDetailsBean = (ArrayList<QuestionTypeQuestionsDetailsBean>) bundle.getSerializable("gsg_questions_details");

				arrObjGsgResultTitleBeans = bundle.getParcelableArrayList("performace_data");

				// Each getString returns null when its key is absent.
				strTotalQuestions = bundle.getString("total_question");
				strTotalRightQuestions = bundle.getString("total_right_question");
				strTotalWrongQuestions = bundle.getString("total_wrong_question");
				strTestStartTime = bundle.getString("test_start_time");
				strTestEndTime = bundle.getString("test_end_time");
				
				Log.i(STR_TAG, "DATA strTestStartTime :" + strTestStartTime);
				Log.i(STR_TAG, "DATA strTestEndTime :" + strTestEndTime);

				txtMarks = (TextView) this.findViewById(R.id.txt_marks);
				// For example, "7" and "10" render as 7/10 with a bold slash.
				txtMarks.setText(Html.fromHtml(strTotalRightQuestions + "<b>/</b>" + strTotalQuestions));

				addPerformaceList();

				// The grid cells read the detail strings, so they can only be built after
				// prepareQuestionsDetails has filled them in; the "" argument is ignored.
				new PrepareQuestionGrid().execute("");
			}
			else
			{
				dismissProgDialog();
				return;
			}
		
		// Runs only when the bundle was present, and parses both totals as ints, so they must
		// hold decimal integers.
		addPerforamceGraph();

	}

	private class PrepareQuestionGrid extends AsyncTask<String, String, String>
	{

		@Override
		protected String doInBackground(String... params)
		{
			prepareQuestionsDetails();
			return null;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);

			addQuestionAnswerReview();
			dismissProgDialog();

		}
	}

	/**
	 * To prepare data in data bean for right and Wrong result.
	 */
	private synchronized void prepareQuestionsDetails()
	{
		if (hashMapQuestStatus == null)
		{
			return;
		}

		Log.i(STR_TAG, "DATA prepareQuestionsDetails :" + arrQuestionTypeQuestionsDetailsBean.size());

		for (int i = 0; i < arrQuestionTypeQuestionsDetailsBean.size(); i++)
		{

			QuestionTypeQuestionsDetailsBean objQQDTempBean = arrQuestionTypeQuestionsDetailsBean.get(i);

			// The map key must equal the bean's question id; a missing key yields null here, and
			// the JSON parse below then decides the outcome.
			String strSelectedOption = hashMapQuestStatus.get(objQQDTempBean.getQuestion_id());
			String strOptionDetails = "";

			JSONArray jsonArraySelectedOption;
			try
			{
				jsonArraySelectedOption = new JSONArray(strSelectedOption);
				// isNull(1) is true when index 1 is absent or JSON null. For example, a
				// one-element array uses element 0's "data", and a two-element array uses element
				// 1's; optString gives "" when "data" is missing.
				if (jsonArraySelectedOption.isNull(1))
				{
					strOptionDetails = jsonArraySelectedOption.getJSONObject(0).optString("data");
				}
				else
				{
					strOptionDetails = jsonArraySelectedOption.getJSONObject(1).optString("data");
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}

			Log.i(STR_TAG, "DATA prepareQuestionsDetails :" + i + " :: " + strSelectedOption);
			Log.i(STR_TAG, "DATA strOptionDetails :" + i + " :: " + strOptionDetails);

			objQQDTempBean.setStrSelectedQuestionDetails(strOptionDetails);
			// The bean was already changed in place, so this stores the same reference back at
			// index i.
			arrQuestionTypeQuestionsDetailsBean.set(i, objQQDTempBean);
		}
	}

	/**
	 * To add data in performance list on GSG result screen.
	 */
	private void addPerformaceList()
	{
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Adds one inflated row per performance bean, in list order.
		for (int i = 0; i < arrObjGsgResultTitleBeans.size(); i++)
		{
			GSGResultTitleBean objGSGResultTitleBean = arrObjGsgResultTitleBeans.get(i);
			View child = inflater.inflate(R.layout.gsg_result_screen_left_row_layout, null);
			TextView txtTitle = (TextView) child.findViewById(R.id.message_txt);
			txtTitle.setText(objGSGResultTitleBean.strTitle);
			TextView txtSubTitle = (TextView) child.findViewById(R.id.txtdata);
			txtSubTitle.setText(objGSGResultTitleBean.strValue);
			// strColorCode must be decimal integer text: 0 selects the blue background, and any
			// other value selects red.
			if (Integer.parseInt(objGSGResultTitleBean.strColorCode) == 0)
			{
				txtTitle.setBackgroundResource(R.drawable.gsg_result_left_bg_blue);
			}
			else
			{
				txtTitle.setBackgroundResource(R.drawable.gsg_result_left_bg_red);
			}

			mResultLeftLayout.addView(child);

		}

	}

	/**
	 * To add Answer review in bottom of GSG result screen.
	 */
	private void addQuestionAnswerReview()
	{
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View child = null;

		// Index 0 is the height and index 1 the width, in pixels.
		int device_height_width[] = GSGResultScreen.getDeviceHeightWidth(GSGResultScreen.this);

		// Every question shares a single row, so each cell's width is the screen width less 140
		// px, divided by the question count. For example, 1080 px and 10 questions give 94 px.
		// With zero questions the loop never runs, so that division is never reached.
		int questions_perRow = arrQuestionTypeQuestionsDetailsBean.size();

		String strSelectedOption = "";

		// Header cell first, ahead of the per-question cells.
		child = inflater.inflate(R.layout.gsg_result_screen_review_grid, null);
		TextView question = (TextView) child.findViewById(R.id.message_txt);
		question.setText(" Questions ");
		question.setTextColor(Color.parseColor("#000000"));
		question.setBackgroundColor(Color.parseColor("#A6D7E9"));
		TextView answer = (TextView) child.findViewById(R.id.txtdata);
		answer.setTextColor(Color.parseColor("#000000"));
		answer.setTypeface(null, Typeface.BOLD);
		answer.setText(" Answers ");

		mResulGridReviewLayout.addView(child);
		for (int i = 0; i < arrQuestionTypeQuestionsDetailsBean.size(); i++)
		{
			strSelectedOption = arrQuestionTypeQuestionsDetailsBean.get(i).getStrSelectedQuestionDetails();

			// Field 3 of the detail string selects the answer letter shown under the cell.
			String[] arrAllRightWrongQuesTemp = strSelectedOption.split("#");
			String strOptionValue = arrOptions[Integer.parseInt(arrAllRightWrongQuesTemp[3])];

			child = inflater.inflate(R.layout.gsg_result_screen_review_grid, null);
			LinearLayout mainLayout = (LinearLayout) child.findViewById(R.id.main_layout);
			TextView txt = (TextView) child.findViewById(R.id.message_txt);

			// The tag carries the detail string plus the 1-based position, so the click listener
			// can find the bean again from the last field; for example, "...#4" maps back to index
			// 3.
			txt.setTag(strSelectedOption + "#" + (i + 1));

			// Any occurrence of "RO" in the detail string colours the cell green; everything else
			// is red.
			if (strSelectedOption.contains("RO"))
			{
				// The pressed colour is the same hue at 0x99 alpha, so the cell dims while
				// touched.
				txt.setBackgroundDrawable(getDrawableForGridCell("#008000", "#99008000"));
			}
			else
			{
				txt.setBackgroundDrawable(getDrawableForGridCell("#D01F3C", "#99D01F3C"));
			}

			txt.setText("" + (i + 1));
			txt.setOnClickListener(onGridCellClickListner);
			TextView txtans = (TextView) child.findViewById(R.id.txtdata);
			txtans.setText("" + strOptionValue);

			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((device_height_width[1] - 140) / questions_perRow,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			mainLayout.setLayoutParams(params);
			mResulGridReviewLayout.addView(child);
		}

	}

	private StateListDrawable getDrawableForGridCell(String normalColor, String pressedColor)
	{
		StateListDrawable states = new StateListDrawable();
		// StateListDrawable picks the first state set that matches, and the empty set matches
		// every state, so the pressed entry must be added first or it would never show.
		states.addState(new int[] { android.R.attr.state_pressed }, getColorDrawable(Color.parseColor(pressedColor)));
		states.addState(new int[] {}, getColorDrawable(Color.parseColor(normalColor)));
		return states;
	}

	private Drawable getColorDrawable(int color)
	{
		return new ColorDrawable(color);
	}

	private View.OnClickListener	onGridCellClickListner	= new View.OnClickListener()
													{

														@Override
														public void onClick(View v)
														{
															Log.i(STR_TAG, " Select Questions :: " + v.getTag().toString());
															Intent intent = new Intent(v.getContext(), GSGViewAnswer.class);
															Bundle bundle = new Bundle();
															bundle.putString("data_one", v.getTag().toString());

															String[] arrAllRightWrongQuesTemp = v.getTag().toString().split("#");

															// Uses the last '#' field, the 1-based position,
															// minus one as the list index.
															QuestionTypeQuestionsDetailsBean objGSGQuestionDisplay = arrQuestionTypeQuestionsDetailsBean
																	.get((Integer.parseInt(arrAllRightWrongQuesTemp[arrAllRightWrongQuesTemp.length - 1])) - 1);

															bundle.putSerializable("selected_cell_details", (Serializable) objGSGQuestionDisplay);
															// The whole answer map travels along with the
															// selected question.
															bundle.putSerializable("hashMapQuestStatus", hashMapQuestStatus);

															intent.putExtra("bundle", bundle);
															startActivity(intent);
														}
													};

	/**
	 * Despite the local array name, the result is height then width, both taken from the default
	 * display's metrics.
	 */
	public static int[] getDeviceHeightWidth(Activity activityTest)
	{
		int device_width_height[] = new int[2];
		int device_height, device_width;

		DisplayMetrics displaymetrics = new DisplayMetrics();
		activityTest.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		device_height = displaymetrics.heightPixels;
		device_width = displaymetrics.widthPixels;
		device_width_height[0] = device_height;
		device_width_height[1] = device_width;

		return device_width_height;
	}

	/**
	 * To add performance graph on result screen bottom.
	 */
	private void addPerforamceGraph()
	{
		// Both count strings go into the chart's values, so each must be decimal integer text.
		showPieChart2(
				R.id.secondGraphLinear,
				new String[] { " " + strTotalRightQuestions + "(Correct),", strTotalWrongQuestions + "(Wrong)," },
				new int[] { Integer.parseInt(strTotalRightQuestions), Integer.parseInt(strTotalWrongQuestions) },
				1f,
				new int[] { Color.parseColor("#008000"), Color.parseColor("#d01f3c") });

	}

	public void showPieChart2(int val, String[] title, int[] percentage, float number_of_question, int[] color)
	{

		final List<PieDetailsItem> mYAxisValueObj = new ArrayList<PieDetailsItem>(0);
		int itemCount = percentage.length;

		// Each item's label is taken from this array at the same index, so itemCount must not
		// exceed its five entries; color needs at least itemCount entries too.
		String[] totalsize = new String[] { " vauesr ur 100", " vauesr ur 200", " vauesr ur 300", " vauesr ur 400", " vauesr ur 500" };

		int sum = 0;
		for (int i = 0; i < itemCount; i++)
		{
			int value = percentage[i];
			// The running total is passed to setData as the whole; for example, counts 7 and 3
			// give a sum of 10.
			sum += value;
			PieDetailsItem item = new PieDetailsItem();
			item.count = value;
			item.label = totalsize[i];
			item.color = color[i];

			mYAxisValueObj.add(item);
		}

		int bgcolor = Color.parseColor("#F1EDE8");

		// The chart is never attached to the screen: it is drawn once into a 240 by 240 bitmap,
		// and that bitmap is shown in an ImageView.
		Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_4444);
		View_PieChart piechart = new View_PieChart(this);
		piechart.setLayoutParams(new ViewGroup.LayoutParams(240, 240));
		piechart.setGeometry(240, 240, 8, 8, 8, 8, R.animator.arc_animator);
		piechart.setData(mYAxisValueObj, sum);
		piechart.invalidate();
		piechart.draw(new Canvas(bitmap));

		ImageView img = new ImageView(this);
		img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		img.setImageBitmap(bitmap);
		// val must be the id of a LinearLayout inside this activity's content view.
		LinearLayout layout = (LinearLayout) findViewById(val);
		layout.addView(img);

	}

	/**
	 * To show invalid message.
	 * 
	 * @param strTitle
	 *            dialog title.
	 * @param strMsg
	 *            dialog message.
	 */
	public void showDialog_Detail_Not_Found(String strTitle, String strMsg)
	{
		// Shows a message with a single OK button; pressing it closes the dialog and finishes the
		// activity.
		final Dialog alertDialog = new Dialog(GSGResultScreen.this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(strTitle);
		TextView txt = (TextView) alertDialog.findViewById(R.id.txt_title);
		txt.setText(" " + strMsg);

		final Button yesButton = (Button) alertDialog.findViewById(R.id.btn_yes);
		final Button noButton = (Button) alertDialog.findViewById(R.id.btn_no);
		noButton.setVisibility(View.GONE);
		yesButton.setBackgroundResource(R.drawable.oka_btn_selector);
		yesButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					alertDialog.dismiss();
					GSGResultScreen.this.finish();
				}
				catch (NullPointerException e)
				{
					e.printStackTrace();
				}

			}
		});

		alertDialog.show();
		// Once non-cancelable, the back button no longer dismisses the dialog, so OK is the only
		// way out.
		alertDialog.setCancelable(false);
	}
	
	private void showProgressDialog()
	{
		// Cannot be dismissed by the user; only dismissProgDialog closes it.
		pDialog = new ProgressDialog(this);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setMessage(Constants.loading);
		pDialog.show();
	}
	
	private void dismissProgDialog()
	{
		// The null and isShowing check lets this run more than once, since it is reached from
		// onPostExecute, the missing-bundle branch and onDestroy.
		if (pDialog != null && pDialog.isShowing())
		{
			pDialog.dismiss();
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Closes the dialog if the activity is destroyed while it is still showing.
		dismissProgDialog();
		dispose();
	}

	/**
	 * Synchronized on the activity, like prepareQuestionsDetails, so the map cannot be cleared
	 * while that loop is reading it.
	 */
	private synchronized void dispose()
	{
		if (hashMapQuestStatus != null)
		{
			hashMapQuestStatus.clear();
			hashMapQuestStatus = null;
		}
	}
	
	private class SaveGSGTestDataInUserDb extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected Void doInBackground(Void... arg0)
		{
			return null;
		}
	}
}
