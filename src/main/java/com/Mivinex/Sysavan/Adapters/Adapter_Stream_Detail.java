package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Interface.InterfaceSubjectSelect;
import com.Mivinex.Sysavan.Models.Model_Stream;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

/**
 * The optional subjects of the chosen stream as check boxes; each tick or untick is reported to
 * the stream dialog, which keeps the count and the chosen subject ids.
 */
public class Adapter_Stream_Detail extends RecyclerView.Adapter<Adapter_Stream_Detail.MyViewHolder> {
    private final Context context;
    private final ArrayList<Model_Stream> subjects;
    private final InterfaceSubjectSelect subjectSelect;

    public Adapter_Stream_Detail(Context context, ArrayList<Model_Stream> subjects, InterfaceSubjectSelect subjectSelect) {
        this.context = context;
        this.subjects = subjects;
        this.subjectSelect = subjectSelect;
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
        holder.chk_subject.setText(subjects.get(position).getStream_subject_name());
        holder.chk_subject.setChecked(subjects.get(position).getIsSelected() == 1);
        holder.chk_subject.setOnClickListener(v ->
                subjectSelect.onSubjectPosChange(holder.getAdapterPosition(), holder.chk_subject.isChecked()));
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }
}
