/*
 * Adapts a list of map entries for a category picker. Each row shows the entry's value converted
 * to title case and reports the entry's key to a CategoryListener when tapped. Rows are recycled
 * through a ViewHolder stored in the view tag, so inflation and font setup happen once per view,
 * while text and click handling are refreshed on every bind.
 */
package com.Mivinex.Sysavan.TakeTest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;

import java.util.List;
import java.util.Map;

public class CategoryAdapterForCreateTest extends ArrayAdapter {

    private CategoryListener listener;

    /**
     * textViewResourceId goes to ArrayAdapter. getView below ignores it and inflates its own
     * layout, but the inherited getDropDownView still builds rows from it using each entry's
     * toString.
     */
    public CategoryAdapterForCreateTest(Context context, int textViewResourceId, List<? extends Map.Entry<String, ?>> categoryMap,
                                        CategoryListener listener) {
        super(context, textViewResourceId, categoryMap);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Fonts are applied only when a view is first inflated, since a recycled view keeps the
        // typeface it was given.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.nd_spinner_item_subject, parent, false);
            holder = new ViewHolder();
            holder.label = convertView.findViewById(R.id.text);
            GenericFontManager.setFontFamily(getContext(), holder.label, 2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Map.Entry categoryEntry = (Map.Entry) getItem(position);
        if (categoryEntry != null) {
            // Example: "  physics AND chemistry " becomes "Physics And Chemistry". Runs of spaces
            // between words are kept, as in the question page's category label. An empty value
            // leaves the label blank.
            String txt = (categoryEntry.getValue().toString().trim());
            // Values must be non-null, since toString is called on them directly. After trim, the
            // first token is empty only when the whole value was empty or blank.
            String[] strArr = txt.split(" ");

            // capitalize each word, lower-case the rest
            StringBuilder builder = new StringBuilder();
            // Example: "mATHS" becomes "M" plus "aths", giving "Maths".
            if (strArr[0].length() > 0) {
                builder.append(Character.toUpperCase(strArr[0].charAt(0))
                        + strArr[0].subSequence(1, strArr[0].length()).toString().toLowerCase());
                for (int i = 1; i < strArr.length; i++) {
                    builder.append(" ");
                    if (strArr[i].length() > 0) {
                        builder.append(Character.toUpperCase(strArr[i].charAt(0))
                                + strArr[i].subSequence(1, strArr[i].length()).toString().toLowerCase());
                    }
                }
            }
            holder.label.setText(builder.toString());

        } else {
            holder.label.setText("");
        }

        // Set on every bind because a recycled view would otherwise keep the listener, and so the
        // key, of the entry it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (categoryEntry != null) {
                    // Keys come from a List of Map.Entry<String, ?>, so the cast to String
                    // holds.
                    listener.onCategorySelected((String) categoryEntry.getKey());
                }
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        TextView label;
    }

    /**
     * Receives the key of the tapped entry, not its displayed value. The listener given to the
     * constructor must be non-null by the time a row is tapped.
     */
    public interface CategoryListener {
        void onCategorySelected(String key);
    }
}
