/*
 * Runs a content search screen. Typing four or more characters asks the server for keyword
 * suggestions. Picking a suggestion, or arriving with a searchTerm extra, fetches full results,
 * which are split into All, Learn, Practice and Test tabs. Three AsyncTask subclasses build GET
 * URLs from the board, class and user ids read in onCreate and share one progress-dialog field.
 * Each updates views in onPostExecute on the main thread. The static model_for_search list holds
 * the current results and is what the filter dialog receives. A tapped result opens a screen
 * chosen by its service name, and the NCERT SOLUTIONS case also posts a usage log that may raise a
 * session pop-up.
 */
package com.Mivinex.Sysavan.SearchModule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_Search_learn;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.TextExtractionCompleteListener;
import com.Mivinex.Sysavan.Models.Model_for_search;
import com.Mivinex.Sysavan.OCR.ImageTextExtractor;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Service_QNA;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.WebView_Custom;
import com.Mivinex.indonesia.essay.activities.EssayInstructionActivity;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.PlayContent;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.Indo_Adaptive_Test;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.PreAdaptiveTestDownloadTask;
import com.Mivinex.new_india.mcq_module.activities.IndiaMCQLevelActivity;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four callbacks. The filter dialog's result arrives in onDialogPositiveClick, row taps
 * in onItemClickListener, removals in onItemRemoved (which does nothing), and photo text in
 * onTextExtracted.
 */
public class Search_New_Module_N_IN extends AppCompatActivity implements SearchFilterDialog_N_IN.NoticeDialogListener, ItemClick, OnRemoveListener, TextExtractionCompleteListener {

    EditText edtSearch;
    ListView lvSearchSuggestions;
    /**
     * A new list is made by each FetchData run on the background thread and read in that run's
     * onPostExecute, so an adapter built from an earlier list is not changed in place.
     */
    private ArrayList<String> suggestionList;
    TextView header_text;
    /**
     * Goes into every checksum as the start field. The code only ever sets it to 0, so it agrees
     * with the literal start=0 written into each URL.
     */
    int start_offset = 0;
    String user_id="", board_id="", class_id="", type="", text="";
    SharedPreferences pref;
    TextView no_result_txt, some_msg_txt;
    LinearLayout no_result_found_layout;
    Check_Connection _mconnection;
    /**
     * This list is static and shared with the filter dialog. The fetch tasks clear and replace it
     * on the main thread.
     */
    public static ArrayList<Model_for_search> model_for_search = new ArrayList<>();
    private ImageView back_img_btn;
    ProgressBar progressBar;
    private TabLayout tabSearch;
    private TextView txtResultCount;
    Adapter_Search_learn adapter_search_learn;
    /**
     * These four lists are built only by getDataSource after a successful FetchItemDetails and
     * stay null until then. The tab listener reads them when the user switches tabs.
     */
    ArrayList<Model_for_search> allList;
    ArrayList<Model_for_search> learn_list;
    ArrayList<Model_for_search> practice_list;
    ArrayList<Model_for_search> test_list;
    ImageView search_close;
    TextView txtFilter;
    private SearchChapterAdapter_N_IN searchChapterAdapter_n_in;
    private RecyclerView rvItemDetails;
    private TextView txtRecent, txtPopular;
    private RecyclerView rvRecent, rvPopular;
    private TextView edtRvBottom;
    private ArrayList<Model_for_search> recentList;
    private ArrayList<Model_for_search> popularList;
    private LinearLayout lnrRecent;
    /**
     * Holds the progress dialog of whichever task started most recently. Each task hides whatever
     * this field holds when its onPostExecute runs.
     */
    private Dialog dialog;
    HeaderRecyclerViewSection firstSection, secondSection, thirdSection, fourthSection;
    /**
     * A value of 1 makes onTextChanged skip exactly one change and set the flag back to 0. It is
     * set only by searchItemDetails, just before it writes the search box.
     */
    private int searchFlag=0;

    ImageView img;

    private SectionedRecyclerViewAdapter sectionAdapter;

