/*
 * Runs a search screen. Typing five or more characters, or pressing the keyboard's search action,
 * starts a FetchData task. The task builds a checksummed search URL from the stored user, board
 * and class ids and the view-pager type, then loads the results into the shared list
 * model_for_search. onPostExecute picks the adapter by type. With an empty type it installs a
 * DataAdapter whose load-more callback appends a null placeholder row and calls HitUrl, which
 * fetches the next page of ten. Clearing the text or tapping close empties the list and detaches
 * the adapter, and start_offset ties the first fetch and later pages together.
 */
package com.Mivinex.Sysavan.SearchModule;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_Search_learn;
import com.Mivinex.Sysavan.Adapters.DataAdapter;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.OnLoadMoreListener;
import com.Mivinex.Sysavan.Models.Model_for_search;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.WebUtils;

import java.util.ArrayList;

public class Search_Activity_learn extends AppCompatActivity {

    String[] letters = {"a", "b", "c"};
    EditText search_chapter;
    ImageView search_button;
    ImageView close_button,img;
    RecyclerView recyclerView;
    Adapter_Search_learn adapter_search_learn;
    Check_Connection _mconnection;
    /**
     * Public and static, so every instance of this screen shares one result list; FetchData swaps
     * in a new list object on each search, and HitUrl appends pages to whichever list is current.
     */
    public static ArrayList<Model_for_search> model_for_search = new ArrayList<>();
    LinearLayout no_result_found_layout;
    /**
     * Set from the VIEW_PAGER_POSITION extra in onCreate; the empty string selects the paging
     * DataAdapter path in onPostExecute.
     */
    String type = "";
    TextView no_result_txt, some_msg_txt;
    String text = "";
    Context context;
    ProgressBar progressBar;
    DataAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    private Handler handler;
    SharedPreferences pref;
    String user_id = "", board_id = "", class_id = "";
    /**
     * True once a search has been started; onPostExecute reads it to decide whether an empty
     * result shows the no-result layout or keeps it hidden.
     */
    boolean is_request = false;
    /**
     * Row index sent as "start" in the search URL; reset to 0 for a new search and raised by 10
     * for each page HitUrl loads.
     */
    int start_offset = 0;
    /**
     * Raw text of the last search started, reused by HitUrl for paging and by both checksum
     * strings.
     */
    String search_character_edt = "";
    boolean is_laodData = false;
    int size = 0;
     /**
      * Holds one page fetched by HitUrl before it is merged into model_for_search on the UI
      * thread.
      */
     ArrayList<Model_for_search> model_for_search_dummy;
    /**
     * Latest non-empty text typed; the search action fetches with it.
     */
    String char_data = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(R.layout.search_act);
        context = this;

        search_button = (ImageView) findViewById(R.id.search_button);
        img=(ImageView) findViewById(R.id.img);
        close_button = (ImageView) findViewById(R.id.close_button);
        search_chapter = (EditText) findViewById(R.id.search_chapter);
        recyclerView = (RecyclerView) findViewById(R.id.recyclervieww);
        no_result_found_layout = (LinearLayout) findViewById(R.id.no_result_found_layout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        some_msg_txt = (TextView) findViewById(R.id.some_msg_txt);
        no_result_txt = (TextView) findViewById(R.id.no_result_txt);

        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        pref = SharedPrefrences.getPreferences(this);

        // Read once when the screen is created; each missing key yields an empty string, which
        // then goes into the URL and checksum as is.
        user_id = pref.getString(PPUConstants.USERID, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        text=pref.getString(PPUConstants.USER_SUBJECT_NAME, "");

        no_result_found_layout.setVisibility(View.GONE);

        System.out.println("text "+text);
        search_chapter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text is remembered for the search action, but a request starts
                // only when online and at five or more characters, e.g. "phot" only updates
                // char_data while "photo" fetches.
                if (charSequence.toString().length() > 0) {
                    char_data=charSequence.toString();
                    try {
                        if (Check_Connection.checkingMyNetworkConncetion(Search_Activity_learn.this)) {
                            if (charSequence.toString().length() >= 5) {
                                recyclerView.setVisibility(View.VISIBLE);
                                no_result_found_layout.setVisibility(View.GONE);
                                // A new task starts for each change at five or more characters, so
                                // typing "photos" after "photo" runs two fetches against the same
                                // shared list.
                                new FetchData(charSequence.toString()).execute();
                                search_character_edt = charSequence.toString();
                                is_request = true;

                            }
                        } else {
                            // Offline, the no-result layout doubles as a message panel: its image
                            // and no-result text are hidden and the internet-unavailable text is
                            // shown instead.
                            no_result_found_layout.setVisibility(View.VISIBLE);
                            no_result_txt.setVisibility(View.GONE);
                            img.setVisibility(View.GONE);
                            some_msg_txt.setText(PPUConstants.errtitle_internet_not_available);
                        }
                    } catch (Exception e) {

                    }

                } else {

                    // Empty text resets the paging state and detaches the adapter, so the next
                    // search starts again from offset 0 with a fresh list.
                    recyclerView.setVisibility(View.GONE);
                    no_result_found_layout.setVisibility(View.GONE);
                    is_request = false;
                    start_offset = 0;
                    model_for_search.clear();
                    recyclerView.setAdapter(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 0) {
                    model_for_search.clear();

                }
            }
        });


