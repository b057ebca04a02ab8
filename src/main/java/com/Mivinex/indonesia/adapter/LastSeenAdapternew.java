/*
 * Shows a list of past tests as rows with subject, chapter, level, a formatted date and a score
 * bar, and opens TestResultIndo for the tapped test. RecyclerView calls onCreateViewHolder to
 * inflate last_seen_indo_row, and each new MyViewHolder looks up its views and applies fonts
 * through the outer adapter's mContext. onBindViewHolder fills one row from albumList at the given
 * position. It also attaches a click listener that passes the test id, chapter name and level as
 * extras.
 */
package com.Mivinex.indonesia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.report.activity.TestResultIndo;
import com.Mivinex.indonesia.report.bean.TestList;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.List;

public class LastSeenAdapternew extends RecyclerView.Adapter<LastSeenAdapternew.MyViewHolder> {

    private Context mContext;
    private List<TestList> albumList;
    /**
     * Indexed by month number minus one when dates are rewritten, so only months 1 to 12 map to a
     * name.
     */
    public static String[] monthsFULLName = new String[]{
            "January",
            "February",
            "March",
            "April",
            "May",
            "June",
            "July",
            "August",
            "September",
            "October",
            "November",
            "December"
    };


    /**
     * Looks up the row's views once per inflated layout so that later binds reuse them without
     * searching the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_chapter;
        public TextView txt__subject_detail,txt_date,txt_progress_val,txt_value;
        public ImageView thumbnail;
        public TextView txt_level;
        ProgressBar progress_;
        LinearLayout linmain;

        public MyViewHolder(View view) {
            super(view);
            txt_progress_val = (TextView) view.findViewById(R.id.txt_progress_val);
            txt_value = (TextView) view.findViewById(R.id.txt_value);
            txt_date = (TextView) view.findViewById(R.id.txt_date);
            txt__subject_detail = (TextView) view.findViewById(R.id.txt__subject_detail);
            txt_chapter = (TextView) view.findViewById(R.id.txt_chapter);
            txt_level = (TextView) view.findViewById(R.id.txt_level);
            progress_ = (ProgressBar) view.findViewById(R.id.progress_);
            linmain = (LinearLayout) view.findViewById(R.id.linmain);
            // Fonts are applied when the holder is created, not on each bind, because recycled
            // holders keep them. The call reads the outer mContext, which the constructor sets
            // before any holder can be made.
            setCustomFont();

        }
        private void setCustomFont() {
            GenericFontManager.setFontFamily(mContext,txt__subject_detail, 1);
            GenericFontManager.setFontFamily(mContext,txt_value, 3);
            GenericFontManager.setFontFamily(mContext,txt_progress_val, 3);
            GenericFontManager.setFontFamily(mContext,txt_date, 3);
            GenericFontManager.setFontFamily(mContext,txt_chapter, 3);
            GenericFontManager.setFontFamily(mContext,txt_level, 3);

        }
    }


    public LastSeenAdapternew(Context mContext, List<TestList> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.last_seen_indo_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Rows are read by position from the list given to the constructor, and getItemCount
        // returns that list's size, so position stays in range.
        final TestList album = albumList.get(position);
        holder.txt_value.setText(Constants.score);
        holder.txt_progress_val.setText(album.getScorePercantage());
        // The raw date is shown first, so if the reformatting below throws, the row still shows
        // the unformatted value rather than a recycled one.
        holder.txt_date.setText(album.getTestDate());
        try {
            int mon;
            // Takes the text before the first space and splits it on '-' into year, month and day.
            // Month "07" picks index 6, "July", and the row then reads day, month name, year.
            String date[] = album.getTestDate().split(" ")[0].split("-");
            mon = Integer.parseInt(date[1]);
            holder.txt_date.setText(date[2] + " " + monthsFULLName[mon - 1] + " " + date[0]);

        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.txt__subject_detail.setText(album.getSubjectName());
        holder.txt_chapter.setText(album.getChapterName());

        // A level that already contains "Level" only gets a leading space. Any other value,
        // including null, is prefixed with Constants.LEVEL_SMALL, and string concatenation turns a
        // null into the text "null".
        if (album.getLevel() != null && album.getLevel().contains("Level")) {
            holder.txt_level.setText(" "+album.getLevel());
        }
        else
        {
            holder.txt_level.setText(Constants.LEVEL_SMALL+" "+album.getLevel());}

        // The bar starts at 0, so null, empty and "0.0" scores show an empty bar.
        // The cast drops the fraction: "72.9" sets 72.
        holder.progress_.setProgress(0);
        // A score that passes both checks must parse as a float, because a parse failure here is
        // not caught.
        if (album.getScorePercantage() != null) {
            if (!album.getScorePercantage().equalsIgnoreCase("") && !album.getScorePercantage().equalsIgnoreCase("0.0")) {
                holder.progress_.setProgress((int) Float.parseFloat(album.getScorePercantage()));
            }
        }

        // The listener captures this row's album and is replaced on every bind, so a recycled
        // holder always opens the test it currently shows.
        holder.linmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, TestResultIndo.class);
                intent.putExtra("test_id", album.getTestId());
                intent.putExtra("subject_name", album.getChapterName());
                intent.putExtra("levelClicked", album.getLevel());
                mContext.startActivity(intent);
            }
        });



    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
