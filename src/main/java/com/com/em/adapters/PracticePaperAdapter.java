/*
 * Shows each McqBean as a row with a 1-based serial number, the test date, the test time on a
 * 12-hour clock and the rounded score as a percentage, shading rows alternately. getView inflates
 * a new row on each call and splits getmChapterTestDate into date and time. convertDat is a
 * separate static helper that rewrites a dashed year-month-day string with the full month name.
 */
package com.com.em.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.McqBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

public class PracticePaperAdapter extends ArrayAdapter<McqBean> {
	private ArrayList<McqBean> itemsList;
	private Handler mHandler = null;
	private final Context context;
	private ProgressDialog pProgDialog;

	public PracticePaperAdapter(Context context,
			ArrayList<McqBean> itemsArrayList) {
		super(context, R.layout.rowlayout_practice_paper, itemsArrayList);
		this.context = context;
		this.itemsList = itemsArrayList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on each call and convertView is not reused, so the holder below is
		// always fresh.
		View rowView = inflater.inflate(R.layout.rowlayout_practice_paper,
				parent, false);

		ViewHolder viewHolder = new ViewHolder();
		viewHolder.txt_sr_no = (TextView) rowView.findViewById(R.id.txt_sr_no);
		viewHolder.txt_date = (TextView) rowView.findViewById(R.id.txt_date);
		viewHolder.txt_time = (TextView) rowView.findViewById(R.id.txt_time);
		viewHolder.txt_percentage = (TextView) rowView
				.findViewById(R.id.txt_percentage);
		viewHolder.listheader = (LinearLayout) rowView
				.findViewById(R.id.listheader);
		rowView.setTag(viewHolder);
		ViewHolder holder = (ViewHolder) rowView.getTag();
		// Even positions, starting with the first row, take textview_border_color; odd positions
		// take textview_border.
		if(( (position % 2) == 0))
		{
			holder.listheader.setBackgroundResource(R.drawable.textview_border_color);
		}
		else{

			holder.listheader.setBackgroundResource(R.drawable.textview_border);
		}
		String _startDate = itemsList.get(position).getmChapterTestDate();

		String dateTime = "";
		// Only a non-null value containing a space is split; otherwise the date and time views
		// keep the layout's text.
		if(_startDate != null && (_startDate.indexOf(" ") != -1))
		{
			// date and time separated by a comma, otherwise by whitespace
			if(_startDate.indexOf(",") != -1){
				dateTime = formatDate(_startDate);

				String str[] = _startDate.split(",");

				Date date = null;
				try {
					// Drops the last three characters, so "14:05:00" becomes "14:05", which is
					// parsed as 24-hour time and shown as "02:05 PM" with the default locale's
					// marker. Only ParseException is caught, so a missing time part, or one
					// shorter than three characters, throws out of getView.
					String time = str[1].substring(0, str[1].length()-3);

					SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
					date = parser.parse(time);

					SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");

					time = displayFormat.format(date);

					viewHolder.txt_date.setText(str[0]);
					viewHolder.txt_time.setText(time);

				} catch (ParseException e) {
					e.printStackTrace();
				}
			}else{
				// Splits on runs of whitespace, taking the first token as the date and the second
				// as the time, which is then handled as in the comma case.
				String str[] = _startDate.split("\\s+");

				Date date = null;
				try {

					String time = str[1].substring(0, str[1].length()-3);

					SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
					date = parser.parse(time);

					SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");


					time = displayFormat.format(date);

					viewHolder.txt_date.setText(str[0]);
					viewHolder.txt_time.setText(time);

				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			
		}

		// Adding 1 to the position before concatenating gives a 1-based number.
		viewHolder.txt_sr_no.setText(position + 1 + "");
		// getmStatus must be numeric text: "72.6" rounds to 73 and shows "73%"; null or
		// non-numeric text throws.
		viewHolder.txt_percentage.setText(String.valueOf(Math.round(Float.parseFloat(itemsList.get(position).getmStatus())))+ "%");

		return rowView;
	}

	private String formatDate(String _startDate) {
		String date = _startDate.split(",")[0];
		final StringTokenizer st = new StringTokenizer(_startDate,"-");

		final StringBuffer sb = new StringBuffer();
		return sb.toString();
	}
	private class ViewHolder {
		public TextView txt_sr_no, txt_date, txt_percentage, txt_time;
		public LinearLayout listheader;
	}
	/**
	 * Reads a dashed year-month-day string and returns the day, the full month name in the default
	 * locale, and the year; input that does not parse throws ParseException to the caller.
	 */
	public static String convertDat(String inputDate) throws ParseException
	{
		SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat toFormat = new SimpleDateFormat("dd MMMM yyyy");

		Date dateFrom = fromFormat.parse(inputDate);
		inputDate = toFormat.format(dateFrom);

		return inputDate;
	}
}
