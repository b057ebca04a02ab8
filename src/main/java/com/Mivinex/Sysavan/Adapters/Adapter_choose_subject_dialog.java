package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

/**
 * Subjects a voucher can be applied to, as check boxes; getSelectedSubjectList gives the ticked
 * ones in list order.
 */
public class Adapter_choose_subject_dialog extends RecyclerView.Adapter<Adapter_choose_subject_dialog.MyViewHolder> {
    private final Context context;
    private final ArrayList<ModelSubjectList> subjects;

    public Adapter_choose_subject_dialog(Context context, ArrayList<ModelSubjectList> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    public ArrayList<ModelSubjectList> getSelectedSubjectList() {
        ArrayList<ModelSubjectList> selected = new ArrayList<>();
        for (ModelSubjectList subject : subjects) {
            if (subject.isSelected()) {
                selected.add(subject);
            }
        }
        return selected;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox chk_subject;

        MyViewHolder(View view) {
            super(view);
            chk_subject = view.findViewById(R.id.chk_subject);
            GenericFontManager.setFontFamily(context, chk_subject, 3);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stream_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelSubjectList subject = subjects.get(position);
        holder.chk_subject.setText(subject.getSubject_name());
        holder.chk_subject.setChecked(subject.isSelected());
        holder.chk_subject.setOnClickListener(v -> subject.setSelected(holder.chk_subject.isChecked()));
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }
}
