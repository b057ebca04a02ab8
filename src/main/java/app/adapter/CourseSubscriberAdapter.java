/*
 * Lists the users subscribed to a course from a JSON array of flat user objects, showing name,
 * department and avatar. Tapping a card opens ProfileActivity for that user's id. The adapter has
 * a single context field, which each holder's constructor overwrites with its own card's context;
 * binding and clicks use that shared value.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppContext;
import app.catalog.ProfileActivity;
import app.image.CacheStrategies;
import app.resources2.Resources2;
import app.util.AppPrefs;

public class CourseSubscriberAdapter extends RecyclerView.Adapter<CourseSubscriberAdapter.SubscriberViewHolder> {

    private JSONArray users;
    /**
     * Assigned by SubscriberViewHolder, not by the adapter, so it stays null until the first
     * holder is created.
     */
    Context context;

    public class SubscriberViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        PrivitiaTextView nameView, departmentView;
        CircleImageView avatar;

        public SubscriberViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(Resources2.ViewIds.cardView);
            nameView = (PrivitiaTextView)itemView.findViewById(Resources2.ViewIds.nameText);
            departmentView = (PrivitiaTextView)itemView.findViewById(Resources2.ViewIds.departmentText);
            avatar = (CircleImageView)itemView.findViewById(Resources2.ViewIds.subscriberAvatar);
            context = cardView.getContext();
        }
    }

    public CourseSubscriberAdapter(JSONArray users) {
        this.users = users;
    }

    @NonNull
    @Override
    public CourseSubscriberAdapter.SubscriberViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(Resources2.LayoutIds2.subscriberItem, viewGroup, false);
        return new SubscriberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseSubscriberAdapter.SubscriberViewHolder subscriberViewHolder, int i) {
        try {
            final JSONObject user = (JSONObject) users.get(i);
            // getString throws when fullname or departmentName is missing. The catch below then
            // skips the avatar and click setup for this row.
            subscriberViewHolder.nameView.setText(user.getString("fullname"));
            subscriberViewHolder.departmentView.setText(user.getString("departmentName"));

            final CircleImageView avatar = subscriberViewHolder.avatar;

            String serverIp = AppPrefs.getServerIp(AppContext.getInstance());
            // optString gives an empty string when pic is absent. The path is appended to the
            // server address with no separator, so the stored value must begin with its own slash.
            Glide.with(context).load(serverIp + user.optString("pic"))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(CacheStrategies.DEFAULT)
                    .into(avatar);

            // The user id is read when the card is tapped; a missing or non-numeric id is logged
            // and nothing opens.
            subscriberViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(context, ProfileActivity.class);
                        intent.putExtra("userId", user.getInt("userId"));
                        context.startActivity(intent);
                    } catch(JSONException jsE) {
                        Log.e("CourseSubsAdapter", jsE.getMessage());
                    }
                }
            });

        } catch (JSONException jsE) {
            Log.e("CourseSubsAdapter", jsE.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return users.length();
    }
}
