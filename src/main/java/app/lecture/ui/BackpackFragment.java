/*
 * Shows a list of backpack items (uploaded files and links) for a subject session or a single
 * video, and handles opening, downloading, uploading and deleting them. Items are read from the
 * local lecture database through a cursor loader, merged with stored download records, sorted and
 * handed to the adapter. For subject lists, refreshItems chains three server requests (subjects,
 * bookmarks, backpacks) and stores the result before asking for a reload. Uploads, link posts and
 * deletes go to the server and then update the database. Runtime permission requests, picker,
 * camera and crop results all come back through request codes that the callbacks dispatch on.
 */
package app.lecture.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.privitia.lecturecapturelib.models.Backpack;
import com.privitia.lecturecapturelib.models.DownloadInfo;
import com.privitia.lecturecapturelib.models.Subject;
import com.privitia.lecturecapturelib.models.UserProfile;
import com.privitia.lecturecapturelib.utils.PrivitiaButton;
import com.privitia.lecturecapturelib.utils.PrivitiaEditText;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.gotev.uploadservice.MultipartUploadRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.catalog.BackpackActivity;
import app.adapter.BackpackAdapter;
import callbacks.CursorCallback;
import app.listener.BackpackListener;
import callbacks.JsonArrayCallback;
import callbacks.RefreshListener;
import callbacks.ResponseListener;
import app.core.AppContext;
import com.yalantis.ucrop.UCrop;
import download.DownloadActions;
import download.DownloadHelper;
import com.android.volley.VolleyError;
import com.android.volley.Request;
import loaders.SubjectBackpackLoader;
import loaders.VideoBackpackLoader;
import volley.helpers.VolleyRequests;
import resources.R;
import app.resources2.SpacingItemDecoration;
import tasks.ProgressTask;
import tasks.SaveFlippedLecturesTask;
import app.model.ContentType;
import types.MediaCategory;
import net.gotev.uploadservice.UploadNotificationConfig;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.BackpackComparator;
import app.util.BackpackTimeComparator;
import app.util.FileUtils;
import app.util.SnackbarUtils;
import app.util.StringUtils;
import app.util.UnauthorizedHandler;

/**
 * Acts as the CursorCallback for the loaders it creates in onCreateLoader, so loaded rows arrive
 * in onCursorLoaded. The mode is fixed in onCreate from the arguments. A nonzero videoId selects
 * video mode, with time-sorted items and a timepoint sent with uploads. Otherwise the subjectId
 * and sessionId pair selects subject mode.
 */
public class BackpackFragment extends BaseLectureFragment implements CursorCallback {
    /**
     * -1 stays in place when the arguments lack either the subject or the session key; onCreate
     * only reads both together.
     */
    private int subjectId = -1;
    private int sessionId = -1;
    /**
     * Zero means subject mode. Every branch between video and subject URLs, loaders, comparators
     * and download records tests this against 0.
     */
    private long videoId = 0;
    /**
     * When true, onActivityCreated hides the add menu button, so neither upload nor link creation
     * can be started from this screen.
     */
    private boolean readonly = false;
    /**
     * Passed to the adapter as setShowSubjects, so rows can show which subject and session they
     * belong to.
     */
    private boolean global = false;
    /**
     * Replaced by a new list on every cursor load. Indexes into it after sorting are the positions
     * used by progress tasks and the adapter.
     */
    private List<Backpack> backpacks = new ArrayList<>();
    private BackpackAdapter adapter;
    RecyclerView recyclerView;

    FrameLayout messageContainer;
    FloatingActionButton fabMenu;
    FloatingActionButton fabUpload;
    FloatingActionButton fabLink;

    /**
     * Tracks whether the upload and link buttons are shown. Every handler that hides them resets
     * this to false and restores the add icon so the next tap on the menu button expands again.
     */
    boolean fabExpanded = false;

    /**
     * Holds every progress task started by startProgressTask so onDestroyView can cancel them. It
     * is created lazily on the first download.
     */
    private ArrayList<ProgressTask> uploadTasks;

    private Dialog permissionDialog;

    /**
     * Camera output target, or the picked document, for request code 1. It is saved in
     * onSaveInstanceState and restored in onCreateView so launchCrop still knows the captured file
     * if the fragment is recreated while the camera is open.
     */
    private Uri selectedFileUri;
    /**
     * File URI that the crop screen writes into; set in launchCrop just before the crop activity
     * starts.
     */
    private Uri cropOutputUri;

    /**
     * pendingPosition and pendingBackpack remember which row triggered the permission request with
     * code 3, so the grant result can start that download.
     */
    private int pendingPosition;
    private Backpack pendingBackpack;
    FirebaseAnalytics analytics;

    private BroadcastReceiver uploadReceiver;
    private BroadcastReceiver refreshReceiver;

    /**
     * Filled by refreshItems and passed to the adapter on each cursor load, together with
     * subjectJson.
     */
    private ArrayList<Subject> subjects = new ArrayList<>();
    /**
     * Accumulates entries with id, type, name and image keys, first one per subject session (type
     * "subject") and then one per bookmarked user (type "user").
     */
    private JSONArray subjectJson = new JSONArray();
    /**
     * Supplies the current playback position for video uploads and links. It is set on the
     * instance, not stored in the arguments bundle.
     */
    private TimepointSource timepointSource;
    /**
     * Id of the backpack whose delete request is in flight. deleteCallback reads it, and only one
     * value is held, so it always refers to the delete started last.
     */
    private int pendingBackpackId;

