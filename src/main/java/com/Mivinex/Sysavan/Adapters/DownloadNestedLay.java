/*
 * Shows downloaded study content as an outer list with exactly two rows, each holding its own
 * nested RecyclerView. Row 0 lists MCQ downloads from the subject list passed in, through
 * Adapter_DownloadMcqLIst. Row 1 lists offline animation videos that the type-1 ViewHolder
 * constructor loads from the database, using ids and names read from shared preferences. That
 * constructor fills list_data_ANIMATION, which onBindViewHolder reads for position 1, so the
 * holder must be created before that row is bound. Each row shows the shared parent card only when
 * it has content, and onPuase passes a pause on to the MCQ adapter.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.Models.Model_DummyAnimationData;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.MyDownloads.AdapterOfflineAnimationList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SetImage;

import java.util.ArrayList;

public class DownloadNestedLay extends RecyclerView.Adapter<DownloadNestedLay.ViewHolder> {

    private Context mContext;

    private ArrayList<ModelSubjectList> list_data;

    /**
     * onBindViewHolder overwrites this with each bound position, and setAnimation animates a row
     * only when its position is greater than this value.
     */
    int lastPosition = -1;

    Intent intent;
    SetImage setImage;

    /**
     * Replaced each time row 0 is bound and kept so onPuase can reach the adapter that is
     * currently showing MCQs.
     */
    private Adapter_DownloadMcqLIst adapter_row;
    /**
     * getItemViewType indexes this array directly by adapter position, so every position must be
     * smaller than its length.
     */
    private int[] list_type = {0, 1, 2};//0 for mcq, 1 for animation
    private String class_name = "";
    private String class_id = "";
    private String board_name = "";
    private String board_id = "";
    private String user_id = "";

    private String subject_id = "";

    SharedPreferences pref;
    /**
     * Starts empty and is replaced by the type-1 ViewHolder constructor; if row 1 were bound
     * before that, the emptiness check would skip setting an adapter.
     */
    private ArrayList<Model_Lpt_Updated> list_data_ANIMATION = new ArrayList<Model_Lpt_Updated>();
    /**
     * Either row sets this card to visible when its section has content; nothing in this adapter
     * hides it again.
     */
    private CardView parent_card;

    /**
     * Preferences are read once here; the class, board, user and subject values are not used here
     * and are only handed on to the MCQ adapter.
     */
    public DownloadNestedLay(Context mContext, ArrayList<ModelSubjectList> list_data, String class_name, String board_name, String board_id, String user_id, String class_id, String subject_id, CardView parent_card) {
        this.mContext = mContext;
        pref = SharedPrefrences.getPreferences(mContext);
        this.list_data = list_data;
        this.class_name = class_name;
        this.board_name = board_name;
        this.board_id = board_id;
        this.user_id = user_id;
        this.class_id = class_id;
        this.subject_id = subject_id;
        this.parent_card = parent_card;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = null;

        // Both view types inflate the same layout and tag the view with its type; only the
        // ViewHolder setup tells them apart.
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_download_nested, parent, false);
            v.setTag(viewType);
        } else if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_download_nested, parent, false);
            v.setTag(viewType);
        }

        return new ViewHolder(v, viewType);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        // The branch goes by position rather than by view type; the two match because list_type
        // maps position 0 to type 0 and position 1 to type 1.
        if (position == 0) {

            // A new MCQ adapter is built on every bind of row 0, so adapter_row always points at
            // the newest one.
            adapter_row = new Adapter_DownloadMcqLIst(mContext, list_data, class_name, board_name, board_id, user_id, class_id, subject_id);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            holder.rec1.setLayoutManager(linearLayoutManager);
            holder.rec1.setItemAnimator(new DefaultItemAnimator());
            holder.rec1.setAdapter(adapter_row);

            // With nested scrolling off, the inner list scrolls together with the outer list
            // instead of on its own.
            holder.rec1.setNestedScrollingEnabled(false);

        } else if (position == 1) {

            // This repeats the ViewHolder's check; when the list is empty no adapter is set and
            // the row stays hidden.
            if (list_data_ANIMATION != null && list_data_ANIMATION.size() > 0
                    && list_data_ANIMATION.get(0).getList_contentdata() != null && list_data_ANIMATION.get(0).getList_contentdata().size() > 0) {

                AdapterOfflineAnimationList adapterOfflineAnimationList = new AdapterOfflineAnimationList(mContext,
                        list_data_ANIMATION.get(0).getList_contentdata());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                holder.rec1.setLayoutManager(linearLayoutManager);
                holder.rec1.setItemAnimator(new DefaultItemAnimator());
                holder.rec1.setAdapter(adapterOfflineAnimationList);

                holder.rec1.setNestedScrollingEnabled(false);
            }

        }


        lastPosition = position;
    }

    @Override
    public int getItemCount() {
        list_data.size();
        // The row count is fixed at two, one for each section, and does not depend on list_data;
        // an empty section is hidden by its ViewHolder rather than removed.
        return 2;
    }


    /**
     * Visibility is decided once, when the holder is created, from the data available at that
     * moment; binding later does not change it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView itemTitle_two, txt_enroll_now, txt_know_more;
        RecyclerView rec1;


        View view_line;
        ImageView img;


        public void clearAnimation() {
            itemView.clearAnimation();
        }

        public ViewHolder(View itemView, int viewtype) {

            super(itemView);

            if (viewtype == 0) {
                rec1 = (RecyclerView) itemView.findViewById(R.id.recyclerview);
                itemTitle_two = (TextView) itemView.findViewById(R.id.itemTitle_two);
                view_line = (View) itemView.findViewById(R.id.view_line);

                itemTitle_two.setText("MCQ");

                // An empty or null subject list hides the title, list and divider of the MCQ row.
                // The parent card is left as it is, so the other row can still show it.
                if (list_data != null && list_data.size() > 0) {
                    itemTitle_two.setVisibility(View.VISIBLE);
                    rec1.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    parent_card.setVisibility(View.VISIBLE);
                } else {
                    itemTitle_two.setVisibility(View.GONE);
                    rec1.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                }

            } else if (viewtype == 1) {
                rec1 = (RecyclerView) itemView.findViewById(R.id.recyclerview);
                itemTitle_two = (TextView) itemView.findViewById(R.id.itemTitle_two);
                view_line = (View) itemView.findViewById(R.id.view_line);

                itemTitle_two.setText("Animation");

                // A missing preference key is passed to the query as an empty string.
                ArrayList<Model_Content_data> arrayList_video = FetachDataByDataBase.
                        getOfflineVideoList(mContext, pref.getString(PPUConstants.USERID, ""), pref.getString(PPUConstants.USER_CHAPTER_ID, "")
                                , pref.getString(PPUConstants.USER_BOARD_NAME, ""), pref.getString(PPUConstants.USER_CLASS_NAME, "")
                                , pref.getString(PPUConstants.USER_SUBJECT_NAME, ""), pref.getString(PPUConstants.USER_CHAPTER_NAME, "")
                                , pref.getString(PPUConstants.USER_CLASS_ID, ""), true);

                Model_DummyAnimationData model_dummyAnimationData = new Model_DummyAnimationData();
                // Only the first returned element's content list is used, both in the check below
                // and when row 1 is bound.
                list_data_ANIMATION = model_dummyAnimationData.AnimationDummyData(arrayList_video);

                if (list_data_ANIMATION != null && list_data_ANIMATION.size() > 0
                        && list_data_ANIMATION.get(0).getList_contentdata() != null && list_data_ANIMATION.get(0).getList_contentdata().size() > 0) {
                    itemTitle_two.setVisibility(View.VISIBLE);
                    rec1.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    parent_card.setVisibility(View.VISIBLE);
                } else {
                    itemTitle_two.setVisibility(View.GONE);
                    rec1.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                }

            }

        }

        @Override
        public void onClick(View v) {

        }
    }

    //When ViewHolder is detached, clear the animation
    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        holder.clearAnimation();
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 gives type 0 and position 1 gives type 1.
        return list_type[position];
    }


    /**
     * For example, with lastPosition 0, binding position 1 slides the row in from the left and
     * sets lastPosition to 1; binding position 0 again does not animate.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Does nothing until row 0 has been bound at least once, because adapter_row is still null
     * before that.
     */
    public void onPuase() {
        if (adapter_row != null) {
            adapter_row.onPause();
        }
    }
}
