package app.catalog;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.R;
import app.adapter.FeedsAdapter;
import app.util.ApiClient;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;
import callbacks.ResponseListener;

/**
 * The feed of one topic (extra "topicId"): its questions and lectures, as the home feed shows
 * them.
 */
public class TopicActivity extends ConnectivityActivity {

    private RecyclerView recyclerView;
    private FeedsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_catalog);
        Toolbar toolbar = findViewById(R.id.course_catalog_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.topic_title));
        recyclerView = findViewById(R.id.course_catalog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedsAdapter(recyclerView);
        adapter.setItems(new JSONArray());
        recyclerView.setAdapter(adapter);

        ApiClient.getInstance().getTopicFeed(getIntent().getIntExtra("topicId", 0), "", new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                showFeed(response);
            }

            @Override
            public void onError(VolleyError error) {
                SnackbarUtils.showSnackbar(UnauthorizedHandler.getErrorMessage(error), recyclerView, false);
            }
        });
    }

    /** The same items FeedsFragment builds: "disco" feeds as a question with its top answer, others as a lecture. */
    private void showFeed(String response) {
        JSONArray items = new JSONArray();
        try {
            JSONArray data = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                try {
                    JSONObject feed = data.getJSONObject(i);
                    JSONObject item = new JSONObject();
                    item.put("feedId", feed.getString("id"));
                    if (feed.getString("feedType").startsWith("disco")) {
                        item.put("type", "disco");
                        item.put("question", feed.getJSONObject("body").getJSONObject("question").getJSONObject("question"));
                        item.put("topanswer", feed.getJSONObject("body").getJSONObject("question").getJSONObject("topanswer"));
                    } else {
                        item.put("type", "video");
                        item.put("lecture", feed.getJSONObject("body").getJSONObject("lecture"));
                    }
                    items.put(item);
                } catch (JSONException e) {
                    Log.e("TopicActivity", e.toString());
                }
            }
        } catch (JSONException e) {
            Log.e("TopicActivity", e.toString());
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
