/*
 * Shows the diagnostic test papers for a chapter as a vertical list. onCreate reads a Bundle
 * stored under the "bundle" extra, copies its values into fields, and passes them to
 * DiagnosticTestAdapter, which builds the rows. The header shows the chapter name. Without the
 * bundle, only a toast appears and the list stays empty. The back key closes this screen and
 * brings up HomeActivity instead of returning to the previous screen.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.adapters.DiagnosticTestAdapter;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.util.LogEm;

import java.util.ArrayList;

public class DiagnosticTestPaperSetActivity extends Activity {

	private ArrayList<QuestionTypeQuestionsDetailsBean> arraylistpapertypequestionlist,
			arrQuesDetailBeanforpaper;
	private RecyclerView recyclerdiagnostic;
	private LinearLayoutManager linearlayoutmanager;
	private DiagnosticTestAdapter diagnosticadapter;
	private TextView headerText;
	private Bundle bundle;
	private ArrayList<String> paperarraylist;
	private ArrayList<ContentIdsBean> detailservicelist;
	private int currentLevel,paperid;
	private int mTestType;
	/**
	 * curr_Ques_Index is reset to 0 on each create; mcqdemoflag is only stored here.
	 */
	private int curr_Ques_Index, mcqdemoflag = 0, Selected_Chapter_Id = 0;
	public boolean selectiontype = true;
	private String chaptername = "", paper_name = "";
	/**
	 * The default of 20 lasts only without a bundle: Bundle.getInt returns 0 for a missing key, so
	 * a bundle lacking total_duration sets it to 0.
	 */
	public int total_duration = 20;
	private int paper_id = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.diagnostictestpapersetactivity);
		recyclerdiagnostic = (RecyclerView) findViewById(R.id.recycler_diagnostic);
		linearlayoutmanager = new LinearLayoutManager(this,
				LinearLayoutManager.VERTICAL, false);
		recyclerdiagnostic.setLayoutManager(linearlayoutmanager);
		headerText = (TextView) findViewById(R.id.headerText);
		paperarraylist = new ArrayList<String>();
		bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			mcqdemoflag = bundle.getInt("mcqdemoflag");
			// Both fields point to the same list object.
			arraylistpapertypequestionlist = arrQuesDetailBeanforpaper = (ArrayList<QuestionTypeQuestionsDetailsBean>) bundle
					.getSerializable("arraylistpapertypequestionlist");
			selectiontype = bundle.getBoolean("selection_type");
			currentLevel = bundle.getInt("level");
            // The "class_id" value fills Selected_Chapter_Id.
            Selected_Chapter_Id = bundle.getInt("class_id");
            total_duration = bundle.getInt("total_duration");
			mTestType  = bundle.getInt("test_type");
			chaptername = bundle.getString("chaptername");
			curr_Ques_Index = 0;
			headerText.setText(chaptername);
			paperarraylist = bundle.getStringArrayList("papernamelist");
			detailservicelist = (ArrayList<ContentIdsBean>) bundle.getSerializable("detailsofservice");
			// Arguments are positional and must follow the adapter constructor's order.
			diagnosticadapter = new DiagnosticTestAdapter(DiagnosticTestPaperSetActivity.this,
					arraylistpapertypequestionlist, selectiontype,
					currentLevel,Selected_Chapter_Id,  total_duration,  mTestType,paperarraylist,detailservicelist,
                    chaptername);
			recyclerdiagnostic.setAdapter(diagnosticadapter);

		} else {
			Toast.makeText(DiagnosticTestPaperSetActivity.this,
					"NO DATA AVAILABLE!", Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes first, then starts HomeActivity: CLEAR_TOP removes activities above an existing
		// HomeActivity in the task, and NO_HISTORY drops that home screen once the user leaves it.
		// Returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			DiagnosticTestPaperSetActivity.this.finish();
			Intent homeIntent = new Intent(this, HomeActivity.class);
			homeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(homeIntent);
			super.onBackPressed();
			LogEm.e("Em", ":::::diagnostic test onkeydown  keyback::::");
			return true;
		}
		LogEm.e("Em", ":::::diagnostic test onkeydown::::");
		// Keys other than back get the default handling.
		return super.onKeyDown(keyCode, event);
	}

}
