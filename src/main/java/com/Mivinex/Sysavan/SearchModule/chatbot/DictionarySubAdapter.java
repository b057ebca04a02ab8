/*
 * Lists the senses of one lexeme as numbered lines inside a DictionaryAdapter row. Numbering is
 * 1-based, so position 0 shows "1." and position 2 shows "3.".
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class DictionarySubAdapter extends RecyclerView.Adapter<DictionarySubAdapter.DictionaryViewholder> {
    Context context;
    /**
     * Must be non-null: getItemCount calls size() on it directly.
     */
    ArrayList<Senses> allData;

    public DictionarySubAdapter(Context context, ArrayList<Senses> allData) {
        this.context = context;
        this.allData = allData;
    }

    @NonNull
    @Override
    public DictionaryViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DictionaryViewholder(LayoutInflater.from(context).inflate(R.layout.dictionary_adatper_sub_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DictionaryViewholder viewholder, int position) {
        // String concatenation turns whatever getSenses returns into text, so a null value shows
        // as the word null.
        viewholder.word_type_tv.setText("" + allData.get(position).getSenses());
        viewholder.numberTxt.setText((position+1)+".");

    }

    @Override
    public int getItemCount() {
        return (allData.size() > 0) ? allData.size() : 0;
    }

    /**
     * Caches the sense text view and the number view found by id countTxt.
     */
    public class DictionaryViewholder extends RecyclerView.ViewHolder {
        private TextView word_type_tv,numberTxt;

        public DictionaryViewholder(@NonNull View itemView) {
            super(itemView);
            word_type_tv = itemView.findViewById(R.id.word_type_tv);
            numberTxt = itemView.findViewById(R.id.countTxt);
        }
    }
}
