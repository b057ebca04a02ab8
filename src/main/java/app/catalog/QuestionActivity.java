/*
 * Shows one question post with its author, topics, optional lecture thumbnail, vote state and
 * counts, and a paged list of its answers underneath. onCreate reads the post id, builds the
 * views, wires the adapter's load-more hook, then starts two independent requests: loadPost fills
 * the header and loadAnswers appends the first page of answers. The answers array, the page
 * number, the end-of-list flag and the answer count are shared fields, changed by these network
 * callbacks and by results returning from child screens. Voting works as a loop: updateVoteButtons
 * draws the state, setVoteListeners binds clicks that call vote, and each vote response redraws
 * and rebinds.
 */
package app.catalog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.privitia.lecturecapturelib.utils.CustomLinearLayoutManager;
import com.privitia.lecturecapturelib.utils.DiscoPostView;
import com.privitia.lecturecapturelib.utils.PrivitiaButton;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.AnswersAdapter;
import callbacks.ApiCallback;
import callbacks.ResponseListener;
import app.core.AppContext;
import app.model.PostType;
import com.android.volley.VolleyError;
import app.resources2.AnimRes;
import app.resources2.AppColors;
import app.resources2.DrawableRes;
import app.resources2.LayoutIds2;
import app.resources2.MenuIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.SnackbarUtils;
import app.util.StringUtils;
import app.util.UnauthorizedHandler;
import app.util.VideoUtils;

/**
 * Child screens report back through onActivityResult by request code: 100 after writing an answer,
 * 103 after editing topics and 104 after editing the post.
 */
public class QuestionActivity extends ConnectivityActivity {

    /**
     * Holds every answer loaded so far across pages, in arrival order. It is replaced with a fresh
     * array when the list is reset, so the adapter must be handed the new instance each time that
     * happens.
     */
    JSONArray answers = new JSONArray();
    RecyclerView answersList;
    AnswersAdapter answersAdapter;

    HorizontalScrollView topicsScroll;
    LinearLayout topicsLayout;
    DiscoPostView questionView;
    PrivitiaButton scoreButton;
    PrivitiaButton upvoteButton;
    PrivitiaButton downvoteButton;
    PrivitiaButton moreButton;
    CircleImageView authorAvatar;
    FrameLayout lectureInfoLayout;
    ImageView thumbnailImage, playIcon, editButton;
    PrivitiaTextView authorName, authorDepartment, commentsText, answersCountText, viewsText;
    DiscoPostView placeholderPostView;
    LinearLayout messageContainer;


    int postId;
    /**
     * Last page requested. Load-more increments it before fetching, a failed fetch of that same
     * page rolls it back, and it returns to 1 on reset.
     */
    int page = 1;
    /**
     * Set once a page comes back empty, which makes load-more a no-op. Only the reset after a new
     * answer clears it.
     */
    boolean noMoreAnswers = false;

    protected Handler handler;
    /**
     * Total answer count taken from the post response, then adjusted locally by
     * incrementAnswerCount and decrementAnswerCount so the label updates without another request.
     */
    int answerCount = 0;

    FirebaseAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics = FirebaseAnalytics.getInstance(this);

        overridePendingTransition(AnimRes.openEnter, AnimRes.openExit);

        // A missing extra leaves -1, which is still sent to the server as the post id.
        postId = getIntent().getIntExtra("postID", -1);

        initViews();

