/*
 * Runs a chapter search screen: typing into the search box starts a background FetchData request
 * once the text reaches five characters, and pressing the keyboard's search action starts one for
 * any non-empty text. Each request reads the user, board and class ids loaded from preferences in
 * inItView, builds an MD5 checksum and a query URL from them, and fetches results off the UI
 * thread. On completion only the most recently started task (latest_fetch) updates the screen: it
 * stores its list in the static model_for_search, splits it with getDataSource and shows it in a
 * sectioned RecyclerView. Clearing the text resets the offset, list, adapter and latest_fetch, so
 * results still in flight are dropped.
 */
package com.Mivinex.Sysavan.SearchModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_Search_learn;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_for_search;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.WebUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;

public class Search_New_Module extends AppCompatActivity {
    private static final String TAG = "Search_New_Module";
    /**
     * This is static, so it outlives the activity. The latest FetchData swaps in its own list in
     * onPostExecute, on the UI thread.
     */
    public static ArrayList<Model_for_search> model_for_search = new ArrayList<>();
    private SectionedRecyclerViewAdapter sectionAdapter;
    Adapter_Search_learn adapter_search_learn;
    ArrayList<Model_for_search> learn_list, practice_list, test_list;
    ProgressBar progressBar;
    TextView total_result_txt, no_result_txt, some_msg_txt, filter_button;
    ImageView img;
    RelativeLayout search_header;
    EditText search_chapter;
    Context context;
    Check_Connection _mconnection;
    /**
     * Last non-empty text typed; the keyboard search action uses it, even when it is shorter than
     * the five characters typing needs.
     */
    String char_data = "";
    ImageView search_button;
    LinearLayout no_result_found_layout;
    RecyclerView recyclervieww;
    String user_id = "";
    String board_id = "";
    String class_id = "";
    String type = "";
    String text = "";
    /**
     * Raw, unencoded query; the checksum is built from it, while FetchData keeps its own
     * percent-encoded copy for the URL.
     */
    String search_character_edt = "";
    /**
     * Start index sent in both the checksum and the URL; reset to 0 when the text is cleared or
     * the search action fires.
     */
    int start_offset = 0;
    /**
     * Identity marker compared in onPostExecute so only the newest task touches the UI; older
     * tasks still finish but their results are discarded.
     */
    FetchData latest_fetch;
    /**
     * Captured before the offline branch can overwrite the message, so the empty-result branch can
     * restore it.
     */
    CharSequence some_msg_default;
    SharedPreferences pref;
    HeaderRecyclerViewSection firstSection;
    HeaderRecyclerViewSection secondSection;
    HeaderRecyclerViewSection thirdSection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_new_layout);
        inItView();

    }


    private void inItView() {
        new PreventScreenCapture(this);
        context = this;
        progressBar = findViewById(R.id.progressBar);
        search_button = findViewById(R.id.search_button);
        filter_button = findViewById(R.id.filter_button);

        recyclervieww = findViewById(R.id.recyclervieww);
        search_header = findViewById(R.id.search_header);
        search_chapter = findViewById(R.id.search_chapter);
        no_result_found_layout = findViewById(R.id.no_result_found_layout);


        some_msg_txt = findViewById(R.id.some_msg_txt);
        some_msg_default = some_msg_txt.getText();
        no_result_txt = findViewById(R.id.no_result_txt);
        total_result_txt = findViewById(R.id.total_result_txt);
        img = findViewById(R.id.img);


        recyclervieww.setLayoutManager(new LinearLayoutManager(this));
        recyclervieww.setVisibility(View.GONE);
        search_header.setVisibility(View.VISIBLE);

        // The ids are read once here; later preference changes are not seen until the activity is
        // created again.
        pref = SharedPrefrences.getPreferences(this);
        user_id = pref.getString(PPUConstants.USERID, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        text = pref.getString(PPUConstants.USER_SUBJECT_NAME, "");


        search_chapter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

                // Any non-empty text updates char_data, but only reaches the network when online
                // and at least five characters long.
                if (s.toString().length() > 0) {
                    char_data = s.toString();
                    try {
                        if (Check_Connection.checkingMyNetworkConncetion(Search_New_Module.this)) {
                            // For example, "cell" (4 characters) only records char_data, while
                            // "cells" starts a fetch; every further keystroke starts another task.
                            if (s.toString().length() >= 5) {
                                recyclervieww.setVisibility(View.VISIBLE);
                                no_result_found_layout.setVisibility(View.GONE);
                                search_character_edt = s.toString();
                                latest_fetch = new FetchData(s.toString());
                                latest_fetch.execute();
                            }
                        } else {

                            // Offline: show the no-result layout, hide its default text and image,
                            // and put the no-internet message in their place.
                            no_result_found_layout.setVisibility(View.VISIBLE);
                            no_result_txt.setVisibility(View.GONE);
                            img.setVisibility(View.GONE);
                            some_msg_txt.setText(PPUConstants.errtitle_internet_not_available);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }




                } else {

                    // Empty text: nulling latest_fetch makes any running task drop its result, and
                    // the adapter is removed so no stale rows remain.
                    total_result_txt.setVisibility(View.GONE);
                    latest_fetch = null;
                    progressBar.setVisibility(View.GONE);
                    recyclervieww.setVisibility(View.GONE);
                    no_result_found_layout.setVisibility(View.GONE);
                    start_offset = 0;
                    model_for_search.clear();
                    recyclervieww.setAdapter(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clears the shared list again once the edit has been applied, covering deletions
                // that end at zero length.
                if (s.toString().length() == 0) {
                    model_for_search.clear();
                }
            }
        });

        search_chapter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is handled; it always resets the offset, list and adapter
                // before deciding whether to fetch.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    start_offset = 0;
                    model_for_search.clear();
                    recyclervieww.setAdapter(null);

                    try {
                        if (Check_Connection.checkingMyNetworkConncetion(Search_New_Module.this)) {
                            if (char_data.length() > 0) {
                                recyclervieww.setVisibility(View.VISIBLE);
                                no_result_found_layout.setVisibility(View.GONE);
                                search_character_edt = char_data;
                                latest_fetch = new FetchData(char_data);
                                latest_fetch.execute();
                            } else {
                                no_result_found_layout.setVisibility(View.VISIBLE);
                                recyclervieww.setVisibility(View.GONE);


                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // for it still runs.
                return false;
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclervieww.setLayoutManager(layoutManager);
        recyclervieww.setHasFixedSize(true);


    }

    // Splits the results into learn, practice and test lists by service type
    private void getDataSource(ArrayList<Model_for_search> text_searchList) {
        // The three lists are replaced on every call, so a section never keeps items from an
        // earlier search; "learn" must match exactly, any type containing "practice" goes to
        // practice, and every other type goes to test.
        learn_list = new ArrayList<>();
        practice_list = new ArrayList<>();
        test_list = new ArrayList<>();

        try {

            for (int i = 0; i < text_searchList.size(); i++) {

                if (text_searchList.get(i).getService_type().equals("learn")) {
                    learn_list.add(text_searchList.get(i));
                } else if (text_searchList.get(i).getService_type().contains("practice")) {
                    practice_list.add(text_searchList.get(i));
                } else {
                    test_list.add(text_searchList.get(i));
                }

            }
        } catch (Exception e) {

        }


    }

    /**
     * One task per search; it snapshots the outer fields when doInBackground runs and fills its
     * own results list.
     */
    private class FetchData extends AsyncTask<String, Void, String> {
        String search_character = "";
        ArrayList<Model_for_search> results;

        public FetchData(String string) {
            // Percent-encoded as one query value; for example, "cell wall" becomes "cell%20wall".
            this.search_character = Uri.encode(string);
        }

        @Override
        protected String doInBackground(String... strings) {

            // Filled on the worker thread and only read in onPostExecute, after the background
            // work has finished.
            results = new ArrayList<>();


            // Colon-joined fields in a fixed order; with offset 0 the string begins "0:100:", and
            // 100 is also the page size sent as offset in the URL.
            String checksum_offset = "" + start_offset + ":" + 100 + ":" + type + ":"
                    + user_id + ":" + board_id + ":" + class_id + ":" + search_character_edt + ":" + "YOUR_APP_ID" +
                    ":" + PPUConstants.SALT;

            // The hex MD5 of that string is sent as the last URL parameter.
            String checksum = WebUtils.getMD5EncryptedString(checksum_offset);

            Log.e("Search checksum ", checksum);

            // The same start, page size and ids as in the checksum, plus the encoded query as
            // text, then the suffix from PPUConstants and the checksum.
            String soft_body = PPUConstants.Fetch_domainname(Search_New_Module.this) + "search?&start=" + start_offset +
                    "&offset="
                    + 100 + "&type=" + type + "&user_id=" + user_id + "&board_id=" + board_id
                    + "&class_id=" + class_id + "&text=" + search_character + PPUConstants.Post_fix_url + "&checksum="
                    + checksum;
            Log.e("Search URL", soft_body);
            // Blocking network fetch and parse, which is why it runs in doInBackground rather than
            // on the UI thread.
            results.addAll(new Model_for_search().fetchSearchchapterList(soft_body, Search_New_Module.this));
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A task started before the latest one, or before the text was cleared, ends here
            // without touching the UI.
            if (this != latest_fetch) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            // The static list now refers to this task's own results rather than being refilled.
            model_for_search = results;
            if (model_for_search != null && model_for_search.size() > 0) {

                recyclervieww.setVisibility(View.VISIBLE);
                total_result_txt.setVisibility(View.VISIBLE);

                // Must run before the size checks below, which read the lists it builds.
                getDataSource(model_for_search);

                // For example, seven items show "7 Result".
                total_result_txt.setText(model_for_search.size() + " Result");

                // A fresh adapter per result, holding only non-empty sections; with 3 learn, 0
                // practice and 2 test items only the "Learn" and "Test" headers appear.
                sectionAdapter = new SectionedRecyclerViewAdapter();
                if (learn_list.size() > 0) {
                    firstSection = new HeaderRecyclerViewSection(context, "Learn", learn_list);
                    sectionAdapter.addSection(firstSection);
                }

                if (practice_list.size() > 0) {
                    secondSection = new HeaderRecyclerViewSection(context, "Practice", practice_list);
                    sectionAdapter.addSection(secondSection);
                }

                if (test_list.size() > 0) {
                    thirdSection = new HeaderRecyclerViewSection(context, "Test", test_list);
                    sectionAdapter.addSection(thirdSection);
                }
                recyclervieww.setAdapter(sectionAdapter);


            } else {
                // Restores the default text and image that the offline branch may have hidden.
                no_result_found_layout.setVisibility(View.VISIBLE);
                no_result_txt.setVisibility(View.VISIBLE);
                img.setVisibility(View.VISIBLE);
                some_msg_txt.setText(some_msg_default);
                recyclervieww.setVisibility(View.GONE);
            }


        }
    }
}
