/*
 * Binds a list of downloaded content items to cards that show each item's title and subject name,
 * and opens the detail screen when a card is tapped. Each bind stores the row position in the
 * card's tag. The holder's click handler reads that tag back, publishes the position and the whole
 * list through the Singleton, then starts Learn_Detail with a slide transition. The Context must
 * be an Activity, because the click handler casts it to one to apply the transition.
 */
package com.Mivinex.Sysavan.MyDownloads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Learn_Detail;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;

import java.util.ArrayList;

public class AdapterOfflineAnimationList extends RecyclerView.Adapter<AdapterOfflineAnimationList.MyViewHolder> {
    private Context mContext;
    SharedPreferences pref;
    int progress;
    ArrayList<Model_Content_data> list_data;
    CoordinatorLayout main_content;
    public AsyncTask asyncTask;
    public static int selected_pos;

    /**
     * The caller's list reference is stored as is, with no copy, so changes the caller makes to
     * that list show up here after a notify.
     */
    public AdapterOfflineAnimationList(Context context, ArrayList<Model_Content_data> list_video_lect) {
        this.mContext = context;
        this.list_data = list_video_lect;
        this.pref = SharedPrefrences.getPreferences(mContext);
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return (null != list_data ? list_data.size() : 0);
    }

    @Override
    public void onBindViewHolder(final AdapterOfflineAnimationList.MyViewHolder holder, int position) {
        holder.txt_subject_name.setText(list_data.get(position).getTitle());
        holder.txt_sub_name.setText(list_data.get(position).getSubject_name());
        // The tag is the only link from a tapped card back to its item; onClick parses it with
        // Integer.parseInt.
        holder.parent_card.setTag(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView txt_subject_name, txt_sub_name;
        ImageView down_load_sucess, down_load_status;
        CardView parent_card;


        /**
         * Icon and subtitle visibility are set once per holder, not per bind, so every row shows
         * the success icon and hides the status icon.
         */
        public MyViewHolder(View view) {
            super(view);
            down_load_status = (ImageView) view.findViewById(R.id.down_load_status);
            txt_subject_name = (TextView) view.findViewById(R.id.txt_subject_name);

            down_load_sucess = (ImageView) view.findViewById(R.id.down_load_sucess);
            txt_sub_name = (TextView) view.findViewById(R.id.txt_sub_name);
            parent_card = (CardView) view.findViewById(R.id.parent_card);
            down_load_status.setVisibility(View.INVISIBLE);
            down_load_sucess.setVisibility(View.VISIBLE);
            txt_sub_name.setVisibility(View.VISIBLE);

            parent_card.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // The tag comes from the most recent bind, so a recycled card opens the item it
            // currently displays.
            int position_tag = Integer.parseInt(v.getTag().toString());

            // Position and list go to the next screen through the shared Singleton, not the
            // Intent; the service id is blanked there and also passed empty as an extra.
            Singleton.getInstance().offline_video_pos = position_tag;
            Singleton.getInstance().content_data = list_data;
            Singleton.getInstance().service_id = "";
            Intent video_player = new Intent(mContext, Learn_Detail.class);
            video_player.putExtra("service_id", "");
            mContext.startActivity(video_player);
            ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflt_mydownload, parent, false);
        return new MyViewHolder(itemView);
    }
}
