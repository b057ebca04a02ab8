/*
 * Supplies the tiles of the subject grid. Each tile shows the subject name with runs of whitespace
 * collapsed and an image chosen from a level string and the subject's sub-rack id. The level map
 * is read once, in the constructor, from the TYPE_LEVEL preference as JSON. Rows are recycled
 * through a ViewHolder kept in each view's tag.
 */
package com.com.em.subjectsselection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.SubjectModel;
import com.com.em.util.Constants;
import com.com.em.util.PrefUtils;
import com.com.em.util.SharedPreferenceKeys;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GridViewRowAdapter extends BaseAdapter {

	/**
	 * Tag used by the log lines that trace which image paths are built.
	 */
	private static String STR_TAG = GridViewRowAdapter.class.getName();

	ArrayList<SubjectModel> selectedcapters;
	private Context mContext;
	private JSONObject jsonobj;

	public GridViewRowAdapter(Context c, ArrayList<SubjectModel> selectedcapters2) {
		mContext = c;
		selectedcapters = selectedcapters2;
		
		// The TYPE_LEVEL preference is parsed as JSON. If parsing fails, the trace is printed and
		// jsonobj is left empty.
		try {
			jsonobj = new JSONObject(PrefUtils.getFromPrefs(mContext,
					SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), ""));
		} catch (JSONException e) {
			e.printStackTrace();
			jsonobj = new JSONObject();
		}
	}

	@Override
	public int getCount() {
		return selectedcapters.size();
	}

	@Override
	public Object getItem(int position) {
		return selectedcapters.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		View v = convertView;
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A new row is inflated only when there is no view to recycle. Otherwise the holder stored
		// in the tag is reused.
		if (convertView == null) { 
			holder = new ViewHolder();

			v = inflater.inflate(R.layout.gridview_row, parent, false);

			holder.txtViewTitle = (TextView) v.findViewById(com.mellaren.sun.mivinex.R.id.textView1);
			holder.imgViewFlag = (ImageView) v.findViewById(com.ebs.android.sdk.R.id.imageView1);
			holder.ll = (LinearLayout) v.findViewById(R.id.ll);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Collapses any run of spaces, tabs or newlines to one space. For example, "Maths\n  I"
		// becomes "Maths I".
		String sub_name = selectedcapters.get(position).getmName().replaceAll(
				"\\s+", " ");
		holder.txtViewTitle.setText(sub_name);
		// For Subject name

		String level = jsonobj
				.optString(
						String.valueOf(selectedcapters.get(0)
								.getmRank_type_id())).split(" ")[0];
		Log.e(STR_TAG, "image setDrawable path 22:" + level);

		// Dashes become underscores so the level matches image file names. For example, "Grade-10
		// Basic" becomes "Grade_10".
		level = level.replaceAll("-", "_");
		Log.e(STR_TAG, "image Sub subject name full:" + level + "_"
				+ Constants.SUBJECT_NAME + ".png");

		// Starts every tile with the configured colour, because recycled views may still carry the
		// grey set below.
		holder.ll.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));
		// In demo mode, a subject with client status 0 gets a grey tile and only the level image.
		// Otherwise the image is level_subrack.png; for example, sub-rack id 5 gives
		// "Grade_10_5.png".
		if (selectedcapters.get(position).getmClient_status() == 0
				&& Constants.ISDEMOTAB == 1) {
			holder.ll.setBackgroundColor(Color.parseColor("#7C7883"));
			holder.imgViewFlag.setBackgroundDrawable(setDrawable(level
					+ ".png"));
		} else {
			holder.imgViewFlag.setBackgroundDrawable(setDrawable(level
					+ "_" + selectedcapters.get(position).getSelected_sub_rack_name_id()
					+ ".png"));
		}

		return v;
	}

	/**
	 * Loads the same skin file twice, so the pressed, focused and default states all show the same
	 * image. The empty state set is added last so it matches only when nothing else does.
	 */
	private StateListDrawable setDrawable(String object) {

		Log.e(STR_TAG, "image setDrawable path :" + object);

		Bitmap normalBitmap = (Bitmap) Util
				.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + object);
		Bitmap pressedBitmap = (Bitmap) Util
				.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + object);

		StateListDrawable selector = new StateListDrawable();

		// When the button is pressed.
		selector.addState(new int[] { android.R.attr.state_pressed },
				new BitmapDrawable(mContext.getResources(), normalBitmap));

		// On item selection using dpad
		selector.addState(new int[] { android.R.attr.state_focused },
				new BitmapDrawable(mContext.getResources(), normalBitmap));

		// normal state of the button.
		selector.addState(new int[] {},
				new BitmapDrawable(mContext.getResources(), pressedBitmap));

		return selector;
	}

	/**
	 * Builds the same three-state selector as setDrawable, using one skin file for every state.
	 */
	private StateListDrawable setDrawableDemo(String object) {

		Log.e(STR_TAG, "image setDrawable path :" + object);

		Bitmap normalBitmap = (Bitmap) Util
				.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + object);
		Bitmap pressedBitmap = (Bitmap) Util
				.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + object);

		StateListDrawable selector = new StateListDrawable();

		// When the button is pressed.
		selector.addState(new int[] { android.R.attr.state_pressed },
				new BitmapDrawable(mContext.getResources(), normalBitmap));

		// On item selection using dpad
		selector.addState(new int[] { android.R.attr.state_focused },
				new BitmapDrawable(mContext.getResources(), normalBitmap));

		// normal state of the button.
		selector.addState(new int[] {},
				new BitmapDrawable(mContext.getResources(), pressedBitmap));

		return selector;
	}

	// class for holding view id's to improve scrolling
	public static class ViewHolder {
		public TextView txtViewTitle;
		public ImageView imgViewFlag;
		public LinearLayout ll;

	}

}
