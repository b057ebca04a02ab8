/*
 * Lists scheduled lectures from a JSONArray, one card per entry, where each entry holds a status,
 * a ttid and a nested lectureInfo object. The constructor reads the user profile once from
 * LectureDatabase. onBindViewHolder then uses that profile to hide the professor name and to
 * decide what a tap does: play the video when the entry has one, open ScheduleEditActivity for
 * entries the user may edit, or do nothing. Every entry uses the same layout and holder.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.privitia.lecturecapturelib.models.UserProfile;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppContext;
import app.catalog.ScheduleEditActivity;
import database.LectureDatabase;
import app.resources2.DrawableRes;
import app.resources2.LayoutIds2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util.AppPrefs;
import app.util.DateUtils2;
import app.util.VideoUtils;

public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private JSONArray items;
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
    private UserProfile userProfile;

    /**
     * Opens the database only long enough to read the profile, then releases it. The profile is
     * kept for the adapter's lifetime, so later changes to it are not seen here.
     */
    public ScheduleAdapter() {
        LectureDatabase lectureDatabase = new LectureDatabase();
        lectureDatabase.initialize();
        userProfile = lectureDatabase.getUserProfile();
        lectureDatabase.release();
    }

    /**
     * Replaces the array by reference without notifying the RecyclerView.
     */
    public void setItems(JSONArray items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.length() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        try {
            // Every holder comes from onCreateViewHolder, which only creates ScheduleViewHolder,
            // so this cast holds.
            final ScheduleViewHolder viewHolder = (ScheduleViewHolder) holder;
            final Context context = viewHolder.card.getContext();
            JSONObject schedule = (JSONObject) this.items.get(position);
            JSONObject lectureInfo = (JSONObject) schedule.get("lectureInfo");

            String subjectName = lectureInfo.get("subjectName").toString();
            String topic = lectureInfo.get("topic").toString();
            // A JSON null classroomName falls back to the defaultClassroom string instead of
            // showing the text "null".
            final String classroom = !lectureInfo.get("classroomName").equals(JSONObject.NULL) ? lectureInfo.get("classroomName").toString() : AppContext.getContext().getString(StringIds.defaultClassroom);
            final String professor = lectureInfo.get("professorName").toString();
            // Joins a full start date-time with only the end time, giving "<start date-time> -
            // <end time>".
            String time = DateUtils2.formatDateTime(lectureInfo.get("startTime").toString()) + " - " + DateUtils2.formatTime(lectureInfo.get("endTime").toString());
            String subjectId = lectureInfo.get("subjectId").toString();
            String sessionId = lectureInfo.get("sessionId").toString();
            int status = schedule.getInt("status");
            final String ttid = schedule.get("ttid").toString();
            // A null videoId becomes an empty string, which below marks the entry as having no
            // video to play.
            final String videoKey = !lectureInfo.get("videoId").equals(JSONObject.NULL) ? lectureInfo.get("videoId").toString() : "";

            viewHolder.subjectText.setText(subjectName);
            viewHolder.topicText.setText(topic);
            viewHolder.professorText.setText(professor);
            viewHolder.classroomText.setText(classroom);
            viewHolder.timeText.setText(time);

            // Profile user type 2 hides the professor name; a null profile leaves it shown.
            if(userProfile != null && userProfile.getUserType() == 2) {
                viewHolder.professorText.setVisibility(View.GONE);
            }

            // Status values map to icons as follows: -6, -2, -1 and 0 each have their own, 1 and 2
            // share one, and 3 and 4 share another. Other values set no image.
            switch (status) {
                case -6: {
                    viewHolder.statusIcon.setImageResource(DrawableRes.iconStatusM6);
                    break;
                }
                case -2: {
                    viewHolder.statusIcon.setImageResource(DrawableRes.iconStatusM2);
                    break;
                }
                case -1: {
                    viewHolder.statusIcon.setImageResource(DrawableRes.iconStatusM1);
                    break;
                }
                case 0: {
                    viewHolder.statusIcon.setImageResource(DrawableRes.iconStatus0);
                    break;
                }
                case 1: {
                    viewHolder.statusIcon.setImageResource(DrawableRes.iconStatus1To2);
                    break;
                }
                case 2: {
                    viewHolder.statusIcon.setImageResource(DrawableRes.iconStatus1To2);
                    break;
                }
                case 3: {
                    viewHolder.statusIcon.setImageResource(DrawableRes.iconStatus3To4);
                    break;
                }
                case 4: {
                    viewHolder.statusIcon.setImageResource(DrawableRes.iconStatus3To4);
                    break;
                }
            }

            // With a videoId, a tap logs a VIEW_ITEM event tagged "Schedule" and then parses
            // videoKey with Long.valueOf for VideoUtils.playVideo.
            if (!videoKey.isEmpty()) {
                viewHolder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Institute",AppPrefs.getInstituteId(AppContext.getContext()));
                        bundle.putString("UserType",AppPrefs.getUserType(AppContext.getContext()));
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(videoKey));
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, topic);
                        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "video");
                        bundle.putString("From", "Schedule");
                        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM,bundle);
                        VideoUtils.playVideo(context, Long.valueOf(videoKey), 0);
                    }
                });
            } else {
                // Without a video, only status 0 entries open ScheduleEditActivity, and only for a
                // profile of user type 2 with selfSchedule 1; ttid is passed as an Integer extra.
                if(status == 0 && userProfile != null && userProfile.getUserType() == 2 && userProfile.getSelfSchedule() == 1) {
                    viewHolder.card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ScheduleEditActivity.class);
                            intent.putExtra("ttid", Integer.valueOf(ttid));
                            context.startActivity(intent);
                        }
                    });
                } else {
                    // An empty listener replaces any handler left on a recycled card, so taps on
                    // this entry do nothing.
                    viewHolder.card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            }
        } catch (JSONException e) {
            // A missing key, including lectureInfo itself, throws JSONException and is logged
            // here, and the card keeps only what was set before the failure.
            Log.e("ScheduleAdapter", e.getMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every entry uses the itemSchedule layout.
        final View layoutView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.itemSchedule, parent, false);
        return new ScheduleViewHolder(layoutView);
    }

    /**
     * Holds one card's views, found once per holder; the text fields come from the layout's
     * subjectName, lectureTopic, professorName and classroomName ids.
     */
    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        ImageView statusIcon;
        PrivitiaTextView subjectText;
        PrivitiaTextView professorText;
        PrivitiaTextView topicText;
        PrivitiaTextView classroomText;
        PrivitiaTextView timeText;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(ViewIds.cardView);
            statusIcon = itemView.findViewById(ViewIds.statusIcon);
            classroomText = itemView.findViewById(ViewIds.classroomName);
            topicText = itemView.findViewById(ViewIds.lectureTopic);
            subjectText = itemView.findViewById(ViewIds.subjectName);
            professorText = itemView.findViewById(ViewIds.professorName);
            timeText = itemView.findViewById(ViewIds.timeText);
        }
    }
}
