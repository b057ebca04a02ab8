/*
 * Loads the whole nested level tree under one selected item from the local database in the
 * background, with a wait dialog shown meanwhile. doInBackground resets the global back-navigation
 * state, fetches the direct children of the selected item, copies them into allLevelDataFinal and
 * hands that list to getAllData. getAllData walks the tree depth-first and attaches each node's
 * children to it through setAllLevelDetials. onPostExecute closes the dialog and gives the
 * listener allLevelDataFinal, so the tree travels on the top-level items, not in the list that
 * doInBackground returns.
 */
package com.com.em.executors;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.api.listeners.GetAllLevelTaskListener;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.util.Constants;

import java.io.File;
import java.util.ArrayList;

/**
 * @Description It has all Overridden method of Asynctask which will do async
 *              task which will get all type of subject data
 */
public class GetSubSubjectChapterTopicListAllLevel extends
		AsyncTask<String, String, ArrayList<SubjectModel>> {
	ArrayList<SubjectModel> subSubject_chapter_topic_al;
	int selected_index = 0;
	private Context mContext;
	private GetAllLevelTaskListener mCallback;
	private int selected_subject_id;
	private SubjectModel subject_topic_chapter;
	private SqlQueriesSingletonEnum sqlQueriesSingleton;
	File file;
	String mfilepath = "", mfilepaths = "";
	String projectCompletPath = "";
	String ebookType = "";
	int currentLevel = 0;
	/**
	 * Holds the same objects as the first query result, and getAllData sets children on those
	 * objects in place, so the whole tree is reachable from this list.
	 */
	ArrayList<SubjectModel> allLevelDataFinal;
	ProgressDialog progress;
	private String screen_code;

	/**
	 * Constructor.
	 * 
	 * @param context
	 * @param listener
	 * @param subject_topic_chapter
	 */
	public GetSubSubjectChapterTopicListAllLevel(Context context,
			GetAllLevelTaskListener listener,
			SubjectModel subject_topic_chapter) {
		this.mContext = context;
		this.mCallback = listener;
		this.selected_subject_id = 0;
		this.subject_topic_chapter = subject_topic_chapter;
		this.ebookType = "";
		this.sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
		this.projectCompletPath = Constants.projectName_fromxml
				+ "/"
				+ GlobalAppClass.studentSessionBean.getSelected_class_name();
		this.screen_code = screen_code;
	}

	@Override
	protected void onPreExecute() {
		subSubject_chapter_topic_al = null;
		try {
			progress = new ProgressDialog(mContext);
			progress.setMessage(Constants.please_wait);
			progress.setCanceledOnTouchOutside(false);
			if (!progress.isShowing()) {
				progress.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onPreExecute();
	}

	/**
	 * Any asyn task which is run on background.
	 */
	@Override
	protected ArrayList<SubjectModel> doInBackground(String... param) {
		// clear custom stack of back button behaviour
		GlobalAppClass.hmCustomStack.clear();
		GlobalAppClass.getInstance().mCustomStack.clear();
		GlobalAppClass.getInstance().lhm_board_container_id.clear();
		DashboardActivity.sub_subject_index = -1;
		// get all sub subjects from database of selected subjects
		selected_index = 0;
		Log.e("Em", "Selected Index GetSubSubjectsAT::::" + selected_index);

		// Children are found by pairing a query built from the item's rack id with its rank
		// container id as the filter argument; getAllData repeats this same pair for every node.
		String query = sqlQueriesSingleton.getQueries()
				.getBoardClassSubjectLevels(subject_topic_chapter.getmRack_id());
		CommentsDataSource cds = new CommentsDataSource(mContext, query,
				"resource_rack");

		cds.open();
		subSubject_chapter_topic_al = cds.getAllSubjectClassData(
				subject_topic_chapter.getmRank_container_id(), screen_code);
		cds.close();

		allLevelDataFinal = new ArrayList<SubjectModel>();

		// The walk runs only when the selected item has children; otherwise the listener gets an
		// empty, non-null list.
		if (subSubject_chapter_topic_al != null
				&& subSubject_chapter_topic_al.size() > 0) {
			allLevelDataFinal.addAll(subSubject_chapter_topic_al);
			getAllData(allLevelDataFinal);
		}

		return subSubject_chapter_topic_al;
	}

	/**
	 * Called after completion of do in background and set the data into the
	 * list of subjects for update the ui of list.
	 */
	@Override
	protected void onPostExecute(ArrayList<SubjectModel> result) {
		// If creating the dialog failed in onPreExecute, progress is null and the resulting
		// exception is swallowed here, so the callback below still runs.
		try {
			if (progress.isShowing()) {
				progress.dismiss();
			}
		} catch (Exception e) {
		}

		// selected_index is always 0 in this task, because doInBackground sets it to 0 and ignores
		// its parameters.
		mCallback.onAllLevelSelectionFinished(selected_index, allLevelDataFinal);

		super.onPostExecute(result);
	}

	/**
	 * Lists the folder's non-hidden entries that are directories or whose names contain ".pdf"
	 * anywhere (so "notes.pdf.bak" also matches), wrapping each in a SubjectModel whose ids are
	 * -11111 and whose name is the file name. A missing folder gives an empty list, and an
	 * exception stops the scan and returns what was gathered so far.
	 */
	public ArrayList<SubjectModel> getfile(File folder) {

		ArrayList<SubjectModel> mArrayList1 = new ArrayList<SubjectModel>();

		try {

			File listFile[];
			if (folder.exists()) {
				listFile = folder.listFiles();

				for (int i = 0; i < listFile.length; i++) {

					if (listFile[i].getName().startsWith(".") == false) {
						if (listFile[i].getName().contains(".pdf")
								|| listFile[i].isDirectory()) {
							SubjectModel textFile = new SubjectModel();

							textFile.setmRank_id(-11111);
							textFile.setmRank_container_id(-11111);
							textFile.setmRank_name_id(-11111);
							textFile.setmRank_type_id(-11111);
							textFile.setmClient_status(0);
							textFile.setmOrder(2);
							textFile.setmStatus(1);
							textFile.setmUser_id(1);
							textFile.setmParent_path("");
							textFile.setmDepth(1);
							textFile.setmTimestamp("");
							textFile.setmUpdate_flg("0");

							textFile.setmName(listFile[i].getName());
							textFile.setmCode("#2251C9"); // set default color
							textFile.setmLanguage("english");
							textFile.setSelected_sub_rack_name_id(-11111);
							mArrayList1.add(textFile);
							System.out.println(listFile[i].getName());
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return mArrayList1;
	}

	/**
	 * For each node it opens a new data source, loads that node's children, attaches them and
	 * recurses into them, so the tree costs one query per node and recursion stops at nodes with
	 * no children. For example, a node whose two children have none takes three queries.
	 */
	public void getAllData(ArrayList<SubjectModel> mOriginalArrayList) {

		if (mOriginalArrayList != null && mOriginalArrayList.size() > 0) {
			for (int i = 0; i < mOriginalArrayList.size(); i++) {
				SubjectModel subject_topics_chapter = new SubjectModel();

				String query = sqlQueriesSingleton.getQueries()
						.getBoardClassSubjectLevels(
								mOriginalArrayList.get(i).getmRack_id());
				CommentsDataSource cds = new CommentsDataSource(mContext,
						query, "resource_rack");

				cds.open();
				subSubject_chapter_topic_al = cds.getAllSubjectClassData(
						mOriginalArrayList.get(i).getmRank_container_id(),
						screen_code);
				cds.close();

				if (subSubject_chapter_topic_al != null
						&& subSubject_chapter_topic_al.size() > 0) {

					// With isTopicRemoveStatus on, a child list whose first entry has rank type id
					// 6 is not attached to its parent, but the walk still descends into it. Only
					// the first entry's type is checked, so a mixed list is kept or dropped as a
					// whole.
					if (Constants.isTopicRemoveStatus) {
						// set All level details in the parent object

						if (subSubject_chapter_topic_al.get(0)
								.getmRank_type_id() != 6) {
							mOriginalArrayList.get(i).setAllLevelDetials(
									subSubject_chapter_topic_al);
						}

						getAllData(subSubject_chapter_topic_al);

					} else {

						// set All level details in the parent object
						mOriginalArrayList.get(i).setAllLevelDetials(
								subSubject_chapter_topic_al);

						getAllData(subSubject_chapter_topic_al);

					}
				}

			}
		}
	}
}
