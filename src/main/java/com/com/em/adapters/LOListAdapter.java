/*
 * Feeds a list with string entries that may carry HTML, showing each as plain text in a single
 * title view. If the language string contains hindi, kruti or mangal in any case, the text is only
 * HTML-decoded. For any other language it also goes through character substitutions and trimming.
 */
package com.com.em.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;

public class LOListAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater = null;
	private String[] arrLOOptionDetails;
	private String strLang = "";

	/**
	 * strLang must not be null, because getView lowercases it for every row.
	 */
	public LOListAdapter(Activity a, String[] arrLOOptionDetails, String strLang) {
		activity = a;
		this.arrLOOptionDetails = arrLOOptionDetails;
		this.strLang = strLang;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {

		return arrLOOptionDetails.length;
	}

	@Override
	public Object getItem(int position) {
		return arrLOOptionDetails[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder row = null;
		// The holder is created with the row and stored as its tag, so a recycled view reuses its
		// title view lookup.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.listing_row_lo, null);
			row = new ViewHolder();

			row.txtTitle = (TextView) vi.findViewById(R.id.title_crs);

			vi.setTag(row);
		} else {
			row = (ViewHolder) vi.getTag();
		}
		Log.i("DATA", "strLang strLang strLang :: " + strLang);
		// For an English language string, an entry 'A &amp;amp; B' is decoded by Html.fromHtml to
		// 'A &amp; B', and replaceSpecialChars then turns it into 'A & B'.
		if (strLang.toLowerCase().contains("hindi") || strLang.toLowerCase().contains("kruti") || strLang.toLowerCase().contains("mangal")) {
			row.txtTitle.setText(Html.fromHtml(arrLOOptionDetails[position]).toString());
		} else {
			row.txtTitle.setText(replaceSpecialChars(Html.fromHtml(arrLOOptionDetails[position]).toString()).trim());
		}

		return vi;
	}

	/**
	 * Only the first matching branch runs, so a string holding both a dash sequence and "&hellip;"
	 * gets only the dash replaced. "&amp;" is decoded in every case, after the branch.
	 */
	private String replaceSpecialChars(String data) {
		if (data != null) {

			if (data.contains("&#226;\u20ac\u201c")) {
				data = data.replaceAll("&#226;\u20ac\u201c", "-");
			} else if (data.contains("\u00e2\u20ac\u201c")) {
				data = data.replaceAll("\u00e2\u20ac\u201c", "-");
			} else if (data.contains("&#226;\u20ac\u02dc")) {
				data = data.replaceAll("&#226;\u20ac\u02dc", "\u2018").replaceAll("&#226;\u20ac\u2122", "\u2019");
			} else if (data.contains("\u00e2\u20ac\u02dc")) {
				data = data.replaceAll("\u00e2\u20ac\u02dc", "\u2018").replaceAll("\u00e2\u20ac\u2122", "\u2019");
			} else if (data.contains("&hellip")) {
				data = data.replaceAll("&hellip;", "...");
			} else if (data.contains("&deg;")) {
				data = data.replaceAll("&deg;", "\u00b0");
			} else if (data.contains("\\")) {
				// The pattern "\\\\" is a regex matching one literal backslash, so every backslash
				// is dropped before "&#039;" becomes an apostrophe.
				data = data.replaceAll("\\\\", "").replaceAll("&#039;", "'");
			}

			data = data.replaceAll("&amp;", "&");
		}
		return data.trim();
	}

	public class ViewHolder {
		public TextView txtTitle;
	}
}
