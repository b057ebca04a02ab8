/*
 * RecyclerView adapter that lists board titles from BoardsClassDetailMaster as tappable rows for a
 * CustomBottomSheetBoardClassProfile. It uses the same row layout and highlight rules as the
 * language adapter: the row at select_pos is white on the selected background, and the others are
 * grey on the unselected one. A tap calls onClickPosition with the position and "fromBoard".
 * setData swaps the sheet, context, list and selected index and redraws every row. Unlike the
 * language adapter, binding is not wrapped in a try block, so a failure while binding reaches
 * RecyclerView.
 */
package com.Mivinex.Sysavan.LoginProcess.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.LoginProcess.NewLoginFlow.fragment.CustomBottomSheetBoardClassProfile;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.chnagelanguage.BoardsClassDetailMaster;
import com.com.em.managers.GenericFontManager;

import java.util.List;

public class AdapterBoardDetailsProfile extends RecyclerView.Adapter<AdapterBoardDetailsProfile.MyViewHolder> {
    private CustomBottomSheetBoardClassProfile customBottomSheetBoardClassProfile;
    Intent intent;
    private List<BoardsClassDetailMaster> boardsClassDetail;
    private Context mContext;

    SharedPreferences pref;
    /**
     * width and height hold the display size in pixels from the constructor; lastPosition records
     * the most recently bound row.
     */
    int lastPosition = -1, height, width;
    /**
     * Index of the highlighted row; a value outside the list range leaves every row unhighlighted.
     */
    int select_pos = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView class_txt, server_class_txt;
        LinearLayout main_linear_l;

        /**
         * Font style 2 is applied through the outer adapter's mContext when each holder is built.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            class_txt = (TextView) itemView.findViewById(R.id.textview1);
            server_class_txt = (TextView) itemView.findViewById(R.id.textview2);
            main_linear_l = (LinearLayout) itemView.findViewById(R.id.main_linear_l);
            GenericFontManager.setFontFamily(mContext, class_txt, 2);
            GenericFontManager.setFontFamily(mContext, server_class_txt, 2);

        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }

        @Override
        public void onClick(View v) {

        }
    }


    public AdapterBoardDetailsProfile(CustomBottomSheetBoardClassProfile customBottomSheetBoardClassProfile,
                                      Context mContext, List<BoardsClassDetailMaster> boardsClassDetail, int select_pos) {
        this.mContext = mContext;
        this.select_pos = select_pos;
        this.customBottomSheetBoardClassProfile = customBottomSheetBoardClassProfile;
        this.boardsClassDetail = boardsClassDetail;
        // Requires an Activity context; any other kind throws ClassCastException on this cast.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;

        pref = SharedPrefrences.getPreferences(this.mContext);

    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return boardsClassDetail != null ? boardsClassDetail.size() : 0;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.server_class_txt.setText(boardsClassDetail.get(position).getTitle());
        holder.main_linear_l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "fromBoard" tag tells the bottom sheet that the tap came from the board
                // list, not the language list.
                customBottomSheetBoardClassProfile.onClickPosition(position, "fromBoard");
            }
        });

        // Setting both properties in each branch clears highlights left on recycled rows; for
        // example, with select_pos 0 only the first title is white on language_selected.
        if (select_pos == position) {
            holder.server_class_txt.setBackgroundResource(R.drawable.language_selected);
            holder.server_class_txt.setTextColor(mContext.getResources().getColor(R.color.white_color));
        } else {
            holder.server_class_txt.setBackgroundResource(R.drawable.lanuage_unselected);
            holder.server_class_txt.setTextColor(mContext.getResources().getColor(R.color.Grey_unselected));
        }
        // Every row is marked selected; the visible highlight depends only on the background and
        // colour set above.
        holder.server_class_txt.setSelected(true);

        holder.main_linear_l.setTag(position);
        lastPosition = position;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares lang_and_board_row with AdapterBoardClassProfile; class_txt is bound here but
        // never given text.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lang_and_board_row, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(rowView);
        return myViewHolder;
    }


    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        holder.clearAnimation();
    }

    /**
     * Changing select_pos through this call is what moves the highlight, because all rows are
     * rebound; the display size and preferences stay as the constructor set them.
     */
    public void setData(CustomBottomSheetBoardClassProfile customBottomSheetBoardClassProfile, Context mContext, List<BoardsClassDetailMaster> boardsClassDetail, int select_pos) {
        this.mContext = mContext;
        this.select_pos = select_pos;
        this.customBottomSheetBoardClassProfile = customBottomSheetBoardClassProfile;
        this.boardsClassDetail = boardsClassDetail;
        notifyDataSetChanged();
    }

}