        search_chapter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The search action always restarts from the first page: offset, list and adapter
                // are reset before fetching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    start_offset = 0;
                    model_for_search.clear();
                    recyclerView.setAdapter(null);
                    try {
                        if (Check_Connection.checkingMyNetworkConncetion(Search_Activity_learn.this)) {

                            // char_data keeps the last non-empty text even after the field is
                            // emptied, so this branch is reached only while nothing has been typed
                            // since the screen opened.
                            if(char_data.length()>0){
                                recyclerView.setVisibility(View.VISIBLE);
                                no_result_found_layout.setVisibility(View.GONE);
                                new FetchData(char_data).execute();
                                search_character_edt = char_data;
                                is_request = true;
                            } else {
                                no_result_found_layout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
                // Returning false lets the framework also run its default handling of the action.
                return false;
            }
        });

        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.setVisibility(View.GONE);
                no_result_found_layout.setVisibility(View.GONE);
                // Setting empty text also fires onTextChanged with an empty sequence, which runs
                // the same reset branch.
                search_chapter.setText("");
                model_for_search.clear();
                recyclerView.setAdapter(null);
                if (adapter_search_learn != null)
                    adapter_search_learn = null;
            }
        });

        // Position "0" or "-1" maps to Learn, "1" to Practice, "2" to Test, and any other value to
        // an empty type; without extras the type stays empty.
        Bundle bn = getIntent().getExtras();
        if (bn != null) {
            String viewPagerPosition = bn.getString("VIEW_PAGER_POSITION");
            bn.getString("FROM");

            if (viewPagerPosition.equalsIgnoreCase("0") || viewPagerPosition.equalsIgnoreCase("-1")) {
                type = "Learn";
            } else if (viewPagerPosition.equalsIgnoreCase("1")) {
                type = "Practice";
            } else if (viewPagerPosition.equalsIgnoreCase("2")) {
                type = "Test";
            } else {
                type = "";
                handler = new Handler();
            }
        }
    }

    // Load More items

    protected void HitUrl() {

        // Network work runs on a plain background thread; list and adapter changes are posted back
        // with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                model_for_search_dummy = new ArrayList<>();
                // The offset advances before the request is built, e.g. the first search uses
                // start 0, the first load-more asks for start 10 and the next for 20.
                start_offset = start_offset + 10;

                // The checksum input joins the query values with colons in the same order as the
                // URL, then a fixed value and the salt, hashed by WebUtils into the checksum
                // parameter.
                String s=(start_offset + ":10:" + type + ":" + user_id + ":" + board_id + ":" + class_id + ":" + search_character_edt + ":YOUR_API_SECRET:" + PPUConstants.SALT);
                String md5checksum = WebUtils.getMD5EncryptedString(s);
                Log.e("Search checksum ", md5checksum + "\n " + search_character_edt);
                // Here the text goes into the URL unchanged, unlike FetchData, which replaces
                // spaces with %20.
                String URL = PPUConstants.Fetch_domainname(Search_Activity_learn.this) + "search?&start=" + start_offset + "&offset=" + 10 + "&type=" + type + "&user_id=" + user_id + "&board_id=" + board_id + "&class_id=" + class_id + "&text=" + search_character_edt + PPUConstants.Post_fix_url + "&checksum=" + md5checksum;
                Log.e("Search URL", URL);
                Model_for_search hit = new Model_for_search();
                model_for_search_dummy.addAll(hit.fetchSearchchapterList(URL, Search_Activity_learn.this));
                System.out.println("LISTTTTTTTTTTTTTT SIZEEEEEE " + model_for_search_dummy.size() + " LISTTTTTTTTTTTTTT SIZEEEEEE MODELLLL  " + model_for_search.size());

                runOnUiThread(new Runnable() {
                    public void run() {
                        // The last element is the null placeholder added in onLoadMore; it is
                        // removed in both branches before anything else happens.
                        if (model_for_search_dummy == null || model_for_search_dummy.size() == 0) {
                            model_for_search.remove(model_for_search.size() - 1);
                            adapter.notifyItemRemoved(model_for_search.size());
                        } else if (model_for_search != null && model_for_search.size() != 0) {
                            model_for_search.remove(model_for_search.size() - 1);
                            adapter.notifyItemRemoved(model_for_search.size());

                            // A non-empty page is appended after the placeholder is gone, and
                            // setLoaded lets the adapter ask for more when scrolled again.
                            model_for_search.addAll(model_for_search_dummy);
                            System.out.println("LISTTTTTTTTTTTTTT SIZEEEEEE MODELLLL  " + model_for_search.size());
                            adapter.notifyItemInserted(model_for_search.size());
                            adapter.setLoaded();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        GlobalAppClass.getInstance().trackScreenView("Search Screen");
    }

    /**
     * Fetches the first page of results for one search string, showing a progress dialog
     * meanwhile, then chooses the adapter and visibility in onPostExecute.
     */
    private class FetchData extends AsyncTask<String, Void, String> {
        ProgressDialog progress;
        String search_character = "";

        public FetchData(String search_character) {

            // Spaces are encoded for the URL only, e.g. "cell wall" becomes "cell%20wall"; the
            // checksum uses search_character_edt.
            this.search_character = search_character.replaceAll(" ", "%20");
        }

        @Override
        protected String doInBackground(String... params) {
            // The shared list is emptied and then replaced by a new object, so the adapter built
            // in onPostExecute holds this search's list.
            model_for_search.clear();
            model_for_search = new ArrayList<Model_for_search>();

            String s=(start_offset + ":10:" + type + ":" + user_id + ":" + board_id + ":" + class_id + ":" + search_character_edt + ":YOUR_API_SECRET:" + PPUConstants.SALT);
            String md5checksum = WebUtils.getMD5EncryptedString(s);
            Log.e("Search checksum ", md5checksum);
            String URL = PPUConstants.Fetch_domainname(Search_Activity_learn.this) + "search?&start=" + start_offset + "&offset=" + 10 + "&type=" + type + "&user_id=" + user_id + "&board_id=" + board_id + "&class_id=" + class_id + "&text=" + search_character + PPUConstants.Post_fix_url + "&checksum=" + md5checksum;
            Log.e("Search URL", URL);
            Model_for_search hit = new Model_for_search();
            model_for_search.addAll(hit.fetchSearchchapterList(URL, Search_Activity_learn.this));
            // Results travel through model_for_search rather than the return value, so the result
            // argument is unused.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Any failure while creating or showing the dialog is swallowed so the fetch still
            // runs.
            try {
                progress = new ProgressDialog(Search_Activity_learn.this);
                progress.setMessage("Please wait..");
                progress.setCanceledOnTouchOutside(false);
                progress.show();
            } catch (Exception e) {

            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (progress.isShowing()) {
                progress.dismiss();
            }
            if (model_for_search != null && model_for_search.size() > 0) {
                // An empty type gets a DataAdapter with paging; any other type uses
                // Adapter_Search_learn, which is created on the first result and only notified on
                // later ones.
                if (type.equals("")) {
                    recyclerView.setVisibility(View.VISIBLE);

                    no_result_found_layout.setVisibility(View.GONE);
                    adapter = new DataAdapter(context, model_for_search, recyclerView);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setHasFixedSize(true);

                    adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            // A null row serves as the loading placeholder at the end of the list;
                            // HitUrl removes it once the next page arrives.
                            model_for_search.add(null);
                            adapter.notifyItemInserted(model_for_search.size() - 1);
                            size = model_for_search.size();
                            System.out.println("LISTTTTTTTTTTTTTT2 SIZEEEEEE " + size);
                            HitUrl();
                        }
                    });
                    is_request = false;
                } else {
                    if (adapter_search_learn != null) {
                        System.out.println("adapter sizeeeeeeee " + model_for_search.size());

                        adapter_search_learn.notifyDataSetChanged();
                        is_request = false;
                    } else {
                        adapter_search_learn = new Adapter_Search_learn(Search_Activity_learn.this);
                        recyclerView.setAdapter(adapter_search_learn);
                    }
                }
            } else {
                // Empty results show the no-result layout only when a search was started;
                // otherwise the layout stays hidden.
                if (is_request) {
                    no_result_found_layout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    no_result_found_layout.setVisibility(View.GONE);
                }
            }
        }
    }

}
