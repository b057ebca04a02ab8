/*
 * Backs a list of question rows in which each row is a button showing the question text, cut to
 * 120 characters, followed by its date in brackets. The row buttons get pressed, focused and
 * default backgrounds from skin images on the SD card, chosen by screen height. Their text turns
 * white while pressed. textArray sets the row count and is read by index alongside dateTimeArray.
 */
package com.com.em.adapters;

import android.app.Activity;
import android.content.Context;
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

import java.text.SimpleDateFormat;

public class MCQTestCustomListAdaptor extends BaseAdapter
{
	private Activity activity;
	private int selectedPos;
	private LayoutInflater inflater = null;
    String[] textArray = null;
    String[] dateTimeArray = null;
    SimpleDateFormat formatter;
    
    /**
     * Rebuilt for every newly inflated row, so each row's button holds its own StateListDrawable,
     * and recycled rows keep the one they were created with.
     */
    StateListDrawable imageIcon_states = null;
    public MCQTestCustomListAdaptor(Activity a, String[] arr_text, String[] arr_dateTime)
	{
    	activity = a;
    	dateTimeArray = arr_dateTime;
    	textArray = arr_text;
    	formatter = new SimpleDateFormat("dd/MM/yyyy");
    	inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// Returns the display height, which is what the size check in getView compares against.
	private int getDeviceHeight()
	{
	    DisplayMetrics metrics = new DisplayMetrics();
	    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    int deviceHeight = metrics.heightPixels;
	    return deviceHeight;
	}
	
	/**
	 * The row count comes from textArray alone; a shorter dateTimeArray does not fail here,
	 * because getView catches the out-of-range index and shows "( )" for that row.
	 */
	public int getCount() {
		return textArray.length;
	}
	
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	/**
	 * Only the texts are replaced; dateTimeArray is kept, so new texts pair with the old dates by
	 * index.
	 */
	public void additems(String[] Arr_text){
		textArray = Arr_text;
		notifyDataSetChanged();
	}

	public void setSelectedPosition(int pos){
		notifyDataSetChanged();
	}
	public class ViewHolder {
		public Button imageIcon;
		public TextView name;
	}
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
	    ViewHolder holder;
	    if(convertView == null){
	    	 vi = inflater.inflate(R.layout.list_row_for_set, null);
	    	 holder = new ViewHolder();
	    	  holder.name = (TextView)vi.findViewById(R.id.listTxtTitle);
	    	  
	    	  Bitmap bitmap2,bitmap1;
	  		// Screens taller than 710 pixels use the full-size images and others use the "_600"
	  		// ones; bitmap1 is the hover image and bitmap2 the normal one.
	  		if(getDeviceHeight() > 710){
	  			bitmap1= Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME+"green_strip2_hover.png");
	  			bitmap2= Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME+"green_strip2.png");
	  		}else{	
	  			bitmap1= Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME+"green_strip2_hover_600.png");
	  			bitmap2= Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME+"green_strip2_600.png");
	  		}
	  	// A StateListDrawable uses the first entry whose states match, so the empty state set must
	  	// be added last; if it were added first it would match every state and the hover image
	  	// would never show.
	  	imageIcon_states = new StateListDrawable();
	    imageIcon_states.addState(new int[] {android.R.attr.state_pressed},
	            		new BitmapDrawable(vi.getResources(), bitmap1));
	    imageIcon_states.addState(new int[] {android.R.attr.state_focused},
	        		new BitmapDrawable(vi.getResources(), bitmap1));
	    imageIcon_states.addState(new int[0],
	        		new BitmapDrawable(vi.getResources(), bitmap2)); 
	  		  
	    	  holder.imageIcon = (Button)vi.findViewById(R.id.imgIcon);
	    	  holder.imageIcon.setBackgroundDrawable(imageIcon_states);
	    	  vi.setTag(holder);
	    }else{
	         holder=(ViewHolder)vi.getTag();
	    }
	    
	    String datTimeAr_to_sat = "";
	    try {
	    	// Expects a value with exactly one space and the date first with '-' separators. With
	    	// two parts, combinedTime.length is 2, so indexes 2, 1 and 0 reverse the pieces: a
	    	// "Y-M-D time" value becomes "(D/M/Y)".
	    	String[] combinedTime = dateTimeArray[position].split(" ");
	    	String[] dArray = combinedTime[0].split("-");
	    	datTimeAr_to_sat ="("+dArray[combinedTime.length]+"/"+dArray[combinedTime.length-1]+"/"+dArray[combinedTime.length-2]+")";
	    
		} catch (Exception e) {
			e.printStackTrace();
			// Any other shape ends here and the row shows empty brackets, for example a date with
			// no time part (indexes 1, 0, -1) or a missing entry.
			datTimeAr_to_sat ="( )";
		}
	    String desplayQues = textArray[position].toString().trim();
	    // The length is checked on the trimmed text, which is cut to its first 120 characters plus
	    // "...".
	    if(desplayQues.trim().length() > 120)
	    	desplayQues = desplayQues.substring(0, 120)+"...";
	  
	    // Html.fromHtml collapses runs of plain spaces, so the &nbsp; entities keep a visible gap
	    // before the date.
	    holder.imageIcon.setText(Html.fromHtml(desplayQues+"  &nbsp;&nbsp;&nbsp;"+datTimeAr_to_sat));
	    
	    holder.imageIcon.setTextSize(18);
	    holder.imageIcon.setTypeface(null, Typeface.BOLD);
	    holder.imageIcon.setTextColor(Color.parseColor("#242c59"));
	    // Replaces the plain colour set just above: white while pressed, dark blue when selected
	    // or in any other state; the empty state set is listed last so the others can match first.
	    int[][] states = new int[][] {
	    	    new int[] { android.R.attr.state_pressed}, 
	    	    new int[] { android.R.attr.state_selected},
	    	    new int[0]  
	    	};

	    	int[] colors = new int[] {
	    	    Color.WHITE,
	    	    Color.parseColor("#242c59"),
	    	    Color.parseColor("#242c59")
	    	    
	    	};

	    	ColorStateList myList = new ColorStateList(states, colors);
	    	
	    	holder.imageIcon.setTextColor(myList);
		return vi;
	}
}
