/*
 * Opens a full-screen container for browsing PDF files and works out which directory to show from
 * the launching Intent. A "file_path" extra gives that file's parent directory when the file
 * exists. A "fileSearch" value of "dironly" makes the path itself the directory.
 */
package com.com.em.api.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.util.LogEm;

import java.io.File;
import java.util.List;

public class PdfAnnotationFragActivity extends FragmentActivity {

	String str_dir_path = "";

	Fragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The activity adds itself to the app-wide activity stack before anything else runs.
		GlobalAppClass.getInstance().addActivityToStack(this);
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to come before setContentView; calling it afterwards raises an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.pdf_file_explorer_activity_layout);

		String str_search="";
		String str_files_path="";
		Intent intent = getIntent();
		if(intent!=null){
			str_files_path = intent.getStringExtra("file_path");
			if (str_files_path == null) str_files_path = "";
			if(intent.hasExtra("fileSearch")){
				str_search = intent.getStringExtra("fileSearch");
			}
		}
		LogEm.e("EM", "PdfAnnotationFragement:::::::::::::::"+str_files_path);

		 if (!str_files_path.equals("")) {
			 File file = new File(str_files_path);
			 if(file.exists()){
			 // For example, an existing "/docs/a.pdf" gives "/docs", while a path that does not
			 // exist gives an empty directory.
			 str_dir_path = file.getParentFile().getAbsolutePath();
			 }else{
				 str_dir_path = "";
			 }
		}
		
		 if ("dironly".equalsIgnoreCase(str_search)) {
			 str_dir_path = str_files_path;
		 }
		
		LogEm.e(getLocalClassName(), "str_dir_path :: " + str_dir_path);

		 if (!str_dir_path.equals("")) {
		}

	}

	 @Override
	    public void onBackPressed() {
	        this.getVisibleFragment();
	        super.onBackPressed();
	    }

	    /**
	     * Returns the first non-null fragment the manager reports as visible, or null when none
	     * is.
	     */
	    public Fragment getVisibleFragment(){
	        FragmentManager fragmentManager = getSupportFragmentManager();
	        List<Fragment> fragments = fragmentManager.getFragments();
	        for(Fragment fragment : fragments){
	            if(fragment != null && fragment.isVisible())
	                return fragment;
	        }
	        return null;
	    }

}
