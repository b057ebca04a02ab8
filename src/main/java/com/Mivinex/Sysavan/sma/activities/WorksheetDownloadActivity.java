/*
 * Shows the files of one worksheet, taken from a JSON array passed in the intent's "download_url"
 * extra. onCreate parses each entry's "download_url" and "media_type" into evaluated-file records
 * when the "from_result" extra says so, or into assigned-file records otherwise. initView binds
 * the views and themes the toolbar from the global mode flags, and initialpageSetup then runs
 * setdata, waiting for storage permission if needed. setdata shows a grid adapter for two or more
 * files; for a single file it starts DownloadWorksheetTask, whose callback stores the local path
 * that the view-more button opens through FileUtil. The title extra feeds the header, the adapters
 * and the opened file.
 */
package com.Mivinex.Sysavan.sma.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.sma.adapters.AssignedworksheetAdapter;
import com.Mivinex.Sysavan.sma.adapters.WorksheetdownloadAdapter;
import com.Mivinex.Sysavan.sma.models.FileDetailWorksheetAssigned;
import com.Mivinex.Sysavan.sma.models.FileDetailWorksheetEvaluated;
import com.Mivinex.Sysavan.sma.task.DownloadWorksheetTask;
import com.Mivinex.Sysavan.sma.task.GetDownloadedPath;
import com.Mivinex.india_new_jan_2019.school_at_home.task.FileUtil;
import com.appeaser.imagetransitionlibrary.ImageTransitionUtil;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

