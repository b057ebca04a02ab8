/*
 * Opened from a local notification; it never shows its own UI and always finishes in onCreate. If
 * the home activity reference is set, it asks that activity to open the scheduler fragment with a
 * chapter list built from the global subject list. Otherwise it starts the launch intent of
 * another package with start-mode extras, if that package is installed.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.mellaren.sun.mivinex.metadata.SchSubSubjectAndChapterMetaData;
import com.com.em.bean.SubjectModel;
import com.com.em.util.AppStartMode;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class NotificationView extends Activity{
	 @Override
	   protected void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      Constants.SCREEN_CODE = -1;
	      if (GlobalAppClass.HomeActRef != null) {

	    	  // finish is called after the fragment launch, so this activity does not stay on the
	    	  // back stack.
	    	  GlobalAppClass.HomeActRef.launchSchedulerFragment(getChapterArrlist());
	  		 	finish();
	      }
	      else {
	    	  Intent intent = getPackageManager().
	                  getLaunchIntentForPackage("com.MivinexLive");
	    	  // the target package may not be installed
	    	  if (intent != null) {
	    		  intent.putExtra("startMode",
	    				  AppStartMode.FROMLOCALNOTIFICATION);
	    		  // Both extras tell the launched app how it was started.
	    		  intent.putExtra("startMode1", "demo");
	    		  startActivity(intent);
	    	  }
	    	  finish();
	      }
	   }
	 /**
	  * Makes one metadata entry per subject, copying its rack id, name and rank-name id as
	  * strings. If anything throws, the trace is printed and null is returned instead of a partial
	  * list.
	  */
	 private ArrayList<SchSubSubjectAndChapterMetaData> getChapterArrlist() {
		 try {
			 
			ArrayList<SchSubSubjectAndChapterMetaData> arrayListChapterMetaData=new ArrayList<SchSubSubjectAndChapterMetaData>();
			
			for (SubjectModel subject : GlobalAppClass.getInstance().arrForChapterBeanReportSchudle) {
				SchSubSubjectAndChapterMetaData objSchSubSubjectAndChapterMetaData = new SchSubSubjectAndChapterMetaData();
				objSchSubSubjectAndChapterMetaData.setRackId(String.valueOf(subject.getmRack_id()));
				objSchSubSubjectAndChapterMetaData.setRackName(String.valueOf(subject.getmName()));
				objSchSubSubjectAndChapterMetaData.setRackNameId(subject.getmRank_name_id() + "");
				
				
				arrayListChapterMetaData.add(objSchSubSubjectAndChapterMetaData);
				
			}
	
			 return arrayListChapterMetaData;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	  
	 	}
}
