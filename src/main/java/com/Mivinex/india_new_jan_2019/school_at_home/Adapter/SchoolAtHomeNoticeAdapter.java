package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.NoticesData;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogDisplayListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GoToNoticeDetail;
import com.mellaren.sun.mivinex.utility.DateUtility;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.List;

/**
 * Lists notices, marks unread ones and opens a notice's detail through GoToNoticeDetail when its
 * card is tapped.
 */
public class SchoolAtHomeNoticeAdapter extends RecyclerView.Adapter<SchoolAtHomeNoticeAdapter.NoticeViewHolder> {

    private Context context;
    private List<NoticesData> noticesDataList;
    private DialogDisplayListener dialogInterface;
    private int unreadCount = 0;
    private GoToNoticeDetail goToNoticeDetail;
    private String class_id;

    class NoticeViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_notice_heading, txt_notice_teachername, txt_notice_date, txt_notice_time;
        private CardView rel_notice_session;
        private LinearLayout lnr_main;
        private ImageView img_attach;

        private NoticeViewHolder(View itemView) {
            super(itemView);
            txt_notice_heading = itemView.findViewById(R.id.txt_notice_heading);
            txt_notice_teachername = itemView.findViewById(R.id.txt_notice_teachername);
            txt_notice_date = itemView.findViewById(R.id.txt_notice_date);
            txt_notice_time = itemView.findViewById(R.id.txt_notice_time);
            rel_notice_session = itemView.findViewById(R.id.rel_notice_session);
            lnr_main = itemView.findViewById(R.id.lnr_main);
            img_attach = itemView.findViewById(R.id.img_attach);

        }
    }

    public SchoolAtHomeNoticeAdapter(Context context, List<NoticesData> noticesData, GoToNoticeDetail goToNoticeDetail) {
        this.context = context;
        this.noticesDataList = noticesData;
        this.goToNoticeDetail = goToNoticeDetail;
        // Read once when the adapter is built. It is empty when no class id is stored.
        class_id = SharedPrefrences.getPreferences(context).getString(PPUConstants.USER_CLASS_ID, "");
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_notice_school_at_home, parent, false);

        return new SchoolAtHomeNoticeAdapter.NoticeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final NoticeViewHolder holder, final int position) {
        try {
            final NoticesData noticeAvailableData = noticesDataList.get(position);
            // A null entry binds nothing and sets no click listener on the row.
            if (noticeAvailableData != null) {
                holder.txt_notice_heading.setText(noticeAvailableData.getTitle());

                // A read status of "0" counts as unread and gets the orange heading and new-notice
                // border. Every other value counts as read.
                if (noticeAvailableData.getRead_status().equalsIgnoreCase("0")) {
                    holder.txt_notice_heading.setTextColor(Color.parseColor("#FF7133"));
                    holder.lnr_main.setBackgroundResource(R.drawable.grey_border_notice_new_background);
                } else {
                    holder.txt_notice_heading.setTextColor(Color.parseColor("#272727"));
                    holder.lnr_main.setBackgroundResource(R.drawable.grey_border_notice);
                }

                GenericFontManager.setFontFamily(context, holder.txt_notice_heading, 1);
                GenericFontManager.setFontFamily(context, holder.txt_notice_teachername, 3);
                GenericFontManager.setFontFamily(context, holder.txt_notice_date, 3);
                GenericFontManager.setFontFamily(context, holder.txt_notice_time, 3);

                if (noticeAvailableData.getFaculty_name() != null) {
                    // The faculty name is shown after the Constants.by prefix and ": ".
                    holder.txt_notice_teachername.setText(Constants.by + ": " + noticeAvailableData.getFaculty_name());
                } else {
                    holder.txt_notice_teachername.setVisibility(View.GONE);
                }

                // Both the date and the time come from the same announced value. The date text is
                // parsed as HTML, and the time is uppercased.
                holder.txt_notice_date.setText(Html.fromHtml(DateUtility.noticeWithDate(noticeAvailableData.getAnnounced())));
                holder.txt_notice_time.setText(DateUtility.timeAmPm(noticeAvailableData.getAnnounced()).toUpperCase());

                if (noticeAvailableData.getAttachment_type() != null) {

                    // An empty attachment type hides the clip icon with INVISIBLE, not GONE, so
                    // the row layout does not shift.
                    if (noticeAvailableData.getAttachment_type().equalsIgnoreCase(""))
                        holder.img_attach.setVisibility(View.INVISIBLE);
                    else
                        holder.img_attach.setVisibility(View.VISIBLE);

                }

                // The listener is replaced on each bind. It captures this bind's notice and
                // position.
                holder.rel_notice_session.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToNoticeDetail.getNoticeDetail(noticeAvailableData, position);
                        // The item is redrawn after the detail callback, so any change the
                        // callback makes to the notice shows in the list.
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        if (noticesDataList != null && noticesDataList.size() > 0) {
            return noticesDataList.size();
        } else {
            return 0;
        }
    }

}
