/*
 * Seeds the app's local database from bundled XML assets once per install, and copies the database
 * file to a backup location. The constructor creates a SharedPreferences file of integer flags,
 * one per table, all set to 0 the first time. createDatabases then runs one block per table. Each
 * block whose flag is 0 reads its asset, passes the whole text to a CommentsDataSource add method
 * and sets the flag to 1. Each block has its own try/catch, so a failing table is printed and
 * skipped, keeps its flag at 0 and is retried on the next call. MainPanel.applicationContext must
 * be set before an instance is built.
 */
package com.mellaren.sun.mivinex.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.mellaren.sun.mivinex.MainPanel;
import com.mellaren.sun.mivinex.db.CommentsDataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;

public class DumpDataHandler {
	SharedPreferences sharedPref;
	   /**
	    * The same name is used to find the live database through getDatabasePath and to name the
	    * backup copy.
	    */
	   private static final String DATABASE_NAME = "mivinex_db";
	   
	public DumpDataHandler() {
		sharedPref = MainPanel.applicationContext.getSharedPreferences("dummyDatabaseEntry", Context.MODE_PRIVATE);
		// Only the "rackType" key is checked, and its presence stands for the whole flag set, so
		// flags already set to 1 are never reset by a later instance.
		if(!sharedPref.contains("rackType"))
		{
			Editor editor = sharedPref.edit();
			editor.putInt("rackType", 0);
			editor.putInt("rackName", 0);
			editor.putInt("resourceRack", 0);
			editor.putInt("dashboardGroup", 0);
			editor.putInt("mappedDashboardGroup", 0);
			editor.putInt("service", 0);
			editor.putInt("progress", 0);
			editor.putInt("user", 0);
			editor.putInt("quizSet", 0);
			editor.putInt("quizSetChapter", 0);
			editor.putInt("quizSetChapterQues", 0);
			editor.commit();
		}
		
	}
	    
/**
 * Seeds the tables in a fixed order. getInt is given 1 as its default, so a missing flag key
 * counts as already seeded and that table is skipped. A flag is set only after its add call
 * returns, so an exception leaves it at 0.
 */
public void createDatabases() {
	
		CommentsDataSource datasource = new CommentsDataSource(null);
	
	//Create rack type entry
	try {
		// Rack types need no asset; addRackType is called directly.
		if(sharedPref.getInt("rackType", 1) == 0)
		{
			datasource.addRackType();
			Editor editor = sharedPref.edit();
			editor.putInt("rackType", 1);
			editor.commit();
		}
		// The size query runs whether or not seeding happened, and its result is not used here.
		datasource.getRackTypeSize();

	} catch (Exception ex) {
		ex.printStackTrace();
	}
	
	
	//Create Dashboard group entry
	try {
		if(sharedPref.getInt("dashboardGroup", 1) == 0)
		{
		StringBuffer fileContent = new StringBuffer();
  	
  	BufferedReader reader = new BufferedReader(new InputStreamReader(MainPanel.applicationContext.getAssets().open("dashboard_group.xml")));
  	String line = "";
  	// readLine strips line terminators and the lines are appended with no separator, so an asset
  	// with lines "<a>" and "<b>" reaches the data source as "<a><b>".
  	while ((line = reader.readLine()) != null) {
  		fileContent.append(line);
  	}

	reader.close();
	datasource.addDashboardGroup(fileContent.toString());
	
	Editor editor = sharedPref.edit();
	editor.putInt("dashboardGroup", 1);
	editor.commit();
		}

	
	datasource.getDashboardGroup();

	} catch (Exception ex) {
		ex.printStackTrace();
	}
	
	 
	//Create Mapped DashBoard group entry
	try {
		if(sharedPref.getInt("mappedDashboardGroup", 1) == 0)
		{
		StringBuffer fileContent = new StringBuffer();
  	
  	BufferedReader reader = new BufferedReader(new InputStreamReader(MainPanel.applicationContext.getAssets().open("mapped_dashboard_group.xml")));
  	String line = "";
  	while ((line = reader.readLine()) != null) {
  		fileContent.append(line);
  	}

	reader.close();
	datasource.addMappedDashboardGroup(fileContent.toString());
	
	Editor editor = sharedPref.edit();
	editor.putInt("mappedDashboardGroup", 1);
	editor.commit();
		}

	
	datasource.getMappedDashboardGroup();

	} catch (Exception ex) {
		ex.printStackTrace();
	}
	
	 
	//Create Services entry
	try {
		if(sharedPref.getInt("service", 1) == 0)
		{
		StringBuffer fileContent = new StringBuffer();
  	
  	BufferedReader reader = new BufferedReader(new InputStreamReader(MainPanel.applicationContext.getAssets().open("service.xml")));
  	String line = "";
  	while ((line = reader.readLine()) != null) {
  		fileContent.append(line);
  	}

	reader.close();
	datasource.addService(fileContent.toString());
	
	Editor editor = sharedPref.edit();
	editor.putInt("service", 1);
	editor.commit();
		}

	
	datasource.getService();

	} catch (Exception ex) {
		ex.printStackTrace();
	}
	
	 
	//Create Subject Progress entry
	try {
		if(sharedPref.getInt("progress", 1) == 0)
		{
		StringBuffer fileContent = new StringBuffer();
  	
  	BufferedReader reader = new BufferedReader(new InputStreamReader(MainPanel.applicationContext.getAssets().open("progress_report.xml")));
  	String line = "";
  	while ((line = reader.readLine()) != null) {
  		fileContent.append(line);
  	}

	reader.close();
	datasource.addSubjectProgress(fileContent.toString());
	
	Editor editor = sharedPref.edit();
	editor.putInt("progress", 1);
	editor.commit();
		}

	
	datasource.getSubjectProgress();

	} catch (Exception ex) {
		ex.printStackTrace();
	}
	
	
	 
	//Create user entry
	try {
		if(sharedPref.getInt("user", 1) == 0)
		{
		StringBuffer fileContent = new StringBuffer();
  	
  	BufferedReader reader = new BufferedReader(new InputStreamReader(MainPanel.applicationContext.getAssets().open("user.xml")));
  	String line = "";
  	while ((line = reader.readLine()) != null) {
  		fileContent.append(line);
  	}

	reader.close();
	datasource.addUser(fileContent.toString());
	
	Editor editor = sharedPref.edit();
	editor.putInt("user", 1);
	editor.commit();
		}

	
	datasource.getUser();

	} catch (Exception ex) {
		ex.printStackTrace();
	}
	
	//Create rack Name entry
	for(int ii= 0;ii<2;ii++) {
	try {
		StringBuffer fileContent = new StringBuffer();
	  	
	  	// Unlike the single-table blocks, this asset is read on every call, before any flag is
	  	// checked.
	  	BufferedReader reader = new BufferedReader(new InputStreamReader(MainPanel.applicationContext.getAssets().open("rack_name"+(ii+1)+".xml")));
	  	String line = "";
	  	while ((line = reader.readLine()) != null) {
	  		fileContent.append(line);
	  	}
	  
		reader.close();
		// Inserts only when the overall flag is still 0 and this file's own key is absent.
		if(sharedPref.getInt("rackName", 1) == 0 && !sharedPref.contains("rackName" + (ii+1)))
		{
		datasource.addRackName(fileContent.toString());
		sharedPref.edit().putInt("rackName" + (ii+1), 1).commit();
		// The flag is set only after the second file (ii == 1). If the second file fails, the flag
		// stays 0 and only files not yet inserted are tried again on the next call.
		if(ii == 1){
			Editor editor = sharedPref.edit();
			editor.putInt("rackName", 1);
			editor.commit();
		}
		}

		datasource.getRackNameSize();

	} catch (Exception ex) {
		ex.printStackTrace();
	}
	}
	
	//Create rack Resource entry
	for(int ii= 0;ii<4;ii++) {
	try {
		StringBuffer fileContent = new StringBuffer();
	  	
	  	BufferedReader reader = new BufferedReader(new InputStreamReader(MainPanel.applicationContext.getAssets().open("resource_rack"+(ii+1)+".xml")));
	  	String line = "";
	  	while ((line = reader.readLine()) != null) {
	  		fileContent.append(line);
	  	}
	  
		reader.close();
		if(sharedPref.getInt("resourceRack", 1) == 0 && !sharedPref.contains("resourceRack" + (ii+1)))
		{
		datasource.addResourceRack(fileContent.toString());
		sharedPref.edit().putInt("resourceRack" + (ii+1), 1).commit();
		if(ii == 3){
			Editor editor = sharedPref.edit();
			editor.putInt("resourceRack", 1);
			editor.commit();
		}
		}
		
		datasource.getResourceRackSize();

	} catch (Exception ex) {
		ex.printStackTrace();
	}
	}
	
	//Create quiz set entry
	try {
		// The quiz blocks have no follow-up query but otherwise keep the flag-then-asset pattern.
		if(sharedPref.getInt("quizSet", 1) == 0)
		{
		StringBuffer fileContent = new StringBuffer();
  	
  	BufferedReader reader = new BufferedReader(new InputStreamReader(MainPanel.applicationContext.getAssets().open("quiz_set.xml")));
  	String line = "";
  	while ((line = reader.readLine()) != null) {
  		fileContent.append(line);
  	}

	reader.close();
	datasource.addQuizSet(fileContent.toString());
	
	Editor editor = sharedPref.edit();
	editor.putInt("quizSet", 1);
	editor.commit();
		}

	} catch (Exception ex) {
		ex.printStackTrace();
	}
	
	//Create quiz set chapter entry
	try {
		if(sharedPref.getInt("quizSetChapter", 1) == 0)
		{
		StringBuffer fileContent = new StringBuffer();
  	
  	BufferedReader reader = new BufferedReader(new InputStreamReader(MainPanel.applicationContext.getAssets().open("quiz_set_chapter.xml")));
  	String line = "";
  	while ((line = reader.readLine()) != null) {
  		fileContent.append(line);
  	}

	reader.close();
	datasource.addQuizSetChapter(fileContent.toString());
	
	Editor editor = sharedPref.edit();
	editor.putInt("quizSetChapter", 1);
	editor.commit();
		}

	} catch (Exception ex) {
		ex.printStackTrace();
	}
	
	//Create quiz set question entry
	try {
		if(sharedPref.getInt("quizSetChapterQues", 1) == 0)
		{
		StringBuffer fileContent = new StringBuffer();
  	
  	BufferedReader reader = new BufferedReader(new InputStreamReader(MainPanel.applicationContext.getAssets().open("quiz_set_chapter_ques.xml")));
  	String line = "";
  	while ((line = reader.readLine()) != null) {
  		fileContent.append(line);
  	}

	reader.close();
	datasource.addQuizSetChapterQues(fileContent.toString());
	
	Editor editor = sharedPref.edit();
	editor.putInt("quizSetChapterQues", 1);
	editor.commit();
		}

	} catch (Exception ex) {
		ex.printStackTrace();
	}
	
	
	
}

