package com.Mivinex.Sysavan.challenge_friends.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The user's past challenges, one line each as the server words it (HTML), beside the user's
 * picture.
 */
public class ChallengeHistoryListAdapter extends RecyclerView.Adapter<ChallengeHistoryListAdapter.ViewHolder> {

    private final ArrayList<String> details;
    private final String userPicUrl;
    private final Context context;

    public ChallengeHistoryListAdapter(ArrayList<String> details, String userPicUrl, Context context) {
        this.details = details;
        this.userPicUrl = userPicUrl;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_challenge_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.challenge.setText(Html.fromHtml(details.get(position)));
        if (userPicUrl != null && !userPicUrl.isEmpty()) {
            Picasso.with(context).load(userPicUrl).placeholder(R.drawable.user_place_holder).into(holder.userPic);
        } else {
            holder.userPic.setImageResource(R.drawable.user_place_holder);
        }
    }

    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView userPic;
        TextView challenge;

        ViewHolder(View itemView) {
            super(itemView);
            userPic = itemView.findViewById(R.id.user_pic);
            challenge = itemView.findViewById(R.id.txt_challenge);
        }
    }
}
