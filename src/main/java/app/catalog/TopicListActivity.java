/*
 * Lets the user build a list of tagged topics by searching the server and returns the list as
 * JSON. The starting list comes from the intent: "topic_list" holds plain maps turned into Topic
 * objects marked as tagged, and "topic_array" holds Topic objects that replace the list outright.
 * Typing more than one character shows server results in the adapter. A shorter query puts the
 * current selection back. Tagging a result appends it to topics and clears the query, which shows
 * the selection again. The tag menu item returns topics under "topic_list".
 */
package app.catalog;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privitia.lecturecapturelib.models.Topic;

import app.R;
import app.resources2.SpacingItemDecoration;
import app.adapter.TopicTagAdapter;
import callbacks.JsonArrayCallback;
import app.util.ApiClient;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;

public class TopicListActivity extends ConnectivityActivity {

    private RecyclerView recyclerView;
    private TopicTagAdapter topicAdapter;
    private ArrayList<Topic> topics = new ArrayList<>();
    SearchView searchView;
    MenuItem searchMenuItem;
    /**
     * Counts search calls so each callback can tell whether it is still the newest one.
     */
    private int searchRequestId;

    public void searchTopics(String filter) {
        // Incremented even for short queries, so clearing the box also drops any pending server
        // answer. Example: typing "ab" then "abc" gives ids 1 and 2, and a late answer for id 1 is
        // ignored.
        final int requestId = ++searchRequestId;
        // Empty or one-character filters never reach the server.
        if(filter.length() > 1) {
            ApiClient.getInstance().getBySlug(filter, new JsonArrayCallback() {
                @Override
                public void onSuccess(JSONArray results) {
                    if (requestId != searchRequestId) {
                        return;
                    }
                    results.toString();
                    Type type = new TypeToken<ArrayList<Topic>>(){}.getType();
                    ArrayList<Topic> tempTopics = new Gson().fromJson(results.toString(), type);
                    topicAdapter.updateTopics(tempTopics);
                    topicAdapter.notifyDataSetChanged();
                }

                // Errors are ignored; the adapter keeps whatever it showed before.
                @Override
                public void onError(com.android.volley.VolleyError error) {

                }
            });
            // The tag item stays hidden while search results are on screen, and shows again once
            // the query is one character or shorter.
            searchMenuItem.setVisible(false);
        } else {
            topicAdapter.updateTopics(topics);
            topicAdapter.notifyDataSetChanged();
            searchMenuItem.setVisible(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);

        recyclerView = (RecyclerView) findViewById(R.id.topicList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(4));

        Intent intent = getIntent();
        String topicsJson = intent.getStringExtra("topic_list");
        String topicsArr = intent.getStringExtra("topic_array");

        if(topicsJson != null) {
            Type type = new TypeToken<ArrayList<Map<String, Object>>>() {
            }.getType();
            Gson gson = new Gson();
            ArrayList<Map<String, Object>> topicsArray = gson.fromJson(topicsJson,
                    type);
            for (Map<String, Object> t : topicsArray) {
                Topic topic = new Topic();
                topic.setTopic((String) t.get("topic"));
                // Gson reads JSON numbers into Object slots as Double, so the value is cast and
                // then narrowed. A missing topicId makes intValue throw.
                topic.setTopicId(((Double) t.get("topicId")).intValue());
                topic.setIsTagged(true);
                topics.add(topic);
            }
        }

        // Replaces topics entirely, so any entries built from "topic_list" are dropped when both
        // extras are present.
        if(topicsArr != null) {
            Type type = new TypeToken<ArrayList<Topic>>() {
            }.getType();
            Gson gson = new Gson();
            topics = gson.fromJson(
                    topicsArr, type);
        }

        // The listener edits the topics field, which is the same list that searchTopics shows
        // again when the query is short.
        topicAdapter = new TopicTagAdapter(topics, new TopicTagAdapter.TopicTagListener() {
            @Override
            public void onTopicTagged(Topic topic) {
                topics.add(topic);
                // Clearing the query fires onQueryTextChange with "", and that puts the updated
                // selection back on screen.
                searchView.setQuery("", false);
            }

            @Override
            public void onTopicRemoved(Topic topic) {
                // Removal relies on Topic equality to find the entry.
                topics.remove(topic);
            }
        });

        recyclerView.setAdapter(topicAdapter);

        Toolbar toolbar = (Toolbar) findViewById(R.id.topic_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.tag_topics));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_topic_list, menu);

        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final MenuItem searchItem = menu.findItem(R.id.topic_search);
        searchMenuItem = menu.findItem(R.id.tag_topic);

        // The action view is expanded before it is fetched, so the search box is open as soon as
        // the menu appears.
        searchItem.expandActionView();

        searchView =
                (SearchView) MenuItemCompat.getActionView(searchItem);

        AutoCompleteTextView searchEdt = (AutoCompleteTextView)
                searchView.findViewById(R.id.search_src_text);

        // Sets a private TextView field by reflection to change the cursor drawable. Any failure
        // is ignored and the default cursor stays.
        try {
            Field cursorDrawable = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorDrawable.setAccessible(true);
            cursorDrawable.set(searchEdt, R.drawable.cursor_drawable);
        }
        catch (Exception e) {
            // Do nothing
        }

        searchView.setQueryHint(getString(R.string.search_topic_hint));
        searchView.setIconifiedByDefault(true);
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));

        // Submitting is consumed without extra work; every text change runs a search instead.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchTopics(newText);
                return true;
            }
        });


        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home) {
            finish();
        }
        else if (id == R.id.tag_topic) {
            // The current topics are serialized with Gson and returned under the same "topic_list"
            // key used as input.
            Gson gson = new Gson();
            String data = gson.toJson(topics);
            Intent returnIntent = new Intent();
            returnIntent.putExtra("topic_list", data);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
