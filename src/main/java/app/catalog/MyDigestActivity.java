/*
 * Shows the signed-in user's daily digest: three headline values, a date line and up to three
 * lists of lectures and unanswered questions, all filled from one JSON response. loadDigest first
 * reads the user profile from LectureDatabase and closes the screen if there is none. It then
 * requests the digest from ApiClient and fills the views in the success callback. The profile's
 * user type picks which title strings and value keys are used, and any type other than 2 or 6
 * closes the screen. onCreate binds every view and layout manager before the first load, because
 * the callback writes straight into those fields.
 */
package app.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitia.lecturecapturelib.models.UserProfile;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.DigestAdapter;
import app.adapter.DigestLecturesAdapter;
import callbacks.ApiCallback;
import com.android.volley.VolleyError;
import app.resources2.DrawableRes;
import app.resources2.LayoutIds2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util.ApiClient;
import app.util.DateUtils2;
import database.LectureDatabase;

public class MyDigestActivity extends ConnectivityActivity {

    /**
     * All of these are assigned in onCreate and only written by the loadDigest callback, so they
     * must be bound before any load starts.
     */
    private PrivitiaTextView karmaTodayText, karmaText, rankText, titleText1, titleText2, titleText3, lecturesHeader, mostWatchedHeader, questionsHeader, emptyMessage, dateText;
    private ImageView avatar;
    private RecyclerView lecturesRecentList, mostWatchedList, questionsList;

