/*
 * RecyclerView adapter that shows search results from a list of SubjectModel rows. Each bind puts
 * a yellow background behind the first case-insensitive match of the search keyword in the row's
 * name and shows its breadcrumb path. It also picks the row icon from the rank type id, dimming
 * the sub-subject and topic icons when the client status is not 1. After that it reports the
 * 1-based position to the PageScrolled callback and slides the row in if its position is higher
 * than any row animated before. The lastPosition field is shared between binds and is what limits
 * the slide-in to rows not yet reached.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.api.listeners.PageScrolled;
import com.com.em.bean.SubjectModel;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

	private ArrayList<SubjectModel> al_subsubject_chapter_Topic;
	private Context context;

	public byte screenCode;

	/**
	 * Highest position animated so far; starting at -1 lets the first bind at position 0 count as
	 * new and animate.
	 */
	private int lastPosition = -1;

	public String rackTypeName;
	public int rackTypeId;
	/**
	 * Matched against each row's name case-insensitively in onBindViewHolder; only its first
	 * occurrence is highlighted.
	 */
	private String search_keyword;

	/**
	 * Told the 1-based position of every row as it is bound, including rows rebound when scrolling
	 * back.
	 */
	private PageScrolled pageScrolled;

	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to it show once the
	 * adapter is notified.
	 */
	public SearchAdapter(ArrayList<SubjectModel> list, Context context, PageScrolled pageScrolled,
						 String pageTitle, String search_keyword) {
		super();
		Log.e("EM", "SubjectsAdapter ::Const");
		this.al_subsubject_chapter_Topic = list;
		this.context = context;
		this.screenCode = screenCode;
		this.rackTypeName = pageTitle;
		this.search_keyword = search_keyword;
		this.pageScrolled = pageScrolled;

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Log.e("EM", "SubjectsAdapter ::onCreateViewHolder");
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.search_rowview_for_search, parent, false);

		ViewHolder ret = new ViewHolder(itemView);
		return ret;
	}

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        Log.e("EM", "SearchAdapter ::onBindViewHolder  Displaying::::" + position);

        // List.get throws if the position is outside the list, so the list must not shrink without
        // notifying the adapter.
        SubjectModel obj = (SubjectModel) al_subsubject_chapter_Topic
                .get(position);
        // Any exception in the highlight step, such as a null name or keyword, falls back to the
        // plain name set in the catch block.
        try {
            String mainString = obj.getmName();
            String subString = search_keyword;

            // Highlight the search keyword inside the name
            int index = mainString.toLowerCase().indexOf(
                    subString.toLowerCase());
            Spannable WordtoSpan = new SpannableString(obj.getmName());

            // Example: name "Algebra Basics" and keyword "BRA" both lowercase to give index 4, so
            // the span covers 4 to 7, the letters "bra"; with no match indexOf gives -1 and the
            // name is shown unstyled.
            if (index != -1) {
                WordtoSpan.setSpan(new BackgroundColorSpan(
                                Color.YELLOW), index, index + subString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.subject_name.setText(WordtoSpan,
                        BufferType.SPANNABLE);
            } else {
                viewHolder.subject_name.setText(mainString);
            }
        } catch (Exception e) {
            viewHolder.subject_name.setText(obj.getmName());
        }

        // The breadcrumb text is set for every row, whatever its rank type.
        viewHolder.txt_search_path.setText(obj.getBreadcrumb_search());

        Log.e("EM", "SubjectName:::" + obj.getmName() + "   Status::"
                + obj.getmClient_status());
        Log.e("EM", "Sub NameX Before: " + obj.getmName().toLowerCase());


        // The icon depends only on the rank type id; ids other than the four tested here set no
        // icon in this method.
        if (obj.getmRank_type_id() == 7) {
            // It is a sub-subject
            if (obj.getmClient_status() == 1) {
                // It is Unlocked
                viewHolder.subject_icon.setImageResource(R.drawable.sub_subject);
            } else {
                // It is locked
                Drawable unwrappedDrawable = ContextCompat.getDrawable(context, R.drawable.sub_subject);
                // Drawables loaded from one resource share state, so mutate gives this copy its
                // own before setAlpha(50) dims it to 50 of 255; without it every use of the icon
                // could be dimmed.
                Drawable wrappedDrawable = unwrappedDrawable.mutate();
                wrappedDrawable.setAlpha(50);
                viewHolder.subject_icon.setImageDrawable(wrappedDrawable);
            }
        } else if (obj.getmRank_type_id() == 6) {
            // It is a topic
            if (obj.getmClient_status() == 1) {
                // It is Unlocked
                viewHolder.subject_icon.setImageResource(R.drawable.topic);
            } else {
                // It is locked
                Drawable unwrappedDrawable = ContextCompat.getDrawable(context, R.drawable.topic);
                // Same dimming as the locked sub-subject branch, applied to the topic icon.
                Drawable wrappedDrawable = unwrappedDrawable.mutate();
                wrappedDrawable.setAlpha(50);
                viewHolder.subject_icon.setImageDrawable(wrappedDrawable);
            }
        } else if (obj.getmRank_type_id() == 5) {
            // Chapter rows get the full-opacity icon whatever their client status.
            viewHolder.subject_icon.setImageResource(R.drawable.chapter);
        } else if (obj.getmRank_type_id() == -11111) {
            // Replaces the highlighted text set above; for example "lesson_one.pdf" becomes
            // "lesson one.pdf" and then "Lesson One.pdf", since capitalize uppercases the first
            // letter after each space.
            viewHolder.subject_name.setText(WordUtils.capitalize(obj.getmName().replace("_", " ")));

            if (!obj.getmName().equals("")) {
                // Matches ".pdf" anywhere in the name, not only at its end.
                if (obj.getmName().contains(".pdf")) {
                    viewHolder.subject_icon
                            .setImageResource(com.android.em.process.R.drawable.pdffile);
                } else {
                    viewHolder.subject_icon
                            .setImageResource(R.drawable.foldericon);
                }
            }

            // Centers the name within its LinearLayout parent; the new params stay on the view
            // when it is reused for another row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            viewHolder.subject_name.setLayoutParams(params);
        }

		// Example: binding index 9 reports 10.
		pageScrolled.onPageScrolled(position + 1);
		setAnimation(viewHolder.row_container, position);
	}
	
	@Override
	public int getItemCount() {
		Log.e("EM",
				"SearchAdapter ::getItemCount  "
						+ al_subsubject_chapter_Topic.size());
		return al_subsubject_chapter_Topic.size();
	}

	/**
	 * Holds the four row views, looked up once per inflated row so binds do not repeat
	 * findViewById.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public TextView subject_name,txt_search_path;
		public LinearLayout row_container;
		public ImageView subject_icon;

		public ViewHolder(View view) {
			super(view);
			subject_name = (TextView) view
					.findViewById(com.mellaren.sun.mivinex.R.id.sub_sub_chap_name);
			row_container = (LinearLayout) view.findViewById(R.id.rel_search_background);
			subject_icon = (ImageView) view
					.findViewById(com.mellaren.sun.mivinex.R.id.chapter_topic_icon);
			txt_search_path = (TextView) view.findViewById(R.id.txt_search_path);

		}
	}

	/**
	 * Example: after positions 0 to 5 are bound lastPosition is 5, so rebinding position 3 while
	 * scrolling up does not animate, but position 6 does.
	 */
	private void setAnimation(View viewToAnimate, int position) {
		if (position > lastPosition) {
			Animation animation = AnimationUtils.loadAnimation(context,
					android.R.anim.slide_in_left);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}

	

	/**
	 * Looks a resource id up by name, type and package through Resources.getIdentifier, which
	 * gives 0 when no resource matches; -1 is returned only if the lookup throws.
	 */
	public int getResourceId(String pVariableName, String pResourcename,
			String pPackageName) {
		try {
			return context.getResources().getIdentifier(pVariableName,
					pResourcename, pPackageName);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Returns the model at the position straight from the list; an out-of-range position throws.
	 */
	public SubjectModel getItem(int position) {
		return al_subsubject_chapter_Topic.get(position);
	}
}
