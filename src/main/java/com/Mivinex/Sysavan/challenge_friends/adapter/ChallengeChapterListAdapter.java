package com.Mivinex.Sysavan.challenge_friends.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Chapter;
import com.Mivinex.Sysavan.Models.FriendModel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.challenge_friends.activity.StartChallengeActivity;
import com.Mivinex.Sysavan.challenge_friends.activity.StartMultiplayerChallengeActivity;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;

/**
 * The chapters a friend challenge can be played on. Starting one opens the challenge with the
 * friend (StartChallengeActivity), or with the friends chosen together when no single friend is
 * given (StartMultiplayerChallengeActivity). Without a subscription only the week's free quiz
 * can be played, as for quizzes.
 */
public class ChallengeChapterListAdapter extends RecyclerView.Adapter<ChallengeChapterListAdapter.ViewHolder> {

    private final ArrayList<Chapter> list_data;
    private final Context context;
    private final String subjectName;
    private final FriendModel friend;
    private final String userPoints;
    private final String subjectId;
    private final SharedPreferences pref;

    public ChallengeChapterListAdapter(ArrayList<Chapter> list, Context context, String subjectName, FriendModel friend,
                                       String userPoints, String subjectId) {
        this.list_data = list;
        this.context = context;
        this.subjectName = subjectName;
        this.friend = friend;
        this.userPoints = userPoints;
        this.subjectId = subjectId;
        this.pref = SharedPrefrences.getPreferences(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_quiz_chapter_list_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Chapter chapter = list_data.get(position);
        holder.titleTxtView.setText(chapter.getChapter_name() != null ? chapter.getChapter_name() : "");
        holder.startQuizTxtView.setText(Constants.CHALLENGE);
        holder.startQuizTxtView.setOnClickListener(v -> {
            if (canPlay()) {
                startChallenge(chapter);
            } else {
                Toast.makeText(context, Constants.freemiumMsg16, Toast.LENGTH_LONG).show();
            }
        });
    }

    private boolean canPlay() {
        String classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        return PPUConstants.twenty_four_subscription == 1
                || Util.CheckSubscriptionStatus(subjectId, classId, pref.getString(PPUConstants.USER_BOARD_ID, ""), context)
                || (PPUConstants.board_class_subscription == 1 && PPUConstants.isClassAccess(classId))
                || PPUConstants.quiz_challenge_this_week_attempted_count == 0;
    }

    private void startChallenge(Chapter chapter) {
        Intent intent = new Intent(context, friend != null ? StartChallengeActivity.class : StartMultiplayerChallengeActivity.class);
        intent.putExtra(PPUConstants.FRIEND, friend);
        intent.putExtra(PPUConstants.USER_TOTAL_POINTS, userPoints);
        intent.putExtra(PPUConstants.CHAPTER_ID, chapter.getRackId());
        intent.putExtra(PPUConstants.CHAPTER_TITLE, chapter.getChapter_name());
        intent.putExtra(PPUConstants.SUBJECT_TITLE, subjectName);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
    }

    @Override
    public int getItemCount() {
        return list_data != null ? list_data.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTxtView;
        Button startQuizTxtView;

        ViewHolder(View itemView) {
            super(itemView);
            titleTxtView = itemView.findViewById(R.id.chapter_title);
            startQuizTxtView = itemView.findViewById(R.id.start_quiz_text);
        }
    }
}
