/*
 * Shows a student's homework list in a RecyclerView, lets the student filter it by status or by a
 * range of assign dates, and lets them upload answer images for one assignment. An upload starts
 * in the adapter callback, goes through a one-time intro overlay and a camera/gallery chooser, and
 * comes back through onActivityResult. There the picked or cropped images become Base64 JPEG
 * strings in imagebase64. UploadWorksheetTask then posts those strings with autoAsignId and a
 * checksum, and a success status reloads the list. The filter dialogs do not modify
 * homework_Model_list; they only choose which list setAdapter shows.
 */
package com.Mivinex.Sysavan.sma.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.OCR.PhotoHelperForOCR;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.sma.activities.CustomGallery_Activity;
import com.Mivinex.Sysavan.sma.adapters.HomeworkAllAdapter;
import com.Mivinex.Sysavan.sma.models.FileDetail;
import com.Mivinex.Sysavan.sma.models.HomeworkModel;
import com.Mivinex.Sysavan.sma.models.PaperAnswer;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.InternetConnectivityDialog;
import com.archit.calendardaterangepicker.customviews.CalendarListener;
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the connectivity listener, the adapter's row listener and the click handler for the two
 * filter bars. The status and date filter state lives in fields, so it persists while the fragment
 * instance exists.
 */
