/*
 * Shows a milestone's schedules as a list and opens a matching screen when a row is tapped. The
 * adapter reads the Milestone's schedule list for both the row count and each row's contents, so
 * that list and the adapter must stay in step. Each row shows subject, chapter and, when present,
 * a formatted target end date. A tap first checks connectivity, then chooses by schedule type: a
 * task screen; a learning screen, after writing the chapter and subject into preferences and
 * session state; or for practice a video player, an outside PDF viewer or an in-app web view,
 * chosen by the URL's ending.
 */
package com.Mivinex.india_new_jan_2019.snap.milestone;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.WebView_Custom;
import com.Mivinex.india_new_jan_2019.Personalise_journey.PersonalizeActivityCanvas;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.snap.AssignTaskActivity;
import com.Mivinex.india_new_jan_2019.snap.model.Milestone;
import com.Mivinex.india_new_jan_2019.snap.model.Schedule;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

public class AdapterScheduleList extends RecyclerView.Adapter<AdapterScheduleList.Viewholder> {
    private Milestone milestone;
    private Context context;

    /**
     * Package-private, so only code in this package creates the adapter. The context is used to
     * inflate rows, set fonts, show toasts and start activities.
     */
    AdapterScheduleList(Context context, Milestone milestone) {
        this.context = context;
        this.milestone = milestone;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false so the RecyclerView adds the row itself. Every row uses the same
        // layout, whatever view type i holds.
        return new Viewholder(LayoutInflater.from(context).inflate(R.layout.adapter_milestone_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Viewholder viewholder, int i) {
        // Position i indexes straight into the schedule list, the same list getItemCount measures.
        Schedule schedule = milestone.getSchedules().get(i);
        viewholder.scheduleSubjectTv.setText(schedule.getSubjectName());
        viewholder.scheduleChapterTv.setText(schedule.getChapterName());
        try {
            // tv_target is cleared first and only written when an end date is present, so a
            // recycled view does not keep the text it was last given.
            viewholder.tv_target.setText("");
            // A null or empty end date skips the block and leaves the target line blank.
            if (schedule.getScheduleEndDate() != null && !schedule.getScheduleEndDate().isEmpty()) {
                String header = Global_Date.DMY(schedule.getScheduleEndDate());
                // The formatted date is split on single spaces, and its first three parts are used
                // as day, month and year. Fewer than three parts throws, and the catch below
                // leaves the line blank.
                String[] temparr = header.split("\\ ");
                // The day is parsed on its own to choose the ordinal suffix. A non-numeric day
                // throws NumberFormatException, which ends in the same blank line.
                int date = Integer.parseInt(Global_Date.returnDayOnly(schedule.getScheduleEndDate()));
                String suffix = Global_Date.getDayOfMonthSuffix(date);
                // The suffix is joined directly onto the day text. For a day of "21" and a suffix
                // of "st", the string starts "21st", which puts the suffix at indices 2 and 3.
                String total = temparr[0] + suffix + " " + temparr[1] + " " + temparr[2];
                SpannableStringBuilder str = new SpannableStringBuilder(total);
                // Raise and shrink the day-of-month suffix
                str.setSpan(new SuperscriptSpan(), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // End index 4 is exclusive, so both spans cover only the characters at indices 2
                // and 3.
                str.setSpan(new RelativeSizeSpan(0.75f), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Puts the Constants.targetDate label and a space in front of the date. append
                // keeps the spans from the builder it is given.
                viewholder.tv_target.setText(new SpannableStringBuilder(Constants.targetDate + " ").append(str));
            }

        } catch (Exception e) {
            // A formatting failure only prints the stack trace, and the row still shows its
            // subject and chapter.
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return milestone.getSchedules().size();
    }

    /**
     * An inner, non-static class, so its click handler can reach the adapter's context and
     * milestone.
     */
    class Viewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.schedule_subject_tv)
        TextView scheduleSubjectTv;

        @BindView(R.id.schedule_chapter_tv)
        TextView scheduleChapterTv;

        @BindView(R.id.subject)
        TextView subject;

        @BindView(R.id.chapter)
        TextView chapter;

        @BindView(R.id.tv_target)
        TextView tv_target;

        Viewholder(View itemView) {
            super(itemView);
            // Binding must run before the font calls, because it fills the five TextView fields
            // they use.
            ButterKnife.bind(this, itemView);

            // The subject, chapter and target views get font family 2 and the two schedule views
            // get 3. These numbers go to GenericFontManager unchanged.
            GenericFontManager.setFontFamily(context, tv_target, 2);
            GenericFontManager.setFontFamily(context, subject, 2);
            GenericFontManager.setFontFamily(context, chapter, 2);
            GenericFontManager.setFontFamily(context, scheduleSubjectTv, 3);
            GenericFontManager.setFontFamily(context, scheduleChapterTv, 3);

            // The listener is set once per holder and reads the position at click time, so it
            // follows whichever row the reused holder shows.
            itemView.setOnClickListener(v -> {
                try {
                    if (Util.checkInternetConnection(context)) {
                        int position = getLayoutPosition();
                        // Schedule type is compared as a string. "1" opens AssignTaskActivity with
                        // no extras, "0" runs the learning flow, "2" runs practice, and any other
                        // value does nothing.
                        if ("1".equalsIgnoreCase(milestone.getSchedules().get(position).getScheduleType())) {
                            Intent intent = new Intent(context, AssignTaskActivity.class);
                            context.startActivity(intent);
                        } else if ("0".equalsIgnoreCase(milestone.getSchedules().get(position).getScheduleType())) {
                            // Learning
                            Log.e("Learning::", "" + PPUConstants.LEARNING_MODE);
                            // Chapter id, subject id and chapter name are written to preferences.
                            // apply saves them in the background, and the learning screen starts
                            // without waiting for the write to finish.
                            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                            editor.putString(PPUConstants.USER_CHAPTER_ID, milestone.getSchedules().get(position).getChapterId());
                            editor.putString(PPUConstants.USER_SUBJECT_ID, milestone.getSchedules().get(position).getSubjectId());
                            editor.putString(PPUConstants.USER_CHAPTER_NAME, milestone.getSchedules().get(position).getChapterName());
                            editor.apply();
                            PPUConstants.USER_CHAPTER_NAME = milestone.getSchedules().get(position).getChapterName();

                            // set the selected leaf node from this chapter id
                            GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_id(milestone.getSchedules().get(position).getChapterId());
                            GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_name(milestone.getSchedules().get(position).getChapterName());
                            GlobalAppClass.studentObjSessionBean.setSelected_chapter_id(milestone.getSchedules().get(position).getChapterId());

                            // A new ModelSubjectList that holds only the subject id and name
                            // replaces the session's selected subject details.
                            ModelSubjectList modelSubjectList = new ModelSubjectList();
                            modelSubjectList.setSubject_id(milestone.getSchedules().get(position).getSubjectId());
                            modelSubjectList.setSelected_subject_name(milestone.getSchedules().get(position).getSubjectName());
                            GlobalAppClass.studentObjSessionBean.setSelected_subject_details(modelSubjectList);


                            Intent intent = new Intent(context, PersonalizeActivityCanvas.class);
                            // The static LPT_status is set to "1,1,1" and also sent as the
                            // lpt_status extra. The pager starts at position 0, and
                            // isFromMilestone is set to true before launch.
                            PPUConstants.LPT_status = "1,1,1";
                            intent.putExtra("lpt_status", PPUConstants.LPT_status);
                            intent.putExtra("chapter_name_indo", milestone.getSchedules().get(position).getChapterName());
                            intent.putExtra("icon_color", milestone.getSchedules().get(position).getScheduleColor());
                            intent.putExtra("pager_position", 0);
                            PPUConstants.isFromMilestone = true;
                            context.startActivity(intent);
                        } else if ("2".equalsIgnoreCase(milestone.getSchedules().get(position).getScheduleType())) {
                            // Practice


                            if (milestone.getSchedules().get(position).getUrl().endsWith(".mp4")) {
                                // Shared fields on the Singleton are set here and below, before
                                // the player activity starts.
                                Singleton.getInstance().context = context;
                                Singleton.getInstance().lpt_statsus = "1,1,1";
                                Intent intent = null;
                                Utils.stopMainVideoPlayerinPip(context);
                                if (milestone.getSchedules().get(position).getUrl() != null && !milestone.getSchedules().get(position).getUrl().isEmpty()) {

                                    String videoUrl = milestone.getSchedules().get(position).getUrl();


                                    // PPUConstants.Exoplayer2 chooses between VideoPlayerForDetail
                                    // and VideoPlayerForDetailOld. Both get the same data URI and
                                    // the same extras.
                                    if (PPUConstants.Exoplayer2) {
                                        intent = new Intent(context, VideoPlayerForDetail.class)
                                                .setData(Uri.parse(videoUrl))
                                                .putExtra("content_id", 3)
                                                .putExtra("content_id", milestone.getSchedules().get(position).getContent_id())
                                                .putExtra("which_screen_lpt", "new_learn_flow")
                                                .putExtra("icon_color", Singleton.getInstance().icon_color)
                                                .putExtra("service_id", milestone.getSchedules().get(position).getServiceId())
                                                .putExtra("anim_service_id", milestone.getSchedules().get(position).getContainer_id()).putExtra("content_type", 3);


                                    } else {
                                        intent = new Intent(context, VideoPlayerForDetailOld.class)
                                                .setData(Uri.parse(videoUrl))
                                                .putExtra("content_id", 3)
                                                .putExtra("content_id", milestone.getSchedules().get(position).getContent_id())
                                                .putExtra("which_screen_lpt", "new_learn_flow")
                                                .putExtra("icon_color", Singleton.getInstance().icon_color)
                                                .putExtra("service_id", milestone.getSchedules().get(position).getServiceId())
                                                .putExtra("anim_service_id", milestone.getSchedules().get(position).getContainer_id()).putExtra("content_type", 3);
                                    }


                                    Singleton.getInstance().video_chapter_name = milestone.getSchedules().get(position).getChapterName();
                                    // Stores the adapter position of the tapped row.
                                    Singleton.getInstance().video_postion = (position);
                                    Singleton.getInstance().video_subject_name = milestone.getSchedules().get(position).getSubjectName();
                                    Singleton.getInstance().is_recent_watched_update = true;
                                    Singleton.getInstance().chapter_id = milestone.getSchedules().get(position).getChapterId();
                                    Singleton.getInstance().service_name = milestone.getSchedules().get(position).getServiceName();
                                    Singleton.getInstance().subject_name = milestone.getSchedules().get(position).getSubjectName();
                                    Singleton.getInstance().chapter_name = milestone.getSchedules().get(position).getChapterName();
                                    // Both branches above assign intent, so this null check never
                                    // skips the launch.
                                    if (intent != null) context.startActivity(intent);

                                }
                            } else if (milestone.getSchedules().get(position).getUrl().endsWith(".pdf")) {
                                if (milestone.getSchedules().get(position).getUrl() != null && !milestone.getSchedules().get(position).getUrl().isEmpty()) {
                                    // ACTION_VIEW with the PDF link lets the system choose the
                                    // app. If no app can open it, startActivity throws
                                    // ActivityNotFoundException, and the outer catch handles it.
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(milestone.getSchedules().get(position).getUrl()));
                                    context.startActivity(intent);
                                }
                            } else {
                                if (milestone.getSchedules().get(position).getUrl() != null && !milestone.getSchedules().get(position).getUrl().isEmpty()) {
                                    Intent webIntent = new Intent(context, WebView_Custom.class);
                                    // Practice web content sets service_type and from_practise on
                                    // the Singleton. screen_mode is sent empty, and content_id is
                                    // sent as a string rather than a number.
                                    Singleton.getInstance().service_type = milestone.getSchedules().get(position).getServiceName();
                                    Singleton.getInstance().from_practise = true;
                                    webIntent.putExtra("service_cat", "Practice");
                                    webIntent.putExtra("screen_mode", "");
                                    webIntent.putExtra("service_id", milestone.getSchedules().get(position).getServiceId());
                                    webIntent.putExtra("title_name", milestone.getSchedules().get(position).getTitle());
                                    webIntent.putExtra("content_id", String.valueOf(milestone.getSchedules().get(position).getContent_id()));
                                    webIntent.putExtra("WEB_URL",
                                            milestone.getSchedules().get(position).getUrl());
                                    webIntent.putExtra("feedback_status", milestone.getSchedules().get(position).getContent_feedback_status());
                                    context.startActivity(webIntent);
                                }
                            }


                        }

                    } else {
                        // With no connection, nothing opens and only a short toast is shown.
                        Toast.makeText(context, Constants.no_internet_connection_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception during the tap, such as a position outside the schedule list,
                    // is printed, and the tap has no further effect.
                    e.printStackTrace();
                }
            });
        }
    }

}