    /**
     * Wires the views, reads the user's ids once, and then opens either the recent/popular lists
     * or the results for an incoming term. Every listener that starts a fetch is registered here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_new_layout_n_in);

        Util.setOrientation(Search_New_Module_N_IN.this);

        // Only a single solid color is applied, and only on Android 5.0 and later; see
        // setStatusBarGradient.
        setStatusBarGradient(Search_New_Module_N_IN.this, "#4B50E2");

        progressBar = findViewById(R.id.progressBar);

        edtSearch = (EditText) findViewById(R.id.edtSearch);
        edtSearch.setHint(" " + Constants.SEARCH_HINT);

        header_text = findViewById(R.id.header_text);
        header_text.setText(Constants.action_search);

        lvSearchSuggestions = (ListView) findViewById(R.id.lvSearchResult);

        no_result_found_layout = (LinearLayout) findViewById(R.id.no_result_found_layout);
        some_msg_txt = (TextView) findViewById(R.id.some_msg_txt);
        some_msg_txt.setText(Constants.useOtherKeywords);

        no_result_txt = (TextView) findViewById(R.id.no_result_txt);
        no_result_txt.setText(Constants.noResultFound);

        back_img_btn = (ImageView) findViewById(R.id.img_back);

        lnrRecent = (LinearLayout) findViewById(R.id.lnrRecent);

        tabSearch = (TabLayout) findViewById(R.id.tabSearch);
        // The tabs are added in the order All, Learn, Practice, Test. The tab listener below
        // relies on these positions, 0 to 3.
        tabSearch.addTab(tabSearch.newTab().setText(Constants.all));
        tabSearch.addTab(tabSearch.newTab().setText(Constants.txt_learn));
        tabSearch.addTab(tabSearch.newTab().setText(Constants.txt_practice));
        tabSearch.addTab(tabSearch.newTab().setText(Constants.txt_test));

        txtResultCount = findViewById(R.id.txtResultCount);
        search_close = findViewById(R.id.close_button);
        txtFilter = findViewById(R.id.filter_button);
        rvItemDetails = findViewById(R.id.rvItemDetails);

        txtRecent = findViewById(R.id.txtRecent);
        txtRecent.setText(Constants.recentSearches);
        txtPopular = findViewById(R.id.txtPopular);
        txtPopular.setText(Constants.popularSearches);
        rvItemDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        img = findViewById(R.id.img);

        edtRvBottom = findViewById(R.id.edtRvBottom);
        edtRvBottom.setVisibility(View.GONE);
        rvRecent = findViewById(R.id.rvRecent);
        rvPopular = findViewById(R.id.rvPopular);
        txtFilter.setText(Constants.filter);

        // The ids are read once when the screen is created. A preference changed later is not seen
        // by the fetch tasks until the activity is created again.
        pref = SharedPrefrences.getPreferences(Search_New_Module_N_IN.this);
        user_id = pref.getString(PPUConstants.USERID, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        text = pref.getString(PPUConstants.USER_SUBJECT_NAME, "");

        DividerItemDecoration itemDecorator = new DividerItemDecoration(rvRecent.getContext(), DividerItemDecoration.VERTICAL);
        // Recent and popular searches are laid out three per row.
        rvRecent.setLayoutManager(new GridLayoutManager(this, 3));
        rvPopular.setLayoutManager(new GridLayoutManager(this, 3));

        // A missing or empty searchTerm extra shows recent and popular searches. A non-empty one
        // skips suggestions and fetches full results straight away.
        if (TextUtils.isEmpty(getIntent().getStringExtra("searchTerm"))) {
            new FetchRecentPopular().execute();
        } else {
            searchItemDetails(getIntent().getStringExtra("searchTerm"));
        }

        // The suggestion adapter holds Strings, so toString gives the row text, which then drives
        // a full results fetch.
        lvSearchSuggestions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                searchItemDetails(l.getItemAtPosition(position).toString());
            }
        });

        back_img_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.photo_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cropping screen returns through onActivityResult with
                // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE. Its cropped image is then passed to
                // text extraction.
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(Search_New_Module_N_IN.this);
            }
        });

        // Clearing the text fires the TextWatcher's empty branch, which clears the results list
        // and the suggestions. This handler then hides the remaining result views.
        search_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View view = getCurrentFocus();
                if (view != null) {
                    // The keyboard is requested only when some view has focus, because
                    // showSoftInput needs a target view.
                    im.showSoftInput(view, 0);
                }
                edtSearch.setText("");
                edtRvBottom.setVisibility(View.GONE);
                tabSearch.setVisibility(View.GONE);
                txtResultCount.setVisibility(View.GONE);
                lnrRecent.setVisibility(View.GONE);
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // text set programmatically by searchItemDetails() must not trigger suggestions
                if (searchFlag == 1){
                    searchFlag = 0;
                }else {
                    // One to three characters start no request. The network is checked first, and
                    // being offline is handled even for a single character.
                    if (s.toString().length() > 0) {

                        try {
                            if (Check_Connection.checkingMyNetworkConncetion(Search_New_Module_N_IN.this)) {
                                // For example, "cel" sends nothing and "cell" sends a request.
                                // Each later keystroke at four or more characters starts its own
                                // FetchData.
                                if (s.toString().length() >= 4) {
                                    lvSearchSuggestions.setVisibility(View.VISIBLE);
                                    no_result_found_layout.setVisibility(View.GONE);

                                    new FetchData(s.toString()).execute();
                                    tabSearch.setVisibility(View.GONE);
                                    edtRvBottom.setVisibility(View.VISIBLE);
                                    // Constants.seeResultsFor is used as a format string that
                                    // receives the typed text.
                                    edtRvBottom.setText(String.format(Locale.getDefault(), Constants.seeResultsFor, s.toString()));
                                }
                            } else {
                                Toast.makeText(Search_New_Module_N_IN.this, Constants.internetConnectionIsRequired, Toast.LENGTH_LONG).show();
                                // Clicking close sets the text to "", which re-enters this same
                                // watcher with empty text. That reaches the reset branch below and
                                // clears the results.
                                search_close.performClick();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Empty text resets paging to 0 and clears the shared results and the
                        // suggestion adapter, so no stale rows remain.
                        lvSearchSuggestions.setVisibility(View.GONE);
                        no_result_found_layout.setVisibility(View.GONE);
                        tabSearch.setVisibility(View.GONE);
                        start_offset = 0;
                        model_for_search.clear();
                        lvSearchSuggestions.setAdapter(null);
                        txtFilter.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs even when onTextChanged skipped a change because of searchFlag, but it acts
                // only on empty text.
                if (s.toString().length() == 0) {
                    model_for_search.clear();
                    no_result_found_layout.setVisibility(View.GONE);
                }
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the keyboard's search action is handled here. Returning false lets the
                // default editor-action handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    start_offset = 0;
                    model_for_search.clear();
                    lvSearchSuggestions.setAdapter(null);

                    try {
                        // When offline this path shows nothing, unlike the typing path, which
                        // shows a toast.
                        if (Check_Connection.checkingMyNetworkConncetion(Search_New_Module_N_IN.this)) {
                            // The limit here is more than 4 characters, not 4 as while typing. For
                            // example, "cell" shows the no-result layout, while "cells" fetches
                            // suggestions; full results still need a suggestion tap.
                            if (edtSearch.getText().length() > 4) {
                                lvSearchSuggestions.setVisibility(View.VISIBLE);
                                no_result_found_layout.setVisibility(View.GONE);

                                new FetchData(edtSearch.getText().toString()).execute();

                                tabSearch.setVisibility(View.GONE);

                            } else {
                                tabSearch.setVisibility(View.GONE);
                                no_result_found_layout.setVisibility(View.VISIBLE);
                                lvSearchSuggestions.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });

        txtFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the current static results. Its chosen subset comes back through
                // onDialogPositiveClick.
                SearchFilterDialog_N_IN searchFilterDialog = new SearchFilterDialog_N_IN();
                searchFilterDialog.searchFilterDialog(Search_New_Module_N_IN.this, model_for_search, new ColorDrawable(Color.TRANSPARENT));
            }
        });

        tabSearch.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab with results swaps its list into the current adapter and shows its size. A
                // tab without results shows the no-result layout together with the recent and
                // popular sections.
                if (tabSearch.getSelectedTabPosition() == 0) {
                    if (allList != null && allList.size() > 0) {
                        searchChapterAdapter_n_in.swap(allList);
                        no_result_found_layout.setVisibility(View.GONE);
                        rvItemDetails.setVisibility(View.VISIBLE);
                        txtResultCount.setVisibility(View.VISIBLE);

                        // Constants.resultsFound receives the list size. For example, 12 fetched
                        // rows show 12 on the All tab.
                        txtResultCount.setText(String.format(Locale.getDefault(), Constants.resultsFound, allList.size()));
                    } else {
                        no_result_found_layout.setVisibility(View.VISIBLE);
                        lvSearchSuggestions.setVisibility(View.GONE);
                        rvItemDetails.setVisibility(View.GONE);
                        edtRvBottom.setVisibility(View.GONE);
                        txtResultCount.setVisibility(View.GONE);
                        txtRecent.setVisibility(View.VISIBLE);
                        rvRecent.setVisibility(View.VISIBLE);
                        txtPopular.setVisibility(View.VISIBLE);
                        rvPopular.setVisibility(View.VISIBLE);
                    }
                } else if (tabSearch.getSelectedTabPosition() == 1) {
                    if (learn_list != null && learn_list.size() > 0) {
                        no_result_found_layout.setVisibility(View.GONE);
                        rvItemDetails.setVisibility(View.VISIBLE);
                        searchChapterAdapter_n_in.swap(learn_list);
                        txtResultCount.setVisibility(View.VISIBLE);

                        // learn_list holds only rows whose service type equals "Learn", so this
                        // count can be smaller than the All count.
                        txtResultCount.setText(String.format(Locale.getDefault(), Constants.resultsFound, learn_list.size()));
                    } else {
                        no_result_found_layout.setVisibility(View.VISIBLE);
                        lvSearchSuggestions.setVisibility(View.GONE);
                        rvItemDetails.setVisibility(View.GONE);
                        edtRvBottom.setVisibility(View.GONE);
                        txtResultCount.setVisibility(View.GONE);
                        txtRecent.setVisibility(View.VISIBLE);
                        rvRecent.setVisibility(View.VISIBLE);
                        txtPopular.setVisibility(View.VISIBLE);
                        rvPopular.setVisibility(View.VISIBLE);
                    }
                } else if (tabSearch.getSelectedTabPosition() == 2) {
                    if (practice_list.size() > 0) {
                        no_result_found_layout.setVisibility(View.GONE);
                        rvItemDetails.setVisibility(View.VISIBLE);
                        searchChapterAdapter_n_in.swap(practice_list);
                        txtResultCount.setVisibility(View.VISIBLE);

                        // practice_list holds rows whose service type contains "Practice", as
                        // sorted by getDataSource.
                        txtResultCount.setText(String.format(Locale.getDefault(), Constants.resultsFound, practice_list.size()));
                    } else {
                        no_result_found_layout.setVisibility(View.VISIBLE);
                        lvSearchSuggestions.setVisibility(View.GONE);
                        rvItemDetails.setVisibility(View.GONE);
                        edtRvBottom.setVisibility(View.GONE);
                        txtResultCount.setVisibility(View.GONE);
                        txtRecent.setVisibility(View.VISIBLE);
                        rvRecent.setVisibility(View.VISIBLE);
                        txtPopular.setVisibility(View.VISIBLE);
                        rvPopular.setVisibility(View.VISIBLE);
                    }
                } else if (tabSearch.getSelectedTabPosition() == 3) {
                    if (test_list.size() > 0) {
                        no_result_found_layout.setVisibility(View.GONE);
                        rvItemDetails.setVisibility(View.VISIBLE);
                        searchChapterAdapter_n_in.swap(test_list);
                        txtResultCount.setVisibility(View.VISIBLE);

                        // test_list holds every row that is neither Learn nor Practice, so All's
                        // count equals the sum of the other three when sorting finished.
                        txtResultCount.setText(String.format(Locale.getDefault(), Constants.resultsFound, test_list.size()));
                    } else {
                        no_result_found_layout.setVisibility(View.VISIBLE);
                        lvSearchSuggestions.setVisibility(View.GONE);
                        rvItemDetails.setVisibility(View.GONE);
                        edtRvBottom.setVisibility(View.GONE);
                        txtResultCount.setVisibility(View.GONE);
                        txtRecent.setVisibility(View.VISIBLE);
                        rvRecent.setVisibility(View.VISIBLE);
                        txtPopular.setVisibility(View.VISIBLE);
                        rvPopular.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Despite the name, this sets one solid color. Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse, such as a missing "#".
     */
    private void setStatusBarGradient(Activity context, String color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = context.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    private void searchItemDetails(String searchTerm) {
        // The flag must be set before setText, because setText fires onTextChanged at once.
        // Without it, the term would also trigger a suggestion fetch.
        searchFlag = 1;
        edtSearch.setText(searchTerm);
        // Moves the cursor to the end of the inserted term.
        edtSearch.setSelection(edtSearch.getText().length());
        lvSearchSuggestions.setVisibility(View.GONE);
        edtRvBottom.setVisibility(View.GONE);

        // Suggestions are hidden before the full fetch so that only the results area is shown.
        new FetchItemDetails(searchTerm).execute();
    }

    /**
     * Only the adapter's rows change here. The tab lists and the result-count text keep the values
     * of the last fetch.
     */
    @Override
    public void onDialogPositiveClick(ArrayList<Model_for_search> model_for_search) {
        searchChapterAdapter_n_in.swap(model_for_search);
    }

    /**
     * Only the type "item" (any case) with a row opens content. The switch matches the service
     * name exactly and case-sensitively, and a null name throws NullPointerException in a String
     * switch.
     */
    @Override
    public void onItemClickListener(String type, int position, Model_for_search model_for_search) {
        if (type.equalsIgnoreCase("item") && model_for_search != null) {
            switch (model_for_search.getService_name()) {
                // This case hands only the service id to PreAdaptiveTestDownloadTask. The next
                // case opens the test screen directly, with subject and chapter names taken from
                // preferences rather than from the row.
                case "Mivinex Adaptive Test":
                    PreAdaptiveTestDownloadTask preadptivetest = new PreAdaptiveTestDownloadTask(
                            this);
                    preadptivetest.execute(model_for_search.getService_id());
                    break;
                case "Tes Adaptif":
                    Intent intent = new Intent(this, Indo_Adaptive_Test.class);
                    intent.putExtra("subject_name", pref.getString(PPUConstants.USER_SUBJECT_NAME,""));
                    intent.putExtra("chapter_name", pref.getString(PPUConstants.USER_CHAPTER_NAME,""));
                    intent.putExtra("service_id", model_for_search.getService_id());
                    startActivity(intent);
                    break;
                case "MCQ":

                    // The service id travels through the Singleton, not as an intent extra; the
                    // chapter and subject come from the row.
                    Intent pracIntent = new Intent(this, IndiaMCQLevelActivity.class);
                    pracIntent.putExtra("chapter_name", model_for_search.getChapter_name());
                    pracIntent.putExtra("subject_name", model_for_search.getSubject_name());
                    pracIntent.putExtra("chapter_id", model_for_search.getChapter_id());
                    Singleton.getInstance().service_id = model_for_search.getService_id();
                    startActivity(pracIntent);
                    break;
                case "Q&A":
                    Intent pracintent = new Intent(this, Service_QNA.class);
                    // The practice flags are set on the shared Singleton before the activity
                    // starts.
                    Singleton.getInstance().is_practice = true;
                    Singleton.getInstance().practice_content_id = model_for_search.getContent_id();
                    // For example, class 9, user 7, session s, board 2 and a row with chapter 4,
                    // service 5, content 6 give
                    // ".../website/index/dashboard/9/7/s/2?show=1#/paper/4/5/6" after the prefix
                    // domain.
                    String url = PPUConstants.Fetch_Prefixdomainname(this) + "website/index/dashboard/" + pref.getString(PPUConstants.USER_CLASS_ID, "") + "/" + pref.getString(PPUConstants.USERID, "") + "/"
                            + pref.getString(PPUConstants.SESSION_ID, "") + "/" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "?show=1#/paper/" + model_for_search.getChapter_id() + "/" + model_for_search.getService_id() + "/" + model_for_search.getContent_id();
                    pracintent.putExtra("WEB_URL", url);
                    pracintent.putExtra("service_cat", "Practice");
                    pracintent.putExtra("title_name", model_for_search.getSubject_name());
                    pracintent.putExtra("content_id", model_for_search.getContent_id());
                    pracintent.putExtra("WEB_URL", url);
                    Singleton.getInstance().from_practise = true;
                    pracintent.putExtra("chapterId", model_for_search.getChapter_id());
                    pracintent.putExtra("serviceId", model_for_search.getService_id());
                    pracintent.putExtra("subjectId", model_for_search.getSubject_id());
                    startActivity(pracintent);
                    break;
                case "NCERT SOLUTIONS":
                    // Opens the row's own URL in WebView_Custom and names this screen as the
                    // caller.
                    Intent solution_intent = new Intent(this, WebView_Custom.class);
                    solution_intent.putExtra("WEB_URL", model_for_search.getUrl());
                    Singleton.getInstance().from_practise = true;
                    solution_intent.putExtra("service_cat", "Practice");
                    solution_intent.putExtra("screen_mode", "");
                    solution_intent.putExtra("service_id", model_for_search.getService_id());
                    solution_intent.putExtra("title_name", model_for_search.getSubject_name());
                    solution_intent.putExtra("content_id", model_for_search.getContent_id());
                    solution_intent.putExtra("calling_screen", "Search_Screen");
                    startActivity(solution_intent);
                    // The usage log is started after the viewer, so it is posted in the background
                    // while the new screen opens.
                    new synchTimeToServer().execute();
                    break;
                case "Essay":
                    Intent essay_intent = new Intent(this, EssayInstructionActivity.class);
                    essay_intent.putExtra("subject_name", pref.getString(PPUConstants.USER_SUBJECT_NAME,""));
                    essay_intent.putExtra("chapter_name", pref.getString(PPUConstants.USER_CHAPTER_NAME,""));
                    essay_intent.putExtra("service_id", model_for_search.getService_id());
                    // The content id is sent under the chapter_id extra for the essay screen.
                    essay_intent.putExtra("chapter_id", model_for_search.getContent_id());
                    startActivity(essay_intent);
                    break;
                default:
                    // The row's subject and chapter are first copied into static PPUConstants
                    // fields. PlayContent then receives the URL, names and ids, with this class
                    // name as the source.
                    PPUConstants.serch_subjectId = model_for_search.getSubject_id();
                    PPUConstants.serch_ChapterId = model_for_search.getChapter_id();

                    PPUConstants.Indo_SubjectName = model_for_search.getSubject_name();
                    PPUConstants.serch_subjectName = model_for_search.getSubject_name();
                    PPUConstants.serch_ChapterName = model_for_search.getChapter_name();

                    PlayContent.PlayContent(this, model_for_search.getUrl(), model_for_search.getChapter_name(), model_for_search.getSubject_name(), model_for_search.getService_id(), model_for_search.getContent_id(), "Search_New_Module_N_IN");
                    break;
            }
        } else {
            // Any other type value is written into the search box. Because searchFlag is 0, the
            // watcher runs, and online text of four or more characters fetches suggestions.
            edtSearch.setText(type);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the crop request is handled; all other request codes pass through to the superclass
        // alone.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();

                try {
                    // The full-size bitmap is loaded from the content URI. Any failure while
                    // loading or starting extraction shows a toast instead.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    // This activity, which implements onTextExtracted, is passed as the second
                    // argument.
                    new ImageTextExtractor(bitmap, this).extractText();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Problem while fetching image", Toast.LENGTH_LONG).show();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error is printed only; nothing is shown to the user.
                Exception error = result.getError();
                error.printStackTrace();
            }
        }
    }

    @Override
    public void onTextExtracted(String text) {
        // Null or empty text shows a toast. Other text goes into the box and is treated like
        // typing, so online text of four or more characters fetches suggestions.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "Image resolution very low", Toast.LENGTH_LONG).show();
        } else {
            edtSearch.setText(text);
        }
    }

