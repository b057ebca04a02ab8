/*
 * Binds a list of file beans to RecyclerView rows, showing each file's cached bitmap as the row
 * background when the file still exists on disk. Tapping a row appends its bean to the selection
 * list handed in by the caller and reports the row position back to the hosting activity. The
 * context passed in must be that activity, because the constructor casts it. A row slides in from
 * the left only the first time a position past the furthest one shown is bound.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.FileBrowserBean;
import com.com.em.emannotate.FileBrowserActivityForProfile;

import java.io.File;
import java.util.ArrayList;

public class FileBrowserAdapterForProfile extends RecyclerView.Adapter<FileBrowserAdapterForProfile.ViewHolder> {

	private ArrayList<FileBrowserBean> al_BoardClassBean;
	private ArrayList<FileBrowserBean> fileBrowserBeanSelectedImage;
	private Context context;
	private int lastPosition = -1;
	private ImageView imgTick;
	private TextView textView_Schedule_Add_Schedule;
	private boolean is_selected_item = false;
	private boolean is_LongClick = false;
	private int clickPosition = 0;
	/**
	 * Static, so every instance shares it and each new adapter overwrites the type given by the
	 * one before.
	 */
	private static String fType = "";
	private GlobalAppClass appLevel;
	
	FileBrowserActivityForProfile fbActivity;

	public FileBrowserAdapterForProfile(ArrayList<FileBrowserBean> al_BoardClassBean,
			ArrayList<FileBrowserBean> fileBrowserBeanSelectedImage, ImageView imgTick,
			TextView textView_Schedule_Add_Schedule, Context context, String fileType) {
		this.al_BoardClassBean = al_BoardClassBean;
		this.fileBrowserBeanSelectedImage = fileBrowserBeanSelectedImage;
		this.textView_Schedule_Add_Schedule = textView_Schedule_Add_Schedule;
		this.context = context;
		this.imgTick = imgTick;
		FileBrowserAdapterForProfile.fType = fileType;
		// Throws ClassCastException for any other kind of Context, so this adapter can only be
		// built from that activity.
		fbActivity = (FileBrowserActivityForProfile) context;
		appLevel = GlobalAppClass.getInstance();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filebrowser_row_for_profile, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {

		final FileBrowserBean ref_boardClass = al_BoardClassBean.get(position);
		// Any exception while binding, such as a bean whose file path is null, skips the click
		// listener for this row, but the animation below still runs.
		try {
			String path = ref_boardClass.getFilePath().toString();
			File imgFile = new File(path);
			// A thumbnail is applied only when the file exists and the bean holds a bitmap.
			// Otherwise the holder's background is left cleared.
			holder.imgView.setBackgroundDrawable(null);
			if (imgFile.exists()) {

				Bitmap b = ref_boardClass.getFileBitMap();

				BitmapDrawable ob = null;
				if (b != null) {
					ob = new BitmapDrawable(b);
					holder.imgView.setBackgroundDrawable(ob);
				}
			} else {// File not found: a drawable for the default thumb is created but not applied

				File imgFileThumb = new File(Environment.getExternalStorageDirectory() + "/EmNotes/a0.jpg");

				BitmapDrawable ob = null;
				if (imgFileThumb != null) {
					ob = new BitmapDrawable(imgFileThumb.getAbsolutePath());
				}
			}

			holder.row_container.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The list is the caller's own object, so the activity sees the addition. Each
					// tap appends again, so tapping one row twice stores its bean twice.
					fileBrowserBeanSelectedImage.add(ref_boardClass);
					fbActivity.onFileBrowserReceived(position);
				}
			});

		} catch (Exception e) {

		}

		// starting animation

		setAnimation(holder.row_container, position);

	}

	@Override
	public int getItemCount() {

		// Catches the NullPointerException from a null list, so the view shows no rows instead of
		// crashing.
		try {
			return al_BoardClassBean.size();
		} catch (Exception e) {

			return 0;
		}

	}

	private void setAnimation(View viewToAnimate, int position) {

		// Only positions above the highest one animated so far slide in, so scrolling back up
		// shows rows without replaying the animation. With lastPosition starting at -1, position 0
		// animates first.
		if (position > lastPosition) {
			Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		public LinearLayout is_selected;
		public LinearLayout row_container;
		public ImageView imgView;
		public ImageView imageForDoc;
		public TextView txt_Name, txt_Size, txtHeader, txtFooter;

		public ViewHolder(View view) {
			super(view);

			// Only the row container and image are looked up; the other public fields stay null.
			row_container = (LinearLayout) itemView.findViewById(com.android.em.process.R.id.rel_class_row);
			imgView = (ImageView) view.findViewById(com.android.em.process.R.id.img);
		}
	}

}
