/*
 * Shows terms and conditions text read from an app asset in a WebView, with zoom buttons, and
 * records whether the user accepts them. onCreate builds the layout, opens the "myPrefs"
 * preferences and shows a progress dialog. onResume does the rest of the setup only when the
 * storage path exists: it configures the WebView, wires the zoom and agree/disagree buttons and
 * loads the text, and the progress dialog is hidden 600 ms after the page finishes. Agreeing
 * updates an SQLite flag on storage, writes a preference flag and opens one of two player screens.
 * Zoom limits are tracked in static GlobalAppClass counters that persist outside this screen.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.db.UserLogsDatabase;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AgreementScreen extends Activity {

    private Button btn_zoomout, btn_zoomin, btn_refresh;
    private Button dialogButtonAgree;
    private Button dialogButtonDisagree;
    private WebView webView1;
    private ProgressDialog progressbar;
    private AssetManager assetManager;
    /**
     * Holds the most recently opened asset stream; str_getdata reassigns and closes it on each
     * call.
     */
    private InputStream input;
    private ProgressDialog mProgressDialog;
    private LinearLayout myrelative;
    private UserLogsDatabase dbAdapter;

    /**
     * Static, but reassigned in every onCreate; the agree handler commits through whichever editor
     * was created last.
     */
    private static SharedPreferences.Editor infoPrefsEditor;
    private SharedPreferences myInfoPrefs;
    private LinearLayout zoominoutnew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers this screen in the app-wide activity stack before the framework's own onCreate
        // runs.
        GlobalAppClass.getInstance().addActivityToStack(this);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.termsandconditionslayout);
        myrelative = (LinearLayout) findViewById(R.id.myrelative);
        zoominoutnew = (LinearLayout) findViewById(R.id.zoominoutcontrols);
        btn_zoomin = (Button) findViewById(R.id.btn_zoomin);
        btn_zoomout = (Button) findViewById(R.id.btn_zoomout);
        btn_refresh = (Button) findViewById(R.id.btn_zoomrefesh);

        // Clears the shared GlobalAppClass.setzoomenabled flag whenever this screen is created.
        GlobalAppClass.setzoomenabled = false;

        dbAdapter = new UserLogsDatabase();

        assetManager = getAssets();
        progressbar = new ProgressDialog(this);
        myInfoPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
        infoPrefsEditor = myInfoPrefs.edit();
        progressbar.setMessage(Constants.loading);
        // Any failure to show the dialog is ignored; when shown, it stays up until hideprogressbar
        // or onStop dismisses it.
        try {
            progressbar.show();
        } catch (Exception ex) {
        }

    }

    /**
     * Method used to set the zoom in and out feature.
     **/
    private void setZoomInOut(final WebView webview, final String data) {
        // Zoom in is allowed only while zoomin_count is below 3, and both counters rise together;
        // from 0/0, three taps reach 3/3 and a fourth tap does nothing.
        btn_zoomin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Count to track the maximum zoom In
                if (GlobalAppClass.zoomin_count < 3) {
                    webview.zoomIn();
                    // Create count to track the maximum and minimum zoom In and
                    // Out.
                    GlobalAppClass.zoomin_count++;
                    GlobalAppClass.zoomout_count++;
                }
            }
        });

        btn_zoomout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // zoomOut still runs when the counter is 0, but the counters are then held at 0
                // rather than going negative; from 2/2, taps give 1/1, then 0/0, then 0/0 again.
                if (GlobalAppClass.zoomout_count >= 0) {
                    webview.zoomOut();
                    // Create count to track the maximum and minimum zoom In and
                    // Out.
                    // When the current zoom out become 0 then it reset both the
                    // Zoom In
                    // and Zoom Out to Zero.
                    if (GlobalAppClass.zoomout_count == 0) {
                        GlobalAppClass.zoomin_count = 0;
                        GlobalAppClass.zoomout_count = 0;

                    }
                    // Decrease the count of both the Zoom In and Zoom Out.
                    else {
                        GlobalAppClass.zoomin_count--;
                        GlobalAppClass.zoomout_count--;
                    }

                }
            }
        });

        btn_refresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Reloads the same text captured when the listeners were set, into the webView1
                // field rather than the parameter, and resets both counters so the three zoom-in
                // steps are available again.
                webView1.loadData(data, "text/html; charset=UTF-8", null);
                GlobalAppClass.zoomin_count = 0;
                GlobalAppClass.zoomout_count = 0;
            }
        });
    }

    /**
     * Method used for change the database flag to 1.
     **/
    private void isClickedOnAgree() {

        // The database is touched only when this sqlite file exists under the storage path;
        // otherwise acceptance is kept only in the preferences.
        if (new File(Constants.sdCard_Path + "DBScript/user_logs.sqlite")
                .exists()) {
            try {
                // An open failure is only logged, and the update below is still attempted.
                dbAdapter.open();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            try {
                // Sets isagreed=1 on the row with id 1; close is skipped if the update throws.
                dbAdapter
                        .insertIntoTable("UPDATE 'agreement_status' SET  isagreed=1 WHERE id=1;");
                dbAdapter.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Method used to load the data and set visible to webview.
     **/
    @Override
    protected void onResume() {
        // Looked up again on every resume because stopWebview in onStop sets the field to null.
        webView1 = (WebView) findViewById(R.id.webview);

        // Without the storage path, nothing below runs: the buttons stay unwired and an exit
        // dialog is shown.
        if (new File(Constants.sdCard_Path).exists()) {
            dialogButtonAgree = (Button) findViewById(R.id.dialogButtonAgree);
            dialogButtonDisagree = (Button) findViewById(R.id.dialogButtonDisagree);

            webView1.getSettings().setJavaScriptEnabled(true);

            webView1.requestFocus();
            webView1.getSettings().setSupportZoom(true);
            webView1.getSettings().setBuiltInZoomControls(true); // Enable
            // Multi-touch
            // controls
            webView1.getSettings().setDisplayZoomControls(false);
            webView1.getSettings().setSupportZoom(true);

            // The text is read here for the refresh button and read again at the initial load
            // below.
            setZoomInOut(webView1, str_getdata());

            webView1.setVisibility(View.VISIBLE);
            webView1.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // May run more than once; the isShowing check stops a second delayed dismiss
                    // from being scheduled after the dialog has closed.
                    if (progressbar != null && progressbar.isShowing())
                        hideprogressbar();
                }

                // Returning true for every link keeps the WebView from navigating itself; a URL
                // containing "mailto" has its first "mailto:" removed and goes to sendEmail, and
                // any other URL goes to an ACTION_VIEW intent, with failures such as no handling
                // app ignored.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        if (url.contains("mailto")) {
                            String email = url.replaceFirst("mailto:", "");
                            sendEmail(email);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }
                    } catch (Exception ex) {

                    }

                    return true;
                }
            });

            webView1.loadData(str_getdata(), "text/html; charset=UTF-8", null);
            webView1.getSettings();
            dialogButtonAgree.setOnClickListener(viewonbuttonclick);
            dialogButtonDisagree.setOnClickListener(viewonbuttonclick);
            // The container is made visible only after the WebView and buttons are set up.
            myrelative.setVisibility(View.VISIBLE);
        }

        else {
            Util.showDialogExit(this, "Learning App",Constants.str_sdcard_mesg_path);
        }
        super.onResume();
    }

    /**
     * Method used for read terms and conditions from assetManager file.
     *
     * @return string Type.
     **/
    private String str_getdata() {
        String data = "";
        try {
            // Reads the whole asset with one read, using a buffer sized by available(), and
            // decodes it with the platform default charset; on IOException an empty string is
            // returned.
            input = assetManager.open("termandcondtion.txt");
            byte[] bytes = new byte[input.available()];
            input.read(bytes);
            input.close();
            data = new String(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Button click setOnClickListener define to work all action.
     **/
    private View.OnClickListener viewonbuttonclick = new View.OnClickListener() {
        public void onClick(android.view.View v) {
            // Disagree just closes the screen and records nothing.
            switch (v.getId()) {
                case R.id.dialogButtonDisagree: {
                    finish();
                }
                break;
                case R.id.dialogButtonAgree: {
                    try {

                        // This dialog is never dismissed here; onDestroy dismisses it once the
                        // screen finishes.
                        AgreementScreen.this.mProgressDialog = ProgressDialog
                                .show(AgreementScreen.this, "",
                                        Constants.loading, true);
                        try {
                            // Database errors are ignored so that the preference write and
                            // navigation still happen.
                            isClickedOnAgree();
                        } catch (Exception ex) {

                        }

                        // The key combines "AgreementFlag_" with Constants.CLASS_NAME; it is set
                        // to false after acceptance, and commit writes it synchronously.
                        infoPrefsEditor.putBoolean(
                                "AgreementFlag_" + Constants.CLASS_NAME, false);

                        infoPrefsEditor.commit();
                        DemoPlayerActivity.want_to_renew_licence = false;

                        Intent intent;

                        // DEPLOYMENT_MODE 1 opens DemoPlayerActivitySA; any other value opens
                        // DemoPlayerActivity2.
                        if (Constants.DEPLOYMENT_MODE == 1)
                            intent = new Intent(
                                    AgreementScreen.this,
                                    DemoPlayerActivitySA.class);
                        else
                            intent = new Intent(
                                    AgreementScreen.this,
                                    DemoPlayerActivity2.class);

                        AgreementScreen.this.startActivity(intent);
                        // Finishing removes this screen so that going back does not return to the
                        // agreement.
                        AgreementScreen.this.finish();
                        break;
                    } catch (Exception ex) {

                    }
                }
            }
        }
    };

    /**
     * Initiate email intent.
     *
     * @param email the email
     */
    private void sendEmail(String email) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // setType replaces the earlier type, so the intent goes out as message/rfc822 through a
        // chooser.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        startActivity(Intent.createChooser(intent, "Select application: "));

    }

    /**
     * Hide the progress bar after 600 ms.
     */
    private void hideprogressbar() {
        // Sleeps 600 ms on a background thread and then dismisses on the UI thread, checking again
        // there because onStop may already have dismissed the dialog.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(600);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressbar != null && progressbar.isShowing())
                                progressbar.dismiss();

                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Stops loading, clears history and loads empty content before dropping the reference;
     * onResume looks the view up again.
     */
    private void stopWebview() {
        if (webView1 != null) {
            webView1.stopLoading();

            webView1.clearHistory();

            webView1.loadDataWithBaseURL("", "", "", "", "");

            webView1 = null;
        }
    }

    @Override
    protected void onStop() {
        stopWebview();
        if (progressbar != null && progressbar.isShowing())
            progressbar.dismiss();

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        finish();
        // Dismisses the dialog shown by the agree path so that it does not outlive the activity.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        super.onDestroy();
    }
}
