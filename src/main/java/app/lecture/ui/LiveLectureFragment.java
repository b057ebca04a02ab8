/*
 * Lists live lectures in a swipe-to-refresh list and, when one is picked, checks whether it can be
 * joined and opens a video-conference screen. loadLectures fills the adapter from the
 * notifications request. It runs on swipe, after the lecture-over dialog is dismissed, and
 * whenever the view is rebuilt. A row tap reaches onLectureSelected, which stores the id in the
 * ttid field and asks for any missing runtime permissions. It then calls loadLectureInfo, either
 * directly or from onRequestPermissionsResult. loadLectureInfo checks the lecture window against
 * server time and either shows a dialog or reads the conference-mode flag and starts an activity
 * through launcher, whose result callback only logs the exit reason.
 */
package app.lecture.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privitia.lecturecapturelib.activities.VCNativeActivity;
import com.privitia.lecturecapturelib.activities.VcActivity;
import com.privitia.lecturecapturelib.models.UserProfile;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.LiveLectureAdapter;
import app.resources2.Resources2;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;
import app.core.AppContext;
import database.LectureDatabase;
import callbacks.ApiCallback;
import callbacks.JsonArrayCallback;
import com.android.volley.VolleyError;
import com.android.volley.Request;
import volley.helpers.VolleyRequests;

/**
 * The fragment registers itself as the adapter's listener on every non-empty load, so row taps
 * come back to onLectureSelected.
 */
public class LiveLectureFragment extends Fragment implements LiveLectureAdapter.LiveLectureListener{
    RecyclerView recyclerView;
    LiveLectureAdapter adapter;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout container;
    PrivitiaTextView emptyText;
    /**
     * Static, so every instance of this fragment shares it; onActivityCreated sets it from the
     * stored user token, both requests in loadLectureInfo send it, and the native conference
     * branch passes it on as an extra.
     */
    private static String token;

    /**
     * Takes no arguments; all state is filled in later by the lifecycle callbacks.
     */
    public static LiveLectureFragment newInstance() {
        return new LiveLectureFragment();
    }

