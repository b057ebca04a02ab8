/*
 * Loads the entries shown under one selected item, either from device storage or from the local
 * database, and hands them to the listener along with the index passed in. doInBackground resets
 * global back-navigation state, then takes the storage branch only when the item's rack id is
 * -11111 and Constants.isEbookManagemetSystem is "1". There it builds a folder path, publishes it
 * in Constants.mfilepathForOpen and lists the folder through getfile. Every other item goes
 * through a single database query on its rack id and rank container id. onPostExecute passes the
 * result unchanged to onSubSubjectSelectionFinished.
 */
package com.com.em.executors;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListener;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.io.File;
import java.util.ArrayList;

/**
 * @Description It has all Overridden method of Asynctask which will do async
 *              task which will get all type of subject data
 */
public class GetSubSubjectChapterTopicListUnitFlow extends
		AsyncTask<String, String, ArrayList<SubjectModel>> {
	ArrayList<SubjectModel> subSubject_chapter_topic_al;
	int selected_index = 0;
	private Context mContext;
	private GetSubjectChapterTopicSelectionTaskListener mCallback;
	private int selected_subject_id;
	private SubjectModel subject_topic_chapter;
	private SqlQueriesSingletonEnum sqlQueriesSingleton;
	File file;
	String mfilepath = "", mfilepaths = "";
	String projectCompletPath = "";
	/*
	 * ebookType "1" reads books from the ncrtebook folder, any other value
	 * from the Others folder
	 */
	String ebookType = "";
	private String screen_code;
	/**
	 * Constructor.
	 * 
	 * @param context
	 * @param listener
	 * @param subjectId
	 * @param subject_topic_chapter
	 * @param ebookType
	 * @param screen_code
	 */
	public GetSubSubjectChapterTopicListUnitFlow(Context context,
			GetSubjectChapterTopicSelectionTaskListener listener, int subjectId,
			SubjectModel subject_topic_chapter, String ebookType,
			String screen_code) {
		this.mContext = context;
		this.mCallback = listener;
		this.selected_subject_id = 0;
		this.subject_topic_chapter = subject_topic_chapter;
		this.ebookType = ebookType;
		this.sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
		this.projectCompletPath = Constants.projectName_fromxml
				+ "/"
				+ GlobalAppClass.studentSessionBean.getSelected_class_name();
		this.screen_code = screen_code;
	}

	@Override
	protected void onPreExecute() {
		subSubject_chapter_topic_al = null;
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
		selected_index = Integer.parseInt(param[0]);
		Log.e("Em", "Selected Index GetSubSubjectsAT::::" + selected_index);
		if (subject_topic_chapter.getmRack_id() == -11111
				&& Constants.isEbookManagemetSystem
						.equals("1")) {
			// For example, with ebookType "1", project "Proj" and class "Class5", the path is the
			// external storage root plus "/ncrtebook/Proj/Class5"; any other type gives the root
			// plus "/Others", and project and class are not used.
			if (ebookType
					.equals("1")) {
				mfilepath = Environment.getExternalStorageDirectory()
						.toString()
						+ "/ncrtebook/" + projectCompletPath;
			} else {
				mfilepath = Environment.getExternalStorageDirectory()
						.toString()
						+ "/Others";
			}
			// The suffix is appended as is, with no separator added, so a value of "/Maths" gives
			// ".../Others/Maths".
			if (!Constants.isEbookManagemetSystemFinalPath.equals("")) {
				mfilepath = mfilepath
						+ Constants.isEbookManagemetSystemFinalPath;
			}
			// Published in a shared static field before the listing runs, so it is set even when
			// the folder turns out to be empty or missing.
			Constants.mfilepathForOpen = mfilepath;
			LogEm.e("Em", "::::::::Final Path:::::::::" + mfilepath);
			file = new File(mfilepath);

			subSubject_chapter_topic_al = getfile(file);
			// add empty model if no book found
			if (subSubject_chapter_topic_al.isEmpty()) {
				LogEm.e("Em", ":::::Empty folder::::");
				SubjectModel mRack_list = new SubjectModel();
				mRack_list.setmRank_id(-11111);
				mRack_list.setmRank_container_id(-11111);
				mRack_list.setmRank_name_id(-11111);
				mRack_list.setmRank_type_id(-11111);
				mRack_list.setmClient_status(0);
				mRack_list.setmOrder(2);
				mRack_list.setmStatus(1);
				mRack_list.setmUser_id(1);
				mRack_list.setmParent_path("");
				mRack_list.setmDepth(1);
				mRack_list.setmTimestamp("");
				mRack_list.setmUpdate_flg("0");

				mRack_list.setmName("");
				mRack_list.setmCode("#2251C9"); // set default color
				mRack_list.setmLanguage("english");
				mRack_list.setSelected_sub_rack_name_id(-11111);
				subSubject_chapter_topic_al.add(mRack_list);
			}

		} else {
			GlobalAppClass.getInstance();
			ArrayList<SubjectModel> al_childrenRacks = GlobalAppClass.arrSubjectBean;

			String query = sqlQueriesSingleton.getQueries()
					.getBoardClassSubjectLevels(
							subject_topic_chapter.getmRack_id());
			CommentsDataSource cds = new CommentsDataSource(mContext,
					query, "resource_rack");

			cds.open();
			// Whatever getAllSubjectClassData returns goes to the listener as is; unlike the
			// storage branch, no placeholder is added here.
			subSubject_chapter_topic_al = cds
					.getAllSubjectClassData(
							subject_topic_chapter.getmRank_container_id(),
							screen_code);
			cds.close();
		}

		return subSubject_chapter_topic_al;
	}

	/**
	 * Called after completion of do in background and set the data into the
	 * list of subjects for update the ui of list.
	 */
	@Override
	protected void onPostExecute(ArrayList<SubjectModel> result) {
		// The listener receives either the storage listing or the database result, paired with the
		// index parsed from the first argument.
		mCallback.onSubSubjectSelectionFinished(selected_index, result);

		super.onPostExecute(result);
	}

	/**
	 * Filters the same way as in the all-level task: non-hidden entries that are directories or
	 * whose names contain ".pdf" anywhere, each wrapped with -11111 ids and its file name. A
	 * missing folder gives an empty list, and an exception mid-scan returns what was collected so
	 * far.
	 */
	public ArrayList<SubjectModel> getfile(File folder) {

		ArrayList<SubjectModel> mArrayList1 = new ArrayList<SubjectModel>();

		try {

			File listFile[];
			if (folder.exists()) {
				listFile = folder.listFiles();

				for (int i = 0; i < listFile.length; i++) {

					if (listFile[i].getName().startsWith(".") == false) {
						if (listFile[i].getName().toString().contains(".pdf")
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

							textFile.setmName(listFile[i].getName().toString());
							textFile.setmCode("#2251C9"); // set default color
							textFile.setmLanguage("english");
							textFile.setSelected_sub_rack_name_id(-11111);
							mArrayList1.add(textFile);
							System.out.println(listFile[i].getName().toString());
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return mArrayList1;
	}
}