    /**
     * Fetches up to 100 keyword suggestions for the encoded term and shows them in the suggestion
     * list.
     */
    private class FetchData extends AsyncTask<String, Void, String> {

        String search_character = "";

        public FetchData(String await_edit_text_search_character){
            // The term is percent-encoded, and this runs before the checksum is built, so the
            // checksum covers the encoded text. For example, "cell wall" becomes "cell%20wall" in both.
            this.search_character = Uri.encode(await_edit_text_search_character);
        }

        @Override
        protected String doInBackground(String... url) {
            // The colons keep field order and empty fields. After class_id, ":::::" leaves
            // subject, chapter, content and service empty. After user_id, "::" leaves type empty,
            // followed by start_offset and 100, matching the URL's parameter order.
            String orignal_model = "keyword:" + search_character + ":" + board_id + ":" + class_id + ":::::" + user_id + "::" + start_offset + ":" + "100" + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
            String checksum = WebUtils.getMD5EncryptedString(orignal_model);
            Log.e("Search checksum ", checksum);

            // The same fields as the checksum, in the same order, so the server can rebuild the
            // string it checks.
            String add = PPUConstants.Fetch_domainname(Search_New_Module_N_IN.this) + "search?action=keyword&text=" + search_character +
                    "&board_id=" + board_id + "&class_id=" + class_id + "&subject_id=&chapter_id=&" +
                    "content_id=&service_id=&user_id=" + user_id + "&type=&start=0" + "&offset=" + 100 + "&apikey=" + "YOUR_API_KEY" +
                    "&checksum=" + checksum;

            Log.e("Search URL", add);

            suggestionList = new ArrayList<>();
            Model_for_search model_for_search = new Model_for_search();
            // The local model instance shadows the static list and is used only to make the
            // request; the suggestions are copied into suggestionList.
            suggestionList.addAll(model_for_search.getSuggestions(add, Search_New_Module_N_IN.this));

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Suggestion mode has no result rows, so the filter, the count and the no-result
            // layout are hidden before the request.
            dialog = Util.CustomIndoProgress(Search_New_Module_N_IN.this);

            txtFilter.setVisibility(View.GONE);
            txtResultCount.setVisibility(View.GONE);
            no_result_found_layout.setVisibility(View.GONE);

            // clear() empties the list object that any other holder still references, and then a
            // fresh list is assigned to the static field.
            model_for_search.clear();
            model_for_search = new ArrayList<>();
        }

        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            Util.hideProgressDialog(dialog);

