/*
 * Runs the lecture viewing screen. It loads lecture metadata from the server, or from the local
 * database when the request fails, then probes candidate stream urls and plays the first good one
 * beside tabs for slides, topics, discussion, backpack and notes. The player's position flows into
 * currentPosition: savePosition stores it, sendWatchStats reports it, and seekTo2 and the intent
 * extras overwrite it. The paused flag gates restarts, error dialogs and the storage picker. A
 * download starts from the download button: loadPlaylistVariant picks an HLS variant and trims its
 * segment list, and chooseStorageAndDownload writes url and playlist files and hands their paths
 * to DownloadService. In landscape a slide panel sits in a corner frame that can swap places with
 * the video.
 */
package com.privitia.lecturecapturelib.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.upstream.FileDataSource;
import com.google.android.exoplayer.upstream.HttpDataSource;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.privitia.lecturecapturelib.exoplayer.ExoPlayerHolder;
import com.privitia.lecturecapturelib.models.Backpack;
import com.privitia.lecturecapturelib.models.EditingCoord;
import com.privitia.lecturecapturelib.models.Notepad;
import com.privitia.lecturecapturelib.models.Rating;
import com.privitia.lecturecapturelib.models.Slides;
import com.privitia.lecturecapturelib.models.UserProfile;
import com.privitia.lecturecapturelib.models.VideoDownloadInfo;
import com.privitia.lecturecapturelib.models.VideoParams;
import com.privitia.lecturecapturelib.play.VideoControllerView;
import com.privitia.lecturecapturelib.play.VideoPlaybackView;
import com.privitia.lecturecapturelib.utils.PrivitiaButton;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import com.android.volley.VolleyError;
import com.android.volley.Request;

import app.adapter.FragmentTabAdapter;
import app.adapter.NotepadAdapter;
import app.catalog.ConnectivityActivity;
import app.catalog.TopicPickerActivity;
import app.dialogs.RatingDialog;
import app.download.DownloadService;
import app.lecture.ui.AnnotationDialog;
import app.lecture.ui.BackpackFragment;
import app.lecture.ui.DiscussionFragment;
import app.lecture.ui.NotesBookmarksFragment;
import app.lecture.ui.RelatedVideosFragment;
import app.lecture.ui.SessionTopicsFragment;
import app.lecture.ui.SlidesFragment;
import app.resources2.AnimRes;
import app.resources2.AppColors;
import app.resources2.DrawableRes;
import app.resources2.LayoutIds2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.FileUtils;
import util.NetworkInfo;
import app.util.ProgressDialogFactory;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;

import database.LectureDatabase;
import app.model.ActionType;
import callbacks.ApiCallback;
import callbacks.JsonArrayCallback;
import callbacks.ResponseListener;
import control.FullScreenController;
import tasks.DownloadTask;
import app.core.AppContext;
import volley.helpers.VolleyRequests;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener interfaces through which the video view, its controller, the slide
 * fragments, the rating dialog and the player call back into this activity. Most of those
 * callbacks end in seekTo2, resumePlayback or the position recorders.
 */
public class LectureActivity extends ConnectivityActivity implements FullScreenController, SlidesFragment.SlideActionListener, RatingDialog.RatingListener, ExoPlayerHolder.PositionListener, VideoPlaybackView.PlaybackListener {

    private int accessFrom;

    // DownloadService & cancel
    public static String downloadAction = "com.privitia.android.downloadservice.action";
    /**
     * Both action strings go on intents to DownloadService: chooseStorageAndDownload sends the
     * download action and startDownload sends the cancel action, each with the video id as an
     * extra.
     */
    public static String cancelDownloadAction = "com.privitia.android.downloadcancelservice.action";

    // Long values
    long videoId, fcid;

    /**
     * Player positions in milliseconds from recordStartPosition and recordEndPosition.
     * sendWatchStats reports their difference as seconds watched.
     */
    private long startPosition;
    private long endPositionSeen;

    // Integer values
    int ttid, subjectId, sessionId;
    /**
     * Playback position in milliseconds. It is seeded from the "current_pos" extra (seconds) or
     * the lecture's start position, and resumePlayback hands it to the view before starting.
     */
    private int currentPosition;
    /**
     * playStart and playEnd hold milliseconds set by seekTo2, and onSaveInstanceState stores both.
     * In onCreate they are still 0 when passed to the view.
     */
    private int playStart = 0;
    private int playEnd = 0;
    /**
     * Corner slide panel size in pixels. Portrait restores these defaults, while landscape derives
     * both values from the screen height.
     */
    private int pipWidth = 280, pipHeight = 158;
    /**
     * Counts url probes that have answered, successfully or not, in loadPlaybackSources. When it
     * reaches the number of candidates, playFirstPlayable runs even if nothing was playable.
     */
    private int triedCount = 0;


    /**
     * Set when checkAccess refuses playback; the rate button then ignores clicks.
     */
    private boolean accessDenied;
    private boolean sourceFailed;
    /**
     * Starts true so sendViewEvent posts exactly once per activity instance; it is cleared after
     * the first post.
     */
    private boolean statsPending = true;
    /**
     * True while the video view sits in the small corner frame after onExitFullscreen. A touch on
     * the video swaps the layouts back, and a landscape change resets it.
     */
    private boolean pipActive;
    /**
     * Flipped by onFullScreenClick. While true, a later switch to landscape leaves the slide panel
     * hidden.
     */
    private boolean pipHidden = false;
    /**
     * True when the lecture's live-stream field is 3; setupViewPager then adds a topics tab.
     */
    private boolean isLive = false;
    /**
     * Set by the first probe that marks a source playable, so playback can begin before the
     * remaining probes answer.
     */
    private boolean anyPlayable = false;
    /**
     * Set only in onPlaybackEnded. From then on logPlaybackError stops reporting and
     * loadPlaylistVariant accepts download requests.
     */
    private boolean playbackReady = false;
    /**
     * Set by onResume once lecture data exists. loadVideoInfo then refreshes the existing
     * fragments instead of building the pager and loading sources again.
     */
    private boolean wasResumed = false;
    /**
     * True from onPause until onResume. While it is true, resumePlayback, showErrorDialog,
     * handlePlaybackError's dialog and the storage picker do nothing.
     */
    private boolean paused = false;

    String lectureTopic;
    /**
     * The source actually chosen for playback, either a local path or a remote url. Once it is
     * non-empty, playFirstPlayable ignores further calls, and downloads require it.
     */
    private String videoUrl;

    ArrayList<Notepad> notes, bookmarks;
    ArrayList<Backpack> backpacks;
    /**
     * Starts empty so the size checks in the pager, progress listener and download code work
     * before lecture data arrives.
     */
    ArrayList<Slides> slides = new ArrayList<>();
    ArrayList<EditingCoord> editingCoords;

    /**
     * Recreated in onResume and chooseStorageAndDownload, and cancelled in onPause, in
     * startDownload and before each replacement.
     */
    private DownloadTask downloadTask;
    /**
     * Lecture metadata parsed in loadVideoInfo or read back from the database. While it is null,
     * updateDownloadButton and onRated return early and onResume does not start playback.
     */
    public VideoParams videoParams;
    private FrameLayout pipContainer;
    /**
     * Shared by the loading and download-preparation flows. Each flow replaces it, and the
     * callbacks dismiss whichever dialog the field holds at that moment.
     */
    ProgressDialog progressDialog;
    private Rating rating;

    private VideoControllerView controllerView;

    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * slidesFragment is the tab copy and pipSlidesFragment the copy shown in the corner frame; the
     * controller's progress callback moves both to the same slide index.
     */
    SlidesFragment slidesFragment, pipSlidesFragment;
    DiscussionFragment chatFragment;
    NotesBookmarksFragment bookmarksFragment;
    PrivitiaButton downloadButton;
    private PrivitiaTextView avgRatingText, studentCountText,ratingLabel;
    private PrivitiaButton rateButton;
    ImageButton notesButton, bookmarkButton, questionsButton;
    FrameLayout videoFrame;
    VideoPlaybackView videoView;
    LinearLayout snackbarHost,controlsLayout;
    /**
     * Created and initialized in onCreate and released in onDestroy. It holds lecture parameters,
     * notepads, slides, editing coordinates and download records keyed by video id.
     */
    public LectureDatabase dataStore;
    private ProgressBar progressBar;

    FirebaseAnalytics analytics;

    /**
     * Load playback sources.
     */
    private void loadPlaybackSources() {
        // Prefers a finished download recorded in the database. Otherwise it asks the server for
        // candidate stream urls and probes each one before choosing.
        if (videoView != null) {
            VideoDownloadInfo dlInfo = dataStore.getVideoDownloadInfo(videoId);
            if (dlInfo != null && dlInfo.isDownloaded() == 1) {
                String localPath = dlInfo.getFilepathLocal();
                if (localPath.endsWith("")) { // For offline playback
                    videoUrl = dlInfo.getFilepathLocal();
                    videoView.setVideoURI(Uri.parse(videoUrl));
                    videoView.setContentType(4);
                    // Restores the view count stored with the download, since sendWatchStats and
                    // onClick divide the duration by this count.
                    videoView.setToggleViews(dlInfo.getViews());

                } else {
                    SnackbarUtils.showSnackbarIfAttached(getString(StringIds.errorTitle), snackbarHost, false);

                }
                // Starts from currentPosition whichever branch ran; resumePlayback does nothing
                // while the activity is paused.
                resumePlayback();
            } else {
                // Fetch play paths from server
                triedCount = 0;
                anyPlayable = false;
                ApiClient.getInstance().getPlayPath(AppPrefs.getUserToken(this), videoId, new JsonArrayCallback() {

                    @Override
                    public void onError(VolleyError error) {
                        // A failed path request is reported with an "Unable to connect" message,
                        // so handlePlaybackError shows the connection-error text.
                        handlePlaybackError("error", new Exception("Unable to connect: getVideoPlayPaths failed"));
                    }

                    @Override
                    public void onSuccess(JSONArray array) {
                        try {
                            // With no candidates, playFirstPlayable finds no item with result 1
                            // and raises the "Valid playback source not found" error.
                            if (array.length() == 0) {
                                playFirstPlayable(array);
                            }
                            for (int i = 0; i < array.length(); i++) {
                                final JSONObject item = (JSONObject) array.get(i);
                                String url = item.getString("url");
                                // Inserts the current time in milliseconds directly before
                                // "&token=", so each attempt requests a different url string. The
                                // rewritten url is stored back in the item, so the probe and later
                                // playback use the same string.
                                url = url.replace("&token=", "" + System.currentTimeMillis() + "&token=");
                                item.put("url", url);
                                // Logs only the part before "&token=", which keeps the token value
                                // out of the log.
                                Log.d("VideoActivity", "Trying:" + item.getString("url").split("&token=")[0]);

                                // Sends one request per candidate with a 10000 ms timeout. The
                                // probes run concurrently and can answer in any order, so all
                                // shared state goes through triedCount, anyPlayable and each
                                // item's "result" key.
                                VolleyRequests.getStringHead(item.getString("url"), 10000, new ResponseListener() {
                                    @Override
                                    public void onSuccess(String response) {
                                        // Every answer counts toward triedCount, whichever branch
                                        // follows.
                                        triedCount++;
                                        if (!response.trim().startsWith("")) {
                                            try {
                                                item.put("result", 0);
                                                Log.d("VideoActivity", "Can't play:" + item.getString("url").split("&token=")[0]);
                                            } catch (JSONException e) {
                                                Log.e("VideoActivity", e.toString());
                                            }
                                        } else {
                                            // The "result" key is what playFirstPlayable checks: 1
                                            // marks an item as usable, and items that have not
                                            // answered have no key.
                                            anyPlayable = true;
                                            try {
                                                item.put("result", 1);
                                                Log.d("VideoActivity", "Can play:" + item.getString("url").split("&token=")[0]);
                                            } catch (JSONException e) {
                                                Log.e("VideoActivity", e.toString());
                                            }
                                        }
                                        // Tries to play as soon as any source is good, or once
                                        // every probe has answered. playFirstPlayable takes the
                                        // first item in array order with result 1, not the first
                                        // one to answer. For example, with three candidates where
                                        // the third answers first and is good, the third plays;
                                        // later answers find videoUrl set and return.
                                        if (triedCount == array.length() || anyPlayable) {
                                            playFirstPlayable(array);
                                        }
                                    }

                                    @Override
                                    public void onError(VolleyError error) {
                                        triedCount++;
                                        try {
                                            item.put("result", 0);
                                            Log.d("VideoActivity", "Can't play:" + item.getString("url").split("&token=")[0]);
                                        } catch (JSONException e) {
                                            Log.e("VideoActivity", e.toString());
                                        }
                                        // The error path checks only the count, because this probe
                                        // cannot have made anything playable.
                                        if (triedCount == array.length()) {
                                            playFirstPlayable(array);
                                        }
                                    }


                                });
                            }
                        } catch (JSONException e) {
                            // A malformed item, for example one without "url", ends the loop, but
                            // probes already sent still answer and can still trigger playback.
                            Log.e("VideoActivity", e.toString());
                        }

                    }

                });

            }
        }
    }

