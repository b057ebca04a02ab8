/*
 * Plays an onboarding video, then sends the user on from either a skip link or a proceed button.
 * onCreate locks the orientation by device type, wires the views, points the VideoView at a tablet
 * or phone URL and keeps a loader on screen until the video reports its size. When playback
 * completes, the skip link is hidden and the proceed button is shown. Both handlers read the
 * stored existing-user flag and open sign-in, language selection or board and class selection,
 * finishing this screen. A nested AsyncTask asks the server whether the device is registered and
 * writes that same existing-user flag.
 */
package com.Mivinex.Sysavan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.LoginProcess.Sign_In_New;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.Mivinex.india_new_jan_2019.chnagelanguage.BoardingLanguageActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONException;
import org.json.JSONObject;

public class Educate_Screen extends AppCompatActivity {
    @BindView(R.id.btnProceed)
    Button btnProceed;

    @BindView(R.id.placeholder)
    RelativeLayout placeholder;

    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txt_skip)
    TextView txt_skip;

    SharedPreferences pref;
    Context context;
    private Dialog dialog_progress;
    private Button login_with_otp_signup_btn;
    private boolean isContinueClickable = false;
    /**
     * worksheetServiceId, subScriptSubjects and smaTitle are private and are not assigned anywhere
     * in this class, so onResume hands them to the analytics call as null.
     */
    private String languageFilePath = "", worksheetServiceId, subScriptSubjects, smaTitle, languageName = "", languageCode = "";

    /**
     * Request code checked in onRequestPermissionsResult; results for any other code get only the
     * superclass handling.
     */
    private static final int PERMISSION_CALLBACK_CONSTANT = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new PreventScreenCapture(Educate_Screen.this);
        context = this;
        pref = SharedPrefrences.getPreferences(Educate_Screen.this);

        System.out.println("firebase" + FirebaseInstanceId.getInstance().getToken());

        System.out.println("firebase" + FirebaseInstanceId.getInstance().getToken());

        // Orientation is fixed before setContentView, so the layout is inflated once in its final
        // orientation: landscape on tablets, portrait on phones.
        if (Device_info.isTablet(Educate_Screen.this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.educate_screen);
        // Order matters here: initView fills the view fields that initializePlayer and
        // setLoaderBeforeVideoPreview then use.
        initView();
        initializePlayer();
        // The prepared listener is registered after setVideoURI but still fires, because the
        // VideoView prepares asynchronously and reports back on the main thread after onCreate
        // returns.
        setLoaderBeforeVideoPreview();

        txt_skip = findViewById(R.id.txt_skip);

        txt_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences pref = SharedPrefrences.getPreferences(context);
                // A missing key reads as false, so a fresh install with no stored answer is
                // treated as a new user and sent to sign-in.
                boolean isAlreadyExistingUser = pref.getBoolean(PPUConstants.IS_EXISTING_USER, false);

                if (isAlreadyExistingUser == false) {
                    Intent intent = new Intent(Educate_Screen.this, Sign_In_New.class);
                    intent.putExtra("open_olimpiad", false);

                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so the next activity already reads false.
                    SharedPrefrences.getPreferences(context).edit().putBoolean("open_olimpiad", false).apply();
                    startActivity(intent);
                    finish();
                } else {
                    // The static flag is read at click time; when it is set, an existing user goes
                    // to language selection with isVisibleText instead of board and class
                    // selection.
                    if (PPUConstants.isSelectLanguageDialog) {
                        Intent intent = new Intent(Educate_Screen.this, BoardingLanguageActivity.class);
                        intent.putExtra("isVisibleText", true);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(Educate_Screen.this, Activity_SelectBoard_Class.class);
                        intent.putExtra("open_olimpiad", false);
                        // Only the skip path adds fromback "0"; the proceed handler opens the same
                        // screen without it, so a change to one handler's routing has to be copied
                        // deliberately to the other.
                        intent.putExtra("fromback", "0");

                        SharedPrefrences.getPreferences(context).edit().putBoolean("open_olimpiad", false).apply();
                        startActivity(intent);
                        finish();
                    }
                }

            }
        });

        // After the video ends, the user can continue only through btnProceed, because the skip
        // link is removed from the layout.
        videoView.setOnCompletionListener(mp -> {
            txt_skip.setVisibility(View.GONE);
            btnProceed.setVisibility(View.VISIBLE);
        });

        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences pref = SharedPrefrences.getPreferences(context);
                boolean isAlreadyExistingUser = pref.getBoolean(PPUConstants.IS_EXISTING_USER, false);

                // Same three-way routing as the skip link: a new user goes to sign-in, and an
                // existing user goes to language selection when the static flag is set, otherwise
                // to board and class selection.
                if (isAlreadyExistingUser == false) {
                    Intent intent = new Intent(Educate_Screen.this, Sign_In_New.class);
                    intent.putExtra("open_olimpiad", false);

                    SharedPrefrences.getPreferences(context).edit().putBoolean("open_olimpiad", false).apply();
                    startActivity(intent);
                    finish();
                } else {
                    if (PPUConstants.isSelectLanguageDialog) {
                        Intent intent = new Intent(Educate_Screen.this, BoardingLanguageActivity.class);
                        intent.putExtra("isVisibleText", true);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(Educate_Screen.this, Activity_SelectBoard_Class.class);
                        intent.putExtra("open_olimpiad", false);

                        SharedPrefrences.getPreferences(context).edit().putBoolean("open_olimpiad", false).apply();
                        startActivity(intent);
                        finish();
                    }

                }
            }
        });
    }

    private void initView() {
        btnProceed = findViewById(R.id.btnProceed);
        txt_skip = findViewById(R.id.txt_skip);
        videoView = findViewById(R.id.videoView);
        progressBar = findViewById(R.id.progressbar);
        placeholder = findViewById(R.id.placeholder);

    }

    private void setLoaderBeforeVideoPreview() {
        // The loader is visible from the start, and only the size-change callback hides it along
        // with the placeholder, so if no size is ever reported both stay on screen.
        progressBar.setVisibility(View.VISIBLE);
        videoView.setOnPreparedListener(mp -> {
            // Playback really begins here; the earlier videoView.start() in initializePlayer only
            // records that playback is wanted, since the player is not prepared yet at that point.
            mp.start();
            // Hide the loader once the first frame size is known
            mp.setOnVideoSizeChangedListener((mp1, width, height) -> {
                progressBar.setVisibility(View.GONE);
                placeholder.setVisibility(View.GONE);
                // Runs on every size change; calling start() on a player that is already playing
                // has no further effect.
                mp1.start();
            });
        });
    }

    private void initializePlayer() {
        Uri videoUri = getMediaSource();
        videoView.setVideoURI(videoUri);
        videoView.requestFocus();
        videoView.start();
    }

    public Uri getMediaSource() {
        // Uses the same Device_info.isTablet check as onCreate, so the video asset always matches
        // the orientation chosen there.
        return Uri.parse(Device_info.isTablet(Educate_Screen.this)
                ? PPUConstants.OnboardingUrlTab :
                PPUConstants.OnboardingUrlMobile);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs an on_boarding event every time the screen returns to the foreground, including the
        // first showing right after onCreate.
        UtilCommon.logFireBaseEvents(Educate_Screen.this, pref, "on_boarding", subScriptSubjects, smaTitle, worksheetServiceId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
            for (int i = 0; i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED; i++) {
            }
        }
    }


    private void releasePlayer() {
    }

    /**
     * Sends the device identity to the checkdevice endpoint on a worker thread. Back on the main
     * thread, it stores under IS_EXISTING_USER whether the server knows the device, and both click
     * handlers read that flag.
     */
    public class check_device_register_status_task extends AsyncTask<Void, Void, String> {
        String result = "";
        String url = "";
        String device_id = "";

        /**
         * Concatenating with "" turns a null token into the text null rather than throwing, and
         * that text then goes into both the checksum and the query.
         */
        check_device_register_status_task(String token) {
            // device_id is the device identity that the caller passes in.
            device_id = "" + token;
        }

        @Override
        protected void onCancelled() {
        }

        @Override
        protected String doInBackground(Void... arg0) {
            String mPassword1 = "YOUR_API_KEY";
            // The checksum is the MD5 of "device_id:key:salt", e.g. token + ":" + key + ":" + salt. The
            // same device_id goes into the query, so both must come from this one value.
            String mPassword = "" + device_id + ":" + mPassword1 + ":" + PPUConstants.SALT_NAME;
            String md5Password1 = WebUtils.getMD5EncryptedString(mPassword);
            Log.e("RESULTTTTb mPassword ", device_id);

            url = PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/checkdevice?device_id=" + device_id + "&apikey=YOUR_API_KEY&checksum=" + md5Password1;

            HttpConnector hc = new HttpConnector(url.trim());
            // fetchData runs on the AsyncTask worker thread; the reply is kept in the field as
            // well as returned, and onPostExecute reads the field.
            result = hc.fetchData(context);
            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            System.out.println("APII check_device_register_status_task");

            // The skip link is re-enabled whatever the outcome: a usable reply, an empty reply or
            // a parse error.
            txt_skip.setEnabled(true);
            String iswhat = "";
            // this.result is the field set in doInBackground and holds the same value as the
            // parameter; a null or empty reply shows the toast and leaves the stored flag
            // unchanged.
            if (this.result != null && this.result.length() > 0) {
                Log.e("RESULTTTTb ", this.result);
                try {
                    JSONObject jObject = new JSONObject(this.result);
                    // optString returns an empty string for a missing status, so such a reply
                    // writes nothing. Only "1", compared case-insensitively, marks an existing
                    // user; any other non-empty status stores false.
                    iswhat = jObject.optString("status");

                    if (iswhat != null && iswhat.length() > 0) {
                        if (iswhat.equalsIgnoreCase("1")) {

                            String message = jObject.optString("message");
                            Log.e("RESULTTTTb message ", message);

                            SharedPreferences.Editor preferences = SharedPrefrences.setPreferences(context);
                            preferences.putBoolean(PPUConstants.IS_EXISTING_USER, true);
                            // commit() blocks until the write finishes, so the flag is stored
                            // before a later click reads it.
                            preferences.commit();

                        } else {
                            String message = jObject.optString("message");

                            SharedPreferences.Editor preferences = SharedPrefrences.setPreferences(context);
                            preferences.putBoolean(PPUConstants.IS_EXISTING_USER, false);
                            preferences.commit();
                        }
                    }
                } catch (JSONException e) {
                    // A malformed reply only prints the stack trace: the flag keeps its previous
                    // value and no toast is shown.
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(context, "Something went wrong, please try again later.", Toast.LENGTH_SHORT).show();
            }


        }
    }

}
