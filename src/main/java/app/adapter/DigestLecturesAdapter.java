/*
 * Shows a JSON array of digest lecture records as cards in a RecyclerView. Each card gets subject,
 * professor and topic text, plus a thumbnail that Glide loads from the server address stored in
 * AppPrefs. setItems replaces the array without calling any notify method, and getItemCount
 * reports zero while no array is set. Tapping a card logs a Firebase VIEW_ITEM event tagged as
 * coming from the digest, then starts playback of that record's video at offset zero.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppContext;
import app.resources2.LayoutIds2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util.AppPrefs;
import app.util.VideoUtils;

public class DigestLecturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each element is read as a JSONObject with the keys subjectName, professorName, ttid, fcid,
     * topic and videoId. The field is null until setItems is called.
     */
    private JSONArray items;

    public void setItems(JSONArray items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The analytics instance is fetched each time a holder is created and stored in the shared
        // field that the click listeners read. A holder exists before any bind, so the field is
        // set before a card can be tapped.
        analytics = FirebaseAnalytics.getInstance(AppContext.get());
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.digestLectureItem, parent, false);
        return new DigestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // A missing key makes get throw JSONException. The catch only logs it, so the row keeps
        // whatever was set before the failing line, including values left from a recycled row.
        try {

            Context context = ((DigestViewHolder) holder).card.getContext();
            String serverIp = AppPrefs.getServerIp(context);

            ((DigestViewHolder) holder).subjectText.setText(((JSONObject) items.get(position)).get("subjectName").toString());
            ((DigestViewHolder) holder).professorText.setText(((JSONObject) items.get(position)).get("professorName").toString());

            String imageUrl;
            // A nonzero ttid picks a thumbnail named after ttid, and zero falls back to one named
            // "fc" plus fcid. For example, ttid 42 gives base path + "42.jpg", while ttid 0 with
            // fcid 7 gives base path + "fc7.jpg".
            if (((Integer) ((JSONObject) items.get(position)).get("ttid")) != 0) {
                imageUrl = AppContext.get().getString(StringIds.thumbnailBasePath) + ((JSONObject) items.get(position)).get("ttid").toString() + ".jpg";
            } else {
                imageUrl = AppContext.get().getString(StringIds.thumbnailBasePath) + "fc" + ((JSONObject) items.get(position)).get("fcid").toString() + ".jpg";
            }
            ((DigestViewHolder) holder).topicText.setText(((JSONObject) items.get(position)).get("topic").toString());
            // The relative thumbnail path is prefixed with the stored server address. The memory
            // cache is skipped, while DiskCacheStrategy.ALL keeps both the source and the
            // transformed image on disk.
            Glide.with(context)
                    .load(serverIp + imageUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(((DigestViewHolder) holder).thumbnail);
            ((DigestViewHolder) holder).card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Bundle bundle = new Bundle();
                        // getString turns the numeric videoId into text for the event, while the
                        // playback call below reads the same key as an Integer and widens it to
                        // long.
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, ((JSONObject) items.get(position)).getString("videoId"));
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, ((JSONObject) items.get(position)).getString("topic"));
                        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "video");
                        bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.get()));
                        bundle.putString("UserType", AppPrefs.getUserType(AppContext.get()));
                        bundle.putString("From","Digest");
                        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
                        VideoUtils.playVideo(context, ((Integer) ((JSONObject) items.get(position)).get("videoId")).longValue(), 0);
                    } catch (JSONException errorJson) {
                        Log.e("DigestLecturesAdapter", errorJson.getMessage());
                    }
                }
            });

        } catch (JSONException error) {
            // Failures only reach the log. Nothing is shown to the user, and the other rows keep
            // binding normally.
            Log.e("DigestLecturesAdapter", error.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // With no array set, the list is simply empty and nothing fails.
        if (items != null) {
            return items.length();
        }
        return 0;
    }

    /**
     * Holds the views of one digest card, looked up once when the row is inflated.
     */
    public static class DigestViewHolder extends RecyclerView.ViewHolder {

        CardView card;
        PrivitiaTextView topicText;
        PrivitiaTextView subjectText;
        PrivitiaTextView professorText;
        ImageView thumbnail;

        public DigestViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(ViewIds.card);
            thumbnail = itemView.findViewById(ViewIds.thumbnail);
            topicText = itemView.findViewById(ViewIds.topicText);
            // The subject name goes into the view whose id is titleText.
            subjectText = itemView.findViewById(ViewIds.titleText);
            professorText = itemView.findViewById(ViewIds.professorText);
        }
    }

    FirebaseAnalytics analytics;
}
