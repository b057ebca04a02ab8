/*
 * Shows chapter names as a list of checkboxes and records which are ticked in the indexes array, 1
 * for ticked and 0 for not. Only the first row is ticked at start. getView sets each checkbox from
 * indexes, and a click flips the entry and refreshes the list. Callers read the choices through
 * getIndexes.
 */
package com.com.em.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.McqBean;

import java.util.ArrayList;

public class MctAdapter extends BaseAdapter {
	
	
	

	 private LayoutInflater inflater = null;
	 int  noOfRows;
	 private ArrayList<McqBean> mctBean;
	 private int [] indexes;
	 Activity activity;
	
	 /**
	  * Returns the array itself, so the caller also sees later clicks.
	  */
	 public int[] getIndexes() {
		return indexes;
	}
/**
 * This Class Displays LIst on Set/CheckBox
 */
	 public MctAdapter(ArrayList<McqBean> mctBeanArrayList,Activity a) {
			// indexes is sized once here, while getCount reads the list's current size, so the
			// list must not grow afterwards; a larger position would index past the array, and
			// getView's catch would leave that row unfilled.
			noOfRows =mctBeanArrayList.size();
			activity = a;
			mctBean = mctBeanArrayList;
	       //  context is Activity
	      inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	      indexes = new int[noOfRows];
	      // only the first row starts selected
	      for(int pos=0;pos<noOfRows;pos++)
	      {
	            if(pos==0){
	              indexes[pos]=1;
	            }else{
	               indexes[pos]=0;
	            }
	      }
	    }

	 @Override
		public void notifyDataSetChanged()
		{
		       super.notifyDataSetChanged();
		}

	    public int getCount() {
	    return mctBean.size();
	   	  }

	   public Object getItem(int position) {
	    return null;
	   	  }

	     public long getItemId(int position) {
	    return 0;
	      }
	  public static class ViewHolder{
		  public TextView headerTextView;
	      public CheckBox imageView;
	      public LinearLayout linearLayout;
	  }
	 public  View getView(int position, View vi, ViewGroup parent) {
	    ViewHolder holder = null;
	    try{
	    if (vi == null) {
	      // the multiline_list_item.xml is listview row
	      vi = inflater.inflate(R.layout.multiline_list_item, null);
	      holder=new ViewHolder();
	      holder.headerTextView=(TextView)vi.findViewById(R.id.headerTextView);
	      holder.linearLayout=(LinearLayout)vi.findViewById(R.id.multiLineLinearLayout);
	      holder.imageView=(CheckBox)vi.findViewById(R.id.multiImageView);
	      vi.setTag(holder);
	    }else {
	      holder=(ViewHolder)vi.getTag();
	    }

	 //  headerTextView
	    holder.headerTextView.setTextColor(Color.parseColor("#636363"));
	    holder.headerTextView.setTextSize(18);
	    holder.headerTextView.setText(mctBean.get(position).getmChapterName());
	    Log.e("EM", "Name is:::"+mctBean.get(position).getmChapterName());
	    // The checked state is always set from indexes, because a recycled row still shows the box
	    // state of the row it last displayed.
	    if(indexes[position]==0){
	    	holder.imageView.setChecked(false);
	        
	    }else{
	    	holder.imageView.setChecked(true);
	    }
	    setClickListener(holder.imageView,position);
	    
	    }catch (Exception e) {
			e.printStackTrace();
		}
	    return vi;
	  }
  private void setClickListener(final CheckBox c,final int pos){
	  c.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Whatever the box shows right after the click, notifyDataSetChanged rebinds the row
			// from indexes, so the flipped array entry decides the final tick.
			c.setChecked(!c.isChecked());
			if(indexes[pos]==0)
			{
			  indexes[pos]=1;
			}else{
			  indexes[pos]=0;
			}
		  notifyDataSetChanged();
		}
	});
  }
	
}
