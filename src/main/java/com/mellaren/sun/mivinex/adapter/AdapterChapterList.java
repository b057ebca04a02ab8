/*
 * Shows a list of chapters as rows built from view_chapter_design, with each row showing the
 * chapter name beside a fixed book icon. One row, chosen by the position passed to the
 * constructor, gets a grey background and all others get a white one. The constructor reads a
 * stored rack name type id from shared preferences and builds an ImageUtility with it. getView
 * reuses recycled rows through a Holder kept in the view tag, so the child views are looked up
 * once per inflated row.
 */
package com.mellaren.sun.mivinex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellaren.sun.mivinex.R;
import com.mellaren.sun.mivinex.business.ChapterInfo;
import com.mellaren.sun.mivinex.utility.ImageUtility;
import com.mellaren.sun.mivinex.utility.SharedPrefUtils;

import java.util.ArrayList;

public class AdapterChapterList extends BaseAdapter {

    Context context;
    LayoutInflater layoutInflator;
    ArrayList<ChapterInfo> chapterArrayList;
    private Holder holder;
    String subjectColor, rackNameId, selectTextName, rackId;
    private ImageUtility imageUtility;
    /**
     * Index of the highlighted row, compared directly with the adapter position in getView. Its
     * default of 0 would mark the first row, and a value outside 0..size-1 matches no row, so
     * nothing is highlighted.
     */
    int selPosition = 0;

    public AdapterChapterList(Context context, ArrayList<ChapterInfo> chapterList, String rackIdD, int selpos) {
        this.context = context;
        this.chapterArrayList = chapterList;
        layoutInflator = LayoutInflater.from(context);
        this.rackId = rackIdD;

        // The preference is read again every time an adapter is built. An empty or missing value
        // is passed on to ImageUtility as it is.
        rackNameId = new SharedPrefUtils(context).fetchStringValueFromSPF("Report_rack_name_type_id");
        Log.d("", "Rack name id===" + rackNameId);
        imageUtility = new ImageUtility(context, rackNameId);
        selPosition = selpos;
    }

    @Override
    public int getCount() {
        return chapterArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return chapterArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order and change if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder = null;
        // A new row is inflated only when the list has no recycled view to offer. Otherwise the
        // Holder stored in its tag gives the child views without calling findViewById again.
        if (convertView == null) {

            holder = new Holder();
            convertView = (ViewGroup) layoutInflator.inflate(R.layout.view_chapter_design, parent, false);
            holder.txtSubjectName = (TextView) convertView.findViewById(R.id.txtChapterDesChapter);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageChapterDesignBookIcon);
            holder.llayout = (LinearLayout) convertView.findViewById(R.id.ll);
            holder.linearLayoutPannel = (LinearLayout) convertView.findViewById(R.id.linearLayoutPannel);
            holder.relativeLayoutPannel = (RelativeLayout) convertView.findViewById(R.id.relativeLayoutPannel);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        try {
            // Both branches set the background because a recycled row may still carry the grey
            // from the position it showed before. Without the white branch, the highlight would
            // reappear on unrelated rows as the list scrolls.
            if (position == selPosition) {
                Log.e("Em", ":::::::::::status::::::::::::" + chapterArrayList.get(position).getStatus());
                holder.relativeLayoutPannel.setBackgroundColor(Color.parseColor("#E1E5E6"));
            } else {
                holder.relativeLayoutPannel.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

            // Concatenating with "" turns a null name into the text "null" instead of throwing.
            holder.txtSubjectName.setText("" + chapterArrayList.get(position).getName());
            holder.txtSubjectName.setTextColor(Color.parseColor("#212121"));
            holder.txtSubjectName.setTextSize(17);
            holder.imageView.setBackgroundResource(R.drawable.chapter_icon);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    static class Holder {
        private TextView txtSubjectName;
        private ImageView imageView;
        private LinearLayout linearLayoutPannel, llayout;
        private RelativeLayout relativeLayoutPannel;
    }
}
