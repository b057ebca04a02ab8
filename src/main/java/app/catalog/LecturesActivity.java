/*
 * Lists the lectures stored in the local LectureDatabase in a vertical RecyclerView, with a
 * message view shown when there are none. onCreate binds the views and layout manager and then
 * loads. onResume loads again, so every return to the screen re-reads the database and replaces
 * the adapter. When this activity is alone in its task, both back and Up open HomeActivity.
 */
package app.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitia.lecturecapturelib.models.Lecture;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DownloadedVideosAdapter;
import app.resources2.LayoutIds2;
import app.resources2.SpacingItemDecoration;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import database.LectureDatabase;

public class LecturesActivity extends ConnectivityActivity {

    private PrivitiaTextView emptyText;
    private RecyclerView lecturesList;
    /**
     * Each load replaces this list rather than appending to it, so entries never pile up across
     * reloads.
     */
    List<Lecture> lectures = new ArrayList<>();

    private void loadLectures () {
        // The database is opened, read and released within this call, so no connection is held
        // between loads.
        LectureDatabase db = new LectureDatabase();
        db.initialize();
        lectures = db.getLectures();
        db.release();
        // An empty result shows the message. A filled result hides it again.
        if (lectures.size() == 0)
            emptyText.setVisibility(View.VISIBLE);
        else
            emptyText.setVisibility(View.GONE);
        // A new adapter on each load drops whatever rows the list held before, which is why
        // reloading in onResume cannot leave stale entries.
        final DownloadedVideosAdapter adapter = new DownloadedVideosAdapter(lectures);
        lecturesList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // When nothing sits below this activity in its task, back would leave the app, so
        // HomeActivity is started instead and this activity is not finished.
        if (isTaskRoot()) {
            Intent mainIntent = new Intent(this, HomeActivity.class);
            startActivity(mainIntent);
        } else super.onBackPressed();
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.downloadedLectures);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(StringIds.downloadedLectures));

        emptyText = findViewById(ViewIds.emptyMessage);
        lecturesList = findViewById(ViewIds.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lecturesList.setLayoutManager(layoutManager);
        lecturesList.addItemDecoration(new SpacingItemDecoration(8));

        loadLectures();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Uses the same task-root rule as back, except that in the other case Up finishes
                // this activity directly.
                if (isTaskRoot()) {
                    Intent mainIntent = new Intent(this, HomeActivity.class);
                    startActivity(mainIntent);
                } else finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume () {
        super.onResume();
        loadLectures();
    }
}
