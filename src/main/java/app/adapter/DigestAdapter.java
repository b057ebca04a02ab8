/*
 * Shows digest posts from a JSON array as cards with their question text. A card tap logs a
 * PostViewed analytics event with institute, user type, post id and source, then opens
 * QuestionActivity for that post. Posts may be null, and then the list is empty.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppContext;
import app.catalog.QuestionActivity;
import app.resources2.Resources2;
import app.util.AppPrefs;

public class DigestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private JSONArray posts;
    FirebaseAnalytics analytics;

    /**
     * This only swaps the array; the caller must notify the adapter. Click handlers read this
     * field at tap time, so a swap also changes what existing rows open.
     */
    public void setPosts(JSONArray posts) {
        this.posts = posts;
    }

    @Override
    public int getItemCount() {
        return (posts != null ? posts.length() : 0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            // onCreateViewHolder makes only PostViewHolder instances, so this cast holds for every
            // row.
            final Context context = ((PostViewHolder)holder).cardView.getContext();
            ((PostViewHolder)holder).questionView.setText(((JSONObject)posts.get(position)).get("question").toString());
            ((PostViewHolder) holder).cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The analytics instance is fetched on each tap and stored in the field.
                        analytics = FirebaseAnalytics.getInstance(context);
                        Bundle bundle = new Bundle();
                        bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getInstance()));
                        bundle.putString("UserType",AppPrefs.getUserType(AppContext.getInstance()));
                        // getString returns a numeric id as text, while the extra below reads the
                        // same id with getInt. The event and the screen thus get the same value in
                        // two types.
                        bundle.putString("PostId",((JSONObject)posts.get(position)).getString("id"));
                        bundle.putString("From","Digest");

                        analytics.logEvent("PostViewed", bundle);

                        Intent intent = new Intent(context, QuestionActivity.class);
                        // The post is looked up by the position captured at bind time, in whatever
                        // array the field holds when tapped.
                        intent.putExtra("postID", ((JSONObject)posts.get(position)).getInt("id"));
                        context.startActivity(intent);
                    } catch (JSONException jsE) {
                        Log.e("DigestDiscoAdapter", jsE.getMessage());
                    }
                }
            });
        } catch (JSONException jsE) {
            // A missing question skips the click setup for that row.
            Log.e("DigestDiscoAdapter", jsE.getMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(Resources2.LayoutIds2.digestItem, parent, false);
        return new PostViewHolder(v);
    }

    public static class PostViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        PrivitiaTextView questionView;

        public PostViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(Resources2.ViewIds.cardView);
            questionView = (PrivitiaTextView)itemView.findViewById(Resources2.ViewIds.titleText);
        }
    }
}
