/*
 * Shows a list of key/value entries as tappable rows. Each row displays the entry's value with
 * every space-separated word capitalised and the rest lowercased. Tapping a row passes the entry's
 * key to the CategoryListener given at construction. Rows are recycled through a ViewHolder kept
 * in the view's tag, so a layout is inflated and its TextView looked up only when no recycled view
 * is passed in.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.adaptive_irt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;

import java.util.List;
import java.util.Map;

public class CategoryAdapter extends ArrayAdapter {
    private CategoryAdapter.CategoryListener listener;

    public CategoryAdapter(Context context, int resource, List<Map.Entry<String, Object>> category, CategoryAdapter.CategoryListener listener) {
        super(context, resource, category);
        this.listener = listener;
    }

    public interface CategoryListener {
        void onCategorySelected(String category);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.nd_spinner_item_subject, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = convertView.findViewById(R.id.text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getItem can return null here; that row then shows empty text and its click does nothing.
        final Map.Entry<String,Object> category = (Map.Entry<String,Object>) getItem(position);
        if (category != null) {
            // Capitalise the first letter of each word
            String[] words = category.getValue().toString().trim().split(" ");
            StringBuilder builder = new StringBuilder();
            // A value that is empty after trimming splits to a single empty word, so the row text
            // stays empty.
            if(words[0].length() > 0) {
                builder.append(Character.toUpperCase(words[0].charAt(0)) + words[0].subSequence(1, words[0].length()).toString().toLowerCase());
                for (int i = 1; i < words.length; i++) {
                    builder.append(" ");
                    // Splitting on a single space leaves empty words where spaces repeat, and each
                    // still adds a separator, so "MATHS  science" becomes "Maths  Science" with
                    // both spaces kept.
                    if (words[i].length() > 0) {
                        builder.append(Character.toUpperCase(words[i].charAt(0)) + words[i].subSequence(1, words[i].length()).toString().toLowerCase());
                    }
                }
            }
            String temp = builder.toString();
            viewHolder.textView.setText(temp);
        } else {
            viewHolder.textView.setText("");
        }
        // The listener is set again on every bind because a recycled view still carries the click
        // handler of the entry it showed before; category is captured per call.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (category != null) {
                    listener.onCategorySelected(category.getKey());
                }
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        TextView textView;
    }
}