            if (suggestionList != null && suggestionList.size() > 0) {

                lvSearchSuggestions.setVisibility(View.VISIBLE);
                no_result_found_layout.setVisibility(View.GONE);
                // Each suggestion is drawn in the search_suggestion_row_n_in layout, inside its
                // txtSuggestion TextView.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(Search_New_Module_N_IN.this, R.layout.search_suggestion_row_n_in, R.id.txtSuggestion, suggestionList);
                lvSearchSuggestions.setAdapter(adapter);
            } else {
                // A failed or empty reply shows the no-result layout and hides the "see results"
                // line.
                no_result_found_layout.setVisibility(View.VISIBLE);
                lvSearchSuggestions.setVisibility(View.GONE);
                edtRvBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches up to 100 full results for a chosen term, then fills the tabs and the results list.
     */
    private class FetchItemDetails extends AsyncTask<String, Void, String> {

        String search_character = "";

        ArrayList<Model_for_search> results = new ArrayList<>();

        public FetchItemDetails(String await_edit_text_search_character){
            // The term goes into the checksum exactly as given, and percent-encoded into the URL.
            this.search_character = await_edit_text_search_character;
        }

        @Override
        protected String doInBackground(String... url) {
            // Uses the same field layout as the suggestion checksum, with the "data:" action
            // prefix.
            String orignal_model = "data:" + search_character + ":" + board_id + ":" + class_id + ":::::" + user_id + "::" + start_offset + ":" + "100" + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
            String checksum = WebUtils.getMD5EncryptedString(orignal_model);
            Log.e("Search checksum ", checksum);

            String add = PPUConstants.Fetch_domainname(Search_New_Module_N_IN.this) + "search?action=data&text=" + Uri.encode(search_character) +
                    "&board_id=" + board_id + "&class_id=" + class_id + "&subject_id=&chapter_id=&" +
                    "content_id=&service_id=&user_id=" + user_id + "&type=&start=0" + "&offset=" + 100 + "&apikey=" + "YOUR_API_KEY" +
                    "&checksum=" + checksum;

            Log.e("Search URL", add);

            Model_for_search model_for_search = new Model_for_search();
            // The local Model_for_search shadows the static field. The results are kept here and
            // become the shared list on the main thread. The local instance is used only to make
            // the request.
            results.addAll(model_for_search.fetchSearchchapterList(add, Search_New_Module_N_IN.this));

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = Util.CustomIndoProgress(Search_New_Module_N_IN.this);

            no_result_found_layout.setVisibility(View.GONE);
            // The count view is made visible early; its text is set only when results arrive.
            txtResultCount.setVisibility(View.VISIBLE);

            model_for_search.clear();
            model_for_search = new ArrayList<>();
        }

        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            Util.hideProgressDialog(dialog);
            // results is never null, since it is created with the task. An empty reply therefore
            // reaches the else branch through the size check.
            model_for_search = results;

            if (model_for_search != null && model_for_search.size() > 0) {

                View view = getCurrentFocus();
                /*If the view is not null then hide the keyboard*/
                if (view != null) {
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                tabSearch.setVisibility(View.VISIBLE);
                // The All tab is selected each time new results arrive.
                tabSearch.getTabAt(0).select();

                rvItemDetails.setVisibility(View.VISIBLE);
                no_result_found_layout.setVisibility(View.GONE);
                // The tab lists are built before the adapter, so switching tabs after this point
                // uses the new results.
                getDataSource(model_for_search);
                // Each result set gets a new adapter. The tab listener and onDialogPositiveClick
                // call swap on this instance.
                searchChapterAdapter_n_in = new SearchChapterAdapter_N_IN(Search_New_Module_N_IN.this, model_for_search);
                rvItemDetails.setAdapter(searchChapterAdapter_n_in);

                txtFilter.setVisibility(View.VISIBLE);
                txtResultCount.setText(String.format(Locale.getDefault(), Constants.resultsFound, model_for_search.size()));
            } else {
                no_result_found_layout.setVisibility(View.VISIBLE);
                lvSearchSuggestions.setVisibility(View.GONE);
                edtRvBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies every row into allList, then sorts each row into exactly one of the Learn, Practice
     * or Test lists. All four lists are replaced, not appended, on each call.
     */
    private void getDataSource(ArrayList<Model_for_search> model_for_search) {
        allList = new ArrayList<>();
        allList.addAll(model_for_search);
        learn_list = new ArrayList<>();
        practice_list = new ArrayList<>();
        test_list = new ArrayList<>();
        try {
            if (model_for_search != null && model_for_search.size() > 0) {
                for (int i = 0; i < model_for_search.size(); i++) {
                    // The Learn match is exact and case-sensitive, while Practice is a substring
                    // match. For example, "Learn" goes to Learn, "Practice Test" to Practice, and
                    // "Learning" or "practice" to Test.
                    if (model_for_search.get(i).getService_type().equals("Learn")) {
                        learn_list.add(model_for_search.get(i));
                    } else if (model_for_search.get(i).getService_type().contains("Practice")) {
                        practice_list.add(model_for_search.get(i));
                    } else {
                        test_list.add(model_for_search.get(i));
                    }

                }
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onItemRemoved(int side) {

    }

    /**
     * Posts one usage-log record after an NCERT solution is opened, and may show the session
     * pop-up depending on the reply.
     */
    class synchTimeToServer extends AsyncTask<String, String, String> {
        String responseData;
        PackageInfo pInfo;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {

                try {
                    pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // Board, class and chapter names come from preferences. The subject comes from
                // Singleton.video_subject_name, not from the tapped row.
                JSONObject reports_data = new JSONObject();

                reports_data.put("board", pref.getString(PPUConstants.USER_BOARD_NAME, ""));
                reports_data.put("class", pref.getString(PPUConstants.USER_CLASS_NAME, ""));
                reports_data.put("subject", Singleton.getInstance().video_subject_name);
                reports_data.put("chapter", pref.getString(PPUConstants.USER_CHAPTER_NAME, ""));

                // Here the checksum covers only the user id, the API key and PPUConstants.SALT,
                // joined by colons and hashed with Util.md5.
                String check_sum = pref.getString(PPUConstants.USERID, "") + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;

                String MD5_Hash2 = Util.md5(check_sum);

                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("user_id", pref.getString(PPUConstants.USERID, ""));
                jsonObject1.put("app_type", "Learning App");
                jsonObject1.put("platform_type", "android");
                jsonObject1.put("log_type", "ncert_solution_pdf");
                jsonObject1.put("checksum", MD5_Hash2);
                jsonObject1.put("apikey", "YOUR_API_KEY");
                jsonObject1.put("reports_data", reports_data);

                Log.e("Em", "::::::::::::::Json Data 1::::::::::" + jsonObject1);

                // This request goes to PPUConstants.Latest_DOMAIN_NAME, while the search requests
                // build their host with Fetch_domainname(context).
                HttpConnectorSendJsonDataLatest connector = new HttpConnectorSendJsonDataLatest(PPUConstants.Latest_DOMAIN_NAME + "api/v1.0/userlogstatus");
                responseData = connector.postData(jsonObject1, Search_New_Module_N_IN.this);
                Log.e("Em", "::::::::::::MasteryModel Data:::::::::::1010101" + responseData);

                return responseData;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A JSONException while building the body returns "", which makes onPostExecute return
            // at once.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if (result.isEmpty()) return;
                JSONObject jsonObject = new JSONObject(result);
                // The pop-up appears only when status is "0" and session_out is "0". It also needs
                // sessions enabled and the static shown-flag still false.
                if (jsonObject.getString("status").equals("0")) {
                    if (jsonObject.has("session_out"))
                        if (jsonObject.optString("session_out").equals("0")) {
                            if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                                // The flag is set before the fragment is shown, so a second log
                                // reply cannot open another pop-up. setCancelable(false) keeps it
                                // from being dismissed by the back key or an outside touch.
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment sessionFragment = new SessionFragment();
                                sessionFragment.setCancelable(false);
                                sessionFragment.show(getSupportFragmentManager(), sessionFragment.getTag());
                            }
                        }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads up to 15 recent and popular searches for the user's board and class and fills the two
     * grids.
     */
    private class FetchRecentPopular extends AsyncTask<String, Void, String> {

        public FetchRecentPopular(){

        }

        @Override
        protected String doInBackground(String... url) {
            // The text field is empty, so the string starts "recent_popular::". The limit is 15
            // instead of 100.
            String orignal_model = "recent_popular::" + board_id + ":" + class_id + ":::::" + user_id + "::" + start_offset + ":" + "15" + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
            String checksum = WebUtils.getMD5EncryptedString(orignal_model);
            Log.e("Search checksum ", checksum);

            String add = PPUConstants.Fetch_domainname(Search_New_Module_N_IN.this) + "search?action=recent_popular&text=" +
                    "&board_id=" + board_id + "&class_id=" + class_id + "&subject_id=&chapter_id=&" +
                    "content_id=&service_id=&user_id=" + user_id + "&type=&start=0" + "&offset=" + 15 + "&apikey=" + "YOUR_API_KEY" +
                    "&checksum=" + checksum;

            Log.e("Search URL", add);

            recentList =  new ArrayList<>();
            popularList = new ArrayList<>();
            HashMap<String, ArrayList<Model_for_search>> recentPopularList;
            Model_for_search model_for_search = new Model_for_search();
            // The reply map is read under the keys "recent" and "popular". An empty map leaves
            // both lists empty, which hides both sections in onPostExecute.
            recentPopularList = model_for_search.fectchRecentPopular(add, Search_New_Module_N_IN.this);

            if (!recentPopularList.isEmpty()){
                recentList.addAll(recentPopularList.get("recent"));
                popularList.addAll(recentPopularList.get("popular"));
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = Util.CustomIndoProgress(Search_New_Module_N_IN.this);

            // Clears the shared results, since this screen state has no search results.
            model_for_search.clear();
            model_for_search = new ArrayList<>();
        }

        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            Util.hideProgressDialog(dialog);

            // The container is shown first; each section inside is then kept or hidden by the size
            // checks below.
            lnrRecent.setVisibility(View.VISIBLE);

            // each list is shown only when it has entries
            if (recentList != null && recentList.size() > 0) {
                // This activity is passed for both of the last two arguments, so a row tap comes
                // back to onItemClickListener here.
                RecentPopularadapter_N_IN recentPopularadapter = new RecentPopularadapter_N_IN("1", recentList, Search_New_Module_N_IN.this, Search_New_Module_N_IN.this);
                rvRecent.setAdapter(recentPopularadapter);
            } else {
                txtRecent.setVisibility(View.GONE);
                rvRecent.setVisibility(View.GONE);
            }

            if (popularList != null && popularList.size() > 0) {
                RecentPopularadapter_N_IN recentPopularadapter = new RecentPopularadapter_N_IN("1", popularList, Search_New_Module_N_IN.this, Search_New_Module_N_IN.this);
                rvPopular.setAdapter(recentPopularadapter);
            } else {
                txtPopular.setVisibility(View.GONE);
                rvPopular.setVisibility(View.GONE);
            }
        }
    }
}
