package com.Mivinex.Sysavan.BuyModel.Fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.SubjectsChapterTopicAdapter;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Models.SubjectSubSubjectChapterModel;
import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

/**
 * The subjects of a package, each opening to its chapters and their topics. When the subjects are
 * to be chosen (isChoosable "true"), each has a box; no more than allowedSubjectCount may be
 * ticked ("0" or "": any number), and the choice goes to the context if it is a SubjectIdInterface.
 * from names the screen that lists them ("package": a package's details).
 */
public class SubjectsDetailsAdapter_N_IN extends RecyclerView.Adapter<SubjectsDetailsAdapter_N_IN.ViewHolder> {

    /** Told the subjects chosen, after every change. */
    public interface SubjectIdInterface {
        void subjectId(ArrayList<SubjectSubSubjectChapterModel> subId);
    }

    private final ArrayList<SubjectSubSubjectChapterModel> subjects;
    private final Context context;
    private final boolean choosable;
    private final int allowedSubjectCount;
    private final ArrayList<SubjectSubSubjectChapterModel> chosen = new ArrayList<>();
    private int expanded = -1;

    public SubjectsDetailsAdapter_N_IN(ArrayList<SubjectSubSubjectChapterModel> subjects, Context context,
                                       String isChoosable, String allowedSubjectCount, String from) {
        this.subjects = subjects == null ? new ArrayList<SubjectSubSubjectChapterModel>() : subjects;
        this.context = context;
        this.choosable = "true".equalsIgnoreCase(isChoosable);
        int allowed = 0;
        try {
            allowed = Integer.parseInt(allowedSubjectCount);
        } catch (NumberFormatException e) {
            // "" and other text: no limit.
        }
        this.allowedSubjectCount = allowed;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_subject_details, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SubjectSubSubjectChapterModel subject = subjects.get(position);
        holder.txtSubjectName.setText(subject.getSubjectName());
        holder.chkSubject.setVisibility(choosable ? View.VISIBLE : View.GONE);
        holder.chkSubject.setOnCheckedChangeListener(null);
        holder.chkSubject.setChecked(chosen.contains(subject));
        holder.chkSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(subject, holder.chkSubject);
            }
        });
        boolean open = position == expanded;
        holder.imgArrow.setRotation(open ? 180 : 0);
        holder.rvChapters.setVisibility(open ? View.VISIBLE : View.GONE);
        if (open) {
            holder.rvChapters.setLayoutManager(new LinearLayoutManager(context));
            holder.rvChapters.setAdapter(new ChapterAdapter(subject.getChapterDetails()));
        }
        holder.llSubjectHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int old = expanded;
                expanded = holder.getAdapterPosition() == expanded ? -1 : holder.getAdapterPosition();
                if (old >= 0) {
                    notifyItemChanged(old);
                }
                if (expanded >= 0) {
                    notifyItemChanged(expanded);
                }
            }
        });
    }

    private void toggle(SubjectSubSubjectChapterModel subject, CheckBox box) {
        if (chosen.contains(subject)) {
            chosen.remove(subject);
        } else if (allowedSubjectCount > 0 && chosen.size() >= allowedSubjectCount) {
            box.setChecked(false);
            Custom_Toast.showCustomAlert_temp("You can select any " + allowedSubjectCount + " subject only", context);
            return;
        } else {
            chosen.add(subject);
        }
        if (context instanceof SubjectIdInterface) {
            ((SubjectIdInterface) context).subjectId(new ArrayList<>(chosen));
        }
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final View llSubjectHeader;
        final CheckBox chkSubject;
        final TextView txtSubjectName;
        final ImageView imgArrow;
        final RecyclerView rvChapters;

        ViewHolder(View itemView) {
            super(itemView);
            llSubjectHeader = itemView.findViewById(R.id.llSubjectHeader);
            chkSubject = (CheckBox) itemView.findViewById(R.id.chkSubject);
            txtSubjectName = (TextView) itemView.findViewById(R.id.txtSubjectName);
            imgArrow = (ImageView) itemView.findViewById(R.id.imgArrow);
            rvChapters = (RecyclerView) itemView.findViewById(R.id.rvChapters);
        }
    }

    /** A subject's chapters, each with its topics. */
    private class ChapterAdapter extends RecyclerView.Adapter<ViewHolder> {

        private final ArrayList<SubjectSubSubjectChapterModel> chapters;

        ChapterAdapter(ArrayList<SubjectSubSubjectChapterModel> chapters) {
            this.chapters = chapters == null ? new ArrayList<SubjectSubSubjectChapterModel>() : chapters;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_subject_details, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            SubjectSubSubjectChapterModel chapter = chapters.get(position);
            holder.chkSubject.setVisibility(View.GONE);
            holder.imgArrow.setVisibility(View.GONE);
            holder.txtSubjectName.setText(chapter.getChapterName());
            ArrayList<SubjectSubSubjectChapterModel> topics = chapter.getAllTopicDetails();
            holder.rvChapters.setVisibility(topics != null && !topics.isEmpty() ? View.VISIBLE : View.GONE);
            holder.rvChapters.setLayoutManager(new LinearLayoutManager(context));
            holder.rvChapters.setAdapter(new SubjectsChapterTopicAdapter(topics, context, 0));
        }

        @Override
        public int getItemCount() {
            return chapters.size();
        }
    }
}
