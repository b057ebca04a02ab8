/*
 * Plays a lecture video next to its slides, live-session topics and backpack tabs. onCreate starts
 * a chain of requests. registerDevice trades the intent token for a play token, fetchUserId loads
 * the user id, and fetchVideoParams loads the lecture. videoParamsCallback then builds the slide
 * fragments and tabs and calls tryPlayPaths, which probes every candidate stream URL and hands the
 * first playable one to playFirstValid. State is shared through fields: playToken, videoId,
 * currentPosition, playUrl, paused and contentSwapped. Playback callbacks record the start and end
 * positions of each session and post watch analytics and one end-of-playback log, while
 * configuration changes resize the player and the picture-in-picture slide panel.
 */
package com.privitia.lecturecapturelib.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.upstream.FileDataSource;
import com.google.android.exoplayer.upstream.HttpDataSource;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.privitia.lecturecapturelib.exoplayer.ExoPlayerHolder;
import com.privitia.lecturecapturelib.models.Backpack;
import com.privitia.lecturecapturelib.models.EditingCoord;
import com.privitia.lecturecapturelib.models.Rating;
import com.privitia.lecturecapturelib.models.Slides;
import com.privitia.lecturecapturelib.models.VideoParams;
import com.privitia.lecturecapturelib.play.VideoControllerView;
import com.privitia.lecturecapturelib.play.VideoPlaybackView;
import com.privitia.lecturecapturelib.utils.PrivitiaButton;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import app.adapter.FragmentTabAdapter;
import app.core.AppContext;
import app.catalog.ConnectivityActivity;
import callbacks.ApiCallback;
import callbacks.JsonArrayCallback;
import callbacks.ResponseListener;
import control.FullScreenController;
import app.lecture.ui.BackpackFragment;
import app.lecture.ui.SessionTopicsFragment;
import app.lecture.ui.SlidesFragment;
import com.android.volley.VolleyError;
import com.android.volley.Request;
import volley.helpers.VolleyRequests;
import resources.R;
import app.resources2.ViewIds;
import app.util.ApiClient;
import app.util.AppPrefs;
import util.NetworkInfo;
import app.util.ProgressDialogFactory;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity registers itself as the listener for the playback view, its controller, the slides
 * fragments and the player, so those components call back into the methods below instead of
 * holding their own state.
 */
public class VideoPlayerActivity extends ConnectivityActivity implements FullScreenController,SlidesFragment.SlideActionListener,ExoPlayerHolder.PositionListener,VideoPlaybackView.PlaybackListener {
    private static final String TAG = "VideoPlayerActivity";

    ArrayList<Backpack> backpacks;
    ArrayList<EditingCoord> editingCoords;

    int subjectId;
    int sessionId;
    String lectureTopic;
    public VideoParams videoParams;
    TabLayout tabLayout;
    ViewPager viewPager;
    LinearLayout rootLayout,ratingLayout;

    VideoPlaybackView playbackView;
    ImageButton rewindButton;
    ImageButton playButton;
    ImageButton forwardButton;
    PrivitiaButton actionButton;
    private PrivitiaTextView ratingText;
    private PrivitiaTextView studentsText;
    private PrivitiaTextView statusText;
    private PrivitiaButton errorButton;
    FrameLayout frameContainer;
    private FrameLayout pipContainer;
    /**
     * Picture-in-picture slide panel size in pixels. These defaults are restored in portrait, and
     * onConfigurationChanged recomputes them in landscape from the screen height.
     */
    private int pipWidth = 280, pipHeight = 158;
    /**
     * endLogPending stays true until reportPlaybackEnd has posted once. fullScreenOn is flipped by
     * onFullScreenClick. isLive is set from the lecture's live-stream code and adds the topics
     * tab.
     */
    private boolean endLogPending = true,fullScreenOn = false,isLive = false;
    /**
     * These hold playback positions in milliseconds, taken by recordSessionStart and
     * recordSessionEnd from the playback view, not wall-clock times. sendWatchAnalytics uses their
     * difference as the watch time.
     */
    private long sessionStartMs, sessionEndMs;
    SlidesFragment tabSlidesFragment, pipSlidesFragment;
    /**
     * True after onExitFullscreen has swapped the layout params of the player and the slide panel.
     * It is cleared by the touch handler's swap back and by a landscape configuration change.
     */
    private boolean contentSwapped;
    /**
     * Counts probe requests that have finished, whether they succeeded or failed, so tryPlayPaths
     * can tell when every candidate URL has answered.
     */
    private int urlsTried = 0;
    private Rating rating;
    private boolean hasPlayable = false;
    /**
     * Set by onPlaybackEnded; once true, reportPlaybackError sends nothing more.
     */
    private boolean playbackEnded = false;

    long videoId, fcid;
    /**
     * ttid and intentVideoId come from the intent. A positive intentVideoId makes fetchVideoParams
     * look the lecture up by video id instead of by ttid.
     */
    int ttid, userId, intentVideoId;
    /**
     * token is the intent's credential, used only for device registration and the user-info
     * request. playToken is the token returned by registration and is sent with every later
     * lecture, play-path and report request.
     */
    String playToken,token;
    /**
     * Set once by playFirstValid. While it is non-empty, later calls to playFirstValid return at
     * once, so only one source is ever started.
     */
    private String playUrl;
    /**
     * True between onPause and onResume. It suppresses error dialogs and keeps startPlayback from
     * starting the player in the background.
     */
    private boolean paused;
    ProgressDialog progressDialog;
    private VideoControllerView videoController;
    /**
     * All three are milliseconds. setPlaybackPositions receives seconds and multiplies by 1000, so
     * curPos 90 becomes 90000.
     */
    private int currentPosition, initialPosition=0,endPosition=0;
    ArrayList<Slides> slides = new ArrayList<>();
    boolean hideRating = false,hideBackpack = false;
    /**
     * Becomes true in onResume only after videoParams exists. A lecture response that arrives
     * after that refreshes the existing tabs instead of rebuilding them and probing the URLs
     * again.
     */
    private boolean resumed = false;

