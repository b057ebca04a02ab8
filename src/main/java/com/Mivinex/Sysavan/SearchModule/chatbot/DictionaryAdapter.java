/*
 * Shows dictionary results for a searched word as one row per DictionaryModel. The first row also
 * shows a header with the search text. Each row shows the first lexeme's part of speech with its
 * first letter in capitals and nests a DictionarySubAdapter list of that lexeme's senses.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class DictionaryAdapter extends RecyclerView.Adapter<DictionaryAdapter.DictionaryViewholder> {
    Context context;
    ArrayList<DictionaryModel> dictionaryModel;
    /**
     * Shown only in the header of row 0.
     */
    String searchData;

    public DictionaryAdapter(Context context, ArrayList<DictionaryModel> dictionaryModel, String searchData) {
        this.context = context;
        this.dictionaryModel = dictionaryModel;
        this.searchData = searchData;
    }

    @NonNull
    @Override
    public DictionaryViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DictionaryViewholder(LayoutInflater.from(context).inflate(R.layout.dictionary_adatper_item, parent, false));
    }

    /**
     * Row 0 shows the header block and search text; every other row hides it and blanks the text
     * so a recycled view shows no stale header.
     */
    @Override
    public void onBindViewHolder(@NonNull DictionaryViewholder viewholder, int position) {
        if (position == 0) {
            viewholder.diff.setVisibility(View.VISIBLE);
            viewholder.searchName.setText(""+searchData);
        } else {
            viewholder.diff.setVisibility(View.GONE);
            viewholder.searchName.setText("");
        }
        viewholder.wordd_description_tv.setVisibility(View.GONE);
        // Detaches any previous nested adapter first, so a recycled row with no senses shows an
        // empty list rather than another entry's senses.
        viewholder.dictionary_Details.setAdapter(null);
        if (dictionaryModel.get(position).getLexemes() != null && dictionaryModel.get(position).getLexemes().size() > 0) {
            // Only the first lexeme of each entry is shown; later lexemes are not displayed.
            try {
                // Capitalises the first letter, so "noun" becomes "Noun". The catch covers a null
                // or empty part of speech and clears the type text.
                String firstLetterCapitalized = dictionaryModel.get(position).getLexemes().get(0).getPartOfSpeech().substring(0, 1).toUpperCase() + dictionaryModel.get(position).getLexemes().get(0).getPartOfSpeech().substring(1);
                viewholder.word_type_tv.setText(firstLetterCapitalized);
            } catch (Exception ex) {
                viewholder.word_type_tv.setText("");
            }
            if (dictionaryModel.get(position).getLexemes().get(0).getSenses() != null && dictionaryModel.get(position).getLexemes().get(0).getSenses().size() > 0) {
                DictionarySubAdapter dictionarySubAdapter = new DictionarySubAdapter(context, dictionaryModel.get(position).getLexemes().get(0).getSenses());
                viewholder.dictionary_Details.setAdapter(dictionarySubAdapter);
            }
        }


    }

    @Override
    public int getItemCount() {
        // Equals the list size; the conditional yields 0 only for an empty list, which size()
        // already returns.
        return (dictionaryModel.size() > 0) ? dictionaryModel.size() : 0;
    }

    /**
     * Holds one row's views; the nested RecyclerView gets its LinearLayoutManager once here, so
     * bind only swaps adapters.
     */
    public class DictionaryViewholder extends RecyclerView.ViewHolder {
        private TextView word_type_tv, wordd_description_tv;
        private RecyclerView dictionary_Details;
        private TextView searchName;
        private LinearLayout diff;

        public DictionaryViewholder(@NonNull View itemView) {
            super(itemView);
            word_type_tv = itemView.findViewById(R.id.word_type_tv);
            wordd_description_tv = itemView.findViewById(R.id.wordd_description_tv);
            dictionary_Details = itemView.findViewById(R.id.dictionary_Details);
            searchName = itemView.findViewById(R.id.searchName);
            diff = itemView.findViewById(R.id.diff);
            dictionary_Details.setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
