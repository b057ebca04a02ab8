/*
 * Shows a chapter's three test levels as rows, each marked cleared, open or locked. The
 * constructor reads the highest level reached and the latest score from the McqBean, and
 * setLevelStatus turns them into one status per row. getView then picks each row's icon and click
 * behaviour from that status. Taps on open rows ask the host TestChooseActivityNemr to load that
 * level's questions, so the context must be that activity.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.McqBean;
import com.com.em.emannotate.TestChooseActivityNemr;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class McqLevelAdapter extends ArrayAdapter<String>{

	  private final Context context;
      private ArrayList<String> itemsList;
      private String[] levelStatus;
      private int previousLevel;
      private float performaceOfPreviousLevel;
	 
      public McqLevelAdapter(Context context, ArrayList<String> cHapNames, McqBean levelAndItsPvFRM) {
	    super(context, R.layout.mcq_levels_rowlayout, cHapNames);
	    this.context = context;
	    itemsList = cHapNames;
	    
	    previousLevel = 0 ;
	    performaceOfPreviousLevel = 0;
	    
	    // Null fields leave level 0 and score 0, which opens only the first level; a non-numeric
	    // string makes parseInt or parseFloat throw out of the constructor.
	    if(levelAndItsPvFRM.getmMaxLevel() != null)
	    	previousLevel = Integer.parseInt(levelAndItsPvFRM.getmMaxLevel());
	    
	    if(levelAndItsPvFRM.getmStatus() != null)
	    	performaceOfPreviousLevel = Float.parseFloat(levelAndItsPvFRM.getmStatus());
	    
	    setLevelStatus();
	  }
      /**
       * Maps the highest level and its score to the three row states: a score of 60 or more clears
       * that level and opens the next, while a lower score leaves it open to retry. For example,
       * level 2 with 59.5 gives clear, pending, lock, and level 2 with 60 gives clear, clear,
       * pending. A level outside 0 to 3 leaves all three entries null.
       */
      private void setLevelStatus(){
    	  levelStatus  = new String[3];
    	  //1.Get Previous leve No. if it is zero unlock first level
    	 if(previousLevel == 0){
    		 levelStatus[0] = "pending";
    		 levelStatus[1] = "lock";
    		 levelStatus[2] = "lock";
    	 }else
    	 if(previousLevel == 1){
    		
    		 if(performaceOfPreviousLevel >= 60){
    			 levelStatus[0] = "clear";
        		 levelStatus[1] = "pending";
        		 levelStatus[2] = "lock";
    		 }else{
    			 levelStatus[0] = "pending";
        		 levelStatus[1] = "lock";
        		 levelStatus[2] = "lock";
    		 }
    		
    	 }else
    	 if(previousLevel == 2){
    		
    		 if(performaceOfPreviousLevel >= 60){
    			 levelStatus[0] = "clear";
        		 levelStatus[1] = "clear";
        		 levelStatus[2] = "pending";
    		 }else{
    			 levelStatus[0] = "clear";
        		 levelStatus[1] = "pending";
        		 levelStatus[2] = "lock";
    		 }
    	 }else
    	 if(previousLevel == 3){
    		
    		 if(performaceOfPreviousLevel >= 60){
    			 levelStatus[0] = "clear";
        		 levelStatus[1] = "clear";
        		 levelStatus[2] = "clear";
    		 }else{
    			 levelStatus[0] = "clear";
        		 levelStatus[1] = "clear";
        		 levelStatus[2] = "pending";
    		 }
    	 }
      }
      public static class ViewHolder{
		  public TextView txt_Value;
		  public TextView txt_level;
		  public TextView txt_levelIndiactor;
		  public ImageView level_lock;
      }
	  @Override
	  public View getView(final int position, View convertView, ViewGroup parent) {
	    LayoutInflater inflater = (LayoutInflater) context
	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View rowView = convertView;
	    // reuse views
	    if (rowView == null) {
	      rowView = inflater.inflate(R.layout.mcq_levels_rowlayout, parent, false);
	      // configure view holder
	      ViewHolder viewHolder = new ViewHolder();
	      viewHolder.txt_Value = (TextView) rowView.findViewById(R.id.txt_chaptername);
	      viewHolder.txt_level = (TextView) rowView.findViewById(R.id.txt_levelids);
	      viewHolder.txt_levelIndiactor = (TextView) rowView.findViewById(R.id.txt_level_indicator);
	      viewHolder.level_lock = (ImageView) rowView.findViewById(R.id.img_lock);
	      
	      rowView.setTag(viewHolder);
	    }

	 // fill data
	    ViewHolder holder = (ViewHolder) rowView.getTag();
	    holder.txt_Value.setText(itemsList.get(position).toString());
	    holder.txt_level.setText(String.valueOf(position+1));
	 holder.txt_levelIndiactor.setText(Constants.txt_level+" "+(position+1));
	 
	 // levelStatus has exactly three entries, so the list must hold at most three names or this
	 // index throws.
	 if(levelStatus[position].equals("clear")){
		 holder.level_lock.setImageResource(R.drawable.levelclearselector);
		 holder.txt_Value.setBackgroundColor(Color.parseColor("#caecb0"));
	 }else if(levelStatus[position].equals("pending")){
		 holder.level_lock.setImageResource(R.drawable.levelunlockedselector);
		 setClickListenerSelectLevel(holder.level_lock, position);
	 }else if(levelStatus[position].equals("lock")){
		 holder.level_lock.setImageResource(R.drawable.levellockedselector);
		 setClickListenerSelectLevel(holder.level_lock, position);
	 }
	    return rowView;
	  }
	  private void setClickListenerSelectLevel(final ImageView level_lock,final int position){
		level_lock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// position is the 0-based row, which is also the 1-based number of the level
				// before it: tapping level 3 (position 2) names level 2 as the one to clear.
				if(getLevelStatus(position).equals("lock")){
					Toast.makeText(context, Constants.txt_clear_level+position+Constants.txt_unlock_level, Toast.LENGTH_LONG).show();
				}else{
					TestChooseActivityNemr activity = (TestChooseActivityNemr) context;
					// Stops further taps on this icon from starting another load until the row is
					// bound again, since setOnClickListener makes the view clickable once more.
					level_lock.setClickable(false);
					activity.getAllQuestions(position);
				}
			}
		});
	}
	  private String getLevelStatus(int pos){
		return levelStatus[pos];
	}
}