    /**
     * Runs from onCreate and again from every onResume, so each return to the screen sends a new
     * digest request and refills the views.
     */
    private void loadDigest () {
        LectureDatabase db = new LectureDatabase();
        db.initialize();
        UserProfile profile = db.getUserProfile();
        db.release();
        // Without a stored profile there is no user type to choose the layout of the digest, so
        // the screen closes before any request is made.
        if (profile == null) {
            finish();
            return;
        }

        // Only the success path acts. Headers and errors are ignored, which leaves the views as
        // the previous load left them.
        ApiClient.getInstance().getDailyDigest(new ApiCallback() {
            @Override
            public void onHeaders(Map<String, String> headers) {

            }

            @Override
            public void onSuccess(JSONObject response) {
                // A response without a date counts as an empty digest. Only the empty message is
                // shown, and every other view stays untouched.
                if (!response.has("date")) {
                    emptyMessage.setVisibility(View.VISIBLE);
                    return;
                }
                emptyMessage.setVisibility(View.GONE);
                try {
                    // The server date is formatted with its weekday by DateUtils2, and the literal
                    // " UTC" suffix labels the time zone of the shown value.
                    dateText.setText(getText(StringIds.digestDatePrefix) + DateUtils2.formatDateTimeWithDay(response.getString("date")) + " UTC");
                    // Both lecture lists get their own new DigestLecturesAdapter, so they never
                    // share items even though this one variable is reused.
                    DigestLecturesAdapter digestLecturesAdapter;
                    RecyclerView.Adapter userDigestAdapter;

                    // The type 2 branch uses the student title strings, sets the placeholder
                    // avatar and reads totalLectureViewedToday for its first value. The type 6
                    // branch below uses the faculty strings, reads karmaPointsToday, leaves the
                    // avatar alone and labels the questions differently. Otherwise both branches
                    // read the same keys.
                    if (profile.getUserType() == 2) {
                        avatar.setImageResource(DrawableRes.avatarPlaceholder);
                        titleText1.setText(getString(StringIds.studentTodayTitle));
                        titleText2.setText(getString(StringIds.studentKarmaTitle));
                        titleText3.setText(getString(StringIds.studentRankTitle));
                        karmaTodayText.setText(response.getJSONObject("content").getString("totalLectureViewedToday"));
                        karmaText.setText(response.getJSONObject("content").getString("karmaPoints"));
                        rankText.setText(response.getJSONObject("content").getString("UserRankOverall"));
                        // Each section is filled only when its array has at least one entry. With
                        // an empty array, the header and list keep whatever state they already
                        // had.
                        if (response.getJSONObject("content").getJSONArray("lecturesRecentlectures").length()>0) {
                            lecturesHeader.setVisibility(View.VISIBLE);
                            lecturesHeader.setText(getString(StringIds.recentLectures));
                            digestLecturesAdapter = new DigestLecturesAdapter();
                            lecturesRecentList.setAdapter(digestLecturesAdapter);
                            digestLecturesAdapter.setItems(response.getJSONObject("content").getJSONArray("lecturesRecentlectures"));
                            digestLecturesAdapter.notifyDataSetChanged();
                        }
                        if (response.getJSONObject("content").getJSONArray("mostWatchedLectures").length()>0) {
                            mostWatchedHeader.setVisibility(View.VISIBLE);
                            mostWatchedHeader.setText(getString(StringIds.mostWatchedLectures));
                            digestLecturesAdapter = new DigestLecturesAdapter();
                            mostWatchedList.setAdapter(digestLecturesAdapter);
                            digestLecturesAdapter.setItems(response.getJSONObject("content").getJSONArray("mostWatchedLectures"));
                            digestLecturesAdapter.notifyDataSetChanged();
                        }
                        if (response.getJSONObject("content").getJSONArray("unansweredQuestion").length()>0) {
                            questionsHeader.setText(getString(StringIds.studentUnansweredQuestions));
                            questionsHeader.setVisibility(View.VISIBLE);
                            // The variable is typed as the base RecyclerView.Adapter, so a cast to
                            // DigestAdapter is needed to hand it the posts.
                            userDigestAdapter = new DigestAdapter();
                            questionsList.setAdapter(userDigestAdapter);
                            ((DigestAdapter) userDigestAdapter).setPosts(response.getJSONObject("content").getJSONArray("unansweredQuestion"));
                            userDigestAdapter.notifyDataSetChanged();
                        }

                    } else if (profile.getUserType() == 6) {
                        titleText1.setText(getString(StringIds.facultyTodayTitle));
                        titleText2.setText(getString(StringIds.facultyKarmaTitle));
                        titleText3.setText(getString(StringIds.facultyRankTitle));
                        karmaTodayText.setText(response.getJSONObject("content").getString("karmaPointsToday"));
                        karmaText.setText(response.getJSONObject("content").getString("karmaPoints"));
                        rankText.setText(response.getJSONObject("content").getString("UserRankOverall"));
                        if (response.getJSONObject("content").getJSONArray("lecturesRecentlectures").length()>0) {
                            lecturesHeader.setVisibility(View.VISIBLE);
                            lecturesHeader.setText(getString(StringIds.recentLectures));
                            digestLecturesAdapter = new DigestLecturesAdapter();
                            lecturesRecentList.setAdapter(digestLecturesAdapter);
                            digestLecturesAdapter.setItems(response.getJSONObject("content").getJSONArray("lecturesRecentlectures"));
                            digestLecturesAdapter.notifyDataSetChanged();
                        }
                        if (response.getJSONObject("content").getJSONArray("mostWatchedLectures").length()>0) {
                            mostWatchedHeader.setVisibility(View.VISIBLE);
                            mostWatchedHeader.setText(getString(StringIds.mostWatchedLectures));
                            digestLecturesAdapter = new DigestLecturesAdapter();
                            mostWatchedList.setAdapter(digestLecturesAdapter);
                            digestLecturesAdapter.setItems(response.getJSONObject("content").getJSONArray("mostWatchedLectures"));
                            digestLecturesAdapter.notifyDataSetChanged();
                        }
                        if (response.getJSONObject("content").getJSONArray("unansweredQuestion").length()>0) {
                            questionsHeader.setText(getString(StringIds.facultyUnansweredQuestions));
                            questionsHeader.setVisibility(View.VISIBLE);
                            userDigestAdapter = new DigestAdapter();
                            questionsList.setAdapter(userDigestAdapter);
                            ((DigestAdapter) userDigestAdapter).setPosts(response.getJSONObject("content").getJSONArray("unansweredQuestion"));
                            userDigestAdapter.notifyDataSetChanged();
                        }

                    } else finish();
                } catch (JSONException e) {
                    // Any missing key or wrong value type in the response stops the fill at that
                    // point. Values already set stay on screen, and only the exception message is
                    // logged.
                    Log.e("MyDigest", e.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // When nothing sits below this activity in its task, back starts HomeActivity instead of
        // leaving the app.
        if (isTaskRoot ()) {
            Intent mainIntent = new Intent(this, HomeActivity.class);
            startActivity(mainIntent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.myDigest);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(StringIds.myDigest));

        avatar = findViewById(ViewIds.digestTodayIcon);
        ImageView checkMark = findViewById(ViewIds.digestKarmaIcon);
        ImageView arrow = findViewById(ViewIds.digestRankIcon);
        karmaTodayText = findViewById(ViewIds.digestTodayValue);
        karmaText = findViewById(ViewIds.digestKarmaValue);
        rankText = findViewById(ViewIds.digestRankValue);

        titleText1 = findViewById(ViewIds.digestTodayTitle);
        titleText2 = findViewById(ViewIds.digestKarmaTitle);
        titleText3 = findViewById(ViewIds.digestRankTitle);

        lecturesHeader = findViewById(ViewIds.recentLecturesHeader);
        mostWatchedHeader = findViewById(ViewIds.mostWatchedHeader);
        questionsHeader = findViewById(ViewIds.questionsHeader);

        lecturesRecentList = findViewById(ViewIds.recentLecturesList);
        mostWatchedList = findViewById(ViewIds.mostWatchedList);
        questionsList = findViewById(ViewIds.questionsList);

        emptyMessage = findViewById(ViewIds.emptyMessage);
        dateText = findViewById(ViewIds.digestDate);

        // The recent and most watched lecture lists scroll sideways, while the questions list
        // below keeps the default vertical orientation.
        LinearLayoutManager lectureLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        lecturesRecentList.setLayoutManager(lectureLayoutManager);
        LinearLayoutManager recentLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mostWatchedList.setLayoutManager(recentLayoutManager);
        LinearLayoutManager questionLayoutManager = new LinearLayoutManager(this);
        questionsList.setLayoutManager(questionLayoutManager);

        // This is the first load. onResume always follows onCreate, so opening the screen sends a
        // second request right after this one.
        loadDigest();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // When alone in the task, Up opens HomeActivity, and otherwise it finishes this
                // activity. Either way the item counts as handled.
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
        // Refreshes the digest each time the screen returns to the foreground, replacing the
        // adapters of any non-empty sections.
        super.onResume();
        loadDigest();
    }
}