    /**
     * Rotates the screen by hand from sensor degrees, but only when the system auto-rotate setting
     * is on. Each target has a window of about ten degrees on either side: 90 maps to reverse
     * landscape, 180 to reverse portrait, 270 to landscape and values near 0 to portrait. Readings
     * between the windows, such as 45, change nothing. Each branch first checks the requested
     * orientation so the same value is not requested again. The listener is enabled in onResume
     * and disabled in onPause.
     */
    OrientationEventListener orientationListener =
            new OrientationEventListener(AppContext.getContext()) {
                @Override
                public void onOrientationChanged(int orientation) {
                    // A value of 0 for ACCELEROMETER_ROTATION means the user turned auto-rotate
                    // off, so the requested orientation is left alone.
                    int or = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                    if (or == 0) {
                        return;
                    }
                    int activeOrientation = getRequestedOrientation();
                    if (activeOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE && (orientation > 80 && orientation < 100)) {
                        activeOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                        setRequestedOrientation(activeOrientation);
                    } else if (activeOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT && (orientation > 170 && orientation < 190)) {
                        activeOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                        setRequestedOrientation(activeOrientation);
                    } else if (activeOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && (orientation > 260 && orientation < 280)) {
                        activeOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        setRequestedOrientation(activeOrientation);
                    } else if (activeOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && (orientation > 350 || orientation < 10)) {
                        activeOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        setRequestedOrientation(activeOrientation);
                    }
                }
            };

    /**
     * Nothing is shown while the activity is paused. The dialog cannot be cancelled, and its only
     * button closes it and finishes the activity, so every error routed here ends the player
     * screen.
     */
    private void showErrorDialog(String message) {
        if (!paused) {
            final Dialog dialog = new Dialog(this);
            dialog.setTitle(R.string.error_dialog_title);
            dialog.setContentView(R.layout.dialog_error);
            dialog.setCancelable(false);
            Button dialogButton = (PrivitiaButton) dialog.findViewById(R.id.dialog_button);
            PrivitiaTextView dialogText = (PrivitiaTextView) dialog.findViewById(R.id.dialog_message);
            dialogText.setText(message);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        }
    }

    /**
     * The progress dialog opened here is closed by either branch of videoParamsCallback. Both
     * endpoints need playToken, so this must run only after registerDevice has succeeded, which
     * fetchUserId guarantees.
     */
    private void fetchVideoParams() {
        progressDialog = ProgressDialogFactory.createProgressDialog(getString(R.string.loading_message),this);
        progressDialog.show();
        if (intentVideoId > 0) {
            ApiClient.getInstance().getLectureWithToken(intentVideoId, playToken, videoParamsCallback);
        } else {
            ApiClient.getInstance().getLectureSlides(ttid, playToken, videoParamsCallback);
        }
    }


