/*
 * Lists diagnostic test papers by name and opens DiagnosticWebActivity when one is tapped. The row
 * count and labels come from paperlist, while the tapped position also indexes paperservicelist,
 * so that list must be at least as long as paperlist. The click builds a Bundle carrying the
 * question-detail list, class id, duration, test type and a chapter name, and passes it to the
 * activity under the "bundle" extra. The level and selection flag sent are fixed values rather
 * than the fields passed into the constructor.
 */
package com.com.em.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.emannotate.DiagnosticWebActivity;

import java.util.ArrayList;

public class DiagnosticTestAdapter extends RecyclerView.Adapter<DiagnosticTestAdapter.ViewHolder> {

    private Context context;
    private ArrayList<QuestionTypeQuestionsDetailsBean> questiondetailbean;
    private boolean selection_type;
    private int level;
    private int classid;
    private int total_duration;
    private int testtype;
    private String papername;
    private ArrayList<String> paperlist;
    private ArrayList<ContentIdsBean> paperservicelist;
    private String chaptername;

    /**
     * Stores the lists by reference; the paper name list and the service list are read by position
     * at bind time and at click time.
     */
    public DiagnosticTestAdapter(Context context, ArrayList<QuestionTypeQuestionsDetailsBean> questiondetailbeanList,
                                 boolean typ, int levelid, int classid, int timeint, int typein,
                                 ArrayList<String> paperlst, ArrayList<ContentIdsBean> paperlistservice, String cname) {
        this.context = context;
        this.questiondetailbean = questiondetailbeanList;
        this.selection_type = typ;
        this.level = levelid;
        this.classid = classid;
        this.total_duration = timeint;
        this.testtype = typein;
        this.paperlist = paperlst;
        this.paperservicelist = paperlistservice;
        this.chaptername = cname;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.diagnostictestadapter, viewGroup, false);
        ViewHolder vh =new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int pos) {
        // Each row shows the paper name at its position; the click below reads the service entry
        // at the same position.
        viewHolder.setname.setText(paperlist.get(pos));

        viewHolder.setname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mcqdemoflag is sent as 1, and the full question-detail list is passed as a
                // Serializable extra, whichever paper was tapped.
                Intent intent = new Intent(context, DiagnosticWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("mcqdemoflag",1);
                bundle.putSerializable("arraylistpapertypequestionlist", questiondetailbean);
                bundle.putBoolean("selection_type", true);
                bundle.putInt("level", 1);
                bundle.putInt("class_id", classid);
                bundle.putString("chaptername", chaptername);
                // The service entry at the tapped position supplies the "chaptername" value.
                bundle.putString("chaptername",paperservicelist.get(pos).getmServiceName());
                bundle.putInt("total_duration", total_duration);
                bundle.putInt("test_type", testtype);
                intent.putExtra("bundle", bundle);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Count comes only from paperlist, so a shorter paperservicelist makes clicks on the later
        // rows throw IndexOutOfBoundsException.
        return paperlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView setname;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            setname = itemView.findViewById(R.id.setname);
        }

    }

}
