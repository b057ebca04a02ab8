/*
 * Shows a web video-conference page in a WebView and pairs it with a native VCManager that carries
 * the media connection. onCreate reads the lecture id, host and token from the launching intent,
 * sets a bearer cookie, configures the WebView with its clients and two JavaScript bridges, and
 * registers a screen-off receiver. onResume loads the gateway page once per new lecture id and
 * recreates the manager. Page script drives the manager through JsBridge, and the manager reports
 * back through onScreenShareStopped and onAudioConnectionChanged, which run script in the page.
 * The paths that end the call set a result through finishWithResult before finishing, while back
 * and leaving the app first try picture-in-picture on API 26 and above.
 */
package com.privitia.lecturecapturelib.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.PictureInPictureParams;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.VolleyError;

import callbacks.ResponseListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.resources2.LayoutIds2;
import app.resources2.ViewIds;
import app.util.ApiClient;
import app.util.FilePrefetchTask;
import app.util.StringUtils;
import app.util.WebAssetResolver;

import app.catalog.DownloadProxy;

import com.privitia.lecturecapturelib.vcnative.VCManager;

import app.core.AppContext;

public class VcActivity extends AppCompatActivity {

    /**
     * Created in onCreate, replaced in onResume when a new lecture loads, and released and set to
     * null on screen off, in onPause below API 26 and in onDestroy, so every use checks for null
     * first.
     */
    private VCManager vcConnection;
    WebView webView;
    /**
     * Starts at 0, so the first onResume with a positive "ttid" loads the page; later resumes with
     * the same id skip the reload.
     */
    private int lastLoadedLectureId = 0;
    /**
     * Read from the "ttid" extra and overwritten by the older startScreenPublish with its room id;
     * used in the gateway URL and in blob download URLs.
     */
    private int lectureId;
    private String token;
    private String host;
    private String packageName;

    /**
     * Set by onStop and cleared when entering picture-in-picture succeeds;
     * onPictureInPictureModeChanged reads it to decide between finishing and just restoring the
     * page view.
     */
    private boolean stoppedInBackground = false;
    /**
     * Passed to the VCManager constructor in onCreate; onResume passes the literal 400 instead.
     */
    int defaultSize = 400;

    /**
     * Single-URI callback read only by the pre-Lollipop branch of onActivityResult, which returns
     * early while it is null.
     */
    private ValueCallback<Uri> fileCallback;
    /**
     * Pending callback from onShowFileChooser; onActivityResult completes it for request code 1
     * and clears it.
     */
    private ValueCallback<Uri[]> fileCallbackArray;
    /**
     * Content URI of the temp JPEG handed to the camera as EXTRA_OUTPUT; onActivityResult returns
     * it when the chooser reports OK without data, which is how a capture into EXTRA_OUTPUT can
     * come back.
     */
    private Uri cameraImageUri;

    /**
     * Stored in the "code" extra by finishWithResult; this class itself only ever passes
     * USER_EXIT.
     */
    public enum ExitReason {
        LOGIN_FAILED,
        INTERNET_ERROR,
        LECTURE_NOT_STARTED,
        ACCESS_DENIED,
        USER_BLOCKED,
        LECTURE_OVER,
        USER_EXIT
    }

    /**
     * Checks four runtime permissions and shows one toast naming those not granted, e.g. camera
     * and mic missing gives "Camera,Mic Permission denied!", then returns false. It never requests
     * them, and onCreate ignores the result.
     */
    private boolean checkPermissions() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int result3 = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (result != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("Phone");
        }
        if (result1 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("Camera");
        }
        if (result2 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("Mic");
        }
        if (result3 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("Bluetooth");
        }

