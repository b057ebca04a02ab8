/*
 * RecyclerView adapter that lists orders, one row per item, showing the order id and purchase
 * date. The captions for both fields and the view-details button text come from Constants and are
 * set once when a holder is created. Tapping view-details reports the row's current adapter
 * position to the AdapterItemClickListener given at construction. The list reference is stored
 * without copying, so the caller's later changes to it show up once the adapter is notified.
 */
package com.Mivinex.Sysavan.my_subscription_new.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.my_subscription_new.models.OrdersItem;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionListAdapter extends RecyclerView.Adapter<SubscriptionListAdapter.MyViewHolder> {
    private Context                     mContext;
    private List<OrdersItem>            subscriptionModelList;
    private AdapterItemClickListener    listener;
    
    public SubscriptionListAdapter (Context mContext, AdapterItemClickListener listener, ArrayList<OrdersItem> subscriptionModelList) {
        this.mContext = mContext;
        this.subscriptionModelList = subscriptionModelList;
        this.listener = listener;
    }
    
    /**
     * Receives the position of the row whose view-details button was tapped.
     */
    public interface AdapterItemClickListener {
        void onItemClick (int adapterPosition);
    }
    
    @Override
    public int getItemCount () {
        return subscriptionModelList.size();
    }
    
    @Override
    public void onBindViewHolder (MyViewHolder holder, int position) {
        holder.order_id_value.setText(subscriptionModelList.get(position).getOrderId());
        holder.date_purchase_value.setText(subscriptionModelList.get(position).getDateOfPerchase());
    }
    
    @Override
    public MyViewHolder onCreateViewHolder (ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_subscription_list_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }
    
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView    order_id_value,
                            date_purchase_value,
                            view_detail,
                            order_id_text,
                            date_purchase_text;
        
        public MyViewHolder (View view) {
            super(view);
            order_id_value = view.findViewById(R.id.order_id_value);
            date_purchase_value = view.findViewById(R.id.date_purchase_value);
            view_detail = view.findViewById(R.id.view_detail);
            order_id_text = view.findViewById(R.id.order_id_text);
            date_purchase_text = view.findViewById(R.id.date_purchase_text);
            // getAdapterPosition is read at tap time, so it follows moves made after binding. It
            // returns RecyclerView.NO_POSITION (-1) while the row has no valid position, and that
            // value goes to the listener unchecked.
            view_detail.setOnClickListener(view1 -> {
                listener.onItemClick(getAdapterPosition());
                
            });
            order_id_text.setText(Constants.ORDER_ID_TEXT);
            date_purchase_text.setText(Constants.DATE_OF_PURCHASE_TEXT);
            view_detail.setText(Constants.VIEW_DETAILS_TEXT);
        }
    }
}
