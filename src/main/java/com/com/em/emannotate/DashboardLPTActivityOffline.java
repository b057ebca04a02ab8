/*
 * Shows a dashboard fragment for a product-group list passed in the launching intent, and opens a
 * fresh copy of itself when new LPT services arrive. onCreate reads the list and its options from
 * the extras. It keeps the list in the public static al_pgb, renames the keys for
 * DashboardFragment, and places that fragment in container_body. onLPTServicesReceived passes the
 * new list to startDashBoardFragment. That method shows a no-service dialog or starts another
 * instance of this activity with the list as extras. Back navigation always finishes the activity
 * unless more than one fragment is stacked, and most listener callbacks do nothing.
 */
package com.com.em.emannotate;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.Sysavan.R;
import com.com.em.api.fragments.DashboardFragment;
import com.com.em.api.listeners.BackNavigator;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListener;
import com.com.em.api.listeners.LPTListener;
import com.com.em.api.listeners.SearchActionListener;
import com.com.em.api.listeners.onTitleLogoClicked;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.SubjectModel;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.listeners.SubjectSelectionListener;
import com.com.em.listeners.onProfileEditPressed;
import com.com.em.listeners.onRecyclerItemClicked;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class DashboardLPTActivityOffline extends AppCompatActivity implements
											onRecyclerItemClicked, SubjectSelectionListener, GetSubjectChapterTopicSelectionTaskListener,
											LPTListener, LicenseActivationListener, onTitleLogoClicked, SearchActionListener, BackNavigator, onProfileEditPressed {

	private TextView txt_title,txt_subject;
	/**
	 * Static, so every instance shares it: each onCreate that finds the list overwrites it, and a
	 * newly started copy replaces the list an earlier copy set.
	 */
	public static ArrayList<ProductGroupsBean> al_pgb = null;
	private boolean isSchedule = false;
	private int screen_code = 0;
	private String search_path_breadcrumb = null;
	private LinearLayout layoutBak;
	private int selectedSubjectIndex = 0;
	private String selectedSubjectName,selectedSubjectId;
	private Fragment chapterSelectionFrag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard_lpt_activity_offline);

		txt_title = (TextView) findViewById(R.id.txt_title);
		txt_subject = (TextView) findViewById(R.id.txt_subject);
		layoutBak = (LinearLayout) findViewById(R.id.layoutBak);

		Intent i = getIntent();
		Bundle args = i.getExtras();

		// Everything below, including the fragment, is set up only when the list extra is present;
		// without it the screen has just the titles' layout and the back button.
		if (args.containsKey("AL_PRODUCT_GROUP_BEAN")) {
			// Unchecked cast: the extra must be a serializable ArrayList of ProductGroupsBean,
			// which is what startDashBoardFragment puts.
			al_pgb = (ArrayList<ProductGroupsBean>) args
					.get("AL_PRODUCT_GROUP_BEAN");
			isSchedule = args.getBoolean("isSchedule");
			screen_code = args.getInt("screen_code");
			search_path_breadcrumb = args.getString("search_path_breadcrumb");
			selectedSubjectName  = args.getString("selectedSubjectName");
			selectedSubjectId  = args.getString("selectedSubjectId");

			// The title comes from the shared Constants.selectedLeafNode, not from the extras;
			// capitalize upper-cases only the first character and returns null for null.
			txt_title.setText(StringUtils.capitalize(Constants.selectedLeafNode));
			txt_subject.setText(StringUtils.capitalize(selectedSubjectName));
			
			Log.e("EM", "DATA RECEIVED:::::::" + al_pgb.size());
			Log.e("EM", "Selected Index::::::" + selectedSubjectIndex);

			Fragment fragment =
					new DashboardFragment();

			Bundle dashboardBundle = new Bundle();
			// The fragment reads different keys from those this activity received: SCREEN_CODE,
			// subjectId and SEARCH_BREADCRUMB.
			dashboardBundle.putSerializable("AL_PRODUCT_GROUP_BEAN", al_pgb);

			dashboardBundle.putBoolean("isSchedule", isSchedule);
			dashboardBundle.putInt("SCREEN_CODE",screen_code);
			dashboardBundle.putString("subjectId",selectedSubjectId);
			dashboardBundle.putString("SEARCH_BREADCRUMB", search_path_breadcrumb);

			fragment.setArguments(dashboardBundle);

			FragmentTransaction fTrans = getSupportFragmentManager()
					.beginTransaction();
			// replace removes whatever fragment is already in container_body before adding the
			// dashboard.
			fTrans.replace(R.id.container_body, fragment);
			// The fragment is on the back stack, but onBackPressed closes the activity instead
			// of popping this last entry.
			fTrans.addToBackStack(null);
			fTrans.commit();
			
		}

		// The back layout finishes directly, skipping onBackPressed and its change to
		// Constants.SCREEN_CODE.
		layoutBak.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		
	}

	
	@Override
	public void onLicenseActivated() {

       
	}

	@Override
	public void onBackPressedNavigatorForSearch_SubjectChaterTopicListing() {

		
	}

	@Override
	public void onTitleLogoClicked() {

	
		
	}

	@Override
	public void onSubSubjectSelectionFinished(int parentIndex,
			ArrayList<SubjectModel> subModelArray) {
		
	}

	@Override
	public void onSubjectSelected(int index, SubjectModel sModel) {
		
	}
	
	@Override
	public void onClassSelected(int classNo) {
		
	}

	@Override
	public void onLPTServicesReceived(ArrayList<ProductGroupsBean> pgb,
			boolean isSchedule, int screen_code) {
		LogEm.e("EM", "On LPT SERVICE RECEIVED:::::DashboardActivityOffline");
		// Passes an empty breadcrumb, since this route carries no search path.
		startDashBoardFragment(pgb, isSchedule, screen_code,
				"");
	}

	@Override
	public void onLPTServicesReceived_Search(ArrayList<ProductGroupsBean> pgb,
			boolean isSchedule, int screen_code, String breadcrumbs) {
	}

	@Override
	public void onkeySearchComplete(ArrayList<SubjectModel> mSubjectArray,
			String chapterTopicJson) {
	}

	@Override
	public void onBackPressed() {
		// The shared code 115 is reset to 114 before closing, so code that later reads
		// Constants.SCREEN_CODE sees 114.
		if (Constants.SCREEN_CODE == 115) {
			Constants.SCREEN_CODE = 114;
			DashboardLPTActivityOffline.this.finish();
		} else if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
			// With zero or one entry, finishing avoids popping the dashboard and leaving
			// container_body empty; only deeper stacks reach super, which pops the top fragment.
			finish();
		} else
		super.onBackPressed();
	}

	@Override
	public void onProfileLaunch() {
		
	}

	@Override
	public void onProfileEditPressed() {
		
	}


	/**
	 * start a new DashboardLPTActivityOffline for the received services
	 */
	private void startDashBoardFragment(ArrayList<ProductGroupsBean> pgbArray,
			boolean isSchedule, int screen_code, String search_path_breadcrumb) {
		// A null or empty list skips the checks and goes straight to the no-service dialog.
		if (pgbArray != null && pgbArray.size() > 0) {
			// Any exception from the bean getters or from building the intent also ends in the
			// same dialog.
			try {

				Log.e("EM", "LPT SERVICES RECEIVED::::::" + pgbArray.size());
				// This reads entries 0, 1 and 2 where present. The dialog appears when all of
				// those entries lack a service bean.
				if ((pgbArray.get(0).getmProductGroupServiceBean() == null)
						&& (pgbArray.size() < 2 || pgbArray.get(1).getmProductGroupServiceBean() == null)
						&& (pgbArray.size() < 3 || pgbArray.get(2).getmProductGroupServiceBean() == null)) {

					Util.showDeafaulDialog(this, "Mivinex", Constants.no_service_available);

				} else {

					// Starts a new instance on top of this one, and this instance stays in the
					// task. For example, a two-entry list whose second entry has a service bean
					// reaches this branch.
					Intent i = new Intent(DashboardLPTActivityOffline.this, DashboardLPTActivityOffline.class);
					i.putExtra("AL_PRODUCT_GROUP_BEAN", pgbArray);
					i.putExtra("isSchedule", isSchedule);
					i.putExtra("screen_code", screen_code);
					i.putExtra("selectedSubjectId",selectedSubjectId);
					i.putExtra("SEARCH_BREADCRUMB", search_path_breadcrumb);

					startActivity(i);

				}
			} catch (Exception e) {
					Util.showDeafaulDialog(this, "Mivinex", Constants.no_service_available);
			}
		} else
			Util.showDeafaulDialog(this, "Mivinex", Constants.no_service_available);
	}

}
