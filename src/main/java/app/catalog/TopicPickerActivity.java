package app.catalog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privitia.lecturecapturelib.models.LessonPlanTopic;

import org.json.JSONArray;

import java.util.ArrayList;

import app.R;
import app.adapter.LessonPlanTopicAdapter;
import app.core.AppContext;
import app.util.AppPrefs;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;
import callbacks.JsonArrayCallback;
import volley.helpers.VolleyRequests;

/**
 * Picks the topic of a lecture from the lesson plan topics of its subject (extra "subjectId"), or
 * a new topic typed into the filter. Returns "video_topic" and "video_topic_id" (-1 for a new
 * topic) with RESULT_OK.
 */
public class TopicPickerActivity extends ConnectivityActivity {

    private LessonPlanTopicAdapter adapter;
    private RecyclerView recyclerView;

    private final LessonPlanTopicAdapter.LessonPlanTopicListener topicListener = new LessonPlanTopicAdapter.LessonPlanTopicListener() {
        @Override
        public void onTopicSelected(LessonPlanTopic topic) {
            Intent result = new Intent();
            result.putExtra("video_topic", topic.getTopic());
            result.putExtra("video_topic_id", topic.getId());
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_picker);
        recyclerView = findViewById(R.id.topic_picker_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LessonPlanTopicAdapter(new ArrayList<LessonPlanTopic>(), topicListener);
        recyclerView.setAdapter(adapter);

        EditText filter = findViewById(R.id.topic_picker_filter);
        filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                adapter.filterTopics(s.toString().trim());
            }
        });

        int subjectId = getIntent().getIntExtra("subjectId", 0);
        String url = AppPrefs.getServerIp(AppContext.getContext()) + String.format(getString(R.string.lesson_plan_topics_path), subjectId);
        VolleyRequests.getJsonArray(url, AppPrefs.getUserToken(this), new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray data) {
                ArrayList<LessonPlanTopic> topics = new Gson().fromJson(data.toString(),
                        new TypeToken<ArrayList<LessonPlanTopic>>() {
                        }.getType());
                adapter = new LessonPlanTopicAdapter(topics, topicListener);
                adapter.filterTopics(filter.getText().toString().trim());
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onError(VolleyError error) {
                SnackbarUtils.showSnackbar(UnauthorizedHandler.getErrorMessage(error), recyclerView, false);
            }
        });
    }
}
