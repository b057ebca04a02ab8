/*
 * Shows an answer sheet image with pinch zoom and offers to open the downloaded file. onCreate
 * reads the title and file path from the extras and themes the toolbar from the mode flags. It
 * then either starts DownloadAnswerSheetTask at once when a storage permission is held, or
 * requests both permissions and starts the same task from onRequestPermissionsResult. The task
 * reports the saved file name through a callback into fileName, which the view-more button needs
 * before it can open the file.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.sma.task.DownloadAnswerSheetTask;
import com.Mivinex.india_new_jan_2019.school_at_home.task.FileUtil;
import com.appeaser.imagetransitionlibrary.ImageTransitionUtil;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowAnswerSheetActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Must match the code checked in onRequestPermissionsResult; results with other codes are
     * ignored there.
     */
    private final int READ_WRITE_REQUEST_CODE = 2013;
    TextView txt_title_answer_sheet;
    ImageView back_img_btn;
    public ImageView iv_answer_homework;
    public TextView tv_viewmore;
    /**
     * Stays empty until the download task's callback sets it, so tapping view more before then
     * shows the error toast.
     */
    private String fileName = "";
    private  String title;
    private String answer_file_path;
    PhotoViewAttacher pAttacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_answer_sheet);
        Util.setOrientation(this);
        new PreventScreenCapture(this);

        // Extras are optional. A missing title falls back to Constants.answer_sheet, while a
        // missing answer_file_path leaves null to be passed to the download task.
        Bundle extra= getIntent().getExtras();
        if (extra != null) {
            if (extra.containsKey("id")) {
                String id = extra.getString("id");
            }
            if (extra.containsKey("title")) {
                title = extra.getString("title");
            }
            if (extra.containsKey("answer_file_path")) {
                answer_file_path = extra.getString("answer_file_path");
            }
        }

        back_img_btn = findViewById(R.id.img_back_answer_sheet);
        txt_title_answer_sheet = findViewById(R.id.txt_title_answer_sheet);
        iv_answer_homework = findViewById(R.id.iv_answer_homework);
        tv_viewmore = findViewById(R.id.tv_viewmore_answer);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // Only the go-to-school, school-at-home and foundation modes tint the status bar through
        // MangeToolBar; bridge-course mode makes it translucent instead.
        if (PPUConstants.isGoToSchoolMode || PPUConstants.isSchoolAtHomeMode){
            toolbar.setBackgroundResource(R.drawable.toolbar_gts_gradient);
            MangeToolBar();
        }else if (PPUConstants.isFoundationMode){
            toolbar.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
            MangeToolBar();
        }else if (PPUConstants.isBridgeCourseMode){
            toolbar.setBackgroundResource(R.drawable.toolbar_bridge_gradient);
            Util.setStatusBarTranslucent(this);
        }

        // PhotoViewAttacher adds zoom and pan gestures to the image view, and update() makes it
        // refresh for the current drawable.
        pAttacher = new PhotoViewAttacher(iv_answer_homework);
        pAttacher.update();

        GenericFontManager.setFontFamily(getBaseContext(), txt_title_answer_sheet, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tv_viewmore, 2);
        if (title != null && !title.isEmpty()){
            txt_title_answer_sheet.setText(title);
        }else {
            txt_title_answer_sheet.setText(Constants.answer_sheet);
        }

        // Holding either storage permission is enough to download. Otherwise both are requested,
        // and the download waits for the result callback.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // The lambda stores the name the task reports into the field, replacing the empty
            // default.
            new DownloadAnswerSheetTask(this, this, fileName -> this.fileName = fileName).execute(answer_file_path);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
                    READ_WRITE_REQUEST_CODE);
        }

        back_img_btn.setOnClickListener(this);
        tv_viewmore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back_answer_sheet:
                onBackPressed();
                break;
            // Opens the downloaded file by its stored name, passing the page title along.
            case R.id.tv_viewmore_answer:
                if (fileName != null && !fileName.isEmpty()){
                    FileUtil fileUtil = new FileUtil();
                    fileUtil.openDownlodedFile(this, fileName, title);
                }else {
                    Toast.makeText(this, Constants.Something_went_wrong_message, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (requestCode == READ_WRITE_REQUEST_CODE) {
                // Either result suffices, matching the check in onCreate; by the order of the
                // request the first is the write permission and the second the read permission.
                if (((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
                        || ((grantResults.length > 1) && (grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
                    LogEm.e("EM", "ShowHomeworkActivity Permission granted");
                    // Starts the same download as in onCreate, only after a grant.
                    new DownloadAnswerSheetTask(this, this, fileName -> this.fileName = fileName).execute(answer_file_path);
                } else {
                    // When both permissions are refused, nothing is downloaded.
                    Toast.makeText(this, "Storage Permission is Required", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * Darkens the mode's toolbar colour for the status bar by scaling its HSV value by 0.8.
     * Example: #2F6DE2 is (47,109,226) with value about 0.886, which drops to about 0.709 and
     * gives roughly (38,87,181).
     */
    private void MangeToolBar() {
        setEnterSharedElementCallback(ImageTransitionUtil.DEFAULT_SHARED_ELEMENT_CALLBACK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] hsv = new float[3];
            String color;
            if (PPUConstants.isSchoolAtHomeMode || PPUConstants.isGoToSchoolMode) {
                color = "#FF8253";
            } else if (PPUConstants.isFoundationMode) {
                color = "#2F6DE2";
            } else {
                color = "#356CEC";
            }

            Color.colorToHSV(Color.parseColor(color), hsv);
            hsv[2] *= 0.8f; // value component
            Window window = getWindow();
            // The flag lets the window draw the status bar background, which setStatusBarColor
            // needs in order to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.HSVToColor(hsv));
        }
    }
}
