package com.com.em.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.PaperMasterBean;

import java.util.ArrayList;

/**
 * <h>CrsTitleListAdapter</h>
 * <p>
 * This class provides views for an {@link android.widget.AdapterView} and
 * lists the paper names of a list of {@link PaperMasterBean}.
 * 
 */

public class CrsTitleListAdapter extends BaseAdapter {

	/**
	 * Holds the reference to {@link Activity}.
	 */
	private Activity activity = null;

	/**
	 * Holds the reference to {@link LayoutInflater}.
	 */
	private LayoutInflater inflater = null;

	/**
	 * Holds the list of {@link PaperMasterBean}.
	 */
	private ArrayList<PaperMasterBean> objTypeDetailsBean = null;

	/**
	 * Constructor.
	 * 
	 * @param activity
	 *            {@link Activity}
	 * @param objTypeDetailsBean
	 *            {@link PaperMasterBean}
	 */
	public CrsTitleListAdapter(Activity activity,
			ArrayList<PaperMasterBean> objTypeDetailsBean) {
		this.activity = activity;
		this.objTypeDetailsBean = objTypeDetailsBean;

		this.inflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * StateListDrawable uses the first state set that matches. The empty set matches every state,
	 * so it must stay last. Pressed and focused both show arrow_pressed.
	 */
	private StateListDrawable getArrowStateListDrawable() {

		StateListDrawable drawableArrow = new StateListDrawable();

		drawableArrow.addState(new int[] { android.R.attr.state_pressed },
				activity.getResources().getDrawable(R.drawable.arrow_pressed));
		drawableArrow.addState(new int[] { android.R.attr.state_focused },
				activity.getResources().getDrawable(R.drawable.arrow_pressed));
		drawableArrow.addState(new int[] {}, activity.getResources()
				.getDrawable(R.drawable.arrow));

		return drawableArrow;
	}

	/**
	 * Holds the views of a list row.
	 */
	public class ViewHolder {
		/**
		 * Holds the reference to the title {@link TextView}.
		 */
		public TextView txtTitle;

		/**
		 * Holds the reference to {@link ImageView}.
		 */
		public ImageView imgRtArrow;
	}

	/**
	 * Returns the number of papers.
	 */
	public int getCount() {
		return objTypeDetailsBean.size();
	}

	/**
	 * Returns the {@link PaperMasterBean} associated with the specified
	 * position in the list
	 */
	public Object getItem(int pos) {
		return objTypeDetailsBean.get(pos);
	}

	/**
	 * Returns the row id; always 0.
	 */
	public long getItemId(int arg0) {
		return 0;
	}

	/**
	 * Returns a view for each object in a listing.
	 * 
	 * <p>
	 * This view contains {@link ImageView} and {@link TextView}.
	 * </p>
	 */
	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder holder = null;

		if (view == null) {
			view = inflater.inflate(R.layout.listing_row_crs, null);

			holder = new ViewHolder();
			holder.txtTitle = (TextView) view.findViewById(R.id.title_crs);
			holder.imgRtArrow = (ImageView) view.findViewById(R.id.rightArrow);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// The paper name is first HTML-decoded, then leftover encoded sequences are replaced, then
		// trimmed.
		String str = replaceSpecialChars(Html.fromHtml(
				objTypeDetailsBean.get(position).getPaper_name()).toString())
				.trim();
		holder.txtTitle.setText(str);

		holder.imgRtArrow.setBackgroundDrawable(getArrowStateListDrawable());

		setColorStateForTextView(holder.txtTitle);

		return view;
	}

	/**
	 * This method is used to replace special character with appropriate value.
	 * 
	 * @param temp
	 *            the text to clean up
	 * @return the given String replacing the special character
	 */
	private String replaceSpecialChars(String temp) {
		// Only the first matching case in this chain is applied. &amp; is decoded afterwards in
		// every case.
		if (temp != null) {
			if (temp.contains("&#226;€“")) {
				temp = temp.replaceAll("&#226;€“", "-");
			} else if (temp.contains("â€“")) {
				temp = temp.replaceAll("â€“", "-");
			} else if (temp.contains("&#226;€˜")) {
				temp = temp.replaceAll("&#226;€˜", "‘");
				temp = temp.replaceAll("&#226;€™", "’");
			} else if (temp.contains("â€˜")) {
				temp = temp.replaceAll("â€˜", "‘");
				temp = temp.replaceAll("â€™", "’");
			} else if (temp.contains("&hellip")) {
				temp = temp.replaceAll("&hellip;", "...");
			} else if (temp.contains("&deg")) {
				temp = temp.replaceAll("&deg;", "\u00b0");
			} else if (temp.contains("\\")) {
				// replaceAll takes a regular expression, so this pattern matches one literal
				// backslash and removes every backslash.
				temp = temp.replaceAll("\\\\", "");
				temp = temp.replaceAll("&#039;", "\'");
			}
			temp = temp.replaceAll("&amp;", "&");
		}
		return temp.trim();
	}

	/**
	 * The text is white while pressed and dark blue when selected or idle. The pressed state comes
	 * first because the first matching state wins.
	 */
	private void setColorStateForTextView(TextView txt) {
		int[][] states = new int[][] { new int[] { android.R.attr.state_pressed }, // pressed
				new int[] { android.R.attr.state_selected }, // selected
				new int[] {} // default
		};

		int[] colors = new int[] { Color.WHITE, Color.parseColor("#242c59"),
				Color.parseColor("#242c59") };
		// New color list
		ColorStateList myList = new ColorStateList(states, colors);
		txt.setTextColor(myList);
	}

}
