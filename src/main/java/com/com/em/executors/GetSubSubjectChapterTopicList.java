/*
 * Loads the child rows (sub-subjects, chapters or topics) of a selected node in the background. It
 * hands them to the listener together with the index given as the first execute argument. When the
 * node's rack id is -11111 and the ebook flag is "1", rows are built from PDF files and folders in
 * external storage; otherwise they come from the local database. Before loading it clears the
 * shared navigation stacks in GlobalAppClass and resets DashboardActivity.sub_subject_index.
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

public class GetSubSubjectChapterTopicList extends AsyncTask<String, String, ArrayList<SubjectModel>> {
	private Context mContext;
	private GetSubjectChapterTopicSelectionTaskListener mCallback;
	private int selected_subject_id;
	private SubjectModel subject_topic_chapter;
	ArrayList<SubjectModel> subSubject_chapter_topic_al;
	private SqlQueriesSingletonEnum sqlQueriesSingleton;
	int selected_index=0;
	private String screen_code;
	String mfilepath = "";
	String mfilepaths = "";
	String projectCompletPath = "";
	String ebookType="";
	File file;
	
	/**
	 * The base path is fixed here from Constants.projectName_fromxml and the session class name,
	 * so GlobalAppClass.studentSessionBean must be non-null when the task is built.
	 */
	public GetSubSubjectChapterTopicList(Context context, GetSubjectChapterTopicSelectionTaskListener mCallback, int selected_subject_id,SubjectModel subject_topic_chapter,String ebookType,String screen_code) {
		this.mContext = context;
		this.mCallback = mCallback;
		this.selected_subject_id =0;
		this.subject_topic_chapter=subject_topic_chapter;
		this.ebookType=ebookType;
		this.sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
		projectCompletPath =""+ Constants.projectName_fromxml+"/"+GlobalAppClass.studentSessionBean.getSelected_class_name();
		this.screen_code = screen_code;
	
	}

	@Override
	protected void onPreExecute() {
		 this.subSubject_chapter_topic_al =null;
		 super.onPreExecute();
	}

	@Override
	protected ArrayList<SubjectModel> doInBackground(String... p) {
	   // Clearing the shared stacks and container map makes the new selection start a fresh
	   // navigation path.
	   GlobalAppClass.hmCustomStack.clear();
	   GlobalAppClass.getInstance().mCustomStack.clear();
	   GlobalAppClass.getInstance().lhm_board_container_id.clear();
	   DashboardActivity.sub_subject_index = -1;
	 	// execute must receive at least one numeric argument, or this line throws.
	 	selected_index=Integer.parseInt(p[0]);
	 	Log.e("Em", "Selected Index GetSubSubjectsAT::::" + selected_index);
       // The rack id -11111 combined with the ebook management flag "1" selects the file-system
       // listing instead of the database.
       if (subject_topic_chapter.getmRack_id() == -11111 && Constants.isEbookManagemetSystem.equals("1")) {
			 // ebookType "1" gives "<storage>/ncrtebook/<project>/<class>"; any other value uses
			 // "<storage>/Others".
			 if(ebookType.equals("1")){
				 mfilepath =Environment.getExternalStorageDirectory().toString()+"/ncrtebook/"+projectCompletPath;
			 }else{
				 mfilepath =Environment.getExternalStorageDirectory().toString()+"/Others";
			 }

	    	   // A non-empty final-path suffix is appended. The full path is kept in
	    	   // Constants.mfilepathForOpen for opening a file later.
	    	   if(!Constants.isEbookManagemetSystemFinalPath.equals("")){
	    		   mfilepath +=Constants.isEbookManagemetSystemFinalPath;
	    	   }
	    	   Constants.mfilepathForOpen = mfilepath;

	    		  LogEm.e("Em", "::::::::Final Path:::::::::"+mfilepath);

	    	     file = new File(mfilepath);
	    		 subSubject_chapter_topic_al=getfile(file);
	    		 // An empty or missing folder yields one placeholder row with an empty name, so
	    		 // this branch never returns an empty list.
	    		 if(subSubject_chapter_topic_al.isEmpty()){
	    			 LogEm.e("Em", ":::::Empty folder::::");
	    			 SubjectModel subSubjectChapterTopicModelHeader = new SubjectModel();
	    			 subSubjectChapterTopicModelHeader.setmRank_id(-11111);
	    			 subSubjectChapterTopicModelHeader.setmRank_container_id(-11111);
	    			 subSubjectChapterTopicModelHeader.setmRank_name_id(-11111);
	    			 subSubjectChapterTopicModelHeader.setmRank_type_id(-11111);
	    			 subSubjectChapterTopicModelHeader.setmClient_status(0);
	    			 subSubjectChapterTopicModelHeader.setmOrder(2);
	    			 subSubjectChapterTopicModelHeader.setmStatus(1);
	    			 subSubjectChapterTopicModelHeader.setmUser_id(1);
	    			 subSubjectChapterTopicModelHeader.setmParent_path("");
	    			 subSubjectChapterTopicModelHeader.setmDepth(1);
	    			 subSubjectChapterTopicModelHeader.setmTimestamp("");
	    			 subSubjectChapterTopicModelHeader.setmUpdate_flg("0");
	    			 subSubjectChapterTopicModelHeader.setmName("");
	    			 subSubjectChapterTopicModelHeader.setmCode("#2251C9");
	    			 subSubjectChapterTopicModelHeader.setmLanguage("english");
	    			 subSubjectChapterTopicModelHeader.setSelected_sub_rack_name_id(-11111);
	    			 subSubject_chapter_topic_al.add(subSubjectChapterTopicModelHeader);
	    		 }
	 		
			} else {
	              ArrayList<SubjectModel> subjectList = GlobalAppClass.arrSubjectBean;
	              String query = sqlQueriesSingleton.getQueries().getBoardClassSubjectLevels(subject_topic_chapter.getmRack_id());
	              CommentsDataSource mDataSource = new CommentsDataSource(mContext, query, "resource_rack");
	              mDataSource.open();
	              // screen_code is passed through to the data source along with the node's
	              // container id.
	              subSubject_chapter_topic_al = mDataSource.getAllSubjectClassData(subject_topic_chapter.getmRank_container_id(),screen_code);
	              mDataSource.close();
	              int subSubjectSize = subSubject_chapter_topic_al.size();
	              
	               	             
	              
			}	
			return subSubject_chapter_topic_al;
	}

	@Override
	protected void onPostExecute(ArrayList<SubjectModel> result) {
		
				mCallback.onSubSubjectSelectionFinished(selected_index, result);
		super.onPostExecute(result);
	}

    /**
     * Returns rows for visible entries that are folders or whose name contains ".pdf" anywhere,
     * e.g. "notes.pdf" or "a.pdf.bak", in the order listFiles gives them. A missing folder returns
     * an empty list. Any exception, such as listFiles returning null for an unreadable folder, is
     * printed and the rows built so far are returned.
     */
    public ArrayList<SubjectModel> getfile(File dir) {
    	ArrayList<SubjectModel>alList= new ArrayList<SubjectModel>();
    	
          try {
            if(dir.exists()){
        	  File listFile[] = dir.listFiles();

          for (File file : listFile) {
        	    	
                    // Names starting with "." are skipped even when they contain ".pdf" or are
                    // folders.
                    if (!(file.getName().startsWith(".")) && (file.getName().contains(".pdf")||(file.isDirectory()))) {
                   	 
                    	SubjectModel subSubjectChapterTopicModelHeader = new SubjectModel();
         			 	subSubjectChapterTopicModelHeader.setmRank_id(-11111);
         			 	subSubjectChapterTopicModelHeader.setmRank_container_id(-11111);
         			 	subSubjectChapterTopicModelHeader.setmRank_name_id(-11111);
         			 	subSubjectChapterTopicModelHeader.setmRank_type_id(-11111);
         			 	subSubjectChapterTopicModelHeader.setmClient_status(0);
         			 	subSubjectChapterTopicModelHeader.setmOrder(2);
         			 	subSubjectChapterTopicModelHeader.setmStatus(1);
         			 	subSubjectChapterTopicModelHeader.setmUser_id(1);
         			 	subSubjectChapterTopicModelHeader.setmParent_path("");
         			 	subSubjectChapterTopicModelHeader.setmDepth(1);
         			 	subSubjectChapterTopicModelHeader.setmTimestamp("");
         			 	subSubjectChapterTopicModelHeader.setmUpdate_flg("0");
         			 	// Only the name comes from the file; every other field gets the same fixed
         			 	// value, with -11111 in all id fields.
         			 	subSubjectChapterTopicModelHeader.setmName(file.getName());
         			 	subSubjectChapterTopicModelHeader.setmCode("#2251C9");
         			 	subSubjectChapterTopicModelHeader.setmLanguage("english");
         			 	subSubjectChapterTopicModelHeader.setSelected_sub_rack_name_id(-11111);
         			 	alList.add(subSubjectChapterTopicModelHeader);
         			 
                    	 System.out.println(file.getName());
        			
                    }
          	}
            }
           
        } catch (Exception e) {
            e.printStackTrace();
          
        }
        return  alList;
    }

}
