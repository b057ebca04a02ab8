/*
 * Shows sub-subject and chapter records as rows. Each row gets a background colour looked up for
 * the rack id saved in shared preferences, a chapter icon from ImageUtility, and the record's rack
 * name. The rack id is read once in the constructor, while the colour is queried again on each
 * getView.
 */
package com.mellaren.sun.mivinex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellaren.sun.mivinex.R;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.metadata.SchSubSubjectAndChapterMetaData;
import com.mellaren.sun.mivinex.utility.ImageUtility;
import com.mellaren.sun.mivinex.utility.SharedPrefUtils;

import java.util.ArrayList;

public class AdapterSchSubSubjectAndChapterList extends BaseAdapter {
    LayoutInflater layoutInflater;
    Context context;
    ArrayList<SchSubSubjectAndChapterMetaData> subSubjectAndChapterArrayList;
    EditText editStartTime, editEventName;
    private ImageUtility imageutility;
    String subjectColor;
    private Holder holder;
    int absPosition = 0;
    /**
     * Read under "rack_name_type_id" at construction and used for both the image utility and the
     * colour lookup.
     */
    private String rackNameId = "";

    public AdapterSchSubSubjectAndChapterList(Context context,
                                              ArrayList<SchSubSubjectAndChapterMetaData> subSubjectAndChapterArrayList,
                                              EditText editName, EditText editTime) {
        SharedPrefUtils sharedPrefUtils = new SharedPrefUtils(context);
        rackNameId = sharedPrefUtils.fetchStringValueFromSPF("rack_name_type_id");
        Log.d("", "Rack name id===" + rackNameId);
        imageutility = new ImageUtility(context, rackNameId);
        this.context = context;
        this.subSubjectAndChapterArrayList = subSubjectAndChapterArrayList;
        editEventName = editName;
        editStartTime = editTime;
        // context must be an Activity; otherwise this cast throws ClassCastException.
        layoutInflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public int getCount() {
        return subSubjectAndChapterArrayList.size();
    }

    @Override
    public Object getItem(final int position) {
        return subSubjectAndChapterArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;

    }

    @Override
    public int getItemViewType(int position) {

        // Returns the position itself, so absPosition in getView always equals position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // absPosition and holder are fields overwritten on each call, so they only hold for the
        // getView call in progress.
        absPosition = getItemViewType(position);

        holder = null;
        View view = null;
        if (convertView == null) {

            holder = new Holder();
            view = (ViewGroup) layoutInflater.inflate(
                    R.layout.view_chapter_design, parent, false);

            holder.txtChapterName = (TextView) view
                    .findViewById(R.id.txtChapterDesChapter);
            holder.imageView = (ImageView) view
                    .findViewById(R.id.imageChapterDesignBookIcon);
            holder.llayout = (LinearLayout) view.findViewById(R.id.ll);
            view.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
            view = convertView;
        }
        try {
            CommentsDataSource commentsDataSource = new CommentsDataSource(context);
            subjectColor = commentsDataSource.getResourceColorCode(rackNameId);
            // Color.parseColor throws if the stored code is missing or not recognised. The catch
            // below then prints the trace, and the row keeps its earlier icon and text.
            holder.llayout.setBackgroundColor(Color.parseColor(subjectColor));
            holder.imageView.setBackgroundDrawable(imageutility.setDrawable("chapter.png"));
            holder.txtChapterName
                    .setText(""
                            + subSubjectAndChapterArrayList.get(absPosition)
                            .getRackName());
            // setTextSize with a single float uses scaled pixels, so 17 follows the user's font
            // scale.
            holder.txtChapterName.setTextSize(17);
            holder.txtChapterName.setTextColor(Color.parseColor("#212121"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Row views cached as the row's tag so recycled rows skip findViewById.
     */
    static class Holder {

        private LinearLayout llayout;
        private TextView txtChapterName;
        private ImageView imageView;

    }
}
