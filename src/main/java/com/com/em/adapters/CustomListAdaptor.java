package com.com.em.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;
import com.com.em.util.Util;

/**
 * <h>CustomListAdaptor</h>
 * <p>
 * This class provides views for an {@link android.widget.AdapterView} and acts
 * as a convenient way to show a list of texts as buttons.
 * </p>
 * 
 */

public class CustomListAdaptor extends BaseAdapter {

	/**
	 * Holds the selected position.
	 */
	private int selectedPos;

	/**
	 * Holds the reference {@link Activity}.
	 */
	private Activity activity;

	/**
	 * Holds the texts of the rows.
	 */
	String[] textArray = null;

	/**
	 * Holds the reference {@link LayoutInflater}.
	 */
	private LayoutInflater inflater = null;

	/**
	 * Holds the reference {@link StateListDrawable}.
	 */
	StateListDrawable imageIcon_states = null;

	/**
	 * Constructor.
	 * 
	 * @param actvty
	 *            {@link Activity}
	 * @param textArr
	 *            {@link String}
	 */
	public CustomListAdaptor(Activity actvty, String[] textArr) {

		// textArr must not be null, because getCount reads its length.
		activity = actvty;
		textArray = textArr;

		this.inflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * This method is used to determine the display height in pixels.
	 * 
	 * 
	 * @return height of the display as int.
	 */
	private int getDeviceHeight() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		return height;
	}

	/**
	 * Returns the number of items in the data set represented by this Adapter.
	 */
	public int getCount() {
		return textArray.length;
	}

	/**
	 * This method is used to replace the texts of the list.
	 * 
	 * @param contentFile
	 *            the new texts as {@link String} array.
	 */
	public void additems(String[] contentFile) {
		// Keeps the given array without copying it; the row count follows its length.
		textArray = contentFile;
		notifyDataSetChanged();
	}

	/**
	 * This method refreshes the list; the given position is not stored.
	 * 
	 * @param pos
	 *            the position of selected item.
	 */
	public void setSelectedPosition(int pos) {
		notifyDataSetChanged();
	}

	/**
	 * Returns the position itself.
	 */
	public Object getItem(int pos) {
		return pos;
	}

	/**
	 * Returns the row id for a particular position.
	 */
	public long getItemId(int pos) {
		return pos;
	}

	/**
	 * This method is used to initialize and returns the views for each items in
	 * the list for a particular position.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		if (convertView == null) {
			// Inflated without a parent, so layout parameters come from the list when the row is
			// attached.
			convertView = inflater.inflate(R.layout.list_row_for_set, null);

			holder = new ViewHolder();

			holder.name = (TextView) convertView.findViewById(R.id.listTxtTitle);

			Bitmap bitmapSelectedBackgrnd = null;
			Bitmap bitmapNotSelectedBackGrd = null;

			if (getDeviceHeight() > 710) {
				// display height above 710: use the large strip images
				bitmapSelectedBackgrnd = Util
						.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME
								+ "green_strip2_hover.png");
				bitmapNotSelectedBackGrd = Util
						.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME
								+ "green_strip2.png");
			} else {
				// otherwise use the 600 strip images
				bitmapSelectedBackgrnd = Util
						.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME
								+ "green_strip2_hover_600.png");
				bitmapNotSelectedBackGrd = Util
						.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME
								+ "green_strip2_600.png");
			}

			imageIcon_states = new StateListDrawable();

			imageIcon_states.addState(new int[] { android.R.attr.state_pressed },
					new BitmapDrawable(convertView.getResources(),
							bitmapSelectedBackgrnd));
			imageIcon_states
					.addState(new int[] { android.R.attr.state_focused },
							new BitmapDrawable(convertView.getResources(),
									bitmapSelectedBackgrnd));
			imageIcon_states.addState(new int[] {},
					new BitmapDrawable(convertView.getResources(),
							bitmapNotSelectedBackGrd));

			holder.imageIcon = (Button) convertView.findViewById(R.id.imgIcon);
			holder.imageIcon.setBackgroundDrawable(imageIcon_states);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The text is trimmed and then parsed as HTML, so markup and entities render instead of
		// showing literally.
		holder.imageIcon.setText(Html.fromHtml(textArray[position].toString()
				.trim()));
		holder.imageIcon.setTextSize(20);
		holder.imageIcon.setTypeface(null, Typeface.BOLD);
		holder.imageIcon.setTextColor(Color.parseColor("#242c59"));

		// Pressed text is white, while selected and idle text are dark blue. The pressed state
		// must come before the empty default set, which matches every state.
		int[][] states = new int[][] { new int[] { android.R.attr.state_pressed }, // pressed
				new int[] { android.R.attr.state_selected }, // selected
				new int[] {} // default
		};

		int[] colors = new int[] { Color.WHITE, Color.parseColor("#242c59"),
				Color.parseColor("#242c59") };
		// New color list
		ColorStateList myList = new ColorStateList(states, colors);

		holder.imageIcon.setTextColor(myList);

		return convertView;
	}

	/**
	 * Holds the views of a list row.
	 */
	public class ViewHolder {

		/**
		 * Holds the reference to title{@link TextView}.
		 */
		public TextView name;

		/**
		 * Holds the reference to image{@link Button}.
		 */
		public Button imageIcon;
	}
}
