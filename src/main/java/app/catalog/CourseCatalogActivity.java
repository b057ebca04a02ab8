package app.catalog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.privitia.lecturecapturelib.models.UserProfile;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.R;
import app.adapter.ContentCatalogAdapter;
import app.util.ApiClient;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;
import callbacks.ApiCallback;
import database.LectureDatabase;

/**
 * The institute's course catalog (opened from the empty subject list to join a course): the
 * courses the server's catalog search returns ({"hits": [{"_source": {...}}]}). A tap opens the
 * course as a subject; SubjectActivity hands back the row's index and whether the user is now
 * subscribed, and the row's badge follows. The caller reloads its subjects when this closes.
 */
public class CourseCatalogActivity extends ConnectivityActivity {

    private static final int SUBJECT_REQUEST = 101;

    private JSONArray courses = new JSONArray();
    private ContentCatalogAdapter adapter;
    private RecyclerView recyclerView;
    private UserProfile userProfile;

    /** What the catalog's rows ask of their screen. */
    public interface CourseListener {
        UserProfile getUserProfile();

        void onCourseClick(JSONObject course, int position);
    }

    private final CourseListener courseListener = new CourseListener() {
        @Override
        public UserProfile getUserProfile() {
            return userProfile;
        }

        @Override
        public void onCourseClick(JSONObject course, int position) {
            Intent intent = new Intent(CourseCatalogActivity.this, SubjectActivity.class);
            intent.putExtra("subjectId", course.optInt("subjectId", -1));
            intent.putExtra("sessionId", course.optInt("sessionId", -1));
            intent.putExtra("subjectName", course.optString("name"));
            intent.putExtra("itemIndex", position);
            startActivityForResult(intent, SUBJECT_REQUEST);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_catalog);
        Toolbar toolbar = findViewById(R.id.course_catalog_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.course_catalog_title));

        LectureDatabase db = new LectureDatabase();
        db.initialize();
        userProfile = db.getUserProfile();
        db.release();

        recyclerView = findViewById(R.id.course_catalog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContentCatalogAdapter(courses, courseListener);
        recyclerView.setAdapter(adapter);

        ApiClient.getInstance().searchContent(1, 50, null, null, null, null, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                courses = data.optJSONArray("hits") != null ? data.optJSONArray("hits") : new JSONArray();
                adapter = new ContentCatalogAdapter(courses, courseListener);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onError(VolleyError error) {
                SnackbarUtils.showSnackbar(UnauthorizedHandler.getErrorMessage(error), recyclerView, false);
            }

            @Override
            public void onHeaders(Map<String, String> headers) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SUBJECT_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            int index = data.getIntExtra("itemIndex", -1);
            if (index >= 0 && index < courses.length()) {
                try {
                    courses.getJSONObject(index).getJSONObject("_source").put("subscribed", data.getBooleanExtra("subscribed", false) ? 1 : 0);
                    adapter.notifyItemChanged(index);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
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