    /**
     * Handles taps on list rows. The checks run in order: links open in a browser, finished
     * downloads open from disk, and a row with a download id but no completed file cancels its
     * download. Only a row with none of these starts a download, and only after the permission
     * check.
     */
    private BackpackListener itemActionListener = new BackpackListener() {
        @Override
        public void onBackpackClick(Backpack backpack, int position) {
            if (backpack.getMimetype().equalsIgnoreCase("URL")) {
                openUrl(backpack);
            } else if (backpack.isDownloaded()) {
                openLocalFile(backpack);
            } else if (backpack.getDownloadId() != -1 && !backpack.isDownloaded()) {
                // Item is still downloading, so cancel it
                cancelDownload(backpack, position);
            } else {
                // Let's check for runtime permission
                int counter = 0;
                boolean shouldLaunch = true;
                boolean showDialog = false;
                // Both permissions are checked, in the same order as requestStoragePermissions
                // asks for them. A download starts only if neither check set shouldLaunch to
                // false.
                for (String permission : new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA
                }) {
                    counter++;
                    // Check if permission has been given previously
                    if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Do we need to show a dialog if the user denied the permission previously?
                        if (!shouldShowRequestPermissionRationale(permission) && AppPrefs.isLaunchFirstTime(AppContext.get())) {
                            // This path means the system will no longer show its own prompt: no
                            // rationale is due, yet a request has been made before, which is
                            // recorded by the launch-first-time preference. The user is then sent
                            // to the app settings screen instead.
                            permissionDialog = buildSettingsDialog();
                            permissionDialog.show();
                            shouldLaunch = false;
                            showDialog = true;
                        } else {
                            // showDialog stops a permission request from starting after the
                            // settings dialog has already opened for the first permission. The row
                            // is stored first so the grant callback can resume it.
                            if (!showDialog) {
                                pendingPosition = position;
                                pendingBackpack = backpack;
                                // The preference is only set while checking the second permission
                                // (camera). Later denials of it then reach the settings dialog
                                // branch above.
                                if (counter == 2) {
                                    AppPrefs.setLaunchFirstTime(AppContext.get(), true);
                                }
                                // Code 3 marks a download request. onRequestPermissionsResult uses
                                // it to call startDownload with the stored row.
                                requestStoragePermissions(3);
                            }
                            shouldLaunch = false;
                        }
                    }
                }
                // If counter == 2, it means we have reached this condition without any problems
                if (counter == 2 && shouldLaunch) {
                    // Execute Download Code
                    startDownload(backpack, position);
                }
            }
        }
    };

    /**
     * Runs after the server confirms a delete. It updates the local row status for
     * pendingBackpackId, reloads, and shows a green snackbar. Exceptions are caught and logged so
     * a detached fragment (where getActivity or getString would fail) does not crash the app.
     */
    private ResponseListener deleteCallback = new ResponseListener() {
        @Override
        public void onSuccess(String response) {
            try {
                lectureDatabase.updateBackpackStatus(subjectId, sessionId, pendingBackpackId);
                refresh();
                Snackbar resultBar = Snackbar.make(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), getString(R.string.backpack_deleted), Snackbar.LENGTH_LONG);
                resultBar.getView().setBackgroundColor(getResources().getColor(R.color.progress_green));
                resultBar.show();
            } catch (Exception ex) {
                Log.e("BackpackFragment", ex.getMessage());
            }
        }

        @Override
        public void onError(VolleyError error) {
            SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), messageContainer, false);
        }
    };

    /**
     * Handles the server reply to submitLink. The reply is parsed with only the annotated fields,
     * and the item is marked as a link before the local copy is saved.
     */
    private ResponseListener linkUploadCallback = new ResponseListener() {
        @Override
        public void onSuccess(String response) {
            Backpack backpack = new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(response, Backpack.class);
            // The click handler treats mimetype "URL" (case-insensitive) as a link and opens it in
            // a browser instead of downloading it.
            backpack.setMimetype("URL");
            UserProfile profile = lectureDatabase.getUserProfile();
            // The creator is taken from the stored profile of the signed-in user, since the user
            // who posted the link is the creator.
            backpack.setCreatedBy(profile.getFullname());
            backpack.setCreatedById(profile.getUserId());
            lectureDatabase.updateBackpack(backpack, subjectId, sessionId, videoId);
            refresh();
        }

        @Override
        public void onError(VolleyError error) {
            SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), messageContainer, false);
        }
    };

    /**
     * Removes the downloaded copy, if any, before a server delete. Failures, including a null
     * local path making the File constructor throw, are only logged, so the server delete still
     * goes ahead.
     */
    private void deleteLocalFile(Backpack backpack) {
        try {
            File file = new File(backpack.getFilepathLocal());
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            Log.e(BackpackFragment.class.getSimpleName(), e.getMessage());
        }
    }

    private void startDownload(Backpack backpack, int position) {
        downloadBackpack(backpack, position);
    }

    /**
     * Builds Backpack objects from every cursor row by column name. It then overlays download
     * records from the database, sorts the list, restarts progress tracking for unfinished
     * downloads, and pushes the list to the adapter.
     */
    private void loadBackpacksFromCursor(Cursor cursor) {
        // moveToFirst on an empty cursor leaves isAfterLast true, so an empty result produces an
        // empty list without entering the loop.
        backpacks = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Backpack backpack = new Backpack();
            backpack.setSubjectName(cursor.getString(cursor.getColumnIndex("subjectName")));
            backpack.setSessionName(cursor.getString(cursor.getColumnIndex("sessionName")));
            backpack.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
            backpack.setDescription(cursor.getString(cursor.getColumnIndex("description")));
            backpack.setFileDate(cursor.getString(cursor.getColumnIndex("fileDate")));
            backpack.setThumbnail(cursor.getString(cursor.getColumnIndex("thumbnail")));
            backpack.setCreatedBy(cursor.getString(cursor.getColumnIndex("createdBy")));
            backpack.setCreatedById(cursor.getInt(cursor.getColumnIndex("createdById")));
            backpack.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
            backpack.setFileLength(cursor.getLong(cursor.getColumnIndex("fileLength")));
            backpack.setId(cursor.getInt(cursor.getColumnIndex("id")));
            backpack.setShared(cursor.getInt(cursor.getColumnIndex("isShared")));
            backpack.setMimetype(cursor.getString(cursor.getColumnIndex("mimetype")));
            backpack.setFilepathLocal(cursor.getString(cursor.getColumnIndex("filepathlocal")));
            backpack.setTtid(cursor.getInt(cursor.getColumnIndex("ttId")));
            backpack.setTimepoint(cursor.getDouble(cursor.getColumnIndex("timepoint")));
            backpack.setDownloadId(cursor.getLong(cursor.getColumnIndex("downloadId")));
            backpack.setIsDownloaded(cursor.getInt(cursor.getColumnIndex("isdownloaded")) == 1);
            backpacks.add(backpack);
            cursor.moveToNext();
        }
        // Let find download information for these backpacks
        ArrayList<DownloadInfo> infos = (videoId != 0) ? lectureDatabase.getDownloadInfosById(videoId) : lectureDatabase.getDownloadInfos(subjectId, sessionId);
        // Each download record whose backpack id matches a row overrides that row's local path and
        // download id. The downloaded flag is only ever raised here, never cleared, so a row
        // already marked downloaded in the cursor stays so.
        if (infos != null && backpacks != null) {
            for (DownloadInfo info : infos) {
                for (Backpack backpack : backpacks) {
                    if (info.getBackpackId() == backpack.getId()) {
                        if (info.isDownloaded()) {
                            backpack.setIsDownloaded(true);
                        }
                        backpack.setFilepathLocal(info.getFilepathLocal());
                        backpack.setDownloadId(info.getDownloadId());
                    }
                }
            }
        }
        // Sorting must happen before the progress loop below, because progress tasks keep the
        // index they were given. Those indexes have to match the order the adapter will show.
        Comparator<Backpack> comparator = videoId != 0 ? new BackpackTimeComparator() : new BackpackComparator();
        Collections.sort(backpacks, comparator);
        // We must start tracking progress of already existing downloads
        for (int counter = 0; counter < backpacks.size(); counter++) {
            // A row counts as still downloading when it has a download id other than -1 but is not
            // yet marked downloaded; only those get a new progress task.
            Backpack backpack = backpacks.get(counter);
            if (!backpack.isDownloaded() && backpack.getDownloadId() != -1) {
                startProgressTask(backpack.getDownloadId(), counter);
            }
        }
        // Subjects and subjectJson are re-sent on every load because refreshItems fills them
        // asynchronously, possibly after an earlier load.
        adapter.setSubjects(subjects);
        adapter.setBackpacks(backpacks);
        adapter.setSubjectJson(subjectJson);
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps a MIME type to the media category used for the download. "image/png" gives IMAGE,
     * "video/mp4" gives VIDEO, and any other value, including "application/pdf" or an unknown one,
     * falls through to DOC.
     */
    private MediaCategory getBackpackType(Backpack backpack) {
        String mimeType = backpack.getMimetype();
        switch (mimeType) {
            case "image/jpeg":
            case "image/png":
                return MediaCategory.IMAGE;
            case "video/mp4":
                return MediaCategory.VIDEO;
            case "text/plain":
            case "application/pdf":
            default:
                return MediaCategory.DOC;
        }
    }

    /**
     * Builds the upload notification. The same title, click action and auto-clear apply to every
     * status, while progress, completed, error and cancelled each get their own message and icon.
     * Tapping it opens BackpackActivity.
     */
    private UploadNotificationConfig buildUploadNotification(String uploadId, String description) {
        UploadNotificationConfig config = new UploadNotificationConfig();
        Intent intent;
        PendingIntent pendingIntent;
        // From Android 12 a PendingIntent must state its mutability, so FLAG_MUTABLE is used
        // there. Older versions use FLAG_UPDATE_CURRENT, which refreshes extras on an existing
        // intent with request code 1.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            intent = new Intent(getActivity(), BackpackActivity.class);
            pendingIntent = PendingIntent.getActivity(getActivity(), 1,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            intent = new Intent(getActivity(), BackpackActivity.class);
            pendingIntent = PendingIntent.getActivity(getActivity(), 1,
                    intent, PendingIntent.FLAG_MUTABLE);
        }
        config.setTitleForAllStatuses(description).setRingToneEnabled(Boolean.FALSE)
                .setClickIntentForAllStatuses(pendingIntent)
                .setClearOnActionForAllStatuses(true);
        // These placeholders are filled in by the upload library with the current percentage and
        // transfer rate.
        config.getProgress().message = "[[PROGRESS]] [[UPLOAD_RATE]]";
        config.getProgress().iconResourceID = R.drawable.ic_upload;
        config.getCompleted().message = getString(R.string.upload_completed_items);
        config.getCompleted().iconResourceID = R.drawable.ic_upload;
        config.getError().message = getString(R.string.upload_error_items);
        config.getError().iconResourceID = R.drawable.ic_upload;
        config.getCancelled().message = getString(R.string.upload_error_items);
        config.getCancelled().iconResourceID = R.drawable.ic_upload;
        return config;
    }

    /**
     * Builds a subject-mode fragment; videoId stays 0, so the subject loader and subject URLs are
     * used.
     */
    public static BackpackFragment newSubjectInstance(int subjectId, int sessionId) {
        BackpackFragment fragment = new BackpackFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", subjectId);
        bundle.putInt("sessionId", sessionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a video-mode fragment. The timepoint source is set directly on the new instance
     * because an interface callback cannot go into the arguments bundle.
     */
    public static BackpackFragment newVideoInstance(int subjectId, int sessionId, long videoId, TimepointSource timepointSource, boolean readonly) {
        BackpackFragment fragment = new BackpackFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", subjectId);
        bundle.putInt("sessionId", sessionId);
        bundle.putLong("videoId", videoId);
        bundle.putBoolean("readonly", readonly);
        fragment.setArguments(bundle);
        fragment.setTimepointSource(timepointSource);
        return fragment;
    }

    /**
     * Like newSubjectInstance but also sets the global flag, which makes the adapter show subject
     * names on each row.
     */
    public static BackpackFragment newGlobalInstance(int subjectId, int sessionId, boolean global) {
        BackpackFragment fragment = new BackpackFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", subjectId);
        bundle.putInt("sessionId", sessionId);
        bundle.putBoolean("global", global);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens a downloaded file in a chosen app. The MIME type is guessed from the file name's
     * extension; for "slides.pdf" that gives "application/pdf". If no app accepts it, a toast
     * names the extension.
     */
    private void openLocalFile(Backpack backpack) {
        String name = backpack.getFileName();
        String filePath = backpack.getFilepathLocal();
        File file = new File(filePath);
        // When the recorded file is gone, its download record is removed and the list reloaded, so
        // the row falls back to the download branch on the next tap.
        if (file.exists()) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String type = mime.getMimeTypeFromExtension(StringUtils.getUrlExtension(name));
            intent.setDataAndType(Uri.fromFile(file), type);
            Intent chooser = Intent.createChooser(intent, "Choose an application");
            try {
                startActivity(chooser);
            } catch (ActivityNotFoundException e) {
                // No app can open this file type
                Toast.makeText(getActivity(), getString(R.string.default_handler_prelude)
                        + StringUtils.getUrlExtension(name) + getString(R.string.default_handler_aftermath), Toast.LENGTH_LONG)
                        .show();
            }
        } else {
            // File got deleted somehow so we must delete download info
            // as well from database and show user a relevant message
            lectureDatabase.deleteDownloads(backpack.getDownloadId());
            Toast.makeText(getActivity(), getString(R.string.file_not_exists), Toast.LENGTH_LONG).show();
            refresh();
        }
    }

    /**
     * For links the stored file path holds the URL itself. It is opened through a browser chooser,
     * and a toast names the extension when no browser can handle it.
     */
    private void openUrl(Backpack backpack) {
        Intent intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                Uri.parse(backpack.getFilePath())), getString(R.string.choose_browser));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can open this link
            Toast.makeText(getActivity(), getString(R.string.default_handler_prelude)
                    + StringUtils.getUrlExtension(backpack.getFileName()) + getString(R.string.default_handler_aftermath), Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Starts the crop screen on the captured photo, writing into a new temp file. If the temp file
     * cannot be created, nothing happens and the capture is dropped silently.
     */
    private void launchCrop() {
        File image = FileUtils.createTempImageFile(getActivity());
        if (image != null) {
            cropOutputUri = Uri.fromFile(image);
            startActivityForResult(UCrop.of(selectedFileUri, cropOutputUri)
                    .getIntent(getActivity()), UCrop.REQUEST_CROP);
        }
    }

    /**
     * Called from onResume and paired with the unregister calls in onPause. Receivers are created
     * once and reused across registrations.
     */
    private void registerReceivers() {
        if (refreshReceiver == null) {
            createRefreshReceiver();
        }
        if (uploadReceiver == null) {
            createUploadReceiver();
        }
        IntentFilter refreshFilter = new IntentFilter();
        refreshFilter.addAction(DownloadActions.ACTION_REFRESH);
        getActivity().registerReceiver(refreshReceiver, refreshFilter);
        IntentFilter filter = new IntentFilter("com.privitia.android.intent.action.DOCUPLOAD");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Android 13 added the exported flag for runtime receivers. RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps from reaching the upload receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(uploadReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(uploadReceiver, filter);
        }
    }

    /**
     * Requests storage and camera together. grantResults in onRequestPermissionsResult follow this
     * order, so index 0 is storage and index 1 is camera. The code is 1 for the picker and 3 for a
     * download.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestStoragePermissions(int randomCode) {
        requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA}, randomCode);
    }

    /**
     * Starts a background progress task for one download and row position on the shared thread
     * pool, so several downloads can be tracked at once instead of queuing on the serial executor.
     */
    private void startProgressTask(long downloadId, int position) {
        if (uploadTasks == null) {
            uploadTasks = new ArrayList<>();
        }
        ProgressTask task = new ProgressTask(this, downloadId, position);
        uploadTasks.add(task);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Opens a chooser whose main choice is the camera, with a get-content picker for any file type
     * added as an extra choice. Request code 1 is an activity-result code, separate from
     * permission request code 1.
     */
    private void launchCameraOrFilePicker() {
        Intent fileIntent = new Intent();
        fileIntent.setType("*/*");
        fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        fileIntent.setAction(Intent.ACTION_GET_CONTENT);
        // Additional intents to accommodate the case in which user doesn't have a file manager that can handle ACTION_GET_CONTENT
        // Create the file where the local image should exist
        File file = FileUtils.createTempImageFile(getActivity());
        // The camera writes its photo to this FileProvider URI. If no temp file can be made,
        // selectedFileUri keeps its previous value.
        if (file != null) {
            selectedFileUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, selectedFileUri);
        Intent chooser = Intent.createChooser(intent, getString(R.string.select_file_source));
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                new Parcelable[]{fileIntent});
        try {
            startActivityForResult(chooser, 1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), getString(R.string.no_file_manager),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The null check covers a pause before any resume has created the receiver.
     */
    private void unregisterRefreshReceiver() {
        if (refreshReceiver == null) {
            return;
        }
        getActivity().unregisterReceiver(refreshReceiver);
    }

    private void unregisterUploadReceiver() {
        if (uploadReceiver == null) {
            return;
        }
        getActivity().unregisterReceiver(uploadReceiver);
    }

    /**
     * Only subject mode syncs from the server here; video-mode lists rely on what is already in
     * the database. The three requests are nested so each starts only after the previous one has
     * answered.
     */
    private void refreshItems() {
        if (videoId != 0) {
            return;
        }
        // Get Subject Ids and Names
        // For each subject id and name, load entries
        // For each load entry, find subject id and name
        String baseUrl = AppPrefs.getServerIp(AppContext.get());
        // The subjects format string takes no arguments, while the backpacks URL gets the subject
        // and session ids in that order.
        final String subjectsUrl = baseUrl +
                String.format(AppContext.get().getString(R.string.applib_url_get_subjects2));
        final String backpacksUrl = baseUrl +
                String.format(AppContext.get().getString(R.string.applib_url_bookmarks_subjects), subjectId, sessionId);
        VolleyRequests.getJsonArray(subjectsUrl, AppPrefs.getUserToken(AppContext.get()), new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray response) {
                try {
                    // Maps "subjectId-sessionId" to the pair of subject and session names, used to
                    // label backpacks below. For subject 3 and session 12 the key is "3-12". This
                    // local map shadows the field list of the same name, so the field is reached
                    // through BackpackFragment.this.
                    final HashMap<String, Pair<String, String>> subjects = new HashMap<>();

                    for (int i = 0; i < response.length(); i++) {
                        subjects.put(((JSONObject) response.get(i)).getString("subjectId") + "-" + ((JSONObject) response.get(i)).getString("sessionId"),
                                new Pair<>(((JSONObject) response.get(i)).getString("subjectName"),
                                        ((JSONObject) response.get(i)).getString("sessionName")));
                        int subjectId = ((JSONObject) response.get(i)).getInt("subjectId");
                        int sessionId = ((JSONObject) response.get(i)).getInt("sessionId");
                        String subjectName = ((JSONObject) response.get(i)).getString("subjectName");
                        String sessionName = ((JSONObject) response.get(i)).getString("sessionName");
                        Subject subject = new Subject();
                        subject.setSubjectId(subjectId);
                        subject.setSessionId(sessionId);
                        subject.setSubjectName(subjectName);
                        subject.setSessionName(sessionName);
                        BackpackFragment.this.subjects.add(subject);

                        JSONObject subjectObject = new JSONObject();
                        // Ids are written in octal, which never uses the digit 8, so "8" separates
                        // the two parts without ambiguity. For subject 10 and session 9 that gives
                        // "12" + "8" + "11" = "12811".
                        subjectObject.put("id", Integer.toString(subjectId, 8) + "8" + Integer.toString(sessionId, 8));
                        subjectObject.put("type", "subject");
                        subjectObject.put("name", subjectName + " - " + sessionName);
                        subjectObject.put("image", "");
                        subjectJson.put(subjectObject);
                    }
                    // Each bookmarked user is added to subjectJson as a "user" entry. Parse errors
                    // are logged and the chain still goes on to fetch backpacks.
                    ApiClient.getInstance().getBookmarks(new JsonArrayCallback() {
                        @Override
                        public void onSuccess(JSONArray response) {
                            try {
                                for (int i = 0; i < response.length(); i++) {
                                    JSONObject userObject = new JSONObject();
                                    userObject.put("id", ((JSONObject) response.get(i)).getString("userId"));
                                    userObject.put("type", "user");
                                    userObject.put("name", ((JSONObject) response.get(i)).getString("fullname"));
                                    userObject.put("image", "");
                                    subjectJson.put(userObject);
                                }
                            } catch (JSONException ex) {
                                Log.e("BackpackFragment", ex.getMessage());
                            }
                            // Each backpack JSON is rewritten before saving: the nested creator
                            // object is flattened into an id and a name, and subject and session
                            // names are filled from the map.
                            VolleyRequests.getJsonArray(backpacksUrl, AppPrefs.getUserToken(AppContext.get()), new JsonArrayCallback() {
                                @Override
                                public void onSuccess(JSONArray response) {
                                    try {

                                        for (int i = 0; i < response.length(); i++) {
                                            JSONObject obj = (JSONObject) response.get(i);
                                            // The id must be read first. The next line replaces
                                            // createdBy with a plain name string, after which
                                            // getJSONObject("createdBy") would fail. Items without
                                            // a creator get id 0 and an empty name.
                                            obj.put("createdById", obj.has("createdBy") ? obj.getJSONObject("createdBy").getInt("userId") : 0);
                                            obj.put("createdBy", obj.has("createdBy") ? obj.getJSONObject("createdBy").getString("fullname") : "");
                                            // Subject id 0, or a pair missing from the subjects
                                            // response, gives empty subject and session names
                                            // rather than leaving the keys out.
                                            if (obj.getInt("subjectId") != 0) {
                                                if (subjects.get(((JSONObject) response.get(i)).getString("subjectId") + "-" + ((JSONObject) response.get(i)).getString("sessionId")) != null) {
                                                    obj.put("subjectName", subjects.get(((JSONObject) response.get(i)).getString("subjectId") + "-" + ((JSONObject) response.get(i)).getString("sessionId")).first);
                                                    obj.put("sessionName", subjects.get(((JSONObject) response.get(i)).getString("subjectId") + "-" + ((JSONObject) response.get(i)).getString("sessionId")).second);
                                                } else {
                                                    obj.put("subjectName", "");
                                                    obj.put("sessionName", "");
                                                }

                                            } else {
                                                obj.put("subjectName", "");
                                                obj.put("sessionName", "");
                                            }
                                        }
                                        // Saves the rewritten list as subject-backpack content for
                                        // this subject and session, and calls refresh when saving
                                        // is done.
                                        new SaveFlippedLecturesTask(response.toString(), subjectId, sessionId, new RefreshListener() {
                                            @Override
                                            public void onRefresh() {
                                                refresh();
                                            }
                                        }).execute(ContentType.SUBJECT_BACKPACK);
                                    } catch (JSONException e) {
                                        Log.e(BackpackFragment.class.getSimpleName(), e.getMessage());
                                    }
                                }

                                @Override
                                public void onError(VolleyError error) {
                                    SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), messageContainer, false);
                                }
                            });
                        }

                        @Override
                        public void onError(VolleyError error) {
                            SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), messageContainer, false);
                            // A failed bookmarks request is treated as an empty list, so the error
                            // is shown but the backpacks are still fetched.
                            onSuccess(new JSONArray());
                        }
                    });
                } catch (JSONException e) {
                    Log.e(BackpackFragment.class.getSimpleName(), "Could not parse subjects", e);
                }


            }

            @Override
            public void onError(VolleyError error) {
                SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), messageContainer, false);
            }
        });
    }

    /**
     * Reacts only to the refresh action, matching the filter it is registered with in
     * registerReceivers.
     */
    private void createRefreshReceiver() {
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(DownloadActions.ACTION_REFRESH)) {
                    refresh();
                }
            }
        };
    }

    /**
     * Builds the dialog shown when a permission can no longer be requested in-app. Its button
     * opens this app's system settings page with request code 4, and onActivityResult dismisses
     * the dialog when the user comes back.
     */
    private Dialog buildSettingsDialog() {
        permissionDialog = new Dialog(getActivity());
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        permissionDialog.setContentView(R.layout.dialog_settings);
        PrivitiaButton settingsButton = permissionDialog.findViewById(R.id.settings_button);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    startActivityForResult(intent, 4);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        return permissionDialog;
    }

    /**
     * Stored in a field so the same instance can be unregistered in onPause.
     */
    private void createUploadReceiver() {
        uploadReceiver = new UploadResultReceiver();
    }

    /**
     * Posts a link with its description to the video or the subject session endpoint. Video links
     * also carry the current playback position as "timepoint"; for an int position 125 the value
     * sent is "125.0".
     */
    private void submitLink(String url, String description) {
        HashMap<String, String> postParams = new HashMap<>();
        String serverBase = AppPrefs.getServerIp(AppContext.get());
        String postUrl;
        if (videoId != 0) {
            postUrl = serverBase + String.format(getString(R.string.backpack_upload_server), videoId);
            double timepoint = timepointSource.getTimepoint();
            postParams.put("timepoint", Double.toString(timepoint));
        } else {
            postUrl = serverBase + String.format(getString(R.string.backpack_list_server), subjectId, sessionId);
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + AppPrefs.getUserToken(AppContext.get()));
        // The same fixed version header is sent with link posts, deletes and uploads.
        headers.put("appVersion", String.valueOf(110));
        postParams.put("description", description);
        postParams.put("url", url);
        VolleyRequests.getValidatedString(postUrl, Request.Method.POST, headers, postParams, linkUploadCallback);
    }

    /**
     * Reads an image through the content resolver. It returns null when the stream cannot be
     * opened or decoded, and the crop handler checks for that before using it.
     */
    private Bitmap decodeBitmap(Uri imageUri) {
        Bitmap bitmap = null;
        try (InputStream in = getActivity().getContentResolver().openInputStream(imageUri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns the dialog without showing it; callers call show(). The title is the given label,
     * and typing clears any earlier error on the description.
     */
    private Dialog showUploadDialog(final File selectedFile, String backpackAlias) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.backpack_description_dialog);
        PrivitiaTextView title = dialog.findViewById(R.id.title);
        final PrivitiaEditText description = dialog.findViewById(R.id.edt_msg);
        PrivitiaButton only = dialog.findViewById(R.id.btn_close);
        PrivitiaButton twople = dialog.findViewById(R.id.btn_submit);
        title.setText(backpackAlias);
        description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                description.setError(null);
            }
        });
        only.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // A blank or whitespace-only description shows an error and keeps the dialog open.
        // Otherwise the upload starts and the dialog closes.
        twople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message = description.getText().toString();
                if (message.trim().equals("")) {
                    description.setError(getString(R.string.backpack_description_missing));
                } else {
                    uploadFile(selectedFile, message);
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }

    /**
     * Deletes the local file right away, before the server answers. The local database row is only
     * updated in deleteCallback once the server confirms.
     */
    private void deleteBackpack(Backpack backpack) {
        deleteLocalFile(backpack);
        pendingBackpackId = backpack.getId();
        String deleteUrl = AppPrefs.getServerIp(AppContext.get()) + AppContext.get().getString(R.string.applib_url_delete_backpack) +
                backpack.getId();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + AppPrefs.getUserToken(AppContext.get()));
        headers.put("appVersion", String.valueOf(110));
        VolleyRequests.getValidatedString(deleteUrl, Request.Method.DELETE, headers, null, deleteCallback);
    }

    /**
     * True only when the name resolves to a path inside the folder once both are made canonical.
     * "notes.pdf" passes, while "../notes.pdf" resolves outside and fails. The trailing separator
     * stops a sibling such as "folder2" from matching "folder". A null name becomes the string
     * "null".
     */
    private boolean isInsideFolder(File folder, String name) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return new File(folder, String.valueOf(name)).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Enqueues a system download of the item into a fixed folder under the public Downloads
     * directory. It records the download against the video or the subject session, then starts
     * progress tracking for the row. Items with no server path or a name that would land outside
     * that folder show an invalid-item message.
     */
    public void downloadBackpack(Backpack backpack, int position) {
        if (backpack != null && !TextUtils.isEmpty(backpack.getFilePath())
                && isInsideFolder(new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), "privitia"), backpack.getFileName())) {
            String backpackUrl = AppPrefs.getServerIp(AppContext.get()) + backpack.getFilePath();
            long downloadId;
            downloadId = DownloadHelper.enqueue(getActivity(), getBackpackType(backpack), backpack.getFileName(), backpackUrl);
            // A -1 id from the helper means nothing was enqueued, so no record is stored and no
            // progress task starts.
            if (downloadId == -1) {
                // The download could not be enqueued
                return;
            }
            // Built the same way as the folder checked above, so the stored path is the file the
            // download writes.
            String filePath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getPath()
                    + "/privitia/"
                    + backpack.getFileName();
            backpack.setFilepathLocal(filePath);
            backpack.setDownloadId(downloadId);
            // The backpack row is deleted before the download record is saved. The list is later
            // rebuilt by merging rows with download records.
            lectureDatabase.deleteBackpack(backpack);
            DownloadInfo info = new DownloadInfo();
            info.setBackpackId(backpack.getId());
            if (videoId != 0) {
                info.setVideoId(videoId);
            } else {
                info.setSubjectId(subjectId);
                info.setSessionId(sessionId);
            }
            info.setFilepathLocal(filePath);
            info.setDownloadId(downloadId);
            lectureDatabase.saveDownloadInfo(info);
            // The row position tracked here is the one the tap came from, which matches the sorted
            // order shown by the adapter.
            startProgressTask(downloadId, position);
        } else {
            SnackbarUtils.showSnackbarIfAttached(getString(R.string.backpack_item_invalid), messageContainer, false);
        }
    }

    public void setTimepointSource(TimepointSource source) {
        this.timepointSource = source;
    }

    /**
     * Same permission logic as the row click handler, but code 1 leads to the camera or file
     * picker once granted. On versions below Android 6 the check is skipped, since permissions are
     * granted at install.
     */
    public void checkPermissionsAndLaunch() {
        int counter = 0;
        boolean shouldLaunch = true;
        boolean showDialog = false;
        for (String permission : new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA
        }) {
            counter++;
            // Check if permission has been given previously
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // If user has not permanently denied permission then shouldShowRequestPermissionRationale returns true
                if (!shouldShowRequestPermissionRationale(permission) && AppPrefs.isLaunchFirstTime(AppContext.get())) {
                    permissionDialog = buildSettingsDialog();
                    permissionDialog.show();
                    shouldLaunch = false;
                    showDialog = true;
                } else {
                    if (!showDialog) {
                        if (counter == 2) {
                            AppPrefs.setLaunchFirstTime(AppContext.get(), true);
                        }
                        requestStoragePermissions(1);
                    }
                    shouldLaunch = false;
                }
            }
        }
        // If counter == 2, it means we have reached this condition without any problems
        if (counter == 2 && shouldLaunch) {
            launchCameraOrFilePicker();
        }
    }

    /**
     * Forwards a progress value for one adapter position without rebuilding the list.
     */
    public void updateItemProgress(int progress, int position) {
        adapter.setDownloadProgress(position, progress);
    }

    /*
     Upload a file to create a backpack entry
     */
    public void uploadFile(File file, String description) {
        // Logs an analytics event with the institute and user type, then starts a background
        // multipart upload. Any exception is only logged, so a failure to start leaves no message
        // for the user.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.get()));
            bundle.putString("UserType", AppPrefs.getUserType(AppContext.get()));
            analytics.logEvent("BackpackUpload", bundle);
            String baseUrl = AppPrefs.getServerIp(AppContext.get());
            String url;
            if (videoId != 0) {
                url = baseUrl + String.format(getString(R.string.video_backpack_upload_server), videoId);
            } else {
                url = baseUrl + String.format(getString(R.string.subject_backpack_upload_server), subjectId, sessionId);
            }
            // A random id names this upload for the upload service and its notification.
            String uploadId = UUID.randomUUID().toString();
            MultipartUploadRequest request = new MultipartUploadRequest(getActivity(), uploadId, url)
                    .setMethod("POST")
                    .setUtf8Charset()
                    .setNotificationConfig(buildUploadNotification(uploadId, description))
                    .setMaxRetries(5)
                    .setUsesFixedLengthStreamingMode(true)
                    .setAutoDeleteFilesAfterSuccessfulUpload(false);
            request.addHeader("Authorization", "Bearer " + AppPrefs.getUserToken(AppContext.get()));
            request.addHeader("appVersion", String.valueOf(110));
            // Only video uploads carry a timepoint, read at upload time from the timepoint source.
            if (videoId != 0) {
                request.addParameter("timepoint", Double.toString(timepointSource.getTimepoint()));
            }
            request.addParameter("description", description);

            // The file goes up under the form field "backpack". The temp copy stays on disk after
            // success because auto-delete is turned off.
            request.addFileToUpload(file.getAbsolutePath(), "backpack");
            request.startUpload();
        } catch (Exception e) {
            Log.e(BackpackFragment.class.getSimpleName(), e.getMessage());
        }
    }

    /**
     * A null or already closed cursor is ignored, so the adapter keeps its current list.
     */
    @Override
    public void onCursorLoaded(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            loadBackpacksFromCursor(cursor);
        }
    }

    /**
     * Views are looked up here, after the activity exists, because the message container belongs
     * to the activity layout rather than this fragment's view.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        messageContainer = (FrameLayout) getActivity().findViewById(R.id.message_container_layout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        fabMenu = (FloatingActionButton) getView().findViewById(R.id.fab_show_menu);
        fabUpload = (FloatingActionButton) getView().findViewById(R.id.fab_upload_backpack);
        fabLink = (FloatingActionButton) getView().findViewById(R.id.fab_add_link);

        if (readonly) {
            fabMenu.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(4));
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Turning off change animations lets frequent progress updates rebind a single row without
        // a cross-fade each time.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // The user id decides which rows count as the current user's. It falls back to 0 when no
        // profile is stored.
        adapter = new BackpackAdapter(backpacks, itemActionListener);
        adapter.setShowTimepoint(videoId != 0);
        adapter.setShowSubjects(global);
        if (lectureDatabase != null && lectureDatabase.getUserProfile() != null) {
            adapter.setCurrentUserId(lectureDatabase.getUserProfile().getUserId());
        } else {
            adapter.setCurrentUserId(0);
        }
        recyclerView.setAdapter(adapter);
        registerForContextMenu(recyclerView);
        // Toggles the upload and link buttons and swaps the icon between add and cancel.
        // fabExpanded records which state is showing.
        fabMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fabExpanded) {
                    // Change + icon to cancel
                    fabMenu.setImageResource(R.drawable.ic_cancel);
                    // Show menu
                    fabUpload.show();
                    fabLink.show();
                    fabExpanded = true;
                } else {
                    // Change cancel icon to +
                    fabMenu.setImageResource(R.drawable.ic_add);
                    // Hide menu
                    fabUpload.hide();
                    fabLink.hide();
                    fabExpanded = false;
                }
            }
        });
        fabLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLinkDialog();
                // Hide menu
                fabUpload.hide();
                fabLink.hide();
                fabExpanded = false;
                // Change cancel icon to +
                fabMenu.setImageResource(R.drawable.ic_add);
            }
        });
        fabUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionsAndLaunch();
                // Hide menu
                fabUpload.hide();
                fabLink.hide();
                fabExpanded = false;
                // Change cancel icon to +
                fabMenu.setImageResource(R.drawable.ic_add);
            }
        });
        // The loader id matches the cases in onCreateLoader: 7 builds the video loader and 6 the
        // subject loader.
        loaderId = videoId != 0 ? 7 : 6;
        // Server sync runs only on first creation, not after a configuration change restores the
        // fragment.
        if (savedInstanceState == null) {
            refreshItems();
        }
    }

    /**
     * Code 4 is the app settings screen, closed whether or not it returned OK. Code 1 is the
     * camera or picker chooser, and UCrop.REQUEST_CROP is the crop screen. Codes 1 and crop are
     * handled only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4) {
            if (permissionDialog != null) {
                permissionDialog.dismiss();
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) { // Captured image or picked file
                // The result counts as a picked file only when it carries a data URI and its
                // action is not image capture. No data, or data without a URI, means the camera
                // wrote to selectedFileUri.
                boolean isCamera = true;
                if (data != null) {
                    String action = data.getAction();
                    if (data.getData() != null) {
                        isCamera = action == null ? false : action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                    }
                }
                // A picked document is copied into a temp file with the same extension so the
                // uploader gets a real file path. Read or write failures show a generic error
                // toast.
                if (!isCamera) {
                    try {
                        selectedFileUri = data.getData();
                        String extension = FileUtils.getFileExtension(getActivity(), selectedFileUri);
                        File file = FileUtils.createTempFileWithExtension(getActivity(), extension);

                        // Copy contents from stream to output file
                        try (InputStream in = getActivity().getContentResolver().openInputStream(selectedFileUri);
                             OutputStream out = new FileOutputStream(file)) {
                            // Copies 1 KB at a time until read returns -1 at end of stream.
                            byte[] buffer = new byte[1024];
                            int read;
                            while ((read = in.read(buffer)) > 0) {
                                out.write(buffer, 0, read);
                            }
                        }
                        showUploadDialog(file, "Backpack").show();
                    } catch (IOException e) {
                        Toast.makeText(getActivity(), getString(R.string.upload_what_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Handle camera crop scenario
                    launchCrop();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // The cropped image is decoded and saved again as JPEG at quality 75 in a new temp
                // file, which is what gets uploaded. A missing output or a failed decode ends with
                // an error toast.
                Uri uri = UCrop.getOutput(data);
                Bitmap bitmap = null;
                if (uri != null) {
                    bitmap = decodeBitmap(uri);
                }
                if (bitmap == null) {
                    Toast.makeText(getActivity(), getString(R.string.upload_what_went_wrong), Toast.LENGTH_SHORT).show();
                    return;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                }
                byte[] byteArrayImage = baos.toByteArray();
                File output = FileUtils.createTempImageFile(getActivity());
                try (FileOutputStream outputStream = new FileOutputStream(output)) {
                    outputStream.write(byteArrayImage);
                    outputStream.flush();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(getActivity(), getString(R.string.upload_what_went_wrong), Toast.LENGTH_SHORT).show();
                    return;
                }
                showUploadDialog(output, "Camera Photo").show();
            }
        }
    }

    /**
     * Only menu item id 0, delete, is handled. If the adapter cannot give the selected row, the
     * event is logged and passed to the superclass without deleting.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        Backpack backpack = null;
        try {
            backpack = adapter.getSelectedBackpack();
        } catch (Exception ex) {
            Log.e("BackpackFragment", ex.getLocalizedMessage(), ex);
            return super.onContextItemSelected(item);
        }
        switch (item.getItemId()) {
            case 0:
                deleteBackpack(backpack);
                break;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Reads the mode from the arguments. The subject and session ids are taken only when both keys
     * are present; the other keys are read one by one, and missing ones keep their field defaults.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(AppContext.get());
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("subjectId") && arguments.containsKey("sessionId")) {
                subjectId = arguments.getInt("subjectId");
                sessionId = arguments.getInt("sessionId");
            }
            if (arguments.containsKey("videoId")) {
                videoId = arguments.getLong("videoId");
            }
            if (arguments.containsKey("readonly")) {
                readonly = arguments.getBoolean("readonly");
            }
            if (arguments.containsKey("global")) {
                global = arguments.getBoolean("global");
            }
        }
    }

    /**
     * Both loaders get this fragment as their callback, which is how rows reach onCursorLoaded.
     * Any other id gives null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 6:
                return new SubjectBackpackLoader(getActivity(), lectureDatabase, this, subjectId, sessionId);
            case 7:
                return new VideoBackpackLoader(getActivity(), lectureDatabase, this, videoId);
            default:
                return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.layout_backpack_list, container, false);
        // Restores the camera target saved in onSaveInstanceState so a photo taken before
        // recreation can still be cropped.
        if (savedInstanceState != null) {
            selectedFileUri = savedInstanceState.getParcelable("selectedFileUri");
        }
        return rootView;
    }

    /**
     * Cancels every progress task before the view goes away, since each one tracks an adapter
     * position in this view, then empties the list.
     */
    @Override
    public void onDestroyView() {
        if (uploadTasks != null) {
            for (int counter = 0; counter < uploadTasks.size(); counter++) {
                uploadTasks.get(counter).cancel(true);
            }
            uploadTasks.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterRefreshReceiver();
        unregisterUploadReceiver();
    }

    /**
     * Results come in the order requestStoragePermissions asked: index 0 storage, index 1 camera.
     * The follow-up action runs only when both are granted; a denial does nothing further.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0) {
                    boolean cameraAllowed = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean storageAllowed = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (cameraAllowed && storageAllowed) {
                        // permission granted
                        launchCameraOrFilePicker();
                    }
                }
                break;
            }
            // Resumes the download of the row stored when the click handler asked for permission.
            case 3: {
                if (grantResults.length > 0) {
                    boolean cameraAllowed = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean storageAllowed = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (cameraAllowed && storageAllowed) {
                        // permission granted
                        // Execute Download Code
                        startDownload(pendingBackpack, pendingPosition);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceivers();
    }

    /**
     * Only the camera target URI is saved; the other pending state (such as the row waiting for
     * permission) is not kept across recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putParcelable("selectedFileUri", selectedFileUri);
        super.onSaveInstanceState(bundle);
    }

    /**
     * Shows a dialog for adding a link. The URL must be non-blank and start with one of the two
     * scheme prefixes from resources, and the description must be non-blank. Errors show one at a
     * time in that order, and typing in a field clears its error.
     */
    public void showLinkDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_link_dialog);
        final PrivitiaEditText url = (PrivitiaEditText) dialog.findViewById(R.id.edt_url);
        final PrivitiaEditText description = (PrivitiaEditText) dialog.findViewById(R.id.edt_msg);
        final Button cancel = (PrivitiaButton) dialog.findViewById(R.id.btn_close);
        final Button share = (PrivitiaButton) dialog.findViewById(R.id.btn_submit);
        dialog.show();

        description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                description.setError(null);
            }
        });

        url.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                url.setError(null);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareReason = description.getText().toString();
                String shareLink = url.getText().toString();
                if (shareLink.trim().equals("") || shareLink.trim().equals(null)) {
                    url.setError(getString(R.string.missing_url));
                } else if (!shareLink.trim().startsWith(getString(R.string.uri_prelude_http))
                        && !shareLink.trim().startsWith(getString(R.string.uri_prelude_https))) {
                    // Protocol missing - prompt user to add
                    url.setError(getString(R.string.invalid_url_one));
                } else if (shareReason.trim().equals("")) {
                    description.setError(getString(R.string.backpack_description_link_missing));
                } else {
                    submitLink(shareLink, shareReason);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Removes the download from the system download manager and deletes its stored record, then
     * redraws the row. The row's Backpack object still holds the old download id until the next
     * reload.
     */
    public void cancelDownload(Backpack backpack, int position) {
        if (backpack == null) {
            return;
        }
        DownloadManager manager = DownloadHelper.getManager(getActivity());

        long downloadId = backpack.getDownloadId();
        if (downloadId != -1) {
            manager.remove(downloadId);
            lectureDatabase.deleteDownloads(backpack.getDownloadId());
        }
        adapter.refreshItem(position);
    }

    /**
     * Receives upload results sent as broadcasts with the DOCUPLOAD action. When the result JSON
     * is present, it stores the new item with the current user as creator and reloads the list,
     * the same way linkUploadCallback handles links.
     */
    public class UploadResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("backpackUploadResponse")) {
                // The extra holds the uploaded backpack as JSON
                Backpack backpack = new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(intent.getStringExtra("backpackUploadResponse"), Backpack.class);
                // The parsed item's creator fields are overwritten with the stored profile before
                // saving, because the signed-in user made the upload.
                UserProfile profile = lectureDatabase.getUserProfile();
                backpack.setCreatedBy(profile.getFullname());
                backpack.setCreatedById(profile.getUserId());
                lectureDatabase.updateBackpack(backpack, subjectId, sessionId, videoId);
                refresh();
            }
        }
    }

    /**
     * Supplies the current video position in whole units. Callers turn it into a string with
     * Double.toString before sending it.
     */
    public interface TimepointSource {
        int getTimepoint();
    }
}
