package app.catalog;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitia.lecturecapturelib.models.LessonPlanTopic;

import java.util.ArrayList;

import app.R;
import app.adapter.LessonPlanTopicAdapter;
import app.resources2.SpacingItemDecoration;
import database.DbHelper;

/**
 * Picks the topic of a lecture among the lesson plan topics of its subject ("subjectId"), kept in
 * the LessonPlan table; the search text filters them and offers itself as a new topic. Returns the
 * topic under "video_topic" and its plan id under "video_topic_id" (-1 for a new topic).
 */
public class TopicPickerActivity extends ConnectivityActivity {

    private LessonPlanTopicAdapter topicAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_picker);

        Toolbar toolbar = (Toolbar) findViewById(R.id.topic_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        int subjectId = getIntent().getIntExtra("subjectId", -1);
        topicAdapter = new LessonPlanTopicAdapter(loadTopics(subjectId), new LessonPlanTopicAdapter.LessonPlanTopicListener() {
            @Override
            public void onTopicSelected(LessonPlanTopic topic) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("video_topic", topic.getTopic());
                returnIntent.putExtra("video_topic_id", topic.getId());
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.topicList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacingItemDecoration(4));
        recyclerView.setAdapter(topicAdapter);

        EditText searchText = (EditText) findViewById(R.id.search_src_text);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                topicAdapter.filterTopics(s.toString().trim());
            }
        });
    }

    private ArrayList<LessonPlanTopic> loadTopics(int subjectId) {
        ArrayList<LessonPlanTopic> topics = new ArrayList<>();
        Cursor cursor = DbHelper.getInstance().getReadableDatabase().rawQuery(
                "select topicId, topicName from LessonPlan where subjectId=? and topicId > 0"
                        + " group by topicId order by topicId",
                new String[]{Integer.toString(subjectId)});
        try {
            while (cursor.moveToNext()) {
                LessonPlanTopic topic = new LessonPlanTopic();
                topic.setId(cursor.getInt(0));
                topic.setTopic(cursor.getString(1));
                topics.add(topic);
            }
        } finally {
            cursor.close();
        }
        return topics;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
