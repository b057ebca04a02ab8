package com.com.em.emannotate;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.SubjectModel;
import com.com.em.util.Util;

import java.util.ArrayList;

/**
 * Subject selection of the selected class (GlobalAppClass.arrSubjectBean): the subjects as pages of
 * tiles; a tapped subject opens its sub-levels in the same place, down to the level whose services
 * open in DashboardActivity. The levels are subjectsselection.SubjectSelectionFragment in fragmentcon
 * (the first one placed by the layout). The extra "bundle" holds "subjectIndex", the subject whose
 * page is shown first. The data sources of the tablet engine use mActivity as their context.
 */
public class SubjectSelectionView extends FragmentActivity {

	public static Activity mActivity;
	/** Tiles on one page of a level. */
	public static int number_of_items_per_page = 6;
	/** Position of a scheduled item to open at once ("do it now"); -1 when none. */
	public static int indexDoItNow = -1;
	public static int selected_schudle_item_page = 0;
	public static SubjectModel objSelectedReportBoardClassSubjectBean;

	private TextView txtSelectedLevel;

	/** Message 0 of a level's page: the name of the item whose sub-levels opened ("sub_subject_name"). */
	public final Handler levelHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				txtSelectedLevel.setText(msg.getData().getString("sub_subject_name"));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		GlobalAppClass.getInstance().addActivityToStack(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.subject_selection_view);
		txtSelectedLevel = (TextView) findViewById(R.id.txt_selected_level);
	}

	public int getSubjectIndex() {
		Bundle bundle = getIntent().getBundleExtra("bundle");
		return bundle != null ? bundle.getInt("subjectIndex", 0) : 0;
	}

	/**
	 * Back leaves a sub-level for the level above it, dropping what the tap on it recorded (its
	 * breadcrumb and container id); on the subjects it asks whether to leave the app.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			FragmentManager fm = getSupportFragmentManager();
			if (fm.getBackStackEntryCount() > 0) {
				fm.popBackStack();
				if (!GlobalAppClass.getInstance().mCustomStack.isEmpty()) {
					GlobalAppClass.getInstance().mCustomStack.pop();
				}
				ArrayList<Integer> levels = new ArrayList<Integer>(GlobalAppClass.getInstance().lhm_board_container_id.keySet());
				if (!levels.isEmpty()) {
					GlobalAppClass.getInstance().lhm_board_container_id.remove(levels.get(levels.size() - 1));
				}
				BreadCrumbDetails upper = GlobalAppClass.getInstance().mCustomStack.isEmpty() ? null
						: GlobalAppClass.getInstance().mCustomStack.peek();
				txtSelectedLevel.setText(upper != null ? upper.getSelected_name() : "");
			} else {
				Util.ExitDialog(this);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
