/*
 * RecyclerView adapter that shows each string of a caller-supplied list as one row, inflating
 * adapter_eyse_enroll_message for each row and writing the string into its text_message view. The
 * list is held by reference, so the caller owns it, and the adapter itself never calls a notify
 * method after construction.
 */
package com.Mivinex.india_new_jan_2019.eyse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class EnrollMessageAdapter extends RecyclerView.Adapter<EnrollMessageAdapter.ViewHolder>
{
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView text_message;

        public ViewHolder(View itemView)
        {
            super(itemView);
            text_message = (TextView)itemView.findViewById(R.id.text_message);
        }
    }

    private ArrayList<String> enrollMessageList;

    public EnrollMessageAdapter(ArrayList<String> enrollMessageList) {
        this.enrollMessageList = enrollMessageList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the layout params from the XML apply.
        View view = layoutInflater.inflate(R.layout.adapter_eyse_enroll_message,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.text_message.setText(enrollMessageList.get(position));
    }

    @Override
    public int getItemCount()
    {
        // The row count follows the list size, so an empty list shows no rows, while a null list
        // would throw here.
        return enrollMessageList.size();
    }
}
