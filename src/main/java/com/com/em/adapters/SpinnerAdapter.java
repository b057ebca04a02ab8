/*
 * ArrayAdapter for a Spinner of strings that draws both the closed spinner and its dropdown rows
 * itself, using the platform simple_spinner_item layout. Both views read the text from the items
 * array and set it black. The closed view uses 12 sp centered text with side padding, and dropdown
 * rows use 18 sp text.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class SpinnerAdapter extends ArrayAdapter<String> {

	/**
	 * The array both views read from; it is the same array handed to ArrayAdapter, so positions
	 * line up with getCount.
	 */
	String[] items = new String[] {};
	String[] tempItems = new String[] {};
	Context context;

	/**
	 * The resource id goes to ArrayAdapter, but both overrides inflate simple_spinner_item
	 * themselves.
	 */
	public SpinnerAdapter(Context context, int textViewResourceId,
			String[] objects) {
		super(context, textViewResourceId, objects);
		this.items = objects;
		this.context = context;
		this.tempItems = objects;

	}
	
	/**
	 * Draws one row of the open dropdown list.
	 */
	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {

		View view = convertView;
		// A recycled row is reused and only its text and style are reset.
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
		}

		TextView text = (TextView) view.findViewById(android.R.id.text1);

		String string = items[position];

		text.setText(string);

		text.setTextColor(Color.BLACK);
		// setTextSize with one float argument uses scaled pixels (sp).
		text.setTextSize(18);

		return view;

	}
	

	/**
	 * Draws the closed spinner showing the selected item.
	 */
	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {

		View view = convertView;
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
		}

		TextView text = (TextView) view.findViewById(android.R.id.text1);

		String string = items[position];

		text.setText(string);

		text.setTextColor(Color.BLACK);
		text.setTextSize(12);
		// Padding is in pixels: 5 on the left, 30 on the right, none above or below.
		text.setPadding(5, 0, 30, 0);
		text.setGravity(Gravity.CENTER);

		return view;

	}

}
