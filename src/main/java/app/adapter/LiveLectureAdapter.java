/*
 * Shows live lecture entries held as raw JSON objects, reading each field by key during binding. A
 * row counts as live when the server time falls inside the lecture's start-to-end span widened by
 * per-lecture extra minutes; live rows get a badge, and for user type "2" an action button that
 * opens a CommentDialog for that lecture. Tapping any card reports the lecture's ttid to the
 * registered LiveLectureListener. The adapter starts with an empty array and setLectures swaps the
 * reference without notifying, so callers must refresh the view themselves.
 */
package app.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.core.AppContext;
import app.dialogs.CommentDialog;
import app.util.AppPrefs;
import app.util.DateUtils2;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveLectureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    JSONArray lectures = new JSONArray();
    private LiveLectureListener listener;

    public interface LiveLectureListener {
        void onLectureSelected(int lectureId);
    }

    /**
     * Returns true only when date_ lies strictly inside (fromDate_ minus extraLeft minutes,
     * toDate_ plus extraRight minutes); all three strings use the yyyy-MM-dd HH:mm:ss pattern in
     * the device's default time zone. Example: start 10:00, end 11:00, extraLeft 5 and extraRight
     * 10 give 09:55 to 11:10, so a server time of 11:05 is live while exactly 11:10 is not. A null
     * from or to string, or a ParseException, yields false.
     */
    private static boolean isWithinWindow(String fromDate_, String toDate_,
                                          int extraLeft, int extraRight, String date_) {

        if (fromDate_ != null && toDate_ != null) {

            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date fromDate = simpleDateFormat.parse(fromDate_);
                Date toDate = simpleDateFormat.parse(toDate_);
                Date date = simpleDateFormat.parse(date_);

                // One Calendar is reused for both bounds; setTime resets it, so the first
                // adjustment does not carry into the second.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(fromDate);
                calendar.add(Calendar.MINUTE, -extraLeft);
                fromDate = calendar.getTime();

                calendar.setTime(toDate);
                calendar.add(Calendar.MINUTE, extraRight);
                toDate = calendar.getTime();

                return fromDate.compareTo(date) < 0 && toDate.compareTo(date) > 0;

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public void setListener(LiveLectureListener listener) {
        this.listener = listener;
    }

    public void setLectures(JSONArray lectures) {
        this.lectures = lectures;
    }

    @Override
    public int getItemCount() {
        return this.lectures.length();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        LiveLectureViewHolder viewHolder = (LiveLectureViewHolder) holder;

        try {

            // Any missing key or wrong type throws JSONException and stops the bind at that point;
            // the exception is only logged, so views after it keep what an earlier bind set.
            JSONObject lecture = lectures.getJSONObject(position);

            // Captured as final so both click listeners can use it after binding returns.
            final int ttid = lecture.getInt("ttid");

            viewHolder.subjectText.setText(lecture.getString("subjectName"));
            viewHolder.professorText.setText(lecture.getString("professorName"));
            viewHolder.topicText.setText(lecture.getString("topic"));
            viewHolder.startTimeText.setText(DateUtils2.formatDateTimeWithDay(lecture.getString("startTime")));

            //Live lecture is within a window of (startTime - extraVideoLeft, endTime + extraVideoRight) minutes
            boolean isLive = isWithinWindow(lecture.getString("startTime"), lecture.getString("endTime"),
                    lecture.getInt("extraVideoLeft"), lecture.getInt("extraVideoRight"),
                    lecture.getString("serverTime"));

            // Visibility is set on every path because holders are recycled: a row that was live
            // before must lose its badge and button.
            if(isLive) {
                //Show live badge
                viewHolder.liveBadge.setVisibility(View.VISIBLE);

                //The action button is shown only for user type "2"
                if(AppPrefs.getUserType(AppContext.getContext()).equals("2")) {
                    viewHolder.actionButton.setVisibility(View.VISIBLE);
                    viewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            CommentDialog commentDialog = new CommentDialog();
                            commentDialog.setLectureId(ttid);

                            // Assumes the card's context is an Activity; the platform
                            // FragmentManager is used, not the AndroidX one.
                            android.app.FragmentManager fm = ((Activity) viewHolder.card.getContext()).getFragmentManager();
                            commentDialog.show(fm, CommentDialog.class.getSimpleName());
                        }
                    });
                } else {
                    viewHolder.actionButton.setVisibility(View.GONE);
                }

            } else {
                viewHolder.liveBadge.setVisibility(View.GONE);
                viewHolder.actionButton.setVisibility(View.GONE);
            }

            // Reports through the listener given to setListener; it is not null-checked, so
            // setListener must be called before a card can be tapped.
            viewHolder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onLectureSelected(ttid);
                }
            });

        } catch (JSONException e) {
            Log.e("LiveLectureAdapter", e.getMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_lecture, parent, false);
        return new LiveLectureAdapter.LiveLectureViewHolder(view);
    }

    public static class LiveLectureViewHolder extends RecyclerView.ViewHolder {

        CardView card;
        PrivitiaTextView subjectText;
        PrivitiaTextView professorText;
        PrivitiaTextView topicText;
        PrivitiaTextView startTimeText;
        PrivitiaTextView liveBadge;
        PrivitiaTextView actionButton;

        LiveLectureViewHolder(@NonNull View itemView) {
            super(itemView);
            card = (CardView)itemView.findViewById(R.id.card_view);
            topicText = (PrivitiaTextView)itemView.findViewById(R.id.topic_name);
            professorText = (PrivitiaTextView)itemView.findViewById(R.id.professor_name);
            subjectText = (PrivitiaTextView)itemView.findViewById(R.id.subject_name);
            liveBadge = (PrivitiaTextView)itemView.findViewById(R.id.live_badge);
            startTimeText = (PrivitiaTextView)itemView.findViewById(R.id.start_time);
            actionButton = (PrivitiaTextView)itemView.findViewById(R.id.action_button);
        }
    }
}
