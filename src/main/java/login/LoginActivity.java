/*
 * Signs a user into the lecture server, either from the typed form or automatically from a user id
 * passed in the launching intent. onCreate picks the path. A stored token opens the home screen,
 * unless the intent carries a different user id, in which case initAndLogin wipes stored data
 * before loginWithUserId runs. A user id without a token goes straight to loginWithUserId, and
 * otherwise the form is wired so the sign-in button runs trySignIn. Both paths fill the shared
 * username, password, serverUrl and deviceId fields and then call doLogin, whose reply
 * loginListener stores before opening the home screen.
 */
package login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privitia.lecturecapturelib.models.LoginResponse;
import com.privitia.lecturecapturelib.utils.PrivitiaButton;
import com.privitia.lecturecapturelib.utils.PrivitiaEditText;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import com.android.volley.VolleyError;
import com.android.volley.Request;

import callbacks.ResponseListener;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import volley.helpers.VolleyRequests;

import app.catalog.ForgotPasswordActivity;
import app.catalog.HomeActivity;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.LoadingUtils;
import app.util.SnackbarUtils;

import app.resources2.DrawableRes;
import app.resources2.LayoutIds2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppContext;
import database.LectureDatabase;

public class LoginActivity extends AppCompatActivity
{
    /** The lecture server: the setting sysavan.server (default http://127.0.0.1:8090/), no trailing slash. */
    private static final String DEFAULT_SERVER = System.getProperty("sysavan.server", "http://127.0.0.1:8090/").replaceAll("/+$", "");

    private ProgressDialog progressDialog;
    private FirebaseAnalytics analytics;

    /**
     * Working values shared across calls: trySignIn or loginWithUserId fill username, password and
     * serverUrl before doLogin reads them, and loginListener saves serverUrl on success. deviceId
     * starts empty and is filled from ANDROID_ID the first time either caller runs.
     */
    private String username, password, serverUrl, deviceId = "", errorMessage;

    private LinearLayout snackbarContainer;
    private PrivitiaEditText usernameInput, passwordInput, serverUrlInput;
    private PrivitiaButton signInButton;
    private ImageView customUrlToggle;
    private TextInputLayout usernameLayout, passwordLayout, serverUrlLayout;
    private PrivitiaTextView forgotPasswordLink;
    private LinearLayout defaultServerLayout;
    /**
     * The first empty field found by trySignIn; null means the form passed, and doLogin sends
     * nothing while it is set.
     */
    private PrivitiaEditText invalidField = null;
    private ImageView logoView;
    private PrivitiaTextView titleView,subtitleView;

    /**
     * Flipped only by toggleCustomUrl; when false, trySignIn ignores the server field and uses
     * DEFAULT_SERVER.
     */
    private Boolean customUrlEnabled = false;
    /**
     * Read from the intent extra "userID"; non-null selects automatic login and is saved to prefs
     * after a successful login.
     */
    private String userId = null;
    /**
     * Set on both automatic-login paths in onCreate; on success it marks an institute login and
     * tags the analytics event "Partner" instead of "default".
     */
    private boolean switchingUser = false;
    /**
     * True when the package name matches a fixed value; onCreate then hides the default-server row
     * and swaps the logo and titles.
     */
    private boolean isPartnerApp = false;

