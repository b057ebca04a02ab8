package app.expandable;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.expandable.model.ExpandableItem;

/**
 * A two-level RecyclerView list: parent rows (ExpandableItem) that open to show their child
 * rows. The rows shown are the parents with the children of the open ones, in order. A tap on
 * the parent row's header view (setHeaderId; the whole row when none is set) opens or closes it.
 */
public abstract class ExpandableRecyclerAdapter<PVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    protected Context context;
    private final List<ExpandableItem> itemList;
    private final List<Object> visibleItems = new ArrayList<>();
    private final Set<ExpandableItem> expandedItems = new HashSet<>();
    private int headerId = View.NO_ID;

    public ExpandableRecyclerAdapter(Context context, List<ExpandableItem> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parent);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent);

    public abstract void onBindParentViewHolder(PVH holder, int flatPosition, Object parent);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, Object child);

    /** The view of a parent row that opens and closes it. */
    public void setHeaderId(int headerId) {
        this.headerId = headerId;
    }

    /** Builds the rows shown from the parents and which of them are open. */
    public void setup() {
        visibleItems.clear();
        for (ExpandableItem item : itemList) {
            visibleItems.add(item);
            if (expandedItems.contains(item) && item.getChildObjectList() != null) {
                visibleItems.addAll(item.getChildObjectList());
            }
        }
        notifyDataSetChanged();
    }

    /** Opens (true) or closes every parent. */
    public void setExpanded(boolean expanded) {
        expandedItems.clear();
        if (expanded) {
            expandedItems.addAll(itemList);
        }
        setup();
    }

    private void toggle(ExpandableItem item) {
        if (!expandedItems.remove(item)) {
            expandedItems.add(item);
        }
        setup();
    }

    @Override
    public int getItemViewType(int position) {
        return visibleItems.get(position) instanceof ExpandableItem ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_PARENT ? onCreateParentViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Object item = visibleItems.get(position);
        if (item instanceof ExpandableItem) {
            View header = headerId != View.NO_ID ? holder.itemView.findViewById(headerId) : null;
            (header != null ? header : holder.itemView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle((ExpandableItem) item);
                }
            });
            onBindParentViewHolder((PVH) holder, position, item);
        } else {
            onBindChildViewHolder((CVH) holder, position, item);
        }
    }
}
