/*
 * Shows one homework item and lets the student download the question, view submitted or evaluated
 * answers, and upload answer images. onCreate reads the intent extras and parses the "Object1"
 * JSON array into homework_Model_s, with "position" choosing the item. initialpageSetup then uses
 * attempted_state to either download the question file into iv_homework or list the item's files
 * in a grid. The submit button's text acts as the screen's state, and each click moves it to the
 * next label. Picked or cropped images become base64 JPEG strings in imagebase64,
 * UploadWorksheetTask posts them, and a successful upload returns the updated list to the caller
 * with result code 3.
 */
package com.Mivinex.Sysavan.sma.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.OCR.PhotoHelperForOCR;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.sma.adapters.ShowHomeworkAdapter;
import com.Mivinex.Sysavan.sma.fragments.AnswerpushDialog;
import com.Mivinex.Sysavan.sma.fragments.HomeworkSubmittedLatelyDialogFragment;
import com.Mivinex.Sysavan.sma.models.FileDetail;
import com.Mivinex.Sysavan.sma.models.HomeworkModel;
import com.Mivinex.Sysavan.sma.models.PaperAnswer;
import com.Mivinex.Sysavan.sma.task.DownloadHomeworkTask;
import com.Mivinex.Sysavan.sma.task.GetDownloadedPath;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.InternetConnectivityDialog;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.FileUtil;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowHomeworkActivity extends AppCompatActivity implements View.OnClickListener, InternetConnectionReceiver.ConnectionReceiverListener, GetDownloadedPath, HomeworkSubmittedLatelyDialogFragment.HomeworkSubmittedLatelyListener {
    /**
     * Request code for the camera permission. When it is granted, onRequestPermissionsResult
     * starts the camera through photoHelper.
     */
    private final int CAMERA_REQUEST = 2010;
    public ImageView iv_homework;
    public TextView tv_viewmore;
    /**
     * Adds pinch zoom to iv_homework. It is created at the end of onCreate, after initView has
     * found that view.
     */
    PhotoViewAttacher pAttacher;
    /**
     * Local path of the last downloaded file, set by getdownloadpath. It stays empty until a
     * download reports a path, and the view-more click checks for that before opening anything.
     */
    String fileName = "";
    /**
     * Values taken from the intent extras. download_url is the question file, download_url_view is
     * the file shown from the view_homework label, and attempted_state chooses the initial layout
     * and button label.
     */
    private String download_url_view = "", id, title, download_url, attempted_state;
    /**
     * isAnswerOnSubmission decides which attempted state a successful upload writes: "3" together
     * with the answer dialog, or "1" without it.
     */
    private boolean fromSignup = false, isAnswerOnSubmission;
    private AlertDialog internetPopup;
    private final int READ_WRITE_REQUEST_CODE = 2011;
    private TextView tvTitle, tvSubmit;
    /**
     * Homework items parsed from the "Object1" extra. Only the entry at position is read or
     * changed, but finishActivityAfterSubmission serializes the whole list back to the caller.
     */
    private ArrayList<HomeworkModel> homework_Model_s = new ArrayList<HomeworkModel>();
    /**
     * Stays -1 unless the "position" extra is present. setupAdapter, isHomeWorkSubmittedLately and
     * the upload success path all index homework_Model_s with it, so they need an extra within the
     * list's range.
     */
    private int position = -1;
    private Toolbar toolbar;
    private Dialog customDialog;
    /**
     * Request code used to start CustomGallery_Activity. onActivityResult recognizes that screen's
     * answer by the result code 5, not by this request code.
     */
    private final int CustomGallerySelectId = 1;
    private final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    private RecyclerView iv_image_list;
    /**
     * Base64 images waiting to be uploaded. It stays null until onActivityResult builds a fresh
     * list, and uploadWorksheetImagePostData iterates it, so an upload starts only after one of
     * those result paths has run.
     */
    private ArrayList<String> imagebase64 = null;
    /**
     * Kept in a field so that the dialog's own click handlers and UploadWorksheetTask.onPreExecute
     * can dismiss it.
     */
    private Dialog galleryCameraDialog;
    /**
     * Camera helper whose photo URI lasts across the camera, crop and file-writing steps in
     * onActivityResult.
     */
    private PhotoHelperForOCR photoHelper;
    private SharedPreferences pref;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up the views.
        setContentView(R.layout.activity_show_homework);
        Util.setOrientation(this);
        PreventScreenCapture noScreenshot = new PreventScreenCapture(ShowHomeworkActivity.this);
        // Permission is requested only when neither storage permission is held. The answer reaches
        // READ_WRITE_REQUEST_CODE, which on a grant downloads an unsubmitted homework's
        // download_url, and otherwise shows a toast.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, READ_WRITE_REQUEST_CODE);
        }
        // Preferences supply the user id and name for the upload payload and checksum, and the
        // context for analytics events.
        pref = SharedPrefrences.getPreferences(this);
        photoHelper = new PhotoHelperForOCR(this);
        Bundle bundle = getIntent().getExtras();
        // Every extra is optional. A missing one leaves its field at its default: null for id,
        // title, download_url and attempted_state, and "" for download_url_view.
        if (bundle != null) {
            // This checks the string value itself rather than containsKey, so an "id" extra of any
            // other type is ignored as well.
            if (getIntent().getStringExtra("id") != null)
                id = getIntent().getStringExtra("id");
            if (bundle.containsKey("download_url")) {
                download_url = getIntent().getStringExtra("download_url");
                LogEm.e("EM ", "homework download_url " + download_url);
            }
            if (bundle.containsKey("isAnswerOnSubmission")) {
                isAnswerOnSubmission = getIntent().getBooleanExtra("isAnswerOnSubmission", false);
            }
            if (bundle.containsKey("title"))
                title = getIntent().getStringExtra("title");
            if (bundle.containsKey("attempted_state"))
                attempted_state = getIntent().getStringExtra("attempted_state");
            if (bundle.containsKey("position"))
                position = getIntent().getIntExtra("position", -1);

            if (bundle.containsKey("download_url_view")) {
                download_url_view = getIntent().getStringExtra("download_url_view");
                LogEm.e("EM ", "homework download_url_view " + download_url_view);
            }

            // "Object1" holds a JSON array string. If it does not parse, the error is logged and
            // homework_Model_s stays empty.
            if (bundle.containsKey("Object1")) {
                String json = getIntent().getStringExtra("Object1");
                homework_Model_s.clear();
                JSONArray obj_array = null;
                try {
                    obj_array = new JSONArray(json);
                } catch (JSONException e1) {
                    LogEm.e("EM", "ShowHomeworkActivity " + e1.getMessage());
                }
                if (obj_array != null && obj_array.length() > 0)
                    for (int j = 0; j < obj_array.length(); j++) {
                        // The try sits inside the loop, so a JSONException drops only the current
                        // element and parsing goes on with the next one.
                        try {
                            HomeworkModel homework_Model = new HomeworkModel();
                            JSONObject obj = obj_array.getJSONObject(j);
                            if (obj != null) {
                                // optString returns "" for a missing key, so a model field that is
                                // absent from the JSON becomes an empty string, never null.
                                homework_Model.setAssignAutoId(obj.optString("assign_auto_id"));
                                if (obj.has("paper_homework_mode"))
                                    homework_Model.setPaper_homework_mode(obj.optString("paper_homework_mode"));
                                homework_Model.setPaper_id(obj.optString("paper_id"));
                                homework_Model.setPaper_duration(obj.optString("paper_duration"));
                                homework_Model.setIs_ques_time_bound(obj.optString("is_ques_time_bound"));
                                homework_Model.setIs_subjective_type(obj.optString("is_subjective_type"));
                                homework_Model.setTitle(obj.optString("title"));
                                homework_Model.setAssignDate(obj.optString("assign_date"));
                                homework_Model.setStartDate(obj.optString("start_date"));
                                homework_Model.setEndDate(obj.optString("end_date"));
                                homework_Model.setAttemptedState(obj.optString("attempted_state"));
                                homework_Model.setIs_checked(obj.optString("is_checked"));
                                homework_Model.setAttemptedDate(obj.optString("attempted_date"));
                                homework_Model.setCheckedDate(obj.optString("checked_date"));
                                homework_Model.setPaperDownloadUrl(obj.optString("paper_download_url"));
                                if (obj.has("paper_media_type"))
                                    homework_Model.setPaperMediaType(obj.optString("paper_media_type"));
                                // If the JSON has no "answer_push" key, the model gets "0".
                                if (obj.has("answer_push"))
                                    homework_Model.setAnswer_push(obj.optString("answer_push"));
                                else
                                    homework_Model.setAnswer_push("0");

                                // getJSONArray throws when the value is not an array. That
                                // exception goes to the loop's catch, and the whole homework
                                // element is dropped.
                                if (obj.has("paper_answer")) {
                                    JSONArray paper_answer_array = obj.getJSONArray("paper_answer");
                                    ArrayList<PaperAnswer> paperAnswer = new ArrayList<PaperAnswer>();
                                    if (paper_answer_array != null && paper_answer_array.length() > 0)
                                        for (int i = 0; i < paper_answer_array.length(); i++) {
                                            JSONObject obj_paoer_answer = paper_answer_array.getJSONObject(i);
                                            PaperAnswer paper = new PaperAnswer();
                                            if (obj_paoer_answer != null) {
                                                paper.setFile_path(obj_paoer_answer.optString("file_path"));
                                                paper.setMediaType(obj_paoer_answer.optString("media_type"));
                                                paperAnswer.add(paper);
                                            }
                                        }
                                    homework_Model.setPaperAnswer(paperAnswer);
                                }
                                // The number of file_detail entries later decides setupAdapter's
                                // layout: more than one gives a grid, exactly one gives a single
                                // downloaded image.
                                if (obj.has("file_detail")) {
                                    JSONArray paper_file_detail_array = obj.getJSONArray("file_detail");
                                    ArrayList<FileDetail> fileDetailArray = new ArrayList<FileDetail>();
                                    if (paper_file_detail_array != null && paper_file_detail_array.length() > 0)
                                        for (int i = 0; i < paper_file_detail_array.length(); i++) {
                                            JSONObject obj_paper_file_detail = paper_file_detail_array.getJSONObject(i);
                                            FileDetail fileDetail = new FileDetail();
                                            if (obj_paper_file_detail != null) {
                                                fileDetail.setDownloadUrl(obj_paper_file_detail.optString("download_url"));
                                                fileDetail.setMediaType(obj_paper_file_detail.optString("media_type"));
                                                fileDetailArray.add(fileDetail);
                                            }
                                        }
                                    homework_Model.setFileDetail(fileDetailArray);
                                }
                                homework_Model_s.add(homework_Model);
                            }
                        } catch (JSONException e) {
                            LogEm.e("EM", "ShowHomeworkActivity " + e.getMessage());
                        }
                    }
            }
        }
        // initView must run first, because initialpageSetup writes to tvTitle, tvSubmit and the
        // image views.
        initView();
        // This may start a download or a permission request before pAttacher exists.
        initialpageSetup();

        // Attach a PhotoViewAttacher, which takes care of all of the zooming
        // functionality.
        pAttacher = new PhotoViewAttacher(iv_homework);
        // update refreshes the attacher against the view's current image state.
        pAttacher.update();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Three request codes are handled: the gallery read permission, the combined storage
        // permission and the camera permission.
        switch (requestCode) {
            // This shares the value 1 with CustomGallerySelectId. Permission results and activity
            // results arrive through separate callbacks, so the two do not collide. On a grant,
            // this opens the gallery picker.
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        startActivityForResult(new Intent(this, CustomGallery_Activity.class), CustomGallerySelectId);
                    } else {
                        Toast.makeText(this, "Gallery Permission is Required", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    LogEm.e("EM", "ShowHomeworkActivity " + e.getMessage());
                }
                break;

            case READ_WRITE_REQUEST_CODE:
                try {
                    // Either result suffices, matching the check in onCreate: the write permission
                    // first, then the read permission.
                    if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                            || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                        LogEm.e("EM", "ShowHomeworkActivity Permission granted");
                        // As in initialpageSetup, only a homework not yet submitted shows
                        // download_url.
                        if ("".equals(attempted_state)) {
                            if (download_url != null && !download_url.isEmpty()) {
                                new DownloadHomeworkTask(this, true, this, this).execute(download_url);
                            } else {
                                Toast.makeText(this, Constants.unsupprted_file_error, Toast.LENGTH_LONG).show();
                            }
                        }

                    } else {
                        Toast.makeText(this, Constants.storage_permission_requires, Toast.LENGTH_LONG).show();

                    }
                } catch (Exception e) {
                    LogEm.e("EM", "ShowHomeworkActivity " + e.getMessage());
                }
                break;

            // When the camera permission is granted, capture starts at once. The captured photo is
            // then handled in onActivityResult under request code 100 through photoHelper's URI.
            case CAMERA_REQUEST:
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        photoHelper.startCamera();

                    } else {
                        Toast.makeText(this, "Camera Permission is Required", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    LogEm.e("EM", "ShowHomeworkActivity " + e.getMessage());
                }

        }
    }

    @Override
    public void onClick(final View v) {
        // Clicks are routed by view id. All three listeners are registered in initView.
        switch (v.getId()) {
            // Returns result code 3 with MESSAGE "back", the same as onBackPressed. After a
            // successful upload the caller receives JSON in MESSAGE instead.
            case R.id.back_img_btn:
                Intent intent = new Intent();
                intent.putExtra("MESSAGE", "back");
                setResult(3, intent);
                finish();
                break;

            // Opening the file needs fileName to be set, which happens only after a
            // DownloadHomeworkTask has reported its path through getdownloadpath.
            case R.id.tv_viewmore:
                if (fileName != null && !fileName.isEmpty()) {
                    FileUtil fileUtil = new FileUtil();
                    fileUtil.openDownlodedFile(this, fileName, title);
                } else {
                    Toast.makeText(this, Constants.Something_went_wrong_message, Toast.LENGTH_SHORT).show();
                }
                break;

            // The label works as a state machine. upload_homework opens the picker. view_homework
            // downloads download_url_view and switches the label to evaluated_homework or
            // your_response. Either of those two labels switches back to the file grid and to
            // view_homework.
            case R.id.tv_submit_homework:
                if (tvSubmit.getText().toString().equals(Constants.upload_homework)) {
                    if (PPUConstants.isSchoolAtHomeMode)
                        UtilCommon.logFireBaseEvents(this, pref, "school_at_home_upload_homework", "", "", "");
                    if (PPUConstants.isGoToSchoolMode)
                        UtilCommon.logFireBaseEvents(this, pref, "go_to_school_click_upload_homework", "", "", "");
                    opengallerycameraDialog();
                } else {
                    if (tvSubmit.getText().toString().equals(Constants.view_homework)) {
                        // For example, with attempted_state "3" one click shows the evaluated file
                        // and labels the button evaluated_homework, and the next click returns to
                        // the grid. For any other state, the same two clicks use the label
                        // your_response.
                        if (attempted_state.equals("3")) {
                            tvSubmit.setText(Constants.evaluated_homework);
                            try {
                                // When neither storage permission is held, a request is made and
                                // the label has already changed. The permission callback downloads
                                // only when attempted_state is "".
                                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE}, READ_WRITE_REQUEST_CODE);
                                } else {
                                    // The single-image view replaces the grid before the download,
                                    // so the downloaded file appears in iv_homework.
                                    iv_homework.setVisibility(View.VISIBLE);
                                    iv_image_list.setVisibility(View.GONE);
                                    if (download_url_view != null && !download_url_view.isEmpty()) {
                                        new DownloadHomeworkTask(this, true, this, this).execute(download_url_view);
                                    } else {
                                        Toast.makeText(this, Constants.unsupprted_file_error, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception e) {
                                LogEm.e("EM", "ShowHomeworkActivity " + e.getMessage());
                            }

                        } else {

                            tvSubmit.setText(Constants.your_response);
                            try {
                                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE}, READ_WRITE_REQUEST_CODE);
                                } else {
                                    iv_homework.setVisibility(View.VISIBLE);
                                    iv_image_list.setVisibility(View.GONE);
                                    if (download_url_view != null && !download_url_view.isEmpty()) {
                                        new DownloadHomeworkTask(this, true, this, this).execute(download_url_view);
                                    } else {
                                        Toast.makeText(this, Constants.unsupprted_file_error, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception e) {
                                LogEm.e("EM", "ShowHomeworkActivity " + e.getMessage());
                            }
                        }

                    } else if (tvSubmit.getText().toString().equals(Constants.your_response)) {

                        // Returns to the file grid. tv_viewmore is hidden because it belongs to
                        // the single-file view.
                        tvSubmit.setText(Constants.view_homework);
                        tv_viewmore.setVisibility(View.GONE);
                        iv_homework.setVisibility(View.GONE);
                        iv_image_list.setVisibility(View.VISIBLE);
                        setupAdapter();

                    } else if (tvSubmit.getText().toString().equals(Constants.evaluated_homework)) {
                        // This path matches the your_response branch, except that it first logs an
                        // evaluated-homework analytics event for the active mode.
                        if (PPUConstants.isSchoolAtHomeMode)
                            UtilCommon.logFireBaseEvents(this, pref, "school_at_home_evaluated_homework", "", "", "");
                        if (PPUConstants.isGoToSchoolMode)
                            UtilCommon.logFireBaseEvents(this, pref, "go_to_school_click_evaluated_homework", "", "", "");

                        tvSubmit.setText(Constants.view_homework);
                        tv_viewmore.setVisibility(View.GONE);
                        iv_homework.setVisibility(View.GONE);
                        iv_image_list.setVisibility(View.VISIBLE);
                        setupAdapter();
                    }
                }
                break;
        }
    }

    /**
     * Encodes a bitmap as a JPEG at quality 30 and then as base64 without line breaks. It returns
     * null only when the encoding throws an Exception, and both callers skip null or empty
     * results.
     */
    public String getBitMapToBase64String(Bitmap bmp) {
        int blokvalue = 30;
        String base64String = null;
        ByteArrayOutputStream byteArrayOutputStream1 = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, blokvalue, byteArrayOutputStream1);
        byte[] byteArray = byteArrayOutputStream1.toByteArray();
        try {
            // A garbage collection is requested before the large base64 string is built.
            System.gc();
            base64String = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        } catch (Exception e) {
            LogEm.e("EM", "ShowHomeworkActivity " + e.getMessage());
        } catch (OutOfMemoryError e) {

            // If encoding runs out of memory, the bitmap is compressed again at the lower quality
            // 15 and encoded from that. An error inside this block is not caught here.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            blokvalue = 15;
            bmp.compress(Bitmap.CompressFormat.JPEG, blokvalue, byteArrayOutputStream);
            byte[] byteArray_bitmap = byteArrayOutputStream.toByteArray();
            base64String = Base64.encodeToString(byteArray_bitmap, Base64.NO_WRAP);
            LogEm.e("EM", "ShowHomeworkActivity " + e.getMessage());
        }

        return base64String;
    }

    /**
     * Builds the upload body. With two images, image_data_base_64 becomes
     * [{"student_response_image_64": a}, {"student_response_image_64": b}]. student_type "2" and
     * the action must match the fields hashed into the checksum in doInBackground.
     */
    public JSONObject uploadWorksheetImagePostData(String checksum) {
        JSONObject obj = new JSONObject();
        try {
            JSONArray mJsonArray = new JSONArray();
            // imagebase64 must already be set. If a put throws, the catch returns the object with
            // only the keys added before the failure.
            for (int i = 0; i < imagebase64.size(); i++) {
                JSONObject mJsonobj = new JSONObject();
                mJsonobj.put("student_response_image_64", imagebase64.get(i));
                mJsonArray.put(mJsonobj);
            }
            obj.put("assign_auto_id", id);
            obj.put("student_id", pref.getString(PPUConstants.USERID, ""));
            obj.put("student_name", pref.getString(PPUConstants.USERNAME, ""));
            obj.put("student_type", "2");
            obj.put("action", "submit_image_paper_v2");
            obj.put("image_data_base_64", mJsonArray);
            obj.put("checksum", checksum);

        } catch (JSONException e) {
            LogEm.e("EM", "ShowHomeworkActivity " + e.getMessage());
        }
        System.out.println("Worksheet JSONObject : " + obj);
        return obj;
    }

    /**
     * The four checks are separate ifs, not else-ifs, so a single result is tested against every
     * case.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 is the camera capture. The image URI comes from photoHelper rather than
        // the intent, and it is passed to the cropper.
        if (requestCode == 100) {
            Uri imageTempUri = photoHelper.getPhotoUri();
            if (resultCode == RESULT_OK && imageTempUri != null) {
                CropImage.activity(imageTempUri)
                        .start(this);
            } else {
                Toast.makeText(this, Constants.image_not_fatched, Toast.LENGTH_LONG).show();
            }
        }
        // Request code 2 brings an image URI in the intent. It is stored in photoHelper, as the
        // camera path does, before cropping.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri imageTempUri = data.getData();
                    photoHelper.setPhotoUri(imageTempUri);
                    CropImage.activity(imageTempUri)
                            .start(this);
                }
            }
        }

        // Matched on the result code alone, whatever the request code. This is how the custom
        // gallery's answer is recognized.
        if (resultCode == 5) {
            if (data != null) {
                String str = data.getStringExtra("ImageArray");
                // "ImageArray" holds a list printed as text. For example, "[a.jpg, b.jpg]" becomes
                // "a.jpg, b.jpg" and then ["a.jpg", "b.jpg"]. A path that itself contains ", "
                // would be split in two.
                str = str.substring(1, str.length() - 1); // Remove leading and trailing brackets
                List<String> mList = Arrays.asList(str.split(", "));
                Bitmap mSelectedBitmap = null;
                // A fresh list is created, so only this batch of picks is uploaded.
                imagebase64 = new ArrayList<String>();
                if (mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        String pathInSquareBracket = mList.get(i);
                        try {
                            mSelectedBitmap = Util.getBitmap(pathInSquareBracket);
                            try {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                if (mSelectedBitmap != null)
                                    mSelectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // An image that fails to load or encode is skipped, and the remaining
                            // images are still processed.
                            if (mSelectedBitmap != null) {
                                String encodedImageData = getBitMapToBase64String(mSelectedBitmap);
                                if (encodedImageData != null && !encodedImageData.isEmpty())
                                    imagebase64.add(encodedImageData);
                            }
                        } catch (Exception e) {
                            LogEm.e("EM", "ShowHomeworkActivity " + e.getMessage());
                        }
                    }
                }
                // When offline, only the connectivity dialog is shown and no upload is started for
                // these images.
                if (!InternetConnectionReceiver.isConnected()) {
                    InternetConnectivityDialog dialog = new InternetConnectivityDialog(this, fromSignup);
                    internetPopup = dialog.create();
                    if (internetPopup != null) {
                        if (!internetPopup.isShowing()) {
                            internetPopup.show();
                        }
                    }
                } else {
                    new UploadWorksheetTask().execute();
                }
            }
        }

        /** croped image **/
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                Bitmap bitmap;

                if (photoHelper != null) {
                    // photoHelper writes its image to the file system before the cropped bitmap is
                    // read.
                    photoHelper.writeImageToFileSystem();

                }
                try {
                    // If the bitmap cannot be read from the crop URI, the exception skips the
                    // upload and shows the "Problem while fetching image" toast.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    try {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        if (bitmap != null)
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    imagebase64 = new ArrayList<String>();
                    if (bitmap != null) {
                        String encodedImageData = getBitMapToBase64String(bitmap);
                        if (encodedImageData != null && !encodedImageData.isEmpty())
                            imagebase64.add(encodedImageData);
                    }
                    if (!InternetConnectionReceiver.isConnected()) {
                        InternetConnectivityDialog dialog = new InternetConnectivityDialog(this, fromSignup);
                        internetPopup = dialog.create();
                        if (internetPopup != null) {
                            if (!internetPopup.isShowing()) {
                                internetPopup.show();
                            }
                        }
                    } else {
                        new UploadWorksheetTask().execute();
                    }
                } catch (Exception e) {
                    Toast.makeText(this, "Problem while fetching image", Toast.LENGTH_LONG).show();
                    LogEm.e("EM", "ShowHomeworkActivity " + e.getMessage());
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error is printed only. imagebase64 and the screen are left unchanged.
                Exception error = result.getError();
                error.printStackTrace();
            }
        }
    }

    /**
     * Runs the upload off the UI thread. onPreExecute closes the picker and shows a progress
     * dialog, doInBackground posts the payload, and onPostExecute reads the server's status on the
     * UI thread.
     */
    private class UploadWorksheetTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            // Dismiss the camera or gallery dialog
            if (galleryCameraDialog != null && galleryCameraDialog.isShowing()) {
                galleryCameraDialog.dismiss();
            }
            // Stored in a field so that onPostExecute can hide this same dialog.
            customDialog = Util.CustomIndoProgress(ShowHomeworkActivity.this);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {
            // Any failure while building or sending the request leaves the empty string.
            // onPostExecute then hides the progress dialog and shows an error toast.
            String httpresponse = "";
            try {
                // Fields are joined with ":", uppercased and hashed with MD5. For example, id 45
                // and user 7 make the string start with "45:7:2:SUBMIT_IMAGE_PAPER_V2:".
                String checksum = id + ":" + pref.getString(PPUConstants.USERID, "") + ":2:" + "submit_image_paper_v2" + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "YOUR_EMSCC_API_KEY";
                checksum = checksum.toUpperCase();
                String mindaiCheckSum = WebUtils.md5(checksum);
                String imageUploadUrl = PPUConstants.WEEKLY_TEST_URL_V2;
                // The payload reads imagebase64 on this background thread. The list is not
                // reassigned again until a new result arrives in onActivityResult.
                JSONObject postObject = uploadWorksheetImagePostData(mindaiCheckSum);
                LogEm.d("EM", "ShowHomeworkActivity Upload checksum " + mindaiCheckSum);
                LogEm.d("EM " , " ShowHomeworkActivity Upload url " + imageUploadUrl);
                LogEm.d("EM", "ShowHomeworkActivity Upload  Post Request" + postObject);
                httpresponse = WebUtils.getPostResponce_dup(ShowHomeworkActivity.this, postObject, imageUploadUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return httpresponse;
        }

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);
            Util.hideProgressDialog(customDialog);
            // An empty result, whether from a failed request or an exception in doInBackground,
            // takes the else branch and shows the generic error toast.
            if (result != null && !result.isEmpty()) {
                try {
                    LogEm.d("EM", "ShowHomeworkActivity Upload  Post Response" + result);
                    JSONObject resultObj = new JSONObject(result);
                    String status = resultObj.optString("status");
                    String message = resultObj.optString("message");
                    // Status "1" means success. "2" and "3" only show the server's message, and
                    // any other status shows nothing.
                    if (status != null && !status.isEmpty()) {
                        switch (status) {
                            case "1":
                                if (PPUConstants.homework_notification != null) {
                                    // The shared counter is decremented but never goes below zero,
                                    // so "3" becomes "2" and "0" stays "0". Text that is not a
                                    // number throws, which skips the rest of the success handling
                                    // through the outer catch.
                                    int home_work_notify_count = Integer.parseInt(PPUConstants.homework_notification);
                                    if (home_work_notify_count > 0) {
                                        home_work_notify_count = home_work_notify_count - 1;
                                        PPUConstants.homework_notification = String.valueOf(home_work_notify_count);
                                    } else {
                                        PPUConstants.homework_notification = String.valueOf(home_work_notify_count);
                                    }
                                }
                                try {
                                    UtilCommon.logFireBaseEvents(ShowHomeworkActivity.this, pref, "upload_homework_worksheet", "", "", "");
                                } catch (Exception e) {
                                    LogEm.e("EM", "ShowHomeworkActivity " + e.getMessage());
                                }
                                // This updates the in-memory model so that the state sent back
                                // with the result reflects the submission. The late-submission
                                // check runs only after the answer dialog's callback fires.
                                if (isAnswerOnSubmission) {
                                    homework_Model_s.get(position).setAttemptedState("3");
                                    AnswerpushDialog dialog = new AnswerpushDialog();
                                    dialog.ShowOnSubmissionDialog(ShowHomeworkActivity.this, new DialogCallbackListener() {
                                        @Override
                                        public void proceedtobuy(Boolean proceed) {
                                            if (isHomeWorkSubmittedLately()) {
                                                HomeworkSubmittedLatelyDialogFragment dialogFragment = new HomeworkSubmittedLatelyDialogFragment();
                                                dialogFragment.show(getSupportFragmentManager(), "HomeworkLateSubmissionDialogFragment");
                                            } else {
                                                Toast.makeText(ShowHomeworkActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                                                finishActivityAfterSubmission();
                                            }
                                        }
                                    });
                                } else {
                                    // Without answer-on-submission, the item is marked "1". A late
                                    // upload shows the late dialog, whose dismissal reaches
                                    // onDismiss; otherwise a toast is shown and the activity
                                    // finishes at once.
                                    homework_Model_s.get(position).setAttemptedState("1");
                                    if (isHomeWorkSubmittedLately()) {
                                        HomeworkSubmittedLatelyDialogFragment dialogFragment = new HomeworkSubmittedLatelyDialogFragment();
                                        dialogFragment.show(getSupportFragmentManager(), "HomeworkLateSubmissionDialogFragment");
                                    } else {
                                        Toast.makeText(ShowHomeworkActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                                        finishActivityAfterSubmission();
                                    }
                                }
                                break;
                            case "2":
                                Toast.makeText(ShowHomeworkActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                                break;
                            case "3":
                                Toast.makeText(ShowHomeworkActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(ShowHomeworkActivity.this, Constants.Something_went_wrong_message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // On reconnect, download_url is fetched again whatever attempted_state is. A missing URL
        // only shows the unsupported-file toast.
        if (!isConnected) {
            InternetConnectivityDialog dialog = new InternetConnectivityDialog(this, fromSignup);
            internetPopup = dialog.create();
            if (internetPopup != null) {
                if (!internetPopup.isShowing()) {
                    internetPopup.show();
                }
            }
        } else {
            if (download_url != null && !download_url.isEmpty()) {
                new DownloadHomeworkTask(this, true, this, this).execute(download_url);
            } else {
                Toast.makeText(this, Constants.unsupprted_file_error, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds a transparent, bottom-anchored picker dialog. The camera text and camera icon behave
     * the same way, as do the gallery text and gallery icon. Each handler dismisses the dialog
     * before checking or requesting the permission it needs.
     */
    public void opengallerycameraDialog() {

        try {

            galleryCameraDialog = new Dialog(this, R.style.Theme_Dialog);
            galleryCameraDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (galleryCameraDialog.getWindow() != null) {
                galleryCameraDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            galleryCameraDialog.setCanceledOnTouchOutside(true);
            galleryCameraDialog.setCancelable(true);

            LayoutInflater inflater = LayoutInflater.from(this);

            final View parentView = inflater.inflate(R.layout.gallery_camera_dialog, null);

            // The window is sized to wrap its content and pinned to the bottom before the content
            // view is set.
            galleryCameraDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            galleryCameraDialog.getWindow().setGravity(Gravity.BOTTOM);

            galleryCameraDialog.setContentView(parentView);

            final TextView gallery = (TextView) galleryCameraDialog.findViewById(R.id.tv_gallery);
            final TextView camera = (TextView) galleryCameraDialog.findViewById(R.id.tv_camera);
            TextView tv_pick = (TextView) galleryCameraDialog.findViewById(R.id.tv_upload);
            tv_pick.setText(Constants.upload_files);
            final ImageView iv_gallery = (ImageView) galleryCameraDialog.findViewById(R.id.ivGallery);
            final ImageView iv_camera = (ImageView) galleryCameraDialog.findViewById(R.id.ivCamera);
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (galleryCameraDialog != null && galleryCameraDialog.isShowing()) {
                            galleryCameraDialog.dismiss();
                        }

                        // Without the camera permission, a request is made instead.
                        // onRequestPermissionsResult starts the camera once it is granted.
                        if (ActivityCompat.checkSelfPermission(ShowHomeworkActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ShowHomeworkActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
                        } else {
                            if (photoHelper != null) {
                                photoHelper.startCamera();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            gallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        if (galleryCameraDialog != null && galleryCameraDialog.isShowing()) {
                            galleryCameraDialog.dismiss();
                        }
                        // The gallery needs only read access. Its request code is shared with
                        // CustomGallerySelectId, and the permission callback opens the gallery on
                        // a grant.
                        if (ActivityCompat.checkSelfPermission(ShowHomeworkActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ShowHomeworkActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        } else {
                            startActivityForResult(new Intent(ShowHomeworkActivity.this, CustomGallery_Activity.class), CustomGallerySelectId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            });

            iv_camera.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        if (galleryCameraDialog != null && galleryCameraDialog.isShowing()) {
                            galleryCameraDialog.dismiss();
                        }

                        // Same flow as the camera text handler above.
                        if (ActivityCompat.checkSelfPermission(ShowHomeworkActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ShowHomeworkActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
                        } else {
                            if (photoHelper != null) {
                                photoHelper.startCamera();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            iv_gallery.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        if (galleryCameraDialog != null && galleryCameraDialog.isShowing()) {
                            galleryCameraDialog.dismiss();
                        }
                        // Same flow as the gallery text handler above.
                        if (ActivityCompat.checkSelfPermission(ShowHomeworkActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ShowHomeworkActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        } else {
                            startActivityForResult(new Intent(ShowHomeworkActivity.this, CustomGallery_Activity.class), CustomGallerySelectId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            galleryCameraDialog.show();

        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("MESSAGE", "back");
        setResult(3, intent);
        finish();
    }


    @Override
    public void getdownloadpath(String path) {
        fileName = path;
    }

    @Override
    public void onDismiss() {
        finishActivityAfterSubmission();
    }

    /**
     * Sends the whole homework list as Gson JSON under MESSAGE with result code 3. The attempted
     * state set on the item at position is returned this way.
     */
    private void finishActivityAfterSubmission() {
        Intent intent = new Intent();
        Gson gson = new Gson();
        intent.putExtra("MESSAGE", gson.toJson(homework_Model_s));
        setResult(3, intent);
        finish();
    }

    /**
     * assign_date is read as epoch seconds. An empty, null or non-numeric value counts as not
     * late.
     */
    private boolean isHomeWorkSubmittedLately() {
        HomeworkModel homeworkModel = homework_Model_s.get(position);
        String assignDate = homeworkModel.getAssignDate();
        boolean isLateSubmission = false;
        if (assignDate != null && !assignDate.isEmpty()) {
            try {
                // Converts seconds to milliseconds. For example, an assign_date of 1000 becomes
                // 1,000,000 ms.
                long assignTimeMili = Long.parseLong(assignDate) * 1000L;
                long difference = Calendar.getInstance().getTimeInMillis() - assignTimeMili;
                // Late when more than one day and one minute have passed since assignment
                if (difference > (60 * 60 * 24 * 1000L) + 60 * 1000) {
                    isLateSubmission = true;
                }
            } catch (NumberFormatException e) {
                LogEm.e("EM", "ShowHomeworkActivity " + e.getMessage());
            }
        }
        return isLateSubmission;
    }

    /**
     * Picks the button label from attempted_state: "" gives upload_homework, "1" to "3" give
     * view_homework, and the literal "attempted_state" hides the button. Any other value keeps the
     * label from the layout.
     */
    private void initialpageSetup() {
        tvTitle.setText(title);
        switch (attempted_state) {
            case "":
                tvSubmit.setText(Constants.upload_homework);
                break;
            case "1":
                tvSubmit.setText(Constants.view_homework);
                break;
            case "2":

                tvSubmit.setText(Constants.view_homework);
                break;
            case "3":
                tvSubmit.setText(Constants.view_homework);
                break;
            case "attempted_state":
                tvSubmit.setVisibility(View.GONE);
                break;
        }

        // An unsubmitted homework downloads its question file. If storage permission has to be
        // requested first, the permission callback performs the download for this same "" state.
        if (attempted_state.equals("")) {
            iv_homework.setVisibility(View.VISIBLE);
            iv_image_list.setVisibility(View.GONE);
            try {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, READ_WRITE_REQUEST_CODE);
                } else {
                    iv_homework.setVisibility(View.VISIBLE);
                    iv_image_list.setVisibility(View.GONE);
                    if (download_url != null && !download_url.isEmpty()) {
                        new DownloadHomeworkTask(this, true, this, this).execute(download_url);
                    } else {
                        Toast.makeText(this, Constants.unsupprted_file_error, Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any submitted state shows the item's files through setupAdapter.
            iv_homework.setVisibility(View.GONE);
            iv_image_list.setVisibility(View.VISIBLE);
            setupAdapter();
        }
    }

    /**
     * With more than one file, a grid of 4 columns on tablets or 2 on phones is shown. With
     * exactly one file, that file is downloaded into iv_homework. With a null or empty file list,
     * nothing changes.
     */
    private void setupAdapter() {
        if (homework_Model_s.get(position).getFileDetail() != null && homework_Model_s.get(position).getFileDetail().size() > 1) {
            iv_image_list.setHasFixedSize(true);
            if (Device_info.isTablet(ShowHomeworkActivity.this)) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(ShowHomeworkActivity.this, 4, GridLayoutManager.VERTICAL, false);
                iv_image_list.setLayoutManager(gridLayoutManager);
            } else {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(ShowHomeworkActivity.this, 2, GridLayoutManager.VERTICAL, false);
                iv_image_list.setLayoutManager(gridLayoutManager);
            }
            ShowHomeworkAdapter adapter = new ShowHomeworkAdapter(ShowHomeworkActivity.this, homework_Model_s.get(position).getFileDetail(), title);
            iv_image_list.setAdapter(adapter);
        } else if (homework_Model_s.get(position).getFileDetail() != null && homework_Model_s.get(position).getFileDetail().size() == 1) {
            iv_homework.setVisibility(View.VISIBLE);
            iv_image_list.setVisibility(View.GONE);
            // This overwrites download_url, so a later reconnect or storage-permission grant
            // downloads this file rather than the question file from the intent.
            download_url = homework_Model_s.get(position).getFileDetail().get(0).getDownloadUrl();
            try {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, READ_WRITE_REQUEST_CODE);
                } else {
                    iv_homework.setVisibility(View.VISIBLE);
                    iv_image_list.setVisibility(View.GONE);
                    if (download_url != null && !download_url.isEmpty()) {
                        new DownloadHomeworkTask(this, true, this, this).execute(download_url);
                    } else {
                        Toast.makeText(this, Constants.unsupprted_file_error, Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Finds the views and picks the toolbar background from the mode flags, checked in order.
     * Bridge-course mode makes the status bar translucent instead of tinting it, and with no mode
     * flag set the toolbar keeps its layout style.
     */
    private void initView() {
        ImageView backbtnimg = (ImageView) findViewById(R.id.back_img_btn);
        iv_homework = (ImageView) findViewById(R.id.iv_homework);
        tvTitle = (TextView) findViewById(R.id.txt_title);
        tvSubmit = (TextView) findViewById(R.id.tv_submit_homework);
        tv_viewmore = (TextView) findViewById(R.id.tv_viewmore);
        iv_image_list = (RecyclerView) findViewById(R.id.iv_image_list);
        toolbar = findViewById(R.id.toolbar);
        if (PPUConstants.isSchoolAtHomeMode || PPUConstants.isGoToSchoolMode) {
            toolbar.setBackgroundResource(R.drawable.toolbar_gts_gradient);
            this.MangeToolBar();
        } else if (PPUConstants.isFoundationMode) {
            toolbar.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
            this.MangeToolBar();
        } else if (PPUConstants.isBridgeCourseMode) {
            toolbar.setBackgroundResource(R.drawable.toolbar_bridge_gradient);
            Util.setStatusBarTranslucent(this);
        }
        backbtnimg.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tv_viewmore.setOnClickListener(this);
        // All three text views get the same font family, number 2.
        GenericFontManager.setFontFamily(getBaseContext(), tvSubmit, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvTitle, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tv_viewmore, 2);
    }

    /**
     * Tints the status bar with a darker version of the mode's toolbar colour. It runs only on API
     * 21 and above, where setStatusBarColor exists.
     */
    private void MangeToolBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // Lollipop (API 21) and above
            float[] hsv = new float[3];
            if (PPUConstants.isSchoolAtHomeMode || PPUConstants.isGoToSchoolMode)
                Color.colorToHSV(Color.parseColor("#FF8253"), hsv);
            else {
                if (PPUConstants.isFoundationMode)
                    Color.colorToHSV(Color.parseColor("#2F6DE2"), hsv);
                else
                    Color.colorToHSV(Color.parseColor("#356CEC"), hsv);
            }
            // Scaling the HSV value by 0.8 darkens the colour without changing its hue, so a value
            // of 1.0 becomes 0.8.
            hsv[2] *= 0.8f; // value component
            Window window = getWindow();
            // The window must draw the system bar backgrounds for the status bar colour set next
            // to show.
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.HSVToColor(hsv));
        }
    }

}
