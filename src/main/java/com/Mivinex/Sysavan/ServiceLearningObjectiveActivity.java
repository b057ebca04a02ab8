/*
 * Shows a list of learning objectives for one piece of content. onCreate reads the title and the
 * service, subject, chapter and content ids from the launch extras. If the network is available it
 * starts FetchDataToServer; otherwise it only shows a toast. The task opens a progress dialog,
 * then in the background builds a checksummed request URL from those ids plus the user, board and
 * class ids kept in shared preferences, and fills list_data. onPostExecute closes the dialog and
 * either binds list_data to the RecyclerView or shows a no-data toast and finishes the activity.
 */
package com.Mivinex.Sysavan;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.LearningObjectiveAdapter;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_QNA;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

public class ServiceLearningObjectiveActivity extends AppCompatActivity {

	private Bundle bund;
	SharedPreferences pref;
	/**
	 * Progress dialog created in onPreExecute and hidden in onPostExecute; it is only valid while
	 * a fetch runs.
	 */
	Dialog dialog;
	private TextView QAtitle;
	private RecyclerView rv_learning_objective;
	private RelativeLayout rl_learning_objective;
	private ImageView button_back;
	String title = "";
	String serviceName = "";
	private String chapterId = "";
	private String serviceId = "";
	private String subjectId = "";
	/**
	 * Long extra; Bundle.getLong yields 0 when the key is absent, so the URL then carries
	 * content_id=0.
	 */
	private Long contentId;

	/**
	 * Written by doInBackground on the worker thread and read by onPostExecute on the main thread
	 * once the task finishes.
	 */
	private ArrayList<String> list_data = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_service_learning_objective);

		pref = SharedPrefrences.getPreferences(this);
		rl_learning_objective = findViewById(R.id.rl_learning_objective);
		rv_learning_objective = findViewById(R.id.rv_learning_objective);
		QAtitle = findViewById(R.id.title);
		button_back = findViewById(R.id.button_back);
		button_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}

		});

		// A failure while reading extras is only logged; ids read before the failure keep their
		// new values and the rest keep their defaults.
		try {
			Util.setStatusBarTranslucent(this);

			bund = getIntent().getExtras();

			if (bund != null) {
				title = bund.getString("title");
				// getString returns null for a missing key, so an absent extra makes the id null,
				// which then appears as the text "null" in the request URL.
				serviceId = bund.getString("serviceId");
				chapterId = bund.getString("chapterId");
				contentId = bund.getLong("contentId");
				subjectId = bund.getString("subjectId");
				// The title is only shown when a service_name extra is present; otherwise the
				// title view keeps its layout text.
				if (bund.getString("service_name") != null) {
					serviceName = bund.getString("service_name");
					QAtitle.setText(title);
				}
			}
		} catch (Exception e) {
			LogEm.e("EM", e.getMessage());
		}

		if (Check_Connection.checkingMyNetworkConncetion(this)) {
			new ServiceLearningObjectiveActivity.FetchDataToServer()
					.execute();
		} else {
			Toast.makeText(this, Constants.no_internet_connected,
					Toast.LENGTH_LONG).show();
		}
	}

	public class FetchDataToServer extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			System.out.println("onPreExecute");
			super.onPreExecute();

			dialog = Util.CustomIndoProgress(ServiceLearningObjectiveActivity.this);

		}

		@Override
		protected String doInBackground(String... arg0) {
			try {

				System.out.println("doInBackground");
				// Reset before each fetch, so a failed request leaves an empty list rather than
				// data from an earlier run.
				list_data = new ArrayList<>();
				Model_QNA objModelQNA = null;

				objModelQNA = new Model_QNA();
				// Request checksum: MD5 over board, class, subject and chapter ids, the api key and the salt
				String md5EncryptedString = WebUtils.getMD5EncryptedString(pref.getString(PPUConstants.USER_BOARD_ID, "")
						+ ":"
                        + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":"
                        +  subjectId
                        + ":"
                        + chapterId + ":::" + "YOUR_API_KEY" + ":" + PPUConstants.SALT);
				// start and offset are sent empty; user, board and class ids fall back to empty
				// strings when not saved in preferences.
				String url = PPUConstants.Fetch_domainname(ServiceLearningObjectiveActivity.this) + "questionanswer?action="
						+ "learning_objective" + "&content_id="+String.valueOf(contentId)+"&user_id="
						+ pref.getString(PPUConstants.USERID, "") + "&board_id="
						+ pref.getString(PPUConstants.USER_BOARD_ID, "")
						+ "&class_id=" + pref.getString(PPUConstants.USER_CLASS_ID, "")
						+ "&subject_id=" + subjectId
						+ "&chapter_id=" + chapterId + "&service_id=" + serviceId + "&start="
						+ "" + "&offset=" + "" + "&apikey=" + "YOUR_API_KEY"
						+ "&checksum=" + md5EncryptedString;
				System.out.println("Learning Objective url=====>" + url);
				list_data = objModelQNA
						.getLO_ServiceData(url,
								ServiceLearningObjectiveActivity.this);
			} catch (Exception e) {
				// An exception here skips the assignment below, so list_data stays the empty list
				// from the reset and onPostExecute takes the no-data branch.
				e.printStackTrace();
				System.out.println("doInBackground");
			}
			// The result is always null; onPostExecute reads the list_data field rather than its
			// argument.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			Util.hideProgressDialog(dialog);
			// The null check also covers getLO_ServiceData returning null.
			if (list_data != null && list_data.size() > 0) {

				LearningObjectiveAdapter learningObjectiveAdapter = new LearningObjectiveAdapter(
						list_data);

				rv_learning_objective.setHasFixedSize(true);
				rv_learning_objective
						.setLayoutManager(new LinearLayoutManager(
								ServiceLearningObjectiveActivity.this));
				rv_learning_objective.setAdapter(learningObjectiveAdapter);

			} else {
				Toast.makeText(ServiceLearningObjectiveActivity.this,
						Constants.no_data_found, Toast.LENGTH_LONG)
						.show();
				// The screen closes when nothing came back, so an empty list is never shown.
				finish();
			}
			super.onPostExecute(result);
		}
	}

}
