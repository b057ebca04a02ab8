package com.Mivinex.Sysavan.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

/**
 * The learning objectives of a chapter service, one numbered line each.
 */
public class LearningObjectiveAdapter extends RecyclerView.Adapter<LearningObjectiveAdapter.MyViewHolder> {
    private final ArrayList<String> objectives;

    public LearningObjectiveAdapter(ArrayList<String> objectives) {
        this.objectives = objectives;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_objective;

        MyViewHolder(View view) {
            super(view);
            txt_objective = view.findViewById(R.id.txt_objective);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_learning_objective, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.txt_objective.setText((position + 1) + ". " + objectives.get(position));
    }

    @Override
    public int getItemCount() {
        return objectives.size();
    }
}
