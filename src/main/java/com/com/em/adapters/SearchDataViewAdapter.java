/*
 * RecyclerView adapter that lists saved search keys, one row per SeachDataBean, each with a close
 * button. Tapping close passes the row's position to NoteDetailsFragment.onSearchDelete, which
 * handles the removal. Rows slide in from the left the first time a position beyond the highest
 * one animated so far is bound.
 */
package com.com.em.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.api.fragments.NoteDetailsFragment;
import com.com.em.bean.SeachDataBean;

import java.util.ArrayList;

public class SearchDataViewAdapter extends RecyclerView.Adapter<SearchDataViewAdapter.ViewHolder> {

    private ArrayList<SeachDataBean> al_BoardClassBean;
	private Context context;

    /**
     * Highest position animated so far; -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;

	private GlobalAppClass appLevel;
	private NoteDetailsFragment noteFragmentDetails;

	/**
	 * Keeps the caller's list and the fragment that is told about delete taps.
	 */
	public SearchDataViewAdapter(ArrayList<SeachDataBean> boardClass, Context context, NoteDetailsFragment noteFragmentDetails) {
        this.al_BoardClassBean = boardClass;
		this.context = context;
		appLevel = GlobalAppClass.getInstance();
		this.noteFragmentDetails = noteFragmentDetails;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.searchrowview_notes , parent, false);
        ViewHolder ret = new ViewHolder(itemView);
        return ret;
    }

    @Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position) {
		final SeachDataBean obj = al_BoardClassBean.get(position);

		// The row shows only the bean's search key.
		viewHolder.txtHeader.setText(obj.getSearchKey());

		// The listener captures the position from this bind, so a tap reports that value until the
		// row is bound again.
		viewHolder.closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				noteFragmentDetails.onSearchDelete(position);
			}
		});

		// Rows already animated, or below the highest animated position, are not animated again.
		setAnimation(viewHolder.row_container, position);
	}
	
	@Override
	public int getItemCount() {
		// A null list makes size throw; the catch turns that into an empty list of 0 rows.
		try{
			return al_BoardClassBean.size();
		}
		catch (Exception e){
			return 0;
		}
	}

	/**
	 * Caches the row's header text, close button and container, looked up once per inflated row.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public TextView txtHeader;
		public ImageView txtFooter;
		public LinearLayout row_container, closeBtn;

        public ViewHolder(View view) {
			super(view);
			txtHeader = (TextView) view.findViewById(R.id.txt_note_header);
			txtFooter = (ImageView) view.findViewById(R.id.txt_note_date);
			row_container = (LinearLayout) itemView.findViewById(com.android.em.process.R.id.rel_class_row);
			closeBtn = (LinearLayout) itemView.findViewById(R.id.closeBtn);
        }
    }

	/**
	 * Animates only when the position exceeds lastPosition, then raises lastPosition to it.
	 */
	private void setAnimation(View viewToAnimate, int position) {
		if (position > lastPosition) {
			Animation animation = AnimationUtils.loadAnimation(context,
					android.R.anim.slide_in_left);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}
}
