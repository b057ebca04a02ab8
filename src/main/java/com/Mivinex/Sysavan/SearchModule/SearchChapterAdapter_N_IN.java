/*
 * Turns a list of Model_for_search results into RecyclerView rows, each showing subject, chapter
 * and service text plus an icon tinted with the entry's colour. onCreateViewHolder inflates a row,
 * onBindViewHolder hands the entry to ViewHolder.bindItem, and a tap on a row goes to the
 * ItemClick taken from the constructor, with the row's position and model. swap replaces the
 * shared list's contents in place and redraws every row. DynamicColorDrawable is a separate static
 * helper that returns a tinted drawable.
 */
package com.Mivinex.Sysavan.SearchModule;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.Model_for_search;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.squareup.picasso.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchChapterAdapter_N_IN extends RecyclerView.Adapter<SearchChapterAdapter_N_IN.ViewHolder> {
    /**
     * Held by reference and changed in place by swap, so the caller's list and the adapter's rows
     * stay the same object.
     */
    private List<Model_for_search> items;
    private Context context;
    private static String TAG = SearchChapterAdapter_N_IN.class.getSimpleName();
    private final int ITEM_TYPE_DEFAULT = 0;
    private final int ITEM_TYPE_INCREASED = ITEM_TYPE_DEFAULT + 1;
    SetImage setAssest;
    private int viewHolderCount;
    private ItemClick itemClick;

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSubject, tvChapter, tvGroup;
        private ImageView imgChapter;
        private LinearLayout lnrImage;

        ViewHolder(View itemView) {
            super(itemView);
            tvSubject = itemView.findViewById(R.id.txtSubjectName);
            tvChapter = itemView.findViewById(R.id.txtChapterName);
            tvGroup = itemView.findViewById(R.id.txtGroupName);
            imgChapter = itemView.findViewById(R.id.imgGChapter);
            lnrImage = itemView.findViewById(R.id.lnrImage);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION (-1) comes back while the row is being removed or its layout is
                    // pending; returning early keeps items.get from being called with -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    itemClick.onItemClickListener("item", position, items.get(position));
                }
            });
        }

        void bindItem(Model_for_search model_for_search) {
            // Wraps the name in brackets, so a subject "Physics" is shown as "(Physics)".
            tvSubject.setText(String.format(Locale.getDefault(), "(%s)", model_for_search.getSubject_name()));
            tvChapter.setText(String.format(Locale.getDefault(), "(%s)", model_for_search.getChapter_name()));
            // Joins type and name, so type "Video" with name "Live" is shown as "Video(Live)".
            tvGroup.setText(String.format(Locale.getDefault(), "%s(%s)", model_for_search.getService_type(), model_for_search.getService_name()));
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, such
            // as an empty one. MULTIPLY darkens the icon by the colour, so white areas take the
            // colour fully.
            imgChapter.setColorFilter(Color.parseColor(model_for_search.getColor()), PorterDuff.Mode.MULTIPLY);
            // The filter was set on the ImageView, not on an image, so it still applies to
            // whatever image this load puts there.
            setAssest.load(model_for_search.getIcon_path(), imgChapter, context);

        }
    }

    /**
     * The same Search_New_Module_N_IN object serves as the Context for image loading and as the
     * receiver of row taps.
     */
    public SearchChapterAdapter_N_IN(Search_New_Module_N_IN context, List<Model_for_search> items) {
        this.items = items;
        setAssest = new SetImage();
        this.context = context;
        itemClick = context;

    }

    /**
     * The argument must be a different list from items: clear runs first, so if both were one
     * list, addAll would copy nothing.
     */
    public void swap(ArrayList<Model_for_search> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_chapter_row_n_in, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static Drawable DynamicColorDrawable(Context context, int drawableResource, int color) {
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        Drawable drawable = ContextCompat.getDrawable(context, drawableResource).mutate();
        // SRC_IN keeps the drawable's alpha but replaces every visible pixel's colour with the
        // given one.
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        return drawable;

    }

    /**
     * Callback which hide loading view again after the image has been loaded
     */
    private class ImageLoadedCallback implements Callback {
        ProgressBar progressBar;

        public ImageLoadedCallback() {
        }

        @Override
        public void onSuccess() {
            // Hides the bar the same way whether the load succeeded or failed.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onError() {
            progressBar.setVisibility(View.GONE);
        }
    }
}
