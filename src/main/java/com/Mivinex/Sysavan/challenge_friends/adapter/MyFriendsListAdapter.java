package com.Mivinex.Sysavan.challenge_friends.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.FriendModel;
import com.Mivinex.Sysavan.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The user's friends with their points and city; tapping one selects it (or unselects it) for a
 * challenge. getSelectedSubjectList gives the selected friends in the order they were picked.
 */
public class MyFriendsListAdapter extends RecyclerView.Adapter<MyFriendsListAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<FriendModel> friends;
    private final String userTotalPoints;
    private final ArrayList<FriendModel> selected = new ArrayList<>();

    public MyFriendsListAdapter(Context context, ArrayList<FriendModel> friends, String userTotalPoints) {
        this.context = context;
        this.friends = friends;
        this.userTotalPoints = userTotalPoints;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_my_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FriendModel friend = friends.get(position);
        holder.name.setText(friend.getName());
        holder.points.setText(friend.getTotal_points() + " Points");
        holder.city.setText(friend.getCity());
        if (friend.getUser_photo() != null && !friend.getUser_photo().isEmpty()) {
            Picasso.with(context).load(friend.getUser_photo()).placeholder(R.drawable.user_place_holder).into(holder.photo);
        } else {
            holder.photo.setImageResource(R.drawable.user_place_holder);
        }
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(selected.contains(friend));
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            if (checked && !selected.contains(friend)) {
                selected.add(friend);
            } else if (!checked) {
                selected.remove(friend);
            }
        });
        holder.itemView.setOnClickListener(v -> holder.check.toggle());
    }

    @Override
    public int getItemCount() {
        return friends == null ? 0 : friends.size();
    }

    public ArrayList<FriendModel> getSelectedSubjectList() {
        return selected;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        TextView name, points, city;
        CheckBox check;

        ViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.friend_photo);
            name = itemView.findViewById(R.id.friend_name);
            points = itemView.findViewById(R.id.friend_points);
            city = itemView.findViewById(R.id.friend_city);
            check = itemView.findViewById(R.id.chk_friend);
        }
    }
}