    /**
     * Handle playback error conditions.
     *
     * @param what  What caused the error.
     * @param extra For extra details.
     */
    private void handlePlaybackError(String what, Exception extra) {
        // Builds the shown text from a title prefix and a detail suffix; if both stay empty,
        // nothing is shown.
        String message = "";
        int errorCode = -1;
        String prefix = "";
        String suffix = "";

        // ExoPlayer errors are sorted by message text: connection text first, then "404", then
        // "IllegalStateException". The codes -3 and -4 are local markers for the last two cases.
        if (extra != null && extra instanceof ExoPlaybackException) {
            message = extra.getMessage();

            if (extra.getMessage().contains("Unable to connect")) {
                prefix = getString(StringIds.connectionError);
            } else if (extra.getMessage().contains("404")) {
                // 404 leaves the prefix empty here; the code switch below supplies the title and
                // detail.
                errorCode = 404;
            } else {
                if (extra.getMessage().contains("IllegalStateException")) {
                    errorCode = -3;
                    prefix = getString(StringIds.playerStateError);
                } else {
                    errorCode = -4;
                    prefix = getString(StringIds.playbackError);
                }
            }
        } else if (extra != null && extra instanceof HttpDataSource.InvalidResponseCodeException) {
            // The HTTP status becomes both the code and the logged message. Only 511, 520 and 404
            // get text below, so any other status is reported but shows no dialog.
            errorCode = ((HttpDataSource.InvalidResponseCodeException) extra).responseCode;
            message = String.valueOf(errorCode);
        } else if (extra != null && extra instanceof FileDataSource.FileDataSourceException) {
            // A missing downloaded file removes the download files and record but keeps the screen
            // open (finishAfter false).
            errorCode = -5;
            prefix = "Downloaded video not found";
            if (dataStore != null) {
                VideoDownloadInfo dlInfo = dataStore.getVideoDownloadInfo(videoId);
                deleteDownload(dlInfo, false);
            }
        } else if (extra != null) {
            // Any other exception, including those created in this class, is sorted by message.
            // "Unable to connect" keeps errorCode at -1 and shows the connection text.
            if (extra.getMessage().contains("Unable to connect")) {
                prefix = getString(StringIds.connectionError);
            } else {
                errorCode = -2;
                prefix = getString(StringIds.videoErrorTitle);
                suffix = getString(StringIds.videoErrorDetail);
            }
            message = extra.getMessage();
        } else {
            // A null exception is reported with code 0 and shows nothing.
            errorCode = 0;
        }

        // Reported before the text is chosen; logPlaybackError itself stops reporting once
        // playbackReady is set.
        logPlaybackError(errorCode, message);

        // For 511 the text depends on the access mode: local (0) and cloud (1) have their own
        // strings, and mode 2 keeps whatever prefix was set above. Example: an
        // InvalidResponseCodeException with status 511 while accessFrom is 1 shows the cloud title
        // followed by the cloud detail.
        if (511 == errorCode) {
            if (accessFrom == 0) {
                prefix = getString(StringIds.localAccessTitle);
                suffix = getString(StringIds.localAccessDetail);
            } else if (1 == accessFrom) {
                prefix = getString(StringIds.cloudAccessTitle);
                suffix = getString(StringIds.cloudAccessDetail);
            }
        } else if (520 == errorCode) {
            prefix = getString(StringIds.serverErrorTitle);
            suffix = getString(StringIds.serverErrorDetail);
        } else if (404 == errorCode) {
            prefix = getString(StringIds.videoErrorTitle);
            suffix = getString(StringIds.videoErrorDetail);
        }

        // Title and detail are joined with no separator, so any spacing must come from the string
        // resources.
        prefix += suffix;

        if (!prefix.isEmpty()) {
            // No dialog while paused; showErrorDialog also repeats this check.
            if (!paused) {
                showErrorDialog(prefix);
            }
        }
    }

    /**
     * Save playback position
     */
    private void savePosition() {
        // Refreshes currentPosition from the player first; without a view, the last stored value
        // is saved.
        if (videoView != null) {
            currentPosition = videoView.getCurrentPosition();
        }

        // Flipped lectures (fcid non-zero) are stored by videoId, others by ttid, both in whole
        // seconds. For example, 125400 ms is stored as 125.
        if (fcid != 0) {
            dataStore.updateFlippedLecture(videoId, currentPosition / 1000);
        } else {
            dataStore.updateLectures(ttid, currentPosition / 1000);
        }
    }

    /**
     * Send player stats to server.
     */
    private void sendWatchStats() {

        // Seconds watched between the last start and end recordings, e.g. start 10000 ms and end
        // 70000 ms give 60.0.
        float duration = (endPositionSeen - startPosition) / 1000f;

        // Only send watchStats for a video that was seen for at least 1 second.
        if (Float.valueOf(duration).intValue() < 1) {
            // intValue truncates, so any span under one full second is not sent, including a
            // negative one where the end was recorded before the start.
            return;
        }

        // Get the timepoint when video viewing has ended
        int position = currentPosition;

        // Figure out which TOS view number the this duration corresponds to
        int videoDuration = videoView.getDuration();
        int toggleViews = videoView.getToggleViews();
        // Splits the duration into equal slices, one per allowed view, treating a count of 0 as 1.
        // Example: a 60000 ms video with 3 views gives 20000 ms per slice.
        int tapntogglePerPrivitia = videoDuration / (toggleViews != 0 ? toggleViews : 1);
        // A duration shorter than the view count gives 0 ms per slice; returning here avoids
        // dividing by zero below.
        if (tapntogglePerPrivitia == 0) {
            return;
        }
        // Continuing the example, position 45000 ms gives viewNum 2 and a 5000 ms remainder, which
        // is sent as position 5, in seconds within that slice.
        int viewNum = position / tapntogglePerPrivitia;
        int irregularTimepoint = position % tapntogglePerPrivitia;

        // position for user according to view
        position = irregularTimepoint / 1000;

        // The body carries the position within the slice, seconds watched, slice number, playback
        // speed, the server address and the source actually played.
        HashMap<String, String> params = new HashMap<>();
        params.put("position", Integer.toString(position));
        params.put("duration", Float.toString(duration));
        params.put("viewNum", Integer.toString(viewNum));
        params.put("speed", Float.toString(videoView.getAudioSpeed()));
        params.put("url", AppPrefs.getServerIp(this));
        params.put("url2", videoUrl);

        // Posted under this videoId with the user token; both outcomes are ignored, so a failed
        // report is not retried.
        ApiClient.getInstance().postWithToken(this.videoId, AppPrefs.getUserToken(this), params, new ResponseListener() {

            @Override
            public void onSuccess(String result) {
                // ignore
            }

            @Override
            public void onError(VolleyError error) {
                // ignore
            }

        });
    }

    /**
     * Play the first playable url from array of urls.
     *
     * @param links Array of links.
     */
    private void playFirstPlayable(JSONArray links) {
        // A source is already set, either by local playback or by an earlier call from a probe
        // callback, so later calls do nothing.
        if (!TextUtils.isEmpty(videoUrl)) { // Already playing?
            return;
        }

        boolean bPlaying = false;
        try {
            for (int j = 0; j < links.length(); j++) {
                JSONObject itemChk = (JSONObject) links.get(j);
                // Items whose probe has not answered have no "result" key and are skipped, as are
                // items marked 0.
                if (itemChk.has("result") && itemChk.getInt("result") == 1) {
                    // Two specific media hosts are rewritten from http to https before use; other
                    // urls pass through unchanged.
                    String mediaUrl = itemChk.getString("url");

                    // Replace http -> https
                    mediaUrl = mediaUrl.replace("http://a.media.example", "https://a.media.example");
                    mediaUrl = mediaUrl.replace("http://b.media.example", "https://b.media.example");

                    Log.d("VideoActivity", "Playing from:" + mediaUrl.split("&token=")[0]);

                    if (mediaUrl.trim().endsWith("")) {
                        videoUrl = mediaUrl;
                        videoView.setVideoURI(Uri.parse(videoUrl));
                        videoView.setContentType(2);

                    } else {
                        videoUrl = mediaUrl;
                        videoView.setVideoURI(Uri.parse(videoUrl));
                        videoView.setContentType(3);
                    }
                    // Playback starts at currentPosition as soon as the first usable item is set.
                    resumePlayback();
                    bPlaying = true;
                    break;
                }
            }
            // If no item is marked usable, the error carries "Unable to connect", so
            // handlePlaybackError shows the connection-error text.
            if (!bPlaying) {
                handlePlaybackError("error", new Exception("Unable to connect: Valid playback source not found"));
            }
        } catch (JSONException e) {
            // A JSON failure while scanning is only logged and shows no error dialog.
            Log.e("VideoActivity", e.toString());
        }
    }

