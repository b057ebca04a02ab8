/*
 * Lists catalog courses from a JSON array of search hits, each holding its course fields in a
 * "_source" object. Binding fills name, professor, session and lecture count, shows a subscribed
 * badge for one user type and loads the professor photo. Card clicks go to the
 * CourseCatalogActivity listener with the course object and position. updateSubscription writes a
 * new subscribed flag into that same "_source" object and rebinds one row, so the array holds the
 * only copy of that state.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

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
import app.catalog.CourseCatalogActivity;
import app.image.CacheStrategies;
import app.resources2.Resources2;
import app.util.AppPrefs;

public class ContentCatalogAdapter extends RecyclerView.Adapter<ContentCatalogAdapter.ContentViewHolder> {

    JSONArray items;
    /**
     * Supplies the user profile used for the badge and receives course clicks.
     */
    CourseCatalogActivity.CourseListener listener;

    public static class ContentViewHolder extends RecyclerView.ViewHolder {

        PrivitiaTextView titleView, professorView, sessionView, lecturesView;
        CardView cardView;
        ImageButton subscribedIcon;
        CircleImageView professorImage;

        ContentViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(Resources2.ViewIds.cardView);
            titleView = (PrivitiaTextView) itemView.findViewById(Resources2.ViewIds.courseNameText);
            professorView = (PrivitiaTextView)itemView.findViewById(Resources2.ViewIds.nameText);
            sessionView = (PrivitiaTextView)itemView.findViewById(Resources2.ViewIds.sessionText);
            lecturesView = (PrivitiaTextView)itemView.findViewById(Resources2.ViewIds.lecturesText);
            subscribedIcon = (ImageButton)itemView.findViewById(Resources2.ViewIds.subscribedIcon);
            professorImage = (CircleImageView) itemView.findViewById(Resources2.ViewIds.avatarImage);
        }
    }

    public ContentCatalogAdapter(JSONArray items, CourseCatalogActivity.CourseListener listener) {
        super();
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View adapterLayout = LayoutInflater.from(parent.getContext()).inflate(Resources2.LayoutIds2.catalogItem, parent, false);
        return new ContentViewHolder(adapterLayout);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {

        final Context context = holder.cardView.getContext();

        try {
            // A JSONException from any required read, such as a missing "name" or "subscribed",
            // jumps to the catch below and leaves this row's later views as they were.
            final JSONObject item = (JSONObject)((JSONObject)items.get(position)).get("_source");
            holder.titleView.setText(item.get("name").toString());
            if(item.has("professor")) {
                holder.professorView.setText(item.get("professor").toString());
            } else {
                holder.professorView.setText("");
            }
            if(item.has("session")) {
                holder.sessionView.setText(item.get("session").toString());
            } else {
                holder.sessionView.setText("");
            }
            // The count shows only when positive; for example, 12 becomes "12" followed by the
            // lectures label. Zero or absent clears the text.
            if(item.has("lectures") && item.getInt("lectures") > 0) {
                holder.lecturesView.setText(item.get("lectures").toString() + " " + context.getString(Resources2.StringIds.lecturesLabel));
            } else {
                holder.lecturesView.setText("");
            }

            // The badge appears only when subscribed is non-zero and the profile's user type is 6.
            // Every other case hides it, which also resets reused views.
            if(item.getInt("subscribed") == 0 ) {
                holder.subscribedIcon.setVisibility(View.GONE);
            } else
                if(listener.getUserProfile() != null && listener.getUserProfile().getUserType() == 6) {
                holder.subscribedIcon.setImageResource(Resources2.DrawableRes.subscribedBadge);
                holder.subscribedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.subscribedIcon.setVisibility(View.GONE);
            }

            final CircleImageView professorImage = holder.professorImage;

            String serverIp = AppPrefs.getServerIp(AppContext.getInstance());
            // isNull is true both for an absent key and for JSON null, so either falls back to the
            // default avatar.
            String imageUrl = item.isNull("professorImageUrl") ? null : item.get("professorImageUrl").toString();

            if(imageUrl != null) {
                Glide.with(context).load(serverIp + "/" + imageUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(CacheStrategies.DEFAULT)
                        .into(professorImage);
            } else {
                // Cancels any pending load on this reused view before showing the default image.
                Glide.with(context).clear(professorImage);
                professorImage.setImageResource(Resources2.DrawableRes.defaultAvatar);
            }

            // The click hands back the "_source" object itself, so any change the listener makes
            // to it is seen by later binds.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item != null) {
                        listener.onCourseClick(item, position);
                    }
                }
            });


        } catch(JSONException jsonException) {
            Log.e("ContentCatalogAdapter", jsonException.toString());
        }
    }

    @Override
    public int getItemCount() {
        return items.length();
    }

    /**
     * This only swaps the array; the caller must notify the adapter.
     */
    public void setItems(JSONArray items) {
        this.items = items;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView r) {

        super.onAttachedToRecyclerView(r);
    }

    /**
     * A position of -1 is ignored. Otherwise true stores 1 and false stores 0 in the row's
     * "_source", and only that row is rebound. Any failure, such as an index out of range, is
     * printed and leaves the view unchanged.
     */
    public void updateSubscription(int position, boolean isSubscribed) {
        if (position != -1) {
            try {
                ((JSONObject)items.get(position)).getJSONObject("_source").put("subscribed", isSubscribed ? 1 : 0);
                Log.d("test","testing");
                notifyItemChanged(position);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
