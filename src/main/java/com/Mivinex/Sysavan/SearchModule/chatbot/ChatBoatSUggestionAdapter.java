/*
 * RecyclerView adapter and Filter for chat phrase suggestions, hosted by TextActivity, which it
 * casts its context to for clicks, visibility, height and remote lookups. albumList is the
 * displayed list and is rewritten in place by publishResults; albumList_recent is a copy taken at
 * construction and restored when the query is empty. Queries longer than two characters are
 * prefix-matched against arr_master_list, and the matched part of each phrase is highlighted in
 * bold. After enough filter passes that end without a match, the query's last four characters are
 * sent to TextActivity.getDataFromSolor when the rest of the query contains a known suggestion
 * phrase.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.ChatAutoSuggestion;
import com.Mivinex.Sysavan.R;
import com.com.em.util.LogEm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class ChatBoatSUggestionAdapter extends RecyclerView.Adapter<ChatBoatSUggestionAdapter.MyViewHolder>
        implements Filterable {
    /**
     * Counter reset to 0 on any master-list match and raised by one for each filter pass that ends
     * with autosearch true; remote lookup needs it to reach 4.
     */
    int count = 1;
    private Context mContext;
    /**
     * The list passed in by the caller; the filter clears and refills this same object instead of
     * replacing it.
     */
    private List<ChatAutoSuggestion> albumList;
    private List<ChatAutoSuggestion> arr_suggestion_phrase;
    ArrayList<ChatAutoSuggestion> arr_top_searches;
    /**
     * Copy of the initial list, used to restore the suggestions when the query becomes empty.
     */
    private List<ChatAutoSuggestion> albumList_recent;
    private List<ChatAutoSuggestion> arr_master_list;
    NewFilter mfilter;

    /**
     * Lowercased, trimmed query kept by the filter so onBindViewHolder can highlight it; reset to
     * "" on an empty query.
     */
    private String mSearchText = "";

    /**
     * Overwritten for every master entry, so after the loop it holds the outcome for the last
     * entry checked.
     */
    private boolean autosearch = true;
    private boolean flag_click = false;

    public ChatBoatSUggestionAdapter(Context mContext, List<ChatAutoSuggestion> albumList,
                                     ArrayList<ChatAutoSuggestion> arr_master_list,
                                     ArrayList<ChatAutoSuggestion> arr_suggestion_phrase,
                                     ArrayList<ChatAutoSuggestion> arr_top_searches) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.arr_suggestion_phrase = arr_suggestion_phrase;
        this.arr_top_searches = arr_top_searches;
        albumList_recent = new ArrayList<>();
        albumList_recent.addAll(albumList);
        this.arr_master_list = arr_master_list;
        mfilter = new NewFilter(this);
    }

    @Override
    public Filter getFilter() {
        return mfilter;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestion_rv_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            // The size check guards against a position beyond a list that the filter has just
            // shrunk.
            if (albumList != null && albumList.size() > position) {
                ChatAutoSuggestion chatAutoSuggestion = albumList.get(position);

                try {
                    holder.title.setText(chatAutoSuggestion.getPhrase());

                    String phrase = chatAutoSuggestion.getPhrase();
                    if (mSearchText == null || mSearchText.isEmpty()) {
                        holder.title.setText(phrase);

                    } else {
                        // Case-insensitive search; for phrase "Cell Wall" and search text "wall",
                        // startPos is 5 and endPos 9, so "Wall" is styled.
                        int startPos = phrase.toLowerCase(Locale.US).indexOf(mSearchText.toLowerCase(Locale.US));
                        int endPos = startPos + mSearchText.length();

                        // Highlight the searched text inside the phrase
                        if (startPos != -1)
                        {
                            Spannable spannable = new SpannableString(phrase);
                            // An empty state set matches every view state, so this single color
                            // applies everywhere.
                            ColorStateList blueColor
                                    = new ColorStateList(new int[][] {new int[] {}}, new int[] {
                                    mContext.getResources().getColor(R.color.report_arc_orange_end)});
                            TextAppearanceSpan highlightSpan
                                    = new TextAppearanceSpan(null, Typeface.BOLD, -1, blueColor, null);
                            spannable.setSpan(highlightSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.title.setText(spannable);
                        } else {
                            holder.title.setText(phrase);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // A listener is attached on every bind and captures this position; the size is checked
        // again because the list may have changed before the click.
        holder.cardView_suggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    flag_click = true;
                    if (albumList != null && albumList.size() > position) {
                        // The tapped suggestion is handed to the hosting TextActivity.
                        ChatAutoSuggestion chatAutoSuggestion = albumList.get(position);
                        ((TextActivity) mContext).textEnteredfromSuggestion(chatAutoSuggestion);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (albumList != null && albumList.size() > 0) {
            return albumList.size();
        } else return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public ImageView thumbnail, overflow;
        public LinearLayout cardView_suggestion;


        /**
         * Only title and cardView_suggestion are looked up; the other holder fields stay null.
         */
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            cardView_suggestion = (LinearLayout) view.findViewById(R.id.cardView_suggestion);

        }
    }

    public class NewFilter extends Filter {
        public ChatBoatSUggestionAdapter mAdapter;

        public NewFilter(ChatBoatSUggestionAdapter mAdapter) {
            super();
            this.mAdapter = mAdapter;

        }


        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            // For one- or two-character queries neither branch below runs, so values stay null,
            // the displayed list is left as it is, and visibility is decided from its current
            // size.
            List<ChatAutoSuggestion> filteredList = albumList;
            // An empty query restores the initial suggestions and clears the highlight text.
            if (charSequence.length() == 0) {                     // No filter implemented we return all the list
                mSearchText = "";
                filteredList = new ArrayList<>(albumList_recent);
                filterResults.values = filteredList;
                filterResults.count = filteredList.size();
            } else if (charSequence.length() > 2) {                     // Text to search passed: clear the list and filter
                filteredList = new ArrayList<>();
                // Lowercased and trimmed, so " Pho " searches as "pho" and matches phrases such as
                // "photosynthesis" by prefix.
                String temp_string = charSequence.toString().toLowerCase().trim();

                LogEm.e("EM", "::::::::::::Size of Text:::::::" + temp_string);

                mSearchText = temp_string;

                for (int i = 0; i < arr_master_list.size(); i++) {
                    if ((arr_master_list.get(i).getPhrase().toLowerCase()).startsWith(temp_string)) {
                        filteredList.add(arr_master_list.get(i));
                        autosearch = false;
                        count = 0;
                    } else {
                        autosearch = true;

                    }
                }

                if (autosearch) {
                    count++;

                }
                // Remote lookup also needs at least four characters, so both substrings below have
                // valid bounds.
                if (count >= 4 && temp_string.length() >= 4) {
                    String last_four_chararacter = null;
                    try {
                        // For "define cell" this gives "cell".
                        last_four_chararacter = temp_string.substring(temp_string.length() - 4).trim();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (arr_suggestion_phrase != null) {

                        for (int i = 0; i < arr_suggestion_phrase.size(); i++) {
                            if (arr_suggestion_phrase.size() > i) {

                                // For "define cell" this is "define " trimmed to "define", which
                                // is then checked for each suggestion phrase it contains.
                                String main_phrase = temp_string.substring(0,
                                        temp_string.length() - 4).trim(); //Phrase without last 4 character
                                ChatAutoSuggestion chatAutoSuggestion1 = arr_suggestion_phrase.get(i);
                                String comprasion_phrase = chatAutoSuggestion1.getPhrase().toLowerCase();
                                // The first contained phrase triggers at most one lookup and ends
                                // the loop.
                                if (main_phrase.contains(comprasion_phrase))//Matched Main Phrase
                                {
                                    // The static api_call flag on TextActivity gates the call;
                                    // character_count records the full query length first.
                                    if (TextActivity.api_call) {
                                        TextActivity.character_count = charSequence.length();
                                        ((TextActivity) mContext).getDataFromSolor(last_four_chararacter);
                                    }
                                    break;
                                }
                            }
                        }

                    }
                }

                filterResults.values = filteredList;
                filterResults.count = filteredList.size();

            }

            // Any non-empty result for a non-empty query shows the list, taller (650) for more
            // than two suggestions and shorter (200) otherwise; every other case hides it.
            if (filteredList != null && filteredList.size() > 0 && charSequence.length() > 0) {
                ((TextActivity) mContext).showRecyclerView("show");
                if (filteredList.size() > 2) {
                    ((TextActivity) mContext).setRecyclerHeight(650);
                } else {
                    ((TextActivity) mContext).setRecyclerHeight(200);
                }

            } else {
                ((TextActivity) mContext).showRecyclerView("hide");

            }

            return filterResults;
        }


        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

            // The displayed list is replaced and refreshed here whenever the filter produced values.
            if (albumList != null && filterResults.values != null) {
                // The list is cleared and refilled in place, so callers holding the same list
                // object see the filtered items.
                List<ChatAutoSuggestion> newList = (List<ChatAutoSuggestion>) filterResults.values;
                albumList.clear();
                albumList.addAll(newList);
                mAdapter.notifyDataSetChanged();
            }


        }


    }


}
