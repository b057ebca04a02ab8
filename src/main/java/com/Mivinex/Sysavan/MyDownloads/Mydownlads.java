/*
 * Shows subject rows returned from the local database for the user's class, board and
 * subscription, in a vertical list that can be downloaded. onCreate reads the user's identifiers
 * and sets up the views, seeds default values in the MyPrefs file on first run, then binds the
 * adapter, either at once or after the storage permission result arrives. onPause asks the adapter
 * to pause unless the shared Singleton flags a chapter screen as visible. onStop writes the
 * downloader's last-modified value and a progress count to a separate preferences file.
 */
package com.Mivinex.Sysavan.MyDownloads;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.DownloadNestedLay;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.MyDownloads.ResumeDownload.ResumableDownloader;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

public class Mydownlads extends AppCompatActivity {

    /**
     * File and key names used only by onStop, kept apart from the MyPrefs file that onCreate
     * reads.
     */
    public final String PREFS_NAME =
            "MyResumableDownloadPrefsFile";
    public final String PREFS_KEY_PROGRESS =
            "Progress";
    public final String PREFS_KEY_LASTMODIFIED =
            "LastModified";
    /**
     * Preferences file that onCreate seeds with the "position" and "progress_content" defaults.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    RecyclerView list_notification_recy;
    LinearLayout no_notification_layout;
    ImageView img_noti;
    TextView text;
    DownloadNestedLay mAdapter;
    private CardView parent_card;
    ImageView bnt_back;
    SharedPreferences pref;
    Context context;
    ArrayList<ModelSubjectList> list_subject;
    public ResumableDownloader mDownloader;
    int progress;
    ProgressBar progressBar1;

    /**
     * Filled in inItView, each defaulting to an empty string when its key is absent, and passed
     * unchanged to the adapter.
     */
    String class_name="", class_id="",board_name="",board_id="",user_id="",subject_id="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(R.layout.my_downloads);
        Util.setOrientation(Mydownlads.this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run before any BindAdapter call, because it sets context, the RecyclerView and the
        // class and board ids that the adapter is built from.
        inItView();

        LogEm.e("EM","Mydownlads called");
        // inItView has already read the user fields, so this reassignment only affects later
        // reads, including the user id lookup in BindAdapter.
        pref = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // Trimming means a missing, empty or whitespace-only value counts as unset, so the
        // defaults "150" and "0" are written only then and later launches keep stored values.
        String value = pref.getString("position", "").trim();
        if(value.length() <= 0) {
            SharedPreferences.Editor editor1 = pref.edit();
            editor1.putString("position", "150");

            editor1.putString("progress_content", "0");
            // commit writes synchronously, so the defaults are stored before the list is bound.
            editor1.commit();
        }
        // On API 23 and above, the list is bound at once only when storage may be written.
        // Otherwise binding waits for the result of request 2909.
        if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2909);
                } else {
                    BindAdapter();
                }
            }

        } else {
            BindAdapter();
        }

    }
    public void inItView() {
        context = this;
        // Each identifier is read with an empty-string default, so a user without stored values
        // still gets a list query, just with empty ids.
        pref =  SharedPrefrences.getPreferences(this);
        class_name = pref.getString(PPUConstants.USER_CLASS_NAME,"");
        board_name = pref.getString(PPUConstants.USER_BOARD_NAME,"");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID,"");
        user_id = pref.getString(PPUConstants.USERID,"");
        class_id = pref.getString(PPUConstants.USER_CLASS_ID,"");
        subject_id =pref.getString(PPUConstants.USER_SUBJECT_ID,"");

        parent_card = findViewById(R.id.parent_card);
        bnt_back = findViewById(R.id.back_btn_my_pckg);
        no_notification_layout = findViewById(R.id.no_notification_layout);

        progressBar1 = findViewById(R.id.progressBar1);
        img_noti = findViewById(R.id.img_noti);
        text = findViewById(R.id.text);

        list_notification_recy = (RecyclerView) findViewById(R.id.recyclerview);

        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(context);
        list_notification_recy.setLayoutManager(layoutManager1);
        list_notification_recy.setItemAnimator(new DefaultItemAnimator());

        bnt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called after finish so the screen leaves with a slide-right animation instead of
                // the default transition.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });



    }
    /**
     * Builds the list in two lookups: subscription data for the user id, then subject rows for
     * class_id and board_id filtered by that data. Any exception is logged and leaves the
     * RecyclerView without an adapter, so the screen shows no rows.
     */
    public void BindAdapter() {
        try {
            list_subject = FetachDataByDataBase.getPurchaseSubjectData(context, class_id,
                    FetachDataByDataBase.getUserSubscriptionData(context, pref.getString(PPUConstants.USERID, "")), board_id);

            // parent_card is handed to the adapter together with every id, so the adapter can
            // reach this screen's card view.
            mAdapter = new DownloadNestedLay(context, list_subject,class_name,board_name,board_id,user_id,class_id,subject_id, parent_card);
            list_notification_recy.setAdapter(mAdapter);
        }
        catch (Exception e)
        {
            LogEm.e("EM",e.getMessage());
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Adds the same slide-right exit animation as the back button.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every return to the foreground, not only on first creation.
        GlobalAppClass.getInstance().trackScreenView("My Downloads");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2909:
                // grantResults is empty when the request was cancelled
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    BindAdapter();
                }
                break;

        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // SelectOfflinechapter sets is_chapter_visable to false before it opens the test screen;
        // when the flag is true, the adapter is not paused.
        if( mAdapter != null && !Singleton.getInstance().is_chapter_visable) {
            mAdapter.onPuase();
        }
    }

    @Override
    protected  void onStop()
    {
        super.onStop();
        try {
            // Any exception while saving is logged and not rethrown, so stopping the activity
            // always completes.
            SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();


            editor.putString(PREFS_KEY_LASTMODIFIED, mDownloader.getLastModified());
            editor.putInt(PREFS_KEY_PROGRESS, progress);
            editor.commit();
        }
        catch (Exception e)
        {
            LogEm.e("EM",e.getMessage());

        }
    }

}