    /**
     * Builds a POST to serverUrl plus the login path, sending the credentials, device id, client
     * value and device model as headers and only appVersion as a body parameter. The reply goes to
     * loginListener, which dismisses the dialog opened here.
     */
    private void doLogin(){
        if ( invalidField == null){

            LoadingUtils.prepare(this);

            HashMap<String,String> params = new HashMap<String,String>();
            HashMap<String,String> headers = new HashMap<String,String>();
            // The path string is appended directly, with no separator added between it and
            // serverUrl.
            String loginUrl = serverUrl.trim() + getString(StringIds.loginPath);
            String deviceModel = Build.MODEL;
            params.put("appVersion",String.valueOf(110));
            headers.put(getString(StringIds.usernameHeader) , username.trim());
            headers.put(getString(StringIds.passwordHeader), password.trim());
            headers.put(getString(StringIds.deviceIdHeader), deviceId);
            headers.put(getString(StringIds.clientHeader), getString(StringIds.clientValue));
            headers.put(getString(StringIds.deviceModelHeader), deviceModel);
            // A dialog is created only when none is showing, so a second attempt while one is open
            // does not stack another dialog.
            if(progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(StringIds.signingIn));
                progressDialog.show();
            }
            VolleyRequests.getValidatedString(loginUrl, Request.Method.POST, params, headers,loginListener);

        } else {
            // Reached only if doLogin is called while a validation error is still recorded.
            invalidField.requestFocus();
        }
    }

    /**
     * Reads the form, resolves the server URL, then checks username, password and server URL in
     * that order, stopping at the first empty one.
     */
    private void trySignIn(){

        String androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Once filled, deviceId keeps its value for later attempts.
        if(TextUtils.isEmpty(deviceId)){
            deviceId = androidId;
        }
        // If the platform also returns no ANDROID_ID, the attempt stops here with a snackbar,
        // before any field is checked.
        if (TextUtils.isEmpty(deviceId)){
            SnackbarUtils.showSnackbarIfAttached( getString(StringIds.deviceIdMissing), snackbarContainer,false);
            return;
        }

        username = usernameInput.getText().toString();
        password = passwordInput.getText().toString();

        if(!customUrlEnabled) {
            serverUrl = DEFAULT_SERVER;
        } else {
            serverUrl = serverUrlInput.getText().toString();
            if(serverUrl!=null&& !serverUrl.equals("")){
                serverUrl = serverUrl.trim();
            }
            if(!serverUrl.contains("http") && !serverUrl.contains("https")){
                serverUrl = "http://"+serverUrl;
            }
        }

        // Cleared first so an error recorded by an earlier attempt does not block this one.
        invalidField = null;
        // Only one field is flagged per attempt; with username and password both empty, only the
        // username error is shown.
        if(TextUtils.isEmpty(username)) {
            errorMessage = getString(StringIds.usernameRequired);
            showFieldError(usernameLayout, errorMessage);
            invalidField = usernameInput;
        } else if(TextUtils.isEmpty(password)) {
            errorMessage = getString(StringIds.passwordRequired);
            showFieldError(passwordLayout, errorMessage);
            invalidField = passwordInput;
        } else if(TextUtils.isEmpty(serverUrl)) {
            errorMessage = getString(StringIds.serverUrlRequired);
            showFieldError(serverUrlLayout, errorMessage);
            invalidField = serverUrlInput;
        }
        // The emptiness checks above saw the untrimmed text; trimming here only changes what
        // doLogin sends.
        username = username.trim();
        password = password.trim();
        serverUrl = serverUrl.trim();

        if ( invalidField == null ){
            Log.d("LoginActivity", "trySignIn");
            doLogin();
        } else {
            focusView(invalidField);
        }
    }

    /**
     * Used when the intent names a different user than the one stored. It calls the authorized
     * feed with the current session, and only on success clears all prefs and the local lecture
     * tables before logging the new user in. On error the old session and data are left in place
     * and a toast is shown.
     */
    private void initAndLogin(){
        ApiClient.getInstance().getFeedAuthorized(new ResponseListener() {
            @Override
            public void onSuccess(String r) {
                AppPrefs.clearAll(AppContext.getContext());
                LectureDatabase ldb = new LectureDatabase();
                ldb.initialize();
                ldb.clearTables();
                ldb.release();
                loginWithUserId();
            }

            @Override
            public void onError(VolleyError e) {
                Toast.makeText(LoginActivity.this, getString(StringIds.loginFailed), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The keyboard is forced visible only when the view actually accepted focus.
     */
    private void focusView(final View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Does nothing when userId is null. The login password is the hex MD5 of userId, then
     * deviceId, then the fixed key concatenated, and the server is always DEFAULT_SERVER.
     * invalidField is never set on this path, so doLogin always sends.
     */
    private void loginWithUserId(){
        if(userId != null){
            String secretKey = "YOUR_SECRET_KEY";
            String androidId = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if(TextUtils.isEmpty(deviceId)){
                deviceId = androidId;
            }
            username = userId;

            // The password is derived from the user id, the device id and a shared key
            String mf = userId + deviceId +secretKey;

            password = md5(mf);

            serverUrl = DEFAULT_SERVER;

            doLogin();
        }
    }

    /**
     * Shows the message both inline and as a snackbar; the text watchers set up in onCreate clear
     * the inline error on the next edit.
     */
    private void showFieldError(final TextInputLayout fieldLayout, String errorText){
        fieldLayout.setErrorEnabled(true);
        fieldLayout.setError(errorText);
        SnackbarUtils.showSnackbarIfAttached( errorText, snackbarContainer, false);
    }

    /**
     * Every extra of the incoming intent is copied as its String.valueOf form, so non-string
     * extras arrive at the home screen as text and a null extra becomes "null".
     */
    private void openHomeScreen(){
        Intent homeIntent = new Intent(LoginActivity.this, HomeActivity.class);
        if(getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                homeIntent.putExtra(key, String.valueOf(getIntent().getExtras().get(key)));
            }
        }
        startActivity(homeIntent);
    }

    /**
     * Shared by both the form and the automatic login; serverUrl and userId still hold the values
     * of the attempt that produced this reply.
     */
    ResponseListener loginListener = new ResponseListener() {

        @Override
        public void onSuccess(String response) {
            // Dismissed before parsing so a parse failure cannot leave the dialog on screen.
            if(progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            try{
                Gson gson = new Gson();
                Type listType = new TypeToken<LoginResponse>() {
                }.getType();
                LoginResponse myList = gson.fromJson(response, listType);

                String token = myList.getToken();
                String key = myList.getKey();

                // An empty token counts as a failed login. If getToken returns null, this call
                // throws and the catch below shows the generic failure snackbar.
                if(!token.equals("")) {
                    AppPrefs.setUserToken(LoginActivity.this, token);

                    // Server address, key and protocol are saved next to the token so later
                    // requests can be built from prefs.
                    AppPrefs.setServerIp(LoginActivity.this, serverUrl);
                    AppPrefs.setKey(LoginActivity.this, key);

                    URL url = null;
                    try {
                        url = new URL(serverUrl);
                        String protocol = url.getProtocol();
                        AppPrefs.setProtocol(LoginActivity.this, protocol);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    if(userId != null) {
                        AppPrefs.setUserId(LoginActivity.this, userId);
                    }
                    Bundle analyticsBundle;
                    if(switchingUser) {
                        AppPrefs.setInstituteLogIn(LoginActivity.this);
                        analyticsBundle = new Bundle();
                        analyticsBundle.putString("method", "Partner");
                        analyticsBundle.putLong("success", 1);

                    } else {
                        analyticsBundle = new Bundle();
                        analyticsBundle.putString("method", "default");
                        analyticsBundle.putLong("success", 1);
                    }
                    analytics.logEvent("login", analyticsBundle);
                    openHomeScreen();
                    // Finishing removes the login screen, so going back from the home screen does
                    // not return here.
                    finish();
                } else {
                    Bundle analyticsBundle = new Bundle();
                    analyticsBundle.putString("method", "default");
                    analyticsBundle.putLong("success", 0);
                    analytics.logEvent("login", analyticsBundle);

                    SnackbarUtils.showSnackbarIfAttached( getString(StringIds.loginFailed), snackbarContainer, false);
                }
            } catch (Exception e) { SnackbarUtils.showSnackbarIfAttached( getString(StringIds.loginFailed), snackbarContainer, false); }
        }

        @Override
        public void onError(VolleyError e) {
            // Every error reply logs a failed login event before the message is chosen.
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
            }

            String errMsg = null;

            Bundle analyticsBundle = new Bundle();
            analyticsBundle.putString("method", "default");
            analyticsBundle.putLong("success", 0);
            analytics.logEvent("login", analyticsBundle);

            if( e != null) {
                if (e.networkResponse != null) {
                    if (e.networkResponse != null && e.networkResponse.data != null) {
                        // A 401 shows the fixed unauthorized text; any other status shows the
                        // "message" field of the JSON body. If that body is not JSON or lacks the
                        // field, errMsg stays null and no message appears.
                        if(e.networkResponse.statusCode != 401) {
                            String error = new String(e.networkResponse.data);
                            errMsg = extractJsonField(error, "message");
                        } else {
                            errMsg = new String(getString(StringIds.unauthorized));
                            Log.d("LoginActivity", "401");
                        }

                        if(errMsg != null) {
                            SnackbarUtils.showSnackbarIfAttached( errMsg, snackbarContainer, false);
                        }
                    }
                }
            }
            // Covers failures with no server reply at all, such as a lost connection, which get
            // the generic failure message.
            if (e == null || e.networkResponse == null) {
                SnackbarUtils.showSnackbarIfAttached( getString(StringIds.loginFailed), snackbarContainer, false);
            }
        }
    };

    /**
     * Returns null when the text is not a JSON object or has no such key, since getString throws
     * JSONException for a missing key.
     */
    public String extractJsonField(String response, String node){
        String field = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            field = jsonObject.getString(node);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return field;
    }

    /**
     * Returns the digest as 32 lowercase hex characters, or null if MD5 is unavailable. The bytes
     * come from getBytes, so the platform default charset applies.
     */
    public String md5(String s) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            byte[] messageDigest = digest.digest(s.getBytes());

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // OR-ing with 0x100 forces three hex digits so substring(1,3) keeps a zero-padded
                // pair: byte 0x0A gives "10a", then "0a".
                hexString.append(Integer.toHexString(0xFF & messageDigest[i] | 0x100).substring(1,3));
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }

	/**
	 * Switches between the default-server row and the custom URL field. The toggle icon is visible
	 * only in custom mode, and both it and the default row call this method, so either one flips
	 * the state back.
	 */
	private void toggleCustomUrl(){

        if( !customUrlEnabled){
            defaultServerLayout.setVisibility(View.GONE);
            customUrlToggle.setVisibility(View.VISIBLE);
            serverUrlInput.setVisibility(View.VISIBLE);
            customUrlEnabled = true;
        } else {
            serverUrlInput.setVisibility(View.GONE);
            customUrlToggle.setVisibility(View.GONE);
            defaultServerLayout.setVisibility(View.VISIBLE);
            customUrlEnabled = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Makes sure the shared app context exists before super.onCreate and before anything below
        // uses it.
        if (AppContext.getInstance() == null) AppContext.init(getApplication());
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.loginLayout);
        analytics = FirebaseAnalytics.getInstance(this);
        if(getIntent().getExtras() != null) {
            // The cast assumes the extra is a String; any other type would throw here.
            userId = (String) getIntent().getExtras().get("userID");
        }

        // A caller can pass a message to show on arrival; the snackbar container is looked up on
        // the login layout for it.
        String unauthorizedUserMessage = getIntent().getStringExtra("unauthorized_user");
        if(unauthorizedUserMessage != null && !unauthorizedUserMessage.equals("")) {
            snackbarContainer = (LinearLayout) findViewById(ViewIds.snackbarContainer);
            SnackbarUtils.showSnackbarIfAttached(unauthorizedUserMessage, snackbarContainer, false);
        }
        String userToken = AppPrefs.getUserToken(this);
        // A stored token means a session already exists, so the form is never shown.
        if(!userToken.equals("")){
            // Only a user id that differs from the stored one triggers a switch; the same id or no
            // id goes straight to the home screen.
            if(userId != null && !userId.equals(AppPrefs.getUserId(this))) {
                setContentView(LayoutIds2.autoLoginLayout);
                snackbarContainer = (LinearLayout) findViewById(ViewIds.snackbarContainer);
                switchingUser = true;
                initAndLogin();

            } else {
                openHomeScreen();
                finish();
            }
            // Returning here skips the form setup below; the auto-login layout has none of those
            // views.
            return;
        }
        try {
            String packageName = getApplicationContext().getPackageName();
            if (packageName.equals("com.tce.virtualclassedge")) {
                isPartnerApp = true;
            }

        }
        catch (Exception e) {
            Log.e("LoginActivity",e.getMessage());
        }
        // Without a stored token, a user id logs in immediately on the auto-login layout. The form
        // views are never looked up on this path, so trySignIn must not run here.
        if(userId != null) {
            setContentView(LayoutIds2.autoLoginLayout);
            snackbarContainer = (LinearLayout) findViewById(ViewIds.snackbarContainer);
            switchingUser = true;
            loginWithUserId();
        } else {

            snackbarContainer = (LinearLayout) findViewById(ViewIds.snackbarContainer);
            Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
            usernameInput = (PrivitiaEditText) findViewById(ViewIds.usernameInput);
            passwordInput = (PrivitiaEditText) findViewById(ViewIds.passwordInput);
            serverUrlInput = (PrivitiaEditText) findViewById(ViewIds.serverUrlInput);
            customUrlToggle = (ImageView) findViewById(ViewIds.customUrlToggle);
            logoView = (ImageView)findViewById(ViewIds.logo);
            signInButton = (PrivitiaButton) findViewById(ViewIds.signInButton);
            usernameLayout = (TextInputLayout) findViewById(ViewIds.usernameLayout);
            passwordLayout = (TextInputLayout) findViewById(ViewIds.passwordLayout);
            serverUrlLayout = (TextInputLayout) findViewById(ViewIds.serverUrlLayout);
            NestedScrollView scrollView = (NestedScrollView) findViewById(ViewIds.scrollView);
            forgotPasswordLink = (PrivitiaTextView) findViewById(ViewIds.forgotPassword);
            titleView = (PrivitiaTextView)findViewById(ViewIds.title);
            subtitleView = (PrivitiaTextView)findViewById(ViewIds.subtitle);

            forgotPasswordLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent forgotPasswordIntent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);

                    // Each field is passed on only when non-empty, so the next screen can prefill
                    // what was typed.
                    if (!TextUtils.isEmpty(usernameInput.getText().toString())) {
                        forgotPasswordIntent.putExtra(ForgotPasswordActivity.userNameExtra, usernameInput.getText().toString());
                    }

                    if (!TextUtils.isEmpty(serverUrlInput.getText().toString())) {
                        forgotPasswordIntent.putExtra(ForgotPasswordActivity.serverUrlExtra, serverUrlInput.getText().toString());
                    }
                    startActivity(forgotPasswordIntent);
                }
            });

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);

    usernameInput.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each watcher clears its field's inline error as soon as the text changes, after
            // showFieldError set it.
            usernameLayout.setError(null);
            usernameLayout.setErrorEnabled(false);
        }
    });

    passwordInput.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            passwordLayout.setError(null);
            passwordLayout.setErrorEnabled(false);
        }
    });

    serverUrlInput.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            serverUrlLayout.setError(null);
            serverUrlLayout.setErrorEnabled(false);
        }
    });

    customUrlToggle.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toggleCustomUrl();
        }
    });

    // Looked up here; both this row and the toggle icon call toggleCustomUrl, and clicks can only
    // arrive after onCreate returns.
    defaultServerLayout = (LinearLayout)findViewById(ViewIds.defaultServerLayout);
    defaultServerLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            toggleCustomUrl();
        }
    });

    // Partner branding hides the default-server row and replaces the logo, title and subtitle.
    if (isPartnerApp == true){
        defaultServerLayout.setVisibility(View.GONE);

        logoView.setImageResource(DrawableRes.partnerLogo);
        titleView.setText("Campus Live");
        subtitleView.setText("");
    }

    signInButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onSignInClick();
        }
    });

        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so a dialog still open from doLogin is not left attached to a destroyed
        // activity.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Public entry point for the sign-in button; all validation happens in trySignIn.
     */
    public void onSignInClick(){
        trySignIn();
    }
}
