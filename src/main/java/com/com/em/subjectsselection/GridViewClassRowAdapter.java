/*
 * Supplies the tiles of the class grid, one per class. Each tile shows the class name, keeps the
 * class's rack id as a tag, and has a background colour that alternates with position. Row views
 * are recycled through a ViewHolder stored in each view's tag.
 */
package com.com.em.subjectsselection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.ClassModel;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;

public class GridViewClassRowAdapter extends BaseAdapter {

	ArrayList<ClassModel> selectedcapters;
	private Context mContext;
	
	

	/**
	 * The list is kept by reference, so changes the caller makes to it appear after the grid is
	 * notified.
	 */
	public GridViewClassRowAdapter(Context c, ArrayList<ClassModel> selectedcapters2) {
		mContext = c;
		selectedcapters = selectedcapters2;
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
		// Every item reports id 0. Click handling reads the model through getItem instead.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		View v=convertView;
		LayoutInflater inflater =  (LayoutInflater) mContext.getSystemService
		    (Context.LAYOUT_INFLATER_SERVICE);

		// A new row is inflated only when there is no view to recycle. A recycled view already
		// carries its holder in its tag.
		if (convertView == null) { 
			holder = new ViewHolder();
			
			v = inflater.inflate(R.layout.gridview_class_row, parent,false);			
			
			holder.txtViewTitle = (TextView) v.findViewById(com.mellaren.sun.mivinex.R.id.textView1);
			holder.relativeLayout=(RelativeLayout) v.findViewById(com.mellaren.sun.mivinex.R.id.relativeLayout1);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.txtViewTitle.setText(selectedcapters.get(position).getmName());
		// The rack id is stored on the title view as a tag, so code holding only the view can
		// recover the class.
		holder.txtViewTitle.setTag(selectedcapters.get(position).getmRack_id());

		// alternate background colours for the class tiles
		if(position%2==0){
			holder.relativeLayout.setBackgroundColor(Color.parseColor("#80A2FC"));
		}else{
			holder.relativeLayout.setBackgroundColor(Color.parseColor("#426CD2"));
		}
		return v;
	}

	/**
	 * Loads the "_normal" and "_pressed" skin images for the given name and maps them to states. A
	 * StateListDrawable uses the first state set that matches, so the empty set has to be added
	 * last to act as the fallback.
	 */
	private StateListDrawable setDrawable(String object) {
		
		 
		Bitmap normalBitmap = (Bitmap) Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME+object+"_normal.png");
	    Bitmap pressedBitmap = (Bitmap) Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME+object+"_pressed.png");
	    
	    
	    StateListDrawable selector = new StateListDrawable();
	    
	    selector.addState(new int[] {android.R.attr.state_pressed},     //When the button is pressed.
	        new BitmapDrawable(mContext.getResources(),normalBitmap));
	    
	  //On item selection using dpad
	    selector.addState(new int[] {android.R.attr.state_focused},    
	    		new BitmapDrawable(mContext.getResources(), normalBitmap));
	    
	    selector.addState(new int[] {},                                 //normal state of the button.
	            new BitmapDrawable(mContext.getResources(),pressedBitmap));
	   
	    
	   return selector;
	}
	//class for holding view id's to improve scrolling
		public static class ViewHolder {
			public TextView txtViewTitle;
			public RelativeLayout relativeLayout;

		}
	
}