public class HomeworkAll extends Fragment implements
        InternetConnectionReceiver.ConnectionReceiverListener,
        HomeworkAllAdapter.HomeworkAllListener, View.OnClickListener {
    @BindView(R.id.chapter_list_view)
    RecyclerView mChapterListView;
    @BindView(R.id.rl_oops)
    RelativeLayout rl_oops;
    @BindView(R.id.tv_whoops)
    TextView tv_whoops;
    @BindView(R.id.tv_work_sheet)
    TextView tv_work_sheet;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.no_data_found_txt)
    TextView mNoDataTxt;
    @BindView(R.id.date_layout)
    LinearLayout mDateLayout;
    @BindView(R.id.status_layout)
    LinearLayout mStatusLayout;
    @BindView(R.id.status)
    TextView status;
    /**
     * Read from the fragment arguments and passed to every adapter created in setAdapter.
     */
    private String subjectId;
    private String comingFrom;
    private String is_custom_subject;
    /**
     * Created in onCreate and shared by the camera launch, the gallery URI hand-off and the crop
     * result, so all three paths work on the same photo URI.
     */
    private PhotoHelperForOCR photoHelper;
    private SharedPreferences pref;
    /**
     * Assignment id of the row whose Upload button was tapped last; UploadWorksheetTask sends it
     * both in the checksum and in the post body, so it must be set before an upload starts.
     */
    private String autoAsignId = "";
    private SharedPreferences.Editor edit;
    private Dialog galleryCameraDialog, customDialog, upload;
    /**
     * Used both as the permission request code for CAMERA and as the matching case in
     * onRequestPermissionsResult; the two must stay equal.
     */
    private final int CAMERA_REQUEST = 2010;
    /**
     * isChecked, isUnchecked and isNotSubmitted are kept mutually exclusive by the status dialog;
     * isDateSelected records whether the last calendar selection parsed into two dates.
     */
    private boolean isDateSelected, isChecked, isUnchecked, isNotSubmitted;
    /**
     * Last selected date range, kept so that reopening the date dialog shows the earlier selection
     * again.
     */
    private Date mStartDate, mEndDate;
    /**
     * Items of homework_Model_list that fall inside the selected date range; replaced with a new
     * list on every calendar selection.
     */
    private ArrayList<HomeworkModel> dateWiseHomeworkList = new ArrayList<>();
    /**
     * Full list from the last parse of a request-code-3 result; the filters read from it and fall
     * back to it when no filter is active.
     */
    private ArrayList<HomeworkModel> homework_Model_list = new ArrayList<>();
    private ArrayList<HomeworkModel> checked_homework_Model_list = new ArrayList<>();
    private ArrayList<HomeworkModel> unchecked_homework_Model_list = new ArrayList<>();
    /**
     * Base64 strings of the images to upload; replaced with a new list by each image result before
     * UploadWorksheetTask runs, and read by uploadWorksheetImagePostData.
     */
    private ArrayList<String> imagebase64;
    /**
     * Working buffer that the JSON parse fills; homework_Model_list receives a copy of it after
     * each parse.
     */
    private ArrayList<HomeworkModel> homework_Model_data1 = new ArrayList<>();
    /**
     * Permission request code for READ_EXTERNAL_STORAGE, matched in onRequestPermissionsResult.
     */
    private final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    private final String TAG = "HomeworkAll";

    public HomeworkAll() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, not in onCreateView, so it already exists before any view callback or
        // activity result needs it.
        photoHelper = new PhotoHelperForOCR(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.all_fragment, container, false);
        // Binds all @BindView fields to the inflated view; every later line in this method relies
        // on them.
        ButterKnife.bind(this, view);
        // Constructed only for its effect on the host activity; the instance itself is not kept.
        new PreventScreenCapture(getActivity());
        GenericFontManager.setFontFamily(getContext(), mNoDataTxt, 1);
        GenericFontManager.setFontFamily(getContext(), status, 2);
        GenericFontManager.setFontFamily(getContext(), date, 2);
        GenericFontManager.setFontFamily(getContext(), tv_whoops, 1);
        GenericFontManager.setFontFamily(getContext(), tv_work_sheet, 2);
        // Without arguments, subjectId and is_custom_subject stay null, and the null subjectId is
        // still passed to the adapter.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            subjectId = bundle.getString("subjectId");
            // The key read here is "is_custom_rack" even though the field is named
            // is_custom_subject.
            is_custom_subject = bundle.getString("is_custom_rack");
        }
        initView();

        return view;
    }

    /**
     * A new HomeworkAllAdapter is built on every call, so each filter change or reload replaces
     * the whole list. A null or empty list hides the RecyclerView and shows the rl_oops
     * placeholder instead. For example, applying a date range that matches no items ends in the
     * else branch.
     */
    private void setAdapter(ArrayList<HomeworkModel> homework_Model_data) {

        if (homework_Model_data != null && homework_Model_data.size() > 0) {
            mChapterListView.setVisibility(View.VISIBLE);
            rl_oops.setVisibility(View.GONE);
            // The fragment passes itself as the HomeworkAllListener, so row taps come back to
            // onDownloadUploadClick and onSubmittedHomeworkCardClicked.
            HomeworkAllAdapter adapter = new HomeworkAllAdapter(getActivity(), homework_Model_data, this, comingFrom, subjectId, "");
            mChapterListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            mChapterListView.setVisibility(View.VISIBLE);
        } else {
            mChapterListView.setVisibility(View.GONE);
            rl_oops.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the texts from Constants and loads the shared preferences. It then loads homework only
     * when a connection exists and wires the two filter bars to onClick.
     */
    private void initView() {
        status.setText(Constants.buttonstatus);
        date.setText(Constants.date_);
        // pref must be loaded here, before any row tap, because onDownloadUploadClick and the
        // upload task both read it.
        pref = SharedPrefrences.getPreferences(getActivity());
        tv_work_sheet.setText(Constants.no_homework_assigned_txt);
        tv_whoops.setText(Constants.whoops);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // A RecyclerView displays no rows until it has a layout manager, so this is set before
        // setAdapter can run.
        mChapterListView.setLayoutManager(linearLayoutManager);

        // When offline, nothing is loaded and PPUConstants.noConnection handles the message;
        // loading then waits for onNetworkConnectionChanged.
        if (!InternetConnectionReceiver.isConnected()) {
            PPUConstants.noConnection(getActivity());
        } else {
            LoadAllHomework();
        }
        mStatusLayout.setOnClickListener(this);
        mDateLayout.setOnClickListener(this);
    }

    private void LoadAllHomework() {
    }

    /**
     * Called by InternetConnectionReceiver whenever connectivity changes. A reconnect triggers
     * LoadAllHomework, and any exception is caught so a receiver callback cannot crash the
     * fragment.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        try {
            if (!isConnected) {
                PPUConstants.noConnection(getActivity());
            } else {
                LoadAllHomework();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the "Upload" action is handled; other action strings and isCheckedItem are ignored. The
     * tapped row's id is stored first, so the later upload uses it whichever path the user takes
     * to pick images.
     */
    @Override
    public void onDownloadUploadClick(String downloadUploadClick, String assignAutoId, boolean isCheckedItem) {
        if ("Upload".equals(downloadUploadClick)) {
            autoAsignId = assignAutoId;
            // The intro overlay is shown only while the stored "upload_homework_intro" value is
            // not "1". The flag is written and committed before the overlay appears, so the
            // overlay shows once even if the app closes while it is open. From the second upload
            // on, the chooser opens directly.
            if (!"1".equalsIgnoreCase(pref.getString("upload_homework_intro", "0"))) {
                edit = SharedPrefrences.setPreferences(getActivity());
                edit.putString("upload_homework_intro", "1");
                edit.commit();
                openOverlayDialogupload();
            } else {
                opengallerycameraDialog();
            }
        }
    }

    /*PREMISSION HANDLING*/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each case matches the request code used when the permission was asked for in
        // opengallerycameraDialog. A grant continues the action that was waiting, and a denial or
        // an empty result array only shows a toast.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
                try {
                    // grantResults can be empty when the request is interrupted, so its length is
                    // checked before index 0 is read.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        opengallerycameraDialog();
                    } else {
                        Toast.makeText(getActivity(), "Gallery Permission is Required", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            case CAMERA_REQUEST: {
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        photoHelper.startCamera();
                    } else {
                        Toast.makeText(getActivity(), "Camera Permission is Required", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            }
        }
    }


    /**
     * Several request and result codes are checked one after another with separate if blocks, not
     * an else-if chain, so one call can run more than one block. Results include the camera
     * capture (100), a gallery URI (2), a JSON homework list (3), the custom gallery image list
     * (result code 5), a chat crop save (1001) and the crop library result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultcode, Intent intent) {
        super.onActivityResult(requestCode, resultcode, intent);
        // For a capture, the photo URI comes from photoHelper, not from the intent, because the
        // camera writes to the URI the helper created.
        if (requestCode == 100) {
            Uri imageuri = photoHelper.getPhotoUri();
            if (resultcode == Activity.RESULT_OK && imageuri != null) {
                // A captured photo goes to the cropper first; the upload starts only when the crop
                // result arrives further down.
                CropImage.activity(imageuri).start(getActivity());
            } else {
                Toast.makeText(getActivity(), Constants.image_not_captured, Toast.LENGTH_LONG).show();
            }
        }

        // The list comes back as a JSON array string in the "MESSAGE" extra. The value "back"
        // means no new data, and the current list and adapter are left as they were.
        if (requestCode == 3 && intent != null) {
            String finaldata = intent.getStringExtra("MESSAGE");
            if (!finaldata.equalsIgnoreCase("back")) {
                // The buffer is cleared before parsing so that items from an earlier result are
                // not kept.
                homework_Model_data1.clear();
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(finaldata);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HomeworkModel homeworkModel = null;

                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {

                        // The try sits inside the loop, so one malformed element is skipped while
                        // the others are still added.
                        try {

                            homeworkModel = new HomeworkModel();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // optString returns an empty string for a missing key, so every model
                            // field below is set, even when the server leaves a key out.
                            homeworkModel.setAssignAutoId(jsonObject.optString("assign_auto_id"));

                            if (jsonObject.has("paper_homework_mode")) {
                                homeworkModel.setPaper_homework_mode(jsonObject.optString("paper_homework_mode"));

                            }
                            homeworkModel.setPaper_id(jsonObject.optString("paper_id"));
                            homeworkModel.setPaper_duration(jsonObject.optString("paper_duration"));
                            homeworkModel.setIs_ques_time_bound(jsonObject.optString("is_ques_time_bound"));
                            homeworkModel.setIs_subjective_type(jsonObject.optString("is_subjective_type"));

                            homeworkModel.setTitle(jsonObject.optString("title"));
                            homeworkModel.setAssignDate(jsonObject.optString("assign_date"));
                            homeworkModel.setStartDate(jsonObject.optString("start_date"));
                            homeworkModel.setEndDate(jsonObject.optString("end_date"));
                            homeworkModel.setAttemptedState(jsonObject.optString("attempted_state"));
                            homeworkModel.setIs_checked(jsonObject.optString("is_checked"));
                            homeworkModel.setAttemptedDate(jsonObject.optString("attempted_date"));
                            homeworkModel.setCheckedDate(jsonObject.optString("checked_date"));
                            homeworkModel.setImageExist(jsonObject.optString("image_exist"));
                            homeworkModel.setPaperDownloadUrl(jsonObject.optString("paper_download_url"));
                            if (jsonObject.has("paper_media_type")) {
                                homeworkModel.setPaperMediaType(jsonObject.optString("paper_media_type"));
                            }
                            // answer_push defaults to "0" when the key is absent, so it is never
                            // left unset.
                            if (jsonObject.has("answer_push")) {
                                homeworkModel.setAnswer_push(jsonObject.optString("answer_push"));
                            } else {
                                homeworkModel.setAnswer_push("0");
                            }

                            // When the key is present, its array is replaced with a fresh list
                            // even if that list ends up empty. Null array elements are skipped.
                            if (jsonObject.has("paper_answer")) {
                                JSONArray paperAnswerArray = jsonObject.getJSONArray("paper_answer");
                                ArrayList<PaperAnswer> paperAnswerList = new ArrayList<>();
                                if (paperAnswerArray != null && paperAnswerArray.length() > 0) {
                                    for (int j = 0; j < paperAnswerArray.length(); j++) {
                                        JSONObject jsonObject1 = paperAnswerArray.getJSONObject(j);
                                        if (jsonObject1 != null) {
                                            PaperAnswer paperAnswer = new PaperAnswer();
                                            paperAnswer.setFile_path(jsonObject1.optString("file_path"));
                                            paperAnswer.setMediaType(jsonObject1.optString("media_type"));
                                            paperAnswerList.add(paperAnswer);
                                        }
                                    }
                                }
                                homeworkModel.setPaperAnswer(paperAnswerList);
                            }

                            // Same pattern for file_detail. A key that exists but holds no array
                            // makes getJSONArray throw, which drops the whole item through the
                            // per-item catch.
                            if (jsonObject.has("file_detail")) {
                                JSONArray jsonArray1 = jsonObject.getJSONArray("file_detail");
                                ArrayList<FileDetail> newHomework_Model_list1 = new ArrayList<>();
                                if (jsonArray1 != null && jsonArray1.length() > 0) {
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                        FileDetail fileDetail = new FileDetail();
                                        fileDetail.setDownloadUrl(jsonObject1.optString("download_url"));
                                        fileDetail.setMediaType(jsonObject1.optString("media_type"));
                                        newHomework_Model_list1.add(fileDetail);
                                    }
                                }
                                homeworkModel.setFileDetail(newHomework_Model_list1);
                            }

                            homework_Model_data1.add(homeworkModel);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                }

                // The full list gets its own copy, so later clears of homework_Model_data1 do not
                // empty the list the filters read from.
                homework_Model_list = new ArrayList<>(homework_Model_data1);
                setAdapter(homework_Model_data1);
            }
        }

        // This block checks only the result code 5, not the request code. "ImageArray" holds a
        // list printed as text. For example, "[/a/1.jpg, /a/2.jpg]" loses its first and last
        // characters and is split on ", " into two paths.
        if (resultcode == 5 && intent != null) {
            String imageStringArray = intent.getStringExtra("ImageArray");
            String substring = imageStringArray.substring(1, imageStringArray.length() - 1);
            List<String> imagePath = Arrays.asList(substring.split(", "));
            // A fresh list on every result, so images from an earlier upload are never sent again.
            imagebase64 = new ArrayList<>();

            if (imagePath != null && imagePath.size() > 0) {
                for (int i = 0; i < imagePath.size(); i++) {
                    try {
                        // Each path is decoded and Base64-encoded separately. A failure on one
                        // path is caught inside the loop, so the remaining paths are still
                        // processed and that image is left out.
                        Bitmap converetdImage = Util.getBitmap(imagePath.get(i));

                        String base64Image = "";
                        try {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            if (converetdImage != null) {
                                converetdImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // getBitMapToBase64String does its own JPEG compression at quality 30, so
                        // the encoded string does not depend on the quality-100 stream above.
                        base64Image = getBitMapToBase64String(converetdImage);
                        imagebase64.add(base64Image);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The upload runs only when online; offline, a connectivity dialog is shown if one is
            // not already showing, and the encoded images stay in imagebase64.
            if (!InternetConnectionReceiver.isConnected()) {
                InternetConnectivityDialog connectivityDialog = new InternetConnectivityDialog(getActivity(), false);
                AlertDialog noInternetDialog = connectivityDialog.create();
                if (noInternetDialog != null && !noInternetDialog.isShowing()) {
                    noInternetDialog.show();
                }

            } else {
                UploadWorksheetTask uploadWorksheetTask = new UploadWorksheetTask();
                uploadWorksheetTask.execute();
            }
        }
        // A gallery pick returns its URI in the intent; it is stored in photoHelper so the crop
        // step and writeImageToFileSystem work on the same image as a camera capture would.
        if (requestCode == 2 && resultcode == Activity.RESULT_OK && intent != null) {
            Uri imageuri = intent.getData();
            photoHelper.setPhotoUri(imageuri);
            CropImage.activity(imageuri).start(getActivity());
        }
        // Saves the image held in Singleton.send_crop_image after request 1001 succeeds.
        if (requestCode == 1001 && resultcode == Activity.RESULT_OK) {
            UtilCommon.saveChatImage(Singleton.getInstance().send_crop_image);
        }

        // Final step of both the camera and gallery paths. The cropped image is loaded from its
        // result URI, encoded as the only entry of imagebase64, and uploaded under the same
        // connectivity check as the multi-image path.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(intent);

            if (resultcode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();

                // Runs before the cropped bitmap is read, and inside no try, so an exception here
                // stops the upload.
                photoHelper.writeImageToFileSystem();
                Bitmap bitmap = null;
                try {
                    // Any failure while loading or encoding the image lands in the catch below,
                    // which shows a toast and sends nothing.
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), resultUri);

                    String base64Image = "";
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        if (bitmap != null) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    base64Image = getBitMapToBase64String(bitmap);

                    // Replaced, not appended to, so only this cropped image is sent.
                    imagebase64 = new ArrayList<>();
                    imagebase64.add(base64Image);
                    if (!InternetConnectionReceiver.isConnected()) {
                        InternetConnectivityDialog connectivityDialog = new InternetConnectivityDialog(getActivity(), false);
                        AlertDialog noInternetDialog = connectivityDialog.create();
                        if (noInternetDialog != null && !noInternetDialog.isShowing()) {
                            noInternetDialog.show();
                        }

                    } else {
                        UploadWorksheetTask uploadWorksheetTask = new UploadWorksheetTask();
                        uploadWorksheetTask.execute();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Problem while fetching image", Toast.LENGTH_LONG).show();
                }

            } else if (resultcode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {

                // A crop error is only printed; the user sees no message and nothing is uploaded.
                result.getError().printStackTrace();
            }
        }
    }

    /**
     * Compresses the bitmap as JPEG at quality 30 and returns the bytes as one Base64 line with no
     * line breaks (NO_WRAP). If encoding throws OutOfMemoryError, it compresses again at quality
     * 15 and encodes that smaller buffer. Other exceptions leave the result null. A null bitmap
     * throws at the first compress, before the try, so the caller's catch must handle it.
     */
    public String getBitMapToBase64String(Bitmap bitmapFile) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmapFile.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        byte[] imageBytes = baos.toByteArray();

        String base64Image = null;
        try {
            // Requests a garbage collection just before the Base64 string, which can be large, is
            // allocated.
            System.gc();
            base64Image = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            baos = new ByteArrayOutputStream();
            bitmapFile.compress(Bitmap.CompressFormat.JPEG, 15, baos);
            imageBytes = baos.toByteArray();
            base64Image = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
            Log.e("EWN", "Out of memory error catched");
        }
        return base64Image;
    }

    /**
     * Builds a bottom-anchored dialog with camera and gallery choices. The icon and the label of
     * each choice do the same thing. Each handler closes the dialog, then either asks for the
     * missing permission or starts the action. onRequestPermissionsResult continues the action
     * once the permission is granted.
     */
    private void opengallerycameraDialog() {

        try {
            galleryCameraDialog = new Dialog(getActivity(), R.style.Theme_Dialog);
            galleryCameraDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The null check guards only this line; the setLayout and setGravity calls below
            // assume the window exists, and the outer catch covers them.
            if (galleryCameraDialog.getWindow() != null)
                galleryCameraDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            galleryCameraDialog.setCanceledOnTouchOutside(true);
            galleryCameraDialog.setCancelable(true);

            View view1 = LayoutInflater.from(getActivity()).
                    inflate(R.layout.gallery_camera_dialog, null);
            galleryCameraDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            galleryCameraDialog.getWindow().setGravity(Gravity.BOTTOM);
            galleryCameraDialog.setContentView(view1);

            TextView galleryText = galleryCameraDialog.findViewById(R.id.tv_gallery);
            TextView cameraText = galleryCameraDialog.findViewById(R.id.tv_camera);
            ImageView galleryIcon = galleryCameraDialog.findViewById(R.id.ivGallery);
            ImageView cameraIcon = galleryCameraDialog.findViewById(R.id.ivCamera);
            TextView text = galleryCameraDialog.findViewById(R.id.tv_upload);
            text.setText(Constants.upload_files);
            GenericFontManager.setFontFamily(getContext(), text, 2);
            GenericFontManager.setFontFamily(getContext(), galleryText, 3);
            GenericFontManager.setFontFamily(getContext(), cameraText, 3);

            cameraText.setOnClickListener(v -> {
                try {
                    galleryCameraDialog.dismiss();
                    // Without CAMERA permission, the request code CAMERA_REQUEST routes the answer
                    // to the camera case of onRequestPermissionsResult, which then calls
                    // photoHelper.startCamera.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
                    } else {
                        photoHelper.startCamera();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Dismissing twice is harmless; this second call also covers the case where the
                // first one was skipped by an exception.
                galleryCameraDialog.dismiss();
            });

            galleryText.setOnClickListener(v -> {
                try {
                    galleryCameraDialog.dismiss();
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    } else {
                        Intent intent = new Intent(getActivity(), CustomGallery_Activity.class);
                        // The custom gallery returns its chosen paths through the result-code-5
                        // branch of onActivityResult; the request code 1 used here is not checked
                        // there.
                        startActivityForResult(intent, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                galleryCameraDialog.dismiss();
            });

            cameraIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        galleryCameraDialog.dismiss();
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
                        } else {
                            photoHelper.startCamera();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    galleryCameraDialog.dismiss();
                }
            });

            galleryIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        galleryCameraDialog.dismiss();
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        } else {
                            Intent intent = new Intent(getActivity(), CustomGallery_Activity.class);
                            startActivityForResult(intent, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    galleryCameraDialog.dismiss();
                }
            });
            galleryCameraDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the two filter bars are registered with this listener in initView; any other id
        // falls to the empty default.
        switch (view.getId()) {
            case R.id.status_layout:
                filterByStatus();
                break;
            case R.id.date_layout:
                filterByDate();
                break;
            default:
        }
    }

    /**
     * Runs one upload. onPreExecute shows a progress dialog, doInBackground builds the checksum
     * and the post body and sends them, and onPostExecute hides the dialog and acts on the
     * returned status. It reads autoAsignId, pref and imagebase64 from the fragment, so they must
     * be set before execute is called.
     */
    private class UploadWorksheetTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customDialog = Util.CustomIndoProgress(getActivity());
        }

        @Override
        protected String doInBackground(String... strings) {
            String strRespone = "";

            try {

                // The checksum text joins the assignment id, the stored user id, the student type
                // "2", the action name and the salt with ":" separators. It is then upper-cased
                // and hashed with WebUtils.md5. The student type and action values must match
                // those put into the post body by uploadWorksheetImagePostData.
                String checkusm = autoAsignId + ":" + pref.getString(PPUConstants.USERID, "")
                        + ":" + "2" + ":" + "submit_image_paper_v2" + ":" +
                        PPUConstants.SALT_EMSCC_DASHBOARD + ":CHECKSUM_SALT_PLACEHOLDER";
                String checknew = checkusm.toUpperCase();
                String checksum = WebUtils.md5(checknew);
                Log.e("checksum", checksum);


                String workSheetURL = PPUConstants.WEEKLY_TEST_URL_V2;

                Log.e("weekly url ", workSheetURL);
                JSONObject workSheetPostData = uploadWorksheetImagePostData(checksum);
                Log.d("homework_data_upload", String.valueOf(workSheetPostData));
                Log.e("assigned_worksheet", "Assigned Worksheet Subject Post Request" + workSheetPostData);
                // Any exception leaves strRespone empty. onPostExecute then fails to parse it and
                // shows the generic error toast.
                strRespone = WebUtils.getPostResponce_dup(getActivity(), workSheetPostData, workSheetURL);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return strRespone;
        }

        @Override
        protected void onPostExecute(String beanList) {
            super.onPostExecute(beanList);
            // The progress dialog is hidden before the response is parsed, so it closes even when
            // parsing fails.
            Util.hideProgressDialog(customDialog);
            try {
                JSONObject jsonObject = new JSONObject(beanList);
                String status = jsonObject.optString("status");
                String message = jsonObject.optString("message");
                // optString returns "" for a missing status, so this check catches both a missing
                // key and an empty value.
                if (status == null || status.isEmpty()) {
                    Toast.makeText(getActivity(), Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                } else {
                    switch (status) {
                        case "0":
                            Toast.makeText(getActivity(), Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                            break;
                        // Only status "1" logs the analytics event and reloads the list. Statuses
                        // "2" and "3" show the server's message only, and any other value shows
                        // nothing.
                        case "1":
                            Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                            try {
                                UtilCommon.logFireBaseEvents(getActivity(), pref, "upload_homework_worksheet", "", "", "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            LoadAllHomework();
                            break;
                        case "2":
                            Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                            break;
                        case "3":
                            Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The fragment may be detached by the time the task finishes, so the toast is
                // shown only while an activity is attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * Builds the upload body. Each Base64 image becomes an object with one key,
     * student_response_image_64, inside the image_data_base_64 array, in the same order as
     * imagebase64. With two images, the array holds two objects. A JSONException is only printed,
     * and the partly filled object is still returned.
     */
    private JSONObject uploadWorksheetImagePostData(String checksum) {
        JSONObject post_dict = new JSONObject();

        try {
            JSONArray assign_image_data = new JSONArray();
            for (int i = 0; i < imagebase64.size(); i++) {
                JSONObject find = new JSONObject();
                find.put("student_response_image_64", imagebase64.get(i));
                assign_image_data.put(find);
            }

            post_dict.put("assign_auto_id", autoAsignId);
            // Student id and name come from the preferences loaded in initView; a missing value is
            // sent as an empty string.
            post_dict.put("student_id", pref.getString(PPUConstants.USERID, ""));
            post_dict.put("student_name", pref.getString(PPUConstants.USERNAME, ""));
            post_dict.put("student_type", "2");
            post_dict.put("action", "submit_image_paper_v2");
            post_dict.put("image_data_base_64", assign_image_data);
            post_dict.put("checksum", checksum);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("Worksheet JSONObject : " + post_dict);

        return post_dict;
    }

    @Override
    public void onSubmittedHomeworkCardClicked(int position) {
    }

    /**
     * Opens a full-screen, bottom-anchored dialog with three status options that work like radio
     * buttons. Tapping an option turns the other two off, and tapping the selected option again
     * clears it. Apply chooses the list to show from the flags, and with no flag set the full
     * homework_Model_list is shown.
     */
    private void filterByStatus() {
        try {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.homework_status_layout, null);
            // Bottom padding equal to the status bar's height keeps the popup content above the
            // bar it was opened from.
            view.setPadding(20, 0, 20, mStatusLayout.getHeight());
            LinearLayout checkedLayout = view.findViewById(R.id.checked_layout);
            LinearLayout uncheckedLayout = view.findViewById(R.id.unchecked_layout);
            LinearLayout notSubmitLayout = view.findViewById(R.id.not_submit_layout);
            LinearLayout outerView = view.findViewById(R.id.outer_view);
            ImageView checkIcon = view.findViewById(R.id.check_icon);
            ImageView unCheckIcon = view.findViewById(R.id.un_check_icon);
            ImageView notSubmitIcon = view.findViewById(R.id.not_submit_icon);
            TextView apply = view.findViewById(R.id.apply);
            TextView status = view.findViewById(R.id.status);

            TextView checked = view.findViewById(R.id.checked);
            TextView unChecked = view.findViewById(R.id.unchecked);
            TextView notSubmitted = view.findViewById(R.id.not_submitted);
            ImageView toolTip = view.findViewById(R.id.tool_tip);

            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // The icons start from the saved flags, so reopening the dialog shows the last choice.
            checkIcon.setImageResource(isChecked ? R.mipmap.check1 : R.drawable.ring_grey);
            unCheckIcon.setImageResource(isUnchecked ? R.mipmap.check1 : R.drawable.ring_grey);
            notSubmitIcon.setImageResource(isNotSubmitted ? R.mipmap.check1 : R.drawable.ring_grey);

            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(view);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            if (dialog.getWindow() != null) {
                lp.copyFrom(dialog.getWindow().getAttributes());
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
            // On phones, the tooltip arrow is pushed right by half the status bar's width minus
            // twice its left padding. For example, width 400 and padding 16 give 200 - 32 = 168
            // px. On tablets, the dialog width is instead set to 60% of the screen width, e.g.
            // 1200 px gives 720.
            if (!Device_info.isTablet(getActivity())) {
                imageParams.setMargins(((mStatusLayout.getWidth() / 2) - mStatusLayout.getPaddingLeft() * 2), 0, 0, 0);
                toolTip.setLayoutParams(imageParams);
            } else {
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.6);
                lp.width = width;
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }

            // The layout parameters built above are applied to the window after show().
            dialog.getWindow().setAttributes(lp);
            status.setText(Constants.buttonstatus);
            checked.setText(Constants.checked);
            unChecked.setText(Constants.unchecked);
            notSubmitted.setText(Constants.not_submitted);
            apply.setText(Constants.apply);

            checkedLayout.setOnClickListener(v -> {
                // Toggles this option and clears the other two. The flags change immediately, so
                // closing the dialog without Apply still keeps the new choice for the next
                // opening.
                isChecked = isChecked ? false : true;
                isUnchecked = false;
                isNotSubmitted = false;

                checkIcon.setImageResource(isChecked ? R.mipmap.check1 : R.drawable.ring_grey);
                unCheckIcon.setImageResource(R.drawable.ring_grey);
                notSubmitIcon.setImageResource(R.drawable.ring_grey);
            });

            uncheckedLayout.setOnClickListener(v -> {
                isChecked = false;
                isUnchecked = isUnchecked ? false : true;
                isNotSubmitted = false;

                unCheckIcon.setImageResource(isUnchecked ? R.mipmap.check1 : R.drawable.ring_grey);
                checkIcon.setImageResource(R.drawable.ring_grey);
                notSubmitIcon.setImageResource(R.drawable.ring_grey);
            });

            notSubmitLayout.setOnClickListener(v -> {
                isChecked = false;
                isUnchecked = false;
                isNotSubmitted = isNotSubmitted ? false : true;

                notSubmitIcon.setImageResource(isNotSubmitted ? R.mipmap.check1 : R.drawable.ring_grey);
                checkIcon.setImageResource(R.drawable.ring_grey);
                unCheckIcon.setImageResource(R.drawable.ring_grey);
            });

            // The flags are checked in order checked, unchecked, not submitted. Because at most
            // one is true, exactly one list reaches setAdapter.
            apply.setOnClickListener(v -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (isChecked) {
                    setAdapter(checked_homework_Model_list);
                } else if (isUnchecked) {
                    setAdapter(unchecked_homework_Model_list);
                } else if (isNotSubmitted) {
                    setAdapter(unchecked_homework_Model_list);
                } else {
                    setAdapter(homework_Model_list);
                }
            });

            // outer_view is the see-through area around the popup; tapping it closes the dialog
            // without applying anything.
            outerView.setOnClickListener(v -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();

                }
            });

            dialog.setOnDismissListener(dialog1 -> {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a date-range calendar laid out like the status popup. Each calendar selection rebuilds
     * dateWiseHomeworkList at once through updateDateRangeList, and Apply then shows that list
     * when the dates parsed, or the full list otherwise.
     */
    private void filterByDate() {
        try {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.select_date_apply_layout, null);
            view.setPadding(20, 0, 20, mDateLayout.getHeight());
            DateRangeCalendarView calendarView = view.findViewById(R.id.calendar);
            TextView apply = view.findViewById(R.id.apply);
            TextView selectYourDate = view.findViewById(R.id.select_your_date);
            LinearLayout outerView = view.findViewById(R.id.outer_view);

            ImageView toolTip = view.findViewById(R.id.tool_tip);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(view);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            if (dialog.getWindow() != null) {
                lp.copyFrom(dialog.getWindow().getAttributes());
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
            calendarView.setNavLeftImage(ContextCompat.getDrawable(getActivity(), R.drawable.ic_left));
            calendarView.setNavRightImage(ContextCompat.getDrawable(getActivity(), R.drawable.ic_right));
            if (!Device_info.isTablet(getActivity())) {
                // The arrow offset adds the whole status bar width, because the date bar sits to
                // its right. For example, status width 400, date width 300 and padding 16 give 400
                // + 150 - 32 = 518 px.
                imageParams.setMargins((mStatusLayout.getWidth() + mDateLayout.getWidth() / 2) - mDateLayout.getPaddingLeft() * 2, 0, 0, 0);
                toolTip.setLayoutParams(imageParams);
            } else {
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.6);
                lp.width = width;
            }
            selectYourDate.setText(Constants.select_date_range);
            apply.setText(Constants.apply);

            if (!dialog.isShowing()) {
                dialog.show();
            }

            dialog.getWindow().setAttributes(lp);

            // Restores the previous selection: a full range when both dates are kept, or just the
            // start when only it is set.
            if (mStartDate != null && mEndDate != null) {
                Calendar minDate = Calendar.getInstance();
                minDate.setTime(mStartDate);
                Calendar maxDate = Calendar.getInstance();
                maxDate.setTime(mEndDate);
                calendarView.setSelectedDateRange(minDate, maxDate);
            } else if (mStartDate != null) {
                Calendar minDate = Calendar.getInstance();
                minDate.setTime(mStartDate);
                calendarView.setSelectedDateRange(minDate, null);
            }

            calendarView.setCalendarListener(new CalendarListener() {
                @Override
                public void onFirstDateSelected(Calendar startDate) {
                    LogEm.d(TAG, "start date: " + startDate.getTime());
                    // The stored dates and the filtered list are reset before each new selection,
                    // so results from an earlier range are never mixed in.
                    mStartDate = mEndDate = null;
                    dateWiseHomeworkList = new ArrayList<>();
                    // A single tapped day is passed as both start and end, so Apply with only one
                    // date shows that day's items.
                    updateDateRangeList(startDate.getTime().toString(), startDate.getTime().toString());

                }

                @Override
                public void onDateRangeSelected(Calendar startDate, Calendar endDate) {
                    LogEm.d(TAG, "start date: " + startDate.getTime() + " end date: " + endDate.getTime());
                    mStartDate = mEndDate = null;
                    dateWiseHomeworkList = new ArrayList<>();
                    updateDateRangeList(startDate.getTime().toString(), endDate.getTime().toString());
                }
            });
            apply.setOnClickListener(v -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();

                }
                // isDateSelected reflects the last calendar selection; if its dates failed to
                // parse, Apply falls back to the full list.
                if (isDateSelected) {
                    setAdapter(dateWiseHomeworkList);
                } else {
                    setAdapter(homework_Model_list);
                }
            });

            outerView.setOnClickListener(v -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();

                }
            });
            dialog.setOnDismissListener(dialog1 -> {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses both bounds and keeps every homework whose converted assign date lies within them,
     * with both ends included: an item dated exactly on the start or end date is kept. Items with
     * a null assign date, or whose date fails to parse, are skipped. The caller must give
     * dateWiseHomeworkList a fresh list first, because this method only appends.
     */
    private void updateDateRangeList(String startDate, String endDate) {
        mStartDate = Utils.parseCalendarDate(startDate);
        mEndDate = Utils.parseCalendarDate(endDate);

        if (mStartDate != null && mEndDate != null) {
            isDateSelected = true;
            for (int i = 0; i < homework_Model_list.size(); i++) {
                if (homework_Model_list.get(i).getAssignDate() != null) {
                    String itemDate = homework_Model_list.get(i).getAssignDate();
                    // Assign dates go through Global_Date.convertDateTime and
                    // Utils.parseHomeworkDate so they can be compared with the calendar dates,
                    // which are parsed by Utils.parseCalendarDate.
                    String homeworkDate = Global_Date.convertDateTime(itemDate);
                    Date dateSelected = Utils.parseHomeworkDate(homeworkDate);
                    if (dateSelected != null) {
                        if (dateSelected.equals(mStartDate) || dateSelected.after(mStartDate)) {
                            if (dateSelected.equals(mEndDate) || dateSelected.before(mEndDate)) {
                                dateWiseHomeworkList.add(homework_Model_list.get(i));
                            }
                        }
                    }
                }
            }
        } else {
            // A bound that fails to parse leaves the filter off, and the list stays empty.
            isDateSelected = false;
        }
    }

    /**
     * Shows the upload intro overlay. It cannot be cancelled by the back button or by tapping
     * outside, so its Got-it button is the only way out, and that button opens the camera/gallery
     * chooser. The upload path therefore always reaches the chooser after the intro.
     */
    private void openOverlayDialogupload() {
        try {
            upload = new Dialog(getActivity(), R.style.Theme_Dialog);
            upload.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (upload.getWindow() != null)
                upload.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            upload.setCanceledOnTouchOutside(false);
            upload.setCancelable(false);

            View view1 = LayoutInflater.from(getActivity()).
                    inflate(R.layout.worksheet_overlay, null);
            upload.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            upload.getWindow().setGravity(Gravity.CENTER);
            upload.setContentView(view1);
            TextView gotit = upload.findViewById(R.id.tv_gotit);
            ImageView image = upload.findViewById(R.id.iv_image);
            TextView tv_intro = upload.findViewById(R.id.tv_intro);
            image.setImageResource(R.drawable.upload_popup_graphics);
            tv_intro.setText(Constants.upload_overlay);
            gotit.setText(Constants.gotIt);
            GenericFontManager.setFontFamily(getContext(), tv_intro, 3);
            GenericFontManager.setFontFamily(getContext(), gotit, 2);

            gotit.setOnClickListener(v -> {
                try {
                    // The overlay is dismissed before the chooser opens, so the two dialogs are
                    // never shown together.
                    upload.dismiss();
                    opengallerycameraDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            upload.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