        if (!listPermissionsNeeded.isEmpty()) {
            Toast.makeText(this, TextUtils.join(",",listPermissionsNeeded) + " Permission denied!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Creates an empty file named like JPEG_<yyyyMMdd_HHmmss>_<random>.jpg in the external cache
     * dir; if that dir is null, File.createTempFile uses the default temp directory. An
     * IOException makes onShowFileChooser drop the camera option.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalCacheDir();
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    // Only the last accept type is kept
    private String joinAcceptTypes(String[] accepts) {
        // Used when the page gives no accept types or when building the string throws.
        String acceptsString = "application/pdf";
        if(accepts.length > 0) {
            try {
                String outputString = "";
                for (String accept : accepts) {
                    outputString = accept + "|";
                }
                acceptsString = outputString.substring(0, outputString.length() -1);
            } catch (Exception ignored) { }
        }
        return acceptsString;
    }

    private class JsBridge {
        JsBridge(Context c) {};

        @JavascriptInterface
        public int getApiVersion() {
            // Lets the page ask which bridge version it is talking to before choosing calls.
            return 1;
        }

        @JavascriptInterface
        public void initApp(String instance, int crId, String crType, int crStatType, int crJoin, String crDevLogging, String[] iceServers, String token, int mf) {
            String socketUrl = "wss://" + instance.replaceFirst("http(s)*://", "") + "/api/videoconf/vc/ws/" + crId;
            vcConnection.start(socketUrl, crId, crType, crStatType, crJoin, crDevLogging, token, mf);
        }

        @JavascriptInterface
        public void setIceServers(String iceServers[]) {
            vcConnection.joinRoom(iceServers);
        }

        @JavascriptInterface
        public void unmuteMic() {
            vcConnection.disableAudio();
        }
        @JavascriptInterface
        public void  muteMic() {
            vcConnection.enableAudio();
        }
        @JavascriptInterface
        public void setCrAudio(int mf) {
            // Passes the page's mute flag straight to the manager.
            vcConnection.setAudioMuted(mf);
        }
        @JavascriptInterface
        public void startScreenPublish(String instance, int crId, String crType, int crStatType, int crJoin, String crDevLogging ) {
            // Older one-call entry: records crId as lectureId, starts the connection with token
            // "all" and flag 1, and only then starts screen sharing, since sharing needs a started
            // connection.
            Log.v("VCActivity-Javascript","@startScreenPublish (compatibility)");
            String socketUrl = "wss://" + instance.replaceFirst("http(s)*://", "") + "/api/videoconf/vc/ws/" + crId;
            lectureId = crId;
            vcConnection.start(socketUrl, crId, crType, crStatType, crJoin, crDevLogging, "all", 1);
            vcConnection.startScreenShare();
        }

        @JavascriptInterface
        public void startScreenPublish() {
            // Assumes initApp has already started the connection.
            vcConnection.startScreenShare();
        }

        @JavascriptInterface
        public void stopScreenPublish() {
            vcConnection.stopScreenShare();
        }
        @JavascriptInterface
        public void toastChatMessage(String message) {
            Toast.makeText(VcActivity.this,message,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On screen off, releases the VC connection and finishes the activity.
     */
     public class ScreenStateReceiver extends BroadcastReceiver {

        /**
         * The filter also delivers screen-on, which falls through here; any exception is swallowed
         * so the broadcast never crashes the app.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if(Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {

                    if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                        if(vcConnection != null) {
                            // Releasing before finish stops media at once, since finish only
                            // schedules teardown.
                            vcConnection.release();
                            vcConnection = null;
                        }

                        // finishWithResult only stores the result; the following finish ends the
                        // activity.
                        finishWithResult("Screen Off", ExitReason.USER_EXIT);
                        finish();
                    }
                }
            }
            catch (Exception ex) {}
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the next onResume compares lastLoadedLectureId with the
        // new "ttid".
        setIntent(intent);
    }

    private boolean isVcOrigin(Uri origin) {
        if (origin == null || host == null) {
            return false;
        }
        Uri expected = Uri.parse("https://" + host);
        return "https".equalsIgnoreCase(origin.getScheme())
                && origin.getHost() != null
                && origin.getHost().equalsIgnoreCase(expected.getHost())
                && origin.getPort() == expected.getPort();
    }

    /**
     * Always RESULT_OK, with the code and reason in extras; the caller must still call finish.
     */
    private void finishWithResult(String reason, ExitReason code) {
        Intent data = new Intent();
        data.putExtra("code", code);
        data.putExtra("reason", reason);
        setResult(RESULT_OK,data);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.activityVc);

        // recieve intent
        Intent intent = getIntent();
        // Missing extra gives 0, and onResume loads no page unless the id is above 0.
        lectureId = intent.getIntExtra("ttid", 0);
        host = getIntent().getStringExtra("instance");
        token = getIntent().getStringExtra("token");
        packageName = getPackageName();

        // Same lazy guard as prefetchBundles, so init runs only when no instance exists yet.
        if (AppContext.getInstance() == null) {
            AppContext.init(getApplication());
        }

        if(host.contains("//")) {
            host = host.substring(host.indexOf("/") + 2 , host.length());
        }

        // Set VC token in cookie
        String cookieString = String.format("Bearer=%s; path=/", token);
        // Cookie "Bearer=<token>; path=/" is set for the https host before any load, so WebView
        // requests to it carry the token.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie("https://" + host, cookieString);

        // check permissions
        checkPermissions();

        // set flags
        try {
            // FLAG_KEEP_SCREEN_ON stops the display timing out while this window shows, which
            // would otherwise fire ScreenStateReceiver and end the call.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception ex) {
            Log.e("VCActivity", ex.getMessage());
        }

        // setup webview
        webView = findViewById(ViewIds.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " Privitia WebView");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Lets remote audio and video start playing without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Remote debugging of page content only in debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.addJavascriptInterface(new JsBridge(this), "PrivitiaAndroidApp");

        // setup VC connection
        vcConnection = new VCManager(getApplicationContext(), this, defaultSize);

        // Only URLs containing "/vc/" after position 0 stay in the activity; any other navigation
        // sets USER_EXIT and finishes. The request overload serves API 24 and up, the string
        // overload older versions.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if(request != null && request.getUrl() != null) {
                    String url = request.getUrl().toString();
                    if (url.indexOf("/vc/") > 0)
                        return false;
                }

                finishWithResult("Screen Off", ExitReason.USER_EXIT);
                finish();
                return false;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              WebResourceRequest request) {
                // Logs the URL with its query cleared, so the token parameter of the gateway URL
                // stays out of the log.
                Log.d("VCActivity" , "Requested: " + request.getUrl().buildUpon().clearQuery().build().toString());

                String url = request.getUrl().toString();
                // Answers from a local file only when the extension is allowed, a local path
                // resolves and a MIME type is known; any miss or FileNotFoundException returns
                // super's response, which lets the WebView load from the network.
                String ext = WebAssetResolver.getInstance().getExtension(url);

                if(WebAssetResolver.getInstance().getAllowedExtensions().contains(ext)) {
                    String fileName = WebAssetResolver.getInstance().resolveLocalPath(url);

                    if(!StringUtils.isNullOrEmpty(fileName)) {
                        String mimeType = WebAssetResolver.getInstance().getMimeType(ext);

                        if (!StringUtils.isNullOrEmpty(mimeType)) {
                            try {
                                Log.d("VCActivity", "Found locally: " + fileName);
                                return WebAssetResolver.buildResponse(fileName, mimeType, "UTF-8");
                            } catch (FileNotFoundException ex) {
                                Log.e("VCActivity", "network_request" + fileName + " " + ex.getMessage());
                                return super.shouldInterceptRequest(view, request);
                            }
                        }
                    }
                }

                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                if(url != null && url.indexOf("/vc/") > 0) {
                    return false;
                }

                finishWithResult("Screen Off", ExitReason.USER_EXIT);
                finish();
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onPermissionRequest(PermissionRequest request) {
                // Grants every resource requested, such as camera and mic, to the conference
                // origin only and denies all other origins.
                if (isVcOrigin(request.getOrigin())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Below API 28 the chooser is refused and false tells the WebView this request is
                // not handled.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    Toast.makeText(VcActivity.this, "Not supported", Toast.LENGTH_SHORT).show();
                    return false;
                }

                if(fileCallbackArray != null) {
                    // Completes a still-pending request with null so the page's earlier file input
                    // is released before the new callback replaces it.
                    fileCallbackArray.onReceiveValue(null);
                }
                fileCallbackArray = filePathCallback;
                Intent requestIntent = null;

                String[] accepts = fileChooserParams.getAcceptTypes();

                String acceptsString = joinAcceptTypes(accepts);

                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                        Log.e("VCActivity", "Unable to create Image File", ex);
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                         // getUriForFile throws IllegalArgumentException unless a FileProvider
                         // with authority "<package>.fileprovider" is declared.
                         cameraImageUri = FileProvider.getUriForFile(VcActivity.this, VcActivity.this.packageName + ".fileprovider", photoFile);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri );
                    } else {
                        cameraIntent = null;
                    }
                } else {
                    cameraIntent = null;
                }

                if(Objects.equals("image/*", acceptsString)) {
                    requestIntent = cameraIntent;
                }

                Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
                // With no accept types this is "application/pdf", so the picker shows PDFs.
                galleryIntent.setType(acceptsString);

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Choose File");

                Intent[] extraIntents;
                if(requestIntent != null) {
                    extraIntents = new Intent[]{ requestIntent };
                } else {
                    extraIntents = new Intent[0];
                }
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
                // Request code 1 routes the result to the file-callback branch of
                // onActivityResult.
                startActivityForResult(chooserIntent, 1);
                return true;
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Blob URLs only exist inside the page, so they are reloaded through
                // DownloadProxy's URL built with lectureId; other URLs go to an external viewer.
                if(url.startsWith("blob")){
                    webView.loadUrl(DownloadProxy.buildBlobUrl(url, VcActivity.this.lectureId));
                }
                else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        Log.e("VCActivity", ex.getMessage());
                        Toast.makeText(VcActivity.this, "No viewer installed for this filetype", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Second page-visible interface; DownloadProxy handles what the blob URL above hands it.
        webView.addJavascriptInterface(new DownloadProxy(VcActivity.this), "WBDownloadProxy");

        // register screen state receiver
        try{
            ScreenStateReceiver screenStateReceiver = new ScreenStateReceiver();

            IntentFilter screenFilters = new IntentFilter();
            screenFilters.addAction(Intent.ACTION_SCREEN_ON);
            screenFilters.addAction(Intent.ACTION_SCREEN_OFF);

            // Registered on the activity context with screen on and off in the filter; only screen
            // off acts.
            registerReceiver(screenStateReceiver, screenFilters);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult( requestCode, resultCode, data );
        // 5899: media projection request of the VC connection
        if (vcConnection != null && requestCode == 5899) {
            vcConnection.onActivityResult(requestCode, resultCode, data);
        }

        // From Lollipop on the array callback gets the result: OK with data gives the data URI, OK
        // without data gives the camera URI, cancel gives null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(requestCode == 1 && fileCallbackArray != null) {
                Uri[] uris;
                if(resultCode == Activity.RESULT_OK) {
                    if(data == null || data.getData() == null) {
                        if(cameraImageUri != null) {
                            uris = new Uri[]{cameraImageUri};
                        } else {
                            uris = null;
                        }
                    } else {
                        String dataString = data.getDataString();
                        if (dataString != null) {
                            uris = new Uri[]{Uri.parse(dataString)};
                        } else {
                            uris = null;
                        }
                    }
                } else {
                    uris = null;
                }
                // Delivered once and cleared, so the next onShowFileChooser sees no pending
                // request.
                fileCallbackArray.onReceiveValue(uris);
                fileCallbackArray = null;
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            if(requestCode == 1) {
                if (null == this.fileCallback) return;
                // Any non-OK result or missing data returns null to the page.
                Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            }
        }

    }


    /**
     * Business logic:
     *  From API 26 on,
     *     Try entering PIP
     *  Else
     *     Close the VC & finish with a result
     */
    @Override
    public void onBackPressed() {
        // API 26 and above (> N_MR1) never finishes on back: without PIP support, or when already
        // in PIP, nothing happens.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            if(getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                if(!isInPictureInPictureMode()) {
                    Rational rational = new Rational(16,9);
                    if(enterPictureInPictureMode(new PictureInPictureParams.Builder().setAspectRatio(rational).build())) {
                        // Cleared so that a later onStop marks whether the PIP window was closed.
                        stoppedInBackground = false;
                    }
                }
            }
        } else {
            super.onBackPressed();
            finishWithResult("Back Pressed", ExitReason.USER_EXIT);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Below API 26 there is no PIP, so leaving the screen ends the call: page and manager
            // are torn down and the activity finishes.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O ) {
                if(webView != null) {
                    webView.destroy();
                    webView = null;
                }

                if(vcConnection != null) {
                    vcConnection.release();
                    vcConnection = null;
                }

                finishWithResult("onPause", ExitReason.USER_EXIT);
                finish();
            }
        }
        catch (Exception ex) {
            Log.e("VCActivity", ex.getMessage());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // In PIP the activity is paused but not stopped, so this turns true when the user
        // dismisses the PIP window.
        stoppedInBackground = true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Destroy webview
        try {
            // Null checks matter because onPause or the screen-off receiver may already have
            // released both.
            if(webView != null) {
                webView.destroy();
                webView = null;
            }

            if(vcConnection != null) {
                vcConnection.release();
                vcConnection = null;
            }
        }
        catch (Exception ex) {
            Log.e("VCActivity", ex.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With "ttid" 12 the first resume compares 0 with 12, loads the page and stores 12;
        // returning from the file chooser resumes with 12, so the call is not reloaded.
        if(lastLoadedLectureId != getIntent().getIntExtra("ttid", 0)) {
            if (token != null && host != null && lectureId > 0) {
                // The token goes in the query as well as the cookie; the log line below omits it.
                String url = "https://" + host + "/gateway/index.html?vcdirect=" + lectureId + "&token=" + token;
                Log.v("VCActivity", "Loading URL:" + "https://" + host + "/gateway/index.html?vcdirect=" + lectureId);
                webView.loadUrl(url);
                lastLoadedLectureId = lectureId;

                // The old manager is released before replacement, so the freshly loaded page
                // starts on a new connection.
                if(vcConnection == null) {
                    vcConnection = new VCManager(getApplicationContext(), VcActivity.this, 400);
                } else {
                    vcConnection.release();
                    vcConnection = new VCManager(getApplicationContext(), VcActivity.this, 400);
                }
            }
        }
    }

    // PIP
    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // Entering PIP asks the page for its compact view; leaving it either finishes, when onStop
        // ran because the window was dismissed, or restores the full view when the user expanded
        // it.
        if (isInPictureInPictureMode) {
            try {
                if(webView != null) {
                    webView.evaluateJavascript("javascript:window.mobileApi.showPIPView();", null);
                }
            }
            catch (Exception ex) {
                Log.e("VCActivity", ex.getMessage());
            }

        } else {
            // Exited PIP mode
            if(stoppedInBackground) {
                finishWithResult("User Exit", ExitReason.USER_EXIT);
                // finishAndRemoveTask also removes the task from recents, not just this activity.
                finishAndRemoveTask();

            } else {
                try {
                    if(webView != null) {
                        webView.evaluateJavascript("javascript:window.mobileApi.hidePIPView();", null);
                    }
                }
                catch (Exception ex) {
                    Log.e("VCActivity", ex.getMessage());
                }

            }
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public void onUserLeaveHint() {
        try {
            // onUserLeaveHint runs on every API level; @TargetApi only silences lint, so this
            // guard keeps O-only PIP calls off older devices.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return;
            }

            // Pressing home enters PIP with the same 16:9 ratio as back.
            if(getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                if(!isInPictureInPictureMode()) {
                    Rational rational = new Rational(16,9);
                    if(enterPictureInPictureMode(new PictureInPictureParams.Builder().setAspectRatio(rational).build())) {
                        stoppedInBackground = false;
                    }
                }
            }
        }
        catch (Exception ex) {
            Log.e("VCActivity", ex.getMessage());
        }
    }

    // callbacks
    public void onScreenShareStopped() {
        if(webView != null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        webView.evaluateJavascript("window.PrivitiaWebApp.screenshare.screenStreamingStoppedHandler();",  new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    }
                    catch (Exception ex) { }
                }
            });
        }
    }

    public void onAudioConnectionChanged(final Boolean connected) {
        if(webView != null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // The && guard makes the call a no-op if the page has no connectionUpdate
                    // handler.
                    String js = connected
                            ? "window.PrivitiaWebApp.audiobridge.connectionUpdate && window.PrivitiaWebApp.audiobridge.connectionUpdate(true);"
                            : "window.PrivitiaWebApp.audiobridge.connectionUpdate && window.PrivitiaWebApp.audiobridge.connectionUpdate(false);";
                    try {
                        webView.evaluateJavascript(js,  new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) { }
                        });
                    } catch (Exception ignored) { }
                }
            });

            String message = "Audio " + (connected ? "connected" : "disconnected");
            // showToast switches to the UI thread, so the toast works from the manager's thread.
            showToast(message);
        }
    }

    /**
     * Fetches the VC page HTML through ApiClient, extracts quoted bundle paths, makes them
     * absolute against vcUrl, adds four fixed font URLs and hands the list to FilePrefetchTask; an
     * error is only logged.
     */
    public static void prefetchBundles(Application application, final String vcUrl) {
        Log.d("VCActivity", "Prefetching VC bundles");
        if (AppContext.getInstance() == null) {
            AppContext.init(application);
        }
        ApiClient.getInstance().openVcApp(vcUrl, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                List<String> prefetchFiles = new ArrayList<>();
                Log.v("VCActivity:prefetch", "Got response:\n" + response);
                // Group 1 is the quoted text: no whitespace, a name with "impApp", optional
                // "Vendor", then "VcBundle-" and ending .min.js or .min.css.
                String bundlePattern = "\"(\\S*impApp(Vendor)?VcBundle-.*\\.min\\.(js|css))\"";

                Pattern bundleName = Pattern.compile(bundlePattern);
                Matcher matcher = bundleName.matcher(response);
                while (matcher.find()) {
                    String url = matcher.group(1);
                    // "/js/impAppVcBundle-a.min.js" becomes vcUrl + that path, "js/..." gets a "/"
                    // inserted, and absolute http URLs stay as found.
                    if (!url.startsWith("http")) {
                        if (url.startsWith("/")) {
                            url = vcUrl + url;
                        } else {
                            url = vcUrl + "/" + url;
                        }
                    }
                    prefetchFiles.add(url);
                    Log.v("VCActivity", "Bundle path= " + vcUrl + matcher.group(1));
                }
                prefetchFiles.add("https://static.example/assets/fonts/opensans/OpenSans-Regular.woff2");
                prefetchFiles.add("https://static.example/assets/fonts/iconfont/MaterialIcons-Regular.woff2");
                prefetchFiles.add("https://static.example/assets/fonts/opensans/OpenSans-Medium.woff2");
                prefetchFiles.add("https://static.example/assets/webfonts/fa-solid-900.woff2");

                if (!prefetchFiles.isEmpty()) {
                    // The array form of toArray sizes a fresh String[] for the task's varargs.
                    new FilePrefetchTask(application.getApplicationContext()).execute(prefetchFiles.toArray(new String[]{}));
                }
            }

            @Override
            public void onError(VolleyError error) {
                // No retry; without prefetch the page simply loads its bundles from the network.
                Log.w("VCActivity:prefetch", "Error in getting HTML" + error.getMessage());
            }
        });
    }

    /**
     * Posts to the UI thread and uses the application context, so callers on any thread can show a
     * toast.
     */
    private void showToast(final String toast) {
        try {
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(getApplicationContext(), toast, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) { }
    }
}
