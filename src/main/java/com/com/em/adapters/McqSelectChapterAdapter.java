/*
 * Lists chapters, each row offering a level-based test and a practice paper. For each row,
 * setClickListenerSelectChapter reads the chapter's highest level and latest score from its
 * McqBean and decides which of the two areas responds. Until the third level is passed, taps on
 * the level area open level selection. After that, the practice area is highlighted and starts the
 * practice paper instead. Both paths call methods on the host TestChooseActivityNemr, so the
 * context must be that activity.
 */
package com.com.em.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.McqBean;
import com.com.em.emannotate.TestChooseActivityNemr;

import java.util.ArrayList;

public class McqSelectChapterAdapter extends ArrayAdapter<McqBean>{

	  private final Context context;
     private ArrayList<McqBean> itemsList;
     private ProgressDialog pProgDialog;
     private Handler mHandler = null;
	  public McqSelectChapterAdapter(Context context, ArrayList<McqBean> cHapNames) {
	    super(context, R.layout.mcqchaptersrowlayout, cHapNames);
	    this.context = context;
	    itemsList = cHapNames;
	  }
     private class ViewHolder{
		  public TextView txt_Value;
		  public LinearLayout ll_pract_paper;
		  public LinearLayout ll_selectChapter;
		  public TextView txt_singgle_chap;
		  public TextView txt_singgle_chap_mins;
		  public TextView txt_pract_paper;
		  public TextView txt_pract_paper_mins;
     }
	  @Override
	  public View getView(final int position, View convertView, ViewGroup parent) {
	    LayoutInflater inflater = (LayoutInflater) context
	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // a fresh row is inflated every time
	    View rowView = inflater.inflate(R.layout.mcqchaptersrowlayout, parent, false);
	      // configure view holder
	      ViewHolder viewHolder = new ViewHolder();
	      viewHolder.txt_Value = (TextView) rowView.findViewById(R.id.txt_chaptername);
	      viewHolder.ll_pract_paper = (LinearLayout) rowView.findViewById(R.id.ll_practice_paper);
	      viewHolder.ll_selectChapter = (LinearLayout) rowView.findViewById(R.id.ll_single_chapter);
	      
	      viewHolder.txt_singgle_chap = (TextView) rowView.findViewById(R.id.txt_single_chapter);
	      viewHolder.txt_singgle_chap_mins = (TextView) rowView.findViewById(R.id.txt_chap_mins);
	      
	      viewHolder.txt_pract_paper = (TextView) rowView.findViewById(R.id.txt_prcatice);
	      viewHolder.txt_pract_paper_mins = (TextView) rowView.findViewById(R.id.txt_pract_mins);

	      rowView.setTag(viewHolder);

	    // fill data
	    ViewHolder holder = (ViewHolder) rowView.getTag();
	    // Because each row is freshly inflated, colours and listeners set below never carry over
	    // from another chapter, and this adapter sets no listener on the practice area of a row
	    // that does not qualify.
	    holder.txt_Value.setText(itemsList.get(position).getmChapterName());
	    //Handle Click on Practice papers.
	    setClickListenerSelectChapter(holder.ll_selectChapter,position,holder.ll_pract_paper,holder.txt_singgle_chap,holder.txt_singgle_chap_mins,holder.txt_pract_paper,holder.txt_pract_paper_mins);	    

	    return rowView;
	  }
	  /**
	   * Hands the row position to the activity's getAllQuestionsPracticePaper; a context that is
	   * not a TestChooseActivityNemr throws ClassCastException on the first tap.
	   */
	  private void setClickListenerPractice(LinearLayout ll,final int position){
		  ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.e("EM", "Select Chapter on Click---->");
				TestChooseActivityNemr activity = (TestChooseActivityNemr) context;
				activity.getAllQuestionsPracticePaper(position);
			}
		});
	  }
	  /**
	   * Null fields default to level 1 and score 0. The practice paper unlocks only at level 3
	   * with a score of 60 or more, matching the level list, which counts 60 as cleared.
	   */
	  private void setClickListenerSelectChapter(LinearLayout ll_ChooseLevel,final int position,LinearLayout ll_practice,TextView txt_singgle_chap,TextView txt_singgle_chap_mins,TextView txt_pract_paper,TextView txt_pract_paper_mins){
		  McqBean levelAndItsPvFRM = itemsList.get(position);
		  int prev_completed_level = 1;
		  float frm__latest_attempt = 0;
		  if(levelAndItsPvFRM.getmMaxLevel() != null)
			  prev_completed_level = Integer.parseInt(levelAndItsPvFRM.getmMaxLevel());
		  if(levelAndItsPvFRM.getmStatus() != null)
			  frm__latest_attempt = Float.parseFloat(levelAndItsPvFRM.getmStatus());
		  // Example: level "3" with score "60" takes this branch, while level "3" with "59.9" or
		  // level "2" with "80" fall to the else branch. A non-numeric field makes the parse above
		  // throw out of getView.
		  if(prev_completed_level == 3 && frm__latest_attempt >= 60){
			  // The two background drawables are swapped and the level texts greyed, so the
			  // practice area looks active and the level area inactive.
			  ll_ChooseLevel.setBackgroundResource(R.drawable.bg_mcq_practice_paper);
			  ll_practice.setBackgroundResource(R.drawable.bg_mcq_single_chapter);
			  txt_singgle_chap.setTextColor(Color.parseColor("#cccccc"));
			  txt_singgle_chap_mins.setTextColor(Color.parseColor("#cccccc"));
			  txt_pract_paper.setTextColor(Color.WHITE);
			  txt_pract_paper_mins.setTextColor(Color.WHITE);
			  setClickListenerPractice(ll_practice, position);
			  // An empty listener still receives taps on the level area, so tapping it starts
			  // nothing once the practice paper is available.
			  ll_ChooseLevel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				}
			});
			  
		  }else{
              // Level selection opens with the row position; in this branch the practice area is
              // left without a listener.
              ll_ChooseLevel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.e("EM", "SELECTCHAPTER____2222____>");
				TestChooseActivityNemr activity = (TestChooseActivityNemr) context;
				activity.openSelectLevel(position);
			}
		});
		  }
		
	  }
}
