package com.em.adapters;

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
import com.com.em.bean.ContentIdsBean;

import java.util.ArrayList;

/**
 * Adapter class of the Content listing.
 * 
 */
public class AllContentTitleListAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied, so getCount and getView always read the list's current
	 * contents.
	 */
	private ArrayList<ContentIdsBean> arrConteIdsBeans;
	private LayoutInflater inflater = null;
	private Activity activity;

	/**
	 * Parameterized constructor to initialize class members.
	 * 
	 * @param activity
	 * @param arrConteIdsBeans
	 */
	public AllContentTitleListAdapter(Activity activity, ArrayList<ContentIdsBean> arrConteIdsBeans) {
		this.activity = activity;
		this.arrConteIdsBeans = arrConteIdsBeans;
		inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Builds the arrow drawable that changes when the row is pressed or focused.
	 * 
	 * @return
	 */
	private StateListDrawable getArrowStateListDrawable() {
		// A StateListDrawable uses the first state set that matches, so the pressed and focused
		// entries must come before the empty set, which matches any state.
		StateListDrawable stateList = new StateListDrawable();
		// Set the color of arrow
		stateList.addState(new int[] { android.R.attr.state_pressed }, activity.getResources().getDrawable(R.drawable.arrow_pressed));
		stateList.addState(new int[] { android.R.attr.state_focused }, activity.getResources().getDrawable(R.drawable.arrow_pressed));
		stateList.addState(new int[] {}, activity.getResources().getDrawable(com.ebs.android.sdk.R.drawable.arrow));
		return stateList;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return arrConteIdsBeans.size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return arrConteIdsBeans.get(position);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 * 
	 * used to show data contents to the user in created view in ListView
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listing_row_crs, null);
			viewHolder = new ViewHolder();
			viewHolder.txtTitle = (TextView) convertView.findViewById(R.id.title_crs);
			viewHolder.imgRtArrow = (ImageView) convertView.findViewById(R.id.rightArrow);
			// The holder is kept in the tag so recycled rows skip the findViewById lookups.
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		String titalName = "";
		// "crs" rows try the course title first, then the type description, then the paper name;
		// other rows try the type description first. The first non-empty value wins.
		if (arrConteIdsBeans.get(position).getmServiceType().equalsIgnoreCase("crs")) {
			if (arrConteIdsBeans.get(position).getCrs_master_crs_title() != null && !arrConteIdsBeans.get(position).getCrs_master_crs_title().equals("")) {
				titalName = arrConteIdsBeans.get(position).getCrs_master_crs_title();
			}
			if (titalName.equals("")) {
				if (arrConteIdsBeans.get(position).getType_details_desc() != null && !arrConteIdsBeans.get(position).getType_details_desc().equals("")) {
					titalName = arrConteIdsBeans.get(position).getType_details_desc();
				}
			}
			if (titalName.equals("")) {
				if (arrConteIdsBeans.get(position).getPaper_master_paper_name() != null && !arrConteIdsBeans.get(position).getPaper_master_paper_name().equals("")) {
					titalName = arrConteIdsBeans.get(position).getPaper_master_paper_name();
				}
			}
		}
		else {
			if (arrConteIdsBeans.get(position).getType_details_desc() != null && !arrConteIdsBeans.get(position).getType_details_desc().equals("")) {
				titalName = arrConteIdsBeans.get(position).getType_details_desc();
			}
			if (titalName.equals("")) {
				if (arrConteIdsBeans.get(position).getCrs_master_crs_title() != null && !arrConteIdsBeans.get(position).getCrs_master_crs_title().equals("")) {
					titalName = arrConteIdsBeans.get(position).getCrs_master_crs_title();
				}
			}
			if (titalName.equals("")) {
				if (arrConteIdsBeans.get(position).getPaper_master_paper_name() != null && !arrConteIdsBeans.get(position).getPaper_master_paper_name().equals("")) {
					titalName = arrConteIdsBeans.get(position).getPaper_master_paper_name();
				}
			}
		}
		// Used only when all three title fields are empty.
		if (titalName.equals("")) {
			titalName=String.valueOf(arrConteIdsBeans.get(position).getmServiceName());
		}
		// HTML entities are decoded first, and the remaining patterns are then replaced in the
		// decoded text.
		viewHolder.txtTitle.setText(replaceSpecialChars(Html.fromHtml(titalName).toString().trim()));
		viewHolder.imgRtArrow.setBackgroundDrawable(getArrowStateListDrawable());
		setColorStateForTextView(viewHolder.txtTitle);
		return convertView;

	}

	/**
	 * It is used to replace all the special chars to format the strings
	 * 
	 * @param text
	 * @return the formatted and trimmed text
	 */
	private String replaceSpecialChars(String text) {
		if (text != null) {
			// Only the first matching branch of this chain runs, so a title containing two of
			// these patterns gets only the first one replaced. The "&amp;" replacement below
			// always runs.
			if (text.contains("&#226;\u00e2\u201a\u00ac\u00e2\u20ac\u0153")) {
				text = text.replaceAll("&#226;\u00e2\u201a\u00ac\u00e2\u20ac\u0153", "-");
			}
			else
				if (text.contains("\u00c3\u00a2\u00e2\u201a\u00ac\u00e2\u20ac\u0153")) {
					text = text.replaceAll("\u00c3\u00a2\u00e2\u201a\u00ac\u00e2\u20ac\u0153", "-");
				}
				else
					if (text.contains("&#226;\u00e2\u201a\u00ac\u00cb\u0153")) {
						text = text.replaceAll("&#226;\u00e2\u201a\u00ac\u00cb\u0153", "\u00e2\u20ac\u02dc");
						text = text.replaceAll("&#226;\u00e2\u201a\u00ac\u00e2\u201e\u00a2", "\u00e2\u20ac\u2122");
					}
					else
						if (text.contains("\u00c3\u00a2\u00e2\u201a\u00ac\u00cb\u0153")) {
							text = text.replaceAll("\u00c3\u00a2\u00e2\u201a\u00ac\u00cb\u0153", "\u00e2\u20ac\u02dc");
							text = text.replaceAll("\u00c3\u00a2\u00e2\u201a\u00ac\u00e2\u201e\u00a2", "\u00e2\u20ac\u2122");
						}
						else
							if (text.contains("&hellip")) {
								text = text.replaceAll("&hellip;", "...");
							}
							else
								if (text.contains("&deg;")) {
									text = text.replaceAll("&deg;", "\u00b0");
								}
								else
									if (text.contains("\\")) {
										// replaceAll takes a regex, so this pattern matches a
										// single backslash and removes every one. The "&#039;"
										// replacement runs only when a backslash was present.
										text = text.replaceAll("\\\\", "");
										text = text.replaceAll("&#039;", "'");
									}
			text = text.replaceAll("&amp;", "&");

		}
		return text.trim();
	}

	private void setColorStateForTextView(TextView textView) {
		// The first matching state set wins: white while pressed, otherwise the same dark color
		// for selected and default rows.
		ColorStateList colorStates = new ColorStateList(new int[][] { { android.R.attr.state_pressed }, { android.R.attr.state_selected }, {} },
				new int[] { android.graphics.Color.WHITE, Color.parseColor("#242c59"), Color.parseColor("#242c59") });
		textView.setTextColor(colorStates);
	}

	public class ViewHolder {
		public TextView txtTitle;
		public ImageView imgRtArrow;
	}

}
