/*
 * Shows external-storage PDF files and folders in a grid, with two tabs that each pick a root
 * folder; it opens on the "/Others" root. Tapping a folder appends its name to mfilepath and
 * reloads, while the back key trims the last path segment until mfilepath equals the root kept in
 * mfilepaths. getfile refills the shared arraylist, and each reload then sets a new CustomAdapter
 * on the grid.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;
import com.com.em.adapters.CustomAdapter;
import com.com.em.bean.Bean;
import com.com.em.util.Constants;

import java.io.File;
import java.util.ArrayList;

public class PdfFileBrowserFregment extends Fragment {

	File file;
	ArrayList<String> list_file;
	ListView list, listview;
	/**
	 * mfilepath is the folder now shown; mfilepaths holds the root picked by the last tab, where
	 * back navigation stops.
	 */
	String mfilepath = "",mfilepaths="";
	GridView grView;

	Bean bean;
	ArrayList<Bean> arraylist;
	CustomAdapter customadapter;
	static Handler mhandler;
	TextView subject_pdf,other_pdf;
	static Activity mActivity;
	TextView text;
	Context context;
	String projectCompletPath = "";
	private ProgressDialog mProgressDlg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.filebrowser, container, false);
		
		
		
        arraylist = new ArrayList<Bean>();
		grView = (GridView) v.findViewById(R.id.grid);
		
		subject_pdf = (TextView) v.findViewById(R.id.subject_pdf);
		other_pdf = (TextView) v.findViewById(R.id.other_pdf);
		
		subject_pdf.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The dialog closes on a 500 ms timer, not when loading finishes.
				customLoader();
				subject_pdf.setBackgroundColor(Color.parseColor("#a8a8a8"));
				other_pdf.setBackgroundColor(Color.parseColor("#BDBDBD"));
				
				
				// Only this tab builds its path from projectCompletPath, giving external storage +
				// "/ncrtebook/" + project name + "/VI".
				projectCompletPath = Constants.projectName_fromxml +  "/VI"; 
				mfilepath = Environment.getExternalStorageDirectory().toString()
						+ "/ncrtebook/" + projectCompletPath;
				// Resetting the root makes the newly chosen folder the stop point for the back
				// key.
				mfilepaths = mfilepath;
				getAllDetails();
			}
		});
		
        other_pdf.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				customLoader();
				other_pdf.setBackgroundColor(Color.parseColor("#a8a8a8"));
				subject_pdf.setBackgroundColor(Color.parseColor("#BDBDBD"));
				projectCompletPath = Constants.projectName_fromxml +  "/" + Constants.CLASS_NAME; 
				mfilepath = Environment.getExternalStorageDirectory().toString()
						+ "/Others" ;
				mfilepaths = mfilepath;
				getAllDetails();
			}
		});
		
      
		// Starts in the same state as tapping the other tab, but without the loader.
		other_pdf.setBackgroundColor(Color.parseColor("#a8a8a8"));
        projectCompletPath = Constants.projectName_fromxml +  "/" + Constants.CLASS_NAME; 
		mfilepath = Environment.getExternalStorageDirectory().toString()
				+ "/Others" ;
		mfilepaths = mfilepath;
		getAllDetails();
        
		return v;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * Keeps names containing ".pdf" anywhere, or any directory, and skips dot-names; it leaves the
	 * grid alone when the folder exists, so callers must attach a new adapter. If listFiles
	 * returns null (unreadable folder), the loop throws, the catch prints it, and the list stays
	 * empty.
	 */
	public void getfile(File dir) {
		try {
			if (dir.exists()) {
				// Clearing first stops entries of the previous folder from staying in the list.
				arraylist.clear();
				for (File file : dir.listFiles()) {
					if (file.getName().startsWith(".")) {
						continue;
					} else {
						if (file.getName().contains(".pdf") || file.isDirectory()) {
							Bean bean = new Bean();
							bean.setname(file.getName());
							this.arraylist.add(bean);
								list_file = new ArrayList<String>();
								System.out.println(file.getName());
						}
					}
				}
			} else {
				grView.setAdapter(null);
				arraylist.clear();
					Toast.makeText(getActivity(), Constants.test_no_ebook,
							Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The view must hold focus for the key listener to receive the back key.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		// Back key moves one folder up until the root folder is reached
		getView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Acting only on key release moves up one level per press.
				if (event.getAction() == KeyEvent.ACTION_UP) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {

						int checkdata;
						// Example: root "/sd/Others", after opening "Maths" the path is
						// "/sd/Others/Maths"; cutting at the last "/" gives "/sd/Others", which
						// equals the root, so the next back press returns false and passes to the
						// activity.
						if (!mfilepaths.equals(mfilepath)) {
							checkdata = mfilepath.lastIndexOf("/");

							if (checkdata != -1)
								mfilepath = mfilepath.substring(0, checkdata);

							file = new File(mfilepath);
							getfile(file);
							grView.setAdapter(null);
							customadapter = new CustomAdapter(getActivity(), 0,
									arraylist);
							grView.setAdapter(customadapter);
							return true;
						}
					}
				}
				return false;
			}
		});

	}

	/**
	 * Loads mfilepath, then sets a click listener that appends the tapped folder's name and
	 * reloads; each call replaces the previous listener.
	 */
	public void getAllDetails() {
		
		file = new File(mfilepath);
		getfile(file);
		customadapter = new CustomAdapter(getActivity(),
				0, arraylist);
		grView.setAdapter(customadapter);

		grView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Any name containing ".pdf" counts as a file, so taps on it do nothing, even for
				// a folder with that text.
				if (arraylist.get(position).getname().contains(".pdf")) {

				} else {
					mfilepath = mfilepath + '/'
							+ arraylist.get(position).getname();
					Log.e("Em", ":::::mfilepath::::" + file.getPath());
					file = new File(mfilepath);
					getfile(file);
					grView.setAdapter(null);
					customadapter = new CustomAdapter(getActivity(),
							0, arraylist);
					grView.setAdapter(customadapter);
				}
			}
		});

	}

	public void customLoader() {
		mProgressDlg = new ProgressDialog(getActivity());
		mProgressDlg.setMessage(Constants.please_wait);
		mProgressDlg.setCancelable(false);
		mProgressDlg.show();
		
		Runnable progressRunnable = new Runnable() {

			@Override
			public void run() {
				mProgressDlg.cancel();
			}
		};

		// A no-argument Handler posts to the calling thread's looper, here the main thread.
		Handler pdrHandler = new Handler();
		pdrHandler.postDelayed(progressRunnable, 500);
	}
	
	
}
