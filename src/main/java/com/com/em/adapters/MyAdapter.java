/*
 * Shows a list of strings with a checkbox on each row and tracks the checked state in an int array
 * indexed by row, where 1 means checked and 0 means unchecked. A tap on a checkbox flips that
 * row's entry and calls notifyDataSetChanged, so getView redraws the visible rows from the array.
 * The array length comes from the row count given to the constructor, while getCount uses the size
 * of the string list.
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

import java.util.ArrayList;
import java.util.TreeSet;

public class MyAdapter extends BaseAdapter{

    private LayoutInflater inflater = null;
    private ArrayList<String> checkboxList;
    int noOfRows;
    Activity activity;
    /**
     * Per-row checked flags holding 0 or 1; the length is the constructor's n.
     */
    private int[] indexes;
     
    
 
     
    public static class ViewHolder{
        public TextView headerTextView;
        public CheckBox imageView;
        public LinearLayout linearLayout;
        public View listDivider;
    }
    TreeSet<Integer> positions_Of_checkboxes;
    
    public MyAdapter(int n,Activity activity,ArrayList<String> mChapterList, TreeSet<Integer> checkList) {
    	noOfRows = n;
    	this.activity = activity;
        checkboxList = mChapterList;  
        this.positions_Of_checkboxes = checkList;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Every row starts unchecked (0).
        indexes = new int[noOfRows];
		for (int i = 0; i < noOfRows; i++) {
			indexes[i] = 0;
		}

    }
   
    @Override
    public void notifyDataSetChanged() {
    	super.notifyDataSetChanged();
    }
 
    @Override
    public int getCount() {
        return checkboxList.size();
    }
 
    @Override
    public Object getItem(int position) {
        // Rows are identified only by position: getItem returns null and getItemId returns 0 for
        // every position.
        return null;
    }
 
    @Override
    public long getItemId(int position) {
        return 0;
    }
 
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	
    	Log.e("EM", "Clicked" + position);
    	final ViewHolder holder;
        if(convertView==null)
        {
            // The row is inflated without a parent, so the layout root's parameters are not
            // resolved against the list.
            convertView=inflater.inflate(R.layout.multiline_list_item, null);
            holder=new ViewHolder();
             
            holder.headerTextView=(TextView)convertView.findViewById(R.id.headerTextView);
            holder.linearLayout=(LinearLayout)convertView.findViewById(R.id.multiLineLinearLayout);
            holder.imageView=(CheckBox)convertView.findViewById(R.id.multiImageView);
            holder.listDivider=convertView.findViewById(R.id.listDivider);
            convertView.setTag(holder);


            
        }
        else
        {
            //reuse/overwrite
            holder=(ViewHolder)convertView.getTag();
        }
         
        try
        {

            holder.listDivider.setVisibility(View.GONE);
            holder.headerTextView.setTextColor(Color.parseColor("#636363"));
            holder.headerTextView.setTextSize(18);
            holder.headerTextView.setText(checkboxList.get(position));
           
            
			// The checkbox state is set from the flag array rather than from the recycled view, so
			// a reused row does not keep an earlier row's state.
			if (indexes[position] == 0)
				holder.imageView.setChecked(false); // zero means this is not checked
			else
				holder.imageView.setChecked(true);
   
			// The listener is replaced on every bind so that it captures this row's current
			// position.
			setClickListener(holder.imageView, position);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        return convertView;
    }

    private void setClickListener(final CheckBox imageView,
			final int pos) {
		
    	imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				imageView.setChecked(!imageView.isChecked());
				// Flips the flag between 0 and 1; the notify call that follows rebinds the rows,
				// and getView sets each checkbox from its flag.
				if (indexes[pos] == 0) {
					indexes[pos] = 1;
				} else {
					indexes[pos] = 0;
				}
				notifyDataSetChanged();
			}
		});		
		
	}
}
