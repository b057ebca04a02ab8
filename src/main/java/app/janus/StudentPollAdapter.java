package app.janus;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.resources2.Resources2;

/**
 * Single-choice poll list. Selection lives only in selectedPosition, not in the items.
 */
public class StudentPollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<Pair<String, Integer>> items;  // Poll options, the text is the first element
    /**
     * -1 means no option is selected.
     */
    public int selectedPosition = -1;  // Variable to track the selected option

    public StudentPollAdapter(ArrayList<Pair<String, Integer>> items, Context context) {
        Log.d("student poll adapter","student poll adapter called");
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Get the current item
        Pair<String, Integer> currentItem = items.get(position);

        // Bind the data to the ViewHolder
        OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
        // Only the text (first) is shown; the Integer (second) is not used here.
        optionViewHolder.label.setText(currentItem.first); // Option text

        // Only check the radio button for the selected item
        optionViewHolder.radioButton.setChecked(position == selectedPosition);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Load the layout for each item
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(Resources2.LayoutIds2.studentPollOptionItem, parent, false);
        return new OptionViewHolder(view);
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;
        TextView label;

        public OptionViewHolder(View itemView) {
            super(itemView);

            radioButton = itemView.findViewById(Resources2.ViewIds.pollOptionRadio);
            label = itemView.findViewById(Resources2.ViewIds.pollOptionText);

            // Handle radio button click
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the row is pending layout, getAdapterPosition returns NO_POSITION (-1),
                    // which clears the selection.
                    selectedPosition = getAdapterPosition();
                    // The radio buttons sit in separate rows with no RadioGroup, so rebinding
                    // every row is what unchecks the previously selected one.
                    notifyDataSetChanged();  // Update all ViewHolders to reflect the checked/unchecked state
                }
            });
        }
    }
}
