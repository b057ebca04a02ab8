/*
 * Adapter for an autocomplete field that filters a string list by substring and shows the typed
 * text in bold black. ArrayFilter matches case-insensitively against an untouched copy of the
 * starting items in mOriginalValues. On publish it swaps fullList, which getCount and getItem read
 * instead of the superclass storage. The last typed text is kept in text so getView can highlight
 * it. Wordcout and Wordname give the list size seen at the last getItem and the text of the last
 * bound row.
 */
package com.Mivinex.new_india.mcq_module.activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutoCompleteAdapterArea extends ArrayAdapter<String> implements Filterable {
    /**
     * Holds the last row bound in getView, which Wordname reads.
     */
    TextView myTv;
    LayoutInflater inflater;
    /**
     * Written by performFiltering on the filter's worker thread and read by getView on the UI
     * thread.
     */
    String text = "";
    /**
     * Stays Integer.MAX_VALUE until getItem first runs.
     */
    int word_list_count = Integer.MAX_VALUE;
    private ArrayList<String> fullList;
    private ArrayList<String> mOriginalValues;
    private AutoCompleteAdapterArea.ArrayFilter mFilter;

    public AutoCompleteAdapterArea(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException.
        fullList = (ArrayList<String>) objects;
        // A copy, so replacing fullList after filtering never loses the unfiltered items.
        mOriginalValues = new ArrayList<>(fullList);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Counting fullList lets published filter results show in place of the ArrayAdapter's own
        // list.
        return fullList.size();
    }

    @Override
    public String getItem(int position) {
        word_list_count = fullList.size();
        return fullList.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        String item = getItem(position);
        Log.d("item", item + "");
        if (convertView == null) {
            // Inflates the platform one-line dropdown row, ignoring the resource ids given to the
            // constructor.
            convertView = inflater.inflate(android.R.layout.simple_dropdown_item_1line, null);
        }
        myTv = (TextView) convertView.findViewById(android.R.id.text1);
        myTv.setText(highlight(text, item));
        return convertView;
    }


    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new AutoCompleteAdapterArea.ArrayFilter();
        }
        return mFilter;
    }

    /**
     * Matching ignores case and accents but spans are applied to the original text. Example:
     * search "cafe" over "Café cafe" normalizes to "cafe cafe" and bolds offsets 0–4 and 5–9.
     */
    public static CharSequence highlight(String search, String originalText) {
        // ignore case and accents
        // the same thing should have been done for the search text
        String normalizedText = Normalizer.normalize(originalText, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase(Locale.ENGLISH);

        String searchLower = search.toLowerCase(Locale.ENGLISH);
        int start = normalizedText.indexOf(searchLower);
        // An empty search returns the text unchanged; indexOf("") would otherwise match at 0
        // forever.
        if (start < 0 || searchLower.isEmpty()) {
            // not found, nothing to do
            return originalText;
        } else {
            // highlight each appearance in the original text
            // while searching in normalized text
            Spannable highlighted = new SpannableString(originalText);
            while (start >= 0) {
                // Offsets are clamped so a span never runs past the original text.
                int spanStart = Math.min(start, originalText.length());
                int spanEnd = Math.min(start + search.length(), originalText.length());

                highlighted.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), spanStart, spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                highlighted.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Resuming at spanEnd keeps matches from overlapping, and the loop ends when
                // indexOf returns -1.
                start = normalizedText.indexOf(searchLower, spanEnd);
            }

            return highlighted;
        }
    }

    public int Wordcout() {
        return word_list_count;
    }

    public String Wordname() {
        if (myTv == null) {
            return "";
        } else
            return myTv.getText().toString();
    }

    private class ArrayFilter extends Filter {
        private final Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // A null prefix keeps the previous highlight text.
            if (prefix != null) {
                text = prefix.toString();
            }

            if (mOriginalValues == null) {
                synchronized (lock) {
                    mOriginalValues = new ArrayList<String>(fullList);
                }
            }

            // An empty or null constraint yields a copy of every original item.
            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    ArrayList<String> list = new ArrayList<String>(mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                // Uses the default locale for lowercasing, unlike highlight, which uses
                // Locale.ENGLISH.
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<String> values = mOriginalValues;
                int count = values.size();

                ArrayList<String> newValues = new ArrayList<String>(count);

                // "Others" leads every non-empty query, so the count is at least 1. Example: "xyz"
                // over ["Pune"] yields ["Others"].
                newValues.add("Others");

                for (int i = 0; i < count; i++) {
                    String value = values.get(i);
                    String valueText = value.toLowerCase();

                    // Store the matched string in newValues
                    if (valueText.contains(prefixString)) {
                        newValues.add(value);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results.values != null) {
                // Replaces the list that getCount and getItem read; this runs on the UI thread.
                fullList = (ArrayList<String>) results.values;
            } else {
                fullList = new ArrayList<String>();
            }
            // A count of 0 happens only for an empty prefix over an empty original list.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
