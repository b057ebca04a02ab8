/*
 * Searches content by a text query, shows the hits in one paged list and shows a horizontal strip
 * of category toggles whose counts come from each response. The first query arrives in the intent
 * under QUERY_KEY and is searched at once, and later queries come from the toolbar SearchView.
 * search sends the request, and its callback either replaces the list (page 1) or appends to it,
 * then updates endReached and rebuilds the category counts. When the adapter asks for more, the
 * listener appends a placeholder row and requests the next page two seconds later. query, page,
 * filters, endReached and results are shared by all these paths.
 */
package app.catalog;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitia.lecturecapturelib.utils.CustomLinearLayoutManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.GlobalSearchAdapter;
import app.adapter.ToggleGridAdapter;
import callbacks.ApiCallback;
import com.android.volley.VolleyError;
import app.resources2.DrawableRes;
import app.resources2.LayoutIds2;
import app.resources2.MenuIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util.ApiClient;

public class TopicFilterHost extends ConnectivityActivity {

    /**
     * The intent extra key that onCreate reads the initial query from.
     */
    public static String QUERY_KEY = "query";
    private String query;
    RecyclerView resultsRecycler;
    RecyclerView categoriesRecycler;
    GlobalSearchAdapter resultsAdapter;
    ToggleGridAdapter categoryAdapter;
    /**
     * Holds every loaded hit. While a further page is pending, it also holds one empty placeholder
     * object at the end. The adapter is handed this same array after each change.
     */
    JSONArray results = new JSONArray();
    /**
     * Carries the delayed next-page requests. A page-1 search clears it, so no earlier delayed
     * request can run after a new query.
     */
    protected Handler handler;
    /**
     * Set once a page returns fewer than 10 hits. Load-more does nothing while it is set, and a
     * successful page-1 search clears it.
     */
    boolean endReached = false;
    /**
     * The last page requested. Load-more raises it just before requesting, and a failed later page
     * lowers it again.
     */
    int page = 1;
    /**
     * Passed as the type argument of each request and stored again by search, so load-more and
     * submitted queries reuse the last value.
     */
    String filters = "1111111111";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.globalSearch);
        query = getIntent().getStringExtra(QUERY_KEY);
        // If a view still holds focus when the screen opens, the soft keyboard is hidden so it
        // does not cover the results.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(android.app.Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        resultsRecycler = findViewById(ViewIds.recyclerView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(StringIds.search));
        handler = new Handler();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        resultsRecycler.setLayoutManager(layoutManager);
        resultsRecycler.setHasFixedSize(true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        resultsAdapter = new GlobalSearchAdapter(resultsRecycler);
        // The starting strip lists the ten categories with count 0, in the same order that each
        // search response rebuilds them.
        ArrayList<FilterItem> categories = new ArrayList<>();

        categories.add(new FilterItem(StringIds.feed,DrawableRes.iconFeed));
        categories.add(new FilterItem(StringIds.users,DrawableRes.iconUser));
        categories.add(new FilterItem(StringIds.subjects,DrawableRes.iconSubject));
        categories.add(new FilterItem(StringIds.timetable,DrawableRes.iconTimetable));
        categories.add(new FilterItem(StringIds.flipped,DrawableRes.iconFlipped));
        categories.add(new FilterItem(StringIds.slides,DrawableRes.iconSlide));
        categories.add(new FilterItem(StringIds.bookmarks,DrawableRes.iconBookmark));
        categories.add(new FilterItem(StringIds.notes,DrawableRes.iconNote));
        categories.add(new FilterItem(StringIds.topics,DrawableRes.iconTopic));
        categories.add(new FilterItem(StringIds.youtubeReferences,DrawableRes.iconYoutube));
        categoriesRecycler = findViewById(ViewIds.categoriesRecyclerView);
        LinearLayoutManager filtersLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        categoriesRecycler.setLayoutManager(filtersLayoutManager);
        categoriesRecycler.setHasFixedSize(true);
        categoryAdapter = new ToggleGridAdapter(this);
        categoryAdapter.setItems(categories);
        categoriesRecycler.setAdapter(categoryAdapter);
        resultsAdapter.setLoadMoreListener(new GlobalSearchAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (endReached) return;
                // The empty object is the placeholder row. The next page response, whether it
                // succeeds or fails, removes it again as the last element.
                results.put(new JSONObject());
                resultsAdapter.setItems(results);
                // The insert notification is posted to the RecyclerView rather than sent at once,
                // because this listener may run during a scroll or layout pass, when RecyclerView
                // rejects change notifications.
                resultsRecycler.post(new Runnable() {
                    @Override
                    public void run() {
                        resultsAdapter.notifyItemInserted(results.length() - 1);
                    }
                });
                // Request the next page after a short delay
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is raised only when the delayed task runs, so search receives
                        // and stores the new number. A page-1 search in the meantime removes this
                        // task.
                        page++;
                        search(query, filters, page);
                    }
                }, 2000);
            }
        });
        resultsAdapter.setItems(results);
        resultsRecycler.setAdapter(resultsAdapter);
        search(query, filters, page);
    }


    /**
     * One entry of the category strip: a string resource for the label, a drawable for the icon
     * and the hit count for that category.
     */
    public class FilterItem {
        public int labelRes;
        public int iconRes;
        public int count = 0;
        public FilterItem (int label, int icon) {
            labelRes = label;
            iconRes = icon;
            count = 0;
        }
        public FilterItem (int label, int icon,int count) {
            labelRes = label;
            iconRes = icon;
            this.count = count;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.searchMenu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(ViewIds.actionSearch);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        AutoCompleteTextView searchTextView = searchView.findViewById(ViewIds.searchSrcText);
        try {
            // Sets TextView's private cursor drawable field by reflection to give the search box
            // its own cursor. If the field is absent or inaccessible, the exception is swallowed
            // and the default cursor stays.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, DrawableRes.cursorDrawable);
        } catch (Exception e) { }
        searchView.setQueryHint(getString(StringIds.search));
        // The search box opens expanded and prefilled with the current query, without submitting
        // it, so the toolbar shows what was searched.
        searchView.setIconified(false);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQuery(this.query,false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query always restarts at page 1, which clears pending delayed loads
                // and, on success, replaces the result list. Typing alone searches nothing.
                search(query, filters, 1);
                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up simply finishes this activity, with no task-root check.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns the last query that search accepted past its length check, or the intent query
     * before any search has run.
     */
    public String getQuery () {
        return query;
    }
    /**
     * Rejects null, empty and short queries without a request: the trimmed text needs at least 4
     * characters, so " abc " (3 after trimming) sends nothing while "java" is searched. The
     * untrimmed text is what gets stored and sent.
     */
    public void search(String query, String type, final int page) {
        if (query == null || query.isEmpty()) {
            return;
        }
        if (query.trim().length() < 4) return;

        // Only a fresh search drops the pending delayed page requests. A page above 1 comes from
        // one of those requests itself.
        if (page == 1) handler.removeCallbacksAndMessages(null);
        filters = type;
        this.page = page;
        this.query = query;
        ApiClient.getInstance().searchContent(query, page, type, new ApiCallback() {
            @Override
            public void onHeaders(Map<String, String> headers) {
            }

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // On page 1 the array is replaced and endReached reset, so the placeholder
                    // removal below finds nothing and the hits start a new list.
                    if (page == 1) {
                        results = new JSONArray();
                        endReached = false;
                    }
                    // For later pages the last element is the load-more placeholder, and it is
                    // removed before the new hits are appended. With 10 hits plus the placeholder,
                    // index 10 is removed, and notifyItemRemoved(results.length()) then reports
                    // that same index 10.
                    if (results.length() > 0) {
                        results.remove(results.length() - 1);
                        resultsAdapter.setItems(results);
                        resultsAdapter.notifyItemRemoved(results.length());
                    }

                    JSONArray newResults = response.getJSONArray("results");
                    // A full page holds 10 hits. A page with fewer, such as 7 or an empty page,
                    // means there is no further page.
                    if (newResults.length()<10) {
                        endReached = true;
                    }
                    // Each hit is given the response's searchId before it is appended, so every
                    // result carries the id of the search that returned it.
                    for (int i = 0; i < newResults.length(); i++) {
                        ((JSONObject) newResults.get(i)).put("searchId", response.getInt("searchId"));
                        results.put(newResults.get(i));
                    }
                    resultsAdapter.setItems(results);
                    resultsAdapter.resetLoadRequested();
                    resultsAdapter.notifyDataSetChanged();

                    // Counts arrive as objects with "item" and "n". A repeated item keeps its last
                    // count, and names not checked below are ignored.
                    Map<String, Integer> categoriesMap = new HashMap<String, Integer>();
                    JSONArray categoriesJson = response.getJSONArray("categories");
                    for (int i = 0; i < categoriesJson.length(); i++) {
                        JSONObject item = categoriesJson.getJSONObject(i);
                        categoriesMap.put(item.getString("item"), item.getInt("n"));
                    }
                    // The strip is rebuilt in the fixed order used in onCreate, with a count of 0
                    // for any category the response leaves out.
                    ArrayList<FilterItem> categories = new ArrayList<>();
                    if (categoriesMap.containsKey("feed"))
                        categories.add(new FilterItem(StringIds.feed,DrawableRes.iconFeed,categoriesMap.get("feed")));
                    else categories.add(new FilterItem(StringIds.feed,DrawableRes.iconFeed,0));

                    if (categoriesMap.containsKey("user"))
                        categories.add(new FilterItem(StringIds.users,DrawableRes.iconUser,categoriesMap.get("user")));
                    else categories.add(new FilterItem(StringIds.users,DrawableRes.iconUser,0));

                    if (categoriesMap.containsKey("subject"))
                        categories.add(new FilterItem(StringIds.subjects,DrawableRes.iconSubject,categoriesMap.get("subject")));
                    else categories.add(new FilterItem(StringIds.subjects,DrawableRes.iconSubject,0));

                    if (categoriesMap.containsKey("timetable"))
                        categories.add(new FilterItem(StringIds.timetable,DrawableRes.iconTimetable,categoriesMap.get("timetable")));
                    else categories.add(new FilterItem(StringIds.timetable,DrawableRes.iconTimetable,0));

                    if (categoriesMap.containsKey("flipped"))
                        categories.add(new FilterItem(StringIds.flipped,DrawableRes.iconFlipped,categoriesMap.get("flipped")));
                    else categories.add(new FilterItem(StringIds.flipped,DrawableRes.iconFlipped,0));

                    if (categoriesMap.containsKey("slide"))
                        categories.add(new FilterItem(StringIds.slides,DrawableRes.iconSlide,categoriesMap.get("slide")));
                    else categories.add(new FilterItem(StringIds.slides,DrawableRes.iconSlide,0));

                    if (categoriesMap.containsKey("bookmark"))
                        categories.add(new FilterItem(StringIds.bookmarks,DrawableRes.iconBookmark,categoriesMap.get("bookmark")));
                    else categories.add(new FilterItem(StringIds.bookmarks,DrawableRes.iconBookmark,0));

                    if (categoriesMap.containsKey("note"))
                        categories.add(new FilterItem(StringIds.notes,DrawableRes.iconNote,categoriesMap.get("note")));
                    else categories.add(new FilterItem(StringIds.notes,DrawableRes.iconNote,0));

                    if (categoriesMap.containsKey("topic"))
                        categories.add(new FilterItem(StringIds.topics,DrawableRes.iconTopic,categoriesMap.get("topic")));
                    else categories.add(new FilterItem(StringIds.topics,DrawableRes.iconTopic,0));

                    if (categoriesMap.containsKey("youtubereference"))
                        categories.add(new FilterItem(StringIds.youtubeReferences,DrawableRes.iconYoutube,categoriesMap.get("youtubereference")));
                    else categories.add(new FilterItem(StringIds.youtubeReferences, DrawableRes.iconYoutube,0));

                    // A new list is handed over on every response, so counts from a previous page
                    // or query never linger.
                    categoryAdapter.setItems(categories);
                    categoryAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    // A missing key stops processing at that point. Hits and counts set before it
                    // remain, and only the message is logged.
                    Log.e("GlobalSearchActivity", e.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A failed first page changes nothing. For a later page, the placeholder is
                // dropped and the page rolled back: if page 3 fails, page returns to 2, so the
                // next load-more raises it to 3 and retries the same page.
                if (page > 1) {
                    if (results.length() > 0) {
                        results.remove(results.length() - 1);
                        resultsAdapter.setItems(results);
                        resultsAdapter.notifyItemRemoved(results.length());
                    }
                    TopicFilterHost.this.page = page - 1;
                    resultsAdapter.resetLoadRequested();
                }
            }
        });
    }
}
