/*
 * Lists LanguageModel names as tappable rows and hands the tapped model to an UpdateLanguage
 * callback. onBindViewHolder sets each row's text and the visibility of view_language. It then
 * attaches a click listener that looks up the model by the bound position. What to do with the
 * chosen language is left entirely to the callback.
 */
package com.Mivinex.Sysavan.language.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.language.interfaces.UpdateLanguage;
import com.Mivinex.Sysavan.language.model.LanguageModel;

import java.util.ArrayList;

public class LanguageSelectAdapter extends RecyclerView.Adapter<LanguageSelectAdapter.MyViewHolder> {

    private ArrayList<LanguageModel> languageLists;
    private Context context;
    /**
     * May be null, in which case row clicks are ignored.
     */
    private UpdateLanguage UpdateLanguage;


    /**
     * The list is held by reference, not copied, so changes the caller makes show up after the
     * next rebind.
     */
    public LanguageSelectAdapter(Context context, ArrayList<LanguageModel> languageLists, UpdateLanguage UpdateLanguage) {
        this.context = context;
        this.languageLists = languageLists;
        this.UpdateLanguage = UpdateLanguage;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_list_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Any exception while binding a row, such as an index past the end of the list, is
        // printed, and the row is left partly bound instead of crashing the list.
        try {
            // Only the first row hides view_language; every other row shows it, so a recycled
            // holder does not keep the visibility it last had.
            if (position == 0) {
                holder.view_language.setVisibility(View.GONE);
            } else {
                holder.view_language.setVisibility(View.VISIBLE);
            }
            // A null or empty name clears the text view, so a recycled row does not keep its
            // previous text.
            if (languageLists.get(position).getLanguage_name() != null && languageLists.get(position).getLanguage_name().length() > 0) {
                holder.language_name_txt.setText(languageLists.get(position).getLanguage_name());
            } else {
                holder.language_name_txt.setText("");
            }
            holder.rel_langage_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The model is fetched at click time using the position captured at bind time,
                    // so it reflects the list contents at the moment of the click.
                    if (UpdateLanguage != null) {
                        UpdateLanguage.updateSelectedlanguage(languageLists.get(position));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be created before any data arrives.
        if (languageLists != null && languageLists.size() > 0) {
            return languageLists.size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView language_name_txt;
        RelativeLayout rel_langage_main;
        View view_language;

        public MyViewHolder(View view) {
            super(view);
            language_name_txt = (TextView) view.findViewById(R.id.language_name_txt);
            rel_langage_main = (RelativeLayout) view.findViewById(R.id.rel_langage_main);
            view_language = view.findViewById(R.id.view_language);
        }
    }
}
