/*
 * Shows a dialog-style picker that lists files of one kind found on external storage and hands the
 * chosen ones back. onCreate reads the "fType" extra, which sets the title, the number of grid
 * columns and which extensions count. It then starts GettingFilePath, whose background step walks
 * the storage tree through findFileNames and appends matches to the shared fileBrowserBean list.
 * Image matches get a thumbnail from getThumbNel, and audio and video matches get one from
 * audioThumbNail. The result fills a FileBrowserAdapter, and the selection list it shares is
 * returned either as JSON through the tick icon or into GlobalAppClass through
 * onFileBrowserReceived.
 */
package com.com.em.emannotate;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.android.em.process.R;
import com.com.em.adapters.FileBrowserAdapter;
import com.com.em.api.fragments.FragmentDrawer;
import com.com.em.bean.FileBrowserBean;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public class FileBrowserActivity extends AppCompatActivity implements FileBrowserlistner {

	/**
	 * Receives every match from findFileNames, including those found in recursive calls, so it
	 * must exist before the background task starts.
	 */
	ArrayList<FileBrowserBean> fileBrowserBean;
	private RecyclerView mRecyclerView;
	private RecyclerView.Adapter mAdapter;
	private RecyclerView.LayoutManager layoutManager;
	private TextView textView_Schedule_Add_Schedule;
	private LinearLayout Image_Schedule_cross_iconLinear;
	private ImageView Image_Schedule_cross_icon,imgTick;
	private ScrollView scrollViewTag;
	private RelativeLayout relativeMainParent;
	private TextView txt_msg;
	/**
	 * Holds the current selection; the same list object is handed to the adapter, so the tick
	 * handler sends whatever it holds at the moment of the tap.
	 */
	ArrayList<FileBrowserBean> fileBrowserBeanSelectedImage,fileBrowserBeanGetAllData;
	String path = "";
	String fType = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// dialog-style window at 99% of the screen width
		double displaywidth = getResources().getDisplayMetrics().widthPixels;

		setContentView(R.layout.filebrowseractivity);
		getWindow().setLayout((int) (displaywidth * 0.99),WindowManager.LayoutParams.MATCH_PARENT);

		textView_Schedule_Add_Schedule = (TextView) findViewById(R.id.textView_Schedule_Add_Schedule);
		Image_Schedule_cross_iconLinear = (LinearLayout) findViewById(com.Mivinex.Sysavan.R.id.Image_Schedule_cross_iconLinear);
		Image_Schedule_cross_icon = (ImageView) findViewById(R.id.Image_Schedule_cross_icon);
		imgTick = (ImageView) findViewById(R.id.imgTick);
		txt_msg = (TextView) findViewById (com.Mivinex.Sysavan.R.id.txt_msg);

		// With no "fType" extra, or a value other than the five handled here, fType keeps its
		// empty or unknown value: the title stays unchanged, the grid has one column and
		// findFileNames adds nothing, so "no items found" is shown.
		Bundle extra = getIntent().getExtras();
		if (extra != null && extra.containsKey("fType")) {
			fType = extra.getString("fType");
			if (fType.equalsIgnoreCase("file")) {
				textView_Schedule_Add_Schedule.setText("All Document");
			} else if (fType.equalsIgnoreCase("audio")) {
				textView_Schedule_Add_Schedule.setText("All Audio");
			} else if (fType.equalsIgnoreCase("img")) {
				textView_Schedule_Add_Schedule.setText("All Pictures");
			} else if (fType.equalsIgnoreCase("video")) {
				textView_Schedule_Add_Schedule.setText("All Video");
			} else if (fType.equalsIgnoreCase("download")) {
				textView_Schedule_Add_Schedule.setText("All Downloads");
			}

		}

		Image_Schedule_cross_iconLinear
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});

		imgTick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (fileBrowserBeanSelectedImage != null){
                    LogEm.e("Em", ":::::::::::::::Size Of New Bean 2::::::::::" + fileBrowserBeanSelectedImage.size());
                }
                // The selection goes back as a JSON string under "image_data" with result code 4;
                // a null list serializes to "null".
                Gson gson = new Gson();
                String json = gson.toJson(fileBrowserBeanSelectedImage);
                Intent i = new Intent();
                i.putExtra("image_data", json);
                setResult(4, i);
                finish();
            }
		});


		// Both lists are created here, before the task below starts, because the scan appends to
		// fileBrowserBean and the adapter is given the selection list.
		try {
			fileBrowserBean = new ArrayList<FileBrowserBean>();
			fileBrowserBeanSelectedImage = new ArrayList<FileBrowserBean>();
		} catch (Exception e) {
			e.printStackTrace();
		}
		mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);

		// use this setting to improve performance if you know that changes
		// in content do not change the layout size of the RecyclerView
		mRecyclerView.setHasFixedSize(true);

		// images and downloads in three columns, everything else in one
        if (fType.equalsIgnoreCase("img") || fType.equalsIgnoreCase("download")){
			layoutManager = new GridLayoutManager(getApplicationContext(), 3);
		}else {
			layoutManager = new GridLayoutManager(getApplicationContext(), 1);
		}
		mRecyclerView.setLayoutManager(layoutManager);

		new GettingFilePath().execute();
	}

	private class GettingFilePath extends	AsyncTask<Void, String, ArrayList<FileBrowserBean>> {
		private int flag = 0;
		private ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			dialog = new ProgressDialog(FileBrowserActivity.this);
			dialog.setMessage(Constants.please_wait);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}

		@Override
		protected ArrayList<FileBrowserBean> doInBackground(Void... params) {
			try {
            	// Both branches walk the tree on the worker thread. Any exception escaping a scan,
            	// such as listFiles returning null for an unreadable root, ends up here and makes
            	// the task return null.
            	if (fType.equalsIgnoreCase("download")){
					String root_sd = Environment.getExternalStorageDirectory()
							.toString()+"/Download";
					File filesFold = new File(root_sd);
					fileBrowserBean = findFileNames(filesFold.getAbsolutePath());
				}else {
					String root_sd = Environment.getExternalStorageDirectory()
							.toString();
					File filesFold = new File(root_sd);
					fileBrowserBean = findFileNames(filesFold.getAbsolutePath());
					String getAppMainPath = new File(Constants.sdCard_Path_App_Res).getAbsolutePath();

					// parent folder of the app resource path
					String sdCardLocation = getAppMainPath.substring(0,getAppMainPath.lastIndexOf("/"));
					// This second scan appends to the same list that the root scan filled, because
					// findFileNames adds to the field and returns it; entries from this folder
					// follow those found earlier.
					fileBrowserBean = findFileNames(sdCardLocation);
				}

				return fileBrowserBean;
			} catch (Exception e) {
				// flag only records the failure; onPostExecute treats the null result as an empty
				// listing.
				flag = 2;
			}
			return null;
		}

		@Override
		protected void onPostExecute(ArrayList<FileBrowserBean> result) {
			// Runs on the UI thread, so it is the place where views are switched between the list
			// and the message and where the dialog is closed on both outcomes.
			if (result != null && result.size() > 0) {
				txt_msg.setVisibility(View.GONE);
				mRecyclerView.setVisibility(View.VISIBLE);


				fileBrowserBean = result;
				mAdapter = new FileBrowserAdapter(fileBrowserBean,fileBrowserBeanSelectedImage,imgTick,textView_Schedule_Add_Schedule,FileBrowserActivity.this,fType);
				mRecyclerView.setAdapter(mAdapter);

			} else {
				mRecyclerView.setVisibility(View.GONE);
				txt_msg.setVisibility(View.VISIBLE);
				txt_msg.setText(Constants.no_items_found);
			}

			if (dialog.isShowing())
				dialog.dismiss();
		}
	}

	/**
	 * Depth-first walk that appends matches to fileBrowserBean and ignores the return value of its
	 * own recursive calls. An error on one entry is caught inside the loop and only skips that
	 * entry, but a null from listFiles on the starting folder throws to the caller.
	 */
	public ArrayList<FileBrowserBean> findFileNames(String path){
		File filesFold = new File(path);
		File[] files = filesFold.listFiles();

		for (File file : files) {
			try {
				if (file.isDirectory()) {
					// Any folder whose absolute path contains "Mivinex" is skipped along with
					// its whole subtree.
					if (file.getAbsolutePath().contains("Mivinex")){
						continue;
					}else {
						findFileNames(file.getAbsolutePath());
					}
				} else {
					if (fType.equalsIgnoreCase("img") || fType.equalsIgnoreCase("download")) {
						// Matching uses contains on the whole path, not the ending, so
						// "pic.jpg.bak" and a file inside a folder named "x.png" both count, and
						// ".doc" below also matches ".docx".
						if (file.getAbsolutePath().contains(".jpg")
								|| file.getAbsolutePath().contains(".jpeg")
								|| file.getAbsolutePath().contains(".png")
								|| file.getAbsolutePath().contains(".gif")) {

							FileBrowserBean fileBrowserBeanObj = new FileBrowserBean();

							fileBrowserBeanObj.setFileName(file.getName());
							fileBrowserBeanObj.setFilePath(file.getAbsolutePath());
							// Decoding each image here makes the scan slower and loads full
							// bitmaps one at a time; a null thumbnail still yields a listed entry.
							fileBrowserBeanObj.setFileBitMap(getThumbNel(file.getAbsolutePath()));
							fileBrowserBean.add(fileBrowserBeanObj);
						}
					} else if (fType.equalsIgnoreCase("file")){
						if (file.getAbsolutePath().contains(".pdf")
								|| file.getAbsolutePath().contains(".txt")
								|| file.getAbsolutePath().contains(".doc")) {
							FileBrowserBean fileBrowserBeanObj = new FileBrowserBean();

							fileBrowserBeanObj.setFileName(file.getName());
							fileBrowserBeanObj.setFilePath(file.getAbsolutePath());
							fileBrowserBean.add(fileBrowserBeanObj);
							Log.e("EM", "File:::::" + file.getAbsolutePath());
						}
					} else if (fType.equalsIgnoreCase("audio")) {
						if (file.getAbsolutePath().contains(".mp3")) {
							FileBrowserBean fileBrowserBeanObj = new FileBrowserBean();

							fileBrowserBeanObj.setFileName(file.getName());
							fileBrowserBeanObj.setFilePath(file.getAbsolutePath());
							fileBrowserBeanObj.setFileBitMap(audioThumbNail(file.getAbsolutePath()));
							fileBrowserBean.add(fileBrowserBeanObj);

							Log.e("EM", "MP3 :::::" + file.getAbsolutePath());
						}
					} else if (fType.equalsIgnoreCase("video")) {
						if (file.getAbsolutePath().contains(".mp4")
								|| file.getAbsolutePath().contains(".mpeg4")
								|| file.getAbsolutePath().contains(".flv")) {
							FileBrowserBean fileBrowserBeanObj = new FileBrowserBean();

							fileBrowserBeanObj.setFileName(file.getName());
							fileBrowserBeanObj.setFilePath(file.getAbsolutePath());
							fileBrowserBeanObj.setFileBitMap(audioThumbNail(file.getAbsolutePath()));
							fileBrowserBean.add(fileBrowserBeanObj);

							Log.e("EM", "Mp4:::::" + file.getAbsolutePath());
						}
					}

				}
			}catch (Exception e){
				e.printStackTrace();
			}

		}
		return fileBrowserBean;

	}

	/**
	 * Scales the decoded image to a height of 85 pixels while keeping its aspect ratio. For
	 * example, a 1200x900 image gives ratio 1.333 and width 85*1.333 = 113.3, truncated to 113. If
	 * decoding fails, b is null, the getWidth call throws, the empty catch swallows it and null is
	 * returned.
	 */
	public Bitmap getThumbNel(String filePath) {
		Bitmap b = null;
		ByteArrayOutputStream bs;
		try {
			FileInputStream in = new FileInputStream(filePath);
			try {
				b = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
			float originalWidth = new Float( b.getWidth());
			float originalHeight = new Float( b.getHeight());
			float height = 85;
			float ratio = originalWidth / originalHeight;
			float width = height * ratio;

			b = Bitmap.createScaledBitmap(b, (int)width, (int)height, false);

			bs = new ByteArrayOutputStream();
			b.compress(Bitmap.CompressFormat.JPEG, 150, bs);
			byte[] byteArray = bs.toByteArray();
		} catch (Exception e) {
		}
		return b;
	}

	/**
	 * Turns a single tap on a row into clicklistener.onClick(child, 11). The long press is only
	 * logged.
	 */
	class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
		private GestureDetector gestureDetector;
		private FragmentDrawer.ClickListener clicklistener;

		public RecyclerTouchListener(Context context, final RecyclerView recycleView,final FragmentDrawer.ClickListener clicklistener) {

			this.clicklistener = clicklistener;
			gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onSingleTapUp(MotionEvent e) {
					return true;
				}

				@Override
				public void onLongPress(MotionEvent e) {
					View child = recycleView.findChildViewUnder(e.getX(),e.getY());
					if (child != null && clicklistener != null) {
                        LogEm.e("Em", ":::::::::::::LongPress Call:::::::::");
					}
				}
			});
		}

		@Override
		public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
			View child = rv.findChildViewUnder(e.getX(), e.getY());
			if (child != null && clicklistener != null	&& gestureDetector.onTouchEvent(e)) {
				clicklistener.onClick(child, 11);
			}
			// Always false, so the RecyclerView and its children still receive every event,
			// including scrolls.
			return false;
		}

		@Override
		public void onTouchEvent(RecyclerView rv, MotionEvent e) {			
		}

		@Override
		public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
			
		}
		
	}

	/**
	 * Unlike the tick handler, this path sets no activity result; the selection is appended to the
	 * app-wide GlobalAppClass list instead, so calling it twice adds the same items twice.
	 */
	@Override
	public void onFileBrowserReceived(int requestCode) {
		if (fileBrowserBeanSelectedImage != null){
            LogEm.e("Em", ":::::::::::::::Size Of New Bean 2::::::::::" + fileBrowserBeanSelectedImage.size());
        }

		GlobalAppClass.fileBrowserBean.addAll(fileBrowserBeanSelectedImage);
		finish();
	}

	/**
	 * Used for both audio and video. When the platform produces no frame, the scaling call throws
	 * on the null bitmap, the error is printed and null is returned. Otherwise the frame is scaled
	 * to a fixed 150x150 square with filtering, without keeping its aspect ratio.
	 */
	public Bitmap audioThumbNail(String mediaPath){
		try {
			Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(mediaPath, MediaStore.Images.Thumbnails.MINI_KIND);
			return Bitmap.createScaledBitmap(bitmap, 150, 150, true);
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

}