public class WorksheetDownloadActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView tv_viewmore;
    public ImageView iv_homework;
    public ImageView ivBack;
    public TextView txt_title;
    /**
     * Adds pinch-zoom and pan to iv_homework; created in initView once the view has been found.
     */
    PhotoViewAttacher pAttacher;
    private String title = "";
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult, so both places must
     * keep using this same value.
     */
    private final int READ_WRITE_REQUEST_CODE = 2011;
    /**
     * Only one of these two lists is ever filled per launch, chosen by the "from_result" extra,
     * and setdata reads only that one.
     */
    private ArrayList<FileDetailWorksheetEvaluated> fileDetails = new ArrayList<>();
    private ArrayList<FileDetailWorksheetAssigned> assignedDetails = new ArrayList<>();
    private RecyclerView rvImagelist;
    /**
     * Stays null until the download task calls back, so tapping view-more before the download
     * finishes shows the error toast.
     */
    private String downloaded_path;

    //intent
    private String from_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        Util.setOrientation(this);
        setContentView(R.layout.activity_worksheet_download);
        if (getIntent().hasExtra("id")) {
            String id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().hasExtra("from_result")) {
            from_result = getIntent().getStringExtra("from_result");
        }
        // Only the text "from_result", in any letter case, selects evaluated records; a missing or
        // empty extra falls through to the assigned branch.
        if (from_result != null && !from_result.isEmpty() && from_result.equalsIgnoreCase("from_result")) {

            if (getIntent().hasExtra("download_url")) {
                String downloadurl = getIntent().getStringExtra("download_url");
                JSONArray jsonArray = null;
                try {
                    // A malformed string leaves jsonArray null; the exception is only printed, so
                    // the list stays empty and setdata later shows nothing.
                    jsonArray = new JSONArray(downloadurl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        FileDetailWorksheetEvaluated fileDetailWorksheetEvaluated = new FileDetailWorksheetEvaluated();
                        JSONObject jsonobject = null;
                        try {
                            // A non-object element throws here and skips just that element.
                            // optString gives "" for a missing key, so
                            // [{"download_url":"a.pdf"},5] yields one record with URL "a.pdf" and
                            // media type "".
                            jsonobject = jsonArray.getJSONObject(i);
                            if (jsonobject != null) {
                                fileDetailWorksheetEvaluated.setDownloadUrl(jsonobject.optString("download_url"));
                                fileDetailWorksheetEvaluated.setMediaType(jsonobject.optString("media_type"));
                                fileDetails.add(fileDetailWorksheetEvaluated);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            // Same parsing as the evaluated branch, but into FileDetailWorksheetAssigned records.
            if (getIntent().hasExtra("download_url")) {
                String downloadurl = getIntent().getStringExtra("download_url");

                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(downloadurl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        FileDetailWorksheetAssigned fileDetailWorksheetAssigned = new FileDetailWorksheetAssigned();
                        JSONObject jsonobject = null;
                        try {
                            jsonobject = jsonArray.getJSONObject(i);
                            if (jsonobject != null) {
                                fileDetailWorksheetAssigned.setDownloadUrl(jsonobject.optString("download_url"));
                                fileDetailWorksheetAssigned.setMediaType(jsonobject.optString("media_type"));
                                assignedDetails.add(fileDetailWorksheetAssigned);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // initView must come first because setdata, reached from initialpageSetup, writes to
        // txt_title, rvImagelist and the other views it finds.
        initView();
        initialpageSetup();
    }

    private void initialpageSetup() {
        // Permission is requested only when neither storage permission is held; if either one is
        // already granted, setdata runs at once.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // setdata is deferred until the user answers; onRequestPermissionsResult then calls
            // it.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, READ_WRITE_REQUEST_CODE);
        } else {
            setdata();
        }
    }

    private void initView() {
        ivBack = findViewById(R.id.back_img_btn);
        tv_viewmore = findViewById(R.id.tv_viewmore);
        rvImagelist = findViewById(R.id.iv_image_list);
        iv_homework = findViewById(R.id.iv_homework);
        txt_title = findViewById(R.id.txt_title);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ivBack.setOnClickListener(this);
        tv_viewmore.setOnClickListener(this);

        GenericFontManager.setFontFamily(getBaseContext(), tv_viewmore, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_title, 2);
        pAttacher = new PhotoViewAttacher(iv_homework);
        pAttacher.update();

        // The mode flags are static fields of PPUConstants. Bridge mode gets a translucent status
        // bar instead of a tinted one, and with no flag set the toolbar keeps its layout
        // background.
        if (PPUConstants.isSchoolAtHomeMode || PPUConstants.isGoToSchoolMode) {
            toolbar.setBackgroundResource(R.drawable.toolbar_gts_gradient);
            MangeToolBar();
        } else if (PPUConstants.isFoundationMode) {
            toolbar.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
            MangeToolBar();
        } else if (PPUConstants.isBridgeCourseMode) {
            toolbar.setBackgroundResource(R.drawable.toolbar_bridge_gradient);
            Util.setStatusBarTranslucent(WorksheetDownloadActivity.this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img_btn:
                finish();
                break;

            case R.id.tv_viewmore:
                // The path comes from the download callback, so this branch works only after a
                // single-file download has completed.
                if (downloaded_path != null && !downloaded_path.isEmpty()) {
                    FileUtil fileUtil = new FileUtil();
                    fileUtil.openDownlodedFile(WorksheetDownloadActivity.this, downloaded_path, title);
                } else {
                    Toast.makeText(this, Constants.Something_went_wrong_message, Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the superclass alone.
        if (requestCode == READ_WRITE_REQUEST_CODE) {
            try {
                // Either result suffices, matching the check in initialpageSetup; by the order of
                // the request the first is the write permission and the second the read permission.
                if (((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
                        || ((grantResults.length > 1) && (grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
                    setdata();
                } else {
                    // With both denied, only a toast is shown and the page stays empty; nothing
                    // asks again.
                    Toast.makeText(this, Constants.storage_permission_requires, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same "from_result" test as onCreate to pick which parsed list to show. An empty
     * list leaves every view as the layout defined it.
     */
    private void setdata() {
        //sethead view
        txt_title.setText(title);
        if (from_result != null && from_result.equalsIgnoreCase("from_result")) {
            if (fileDetails != null && fileDetails.size() > 0) {
                // Two or more files go to a grid, which hides the single-image view and view-more;
                // exactly one file is downloaded and shown in iv_homework.
                if (fileDetails.size() > 1) {
                    rvImagelist.setVisibility(View.VISIBLE);
                    iv_homework.setVisibility(View.GONE);
                    tv_viewmore.setVisibility(View.GONE);
                    rvImagelist.setHasFixedSize(true);
                    if (Device_info.isTablet(WorksheetDownloadActivity.this)) {
                        // Arguments are 4 spans, orientation 1 (vertical) and no reverse layout.
                        // Tablets get 4 columns and phones 2, so 5 files fill 2 rows on a tablet
                        // and 3 on a phone.
                        GridLayoutManager _mLayoutManager = new GridLayoutManager(WorksheetDownloadActivity.this, 4, 1, false);
                        rvImagelist.setLayoutManager(_mLayoutManager);
                    } else {
                        GridLayoutManager _mLayoutManager = new GridLayoutManager(WorksheetDownloadActivity.this, 2, 1, false);
                        rvImagelist.setLayoutManager(_mLayoutManager);
                    }
                    WorksheetdownloadAdapter worksheetdownloadAdapter = new WorksheetdownloadAdapter(WorksheetDownloadActivity.this, fileDetails, title);
                    rvImagelist.setAdapter(worksheetdownloadAdapter);
                } else {
                    rvImagelist.setVisibility(View.GONE);
                    iv_homework.setVisibility(View.VISIBLE);
                    // tv_viewmore is not touched here, so it keeps its layout visibility and opens
                    // downloaded_path once the task has set it.
                    displaydownlodedWOrksheet(fileDetails.get(0).getDownloadUrl());

                }
            }
        } else {

            if (assignedDetails != null && assignedDetails.size() > 0) {
                if (assignedDetails.size() > 1) {
                    rvImagelist.setVisibility(View.VISIBLE);
                    iv_homework.setVisibility(View.GONE);
                    tv_viewmore.setVisibility(View.GONE);
                    rvImagelist.setHasFixedSize(true);
                    rvImagelist.setHasFixedSize(true);
                    if (Device_info.isTablet(WorksheetDownloadActivity.this)) {
                        GridLayoutManager _mLayoutManager = new GridLayoutManager(WorksheetDownloadActivity.this, 4, 1, false);
                        rvImagelist.setLayoutManager(_mLayoutManager);
                    } else {
                        GridLayoutManager _mLayoutManager = new GridLayoutManager(WorksheetDownloadActivity.this, 2, 1, false);
                        rvImagelist.setLayoutManager(_mLayoutManager);
                    }
                    AssignedworksheetAdapter assignedworksheetAdapter = new AssignedworksheetAdapter(WorksheetDownloadActivity.this, assignedDetails, title);
                    rvImagelist.setAdapter(assignedworksheetAdapter);
                } else {
                    rvImagelist.setVisibility(View.GONE);
                    iv_homework.setVisibility(View.VISIBLE);
                    displaydownlodedWOrksheet(assignedDetails.get(0).getDownloadUrl());

                }
            }
        }

    }

    /**
     * A null or empty URL only shows the unsupported-file toast. Otherwise the task runs with the
     * URL and hands back a local path through GetDownloadedPath. An exception while starting the
     * task is logged, not shown to the user.
     */
    private void displaydownlodedWOrksheet(String DownloadUrl) {
        LogEm.e("EM", "Worksheet Download path " + DownloadUrl);

        try {
            if (DownloadUrl != null && !DownloadUrl.isEmpty()) {
                new DownloadWorksheetTask(WorksheetDownloadActivity.this, true, WorksheetDownloadActivity.this,
                        new GetDownloadedPath() {
                            @Override
                            public void getdownloadpath(String downloadpath) {
                                downloaded_path = downloadpath;
                            }
                        }).execute(DownloadUrl);
            } else {
                Toast.makeText(WorksheetDownloadActivity.this, Constants.unsupprted_file_error, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * Registers the image-transition shared-element callback and, on API 21 and later, sets the
     * status bar to the mode's colour darkened in HSV.
     */
    private void MangeToolBar() {
        setEnterSharedElementCallback(ImageTransitionUtil.DEFAULT_SHARED_ELEMENT_CALLBACK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String tempColor = "#356CEC";
            float[] hsv = new float[3];
            if (PPUConstants.isSchoolAtHomeMode || PPUConstants.isGoToSchoolMode) {
                tempColor = "#FF8253";
                Color.colorToHSV(Color.parseColor(tempColor), hsv);
            } else if (PPUConstants.isFoundationMode) {
                tempColor = "#2F6DE2";
                Color.colorToHSV(Color.parseColor(tempColor), hsv);
            } else {
                Color.colorToHSV(Color.parseColor(tempColor), hsv);
            }
            // Scales brightness to 80% and leaves hue and saturation as they are; for "#FF8253"
            // the highest channel is 0xFF, so the value goes from 1.0 to 0.8.
            hsv[2] *= 0.8f; // value component
            Window window = this.getWindow();
            // setStatusBarColor has effect only while the window draws the system bar backgrounds
            // itself, which this flag turns on.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.HSVToColor(hsv));
        }
    }
}
