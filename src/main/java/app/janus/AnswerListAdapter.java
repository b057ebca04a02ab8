/*
 * Shows poll responses in a RecyclerView, one row per PollResponse with the respondent's name and
 * answer. onCreateViewHolder inflates poll_response_item, and AnswerViewHolder looks up its two
 * text views once per row. onBindViewHolder then fills them from the response at that position.
 * The constructor keeps the caller's list itself, so later changes to it appear only after the
 * adapter is notified.
 */
package app.janus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import java.util.ArrayList;

public class AnswerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    ArrayList<PollResponse> responses;

    public AnswerListAdapter(ArrayList<PollResponse> responses, Context context) {
        this.responses = responses;
    }

    @Override
    public int getItemCount() {
        return this.responses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AnswerViewHolder.
        AnswerViewHolder h = (AnswerViewHolder) holder;
        // Each value is padded with one space on both sides. Through string concatenation, a null
        // name or answer shows as "null".
        h.nameView.setText(" "+responses.get(position).respondentName+" ");
        h.answerView.setText(" "+responses.get(position).answer+" ");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.poll_response_item, parent, false);
        return new AnswerViewHolder(v);
    }


    public class AnswerViewHolder extends RecyclerView.ViewHolder
    {
        TextView nameView, answerView;

        public AnswerViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.respondent_name);
            answerView = itemView.findViewById(R.id.response_answer);

        }
    }

}
