/*
 * Builds the list of e-book entries for a selected index by reading a local folder rather than the
 * database, then hands the list to a listener on the UI thread. doInBackground first resets the
 * shared navigation stacks and DashboardActivity.sub_subject_index, then picks the root folder
 * from ebookType. It stores the final path in Constants.mfilepathForOpen and converts the folder
 * listing through getfile. When the e-book management switch is not "1", nothing is read and the
 * listener receives null.
 */
package com.com.em.executors;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.api.listeners.GetAllEbooksListener;
import com.com.em.bean.SubjectModel;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.io.File;
import java.util.ArrayList;

public class GetAllEbooks extends AsyncTask<String, String, ArrayList<SubjectModel>> {
	private Context mContext;
	private SqlQueriesSingletonEnum sqlQueriesSingleton;
	private int selected_subject_id;
	private GetAllEbooksListener mCallback;
	ArrayList<SubjectModel> subSubject_chapter_topic_al;
	String  mfilepaths = "";
	String ebookType = "";
	int selected_index=0;
	File file;
	String mfilepath = "";
	String projectCompletPath = "";
	private String screen_code;
	public GetAllEbooks(Context cgtx, GetAllEbooksListener callback, String ebookTypes) {
		this.mContext = cgtx;
		this.mCallback = callback;
		this.selected_subject_id = 0;
		this.ebookType = ebookTypes;
		sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
		// The class folder is fixed when the task is created, from the project name and the class
		// selected at that moment.
		projectCompletPath = Constants.projectName_fromxml+"/"+GlobalAppClass.studentSessionBean.getSelected_class_name();
		this.screen_code = screen_code;
	}

	
	
	@Override
	protected void onPreExecute() {
		this.subSubject_chapter_topic_al = null;
		super.onPreExecute();
	}

	@Override
	protected ArrayList<SubjectModel> doInBackground(String... params) {
		GlobalAppClass.hmCustomStack.clear();
		GlobalAppClass.getInstance().mCustomStack.clear();
		GlobalAppClass.getInstance().lhm_board_container_id.clear();
		DashboardActivity.sub_subject_index = -1;		
		// params[0] must be a decimal integer; anything else throws NumberFormatException on the
		// background thread.
		selected_index = Integer.parseInt(params[0]);
		Log.e("Em", "Selected Index GetSubSubjectsAT::::"+selected_index);
		
		if(Constants.isEbookManagemetSystem.equals("1")){
			// ebookType "1" reads ncrtebook/<project>/<class> and any other value reads the Others
			// folder. A non-empty final-path constant is then appended as a subfolder.
			if(ebookType.equals("1")){
				mfilepath = Environment.getExternalStorageDirectory().toString()+"/ncrtebook/"+projectCompletPath;
			}else{
				mfilepath = Environment.getExternalStorageDirectory().toString()+"/Others";
			}
			if(!Constants.isEbookManagemetSystemFinalPath.equals("")){
				mfilepath =  mfilepath+Constants.isEbookManagemetSystemFinalPath;
			}
			Constants.mfilepathForOpen = mfilepath;
			LogEm.e("Em", "::::::::Final Path:::::::::"+mfilepath);
			file = new File(mfilepath);
			
			this.subSubject_chapter_topic_al = this.getfile(file);
			
			// An empty folder still yields one placeholder entry with an empty name and the same
			// dummy ids, so the listener never gets an empty list on this path.
			if(subSubject_chapter_topic_al.isEmpty()){
				LogEm.e("Em", ":::::Empty folder::::");
				SubjectModel subjectModel = new SubjectModel();
					subjectModel.setmRank_id(-11111);
					subjectModel.setmRank_container_id(-11111);
					subjectModel.setmRank_name_id(-11111);
					subjectModel.setmRank_type_id(-11111);
					subjectModel.setmClient_status(0);
					subjectModel.setmOrder(2);
					subjectModel.setmStatus(1);
					subjectModel.setmUser_id(1);
					subjectModel.setmParent_path("");
					subjectModel.setmDepth(1);
					subjectModel.setmTimestamp("");
					subjectModel.setmUpdate_flg("0");
					subjectModel.setmName("");
					subjectModel.setmCode("#2251C9");
					subjectModel.setmLanguage("english");
				
					subjectModel.setSelected_sub_rack_name_id(-11111);
				
				subSubject_chapter_topic_al.add(subjectModel);
			}
		}
		
		return subSubject_chapter_topic_al;
	}

	@Override
	protected void onPostExecute(ArrayList<SubjectModel> subSubject_chapter_topic_al) {
		
		mCallback.onEbooksModel(selected_index, subSubject_chapter_topic_al);
		
		super.onPostExecute(subSubject_chapter_topic_al);
	}
	
	/**
	 * Returns one SubjectModel per visible entry in dir, in the order listFiles gives. Each model
	 * carries only the entry name, and its ids are the -11111 placeholder. A missing folder gives
	 * an empty list.
	 */
	public ArrayList<SubjectModel> getfile(File dir){
		 ArrayList<SubjectModel> filename=new ArrayList<SubjectModel>();
		 try {
			 if(dir.exists()){
			      File listFile[] = dir.listFiles();
			         for (int i = 0; i < listFile.length; i++) {
			        	 // Names starting with a dot are skipped. Directories are kept, and files
			        	 // are kept when the name contains ".pdf" anywhere, so "notes.pdf.bak" is
			        	 // kept but "notes.txt" is not. If listFiles returns null, the exception
			        	 // is caught and the entries collected so far are returned.
			        	 if(!listFile[i].getName().startsWith(".") && (listFile[i].getName().contains(".pdf") || listFile[i].isDirectory())){
			        		 SubjectModel subjectModel = new SubjectModel();
			        		 subjectModel.setmRank_id(-11111);
								subjectModel.setmRank_container_id(-11111);
								subjectModel.setmRank_name_id(-11111);
								subjectModel.setmRank_type_id(-11111);
								subjectModel.setmClient_status(0);
								subjectModel.setmOrder(2);
								subjectModel.setmStatus(1);
								subjectModel.setmUser_id(1);
								subjectModel.setmParent_path("");
								subjectModel.setmDepth(1);
								subjectModel.setmTimestamp("");
								subjectModel.setmUpdate_flg("0");
								subjectModel.setmName(listFile[i].getName());
								subjectModel.setmCode("#2251C9");
								subjectModel.setmLanguage("english");
							
								subjectModel.setSelected_sub_rack_name_id(-11111);
			        		 
			        		 filename.add(subjectModel);
			        	 System.out.println(listFile[i].getName());
			         }
			         }
			 }
		 }catch (Exception e) {
			 e.printStackTrace();
		}
	     
		
	      return filename;
	}
}