	  /**
	   * Returns a file named after the database inside a "backup" folder of the external cache
	   * directory, creating the folder when it is missing. The file itself is not created here.
	   */
	  public File getBackupDatabaseFile() {
	        File backupFileDirectory = new File(MainPanel.applicationContext.getExternalCacheDir().getAbsolutePath() + "/" + "backup");
	        if(!backupFileDirectory.exists())
	            backupFileDirectory.mkdirs();

	        return new File(backupFileDirectory, DATABASE_NAME);
	    }
	  
	  /**
	   * Copies the live database file onto the backup file and returns false if the copy throws
	   * IOException, true otherwise.
	   */
	  public final boolean backupDatabase() {
		  File mDatabasePath = MainPanel.applicationContext.getDatabasePath(DATABASE_NAME);
		  File mDatabaseBackup = getBackupDatabaseFile();
		  try {
		    copyFile(mDatabasePath, mDatabaseBackup); 
		  } catch (IOException ex) {
		    return false;
		  }
		    return true;
		}
	  
	  /**
	   * Opening dst with FileOutputStream creates it, or truncates an existing file, before any
	   * bytes move. The copy is a single transferTo from position 0 for the source size measured
	   * at that moment.
	   */
	  public static void copyFile(File src, File dst) throws IOException {
		    FileInputStream inStream = new FileInputStream(src);
		    FileOutputStream outStream = new FileOutputStream(dst);
		    FileChannel inChannel = null;
		    FileChannel outChannel = null;
		    try {
		        inChannel = inStream.getChannel();
		        outChannel = outStream.getChannel();
		        inChannel.transferTo(0, inChannel.size(), outChannel);
		    } finally {
		        // The channels are closed in finally, so they are released whether or not the
		        // transfer throws.
		        if (inChannel != null)
		            inChannel.close();
		        if (outChannel != null)
		                 outChannel.close();
		    }
		}

}
