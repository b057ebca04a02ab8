package app.catalog;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.privitia.lecturecapturelib.models.UserProfile;

import org.json.JSONObject;

import java.util.Map;

import app.R;
import app.adapter.FragmentTabAdapter;
import app.lecture.ui.FeedsFragment;
import app.lecture.ui.LiveLectureFragment;
import app.lecture.ui.SubjectListFragment;
import app.lecture.ui.SubjectVideosFragment;
import app.lecture.ui.TopicListFragment;
import app.util.ApiClient;
import callbacks.ApiCallback;
import database.LectureDatabase;

/**
 * The screen a signed-in user lands on (LoginActivity opens it after sign-in, the other screens
 * at the root of their task on back). Its tabs hold the lists that belong to no subject: the
 * user's subjects, the live lectures, the topics, the feed, and the videos the user watched
 * lately with those recommended. It stores the signed-in user's profile, which the other screens
 * read from the database (own profile, user type, self-enrolment).
 */
public class HomeActivity extends ConnectivityActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture_home);

        Toolbar toolbar = findViewById(R.id.home_toolbar);
        setSupportActionBar(toolbar);

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(SubjectListFragment.newInstance(), getString(R.string.home_subjects));
        adapter.addFragment(LiveLectureFragment.newInstance(), getString(R.string.home_live));
        adapter.addFragment(TopicListFragment.newInstance(), getString(R.string.home_topics));
        adapter.addFragment(new FeedsFragment(), getString(R.string.home_feeds));
        adapter.addFragment(new SubjectVideosFragment(), getString(R.string.home_videos));

        ViewPager viewPager = findViewById(R.id.home_pager);
        viewPager.setAdapter(adapter);
        TabLayout tabs = findViewById(R.id.home_tabs);
        tabs.setupWithViewPager(viewPager);

        ApiClient.getInstance().getProfile(new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                UserProfile profile = new Gson().fromJson(response.toString(), UserProfile.class);
                LectureDatabase db = new LectureDatabase();
                db.initialize();
                db.saveUserProfile(profile);
                db.release();
            }

            @Override
            public void onHeaders(Map<String, String> headers) {
            }

            @Override
            public void onError(VolleyError error) {
                Log.e("HomeActivity", String.valueOf(error));
            }
        });
    }
}
