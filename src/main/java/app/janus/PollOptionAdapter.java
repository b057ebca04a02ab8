/*
 * Edits the options of a poll being created, with one row per PollOption holding a text input and
 * a remove button. Typing writes the text straight into that row's PollOption and marks the input
 * when it is empty or a case-insensitive duplicate of another option. Removing drops the option,
 * renumbers the options after it and rebinds all rows, but it is refused while only two remain.
 * The adapter keeps the caller's list itself, so edits land in that list.
 */
package app.janus;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class PollOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<PollOption> options;
    Context context;

    public PollOptionAdapter(ArrayList<PollOption> options, Context context, Activity activity) {
        this.options = options;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        PollOption opt = this.options.get(position);
        OptionViewHolder optViewHolder = (OptionViewHolder) holder;

        // setText fires the holder's TextWatcher, which looks up the option by the row's adapter
        // position and writes the same text back.
        optViewHolder.optionInput.setText(opt.getText());
        // Rows are numbered from 1 in the hint, so position 0 shows "option 1*".
        optViewHolder.optionLayout.setHint("option " + (position + 1) + "*");

        // Each bind replaces the click listener. The listener captures opt rather than the
        // position, so a recycled row removes the option it was last bound to.
        optViewHolder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // With 2 options a click only shows the toast; with 3 it removes one and leaves 2.
                if(options.size()>2) {

                    Log.d("PollAdapter", options.toString());

                    // removing selected option
                    int index = options.indexOf(opt);
                    // PollOption does not override equals, so this removes that exact object.
                    options.remove(opt);

                    Log.d("PollAdapter", options.toString());

                    // syncing other options' numbers
                    for(int i=index; i<options.size(); i++){
                        PollOption op = options.get(i);
                        // Renumbering starts at the removed index. Removing index 1 of four
                        // options sets the last two to numbers 2 and 3.
                        op.number = i+1;
                        options.set(i,op);
                    }

                    Log.d("PollAdapter", options.toString());

                    // Rebinding every row refreshes the hints and the captured options for the
                    // shifted positions.
                    notifyDataSetChanged();
                }
                else
                    Toast.makeText(context, "Minimum 2 options are necessary", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.poll_option_item, parent, false);
        return new OptionViewHolder(v);
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        ImageButton removeButton;
        TextInputEditText optionInput;
        TextInputLayout optionLayout;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);

            removeButton = itemView.findViewById(R.id.remove_option_button);
            optionInput = itemView.findViewById(R.id.option_input);
            optionLayout = itemView.findViewById(R.id.option_input_layout);

            // The watcher is attached once per holder. It reads the adapter position on each
            // change, so it follows whichever option the row is bound to.
            optionInput.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    String optionText = optionInput.getText().toString();
                    // This index is both the option that gets updated and the one skipped in the
                    // duplicate check.
                    int index =getAdapterPosition();
                    PollOption option = options.get(index);
                    option.setText(optionText);

                    // if user left the option empty
                    if(optionText.isEmpty()){
                        optionLayout.setErrorEnabled(true);
                        optionLayout.setError("options can not be empty");
                    }

                    // if the text user just typed resembles another option's text (ignoring cases)
                    else{
                        // The error is cleared at each index passed before a match, and break
                        // leaves a found duplicate's error shown. For "A", "b" and "B" typed at
                        // index 2: i=0 clears, then i=1 matches "b" and sets the error.
                        for(int i=0; i<options.size(); i++){
                            if(i!=index && optionText.equalsIgnoreCase(options.get(i).getText())){
                                optionLayout.setErrorEnabled(true);
                                optionLayout.setError("option is duplicated");
                                break;
                            }
                            optionLayout.setErrorEnabled(false);
                        }
                    }

                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
}
