/*
 * Lists the files in the Annotations folder of external storage and shows their paths in a
 * seven-column grid through Rough_Annotate_Adapter. The folder is scanned on a background
 * AsyncTask, with a progress dialog shown until the grid is bound. If no file is found, a toast
 * says so. The lifecycle overrides only log.
 */
package com.com.em.api.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.adapters.Rough_Annotate_Adapter;
import com.com.em.util.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class UniversalAnnotateFrag extends Fragment
{
	private RecyclerView recyclerview;
	private ProgressDialog progressDialog;
	private GridLayoutManager gridlayoutmanager;
	/**
	 * Holds the raw folder listing; listforbitmap holds the paths that are passed to the adapter.
	 */
	private File filecheck[];
	private ProgressBar progressbar;
	/**
	 * Kept so the adapter gets the hosting FragmentActivity captured when the view was created.
	 */
	private FragmentActivity fragmentactivity;
	private Rough_Annotate_Adapter rough_annotate_adapter;
	private ArrayList<String> listforbitmap;

	
	public UniversalAnnotateFrag()
	{
		Log.e("Em", "::::::::::::::::::::universal annotation:::::::::::::::::::");
	}
	
	public void onCreate(Bundle saveInstance)
	{
		super.onCreate(saveInstance);
		Log.e("Em", "oncreate");
		
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Writes this screen's code, 55, into the shared static Constants.SCREEN_CODE when the
		// view is built.
		Constants.SCREEN_CODE=55;
		
		
		View v = inflater.inflate(R.layout.universalannotate, container, false);
			fragmentactivity=getActivity();
		recyclerview=(RecyclerView)v.findViewById(R.id.recyclerview);
		Log.e("Em", "oncreate view");
		gridlayoutmanager=new GridLayoutManager(getActivity(), 7);
		recyclerview.setLayoutManager(gridlayoutmanager);
		// Fixed size tells the RecyclerView that item changes do not change its own size, so it
		// can skip a full relayout on adapter updates.
		recyclerview.setHasFixedSize(true);
		try {
			new DemoSync().execute();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		return v;
	}
	
	/**
	 * Runs on the background thread. It opens and decodes each file and adds its path when the
	 * file could be opened. The decode result is not used, so any file that opens is listed.
	 */
	public void sdcard(){
		
		String path = Environment.getExternalStorageDirectory()+"/Annotations";
		
		File f = new File(path);
		// A fresh list is made on each call, so a missing folder leaves an empty list rather than
		// a null one.
		listforbitmap = new ArrayList<String>();
		if(f.isDirectory()){
			filecheck= f.listFiles();
		
		
		for(int i =0;i<filecheck.length;i++){
            
            // try-with-resources closes each stream even when decoding throws; a file that fails
            // to open is logged and left out of the list.
            try (FileInputStream fis = new FileInputStream(filecheck[i])) {
                BitmapFactory.decodeStream(fis);
                listforbitmap.add(filecheck[i].getAbsolutePath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
	
		
		}
		

		}
		
		
	}

	public void onActivityCreated(Bundle savedInstanceState) { 
		super.onActivityCreated(savedInstanceState);
		
		Log.e("Em", "on activity created");
		}
	
	public void onResume()
	{
		super.onResume();
		Log.e("Em", "RESUME");
	}
	
	public void onPause()
	{
		super.onPause();
	    
		Log.e("Em", "onPause");

	}
	
	public void onStop()
	{
		super.onStop();
	    
		Log.e("Em", "onStop");

	}

	public void onDestroy()
	{
		super.onDestroy();
	    
		Log.e("Em", "onDestroy");

	}

	public void onDestroyView()
	{
		super.onDestroyView();
	    
		Log.e("Em", "onDestroyView");

	}

	public void onDetach()
	{
		super.onDetach();

		Log.e("Em", "onDetach");

	}
	/**
	 * onPreExecute and onPostExecute run on the main thread and bracket doInBackground, which does
	 * the folder scan away from the UI.
	 */
	class DemoSync extends AsyncTask<String, String, String> {

		   @Override
		   protected void onPreExecute() {
		      super.onPreExecute();
			 
			  progressDialog = ProgressDialog.show(getActivity(), "", Constants.please_wait);
		   }
		   Context context;
		   @Override
		   protected String doInBackground(String... params) {
			   Log.e("Em", "background");
		     
			   		try {
					sdcard();
					Log.e("EM", "SIZE OF BITMAP LIST "+listforbitmap.size());
				} catch (Exception e) {
					e.printStackTrace();
				}
			   
			   return null;
		   }
		  @Override
		  protected void onPostExecute(String str) {
		     super.onPostExecute(str);
		     Log.e("Em", "on post");
		     try {
		    	 // The adapter is bound only when at least one path was found; otherwise the user
		    	 // gets the empty message instead.
		    	 if (listforbitmap.size()>0 && listforbitmap != null ){
					  Log.e("Em", "on post inside if");
					  rough_annotate_adapter=new Rough_Annotate_Adapter(getActivity(), listforbitmap,fragmentactivity);
					  recyclerview.setAdapter(rough_annotate_adapter);
					  rough_annotate_adapter.notifyDataSetChanged();
			    		}else {
			    			Log.e("Em", "inside else on post");
						Toast.makeText(getActivity(), "No annotations available!!",Toast.LENGTH_LONG).show();
						}
			} catch (Exception e) {
				Log.e("Em", "exceprion while loading adapter "+e);
			}

		     // The progress dialog is dismissed after the grid has been bound or the toast shown,
		     // and the field is cleared so a later run starts with a new dialog.
		     if(progressDialog != null && progressDialog.isShowing())
		     {
		    	 progressDialog.dismiss();
		    	 progressDialog = null;
		     }
			
		  }
		}

}
