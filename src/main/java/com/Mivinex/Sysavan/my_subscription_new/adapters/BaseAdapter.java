/*
 * Shared RecyclerView adapter for the EMI screens. Subclasses set layout_id and dataList, look up
 * row views through bind in getView, and fill them in onBindViewHold. The adapter-wide itemview
 * field always points at the row currently being created or bound, and subclasses keep row views
 * in fields that each bind refreshes. onBindViewHolder casts every item to EmiDetailsItem, so
 * dataList must hold only those.
 */
package com.Mivinex.Sysavan.my_subscription_new.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.my_subscription_new.models.EmiDetailsItem;
import com.Mivinex.Sysavan.my_subscription_new.models.PaymentModeItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.MyViewHolder> {
    public int layout_id;
    /**
     * Starts empty, so getItemCount returns 0 until a subclass assigns its list.
     */
    protected List<?> dataList = new ArrayList<>();
    public View itemview;
    Context BASE_CONTEXT;

    public BaseAdapter(Context context) {this.BASE_CONTEXT = context;}

    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super( itemView );
            // Assigned before getView so that bind() inside getView searches this row. Afterwards
            // itemview is reassigned to the row being bound in onBindViewHolder.
            itemview = itemView;
            getView( itemView );
        }
    }

    @Override
    public BaseAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // layout_id must be set before the RecyclerView creates its first row.
        View view = LayoutInflater.from( parent.getContext() ).inflate( layout_id, parent, false );
        return new BaseAdapter.MyViewHolder( view );
    }

    @Override
    public void onBindViewHolder(BaseAdapter.MyViewHolder holder, int position) {
       itemview = holder.itemView;
       // getView runs again on every bind because holders are recycled, and the subclass's view
       // fields may still point at another row.
       getView( holder.itemView );
       onBindViewHold( position, (EmiDetailsItem) dataList.get( position ) );
    }

    @Override
    public int getItemCount() {
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    /**
     * Searches itemview, which is the view of the holder most recently created or bound.
     */
    public <T extends View> T bind(int id) {
        return itemview.findViewById( id );
    }

    public abstract View getView(View view);

    public abstract void onBindViewHold(int position, EmiDetailsItem object);

    public abstract void onBindViewHold(int position, PaymentModeItem paymentModeItem);

    public abstract void setFontToViews();

}