    /**
     * Fetches the lecture again only to trigger a refresh. On success it just tells the pager
     * adapter to rebind its tabs, without reading the response, and failures show the server's
     * error text.
     */
    private void refreshPagerAdapter() {
        ApiClient.getInstance().getLecture(videoId, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                viewPager.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onHeaders(Map<String, String> result) {

            }

            @Override
            public void onError(VolleyError error) {
                SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), snackbarHost, false);
            }

        });
    }

    /**
     * Load Bookmarks & Notes.
     */
    private void loadBookmarksAndNotes() {

        // Shows a loading dialog, fetches the lecture again and replaces only the bookmarks and
        // notes shown in the notes tab.
        progressDialog = ProgressDialogFactory.createProgressDialog(getString(StringIds.loadingLecture), this);
        progressDialog.show();

        ApiClient.getInstance().getLecture(this.videoId, new ApiCallback() {

            @Override
            public void onSuccess(JSONObject response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Parse the response into bookmarks & notes
                Type type = new com.google.gson.reflect.TypeToken<VideoParams>() {
                }.getType();
                // Gson with excludeFieldsWithoutExposeAnnotation fills only fields marked @Expose.
                // The result goes to a local variable, so the activity's videoParams field is
                // unchanged.
                VideoParams videoParams = (VideoParams) new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(response.toString(), type);
                bookmarks = videoParams.getBookmarks();
                notes = videoParams.getNotes();
                // The new lists go to the notes tab before the pager adapter is told to rebind.
                bookmarksFragment.setBookmarks(bookmarks);
                bookmarksFragment.setNotes(notes);
                bookmarksFragment.refreshAdapter();
                viewPager.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onHeaders(Map<String, String> result) {

            }

            @Override
            public void onError(VolleyError error) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), snackbarHost, false);
            }

        });
    }

    /**
     * send viewevent
     */
    private void sendViewEvent() {
        // The view event is sent once per activity instance.
        if (!statsPending) {
            return;
        }

        // The endpoint is the saved server address followed by a url template formatted with
        // videoId.
        String url = AppPrefs.getServerIp(AppContext.get()) + String.format(getString(StringIds.viewEventUrl), videoId);
        int sdkVersion = Build.VERSION.SDK_INT;
        String manufacturer = Build.MODEL;

        // A diagnostic text of labelled parts: SDK level, device model, network description, app
        // version 110, operator name and the played source.
        String networkInfo = getString(StringIds.sdkLabel) + sdkVersion + getString(StringIds.modelLabel) +
                manufacturer + getString(StringIds.networkLabel) + NetworkInfo.describe(this) + getString(StringIds.appVersionLabel) +
                110 +
                ", Operator:" + operatorName + getString(StringIds.videoUrlLabel) + videoUrl;

        // Create data json
        JSONObject data = new JSONObject();
        JSONObject view = new JSONObject();

        try {
            // The body is nested as {"url": {"accessFrom": mode, "url": diagnostic text}}.
            data.put("accessFrom", accessFrom);
            data.put("url", networkInfo);
            view.put("url", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply is ignored and the flag is cleared right after the request is queued, so a
        // failed post is not retried.
        VolleyRequests.postJsonObject(url, AppPrefs.getUserToken(this),
                Request.Method.POST, view, new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // ignore
                    }

                    @Override
                    public void onHeaders(Map<String, String> result) {
                        // ignore
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // ignore
                    }

                });

        // Send this hit only once.
        statsPending = false;
    }

    /**
     * Write a list of strings to a file.
     *
     * @param filename the filename to write to.
     * @param lines    lines to write.
     */
    private void writeLinesToFile(String filename, ArrayList<String> lines) {
        // Writes each line followed by the platform line separator, using OutputStreamWriter's
        // default charset. Any failure is only printed and not passed on, so the caller continues
        // and a partly written file can remain.
        try {
            FileOutputStream ostream = new FileOutputStream(filename);
            OutputStreamWriter costream = new OutputStreamWriter(ostream);
            for (String str : lines) {
                costream.write(str + System.lineSeparator());
            }
            costream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * check view access
     *
     */
    private boolean checkAccess() {
        // Sets the access mode from the preference; any value other than "cloud" or "local" leaves
        // accessFrom as it was.
        String accessSwitch = AppPrefs.getConnectionType(this);
        if (accessSwitch.equals("cloud")) {
            accessFrom = 1;
        } else if (accessSwitch.equals("local")) {
            accessFrom = 0;
        }
        if (dataStore != null) {
            UserProfile userProfile = dataStore.getUserProfile();

            if (userProfile != null) {
                String instanceUrl = userProfile.getInstance();
                String serverIP = AppPrefs.getServerIp(this);

                // Static IP server: only downloaded videos can be played
                if (serverIP.equals(instanceUrl) && userProfile.getStaticip().equals("http://")) {
                    // In static-ip mode only a finished download may play. Otherwise an error
                    // dialog appears, whose button closes the screen, and accessDenied blocks
                    // rating.
                    accessFrom = 2;
                    VideoDownloadInfo dlInfo = dataStore.getVideoDownloadInfo(videoId);
                    if (dlInfo != null && dlInfo.isDownloaded() == 1) {
                        return true;
                    }
                    showErrorDialog(getString(StringIds.downloadRequired));
                    accessDenied = true;
                    return false;
                }
            }
        }
        // Without a database or a user profile, access is allowed.
        return true;
    }

    /**
     * show dialog when playback is denied
     *
     * @param message error message
     */
    private void showErrorDialog(String message) {
        // While paused no dialog is built, so an error raised in the background is dropped rather
        // than shown later.
        if (!paused) {
            final Dialog dialog = new Dialog(this);
            dialog.setTitle(StringIds.errorTitle);
            dialog.setContentView(LayoutIds2.dialogError);
            // Not cancellable, so only the button closes the dialog, and that button also finishes
            // the activity.
            dialog.setCancelable(false);
            Button dialogButton = (PrivitiaButton) dialog.findViewById(ViewIds.errorDialogButton);
            PrivitiaTextView errorMessageText = (PrivitiaTextView) dialog.findViewById(ViewIds.errorDialogMessage);
            errorMessageText.setText(message);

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
     * Load video info from server.
     */
    private void loadVideoInfo() {
        // Fetches the lecture, stores it locally, and fills all screen state from it. On failure
        // it tries the database copy before showing an error.
        progressDialog = ProgressDialogFactory.createProgressDialog(getString(StringIds.loadingLecture), this);
        progressDialog.show();

        ApiClient.getInstance().getLecture(videoId, new ApiCallback() {

            @Override
            public void onSuccess(JSONObject response) {
                Log.d("VideoActivity", response.toString());
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Parse the response into videoParams class.
                Type type = new com.google.gson.reflect.TypeToken<VideoParams>() {
                }.getType();
                // Assigned to the field that onResume, updateDownloadButton, onRated and the
                // download flow read.
                videoParams = (VideoParams) new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(response.toString(), type);
                ttid = videoParams.getTtid();
                fcid = videoParams.getFcid();
                isLive = videoParams.getLiveStream() == 3;
                subjectId = (int) videoParams.getSubjectid();
                sessionId = videoParams.getSessionId();
                lectureTopic = videoParams.getLecturetopic();

                try {
                    // The action bar can be null here; the NullPointerException is caught so the
                    // rest of the load goes on.
                    getSupportActionBar().setTitle(lectureTopic);
                } catch (NullPointerException e) {
                    Log.e("VideoActivity", "");
                }

                // Store data
                if (dataStore != null) {
                    dataStore.saveVideoParams(videoParams);
                    // Each notepad kind is cleared before its fresh list is saved, notes first and
                    // then bookmarks, so repeated loads do not duplicate rows.
                    dataStore.deleteNotepadsOf(videoId);
                    dataStore.saveNotepads(videoParams.getNotes(), videoId);
                    dataStore.deleteNotepad(videoId);
                    dataStore.saveNotepads(videoParams.getBookmarks(), videoId);
                    // Slides are likewise deleted before being saved again.
                    dataStore.deleteSlides(videoParams);
                    dataStore.saveSlides(videoParams);
                }

                // Set Data from server if not from local db
                slides = videoParams.getSlides();
                bookmarks = videoParams.getBookmarks();
                notes = videoParams.getNotes();
                backpacks = videoParams.getBackpacks();
                // videoId is replaced by the server's vid, and every later lookup, file path and
                // request uses that value.
                videoId = videoParams.getVid();
                rating = videoParams.getRating();
                editingCoords = videoParams.getEditingcoords();

                // Save editing coordinates
                if (dataStore != null) {
                    dataStore.saveEditingCoords(videoParams);
                }

                videoView.setToggleViews(videoParams.getTapntoggle());
                // Only when neither the intent nor an earlier seek set a position does playback
                // begin at the lecture's start point. For example, startpos 90 becomes 90000 ms.
                if (currentPosition == 0) {
                    currentPosition = videoParams.getStartpos() * 1000;
                }

                // A denied lecture stops here: the error dialog is already showing, and the tabs
                // and playback are never set up.
                if (!checkAccess()) {
                    return;
                }

                updateDownloadButton();

                if (editingCoords != null && videoView != null) {
                    videoView.setEdit(editingCoords);
                }

                if (rating != null) {
                    // Shows the average and student count, or "0.0" and an empty count when the
                    // lecture has no rating.
                    avgRatingText.setText(rating.getAvgrating() + "");
                    studentCountText.setText(rating.getnStudents() + "");
                } else {
                    avgRatingText.setText("0.0");
                    studentCountText.setText("");
                }

                // Setup a slides fragment for the pip frame
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                // Each successful load adds a new corner slide fragment. commitAllowingStateLoss
                // lets the commit go through even after the activity state has been saved.
                pipSlidesFragment = SlidesFragment.newInstance(slides, videoId);
                ft.add(pipContainer.getId(), pipSlidesFragment, "pipSlideFragment");
                ft.commitAllowingStateLoss();

                // The corner panel stays hidden until onConfigurationChanged switches to
                // landscape.
                pipContainer.setVisibility(View.GONE);

                // The first load builds the tabs and starts choosing a source. A load after
                // onResume only pushes the fresh lists into the existing fragments.
                if (!wasResumed) {
                    // Setup the viewpager with available tabs
                    setupViewPager(viewPager);

                    // Link the viewpager to tabLayout
                    tabLayout.setupWithViewPager(viewPager);
                    tabLayout.setSelectedTabIndicatorHeight(2);
                    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(AppColors.tabIndicator));

                    loadPlaybackSources();
                } else {
                    // Refresh data in fragment adapters since
                    // we have re-aquired this data

                    bookmarksFragment.setBookmarks(bookmarks);
                    bookmarksFragment.setNotes(notes);
                    bookmarksFragment.refreshAdapter();

                    if (slides.size() != 0) {
                        slidesFragment.addSlides(slides);
                    }
                    viewPager.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onHeaders(Map<String, String> result) {

            }

            @Override
            public void onError(VolleyError error) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                String responseMessage = UnauthorizedHandler.getResponseMessage(error);
                // The server's response message picks the dialog: view limit reached, or
                // unauthorized. Every other failure falls back to local data.
                if (responseMessage.equals("maxViewsConsumed")) {
                    showErrorDialog(getString(StringIds.maxViewsConsumed));
                } else if (responseMessage.equals("unAuthorized")) {
                    UserProfile userProfile = dataStore.getUserProfile();
                    // Users of type 6 with self-enroll 1 get a different unauthorized text from
                    // everyone else.
                    if (userProfile != null && userProfile.getUserType() == 6 &&
                            userProfile.getSelfenroll() == 1) {
                        showErrorDialog(getString(StringIds.unauthorizedSelfEnroll));
                    } else {
                        showErrorDialog(getString(StringIds.unauthorized));
                    }
                } else {
                    // Fall back to locally stored lecture data
                    videoParams = dataStore.getVideoParams(videoId);
                    if (videoParams != null) {
                        videoId = videoParams.getVid();
                        subjectId = (int) videoParams.getSubjectid();
                        sessionId = videoParams.getSessionId();
                        lectureTopic = videoParams.getLecturetopic();

                        notes = dataStore.getNotepadsForLecture(videoId);
                        bookmarks = dataStore.getNotepads(videoId);
                        ArrayList<Slides> slidesDB = dataStore.getSlides(videoId);
                        if (slidesDB != null) {
                            slides = slidesDB;
                        }

                        editingCoords = dataStore.getEditingCoords(videoId);

                        // Same start-position rule as the online branch: it applies only when
                        // currentPosition is still 0.
                        videoView.setToggleViews(videoParams.getTapntoggle());
                        if (currentPosition == 0) {
                            currentPosition = videoParams.getStartpos() * 1000;
                        }

                        // Setup the viewpager with available tabs
                        setupViewPager(viewPager);
                        // Link the viewpager to tabLayout
                        tabLayout.setupWithViewPager(viewPager);
                        tabLayout.setSelectedTabIndicatorHeight(2);
                        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(AppColors.tabIndicator));

                        if (editingCoords != null && videoView != null) {
                            videoView.setEdit(editingCoords);
                        }

                        // In this branch the tabs and editing data are set up before the access
                        // check, so a denied lecture still shows its tabs behind the dialog.
                        if (!checkAccess()) {
                            return;
                        }

                        updateDownloadButton();

                        // Setup a slides fragment for the pip frame
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        pipSlidesFragment = SlidesFragment.newInstance(slides, videoId);
                        ft.add(pipContainer.getId(), pipSlidesFragment, "pipSlideFragment");
                        ft.commitAllowingStateLoss();

                        pipContainer.setVisibility(View.GONE);

                        loadPlaybackSources();

                        // Tells the user that saved data is shown, or gives the server's error
                        // text when no saved copy exists.
                        responseMessage = getString(StringIds.offlineData);
                    } else {
                        responseMessage = UnauthorizedHandler.getErrorMessage(error);
                    }

                    SnackbarUtils.showSnackbarIfAttached(responseMessage, snackbarHost, false);
                }
            }

        });
    }

    /**
     * Log playback errors to server
     */
    private void logPlaybackError(int cause, String extra) {
        // After the first completed playback no further errors are reported.
        if (playbackReady) {
            return;
        }

        String className = LectureActivity.class.getSimpleName();
        int sdkVersion = Build.VERSION.SDK_INT;
        String manufacturer = Build.MODEL;
        String networkInfo = getString(StringIds.sdkLabel) + sdkVersion + getString(StringIds.modelLabel) +
                manufacturer + getString(StringIds.networkLabel) + NetworkInfo.describe(this) + getString(StringIds.appVersionLabel) +
                110 + ", Operator:" + operatorName + ", ErrorMessage:" + extra +
                getString(StringIds.videoUrlLabel) + videoUrl;
        // Sends the access mode, the cause code, the diagnostic text, this class's simple name and
        // videoId; the reply is ignored.
        ApiClient.getInstance().postErrorReport(AppPrefs.getUserToken(this), accessFrom, cause, networkInfo, className, videoId, new ApiCallback() {

            @Override
            public void onSuccess(JSONObject response) {

            }

            @Override
            public void onHeaders(Map<String, String> result) {

            }

            @Override
            public void onError(VolleyError error) {

            }

        });
    }

    /**
     * Load the playlist variant to determine the segments of the video.
     */
    public void loadPlaylistVariant() {
        // Downloads need a chosen source and a completed playback, since playbackReady is set only
        // in onPlaybackEnded.
        if (TextUtils.isEmpty(videoUrl) || !playbackReady) {
            SnackbarUtils.showSnackbarIfAttached(getString(StringIds.downloadUnavailable), snackbarHost, false);
            return;
        }

        // The button stays disabled for the whole preparation. Each failure path enables it again,
        // and chooseStorageAndDownload enables it on a storage pick or a cancel.
        downloadButton.setEnabled(false);

        // Show a progress dialog
        progressDialog = ProgressDialogFactory.createProgressDialog(getString(StringIds.preparingDownload), this);
        progressDialog.show();

        // The played url is fetched as text and treated as an HLS master playlist listing variant
        // streams.
        ApiClient.getInstance().getWithAppVersion(videoUrl, new ResponseListener() {
            @Override
            public void onSuccess(String result) { // m3u8 playlist variant content
                if (!TextUtils.isEmpty(result)) {
                    String content = result.trim();
                    // Lines are split on "\n", so each line ending in "\r" keeps that character.
                    String[] lines = content.split("\n");
                    ArrayList<String> urls = new ArrayList<>();
                    ArrayList<Integer> bandwidths = new ArrayList<>();
                    for (int i = 0; i < lines.length; i++) {
                        // Check if this line is a url
                        if (lines[i].startsWith("http")) {
                            // Lines starting with "http" are variant urls, collected in file
                            // order.
                            urls.add(lines[i]);
                            // Check if bandwidth information exists
                        } else if (lines[i].contains("BANDWIDTH=")) {
                            // Only digits may follow "BANDWIDTH=". For example, "BANDWIDTH=800000"
                            // gives 800000, while "BANDWIDTH=800000,RESOLUTION=1280x720" fails to
                            // parse and is recorded as 0.
                            String[] bandwidthLine = lines[i].split("BANDWIDTH=");
                            try {
                                bandwidths.add(Integer.parseInt(bandwidthLine[1]));
                            } catch (Exception e) {
                                bandwidths.add(0);
                            }
                        }
                    }

                    // Finds the lowest and highest bandwidth index: ties keep the first index for
                    // the minimum and the last for the maximum. Example: [800000, 400000, 1200000]
                    // gives minIndex 1 and maxIndex 2. These indexes are applied to urls, so the
                    // lists match only when each url has exactly one bandwidth line.
                    int minIndex = 0, maxIndex = 0;
                    for (int i = 0; i < bandwidths.size(); ++i) {
                        if (bandwidths.get(i) < bandwidths.get(minIndex)) {
                            minIndex = i;
                        }
                        if (bandwidths.get(i) >= bandwidths.get(maxIndex)) {
                            maxIndex = i;
                        }
                    }

                    // Pick a variant url
                    if (urls.size() != 0) {
                        // Get url based on download quality
                        String url = "";
                        // Quality 2 takes the lowest-bandwidth url, 1 the middle url by position,
                        // and 0 the highest-bandwidth url.
                        int downloadQuality = AppPrefs.getDownloadQuality(AppContext.get());
                        // An index past the end of urls, possible when the two lists differ in
                        // length, falls back to the first url.
                        try {
                            if (downloadQuality == 2) {
                                url = urls.get(minIndex);
                            } else if (downloadQuality == 1) {
                                // Middle index ceil(n/2) - 1: 3 urls give index 1, 4 urls give
                                // index 1, 5 urls give index 2.
                                url = urls.get((int) ((Math.ceil(urls.size() / 2.0) - 1)));
                            } else if (downloadQuality == 0) {
                                url = urls.get(maxIndex);
                            }
                        } catch (Exception e) {
                            // Default to the first url
                            url = urls.get(0);
                        }
                        // The chosen variant is fetched as a media playlist whose segment lines
                        // name ".ts" files.
                        ApiClient.getInstance().getWithAppVersion(url, new ResponseListener() {
                            @Override
                            public void onSuccess(String result2) { // m3u8 content
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                if (!TextUtils.isEmpty(result2)) {
                                    String content = result2.trim();
                                    String[] lines = content.split("\n");
                                    int numberOfItems = 0;

                                    // intItemsNoHashMap <ItemNumber, LineIndex>
                                    HashMap<Integer, Integer> intItemsNoHashMap = new HashMap<>();

                                    // Loop m3u8Content to record the line of each item
                                    for (int i = 0; i < lines.length - 1; i++) {
                                        // Maps each segment number to its line index. The loop
                                        // stops before the last line, so a segment named on the
                                        // final line is not counted.
                                        if (lines[i].contains(".ts")) {
                                            intItemsNoHashMap.put(numberOfItems, i);
                                            numberOfItems += 1;
                                        }
                                    }
                                    // Toggle views value for this download
                                    int tapntoggle = videoParams.getTapntoggle();

                                    // With no segments, map.get(-1) returns null, and unboxing it
                                    // throws. The catch then uses the last line, so the whole
                                    // playlist is copied.
                                    int endLineNumber; // line of the last item, or the last line of the file
                                    try {
                                        endLineNumber = intItemsNoHashMap.get(numberOfItems - 1);
                                    } catch (Exception e) {
                                        endLineNumber = lines.length - 1;
                                    }

                                    // Track download urls
                                    ArrayList<String> dlUrls = new ArrayList<>();

                                    // Track downloaded m3u8 stream
                                    ArrayList<String> playlistContent = new ArrayList<>();

                                    // Copy lines up to the last item
                                    for (int i = 0; i <= endLineNumber; i++) {
                                        // Copies everything up to and including the last segment
                                        // line and drops what follows, such as an existing end
                                        // tag. An end tag is then appended, so the saved playlist
                                        // is always closed.
                                        playlistContent.add(lines[i]);
                                        // Segment lines and absolute url lines become download
                                        // targets, kept exactly as written, including relative
                                        // segment names.
                                        if (lines[i].contains(".ts") || lines[i].startsWith("http")) {
                                            dlUrls.add(lines[i]);
                                        }
                                    }
                                    // Add "#EXT-X-ENDLIST" line
                                    playlistContent.add("#EXT-X-ENDLIST");
                                    // Choose storage directory and download
                                    chooseStorageAndDownload(playlistContent, dlUrls, tapntoggle);
                                } else {
                                    downloadButton.setEnabled(true);
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    SnackbarUtils.showSnackbarIfAttached(getString(StringIds.downloadFailed), snackbarHost, false);
                                }
                            }

                            @Override
                            public void onError(VolleyError error) {
                                downloadButton.setEnabled(true);
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                SnackbarUtils.showSnackbarIfAttached(getString(StringIds.downloadFailed), snackbarHost, false);
                            }

                        });
                        // The successful path returns here and skips the failure message below.
                        return;
                    } else {
                        downloadButton.setEnabled(true);
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    downloadButton.setEnabled(true);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                // Reached when the master playlist is empty or lists no variant urls; the button
                // has already been re-enabled.
                SnackbarUtils.showSnackbarIfAttached(getString(StringIds.downloadFailed), snackbarHost, false);
            }

            @Override
            public void onError(VolleyError error) {
                downloadButton.setEnabled(true);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                SnackbarUtils.showSnackbarIfAttached(getString(StringIds.downloadFailed), snackbarHost, false);
            }

        });
    }

    /**
     * Start a download.
     *
     * @param dlInfo info about this download.
     */
    public void startDownload(VideoDownloadInfo dlInfo) {
        // Stops an active download. It sends the cancel action for the activity's videoId to
        // DownloadService, removes the download record, cancels the local task and redraws the
        // button as idle. A null record or a record with video id 0 is ignored.
        if (dlInfo == null) {
            return;
        }

        if (dlInfo.getVideoid() == 0) {
            return;
        }

        // DownloadService to cancel downloading
        Intent dlcancel = new Intent(this, DownloadService.class);
        dlcancel.setAction(cancelDownloadAction);

        // Add extras to intent
        dlcancel.putExtra("videoId", videoId);

        // Start the service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 on, services started in the background must use startForegroundService.
            startForegroundService(dlcancel);
        } else {
            startService(dlcancel);
        }

        // Remove download info from the db
        if (dataStore != null) {
            dataStore.removeVideoDownloadInfo(videoId);
        }

        if (downloadTask != null) {
            downloadTask.cancel(true);
        }

        // Update download button
        updateDownloadButton();
    }

    /**
     * Pause video playback.
     */
    public void pausePlayback() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Update drawable drawns on the download button.
     */
    public void updateDownloadButton() {
        // Needs lecture data and the database; before loadVideoInfo finishes, the button keeps its
        // layout state.
        if (videoParams == null || dataStore == null) {
            return;
        }

        VideoDownloadInfo dlInfo = dataStore.getVideoDownloadInfo(videoId);

        // A downloaded record shows the done icon on the right and hides progress, and an
        // in-progress record shows the downloading icon on the left. No record shows the download
        // icon and hides progress.
        if (dlInfo != null && dlInfo.isDownloaded() == 1) {
            Drawable iconDarkGrey = AppContext.get().getResources().getDrawable(DrawableRes.icDownloaded);
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDarkGrey, null);
            downloadButton.setText("");
            progressBar.setVisibility(View.GONE);
        } else if (dlInfo != null && dlInfo.isDownloaded() == 0) {
            Drawable iconDarkGrey = AppContext.get().getResources().getDrawable(DrawableRes.icDownloading);
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(iconDarkGrey, null, null, null);
            downloadButton.setText("");
        } else {
            Drawable iconDarkGrey = AppContext.get().getResources().getDrawable(DrawableRes.icDownload);
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(iconDarkGrey, null, null, null);
            downloadButton.setText("");
            progressBar.setVisibility(View.GONE);
        }

        downloadButton.setVisibility(View.VISIBLE);

        if (!videoParams.getFilepath().endsWith("")) {
            downloadButton.setVisibility(View.GONE);
        }

    }

    /**
     * Seek to a specific playback position.
     *
     * @param startPosition in seconds.
     * @param curPosition   in seconds.
     * @param endPosition   in seconds.
     * @param rating        applied when not negative.
     */
    public void seekTo2(int startPosition, int curPosition, int endPosition, float rating) {
        // Pass time values in seconds.
        // Video Player uses miliseconds
        playStart = curPosition * 1000;
        // Converts seconds to milliseconds, e.g. curPosition 75 becomes 75000. playStart takes the
        // current position rather than startPosition, and only the view receives the start
        // position.
        currentPosition = curPosition * 1000;
        playEnd = endPosition * 1000;
        if (videoView != null) {
            videoView.setStartPosition(startPosition * 1000);
            videoView.setCurPosition(curPosition * 1000);
            videoView.setEndPosition(endPosition * 1000);
            // A negative rating leaves the view's rating unchanged, which is why the seek callers
            // pass -1f.
            if (rating >= 0) {
                videoView.setRating(rating);
            }
        }
        // Applies currentPosition by restarting playback; while paused the position is only stored
        // and used on the next resume.
        resumePlayback();
    }

    /**
     * Recordend position.
     */
    protected void recordEndPosition() {
        // The end mark is taken when playback pauses, on back, on any menu item and in onPause;
        // sendWatchStats reads it.
        if (videoView != null) {
            endPositionSeen = videoView.getCurrentPosition();
        }
    }

    /**
     * Recordstart position.
     */
    protected void recordStartPosition() {
        // The start mark is set by onPlaybackStarted, so each start-to-pause span is measured on
        // its own.
        if (videoView != null) {
            startPosition = videoView.getCurrentPosition();
        }
    }

    /**
     * Setup viewpager with tabs.
     *
     * @param viewPager viewPager to setup.
     */
    void setupViewPager(ViewPager viewPager) {
        // Tab order: slides (only when slides exist), topics (live lectures with a profile),
        // related videos (preference equal to 1), then discussion, backpack and notes, which are
        // always present.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        String title;

        if (slides.size() > 0) {
            slidesFragment = SlidesFragment.newInstance(slides, videoId);
            title = getString(StringIds.slidesTab);
            adapter.addFragment(slidesFragment, title);
        }

        if (isLive) {
            UserProfile userProfile = dataStore.getUserProfile();

            if (userProfile != null) {
                title = getString(StringIds.topicsTab);
                SessionTopicsFragment topicsFragment = SessionTopicsFragment.newInstance(ttid, userProfile.getUserId(), AppPrefs.getUserToken(AppContext.get()));
                adapter.addFragment(topicsFragment, title);
            }
        }

        if (AppPrefs.getYoutube(this) == 1) {
            title = getString(StringIds.relatedTab);
            RelatedVideosFragment relatedVideosFragment = RelatedVideosFragment.newInstance(videoId);
            adapter.addFragment(relatedVideosFragment, title);
        }

        // Flipped lectures use their fcid with class "fc", others use ttid with "tt". For example,
        // fcid 57 gives track 57 in "fc", and fcid 0 gives ttid in "tt". Long.intValue keeps only
        // the low 32 bits.
        int trackId = (fcid > 0) ? java.lang.Long.valueOf(fcid).intValue() : ttid;
        String className = (fcid > 0) ? "fc" : "tt";
        title = getString(StringIds.discussionTab);
        chatFragment = DiscussionFragment.newInstance(className, trackId);
        adapter.addFragment(chatFragment, title);

        title = getString(StringIds.backpackTab);
        // The backpack tab gets positionSource so it can read the current playback second when
        // needed.
        adapter.addFragment(BackpackFragment.newVideoInstance(subjectId, sessionId, videoId, positionSource, false), title);

        title = getString(StringIds.notesTab);
        // Selecting a note or bookmark seeks through seekListener.
        bookmarksFragment = NotesBookmarksFragment.newInstance(bookmarks, notes, seekListener, videoId);

        adapter.addFragment(bookmarksFragment, title);
        viewPager.setAdapter(adapter);
    }

    /**
     * Resume playback.
     */
    public void resumePlayback() {
        // Playback never restarts while the activity is paused.
        if (videoView != null && !paused) {

            // The stored position is set before start so playback resumes at the saved or sought
            // point.
            videoView.setCurPosition(currentPosition);
            videoView.start();

            // Attach listener tp player to watch its position
            if (!videoView.isPlayerPending() && videoView.getPlayer() != null) {
                // The activity listens for player position updates only once the player exists and
                // is not pending; otherwise no listener is added on this call.
                videoView.getPlayer().addListener(LectureActivity.this);
            }
        }
    }

    public void updateDownloadProgress(int percent) {
        // Any value below 100 shows the bar at that value, and 100 or more hides it.
        if (percent < 100) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(percent);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Submit user selected topic to server.
     *
     * @param topic  The user-generated topic.
     * @param planId The planId assigned to this lecture.
     */
    public void submitTopic(String topic, int planId) {
        String topicUrl;
        String serverIp = AppPrefs.getServerIp(AppContext.get());

        // -1 means no plan: the topic is posted for this video. Otherwise it is posted with the
        // lecture's ttid and the plan id.
        if (planId == -1) {
            topicUrl = serverIp + String.format(getString(StringIds.videoTopicUrl), videoId);
            HashMap<String, String> headers = new HashMap<>();
            HashMap<String, String> params = new HashMap<>();
            params.put("videoid", Long.toString(videoId));
            params.put("topic", topic);

            // Both requests carry the user token as a bearer header and app version 110.
            headers.put("Authorization", "Bearer " + AppPrefs.getUserToken(AppContext.get()));
            headers.put("appVersion", String.valueOf(110));
            VolleyRequests.getValidatedString(topicUrl, Request.Method.POST, headers,
                    params, this.requestCallback);
        } else {
            topicUrl = serverIp + getString(StringIds.planTopicUrl);
            HashMap<String, String> headers = new HashMap<>();
            HashMap<String, String> params = new HashMap<>();
            params.put("ttid", Integer.toString(ttid));
            params.put("topic", topic);
            params.put("planId", Integer.toString(planId));

            headers.put("Authorization", "Bearer " + AppPrefs.getUserToken(AppContext.get()));
            headers.put("appVersion", String.valueOf(110));
            VolleyRequests.getValidatedString(topicUrl, Request.Method.POST, headers,
                    params, this.requestCallback);
        }
    }

    /**
     * Callback for network requests
     */
    private ResponseListener requestCallback = new ResponseListener() {

        @Override
        public void onSuccess(String result) {
            sourceFailed = true;
        }

        @Override
        public void onError(VolleyError error) {
            // A failed topic submit shows the server's error text.
            SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), snackbarHost, false);
        }

    };

    /**
     * Expand the pip frame.
     */
    @Override
    public void onExpand() {
        // Slides the video view down until its bottom edge meets the screen bottom, over 200 ms.
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        videoView.animate().y(screenHeight - videoView.getHeight())
                .setDuration(200);
    }

    /**
     * Responds to button click.
     */
    @Override
    public void onFullScreenClick() {
        // Ignored while the video sits in the corner frame. Otherwise it toggles the slide panel,
        // records the choice in pipHidden and updates the fullscreen icon to match.
        if (pipActive) {
            return;
        }
        if (pipContainer.getVisibility() == View.VISIBLE) {
            pipContainer.setVisibility(View.GONE);
        } else {
            pipContainer.setVisibility(View.VISIBLE);

        }
        pipHidden = !pipHidden;

        videoView.setFullScreenIcon(pipHidden);
    }

    @Override
    public void onCancel2() {
    }

    /**
     * Update currentPosition from the playing video
     */
    @Override
    public void onPlaybackPaused() {
        // Order matters: the end mark and current position must be refreshed before sendWatchStats
        // reads them.
        recordEndPosition();
        savePosition();
        sendWatchStats();
    }

    /**
     * Collapse the pip frame.
     *
     * @param overlayTop height of the top overlay.
     */
    @Override
    public void onCollapse(int overlayTop) {
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        // Like onExpand, but leaves overlayTop pixels free below the video.
        videoView.animate().y(screenHeight - overlayTop - videoView.getHeight())
                .setDuration(200);
    }

    /**
     * Swap the layouts of the video view and the pip frame.
     */
    @Override
    public void onExitFullscreen() {
        // Swaps the video and the corner panel by exchanging their layout params, then raises the
        // video, which now takes the small frame.
        FrameLayout.LayoutParams fsLayoutParams = (FrameLayout.LayoutParams) pipContainer.getLayoutParams();
        FrameLayout.LayoutParams videoViewLayoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Place the pip frame at the bottom
        float newY = dm.heightPixels - pipContainer.getHeight();
        // The panel is moved to the bottom using its own height, before it takes the video's
        // larger params.
        pipContainer.setY(newY);

        videoView.setLayoutParams(fsLayoutParams);
        pipContainer.setLayoutParams(videoViewLayoutParams);
        videoView.bringToFront();

        pipActive = true; // Show the pip

    }

    /**
     * Rotate or unrotate the screen to bypass change screen orientation
     *
     * @param orientation new screen orientation.
     */
    @Override
    public void onControllerEvent(int orientation) {
        // Toggles the requested orientation between user portrait and user landscape. Any other
        // requested value, such as unspecified, leaves it unchanged.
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
     * Handle activity result.
     *
     * @param requestCode This int is the same as what we passed in startActivityForResult
     * @param resultCode  This result code contains whether the result was successful
     * @param data        This data returns from submit button from TopicPickerActivity
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request 101 matches the topic picker opened from the menu. A result without a topic id
        // gives -1, which submitTopic posts as a video topic.
        super.onActivityResult(requestCode, resultCode, data);

        // Get topic info from topic picker activity
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {

            // These are values returned from TopicPickerActivity
            String selectedTopic = data.getStringExtra("video_topic");
            int selectedTopicId = data.getIntExtra("video_topic_id", -1);

            // Set the selected topic on actionbar
            getSupportActionBar().setTitle(selectedTopic);
            submitTopic(selectedTopic, selectedTopicId);

        }
    }

    /**
     * when back is pressed, tasks must be done before activity is closed
     */
    @Override
    public void onBackPressed() {
        // Marks the end of viewing before the activity closes.
        recordEndPosition();
        super.onBackPressed();
    }


    // UI CALLBACKS

    /**
     * Seek to ratio
     *
     * @param ratio where to seek to.
     */
    @Override
    public void onClick(int ratio) {
        // Jumps to ratio seconds past the start of the current view slice. Example: 60000 ms with
        // 3 views gives 20000 ms slices, so at 45000 ms the slice starts at 40000 and ratio 5
        // seeks to 45 seconds.
        int curentPosition = videoView.getCurrentPosition();

        int tapntoggle = 0;
        if (videoParams != null) {
            tapntoggle = videoParams.getTapntoggle();
        }
        // Avoid divbyzero
        tapntoggle = (tapntoggle == 0) ? 1 : tapntoggle;

        int interval = videoView.getDuration() / tapntoggle;
        // A duration shorter than the view count gives a 0 ms slice and no seek.
        if (interval == 0) { // Avoid divbyzero
            return;
        }

        int closestPosition = (curentPosition / interval) * interval;

        seekTo2(0, ratio + closestPosition / 1000, 0, -1f);
    }


    /**
     * When playback starts
     */
    @Override
    public void onPlaybackStarted() {
        // Each start marks where the measured watching span begins.
        recordStartPosition();
    }

    /**
     * when screen is rotated to landscape or portrait, update UI to show fullscreen
     *
     * @param newConfig new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape makes the video fill the screen, hides tabs and controls, and shows the slide
        // panel. Portrait restores a 16:9 video with tabs visible.
        super.onConfigurationChanged(newConfig);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        FrameLayout.LayoutParams videoViewLayoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        RelativeLayout.LayoutParams videoControllerLayoutParams = (RelativeLayout.LayoutParams) videoView.controllerView.getLayoutParams();

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            videoViewLayoutParams.width = dm.widthPixels;
            videoViewLayoutParams.height = dm.heightPixels;

            videoControllerLayoutParams.width = dm.widthPixels;

            videoView.setLayoutParams(videoViewLayoutParams);
            videoView.controllerView.setLayoutParams(videoControllerLayoutParams);

            // Refreshes the play and pause icon after the controller is resized.
            videoView.controllerView.updatePlayPauseIcon();

            // Show the pip frame on landscape
            pipWidth = (16 * dm.heightPixels) / 27;
            pipHeight = dm.heightPixels / 3;

            // With heightPixels 1080 the panel is 16*1080/27 = 640 by 1080/3 = 360 pixels, a 16:9
            // frame one third of the screen tall, placed bottom-right.
            FrameLayout.LayoutParams fsLayoutParams = new FrameLayout.LayoutParams(
                    pipWidth,
                    pipHeight);

            // The video takes full-screen params here, so the swapped state ends.
            pipActive = false;

            fsLayoutParams.gravity = Gravity.BOTTOM | Gravity.END;

            // The panel and fullscreen button appear only when the lecture has slides, and the
            // user's earlier hide choice is kept.
            if (slides != null && slides.size() != 0) {
                // Show fullscreen button
                videoView.setFullScreenButtonVisible(true);
                if (!pipHidden) {
                    pipContainer.setVisibility(View.VISIBLE);
                }

                pipContainer.setLayoutParams(fsLayoutParams);
                pipContainer.bringToFront();

                if (pipSlidesFragment != null) {
                    pipSlidesFragment.setFullscreen(true);
                    pipSlidesFragment.setViewHeight(pipHeight);
                    pipSlidesFragment.show();
                }

            }

            // Hide the viewPager and tabLayout
            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            controlsLayout.setVisibility(View.GONE);

            // Switches the window to fullscreen flags; portrait reverses this below.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            // Back to the default portrait panel size.
            pipWidth = 280;
            pipHeight = 158;

            // Hide the pip frame on portrait
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            pipContainer.setVisibility(View.GONE);

            // Update layout params to reflect this change
            videoViewLayoutParams.width = dm.widthPixels;
            // 16:9 height from the width, e.g. 1080 wide gives 607 pixels, since integer division
            // drops the fraction.
            videoViewLayoutParams.height = (dm.widthPixels * 9) / 16;
            videoView.setY(dm.widthPixels - videoView.getHeight());
            videoView.setLayoutParams(videoViewLayoutParams);

            videoControllerLayoutParams.width = dm.widthPixels;
            videoView.controllerView.setLayoutParams(videoControllerLayoutParams);

            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            controlsLayout.setVisibility(View.VISIBLE);

            pipContainer.setVisibility(View.GONE);

            videoView.setFullScreenButtonVisible(false);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(AnimRes.openEnter, AnimRes.openExit);

        setContentView(LayoutIds2.activityLecture);
        analytics = FirebaseAnalytics.getInstance(this);

        // Look for extras from calling activity
        Intent startIntent = getIntent();
        // "current_pos" is in seconds and is converted to milliseconds; it defaults to 0.
        videoId = startIntent.getLongExtra("video_id", 0);
        currentPosition = startIntent.getIntExtra("current_pos", 0) * 1000;

        triedCount = 0;

        // The database must be ready before the profile lookup below and before loadVideoInfo.
        dataStore = new LectureDatabase();
        dataStore.initialize();

        // Find views

        videoView = (VideoPlaybackView) this.findViewById(ViewIds.videoPlaybackView);
        snackbarHost = (LinearLayout) this.findViewById(ViewIds.snackbarHost);
        videoFrame = (FrameLayout) this.findViewById(ViewIds.videoFrame);
        pipContainer = (FrameLayout) this.findViewById(ViewIds.pipContainer);
        downloadButton = (PrivitiaButton) this.findViewById(ViewIds.downloadButton);
        avgRatingText = (PrivitiaTextView) this.findViewById(ViewIds.avgRating);
        studentCountText = (PrivitiaTextView) this.findViewById(ViewIds.studentCount);
        rateButton = (PrivitiaButton) this.findViewById(ViewIds.rateButton);
        notesButton = (ImageButton) this.findViewById(ViewIds.notesButton);
        bookmarkButton = (ImageButton) this.findViewById(ViewIds.bookmarkButton);
        questionsButton = (ImageButton) this.findViewById(ViewIds.questionsButton);
        controlsLayout = (LinearLayout) this.findViewById(ViewIds.controlsLayout);
        ratingLabel = (PrivitiaTextView) this.findViewById(ViewIds.ratingLabel);
        progressBar = (ProgressBar) findViewById(ViewIds.downloadProgress);

        // Hget references for tab switching within the
        // activity
        viewPager = (ViewPager) this.findViewById(ViewIds.viewPager);
        tabLayout = (TabLayout) this.findViewById(ViewIds.tabLayout);

        videoView.setFullScreenController(this);
        videoView.setStartPosition(playStart);
        videoView.setCurPosition(playStart);
        videoView.setEndPosition(playEnd);
        videoView.setFullScreen(false);
        videoView.setPlaybackListener(this);

        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The initial video size is full width at 16:9.
        FrameLayout.LayoutParams videoViewLayoutParams =
                new FrameLayout.LayoutParams(dm.widthPixels, (dm.widthPixels * 9) / 16);
        videoView.setLayoutParams(videoViewLayoutParams);

        // Controller of the video view
        controllerView = (VideoControllerView) videoView.findViewById(ViewIds.videoController);

        // Toolbar inside the video view
        final Toolbar toolbar = (Toolbar) videoView.findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        // A placeholder title, replaced by the lecture topic once it loads.
        getSupportActionBar().setTitle("Video");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Keeps the screen on while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // show or hide rate button based on UserType
        UserProfile userProfile = dataStore.getUserProfile();
        // User type 6 sees the rate button instead of the label, and type 2 sees neither. Other
        // types keep the layout defaults.
        if (userProfile != null &&
                userProfile.getUserType() == 6) {

            ratingLabel.setVisibility(View.GONE);
            rateButton.setVisibility(View.VISIBLE);
        } else if (userProfile != null &&
                userProfile.getUserType() == 2) {

            ratingLabel.setVisibility(View.GONE);
            rateButton.setVisibility(View.GONE);
        }

        // Hide the toolbar when controllerview's
        // visibility goes off
        controllerView.setOnProgressChangedListener(new VideoControllerView.VisibilityListener() {

            long lastResized = System.currentTimeMillis();

            @Override
            public void onShow() {

                // Show the toolbar
                toolbar.animate().y(0)
                        .setDuration(200);

                videoView.showOverlay();

                DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
                int screenWidth = dm.widthPixels;
                int screenHeight = dm.heightPixels;

                // When the controller appears, the corner panel moves up above it. If the video
                // itself sits in the corner frame in landscape, the video moves up instead.
                if (!pipActive) { // resize the pip
                    pipContainer.animate().y(screenHeight - videoView.controllerView.getHeight() - pipContainer.getHeight())
                            .setDuration(200);
                } else if (pipActive && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Resize the videoview
                    videoView.animate().y(screenHeight - videoView.controllerView.getHeight() - videoView.getHeight())
                            .setDuration(200);
                }


            }

            @Override
            public void onProgress(int percentage) {
                // Sync UI to player progress by changing slides as necessary
                int playbackPositionSeconds = percentage / 1000;
                // The callback value is treated as milliseconds and matched to the first slide
                // whose range [timepoint, end_point) holds that second. Example: slides [0,30) and
                // [30,90) at 45000 select index 1; a second outside every range leaves the slide
                // unchanged.
                for (int i = 0; i < slides.size(); i++) {
                    if (playbackPositionSeconds >= slides.get(i).getTimepoint() && playbackPositionSeconds < slides.get(i).getEnd_point()) {

                        if (slidesFragment != null) {
                            slidesFragment.setCurrentPosition(i);
                        }

                        if (pipSlidesFragment != null) {
                            pipSlidesFragment.setCurrentPosition(i);
                        }
                        break;
                    }
                }

            }

            @Override
            public void onHide() {

                // Hide the toolbar
                toolbar.animate().y(-toolbar.getHeight())
                        .setDuration(200);

                videoView.hideOverlay();

                DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
                int screenHeight = dm.heightPixels;

                // When the controller hides, the panel or the swapped video drops back to the
                // screen's bottom edge.
                if (!pipActive) { // resize the pip
                    pipContainer.animate().y(screenHeight - pipContainer.getHeight())
                            .setDuration(200);
                } else if (pipActive && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Resize the videoview
                    videoView.animate().y(screenHeight - videoView.getHeight())
                            .setDuration(200);
                }

            }
        });

        // Load video info from server
        loadVideoInfo();

        OnClickListener downloadClickListener = new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // The download record picks the action: no record starts preparing a download, a
                // record still at 0 cancels it, and a finished one asks to delete.
                final VideoDownloadInfo dlInfo = dataStore.getVideoDownloadInfo(videoId);
                if (dlInfo == null) { //Pressed while idle
                    loadPlaylistVariant();

                } else if (dlInfo.isDownloaded() == 0) { //Pressed while downloading, to cancel

                    startDownload(dlInfo);

                } else { //Pressed while downloaded, to delete
                    // Deleting from here passes finishAfter true, so the screen closes once the
                    // files are gone.
                    final Dialog dialog = new Dialog(LectureActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(LayoutIds2.dialogDelete);

                    PrivitiaTextView dialogText = (PrivitiaTextView) dialog.findViewById(ViewIds.deleteDialogText);
                    Button dialogButton = (PrivitiaButton) dialog.findViewById(ViewIds.deleteDialogCancel);
                    Button deleteButton = (PrivitiaButton) dialog.findViewById(ViewIds.deleteDialogDelete);
                    dialogText.setText(getString(StringIds.deleteDownloadConfirm));
                    dialog.show();

                    dialogButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    deleteButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDownload(dlInfo, true);
                            dialog.dismiss();
                        }
                    });
                }
            }

        };

        downloadButton.setOnClickListener(downloadClickListener);

        //Navigate According to which options is clicked by user
        bookmarkButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // The position when the button is pressed is kept. The dialog gets both this and
                // the position when the snackbar action is tapped, so a bookmark can span the time
                // in between.
                final int position = getCurrentPosition2();

                // The prompt stays until its action is tapped or it is dismissed.
                final Snackbar snackbar = Snackbar.make(snackbarHost, getString(StringIds.bookmarkPrompt), Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(getString(StringIds.bookmarkAction), new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Playback pauses while the dialog is open, and every dialog outcome
                        // resumes it.
                        pausePlayback();
                        snackbar.dismiss();

                        AnnotationDialog f = AnnotationDialog.newInstance(
                                ActionType.BOOKMARKS.toString(),
                                videoId,
                                position,
                                getCurrentPosition2(),
                                new AnnotationDialog.AnnotationCallback() {
                                    @Override
                                    public void onCancel() {
                                        resumePlayback();
                                    }

                                    @Override
                                    public void onError(String errorMessage) {
                                        SnackbarUtils.showSnackbarIfAttached(errorMessage, snackbarHost, false);
                                        resumePlayback();
                                    }

                                    @Override
                                    public void onSaved(HashMap<String, String> data) {
                                        SnackbarUtils.showSnackbarIfAttached(getString(StringIds.bookmarkSaved), snackbarHost, true);
                                        resumePlayback();
                                        // A saved bookmark reloads bookmarks and notes from the
                                        // server.
                                        loadBookmarksAndNotes();
                                    }

                                });
                        f.show(getSupportFragmentManager(), "lecture_action_dialog");
                    }

                }).show();

            }

        });

        notesButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                pausePlayback();
                // Notes pass the current position and 0 as the second position.
                AnnotationDialog f = AnnotationDialog.newInstance(
                        ActionType.NOTES.toString(),
                        videoId,
                        getCurrentPosition2(),
                        0,
                        new AnnotationDialog.AnnotationCallback() {

                            @Override
                            public void onCancel() {
                                resumePlayback();
                            }

                            @Override
                            public void onError(String errorMessage) {
                                SnackbarUtils.showSnackbarIfAttached(errorMessage, snackbarHost, false);
                                resumePlayback();
                            }

                            @Override
                            public void onSaved(HashMap<String, String> data) {
                                SnackbarUtils.showSnackbarIfAttached(getString(StringIds.noteSaved), snackbarHost, true);
                                resumePlayback();
                                loadBookmarksAndNotes();
                            }

                        });
                f.show(getSupportFragmentManager(), "lecture_action_dialog");
            }

        });

        questionsButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                pausePlayback();
                AnnotationDialog f = AnnotationDialog.newInstance(
                        ActionType.QUESTIONS.toString(),
                        videoId,
                        getCurrentPosition2(),
                        0,
                        new AnnotationDialog.AnnotationCallback() {

                            @Override
                            public void onCancel() {
                                resumePlayback();
                            }

                            @Override
                            public void onError(String errorMessage) {
                                SnackbarUtils.showSnackbarIfAttached(errorMessage, snackbarHost, false);
                                resumePlayback();
                            }

                            @Override
                            public void onSaved(HashMap<String, String> data) {
                                SnackbarUtils.showSnackbarIfAttached(getString(StringIds.questionSaved), snackbarHost, true);
                                resumePlayback();
                                // A saved question only refreshes the pager adapter.
                                refreshPagerAdapter();
                            }

                        });
                f.show(getSupportFragmentManager(), "lecture_action_dialog");
            }

        });

        rateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // After access was denied, rating is not offered.
                if (accessDenied) {
                    return;
                }

                RatingDialog ratingDialog = new RatingDialog();

                if (rating != null) {
                    ratingDialog.setRating(rating.getUserrating());
                }

                ratingDialog.setListener(LectureActivity.this);
                try {
                    // Any exception from showing the dialog is only logged.
                    ratingDialog.show(getFragmentManager(), RatingDialog.class.getSimpleName());
                } catch (Exception e) {
                    Log.e("VideoActivity", e.getMessage());
                }
            }

        });

        videoView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // On touch, swap the pip frame back or toggle the controller
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // When the video is in the corner frame and the panel is visible, a press
                        // swaps the two back and shows the slides full size. Any other press
                        // toggles the controller.
                        if (pipActive && pipContainer.getVisibility() == View.VISIBLE) {
                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dm);

                            FrameLayout.LayoutParams fsLayoutParams = (FrameLayout.LayoutParams) pipContainer.getLayoutParams();
                            FrameLayout.LayoutParams videoViewLayoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();

                            videoView.setY(dm.heightPixels - videoView.getHeight());
                            videoView.setLayoutParams(fsLayoutParams);
                            if (pipSlidesFragment != null) {
                                pipSlidesFragment.setViewHeight(pipHeight);
                                pipSlidesFragment.setFullscreen(true);
                            }
                            pipActive = false;

                            pipContainer.setLayoutParams(videoViewLayoutParams);
                            pipContainer.bringToFront();

                        } else {
                            controllerView.toggleVisibility();
                        }
                        // Only ACTION_DOWN is consumed; every other action returns false.
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Release when activity is destroyed.
     */
    @Override
    protected void onDestroy() {

        // Releases the database and stops controller progress updates so nothing touches them
        // after the screen is gone.
        if (dataStore != null) {
            dataStore.release();
        }
        if (controllerView != null) {
            controllerView.cancelProgressUpdates();
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Handler to deal with home button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every menu item, not only home, marks the end of viewing.
        recordEndPosition();
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(AnimRes.closeEnter, AnimRes.closeExit);
        } else if (id == ViewIds.changeTopic) {
            // Start topic picker
            Intent topicPicker = new Intent(this, TopicPickerActivity.class);

            // Add the subject id
            topicPicker.putExtra("subjectId", subjectId);

            // Uses the same request code 101 that onActivityResult checks.
            startActivityForResult(topicPicker, 101);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Enabled in onResume and disabled in onPause, so rotation follows the sensor only while
     * visible.
     */
    OrientationEventListener orientationListener = new OrientationEventListener(AppContext.get()) {

        @Override
        public void onOrientationChanged(int orientation) {
            // Does nothing unless the system auto-rotate setting is on.
            boolean autoRotate = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0 ? false : true;
            if (!autoRotate) {
                return;
            }

            int currentOrientation = getRequestedOrientation();

            // Each 20-degree window around a sensor angle requests one orientation, e.g. 90 gives
            // reverse landscape, 180 reverse portrait, 270 landscape and near 0 portrait. Angles
            // between windows keep the current orientation, and the current-value checks avoid
            // requesting the same orientation again.
            if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE &&
                    orientation > 80 && orientation < 100) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT &&
                    orientation > 170 && orientation < 190) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            } else if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE &&
                    orientation > 260 && orientation < 280) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT &&
                    (orientation > 350 || orientation < 10)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    };

    /**
     * When activity gets paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // paused is set before the rest so resumePlayback, dialogs and the storage picker stay off
        // from here on.
        paused = true;
        savePosition();
        recordEndPosition();
        pausePlayback();
        orientationListener.disable();

        // The download task stops with the screen; onResume starts a new one.
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
    }

    /**
     * When activity is resumed from idle state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Playback restarts only once lecture data exists. On the first resume the lecture is
        // usually still loading, so loadVideoInfo starts playback instead.
        if (videoParams != null) {
            resumePlayback();
            wasResumed = true;
        }
        orientationListener.enable();

        // Create and start download task
        downloadTask = new DownloadTask(dataStore, this, videoId);
        // A new task runs on each resume, on the shared thread pool, with the database, this
        // activity and the current videoId.
        downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Save instance state before change.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Stores milliseconds under "startPosArg", "curPosArg" and "endPosArg" before calling
        // super.
        savedInstanceState.putInt("startPosArg", playStart);
        savedInstanceState.putInt("curPosArg", currentPosition);
        savedInstanceState.putInt("endPosArg", playEnd);

        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Seek UI to position seen by video player.
     */
    NotepadAdapter.NotepadClickListener seekListener = new NotepadAdapter.NotepadClickListener() {

        @Override
        public void onNotepadSelected(Float timepoint) {
            // Note times are in seconds and are truncated, so 12.7 seeks to 12.
            seekTo2(0, timepoint.intValue(), 0, -1f);
        }

    };

    /**
     * Source which fetches timepoints from video player.
     */
    BackpackFragment.TimepointSource positionSource = new BackpackFragment.TimepointSource() {
        @Override
        public int getTimepoint() {
            // Returns whole seconds from the millisecond player position, or 0 without a view.
            return getCurrentPosition2()/1000;
        }
    };

    @Override
    public void onPlaybackEnded() {
        // The first completed playback enables downloads, stops error reports and sends the
        // one-time view event.
        playbackReady = true;
        sendViewEvent();
    }

    /**
     *
     * @param isFullscreen true/false
     */
    @Override
    public void onFullScreenChanged(boolean isFullscreen) {

    }

    /**
     * Callback for when user rates
     */
    @Override
    public void onRated(double rating) {

        // Before lecture data arrives the rating is dropped and neither logged nor sent.
        if (videoParams == null) {
            // video params not yet available. so just return
            return;
        }

        Bundle params = new Bundle();
        params.putString("item_name", videoParams.getLecturetopic());
        params.putString("content_type", "Video");
        params.putString("item_id", String.valueOf(videoParams.getVid()));
        // The analytics event gets the rating cast to int, so 3.5 is logged as 3, while the server
        // receives the full double.
        params.putInt("Rating", (int) rating);

        analytics.logEvent("RatingEvent", params);

        String rateurl = AppPrefs.getServerIp(AppContext.get()) + String.format(getString(StringIds.rateUrl), videoParams.getVid());
        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> bodyParams = new HashMap<>();

        bodyParams.put("rating", Double.toString(rating));
        headers.put("Authorization", "Bearer " + AppPrefs.getUserToken(AppContext.get()));
        headers.put("appVersion", String.valueOf(110));
        VolleyRequests.getValidatedString(rateurl, Request.Method.POST, headers,
                bodyParams, new ResponseListener() {

                    @Override
                    public void onSuccess(String result) {
                        // The reply is parsed as the lecture's new rating, replacing the stored
                        // one, and the average and student count are redrawn from it.
                        LectureActivity.this.rating = new com.google.gson.Gson().fromJson(result, Rating.class);

                        avgRatingText.setText(LectureActivity.this.rating.getAvgrating() + "");
                        studentCountText.setText(LectureActivity.this.rating.getnStudents() + "");
                    }

                    @Override
                    public void onError(VolleyError error) {
                        SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), snackbarHost, false);
                    }

                });
    }

    public void chooseStorageAndDownload(final ArrayList<String> m3u8Lines, final ArrayList<String> urlLines, final int nViews) {
        // Offers each app-specific Movies folder, one per storage volume. Entries can be null for
        // unavailable volumes and are skipped in the labels.
        final File[] storageDirs = getExternalFilesDirs(Environment.DIRECTORY_MOVIES);
        List<CharSequence> storageChoices = new ArrayList<>();

        for (File dir : storageDirs) {
            if (dir != null) {
                // Labels show the volume root: the path is cut at "/Android/", so
                // "/storage/X/Android/data/…/Movies" becomes "/storage/X".
                storageChoices.add(dir.getAbsolutePath().split("/Android/")[0]);
            }
        }

        CharSequence[] choices = new CharSequence[storageChoices.size()];

        androidx.appcompat.app.AlertDialog.Builder storageDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        storageDialogBuilder.setTitle(getString(StringIds.chooseStorage));
        storageDialogBuilder.setItems(storageChoices.toArray(choices), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int selectedStorage) {

                if (videoId > 0) {

                    // Create directories on selected storage
                    String videoDir = storageDirs[selectedStorage].getAbsolutePath() + "/" + videoId;
                    // Video and slide folders sit side by side in the chosen folder, named after
                    // the id, e.g. "<dir>/42" and "<dir>/slides_42".
                    String slidesDir = storageDirs[selectedStorage].getAbsolutePath() + "/slides_" + videoId;
                    File videoFolder = new File(videoDir);
                    if (!videoFolder.exists()) {
                        // mkdir creates only the last folder level; its result is not checked.
                        videoFolder.mkdir();
                    }
                    File slidesFolder = new File(slidesDir);
                    if (!slidesFolder.exists()) {
                        slidesFolder.mkdir();
                    }

                    VideoDownloadInfo dlInfo = new VideoDownloadInfo();
                    dlInfo.setTtid(videoParams.getTtid());
                    dlInfo.setVideoid(videoParams.getVid());

                    // The record's local path points at a file named after the video id inside the
                    // video folder, which deleteDownload later splits to find the folders.
                    dlInfo.setFilepathLocal(videoDir + "/" + videoId + "");
                    dlInfo.setDownloadId(videoId);
                    // Saved with downloaded set to 0, so the button and its click handler treat
                    // the video as in progress until the record changes.
                    dlInfo.setIsDownloaded(0);

                    dataStore.saveVideoDownloadInfo(dlInfo);

                    // Update download button
                    Drawable iconDarkGrey = AppContext.get().getResources().getDrawable(DrawableRes.icDownloading);
                    downloadButton.setCompoundDrawablesWithIntrinsicBounds(iconDarkGrey, null, null, null);
                    downloadButton.setText("");
                    downloadButton.setEnabled(true);

                    // Any running task is replaced by one that watches this new download.
                    if (downloadTask != null) {
                        downloadTask.cancel(true);
                    }

                    // Create and start download task
                    downloadTask = new DownloadTask(dataStore, LectureActivity.this, videoId);
                    downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    ArrayList<String> slidesUrls = new ArrayList<>();

                    if (slides.size() > 0) {

                        String serverIp = AppPrefs.getServerIp(AppContext.get());
                        for (int i = 0; i < slides.size(); ++i) {
                            // Each slide image url is built from the server address, a path
                            // resource, the slide's file id and "img_<embed id>.png".
                            slidesUrls.add(
                                    serverIp + getString(StringIds.slideImagePath) + slides.get(i).getFileid() + "/img_" + slides.get(i).getEmbed_id() + ".png");
                        }
                    }

                    // Slide urls are appended to the caller's list, after the video targets.
                    urlLines.addAll(slidesUrls); // Add slides downloads urls to the list

                    // Write the following 2 lists of data to
                    // files in private storage to be read
                    // by the download service
                    String urlsFile = videoDir + "/" + videoId + "_urls.txt";
                    // The service reads these two files by path rather than receiving the lists in
                    // the intent.
                    writeLinesToFile(urlsFile, urlLines);

                    String m3u8File = videoDir + "/" + videoId + "_m3u8Content.txt";
                    writeLinesToFile(m3u8File, m3u8Lines);

                    // Start the download service
                    Intent dlsvc = new Intent(LectureActivity.this, DownloadService.class);
                    // The intent carries the two file paths, both folders, the video id, the topic
                    // and the view count.
                    dlsvc.setAction(downloadAction);

                    // Add extras to intent
                    dlsvc.putExtra("urls", urlsFile); // filename
                    dlsvc.putExtra("m3u8Content", m3u8File); // filename
                    dlsvc.putExtra("videoPath", videoDir);
                    dlsvc.putExtra("slidesPath", slidesDir);
                    dlsvc.putExtra("videoId", videoId);
                    dlsvc.putExtra("topic", lectureTopic);
                    dlsvc.putExtra("nViews", nViews);

                    // OREO specific

                    // start service
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(dlsvc);
                    } else {
                        startService(dlsvc);
                    }

                } else {
                    // Invalid video id
                    downloadButton.setEnabled(true);
                    // A non-positive id skips all file and service work and only restores the
                    // button.
                    SnackbarUtils.showSnackbarIfAttached(getString(StringIds.downloadFailed), snackbarHost, false);
                }
            }
        });

        storageDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Dismissing the picker re-enables the download button.
                downloadButton.setEnabled(true);
            }
        });

        // While paused the picker is not shown, and the button stays disabled until a later
        // action.
        if (!paused) {
            storageDialogBuilder.show();
        }
    }

    /**
     * Return the current video playback position.
     */
    public int getCurrentPosition2() {
        // Milliseconds from the player, or 0 without a view.
        if (videoView != null) {
            return videoView.getCurrentPosition();
        }
        return 0;
    }

    public void deleteDownload(VideoDownloadInfo dlInfo, boolean finishAfter) {
        File slidesDir = null;
        // Clean up database / files
        if (dlInfo == null) {
            // A missing record means there is nothing to delete.
            return;
        }

        String path = dlInfo.getFilepathLocal();

        if (path.endsWith("")) {
            // This branch deletes the file at the local path and a slides_<id> folder beside it.
            FileUtils.deleteFile(path);
            String videoPath = dlInfo.getFilepathLocal();
            slidesDir = new File(videoPath.substring(0, videoPath.lastIndexOf("/") + 1) + "slides_" + videoId);
        } else if (path.endsWith("")) {
            // This branch deletes the whole folder holding the file. It then removes "<id>/" from
            // the slides path to reach the sibling folder, e.g. "<dir>/42/42" deletes "<dir>/42/"
            // and then "<dir>/slides_42".
            String videoPath = path.substring(0, path.lastIndexOf("/") + 1);
            File videoDir = new File(videoPath);
            FileUtils.deleteRecursively(videoDir);
            String slidesPath = dlInfo.getFilepathLocal();
            slidesPath = slidesPath.substring(0, slidesPath.lastIndexOf("/") + 1) + "slides_" + videoId;
            slidesPath = slidesPath.replace(videoId + "/", "");
            slidesDir = new File(slidesPath);
        }

        if (slidesDir != null) {
            FileUtils.deleteRecursively(slidesDir);
        }

        // The record object is reset and the database row removed by the activity's videoId. The
        // server is then told of the deletion, using the record's own video id.
        dlInfo.setFilepathLocal("");
        dlInfo.setDownloadId(-1L);
        dlInfo.setIsDownloaded(0);
        if (dataStore != null) {
            dataStore.removeVideoDownloadInfo(videoId);
        }

        // Report the deletion to the server
        ApiClient.getInstance().postTtd(dlInfo.getVideoid(), "delete", 0L);

        // True from the delete dialog, which closes the screen; false after a playback error,
        // which keeps it open.
        if (finishAfter) {
            finish();
        }
    }

}