    /**
     * Handles the lecture response from fetchVideoParams. It fills the lecture fields, the rating,
     * the slide panel and the tabs, and on the first load it starts probing the stream URLs.
     */
    ApiCallback videoParamsCallback = new ApiCallback() {
        @Override
        public void onError(VolleyError error) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            String responseMsg = UnauthorizedHandler.getResponseMessage(error);
            // The two recognised server messages open the dialog that finishes the activity. Any
            // other failure only shows a snackbar, so the screen stays open with no video and this
            // code makes no retry.
            if (responseMsg.equals("maxViewsConsumed")) {
                showErrorDialog(getString(R.string.max_views_consumed));
            } else if (responseMsg.equals("unAuthorized")) {
                showErrorDialog(getString(R.string.unauthorized_access));
            } else {
                SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), rootLayout, false);
            }
        }

        @Override
        public void onSuccess(JSONObject response) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Type type = new TypeToken<VideoParams>() {
            }.getType();
            // Only fields carrying the Gson Expose annotation are filled from the JSON; all other
            // fields keep their defaults.
            videoParams = (VideoParams) new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(response.toString(), type);
            fcid = videoParams.getFcid();
            // A live-stream code of 3 marks a live session, which makes setupViewPager add the
            // session topics tab.
            isLive = videoParams.getLiveStream() == 3;
            subjectId = (int) videoParams.getSubjectid();
            sessionId = videoParams.getSessionId();
            lectureTopic = videoParams.getLecturetopic();

            // The lecture topic becomes the toolbar title. A missing action bar is only logged, so
            // the rest of the setup still runs.
            try {
                getSupportActionBar().setTitle(lectureTopic);
            } catch (NullPointerException npe){
                Log.e(TAG,"NPE");
            }

            slides = videoParams.getSlides();
            backpacks = videoParams.getBackpacks();
            videoId = videoParams.getVid();
            rating = videoParams.getRating();
            editingCoords = videoParams.getEditingcoords();
            playbackView.setToggleViews(videoParams.getTapntoggle());

            // A position saved earlier, for example by savePosition during onPause, wins over the
            // server's start position. The server value is in seconds, so startpos 42 becomes
            // 42000 ms.
            if (currentPosition == 0) {
                currentPosition = videoParams.getStartpos()*1000;
            }
            if (editingCoords!=null & playbackView!=null){
                playbackView.setEdit(editingCoords);
            }
            // Without a rating object the rating and student count show zero rather than staying
            // blank.
            if (rating != null) {
                ratingText.setText("" + rating.getAvgrating());
                studentsText.setText("" + rating.getnStudents());
            } else {
                ratingText.setText("0.0");
                studentsText.setText("0");
            }

            // A fresh slides fragment is added to the picture-in-picture container on every
            // successful response. The container stays hidden until onConfigurationChanged shows
            // it in landscape.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            pipSlidesFragment = SlidesFragment.newInstance(slides, videoId);
            transaction.add(pipContainer.getId(), pipSlidesFragment, "pipSlideFragment");
            // Allowing state loss keeps the commit from throwing when the response arrives after
            // the activity has saved its state, for example while it is in the background.
            transaction.commitAllowingStateLoss();
            pipContainer.setVisibility(View.GONE);
            // The first load builds the tabs and starts URL probing. After a resume only the
            // slides fragment and the pager adapter are refreshed, so playback is not set up
            // twice.
            if (!resumed) {
                setupViewPager(viewPager, userId);
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.setSelectedTabIndicatorHeight(2);
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.clprimary));
                tryPlayPaths();
            } else {
                if (slides.size() != 0) {
                    tabSlidesFragment.addSlides(slides);
                }
                viewPager.getAdapter().notifyDataSetChanged();
            }
        }

        @Override
        public void onHeaders(Map<String, String> responseHeaders) {

        }
    };

    /**
     * This is the second step of the startup chain. It requests the user info with the intent
     * token, stores userId (which the topics tab needs) and then loads the lecture. A bad response
     * or a request error shows a snackbar, and the chain stops there.
     */
    public void fetchUserId() {
        VolleyRequests.getJsonObject(AppPrefs.getServerIp(AppContext.getContext()) + AppContext.getContext().getString(R.string.user_info_path), token, Request.Method.GET, new ApiCallback() {
            @Override
            public void onHeaders(Map<String, String> responseHeaders) {

            }

            @Override
            public void onSuccess(JSONObject response) {

                try {
                    userId = response.getInt("userId");
                    fetchVideoParams();
                } catch (JSONException jsone) {
                    Log.e(TAG, jsone.getMessage());
                    SnackbarUtils.showSnackbarIfAttached(getString(R.string.request_failed), rootLayout, false);
                }
            }

            @Override
            public void onError(VolleyError error) {

                SnackbarUtils.showSnackbarIfAttached(getString(R.string.request_failed), rootLayout, false);
            }
        });
    }

    /**
     * This is the first step of the startup chain, called from onCreate. It exchanges the intent
     * token for playToken and then calls fetchUserId. Any failure shows a snackbar and nothing
     * further loads.
     */
    public void registerDevice() {

        ApiClient.getInstance().registerDeviceToken(token, "YOUR_APP_ID", new ResponseListener() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject ticketResp = new JSONObject(response);
                    playToken = ticketResp.getString("token");
                    fetchUserId();
                } catch (JSONException jsone) {
                    Log.e(TAG, jsone.getMessage());
                    SnackbarUtils.showSnackbarIfAttached(getString(R.string.request_failed), rootLayout, false);
                }
            }

            @Override
            public void onError(VolleyError error) {
                SnackbarUtils.showSnackbarIfAttached(getString(R.string.request_failed), rootLayout, false);
            }
        });
    }

    /**
     * Passed to BackpackFragment as a method reference. It always reports time point 0.
     */
    private static int defaultTimepoint() {
        return 0;
    }

    // Strips the access token from a play URL before it is logged
    private static String withoutToken(String url) {
        // Everything from the first "&token=" onward is cut, so "x.m3u8?a=1&token=T" is logged as
        // "x.m3u8?a=1". A URL without that marker is returned unchanged.
        int tokenIndex = url.indexOf("&token=");
        return tokenIndex < 0 ? url : url.substring(0, tokenIndex);
    }

    /**
     * Returns without sending anything after playback has ended. Otherwise it joins the SDK level,
     * device model, connection type, app version, operator, error message and play URL into one
     * text and posts it with the error code. The response and any failure are ignored.
     */
    private void reportPlaybackError(int errorCode, String errorMessage) {
        if (playbackEnded) {
            return;
        }
        String sourceUrl = VideoPlayerActivity.class.getSimpleName();
        int apiLevel = Build.VERSION.SDK_INT;
        String deviceModel = Build.MODEL;
        String freeSpace = getString(R.string.device_info_sdk) + apiLevel + getString(R.string.device_info_model) + deviceModel + getString(R.string.device_info_network) + NetworkInfo.getConnectionType(this)
                + getString(R.string.device_info_app_version) + "110" + ", Operator:" + operatorName + ", ErrorMessage:" + errorMessage
                + getString(R.string.device_info_url) + playUrl;
        ApiClient.getInstance().postErrorReport(playToken, -2, errorCode, freeSpace, sourceUrl, videoId, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {

            }

            @Override
            public void onHeaders(Map<String, String> responseHeaders) {

            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Resets the probe counters and fetches the candidate stream URLs. Each URL gets a timestamp
     * parameter and a request with a 10-second timeout, and its JSON entry is marked with result 1
     * or 0. playFirstValid runs as soon as one URL proves playable or once every probe has
     * finished. Because playFirstValid returns after playUrl is set, the extra calls made by later
     * probes do nothing.
     */
    private void tryPlayPaths() {
        if (playbackView != null) {
            urlsTried = 0;
            hasPlayable = false;
            ApiClient.getInstance().getPlayPath(playToken, videoId, new JsonArrayCallback() {

                @Override
                public void onSuccess(JSONArray jsonArray) {

                    try {
                        // An empty list means no probe will ever call back, so playFirstValid runs
                        // at once. It finds no entry and reports that no valid source was found.
                        if (jsonArray.length() == 0) {
                            playFirstValid(jsonArray);
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            final JSONObject uri =
                                    (JSONObject) jsonArray.get(i);

                            // A timestamp is inserted before the token, so "a.m3u8?x=1&token=T"
                            // becomes "a.m3u8?x=1&tp=<millis>&token=T" and each probe URL differs
                            // from the last. URLs without "&token=" are left as they are.
                            uri.put("url", uri.getString("url").replace("&token=", "&tp=" + System.currentTimeMillis() + "&token="));
                            Log.d(TAG, "Trying:" + withoutToken(uri.getString("url")));
                            VolleyRequests.getStringHead(uri.getString("url"), 10000, new ResponseListener() {
                                @Override
                                public void onSuccess(String response) {

                                    ++urlsTried;
                                    try {
                                        // A URL counts as playable only when its body begins with
                                        // "#EXTM3U", the header line of an HLS playlist.
                                        if (response.trim().startsWith("#EXTM3U")) {
                                            hasPlayable = true;
                                            uri.put("result", 1);
                                            Log.d(TAG, "Can play:" + withoutToken(uri.getString("url")));
                                        } else {
                                            uri.put("result", 0);
                                            Log.d(TAG, "Can't play:" + withoutToken(uri.getString("url")));
                                        }
                                    } catch (JSONException jsone) {
                                        Log.e(TAG, jsone.toString());
                                    }
                                    // The first playable answer starts playback without waiting
                                    // for slower probes. playFirstValid scans the array in order
                                    // but skips entries that have no result yet. For example, with
                                    // three URLs, if the third answers playable first it is
                                    // played, even if the first would have been playable later.
                                    if (urlsTried == jsonArray.length() || hasPlayable) {
                                        playFirstValid(jsonArray);
                                    }
                                }

                                @Override
                                public void onError(VolleyError error) {

                                    ++urlsTried;
                                    try {
                                        uri.put("result", 0);
                                        Log.d(TAG, "Can't play:" + withoutToken(uri.getString("url")));
                                    } catch (JSONException jsone) {
                                        Log.e(TAG, jsone.toString());
                                    }
                                    // A failed probe triggers playFirstValid only when it is the
                                    // last one to finish. If every probe failed, that call finds
                                    // no entry marked 1 and reports the error.
                                    if (urlsTried == jsonArray.length()) {
                                        playFirstValid(jsonArray);
                                    }
                                }
                            });
                        }
                    } catch (JSONException jsone) {
                        Log.e(TAG, jsone.toString());
                    }
                }

                @Override
                public void onError(VolleyError error) {

                    handlePlaybackError("error", new Exception("Unable to connect: getVideoPlayPaths failed"));
                }
            });
        }
    }

    /**
     * Maps the exception to a code for the error report and to user-facing text. An
     * ExoPlaybackException mentioning "404" gives code 404 and the "video unavailable" text. An
     * InvalidResponseCodeException of 511 or 520 gets its own strings, while other HTTP codes such
     * as 500 are reported with no text. A plain "Unable to connect" exception keeps code -1 with
     * the connect message, and a null error gives code 0 with no text. A dialog appears only when
     * the text is non-empty and the activity is not paused.
     */
    private void handlePlaybackError(String playbackState, Exception error) {
        String msg = "", submsg = "", details = "";
        int elFlag = -1;
        if (error != null) {
            if (error instanceof ExoPlaybackException) {
                details = error.getMessage();
                if (error.getMessage().contains("Unable to connect")) {
                    msg = getString(R.string.unable_to_connect);
                } else if (error.getMessage().contains("404")) {
                    elFlag = 404;
                } else if (error.getMessage().contains("IllegalStateException")) {
                    elFlag = -3;
                    msg = getString(R.string.playback_state_error);
                } else {
                    elFlag = -4;
                    msg = getString(R.string.playback_error);
                }
            } else if (error instanceof HttpDataSource.InvalidResponseCodeException) {
                elFlag = ((HttpDataSource.InvalidResponseCodeException) error).responseCode;
                details = String.valueOf(elFlag);
            } else if (error instanceof FileDataSource.FileDataSourceException) {
                elFlag = -5;
                msg = "Downloaded video not found";
            } else {
                if (error.getMessage().contains("Unable to connect")) {
                    msg = getString(R.string.unable_to_connect);
                } else {
                    msg = getString(R.string.video_unavailable_title);
                    submsg = getString(R.string.video_unavailable_message);
                    elFlag = -2;
                }
                details = error.getMessage();
            }
        } else {
            elFlag = 0;
        }
        // The report goes out before the 511, 520 and 404 texts are filled in below, so those
        // cases are reported with their codes but shown with their own messages.
        reportPlaybackError(elFlag, details);
        if (511 == elFlag) {
            msg = getString(R.string.error_511_title);
            submsg = getString(R.string.error_511_message);
        } else if (520 == elFlag) {
            msg = getString(R.string.error_520_title);
            submsg = getString(R.string.error_520_message);
        } else if (404 == elFlag) {
            msg = getString(R.string.video_unavailable_title);
            submsg = getString(R.string.video_unavailable_message);
        }

        String status = msg + submsg;
        if (!status.isEmpty()) {
            if (!paused) {
                showErrorDialog(status);
            }
        }
    }

    /**
     * Keeps currentPosition in step with the player so startPlayback and the analytics report
     * resume from and describe the real position.
     */
    private void savePosition() {
        if (playbackView != null) {
            currentPosition = playbackView.getCurrentPosition();
        }
    }

    /**
     * Takes positions in seconds and stores them in milliseconds before seeking, then starts
     * playback from currentPosition. A negative durationHint, as onClick passes (-1), skips
     * setRating.
     */
    public void setPlaybackPositions(final int startPos, final int curPos, int endPos,
                                     float durationHint) {

        initialPosition = curPos*1000;
        currentPosition = initialPosition;
        endPosition = endPos*1000;

        if(playbackView!=null) {
            playbackView.setStartPosition(startPos * 1000);
            playbackView.setCurPosition(initialPosition);
            playbackView.setEndPosition(endPosition);
            if (durationHint >= 0) {
                playbackView.setRating(durationHint);
            }
        }
        startPlayback();
    }

    /**
     * Sends nothing for less than one second watched. The duration is split into toggleViews equal
     * segments; viewNum is the segment that holds currentPosition, and position is the offset
     * inside it in seconds. For example, a duration of 600000 with 2 views gives a segment of
     * 300000; a position of 450000 then gives viewNum 1 and position 150. A toggleViews of 0
     * counts as one segment, and a segment length of 0 sends nothing.
     */
    private void sendWatchAnalytics() {
        float watchTime = (sessionEndMs - sessionStartMs) / 1000f;
        if (Float.valueOf(watchTime).intValue() < 1) {
            return;
        }
        int pos = currentPosition;
        int totalDur = playbackView.getDuration();
        int toggleViews = playbackView.getToggleViews();
        int tapSteps = totalDur / (toggleViews != 0 ? toggleViews : 1);
        if (tapSteps == 0) {
            return;
        }
        int vobj = pos / tapSteps;
        int pointOfTap = pos % tapSteps;

        HashMap<String, String> reportData = new HashMap<>();
        reportData.put("position", Integer.toString(pointOfTap / 1000));
        reportData.put("duration", Float.toString(watchTime));
        reportData.put("viewNum", Integer.toString(vobj));
        reportData.put("speed", Float.toString(playbackView.getAudioSpeed()));
        reportData.put("url", "https://a.videohost.example");
        reportData.put("url2", playUrl);
        ApiClient.getInstance().postWithToken(videoId, playToken, reportData, new ResponseListener() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Stores the playback position, not a clock time. sendWatchAnalytics subtracts this value from
     * the end position.
     */
    protected void recordSessionStart() {
        if (playbackView != null) {
            sessionStartMs = playbackView.getCurrentPosition();
        }
    }

    /**
     * Called on pause, back, menu selection and playback pause, so the latest position is saved
     * before sendWatchAnalytics or the activity finishing reads it.
     */
    protected void recordSessionEnd() {
        if (playbackView != null) {
            sessionEndMs = playbackView.getCurrentPosition();
        }
    }

    /**
     * Returns at once if a source is already playing. Otherwise it picks the first entry, in array
     * order, whose probe result is 1, switches the two known hosts from http to https, and stores
     * it as playUrl before starting playback. The URL suffix alone decides which content type is
     * passed to the playback view. If no entry qualifies, the "no valid source" error is raised. A
     * JSON error is only logged, so no error dialog appears in that case.
     */
    private void playFirstValid(JSONArray paths) {
        if (!TextUtils.isEmpty(playUrl)) {
            return;
        }
        boolean playing = false;
        try {
            for (int i = 0; i < paths.length(); i++) {
                final JSONObject uri = (JSONObject) paths.get(i);
                if (uri.has("result") && uri.getInt("result") == 1) {
                    String playableUrl = uri.getString("url").replace("http://a.videohost.example", "https://a.videohost.example")
                            .replace("http://b.videohost.example", "https://b.videohost.example");
                    Log.d(TAG, "Playing from:" + withoutToken(playableUrl));
                    if (playableUrl.trim().endsWith("m3u8")) {
                        playUrl = playableUrl;
                        playbackView.setVideoURI(Uri.parse(playableUrl));
                        playbackView.setContentType(2);
                    } else {
                        playUrl = playableUrl;
                        playbackView.setVideoURI(Uri.parse(playableUrl));
                        playbackView.setContentType(3);
                    }
                    startPlayback();
                    playing = true;
                    break;
                }
            }
            if (!playing) {
                handlePlaybackError("error", new Exception("Unable to connect: Valid playback source not found"));
            }
        } catch (JSONException jsone) {
            Log.e(TAG, jsone.toString());
        }
    }

    /**
     * Tabs are added in a fixed order: slides only when the lecture has slides, topics only for
     * live sessions, and backpack unless it was hidden by the intent. All three can be absent,
     * which leaves the pager empty.
     */
    void setupViewPager(ViewPager viewPager, int userId) {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        if (slides.size() > 0) {
            tabSlidesFragment = SlidesFragment.newInstance(slides, videoId);
            adapter.addFragment(tabSlidesFragment, getString(R.string.tab_slides));
        }
        if (isLive) {
            adapter.addFragment(SessionTopicsFragment.newInstance(ttid, userId, playToken), getString(R.string.tab_topics));
        }
        if(!hideBackpack) {
            adapter.addFragment(BackpackFragment.newVideoInstance(subjectId, sessionId, videoId, VideoPlayerActivity::defaultTimepoint, true), getString(R.string.tab_backpack));
        }
        viewPager.setAdapter(adapter);
    }

    /**
     * Does nothing while paused or without a playback view. Otherwise it seeks to currentPosition
     * and starts. The activity is added as a player listener only once a player exists and is no
     * longer pending, so a call made before the player is ready starts playback but registers no
     * listener.
     */
    public void startPlayback() {

        if (playbackView != null && !paused) {
            playbackView.setCurPosition(currentPosition);
            playbackView.start();
            if (!playbackView.isPlayerPending() && playbackView.getPlayer() != null) {
                playbackView.getPlayer().addListener(this);
            }
        }
    }

    /**
     * The current position is saved separately by savePosition; this call only stops the player.
     */
    public void pausePlayback() {

        if (playbackView != null) {
            playbackView.pause();
        }
    }

    /**
     * Runs once per activity because endLogPending is cleared after the request is sent, whether
     * or not it succeeds. The path comes from a format string filled with videoId, and the body
     * has the form {"url": {"accessFrom": -2, "url": <device info>}}.
     */
    private void reportPlaybackEnd() {
        if (!endLogPending) {
            return;
        }
        String restStub = String.format(getString(R.string.playback_log_path), videoId);
        String sourceUrl = "https://a.videohost.example" + restStub;
        int apiLevel = Build.VERSION.SDK_INT;
        String deviceModel = Build.MODEL;
        String event = getString(R.string.device_info_sdk) + apiLevel + getString(R.string.device_info_model) + deviceModel + getString(R.string.device_info_network) + NetworkInfo.getConnectionType(this)
                + getString(R.string.device_info_app_version) + "110" + ", Operator:" + operatorName + getString(R.string.device_info_url) + playUrl;
        JSONObject logObj = new JSONObject(), errObj = new JSONObject();
        try {
            logObj.put("accessFrom", -2);
            logObj.put("url", event);
            errObj.put("url", logObj);
        } catch (JSONException jsone) {
            jsone.printStackTrace();
        }

        VolleyRequests.postJsonObject(sourceUrl, playToken, Request.Method.POST, errObj, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {

            }

            @Override
            public void onHeaders(Map<String, String> responseHeaders) {

            }

            @Override
            public void onError(VolleyError error) {

            }
        });

        endLogPending = false;
    }

    /**
     * Slides the player down until its bottom edge meets the screen bottom. On a 1920-pixel screen
     * with a 600-pixel player, y becomes 1320.
     */
    @Override
    public void onExpand() {
        int deviceHeight = this
                .getApplicationContext()
                .getResources()
                .getDisplayMetrics()
                .heightPixels;
        playbackView.animate()
                .y(deviceHeight - playbackView.getHeight())
                .setDuration(200);
    }

    /**
     * Works like onExpand but lifts the player by previous pixels. With the same sizes and
     * previous 200, y becomes 1120.
     */
    @Override
    public void onCollapse(int previous) {
        int deviceHeight = this
                .getApplicationContext()
                .getResources()
                .getDisplayMetrics()
                .heightPixels;
        playbackView.animate()
                .y(deviceHeight - previous - playbackView.getHeight())
                .setDuration(200);
    }

    /**
     * Ignores the event value and toggles between the user portrait and user landscape
     * orientations. If the requested orientation is in neither group, for example unspecified,
     * nothing changes.
     */
    @Override
    public void onControllerEvent(int event) {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT ||
                getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE ||
                getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        }
    }

    /**
     * Ignored while the player and slide panel are swapped. Otherwise it toggles the slide panel's
     * visibility together with fullScreenOn and updates the player's icon to match.
     */
    @Override
    public void onFullScreenClick() {
        if (contentSwapped) {
            return;
        }
        if (pipContainer.getVisibility() == View.VISIBLE) {
            pipContainer.setVisibility(View.GONE);
        } else {
            pipContainer.setVisibility(View.VISIBLE);
        }
        fullScreenOn = !fullScreenOn;
        playbackView.setFullScreenIcon(fullScreenOn);
    }

    /**
     * Swaps the layout params, so the player takes the small box of the slide panel and the panel
     * takes the player's full-size params. The player is brought to the front so it stays visible.
     * The touch handler in onCreate swaps them back.
     */
    @Override
    public void onExitFullscreen() {

        FrameLayout.LayoutParams pipLp = (FrameLayout.LayoutParams) pipContainer.getLayoutParams();
        FrameLayout.LayoutParams mainContentLp =
                (FrameLayout.LayoutParams) playbackView.getLayoutParams();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        pipContainer.setY(metrics.heightPixels - pipContainer.getHeight());
        playbackView.setLayoutParams(pipLp);
        pipContainer.setLayoutParams(mainContentLp);
        playbackView.bringToFront();
        contentSwapped = true;
    }

    @Override
    public void onFullScreenChanged(boolean fullScreenChanged) {

    }

    /**
     * Records the end position before the activity finishes.
     */
    @Override
    public void onBackPressed() {
        recordSessionEnd();
        super.onBackPressed();
    }

    /**
     * The tapped slide's position is in seconds relative to the tap-and-toggle segment currently
     * playing. With a duration of 600000 and a value of 2, each segment is 300000 ms; a current
     * position of 400000 gives a segment start of 300 s, so slide position 20 seeks to 320 s. A
     * tap-and-toggle value of 0, or no lecture yet, counts as one segment, and a segment length of
     * 0 ignores the tap.
     */
    @Override
    public void onClick(int position) {
        int currentPosition = playbackView.getCurrentPosition();
        int tt = videoParams != null ? videoParams.getTapntoggle() : 0;
        tt = tt == 0 ? 1 : tt;
        int sizeOfEachTap = playbackView.getDuration() / tt;
        if (sizeOfEachTap == 0) {
            return;
        }
        int tapSection = (currentPosition / sizeOfEachTap) * sizeOfEachTap;
        setPlaybackPositions(0, position + tapSection / 1000, 0, -1);
    }

    /**
     * In landscape the player fills the screen, and the slide panel becomes a 16:9 box one third
     * of the screen height tall. For a height of 1080, pipWidth is 1080*16/27 = 640 and pipHeight
     * is 360. In portrait the player is sized 16:9 to the screen width, the tabs and rating
     * return, and the panel is hidden.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        FrameLayout.LayoutParams lp =
                (FrameLayout.LayoutParams) playbackView.getLayoutParams();
        RelativeLayout.LayoutParams controllerLp =
                (RelativeLayout.LayoutParams) playbackView.controllerView.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int width = metrics.widthPixels;
            lp.width = width;
            lp.height = metrics.heightPixels;
            controllerLp.width = width;
            playbackView.setLayoutParams(lp);
            playbackView.controllerView.setLayoutParams(controllerLp);
            playbackView.controllerView.updatePlayPauseIcon();
            pipWidth = (metrics.heightPixels * 16) / 27;
            pipHeight = metrics.heightPixels / 3;
            FrameLayout.LayoutParams pipLp =
                    new FrameLayout.LayoutParams(pipWidth,
                            pipHeight);
            // The panel gets freshly built layout params here, so any earlier swap with the player
            // no longer applies.
            contentSwapped = false;
            pipLp.gravity = Gravity.BOTTOM | Gravity.END;
            // The panel and the full-screen button appear only when the lecture has slides. Even
            // then the panel stays hidden if the user has turned full screen on.
            if (slides != null && slides.size() != 0) {
                playbackView.setFullScreenButtonVisible(true);
                if(!fullScreenOn) {
                    pipContainer.setVisibility(View.VISIBLE);
                }
                pipContainer.setLayoutParams(pipLp);
                pipContainer.bringToFront();
                if (pipSlidesFragment != null) {
                    pipSlidesFragment.setFullscreen(true);
                    pipSlidesFragment.setViewHeight(pipHeight);
                    pipSlidesFragment.show();
                }
            }
            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            ratingLayout.setVisibility(View.GONE);
            // Clearing FORCE_NOT_FULLSCREEN before setting FULLSCREEN lets the status bar hide.
            // The portrait branch reverses both flags.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Show status bar
            pipWidth = 280;
            pipHeight = 158;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            pipContainer.setVisibility(View.GONE);
            int width = metrics.widthPixels;
            lp.width = width;
            lp.height = (width * 9) / 16;
            playbackView.setY(width - playbackView.getHeight());
            playbackView.setLayoutParams(lp);
            controllerLp.width = metrics.widthPixels;
            playbackView.controllerView.setLayoutParams(controllerLp);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            ratingLayout.setVisibility(View.VISIBLE);
            pipContainer.setVisibility(View.GONE);
            playbackView.setFullScreenButtonVisible(false);
        }
    }

    /**
     * Reads the intent extras, finds the views and sizes the player 16:9 to the screen width; at
     * 1080 wide it becomes 1080 by 607. The toolbar sits inside the playback view and serves as
     * the action bar. Controls this screen does not use are hidden. The controller and touch
     * listeners are attached, and registerDevice starts the loading chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);

        setContentView(R.layout.activity_video_player);
        ttid = getIntent().getIntExtra("ttid", 0);
        intentVideoId = getIntent().getIntExtra("videoid", 0);
        token = getIntent().getStringExtra("token");
        String instance = getIntent().getStringExtra("instance");
        // A supplied instance replaces the saved server address before any request is made, so
        // fetchUserId builds its URL from it.
        if(instance != null) {
            AppPrefs.setServerIp(AppContext.getContext(), instance);
        }
        hideBackpack = getIntent().getBooleanExtra("hide_backpack",false);
        hideRating = getIntent().getBooleanExtra("hide_rating",false);
        urlsTried = 0;
        playbackView = (VideoPlaybackView) findViewById(R.id.playback_view);
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        frameContainer = (FrameLayout) findViewById(R.id.frame_container);
        pipContainer = (FrameLayout) findViewById(R.id.pip_container);

        actionButton = (PrivitiaButton) findViewById(R.id.action_button);
        ratingText = (PrivitiaTextView) findViewById(R.id.rating_text);
        studentsText = (PrivitiaTextView) findViewById(R.id.students_text);
        errorButton = (PrivitiaButton) findViewById(R.id.error_button);
        rewindButton = (ImageButton) findViewById(R.id.rewind_button);
        playButton = (ImageButton) findViewById(R.id.play_button);
        forwardButton = (ImageButton) findViewById(R.id.forward_button);
        ratingLayout = (LinearLayout) findViewById(R.id.rating_layout);
        statusText = (PrivitiaTextView) findViewById(R.id.status_text);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        if(hideRating){
            ratingLayout.setVisibility(View.INVISIBLE);
        }

        playbackView.setFullScreenController(this);
        playbackView.setStartPosition(0);
        playbackView.setCurPosition(initialPosition);
        playbackView.setEndPosition(endPosition);
        playbackView.setFullScreen(false);
        playbackView.setPlaybackListener(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int pipControllerHeight = (width * 9) / 16;
        FrameLayout.LayoutParams rlLp =
                new FrameLayout.LayoutParams(width, pipControllerHeight);
        playbackView.setLayoutParams(rlLp);
        videoController = (VideoControllerView) playbackView.findViewById(ViewIds.videoController);
        Toolbar toolbar = (Toolbar) playbackView.findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);


        getSupportActionBar().setTitle("Video");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        statusText.setVisibility(View.GONE);
        errorButton.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        rewindButton.setVisibility(View.GONE);
        forwardButton.setVisibility(View.GONE);

        // Moves the toolbar and the small floating view together with the controller, and keeps
        // the highlighted slide in step with playback progress.
        videoController.setOnProgressChangedListener(new VideoControllerView.VisibilityListener() {
            @Override
            public void onShow() {
                toolbar.animate().y(0).setDuration(200);
                playbackView.showOverlay();
                DisplayMetrics displayMetrics =
                        getApplicationContext()
                                .getResources()
                                .getDisplayMetrics();
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;
                // When the views are not swapped, the slide panel rises to sit just above the
                // controller. When they are swapped in landscape, the small player moves instead.
                // The onHide branch drops whichever view moved back to the screen bottom.
                if (!contentSwapped) {
                    pipContainer
                            .animate()
                            .y(height - playbackView.controllerView.getHeight() - pipContainer.getHeight())
                            .setDuration(200);
                } else if (contentSwapped &&
                        getResources().getConfiguration().orientation ==
                                Configuration.ORIENTATION_LANDSCAPE) {
                    playbackView.animate()
                            .y(height - playbackView.controllerView.getHeight() - playbackView.getHeight())
                            .setDuration(200);
                }
            }

            @Override
            public void onHide() {
                toolbar.animate().y(-toolbar.getHeight()).setDuration(200);
                playbackView.hideOverlay();
                int height = getApplicationContext()
                        .getResources()
                        .getDisplayMetrics()
                        .heightPixels;
                if (!contentSwapped) {
                    pipContainer.animate()
                            .y(height - pipContainer.getHeight())
                            .setDuration(200);
                } else if (contentSwapped &&
                        getResources().getConfiguration().orientation ==
                                Configuration.ORIENTATION_LANDSCAPE) {
                    playbackView.animate()
                            .y(height - playbackView.getHeight())
                            .setDuration(200);
                }
            }

            @Override
            public void onProgress(int progress) {
                // Selects the first slide whose range from timepoint to end_point (end excluded)
                // contains the current second, in both slide fragments. At progress 75000 a slide
                // covering 60 to 120 is selected. If no slide matches, the current selection is
                // left as it is.
                int currentSecs = progress / 1000;
                for (int i = 0; i < slides.size(); i++) {
                    if (currentSecs >= slides.get(i).getTimepoint() && currentSecs < slides.get(i).getEnd_point()) {
                        if (tabSlidesFragment != null) {
                            tabSlidesFragment.setCurrentPosition(i);
                        }
                        if (pipSlidesFragment != null) {
                            pipSlidesFragment.setCurrentPosition(i);
                        }
                        return;
                    }
                }

            }
        });
        registerDevice();

        // Only ACTION_DOWN is consumed. While the views are swapped and the panel is visible, a
        // tap swaps the layout params back and restores the panel's slide height; otherwise it
        // shows or hides the controller. Other actions return false so they pass on.
        playbackView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (contentSwapped && pipContainer.getVisibility() == View.VISIBLE) {
                            DisplayMetrics metrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            FrameLayout.LayoutParams pipLp =
                                    (FrameLayout.LayoutParams) pipContainer.getLayoutParams();
                            FrameLayout.LayoutParams mainContentLp =
                                    (FrameLayout.LayoutParams) playbackView.getLayoutParams();
                            playbackView.setY(metrics.heightPixels - playbackView.getHeight());
                            playbackView.setLayoutParams(pipLp);
                            if (pipSlidesFragment != null) {
                                pipSlidesFragment.setViewHeight(pipHeight);
                                pipSlidesFragment.setFullscreen(true);
                            }
                            contentSwapped = false;
                            pipContainer.setLayoutParams(mainContentLp);
                            pipContainer.bringToFront();
                        } else {
                            videoController.toggleVisibility();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Stops the controller's progress updates and closes a visible progress dialog, so neither
     * outlives the activity.
     */
    @Override
    protected void onDestroy() {
        if (videoController != null) {
            videoController.cancelProgressUpdates();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The end position is recorded for any menu item. Only the home button finishes the activity,
     * using the reverse transition animation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        recordSessionEnd();
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.back_enter_anim, R.anim.back_exit_anim);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pause playback when the activity is paused
     */
    @Override
    protected void onPause() {
        // The position is saved before the player is paused, and the orientation listener stops so
        // no rotation is requested while the activity is in the background.
        super.onPause();
        paused = true;
        savePosition();
        recordSessionEnd();
        pausePlayback();
        orientationListener.disable();
    }

    /**
     * Playback restarts only once the lecture has loaded; the first onResume, before that, only
     * enables the orientation listener. Setting resumed makes a later lecture response refresh the
     * tabs rather than rebuild them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if (videoParams!=null){
            startPlayback();
            resumed = true;
        }
        orientationListener.enable();
    }

    /**
     * Captures the session's start position, which sendWatchAnalytics later subtracts from the end
     * position.
     */
    @Override
    public void onPlaybackStarted() {
        recordSessionStart();
    }

    @Override
    public void onPlaybackPaused() {
        // The end position and current position are stored before sendWatchAnalytics reads them;
        // calling it earlier would report stale values.
        recordSessionEnd();
        savePosition();
        sendWatchAnalytics();
    }

    @Override
    public void onPlaybackEnded() {
        // The flag is set before the end log so that any playback error arriving afterwards is no
        // longer reported.
        playbackEnded = true;
        reportPlaybackEnd();
    }
}
