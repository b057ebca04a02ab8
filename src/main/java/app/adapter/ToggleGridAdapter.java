/*
 * Shows filter items as a grid of cards with a label and a count. Each card is switched on or off
 * by a tap, and the on/off state is turned into a string of digits for the hosting screen's
 * search. A tap flips one flag, and a long press keeps only the pressed item on. After either
 * gesture, if the constructor's context is a TopicFilterHost, its search is called with the host's
 * current query, the toggle string and 1.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import java.util.ArrayList;

import app.catalog.TopicFilterHost;
import app.catalog.TopicFilterHost.FilterItem;
import app.resources2.AppColors;
import app.resources2.LayoutIds2;
import app.resources2.ViewIds;

public class ToggleGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<FilterItem> items;
    // one flag per filter item: 1 = on, 0 = off
    private int[] toggles = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1};

    public ToggleGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Concatenates the flags in position order. For example, with only the third item off the
     * result is "1101111111".
     */
    private String toggleString() {
        String toggleString = "";
        for (int i = 0; i < toggles.length; i++) {
            toggleString += String.valueOf(toggles[i]);
        }
        return toggleString;
    }

    public void setItems(ArrayList<FilterItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every holder is a ToggleViewHolder, since onCreateViewHolder builds only that type.
        if (holder instanceof ToggleViewHolder) {
            final ToggleViewHolder viewHolder = (ToggleViewHolder) holder;
            FilterItem filterItem = items.get(position);
            final Context itemContext = viewHolder.card.getContext();
            viewHolder.icon.setImageResource(filterItem.iconRes);
            viewHolder.labelText.setText(itemContext.getString(filterItem.labelRes) + " (" + filterItem.count + ")");

            // The color comes from the stored flag, so a recycled card shows its own item's state.
            if (toggles[position] == 1) {
                viewHolder.labelText.setTextColor(itemContext.getResources().getColor(AppColors.selectedText));
            } else {
                viewHolder.labelText.setTextColor(itemContext.getResources().getColor(AppColors.unselectedText));
            }

            viewHolder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped card's label color is changed directly, with no rebind.
                    if (toggles[position] == 1) {
                        viewHolder.labelText.setTextColor(itemContext.getResources().getColor(AppColors.unselectedText));
                        toggles[position] = 0;
                    } else {
                        viewHolder.labelText.setTextColor(itemContext.getResources().getColor(AppColors.selectedText));
                        toggles[position] = 1;
                    }
                    // The constructor's context, not the card's, is checked for the host. With any
                    // other context a tap changes only the color and the flag.
                    if (context instanceof TopicFilterHost) {
                        ((TopicFilterHost)context).search(((TopicFilterHost)context).getQuery(), toggleString(), 1);
                    }
                }
            });

            // long press keeps only this item switched on
            viewHolder.card.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // For example, a long press on position 2 sets the flags to "0010000000".
                    // notifyDataSetChanged then rebinds every card, so all the others switch to
                    // the unselected color.
                    for (int i = 0; i < toggles.length; i++) {
                        if (position == i) {
                            viewHolder.labelText.setTextColor(itemContext.getResources().getColor(AppColors.selectedText));
                            toggles[i] = 1;
                        } else {
                            toggles[i] = 0;
                        }
                    }
                    notifyDataSetChanged();
                    if (context instanceof TopicFilterHost) {
                        ((TopicFilterHost)context).search(((TopicFilterHost)context).getQuery(), toggleString(), 1);
                    }
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.toggleGridItem, parent, false);
        return new ToggleViewHolder(view);
    }

    public static class ToggleViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        PrivitiaTextView labelText;
        ImageView icon;

        ToggleViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(ViewIds.card);
            labelText = itemView.findViewById(ViewIds.filterLabel);
             icon = itemView.findViewById(ViewIds.icon);
        }
    }
}