    private void showLectureOverDialog() {
        Log.d("lectureover", "new method");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog cannot be cancelled, so OK is the only way out.
        builder.setTitle("Attention").setMessage("The lecture is over.Recording will be available shortly.").setCancelable(false).
                setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Dismissing it reloads the lecture list from the server.
                        loadLectures();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * This makes two chained requests. The institute settings supply the server time and the extra
     * minutes, and only after they parse is the lecture info fetched. A failure of the settings
     * request is shown as a snackbar; a failure in parsing it ends here with nothing shown.
     */
    private void loadLectureInfo(final int ttid) {
        Log.d("fetchTopic", "fetchTopic");
        // Both URLs are built up front from the stored server address; the inner callbacks capture
        // the second one, which is used only after the settings have parsed.
        String url = AppPrefs.getServerIp(getContext()) + "/api/institute/settings";
        String lectureInfoUrl = AppPrefs.getServerIp(getContext()) + "/api/lectures/" + ttid + "/info";
        VolleyRequests.getJsonObject(url, token, Request.Method.GET, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    // The extra-minute values arrive as strings and go through Integer.parseInt,
                    // so a missing key or a non-numeric value throws into the outer catch before
                    // the lecture-info request is made.
                    String serverTime = data.getString("serverTime");
                    final int extraVideoLeft = Integer.parseInt(data.getString("extravideoleft"));
                    final int extraVideoRight = Integer.parseInt(data.getString("extravideoright"));
                    final Calendar serverDate = Calendar.getInstance();
                    // The server time is parsed in the device's default time zone, like the start
                    // and end times below, so all three are compared in the same zone.
                    serverDate.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(serverTime));
                    Log.d("serverTime", serverTime + " " + extraVideoLeft + " " + extraVideoRight);

                    // The lecture-info request is issued from a new thread, and the dialog
                    // branches below post to the UI thread with runOnUiThread, because dialogs
                    // must be shown there.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            VolleyRequests.getJsonObject(lectureInfoUrl, token, Request.Method.GET, new ApiCallback() {
                                @Override
                                public void onSuccess(JSONObject response) {
                                    try {
                                        Log.d("lecturesInfo", response.toString());
                                        String startTimeStr = response.getString("startTime");
                                        String endTimeStr = response.getString("endTime");
                                        Calendar startTime = Calendar.getInstance();
                                        Calendar endTime = Calendar.getInstance();
                                        SimpleDateFormat startFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        SimpleDateFormat endFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        startTime.setTime(startFormat.parse(startTimeStr));
                                        endTime.setTime(endFormat.parse(endTimeStr));
                                        // Widening example: a start of 10:00 and an end of 11:00
                                        // with extravideoleft 5 and extravideoright 10 give a
                                        // window of 09:55 to 11:10. A server time of 09:50 shows
                                        // the not-active dialog, 10:30 goes on to join, and 11:10
                                        // shows the lecture-over dialog.
                                        startTime.add(Calendar.MINUTE, -extraVideoLeft);
                                        endTime.add(Calendar.MINUTE, extraVideoRight);

                                        // The window is compared with the server's clock rather
                                        // than the device's. Server time before the widened start
                                        // means not active yet; from the widened start up to the
                                        // widened end means join; at or after the widened end
                                        // means over.
                                        if (startTime.compareTo(serverDate) > 0) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showNotActiveDialog();
                                                }
                                            });
                                        } else if (startTime.compareTo(serverDate) <= 0 && endTime.compareTo(serverDate) > 0) {
                                            // Inside the window, the flag request decides which
                                            // conference screen opens, and nothing launches until
                                            // it answers.
                                            ApiClient.getInstance().getFlagged(new ApiCallback() {
                                                @Override
                                                public void onSuccess(JSONObject data) {
                                                    try {
                                                        Log.d("LiveLectureFragment", data.toString());
                                                        // There are three outcomes. An androidvcmode of
                                                        // native, in any letter case, opens
                                                        // VCNativeActivity. Any other value opens VcActivity
                                                        // with the instance taken from the local user
                                                        // profile. No key at all opens VcActivity with the
                                                        // server address as the instance.
                                                        if (data.has("androidvcmode")) {
                                                            String fetchedValue = data.get("androidvcmode").toString();
                                                            if (fetchedValue.equalsIgnoreCase("native")) {
                                                                Intent nativeIntent = new Intent(getActivity(), VCNativeActivity.class);
                                                                // This uses the id this request was made for.
                                                                nativeIntent.putExtra("ttid", ttid);
                                                                // The native screen receives the base URL and the
                                                                // static token under upper-case keys, while both
                                                                // VcActivity branches pass the token read fresh from
                                                                // prefs under a lower-case key.
                                                                nativeIntent.putExtra("BASEURL", AppPrefs.getServerIp(getContext()));
                                                                nativeIntent.putExtra("TOKEN", token);
                                                                nativeIntent.putExtra("SECURE_ACTIVITY", false);
                                                                // NO_HISTORY keeps the native conference screen off
                                                                // the back stack once the user leaves it.
                                                                nativeIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                                launcher.launch(nativeIntent);
                                                            } else {
                                                                // The database is initialized just for this profile
                                                                // read and released before the launch, so the
                                                                // instance value must be taken from the profile
                                                                // before release is called.
                                                                LectureDatabase lectureDatabase = new LectureDatabase();
                                                                lectureDatabase.initialize();
                                                                UserProfile userProfile = lectureDatabase.getUserProfile();
                                                                Intent i = new Intent(getActivity(), VcActivity.class);
                                                                i.putExtra("ttid", ttid);
                                                                i.putExtra("token", AppPrefs.getUserToken(getContext()));
                                                                i.putExtra("instance", userProfile.getInstance());
                                                                lectureDatabase.release();
                                                                launcher.launch(i);
                                                            }
                                                        } else {
                                                            Intent i = new Intent(getActivity(), VcActivity.class);
                                                            i.putExtra("ttid", ttid);
                                                            i.putExtra("token", AppPrefs.getUserToken(getContext()));
                                                            i.putExtra("instance", AppPrefs.getServerIp(getContext()));
                                                            launcher.launch(i);
                                                        }
                                                    } catch (JSONException e) {
                                                        Log.e("LiveLectureFragment", e.getMessage());
                                                    } catch (Exception ex) {
                                                        Log.e("LiveLectureFragment", ex.getMessage());
                                                    }

                                                }

                                                // Failures of the flag request are shown as a
                                                // snackbar, and nothing is launched.
                                                @Override
                                                public void onError(VolleyError error) {
                                                    SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), container, false);
                                                }

                                                @Override
                                                public void onHeaders(Map<String, String> headers) {

                                                }
                                            });
                                        } else if (endTime.compareTo(serverDate) <= 0) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showLectureOverDialog();
                                                }
                                            });
                                        }

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(VolleyError error) {
                                    // A failed lecture-info request shows the server's error text
                                    // in a snackbar anchored on container.
                                    SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), container, false);
                                }

                                @Override
                                public void onHeaders(Map<String, String> headers) {

                                }
                            });
                        }
                    });
                    // The outer callback returns right after starting the thread and does not wait
                    // for the lecture-info answer.
                    thread.start();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), container, false);
            }

            @Override
            public void onHeaders(Map<String, String> headers) {

            }
        });
    }

    /**
     * Fetches the lecture rows through ApiClient; this request does not use the token field.
     */
    private void loadLectures() {
        ApiClient.getInstance().getNotifications(new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray data) {
                // The spinner is stopped on both success and error, so a swipe never leaves it
                // running once a response arrives.
                swipeRefresh.setRefreshing(false);
                // An empty array shows the empty text and hides the list; the adapter keeps
                // whatever rows it held before.
                if (data.length() > 0) {
                    emptyText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setLectures(data);
                    // The listener is set only here, so rows loaded before the first non-empty
                    // response have no route to onLectureSelected.
                    adapter.setListener(LiveLectureFragment.this);
                    adapter.notifyDataSetChanged();
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(VolleyError error) {
                swipeRefresh.setRefreshing(false);
                SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), container, false);
            }
        });
    }

    /**
     * Unlike the lecture-over dialog, OK here only closes the dialog and does not reload the list.
     */
    private void showNotActiveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Attention").setMessage("The lecture is not active yet , please join after some time").setCancelable(false).
                setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires; both conference launches in loadLectureInfo go through it.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only a RESULT_OK return that carries data is read. The code extra is cast to
                    // ExitReason and mapped to a message; for example, LECTURE_OVER gives "VC
                    // Exit: Lecture Over", and any reason without its own case falls to the
                    // default text.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            VCNativeActivity.ExitReason exitReason = (VCNativeActivity.ExitReason) data.getSerializableExtra("code");

                            String message;
                            switch (exitReason) {
                                case USER_EXIT:
                                    message = "VC Exit: User exited normally";
                                    break;
                                case LECTURE_NOT_STARTED:
                                    message = "VC Exit: Lecture not started";
                                    break;
                                case INTERNET_ERROR:
                                    message = "VC Exit: Connectivity Error";
                                    break;
                                case LECTURE_OVER:
                                    message = "VC Exit: Lecture Over";
                                    break;
                                default:
                                    message = "VC Exit: VC Activity Exit";
                                    break;

                            }
                            // The exit message is written to the log only and is never shown to
                            // the user.
                            Log.d("LiveLectureFragment", message);
                        }
                    }
                }
            });

    @Override
    public void onLectureSelected(int ttid) {
        // The id is kept in the field because the permission answer arrives later, in
        // onRequestPermissionsResult, which reads it back from here.
        this.ttid = ttid;
        List<String> permissionsNeeded = new ArrayList<String>();

        // Each of the five permissions is checked on its own and added only if it is not yet
        // granted, so the request below asks for just the missing ones.
        if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }

        if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.BLUETOOTH);
        }

        //ask for permissions if needed
        if (!permissionsNeeded.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The launch-first-time preference is set to true before the system permission dialog
            // appears.
            AppPrefs.setLaunchFirstTime(AppContext.getContext(), true);
            // Request code 100 must match the check at the top of onRequestPermissionsResult.
            int MY_PERMISSIONS_REQUEST_PHONE_STATE = 100;
            String[] permArray = new String[permissionsNeeded.size()];
            permArray = permissionsNeeded.toArray(permArray);
            requestPermissions(permArray, MY_PERMISSIONS_REQUEST_PHONE_STATE);
        } else {
            loadLectureInfo(this.ttid);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // recyclerView was bound in onCreateView, which the lifecycle runs before this callback.
        LinearLayoutManager mLayoutMgr = new LinearLayoutManager(getActivity());
        // The swipe layout is looked up in the activity's view hierarchy rather than in this
        // fragment's own view.
        swipeRefresh = (SwipeRefreshLayout) getActivity().findViewById(Resources2.ViewIds.swipeRefreshLayout);
        recyclerView.setLayoutManager(mLayoutMgr);
        recyclerView.addItemDecoration(new Resources2.SpacingItemDecoration(10));
        adapter = new LiveLectureAdapter();
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadLectures();
            }
        });
        // The first load starts here, and it runs again each time the view is rebuilt.
        loadLectures();
        // The token is read after loadLectures is started; that is enough because only
        // loadLectureInfo, which runs later on a tap, uses it.
        token = AppPrefs.getUserToken(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Resources2.LayoutIds2.fragmentLiveLecture, container, false);
        recyclerView = (RecyclerView) view.findViewById(Resources2.ViewIds.liveLectureList);
        // container anchors the snackbar for every error this fragment reports.
        this.container = (LinearLayout) view.findViewById(Resources2.ViewIds.emptyContainer);
        emptyText = (PrivitiaTextView) view.findViewById(Resources2.ViewIds.noLiveLecturesText);
        return view;
    }

    /**
     * Written by onLectureSelected and read back once the permission dialog answers.
     */
    int ttid;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            String msg = "";
            if (grantResults.length > 0) {
                int i = 0;
                // The loop counts the leading granted results and stops at the first denial, so an
                // i below the length means at least one permission was refused. For example,
                // granted, denied, granted stops at i = 1 and shows the toast.
                while (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    i++;
                }

                if (i != grantResults.length) {
                    msg = "Required permissions not available";
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            } else {
                // An empty result array, which the platform returns when the request is
                // interrupted, shows the same toast.
                msg = "Required permissions not available.";
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            // The lecture check runs whatever the answer; a refusal only adds a toast before it.
            loadLectureInfo(ttid);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Every visibility change detaches and reattaches the fragment, which rebuilds its view
        // and runs onCreateView and onActivityCreated again, so the list reloads.
        super.setUserVisibleHint(isVisibleToUser);
        try {
            FragmentManager fragMangr = getFragmentManager();
            if (fragMangr != null)
                fragMangr.beginTransaction().detach(this).attach(this).commit();
        } catch (Exception ex) {
            // A failing transaction, such as one committed after the state was saved, is only
            // logged.
            Log.e("LiveLectureFragment", ex.getMessage());
        }
    }
}
