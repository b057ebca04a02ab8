package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.Model_StudyProgress;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

/**
 * Study progress per subject: the subject name, videos watched of all videos, and a progress bar
 * of that share.
 */
public class Adapter_Study_Progress extends RecyclerView.Adapter<Adapter_Study_Progress.MyViewHolder> {
    private final Context context;
    private final ArrayList<Model_StudyProgress> progressList;

    public Adapter_Study_Progress(Context context, ArrayList<Model_StudyProgress> progressList) {
        this.context = context;
        this.progressList = progressList;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_subject_name, txt_watched;
        ProgressBar progress_subject;

        MyViewHolder(View view) {
            super(view);
            txt_subject_name = view.findViewById(R.id.txt_subject_name);
            txt_watched = view.findViewById(R.id.txt_watched);
            progress_subject = view.findViewById(R.id.progress_subject);
            GenericFontManager.setFontFamily(context, txt_subject_name, 2);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_study_progress, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Model_StudyProgress progress = progressList.get(position);
        holder.txt_subject_name.setText(progress.getSubject_name());
        holder.txt_watched.setText(progress.getTotal_watched_video() + "/" + progress.getTotal_video());
        holder.progress_subject.setProgress(progress.getProgress_sub());
    }

    @Override
    public int getItemCount() {
        return progressList.size();
    }
}
