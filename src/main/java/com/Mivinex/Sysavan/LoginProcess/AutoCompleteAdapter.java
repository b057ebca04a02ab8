package com.Mivinex.Sysavan.LoginProcess;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestions for the city and area fields: every stored name that contains the typed text,
 * ignoring case (so "del" offers "New Delhi" as well as "Delhi").
 */
public class AutoCompleteAdapter extends ArrayAdapter<String> {
    private final List<String> items;

    public AutoCompleteAdapter(Context context, int resource, int textViewResourceId, ArrayList<String> items, String type) {
        super(context, resource, textViewResourceId, new ArrayList<>(items));
        this.items = items;
    }

    /** How many suggestions the last typed text left. */
    public int Wordcout() {
        return getCount();
    }

    /** The first suggestion left, "" when there is none. */
    public String Wordname() {
        return getCount() > 0 ? getItem(0) : "";
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<String> matches = new ArrayList<>();
                String typed = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT).trim();
                for (String item : items) {
                    if (item != null && item.toLowerCase(Locale.ROOT).contains(typed)) {
                        matches.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                clear();
                if (results.values != null) {
                    addAll((List<String>) results.values);
                }
                notifyDataSetChanged();
            }
        };
    }
}
