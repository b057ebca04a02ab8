/*
 * Renders the drop-down rows of a spinner from a list of strings by inflating the given layout and
 * filling its text1 view. The first entry is collapsed to zero height, so it shows as a
 * placeholder in the closed spinner but takes no visible space in the open list.
 */
package com.com.em.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/*
 * Class : CustomSpinnerAdapter
 * Description : This class is used to provide customizable drop down option of spinner.
 */

public class CustomSpinnerAdapter extends ArrayAdapter implements SpinnerAdapter {

	Context context;
	int textViewResourceId;
	ArrayList<String> arrayList;

	public CustomSpinnerAdapter(final Context context, final int textViewResourceId,
			final ArrayList list) {
		super(context, textViewResourceId, list);
		this.context = context;
		this.textViewResourceId = textViewResourceId;
		this.arrayList = list;
	}

	@Override
	public View getDropDownView(final int position, View convertView, final ViewGroup parent) {
		// Only inflate when no recycled row is supplied. A reused row keeps its old height, which
		// is why both branches below set the height.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(textViewResourceId, parent, false);
		}
		TextView spinnerTextView = (TextView) convertView.findViewById(android.R.id.text1);
		spinnerTextView.setText((arrayList).get(position).toString());
		// The first entry is hidden in the drop down list
		if (position == 0) {
			spinnerTextView.setHeight(0);
		} else {
			// TextView.setHeight takes pixels, so rows are a fixed 100 px regardless of screen
			// density.
			spinnerTextView.setHeight(100);
		}
		return (convertView);
	}

}
