/*
 * Binds a list of PeerView entries into circular avatar cells, loading each profile picture with
 * Picasso, showing the display name and marking at most one cell with a tick. A tap on an avatar
 * records that row's adapter position, rebinds every row so the tick moves to it, and then passes
 * the position to the PeerViewSelection callback's openAvatarDialog.
 */
package com.Mivinex.Sysavan.LoginProcess.NewLoginFlow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.LoginProcess.PeerView;
import com.Mivinex.Sysavan.LoginProcess.PeerViewSelection;
import com.Mivinex.Sysavan.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PeerViewAdapter extends RecyclerView.Adapter<PeerViewAdapter.MyViewHolder> {

    Context context;
    PeerViewSelection peerViewSelection;
    ArrayList<PeerView> onBoardingLanguage;
    /**
     * -1 means no cell is ticked, since adapter positions start at 0 and no row matches until the
     * first tap.
     */
    private int lastCheckedPosition = -1;


    public PeerViewAdapter(Context context, ArrayList<PeerView> languageSelection, PeerViewSelection peerViewSelection) {
        this.context = context;
        onBoardingLanguage = languageSelection;
        this.peerViewSelection = peerViewSelection;

    }

    @Override
    public int getItemCount() {
        return onBoardingLanguage.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The same drawable serves as placeholder and error image, and both callbacks are empty,
        // so a failed load just leaves the fallback picture.
        Picasso.with(context).load(onBoardingLanguage.get(position).getUser_profile_pic()).placeholder(R.drawable.alex_5).error(R.drawable.alex_5).into(holder.img, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }


        });
        if (onBoardingLanguage != null && onBoardingLanguage.size() > position) {
            holder.tvTitle.setText(onBoardingLanguage.get(position).getDisplay_name());
        }


        // Both branches are needed because holders are recycled, and a reused holder would
        // otherwise keep the tick from the row it showed before.
        if (lastCheckedPosition == position) {
            holder.img_tick.setVisibility(View.VISIBLE);
        } else {
            holder.img_tick.setVisibility(View.GONE);
        }

        holder.img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // getAdapterPosition reads the row's current position rather than the one captured
                // at bind time, which can be stale after items move; it can return -1 for a holder
                // being removed, which clears the tick and passes -1 on.
                lastCheckedPosition = holder.getAdapterPosition();
                // A full refresh is used so the previously ticked row is rebound too and hides its
                // tick.
                notifyDataSetChanged();
                peerViewSelection.openAvatarDialog(lastCheckedPosition);
            }
        });
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_peer_dialog, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    /**
     * Looks up the four child views once per inflated layout_peer_dialog row so binding does not
     * repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView img;
        ImageView img_tick;
        RelativeLayout ll;
        TextView tvTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = (CircleImageView) itemView.findViewById(R.id.stickerImage);
            img_tick = (ImageView) itemView.findViewById(R.id.img_tick);
            ll = (RelativeLayout) itemView.findViewById(R.id.ll);
            tvTitle = (TextView) itemView.findViewById(R.id.title);

        }

    }

}