        // Created on the thread running onCreate, so the delayed load-more fetch is posted back to
        // that thread.
        handler = new Handler();
        answersAdapter = new AnswersAdapter(answersList, this);
        answersAdapter.setOnLoadMoreListener(new AnswersAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {

                // After an empty page has been seen, further scroll events request nothing more.
                if (noMoreAnswers) {
                    return;
                }

                answersAdapter.setAnswers(answers);
                // The next page is fetched 2000 ms after the adapter asks for it. page is
                // incremented inside the delayed task, so the field still holds the previous page
                // until the request actually starts.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadAnswers(postId, page);
                    }
                }, 2000);
            }
        });

        // The adapter must receive the answers array before it is attached, because loadAnswers
        // appends to that array and only notifies the adapter of insertions.
        answersAdapter.setAnswers(answers);
        answersList.setAdapter(answersAdapter);

        // Both requests run in parallel and may complete in either order. Neither callback depends
        // on the other's data.
        loadPost(postId);
        loadAnswers(postId, page);
    }

    private void initViews(){
        setContentView(LayoutIds2.activity_post);
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        // A single space keeps the toolbar from showing a default title.
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        authorName = findViewById(ViewIds.author_name);
        authorDepartment = findViewById(ViewIds.author_dept);
        commentsText = findViewById(ViewIds.comments_count);
        answersCountText = findViewById(ViewIds.answer_count);
        topicsScroll = findViewById(ViewIds.topic_scroll);
        topicsLayout = findViewById(ViewIds.tags_layout);
        questionView = findViewById(ViewIds.post_image);
        placeholderPostView = findViewById(ViewIds.placeholder_post_view);
        viewsText = findViewById(ViewIds.view_count);
        authorAvatar = findViewById(ViewIds.author_avatar);
        upvoteButton = findViewById(ViewIds.upvote_button);
        downvoteButton = findViewById(ViewIds.downvote_button);
        scoreButton = findViewById(ViewIds.score_button);
        lectureInfoLayout = findViewById(ViewIds.lecture_info_layout);
        thumbnailImage = findViewById(ViewIds.thumbnail_image);
        playIcon = findViewById(ViewIds.play_icon);
        messageContainer = findViewById(ViewIds.message_container);
        editButton = findViewById(ViewIds.editButton);
        moreButton = findViewById(ViewIds.more_option_button);

        // Screen width in pixels, used to size the lecture thumbnail.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int displayWidth = displayMetrics.widthPixels;

        ViewGroup.MarginLayoutParams videoThumbParams = (ViewGroup.MarginLayoutParams) thumbnailImage.getLayoutParams();
        int rightMargin = videoThumbParams.rightMargin;

        // 16:9 thumbnail spanning the screen width minus the side margins
        int thumbnailWidth = (displayWidth - (rightMargin * 2));
        // Integer arithmetic keeps a 16:9 ratio. For example, a 1080 px screen with a 16 px margin
        // gives a width of 1048 and a height of 1048 * 9 / 16 = 589, rounded down from 589.5.
        int thumbnailHeight = (thumbnailWidth * 9) / 16;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(thumbnailWidth, thumbnailHeight);
        thumbnailImage.setLayoutParams(params);


        topicsScroll.setVisibility(View.VISIBLE);
        moreButton.setVisibility(View.VISIBLE);

        // The answers list is looked up here, after the content view is set, and onCreate uses it
        // right after initViews returns to build the adapter.
        answersList = (RecyclerView) findViewById(ViewIds.answers_list);
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(this);
        answersList.setLayoutManager(mLayoutManager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen with the same closing animation used by the back button.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(AnimRes.closeEnter, AnimRes.closeExit);
        } else if(item.getItemId() == ViewIds.add_answer){
            // Opens the compose screen in answer mode for this post. A RESULT_OK under request
            // code 100 triggers the list reset in onActivityResult.
            Intent newAnswerIntent = new Intent(this, PostActivity.class);
            newAnswerIntent.putExtra("postType", PostType.WRITEANSWER);
            newAnswerIntent.putExtra("postId", postId);
            newAnswerIntent.putExtra("isAnswer", true);
            this.startActivityForResult(newAnswerIntent, 100);
            overridePendingTransition(AnimRes.openEnter, AnimRes.openExit);
        }
        // Every selection, including the two handled above, is still passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // After a new answer, the list is rebuilt from page 1 instead of the answer being inserted
        // locally. This way server ordering is kept and the end-of-list flag is cleared.
        if(requestCode == 100 && resultCode == RESULT_OK){

            answers = new JSONArray();
            page = 1;
            noMoreAnswers = false;
            // The adapter is given the new empty array and fully refreshed before loading starts,
            // so the first page's insert notifications line up with an empty list.
            answersAdapter.setAnswers(answers);
            answersAdapter.notifyDataSetChanged();
            loadAnswers(postId, 1);

            // The count label is bumped locally rather than read again from the server.
            incrementAnswerCount();
        }
        else if(requestCode == 103 && resultCode == RESULT_OK){
            // The edited topic list from TopicListActivity is sent to the server. Only success
            // reloads the post to redraw the chips; errors are shown as a message.
            String topicList = intent.getStringExtra("topic_list");

            ApiClient.getInstance().tagItem(postId, topicList, new ApiCallback() {
                @Override
                public void onError(VolleyError error) {
                    SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), messageContainer, false);
                }

                @Override
                public void onHeaders(Map<String, String> response) {

                }

                @Override
                public void onSuccess(JSONObject response) {
                    loadPost(postId);
                }
            });
        }
        else if (requestCode == 104 && resultCode == RESULT_OK){
            // After a successful edit, the whole header is reloaded from the server to show the
            // new content.
            loadPost(postId);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(AnimRes.closeEnter, AnimRes.closeExit);
    }

    /**
     * Draws the vote state for one post. The button parameters shadow the fields of the same name,
     * but the score label always uses the scoreButton field. userVote is -1 for a downvote, 0 for
     * no vote and 1 for an upvote.
     */
    private void updateVoteButtons(int score, int userVote, final PrivitiaButton upvoteButton, final PrivitiaButton downvoteButton, Context context){
        // Only the magnitude is shown as text, while the drawable carries the sign. A score of -3,
        // for instance, shows "3" with a negative icon.
        scoreButton.setText(String.valueOf(Math.abs(score)));

        Drawable scoreDrawable;
        // The user's own vote gets the accent colour and the "voted" label. The other button stays
        // muted. Score icons are highlighted when the user has voted and faded when not.
        switch (userVote){
            case -1:
                downvoteButton.setText(context.getString(StringIds.downvoted));
                downvoteButton.setTextColor(context.getResources().getColor(AppColors.colorAccent));

                upvoteButton.setText(context.getString(StringIds.upvote));
                upvoteButton.setTextColor(context.getResources().getColor(AppColors.colorMuted));

                scoreDrawable = (score >= 0)
                        ? context.getResources().getDrawable(DrawableRes.ic_score_positive_highlighted)
                        : context.getResources().getDrawable(DrawableRes.ic_score_negative_highlighted);
                break;

            case 0:
                downvoteButton.setText(context.getString(StringIds.downvote));
                downvoteButton.setTextColor(context.getResources().getColor(AppColors.colorMuted));

                upvoteButton.setText(context.getString(StringIds.upvote));
                upvoteButton.setTextColor(context.getResources().getColor(AppColors.colorMuted));

                scoreDrawable = (score >= 0)
                        ? context.getResources().getDrawable(DrawableRes.ic_score_neutral_faded)
                        : context.getResources().getDrawable(DrawableRes.ic_score_negative_faded);
                break;

            case 1:
                upvoteButton.setText(context.getString(StringIds.upvoted));
                upvoteButton.setTextColor(context.getResources().getColor(AppColors.colorAccent));

                downvoteButton.setText(context.getString(StringIds.downvote));
                downvoteButton.setTextColor(context.getResources().getColor(AppColors.colorMuted));

                scoreDrawable = (score >= 0)
                        ? context.getResources().getDrawable(DrawableRes.ic_score_positive_highlighted)
                        : context.getResources().getDrawable(DrawableRes.ic_score_negative_highlighted);
                break;

            // Any userVote outside -1..1 leaves the buttons and score icon untouched. Only the
            // number text has already been set by then.
            default:
                return;
        }

        // The icon is placed above the score text, with no start, end or bottom drawables.
        scoreButton.setCompoundDrawablesWithIntrinsicBounds(null, scoreDrawable, null, null);
    }

    /**
     * Adds one clickable chip per topic to the topics row. It appends without clearing, so callers
     * must empty the row first.
     */
    private void addTopicChips(JSONArray topicArray){
        // A single layout params object with a 10 px end margin is shared by every chip in the
        // loop.
        LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_params.setMargins(0, 0, 10, 0);

        TextView topicChip;
        for(int i = 0; i < topicArray.length(); i++){
            try {
                JSONObject topicObj = topicArray.getJSONObject(i);

                topicChip = new PrivitiaTextView(this);
                topicChip.setBackground(getResources().getDrawable(DrawableRes.topic_chip_background));
                topicChip.setPadding(16, 4, 16, 4);
                topicChip.setTextColor(getResources().getColor(AppColors.colorText));
                topicChip.setGravity(Gravity.CENTER_VERTICAL);
                topicChip.setLayoutParams(tv_params);
                // Topic names are title-cased for display only. The raw name is not kept on the
                // chip.
                topicChip.setText(StringUtils.toTitleCase(topicObj.getString("topic")));
                topicChip.setTextSize(12);
                topicsLayout.addView(topicChip);

                // topicId is read after the chip has already been added. If this key is missing,
                // the chip stays visible but gets no click handler, and the exception is logged.
                final int topicId = topicObj.getInt("topicId");
                topicChip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent topicIntent = new Intent(QuestionActivity.this, TopicActivity.class);
                        topicIntent.putExtra("topicId", topicId);
                        QuestionActivity.this.startActivity(topicIntent);
                    }
                });

            }
            catch (JSONException e){
                // A malformed topic entry is logged and skipped, and the loop goes on with the
                // next one.
                Log.e("QuestionActivity", e.getMessage());
            }
        }

    }

    /**
     * Appends a final chip that opens the topic editor with the current topic list as a JSON
     * string. The edited list comes back under request code 103.
     */
    private void addMoreTopicsButton(final JSONArray topics){
        LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_params.setMargins(0, 0, 10, 0);

        // Unlike the topic chips, this one gets no chip background, so it looks like plain text.
        TextView topicChip = new PrivitiaTextView(this);
        topicChip.setPadding(16, 4, 16, 4);
        topicChip.setTextColor(getResources().getColor(AppColors.colorText));
        topicChip.setGravity(Gravity.CENTER_VERTICAL);
        topicChip.setTextSize(12);
        topicChip.setLayoutParams(tv_params);
        topicChip.setText(getString(StringIds.more_topics));
        topicsLayout.addView(topicChip);

        topicChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent tagIntent = new Intent(QuestionActivity.this, TopicListActivity.class);
                tagIntent.putExtra("topic_list", topics.toString());
                QuestionActivity.this.startActivityForResult(tagIntent, 103);
            }
        });
    }

    /**
     * Called from the options popup. On success the whole screen is swapped for the item-deleted
     * layout, and result code -100 is set for whichever screen opened this one.
     */
    private void deletePost(int postId){
        ApiClient.getInstance().reportItem(postId, null, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                QuestionActivity.this.setContentView(LayoutIds2.layout_item_deleted);
                QuestionActivity.this.setResult(-100);
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    private void vote(final int answerId, int voteType, final PrivitiaButton scoreButton, final PrivitiaButton upvoteButton,
                      final PrivitiaButton downvoteButton, final Context context){
        // The server response holds the new totals and the user's current vote. The score is
        // recomputed locally as upvotes minus downvotes, and both buttons are redrawn from that.
        ApiClient.getInstance().voteOn(answerId, voteType, new ApiCallback() {
            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public void onHeaders(Map<String, String> response) {

            }

            @Override
            public void onSuccess(JSONObject response) {
                try{
                    int upvotes = response.getInt("upvotes");
                    int downvotes = response.getInt("downvotes");
                    int userVote = response.getInt("userVote");
                    // For example, 5 upvotes and 7 downvotes give a score of -2, shown as "2" with
                    // a negative icon.
                    int score = upvotes - downvotes;

                    updateVoteButtons(score, userVote, upvoteButton, downvoteButton, context);
                    // The listeners must be bound again because each one captures userVote when
                    // bound. Without this, the next click would toggle from the old state.
                    setVoteListeners(upvoteButton, downvoteButton, userVote, answerId, context);


                }
                catch (JSONException e){
                    Log.e("QuestionActivity", e.getMessage());
                }
            }
        });
    }

    private void setVoteListeners(final PrivitiaButton upvoteButton, final PrivitiaButton downvoteButton, final int userVote, final int answerId,
                                  final Context context){
        upvoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pressing upvote again clears the upvote
                int voteType = userVote != -1 && userVote != 0 ? 0 : 1;
                // Upvote maps userVote 1 to 0 (clearing the vote). Any other value, including -1
                // and 0, maps to 1.
                vote(answerId, voteType, scoreButton, upvoteButton, downvoteButton, context);
            }
        });

        downvoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pressing downvote again clears the downvote
                int voteType = userVote != -1 && (userVote == 0 || userVote == 1) ? -1 : 0;
                // Downvote maps userVote 0 or 1 to -1. It maps -1, or any value outside -1..1, to
                // 0.
                vote(answerId, voteType, scoreButton, upvoteButton, downvoteButton, context);
            }
        });
    }

    /**
     * Fetches one page of answers and appends each entry to the shared array, notifying the
     * adapter once per inserted item. The page parameter shadows the field, so
     * QuestionActivity.this.page names the field.
     */
    private void loadAnswers(int questionId, int page){
        ApiClient.getInstance().getQuestionsPage(questionId, page, new ApiCallback() {
            @Override
            public void onError(VolleyError error) {
                // A null error or null message skips both the log and the snackbar, but the page
                // rollback below still runs.
                if (error != null && error.getMessage() != null) {
                    Log.e("QuestionActivity", error.getMessage());
                    SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), messageContainer, false);
                }
                // The counter is rolled back only if it still points at the page that failed, so
                // the next load-more retries that page. Example: page 3 fails, the field goes back
                // to 2, and the next scroll asks for 3 again.
                if (QuestionActivity.this.page == page) {
                    QuestionActivity.this.page--;
                }
                // The adapter's loading state is cleared on failure so that a later scroll can
                // trigger load-more again.
                answersAdapter.resetLoading();
            }

            @Override
            public void onHeaders(Map<String, String> response) {

            }

            @Override
            public void onSuccess(JSONObject response) {
                try{
                    JSONArray answerArr = response.getJSONArray("answers");

                    // An empty page is the only end-of-list signal. A short but non-empty page
                    // still allows one more request.
                    if(answerArr.length() == 0){
                        noMoreAnswers = true;
                    }
                    else {
                        for(int i = 0; i < answerArr.length(); i++) {
                            answers.put(answerArr.getJSONObject(i));
                            // Notified after put, so the position passed is the last index.
                            answersAdapter.notifyItemInserted(answers.length() - 1);
                        }
                    }

                    // Loading is reset only after every item has been appended, so the adapter
                    // won't ask for more while a page is still being inserted.
                    answersAdapter.resetLoading();

                }
                catch (JSONException e){
                    Log.e("QuestionActivity", e.getMessage());
                }
            }
        });
    }

    private void loadPost(final int questionId){
        // Uses the same page-1 endpoint as loadAnswers, but reads only the question object and the
        // nResults total. Any answers in this response are ignored here.
        ApiClient.getInstance().getQuestionsPage(questionId, 1, new ApiCallback() {
            @Override
            public void onError(VolleyError error) {
                // The screen closes on any error, because there is no fallback header to show.
                finish();
            }

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    final JSONObject question = response.getJSONObject("question");

                    // The edit screen gets the question as it was when it was loaded. A successful
                    // edit comes back under request code 104 and reloads the post.
                    editButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(QuestionActivity.this, PostEditActivity.class);
                            intent.putExtra("post", question.toString());
                            intent.putExtra("postID", postId);
                            startActivityForResult(intent, 104);
                            overridePendingTransition(AnimRes.openEnter, AnimRes.openExit);
                        }
                    });

                    String fullname = null;
                    String departmentName = null;
                    String pic = null;
                    int userType = 0;
                    // A creator object without userId is treated as anonymous. The author fields
                    // then stay null, userType stays 0, and the avatar and author line are set up
                    // below accordingly.
                    if (question.getJSONObject("createdBy").has("userId")) {
                        fullname = question.getJSONObject("createdBy").getString("fullname");
                        departmentName = question.getJSONObject("createdBy").getString("departmentName");
                        pic = question.getJSONObject("createdBy").getString("pic");
                        userType = question.getJSONObject("createdBy").getInt("userType");
                    }

                    JSONArray topicArray = question.getJSONArray("topics");
                    String htmlContent = (String) question.get("html");
                    // Vote totals are nested as votes.upvotes.count and votes.downvotes.count.
                    int upvotes = question.getJSONObject("votes").getJSONObject("upvotes").getInt("count");
                    int downvotes = question.getJSONObject("votes").getJSONObject("downvotes").getInt("count");
                    final int userVote = question.getInt("userVote");

                    // The thumbnail, play icon and lecture info are shown only when relatedInfo
                    // contains a lecture. Every other case hides all three.
                    if (question.has("relatedInfo")) {
                        if (question.getJSONObject("relatedInfo").has("lecture")) {
                            final JSONObject lecture = question.getJSONObject("relatedInfo").getJSONObject("lecture");
                            lectureInfoLayout.setVisibility(View.VISIBLE);
                            thumbnailImage.setVisibility(View.VISIBLE);
                            playIcon.setVisibility(View.VISIBLE);

                            final int timetableID = lecture.getInt("ttid");
                            final int videoId = lecture.getInt("videoId");

                            final String serverIp = AppPrefs.getServerIp(AppContext.getContext());

                            // The image load is skipped once the activity is finishing or
                            // destroyed, since Glide refuses to start a load for a destroyed
                            // activity.
                            if (!QuestionActivity.this.isDestroyed() && !QuestionActivity.this.isFinishing()) {
                                // The thumbnail URL is the server address, then a configured path,
                                // then the timetable id and ".jpg". The memory cache is skipped
                                // while the disk cache still keeps both the source and the resized
                                // image.
                                Glide.with(QuestionActivity.this)
                                        .load(serverIp + AppContext.getContext().getString(StringIds.android_web_interface_full_url) + timetableID + ".jpg")
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                        .into(thumbnailImage);
                            }

                            lecture.getInt("subjectId");
                            lecture.getInt("sessionId");
                            final String topicTitle = lecture.getString("topic");

                            // A click logs a view-item analytics event with the video id, topic,
                            // institute and user type, then starts playback of the video from
                            // position 0.
                            thumbnailImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(videoId));
                                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, topicTitle);
                                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "video");
                                    bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
                                    bundle.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
                                    bundle.putString("From", "Thread");
                                    analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);

                                    VideoUtils.playVideo(QuestionActivity.this, (long) videoId,0);
                                }
                            });
                        } else {
                            thumbnailImage.setVisibility(View.GONE);
                            playIcon.setVisibility(View.GONE);
                            lectureInfoLayout.setVisibility(View.GONE);
                        }
                    } else {
                        thumbnailImage.setVisibility(View.GONE);
                        playIcon.setVisibility(View.GONE);
                        lectureInfoLayout.setVisibility(View.GONE);
                    }

                    // The author of the post gets no vote buttons and no options menu. The edit
                    // button's visibility is not changed here.
                    if(question.getInt("isCreator") == 1) {
                        upvoteButton.setVisibility(View.GONE);
                        downvoteButton.setVisibility(View.GONE);
                        moreButton.setVisibility(View.GONE);
                    }
                    else {

                        // The popup is inflated afresh on every click. The delete entry is the
                        // only item that does anything, and every click on a menu item is reported
                        // as handled.
                        moreButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PopupMenu popup = new PopupMenu(QuestionActivity.this, moreButton);
                                MenuInflater popupInflater = popup.getMenuInflater();
                                popupInflater.inflate(MenuIds.question_options_menu, popup.getMenu());
                                popup.show();
                                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem menuItem) {
                                        if (menuItem.getItemId() == ViewIds.delete_post) {
                                            deletePost(postId);
                                        }
                                        return true;
                                    }
                                });
                            }
                        });
                    }

                    if (fullname != null) {
                        authorName.setText(fullname);

                        // userType 2 is labelled teacher. Any other value, including the default
                        // 0, is labelled student, followed by the department name.
                        String authorDetailsText = (userType == 2)
                                ? getString(StringIds.teacher) + " " + getString(StringIds.from) + " " + departmentName
                                : getString(StringIds.student) + " " + getString(StringIds.from) + " " + departmentName;
                        authorDepartment.setVisibility(View.VISIBLE);
                        authorDepartment.setText(authorDetailsText);

                        // Tapping the avatar opens the author's profile. It reads userId from the
                        // captured question at click time, so the listener is bound only for
                        // non-anonymous authors.
                        authorAvatar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    Intent profileIntent = new Intent(QuestionActivity.this, ProfileActivity.class);
                                    profileIntent.putExtra("userId", question.getJSONObject("createdBy").getInt("userId"));
                                    QuestionActivity.this.startActivity(profileIntent);
                                } catch (JSONException e) {
                                    Log.e("QuestionActivity", e.getMessage());
                                }
                            }
                        });
                    } else {
                        authorName.setText(getString(StringIds.anonymous));
                        authorDepartment.setVisibility(View.GONE);
                    }

                    // The row is cleared first because loadPost also runs after topic or post
                    // edits, and appending again would duplicate the chips.
                    topicsLayout.removeAllViews();
                    addTopicChips(topicArray);
                    // The more-topics chip is always added last, after the real topic chips.
                    addMoreTopicsButton(topicArray);

                    questionView.setDisplayText(htmlContent);
                    viewsText.setText(question.getInt("views") + " " + getString(StringIds.views));
                    // The placeholder is hidden only after a successful parse, so it stays visible
                    // if parsing fails earlier.
                    placeholderPostView.setVisibility(View.GONE);

                    // Only the number of comments in the response is shown. The comments
                    // themselves are not displayed.
                    commentsText.setText(String.valueOf(question.getJSONArray("comments").length()));

                    // A zero count hides the label and a positive count shows it again.
                    answerCount = response.getInt("nResults");
                    if(answerCount > 0){
                        answersCountText.setVisibility(View.VISIBLE);
                        answersCountText.setText(answerCount + " " + getString(StringIds.answers));
                    }
                    else {
                        answersCountText.setVisibility(View.GONE);
                    }

                    int score = upvotes - downvotes;
                    updateVoteButtons(score, userVote, upvoteButton, downvoteButton, QuestionActivity.this);
                    // The question itself is voted on by postId, through the same vote and
                    // listener path that answers use.
                    setVoteListeners(upvoteButton, downvoteButton, userVote, postId, QuestionActivity.this);

                    final String serverIp = AppPrefs.getServerIp(AppContext.getContext());

                    // The avatar path from the server is joined to the server address with a
                    // slash. It loads through the application context, so it is not tied to this
                    // activity's lifecycle.
                    if (pic != null) {
                        Glide.with(getApplicationContext())
                                .load(serverIp + "/" + pic)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .into(authorAvatar);
                    } else {
                        authorAvatar.setImageResource(DrawableRes.profile_placeholder);
                    }

                } catch (JSONException e) {
                    Log.e("QuestionActivity", e.getMessage());
                }
            }

            @Override
            public void onHeaders(Map<String, String> response) {

            }
        });
    }

    /**
     * Adds one to the local answer count and always shows the label, since the count is now at
     * least one.
     */
    public void incrementAnswerCount(){
        try {
            answerCount++;
            answersCountText.setVisibility(View.VISIBLE);
            answersCountText.setText(answerCount + " " + getString(StringIds.answers));
        }
        catch (Exception e){
            Log.e("QuestionActivity", e.getMessage());
        }
    }

    /**
     * Removes one from the local answer count. It never goes below zero: at zero it does nothing,
     * and when the count reaches zero the label is hidden.
     */
    public void decrementAnswerCount(){
        try {
            if( answerCount > 0){
                answerCount--;
                if(answerCount != 0){
                    answersCountText.setVisibility(View.VISIBLE);
                    answersCountText.setText(answerCount + " " + getString(StringIds.answers));
                }
                else {
                    answersCountText.setVisibility(View.GONE);
                }
            }
        }
        catch (Exception e){
            Log.e("QuestionActivity", e.getMessage());
        }
    }
}
