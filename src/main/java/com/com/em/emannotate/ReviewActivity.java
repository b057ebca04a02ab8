/*
 * Shows a ten-row review table of MCQ answers under a countdown, with one button that shows a
 * dialog and one that moves on to results. onCreate fills the table and starts a MyCounter whose
 * length comes from TestChooseActivityNemr.durationMinutes. Each tick writes the remaining seconds
 * back into that static field and into the static timerTextView, so a later screen that reads the
 * same field resumes where this one stopped. Because timer and timerTextView are static, they are
 * shared across instances, and onDestroy clears them only when they still belong to this activity.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.mellaren.sun.mivinex.ResultActivity;
import com.com.em.util.Constants;
import com.com.em.util.Util;

public class ReviewActivity extends Activity{
	/**
	 * Static so the static nested MyCounter can update it; it points at this activity's timer view
	 * between onCreate and onDestroy.
	 */
	public static TextView timerTextView;
	public static MyCounter timer;
	
	TableRow[] tableRow = null;
	TextView []textView = null;
	int hei;
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onDestroy() {
		// Another instance may have replaced the static timer and view since this one started;
		// comparing the stored view with this activity's own R.id.timer view stops this instance
		// from cancelling a countdown it no longer owns.
		if (timer != null && timerTextView == findViewById(R.id.timer)) {
			timer.cancel();
			timer = null;
			timerTextView = null;
		}
		super.onDestroy();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  requestWindowFeature(Window.FEATURE_NO_TITLE); 
	  setContentView(R.layout.review);
	 
		 TextView testText=(TextView)findViewById(R.id.testText);
		 testText.setText("Summary of your MCQ");
		 TextView timerText=(TextView)findViewById(R.id.timerText);
		 timerText.setText("Time Remaining");
		 // durationMinutes is treated as a count of seconds here and below: times 1000L it gives
		 // the milliseconds for MyCounter, so 90 gives a 90000 ms countdown ticking once per
		 // second.
		 String timeStr=Util.timerFormat(TestChooseActivityNemr.durationMinutes);
		 timerTextView=(TextView)findViewById(R.id.timer);
			timerTextView.setText(timeStr);
			// Cancels any countdown left by an earlier instance so two timers never write into
			// timerTextView at once.
			if (timer != null) {
				timer.cancel();
			}
			timer=new MyCounter(TestChooseActivityNemr.durationMinutes * 1000L, 1000);
			timer.start();
			
			TableLayout tableLayout = (TableLayout)findViewById(R.id.tableLayout);
			tableRow = new TableRow[10];
			// Only four TextView slots are kept and they are reused for every row, so after the
			// loop the array holds the cells of the last row only.
			textView = new TextView[4];
			
			
			for(int row = 0; row < 10; row++){
				tableRow[row] = new TableRow(getApplicationContext());
				for(int col = 0; col < 4; col++){
					textView[col] = new TextView(getApplicationContext());
					if (col==0) {
						textView[col].setText("Q. "+(row+1));
						textView[col].setWidth(100);
						textView[col].setMaxHeight(80);
						textView[col].setTextColor(Color.BLACK);
						textView[col].setGravity(Gravity.CENTER);
					}else if (col==1) {
						textView[col].setText("test hbvfusyf g7egf e7fnge gfer erger7gu rgerhgre erug i in veeuyg er7fve8y "+col);
						textView[col].setMaxWidth(300);
						textView[col].setMaxHeight(80);
						textView[col].setTextColor(Color.BLACK);
						textView[col].setPadding(5,0,0,0);
						final TextView temp=textView[col];
						
						ViewTreeObserver vto = temp.getViewTreeObserver();
						// Logs the measured size of the question cell once it is laid out; the
						// listener removes itself on its first call, and since every row registers
						// its own, hei ends up holding whichever row's height was reported last.
						vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
							
							@Override
							public void onGlobalLayout() {
								Util.print("width: "+temp.getWidth());
								hei=temp.getHeight();
								Util.print("height: "+hei);
								temp.getViewTreeObserver().removeGlobalOnLayoutListener(this);
							}
						});
					}else if (col==2) {
						textView[col].setText("test hbvfusyf g7egf e7fnge gfer erger7gu rgerhgre erug i in veeuyg er7fve8y "+col);
						textView[col].setWidth(170);
						textView[col].setTextColor(Color.BLACK);
						textView[col].setPadding(5,0,0,0);
					}else if (col==3) {
						textView[col].setText("test hbvfusyf g7egf e7fnge gfer erger7gu rgerhgre erug i in veeuyg er7fve8y "+col);
						textView[col].setMaxWidth(220);
						textView[col].setPadding(5,0,0,0);
						textView[col].setTextColor(Color.BLACK);
					}
				 	
					
					tableRow[row].addView(textView[col]);
					// Called once per cell, but the background applies to the whole row.
					tableRow[row].setBackgroundResource(R.drawable.row);
				}

				tableLayout.addView(tableRow[row], new TableLayout.LayoutParams(
						TableLayout.LayoutParams.WRAP_CONTENT,TableLayout.LayoutParams.WRAP_CONTENT));
			}
			
		 Button continueButton=(Button)findViewById(R.id.continueButton_button);
		 continueButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.print("continueButton pressed");
				// Only shows the coming-soon dialog; the timer keeps running and the screen stays
				// open.
				Util.showDeafaulDialog(ReviewActivity.this, "Acme: Continue", Constants.coming_soon);
			}
		});
		 Button endButton=(Button)findViewById(R.id.endButton_button);
		 endButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.print("endButton pressed");
				Intent resultIntent=new Intent(ReviewActivity.this, ResultActivity.class);
				// This activity is not finished here, so its countdown keeps ticking until
				// onDestroy.
				startActivity(resultIntent);
			}
		});
	}
	
	public static class MyCounter extends CountDownTimer{

		public MyCounter(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {	
			Util.print("Time Completed.");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Whole seconds remaining, rounded down by integer division: 59999 ms left gives 59.
			long elapsedTime    = (millisUntilFinished / 1000);
			Util.print("elapsedTime... "+elapsedTime);
			String timeStr=Util.timerFormat(elapsedTime);
			// Keeps the shared duration equal to the seconds left, so a countdown started from it
			// later continues rather than restarts.
			TestChooseActivityNemr.durationMinutes=elapsedTime;
			timerTextView.setText(timeStr);
			Util.print("Time: "+timeStr);
		}
		 
	 }
}
