/*
 * Shows a checkable list of chapters, labelled by rack name, that the user can narrow with a
 * case-insensitive prefix search. Two lists work together: albumList is what is shown and is
 * rewritten in place by the filter, while mainList is the full source the filter searches and
 * whose selected flags are kept in step on every toggle. Checking or unchecking a row updates the
 * chapter's flag, the selectedSubject set and the caller-supplied listOfSelectedSubject, then
 * tells the host Context through BackgroundChangeListener whether any shown row is still selected.
 * The Context passed in must implement that interface.
 */
package com.Mivinex.india_new_jan_2019.boardpaper.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.india_new_jan_2019.mct.bean.Chapter;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterInParentTestAndReportListAdapter extends RecyclerView.Adapter<FilterInParentTestAndReportListAdapter.MyViewHolder> implements Filterable {
    private Context mContext;
    /**
     * Mutated by publishResults: cleared and refilled, so the caller's list object changes too.
     */
    private List<Chapter> albumList;
    /**
     * Set of selected rack names; duplicates collapse, unlike listOfSelectedSubject.
     */
    private Set<String> selectedSubject = new HashSet<>();
    private List<Chapter> mainList;
    /**
     * The caller's own list when one is given, so toggles here show up in it directly.
     */
    public ArrayList<String> listOfSelectedSubject;
    private NewFilter mfilter;
    private List<Chapter> albumList_recent;
    private BackgroundChangeListener backgroundChangeListener;

    public FilterInParentTestAndReportListAdapter(Context mContext, List<Chapter> albumList, List<Chapter> mainList,ArrayList<String> list) {
        this.mContext = mContext;
        // Throws ClassCastException at construction if the Context does not implement
        // BackgroundChangeListener.
        backgroundChangeListener=(BackgroundChangeListener)mContext;
        this.albumList = albumList;
        albumList_recent=new ArrayList<>();
        albumList_recent.addAll(albumList);
        mfilter = new NewFilter(this);
        this.mainList=mainList;
        if (list==null){
            listOfSelectedSubject=new ArrayList<>();
        }else{
            listOfSelectedSubject=list;
        }
        // With a null or empty list, the chapters keep whatever selected flags they already had.
        if(Utils.doesCollectionContainData(list)){
            setListItemSelected();
            selectedSubject.addAll(list);
        }

    }

    /**
     * Marks each shown chapter selected exactly when its rack name is in listOfSelectedSubject,
     * clearing the rest.
     */
    private void setListItemSelected() {
        for (Chapter chapter:albumList){
            if (listOfSelectedSubject.contains(chapter.getRackName())){
                chapter.setSelected(true);
            }else{
                chapter.setSelected(false);
            }
        }
    }

    public Set<String> getSelectedSubject() {
        return selectedSubject;
    }

    @Override
    public Filter getFilter() {
        return mfilter;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subject_name_in_report_for_filter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        Chapter chapter = albumList.get(position);
        if (chapter!=null&&chapter.getRackName()!=null){
            holder.tv_chapter_name.setText(chapter.getRackName());
        }
        // Detaches the old listener first, so setChecked on a recycled holder does not fire the
        // previous row's handler and flip that row's selection.
        holder.singleitemCheckBox.setOnCheckedChangeListener(null);

        if(albumList.get(position).isSelected()){
            holder.singleitemCheckBox.setChecked(true);
            // Reports on every bind of a selected row, not only on user changes.
            backgroundChangeListener.onSubjectChecked(checkForTextViewBackgroundShouldChangedOrNot());
        }
        else{
            holder.singleitemCheckBox.setChecked(false);
          }
        // The listener captures this bind's position; it stays valid because a filter change
        // rebinds all rows through notifyDataSetChanged.
        holder.singleitemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    albumList.get(position).setSelected(isChecked);
                    selectedSubject.add(albumList.get(position).getRackName());
                    listOfSelectedSubject.add(albumList.get(position).getRackName());
                }
                else{
                    // Guards removal so unchecking a name never added is a no-op on both
                    // collections.
                    if (selectedSubject.contains(albumList.get(position).getRackName()))
                        {
                        selectedSubject.remove(albumList.get(position).getRackName());
                        listOfSelectedSubject.remove(albumList.get(position).getRackName());
                        }
                        albumList.get(position).setSelected(isChecked);
                  }
                // Copies the new state into mainList so a later filter result, built from
                // mainList, shows the same checks.
                reflectMainList(albumList.get(position).getRackName(),isChecked);
                backgroundChangeListener.onSubjectChecked(checkForTextViewBackgroundShouldChangedOrNot());
            }
        });


    }

    // Keeps the selection state of the unfiltered list in step with the visible one.
    private void reflectMainList(String subjectName,boolean isChecked) {
        for (Chapter chapter:mainList){
            if (chapter.getRackName().equals(subjectName))
                chapter.setSelected(isChecked);
        }
    }

    /**
     * True as soon as any shown chapter is selected; chapters hidden by the filter are not
     * counted.
     */
    private boolean checkForTextViewBackgroundShouldChangedOrNot() {
        boolean flag=false;
        for (Chapter chapter:albumList){
            if (chapter.isSelected())
                return true;
        }
        return flag;
    }

    @Override
    public int getItemCount() {
        if (albumList!=null){
            return albumList.size();
        }
        else
            return 0;
    }

    /**
     * Sets the name font when the holder is created, so recycled rows keep it without redoing it
     * on bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_chapter_name;
        private CheckBox singleitemCheckBox;

        public MyViewHolder(View view) {
            super(view);

            tv_chapter_name = (TextView) view.findViewById(R.id.tv_chapter_name);
            singleitemCheckBox = (CheckBox) view.findViewById(R.id.singleitemCheckBox);
            GenericFontManager.setFontFamily(mContext, tv_chapter_name, 2);

        }
    }



    /**
     * Filters mainList in performFiltering, which Filter runs off the UI thread, then swaps the
     * result into albumList on the UI thread in publishResults.
     */
    public class NewFilter extends Filter {
        public FilterInParentTestAndReportListAdapter mAdapter;

        public NewFilter(
                FilterInParentTestAndReportListAdapter mAdapter) {
            super();
            this.mAdapter = mAdapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            List<Chapter> filtered = new ArrayList<>();
            // An empty query shows all of mainList.
            if (constraint.length() == 0) {
                filtered.addAll(mainList);
                filterResults.values = filtered;
                filterResults.count = filtered.size();
            } else if (constraint.length() > 0) {
                // The length check runs before trim, so a query of spaces lands here, trims to ""
                // and matches every chapter.
                String filterpattern = constraint.toString().toLowerCase().trim();

                for (Chapter chapter : mainList) {
                    // Prefix match only, ignoring case: query "Phy" becomes "phy" and matches
                    // "Physics" but not "Biophysics".
                    if (chapter.getRackName().toLowerCase().startsWith(filterpattern)) {
                        filtered.add(chapter);
                    }
                }

                filterResults.values = filtered;
                filterResults.count = filtered.size();
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {

            if (albumList != null) {
                albumList.clear();
                if (results.values != null) {
                    // The shown list now holds the same Chapter objects as mainList, so selected
                    // flags set on them are shared.
                    albumList.addAll((List<Chapter>) results.values);
                }
                this.mAdapter.notifyDataSetChanged();
            }
        }

    }
    /**
     * Receives true while at least one shown chapter is selected and false otherwise.
     */
    public interface BackgroundChangeListener{
        void onSubjectChecked(boolean flag);
    }
}
