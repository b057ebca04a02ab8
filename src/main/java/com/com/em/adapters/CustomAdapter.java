/*
 * Shows a list of Bean entries as rows, each with a name and an icon picked from the name's
 * extension: a text-file icon, a PDF icon, or a folder icon for anything else. Rows are recycled
 * through a ViewHolder stored in each view's tag.
 */
package com.com.em.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.Bean;

import java.util.List;

public class CustomAdapter extends ArrayAdapter<Bean> {
	
	List<String> chapter_namelist;
    Context context;
    LayoutInflater layoutinflater;
    List<Bean> arraylist; 

	public CustomAdapter(Context context, int textViewResourceId,
			List<Bean> objects) {
		// The count and the items come from arraylist, which is the same list passed to the
		// superclass.
		super(context, textViewResourceId, objects);

		 this.context = context;
		    this.arraylist = objects;
		    layoutinflater = LayoutInflater.from(context);
		    
		   
		    
	}
	@Override
	public int getCount() {
	        return arraylist.size();
	    }

	@Override
	public Bean getItem(int position) {
	        return arraylist.get(position);
	    }

	@Override
	public long getItemId(int position) {
	        return position;
	    }

	

	
	public static class ViewHolder {

	        public TextView textview;
	        public ImageView image;
	        
	    }

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	        ViewHolder holder;
	       
	        // A new row is inflated only when no recycled view is offered; otherwise the holder
	        // tagged on the recycled view is reused.
	        if (convertView == null) {
	        	
	        	layoutinflater = (LayoutInflater) context
						.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
	        	
	        	convertView=layoutinflater.inflate(R.layout.maincontainer, null, false);
	            holder = new ViewHolder();
	            
	            holder.textview = (TextView) convertView.findViewById(R.id.text);
	            holder.image = (ImageView) convertView.findViewById(R.id.image);
	            	            
	            convertView.setTag(holder);
	        } else {
	           holder = (ViewHolder) convertView.getTag();
	        }
	        Bean subjectbean = new Bean();
	        subjectbean=arraylist.get(position);
	        
	       // The checks run in order and use contains, so "notes.txt.pdf" gets the text icon and
	       // "a.pdfx" gets the PDF icon.
	       if(subjectbean.getname().contains(".txt")){
	        	holder.image.setBackgroundResource(R.drawable.txtfile);	
	        }
	       
	       else if(subjectbean.getname().contains(".pdf"))
	       {
	    	   holder.image.setBackgroundResource(R.drawable.pdffile);  
	       }
	       
	       else{
	        	holder.image.setBackgroundResource(R.drawable.foldericon);
	        }
	        // Underscores display as spaces, so "Unit_1_Notes.pdf" shows as "Unit 1 Notes.pdf".
	        holder.textview.setText(subjectbean.getname().replaceAll("_", " "));
	        
	        return convertView;
	    }

	

}
