/*
 * A fragment that lists one subject's homework items the student has not attempted yet, and
 * uploads a photo for a chosen item. The subject comes from the fragment arguments;
 * GetHomeworkForSubjectTask fetches the items, those with an empty attempted state are kept, and
 * setAdapter hands them to HomeworkAllAdapter. The adapter's upload callback stores the item id
 * and submission flag in fields and opens a camera/gallery chooser. The image comes back through
 * onActivityResult, is cropped and Base64-encoded into a field, and UploadWorksheetTask then reads
 * all three fields to post it. A successful upload refetches the list. Visibility, reconnection,
 * onResume and the connected case of initView all trigger a fetch too.
 */
package com.Mivinex.Sysavan.sma.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.OCR.PhotoHelperForOCR;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.sma.adapters.HomeworkAllAdapter;
import com.Mivinex.Sysavan.sma.models.FileDetail;
import com.Mivinex.Sysavan.sma.models.HomeworkModel;
import com.Mivinex.Sysavan.sma.models.PaperAnswer;
import com.Mivinex.Sysavan.sma.task.GetHomeworkForSubjectTask;
import com.Mivinex.Sysavan.sma.task.GetHomeworkListener;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.InternetConnectivityDialog;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.CalendarDataManager;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives connectivity changes from InternetConnectionReceiver and card actions from
 * HomeworkAllAdapter, passing itself as the adapter's listener each time a new adapter is built.
 */
public class HomeworkAssigned extends Fragment implements InternetConnectionReceiver.ConnectionReceiverListener, HomeworkAllAdapter.HomeworkAllListener {
    RecyclerView mChapterListView;
    TextView mNoDataTxt;
    private HomeworkAllAdapter homeworkAllAdapter;
    private String comingFrom;
    private String subjectId,is_custom_subject;
    TextView tv_work_sheet, tv_whoops;
    RelativeLayout rl_oops;
    private PhotoHelperForOCR photoHelper;
    /**
     * Serves both as the permission request code for the camera and as the case label in
     * onRequestPermissionsResult, so the two must stay equal.
     */
    private final int CAMERA_REQUEST = 2010;
    /**
     * Permission request code for gallery access, matched in onRequestPermissionsResult to reopen
     * the chooser.
     */
    private final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    private Dialog galleryCameraDialog, customDialog;
    private SharedPreferences pref;
    /**
     * Filled in onActivityResult after cropping and read by uploadWorksheetImagePostData, so it
     * must be set before UploadWorksheetTask runs; it keeps the last image until replaced.
     */
    private String base64ImageString = "";
    /**
     * Reused across request-code-3 results: it is cleared and refilled in place, so any adapter
     * built from it by setAdapter2 sees the same list object.
     */
    private ArrayList<HomeworkModel> unchecked_homework_Model_list = new ArrayList<>();
    /**
     * Set by onDownloadUploadClick and read later by the upload task for both the checksum and the
     * payload, because the image round trip through other activities sits between the two.
     */
    private String autoAsignId = "";
    /**
     * Decides in onPostExecute whether a success shows the submission dialog before refetching or
     * refetches at once.
     */
    private boolean isAnswerOnSubmission;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so the helper exists before any chooser dialog or activity result;
        // its stored photo URI is read again in onActivityResult.
        photoHelper = new PhotoHelperForOCR(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_select_chapter, container, false);
        new PreventScreenCapture(requireActivity());
        pref = SharedPrefrences.getPreferences(requireActivity());
        // Each key is read only when present, so a missing subjectId stays null and
        // getAssignedHomework then does nothing. getString with the "0" default only applies when
        // is_custom_rack is present but mapped to null.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments.containsKey("comingFrom"))
                comingFrom = arguments.getString("comingFrom");
            if (arguments.containsKey("subjectId"))
                subjectId = arguments.getString("subjectId");
            if (arguments.containsKey("is_custom_rack"))
                is_custom_subject = arguments.getString("is_custom_rack","0");
        }
        if (view != null) {
            // The views must be bound before initView, since initView's fetch and its callbacks
            // write to mChapterListView and rl_oops.
            tv_work_sheet = view.findViewById(R.id.tv_work_sheet);
            tv_whoops = view.findViewById(R.id.tv_whoops);
            rl_oops = view.findViewById(R.id.rl_oops);
            mNoDataTxt = view.findViewById(R.id.no_data_found_txt);
            mChapterListView =  view.findViewById(R.id.chapter_list_view);
            tv_work_sheet.setText(Constants.no_homework_assigned_txt);
            tv_whoops.setText(Constants.whoops);
            GenericFontManager.setFontFamily(getContext(), tv_whoops, 1);
            GenericFontManager.setFontFamily(getContext(), tv_work_sheet, 2);
            initView();
        }
        return view;
    }

    /**
     * Sets the layout manager before any adapter is attached. When offline it only shows the
     * no-connection message, and the fetch waits for onNetworkConnectionChanged.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mChapterListView.setLayoutManager(linearLayoutManager);
        if (!InternetConnectionReceiver.isConnected()) {
            PPUConstants.noConnection(getActivity());
        } else {
            getAssignedHomework();
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogEm.e("EM", "Homework Assigned Visible");
            getAssignedHomework();
        }
    }

    /*Internet interface*/
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        try {
            if (!isConnected) {
                PPUConstants.noConnection(getActivity());
            } else {
                getAssignedHomework();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadUploadClick(String type, String assignAutoId, boolean mIsAnswerOnSubmission) {
        if ("Upload".equals(type)) {
            isAnswerOnSubmission = mIsAnswerOnSubmission;
            autoAsignId = assignAutoId;
            opengallerycameraDialog();
        }
    }

    @Override
    public void onSubmittedHomeworkCardClicked(int pos) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both branches require a non-empty grantResults whose first entry is granted; an empty
        // array, as after a cancelled request, counts as denied and shows the toast.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a storage grant the chooser dialog is reopened and the user picks again, while a
        // camera grant starts the camera directly.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        opengallerycameraDialog();
                    } else {
                        Toast.makeText(getActivity(), "Gallery Permission is Required", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CAMERA_REQUEST:
                try {
                    if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                        photoHelper.startCamera();
                    } else {
                        Toast.makeText(getActivity(), "Camera Permission is Required", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Builds a fresh bottom-aligned dialog with a transparent background on every call, replacing
     * the field's previous dialog. The text and icon for each source share one behaviour: check
     * the permission, request it if missing or else launch the helper, then dismiss the dialog
     * either way. Any exception during setup is printed and no dialog appears.
     */
    private void opengallerycameraDialog() {
        try {
            galleryCameraDialog = new Dialog(requireActivity(), R.style.Theme_Dialog);
            galleryCameraDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (galleryCameraDialog.getWindow() != null) {
                galleryCameraDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            galleryCameraDialog.setCanceledOnTouchOutside(true);
            galleryCameraDialog.setCancelable(true);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.gallery_camera_dialog, null);
            // Wrap-content size and bottom gravity make the chooser sit as a small sheet at the
            // bottom of the screen.
            galleryCameraDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            galleryCameraDialog.getWindow().setGravity(Gravity.BOTTOM);
            galleryCameraDialog.setContentView(view);
            TextView tv_gallery = galleryCameraDialog.findViewById(R.id.tv_gallery);
            TextView tv_camera = galleryCameraDialog.findViewById(R.id.tv_camera);
            TextView tv_upload = galleryCameraDialog.findViewById(R.id.tv_upload);
            ImageView ivGallery = galleryCameraDialog.findViewById(R.id.ivGallery);
            ImageView ivCamera = galleryCameraDialog.findViewById(R.id.ivCamera);
            tv_upload.setText(Constants.upload_files);
            tv_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // If the camera permission is missing, only the request is made here. The
                        // camera is started later from onRequestPermissionsResult once the
                        // permission is granted.
                        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
                        } else {
                            if (photoHelper != null) {
                                photoHelper.startCamera();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (galleryCameraDialog != null) {
                        if (galleryCameraDialog.isShowing()) {
                            galleryCameraDialog.dismiss();
                        }
                    }
                }
            });
            tv_gallery.setOnClickListener(view1 -> {
                try {
                    // Without storage permission the picker is not opened. A grant reopens this
                    // dialog, so the user has to pick the source again.
                    if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    } else {
                        if (photoHelper != null) {
                            photoHelper.startPhotoChooser();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (galleryCameraDialog != null) {
                    if (galleryCameraDialog.isShowing()) {
                        galleryCameraDialog.dismiss();
                    }
                }
            });
            ivCamera.setOnClickListener(view12 -> {
                try {
                    if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
                    } else {
                        if (photoHelper != null) {
                            photoHelper.startCamera();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (galleryCameraDialog != null) {
                    if (galleryCameraDialog.isShowing()) {
                        galleryCameraDialog.dismiss();
                    }
                }
            });
            ivGallery.setOnClickListener(view1 -> {
                try {
                    if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    } else {
                        if (photoHelper != null) {
                            photoHelper.startPhotoChooser();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (galleryCameraDialog != null) {
                    if (galleryCameraDialog.isShowing()) {
                        galleryCameraDialog.dismiss();
                    }
                }
            });
            // The dialog was just created, so this shows it unless building it already failed and
            // the catch skipped this step.
            if (galleryCameraDialog != null && !galleryCameraDialog.isShowing()) {
                galleryCameraDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("SdCardPath")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The checks below are separate ifs on requestCode, so each result is handled by at most
        // the branch whose code matches. Any exception is printed and the result is dropped.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request code 100 uses the URI that photoHelper already holds rather than the intent
            // data. It crops only when the result is OK and that URI is not null; otherwise the
            // "Image not fetched" toast is shown.
            if (requestCode == 100) {
                Uri photoUri = photoHelper.getPhotoUri();
                if (resultCode == Activity.RESULT_OK && photoUri != null) {
                    CropImage.activity(photoUri)
                            .start(requireActivity());
                } else {
                    Toast.makeText(getActivity(), "Image not fetched", Toast.LENGTH_LONG).show();
                }
            }
            // Request code 3 carries a JSON array string in the MESSAGE extra. An absent or empty
            // extra is ignored, and the value "back" (any case) leaves the current list unchanged.
            if (requestCode == 3 && data != null && data.hasExtra("MESSAGE") && data.getStringExtra("MESSAGE") != null && !data.getStringExtra("MESSAGE").isEmpty()) {
                String jsonResponse = data.getStringExtra("MESSAGE");
                if (!jsonResponse.equalsIgnoreCase("back") && data.getStringExtra("MESSAGE") != null) {
                    unchecked_homework_Model_list.clear();
                    // A parse failure leaves jArray null, so the cleared list stays empty and
                    // setAdapter2 shows the empty state.
                    JSONArray jArray = null;
                    try {
                        jArray = new JSONArray(jsonResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jArray != null && jArray.length() > 0) {
                        for (int i = 0; i < jArray.length(); i++) {
                            try {
                                JSONObject jsonObject = jArray.getJSONObject(i);
                                // optString returns "" for a missing key, so entries without
                                // attempted_state are kept along with those where it is empty. For
                                // example, [{"attempted_state":""},{"attempted_state":"1"},{}]
                                // keeps the first and the third.
                                if (jsonObject.optString("attempted_state").equalsIgnoreCase("")) {
                                    HomeworkModel mod = new HomeworkModel();
                                    mod.setAssignAutoId(jsonObject.optString("assign_auto_id"));
                                    // paper_homework_mode and paper_media_type are set only when
                                    // present, so otherwise the model keeps its own defaults.
                                    // answer_push, by contrast, is forced to "0" when missing.
                                    if (jsonObject.has("paper_homework_mode")) {
                                        mod.setPaper_homework_mode(jsonObject.optString("paper_homework_mode"));
                                    }
                                    mod.setPaper_id(jsonObject.optString("paper_id"));
                                    mod.setPaper_duration(jsonObject.optString("paper_duration"));
                                    mod.setIs_ques_time_bound(jsonObject.optString("is_ques_time_bound"));
                                    mod.setIs_subjective_type(jsonObject.optString("is_subjective_type"));
                                    mod.setTitle(jsonObject.optString("title"));
                                    mod.setAssignDate(jsonObject.optString("assign_date"));
                                    mod.setStartDate(jsonObject.optString("start_date"));
                                    mod.setEndDate(jsonObject.optString("end_date"));
                                    mod.setAttemptedState(jsonObject.optString("attempted_state"));
                                    mod.setIs_checked(jsonObject.optString("is_checked"));
                                    mod.setAttemptedDate(jsonObject.optString("attempted_date"));
                                    mod.setCheckedDate(jsonObject.optString("checked_date"));
                                    mod.setPaperDownloadUrl(jsonObject.optString("paper_download_url"));
                                    if (jsonObject.has("paper_media_type")) {
                                        mod.setPaperMediaType(jsonObject.optString("paper_media_type"));
                                    }
                                    if (jsonObject.has("answer_push")) {
                                        mod.setAnswer_push(jsonObject.optString("answer_push"));
                                    } else {
                                        mod.setAnswer_push("0");
                                    }
                                    if (jsonObject.has("paper_answer")) {
                                        // getJSONArray throws when paper_answer is not an array.
                                        // The per-entry catch then drops this whole entry, not
                                        // just its answers.
                                        JSONArray paper_answer_array = jsonObject.getJSONArray("paper_answer");
                                        ArrayList<PaperAnswer> mAlPaperAnswer = new ArrayList<>();
                                        if (paper_answer_array != null && paper_answer_array.length() > 0) {
                                            for (int j = 0; j < paper_answer_array.length(); j++) {
                                                JSONObject paper_AnswerObject = paper_answer_array.getJSONObject(j);
                                                if (paper_AnswerObject != null) {
                                                    PaperAnswer paperAnswerObj = new PaperAnswer();
                                                    paperAnswerObj.setFile_path(paper_AnswerObject.optString("file_path"));
                                                    paperAnswerObj.setMediaType(paper_AnswerObject.optString("media_type"));
                                                    mAlPaperAnswer.add(paperAnswerObj);
                                                }
                                            }
                                        }
                                        mod.setPaperAnswer(mAlPaperAnswer);
                                    }
                                    mod.setImageExist(jsonObject.optString("image_exist"));
                                    if (jsonObject.has("file_detail")) {
                                        // Each file_detail element becomes one FileDetail with its
                                        // download URL and media type, and missing fields become
                                        // "". An empty array still sets an empty list on the
                                        // model.
                                        JSONArray file_types_array = jsonObject.getJSONArray("file_detail");
                                        ArrayList<FileDetail> mAlFileTypes = new ArrayList<>();
                                        if (file_types_array != null && file_types_array.length() > 0) {
                                            for (int j = 0; j < file_types_array.length(); j++) {
                                                JSONObject FileObject = file_types_array.getJSONObject(j);
                                                FileDetail fileCovObj = new FileDetail();
                                                fileCovObj.setDownloadUrl(FileObject.optString("download_url"));
                                                fileCovObj.setMediaType(FileObject.optString("media_type"));
                                                mAlFileTypes.add(fileCovObj);
                                            }
                                        }
                                        mod.setFileDetail(mAlFileTypes);
                                    }
                                    unchecked_homework_Model_list.add(mod);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Runs even when nothing survived the filter, so an all-attempted response
                    // switches the screen to the empty state.
                    setAdapter2(unchecked_homework_Model_list);
                }

            }
            // Request code 2 takes the URI from the result intent and stores it in photoHelper
            // before cropping, keeping the helper's URI in step with the image being cropped.
            if (requestCode == 2 && resultCode == Activity.RESULT_OK && null != data) {
                Uri imageUri = data.getData();
                photoHelper.setPhotoUri(imageUri);
                CropImage.activity(imageUri).start(requireActivity());
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

                // The crop result is read before resultCode is checked, and it is used on both the
                // success path and the error path.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {

                    Uri resultUri = result.getUri();
                    photoHelper.writeImageToFileSystem();
                    try {
                        // The cropped image is decoded and encoded into base64ImageString before
                        // the connectivity check. When offline only the connectivity dialog
                        // appears; the encoded string stays in the field but no upload starts.
                        Bitmap profileImage = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), resultUri);
                        base64ImageString = getBitMapToBase64String(profileImage);

                        if (!InternetConnectionReceiver.isConnected()) {
                            AlertDialog alertDialog = new InternetConnectivityDialog(getActivity(), false).create();
                            if (alertDialog != null && !alertDialog.isShowing()) {
                                alertDialog.show();
                            }
                        } else {
                            new UploadWorksheetTask().execute();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Problem while fetching image", Toast.LENGTH_LONG).show();
                    }

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    // A crop error is only printed, so the user gets no message on this path.
                    Exception error = result.getError();
                    error.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Compresses to JPEG at quality 30 and returns Base64 text. The text is 4/3 the byte size, so
     * a 300,000-byte JPEG becomes 400,000 characters. It returns null if encoding throws an
     * Exception. Only an OutOfMemoryError triggers the second pass at the lower quality 15.
     */
    public String getBitMapToBase64String(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The whole JPEG is held in memory, and the Base64 string adds about a third more on top
        // of it. That is why the encode step is the one guarded against running out of memory.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String base64ImageString = null;
        try {
            // Requests a garbage collection just before the largest allocation, the Base64 string.
            System.gc();
            base64ImageString = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            byteArray = null;
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 15, byteArrayOutputStream);
            byteArray = byteArrayOutputStream.toByteArray();
            base64ImageString = Base64.encodeToString(byteArray, Base64.NO_WRAP);
            Log.e("EWN", "Out of memory error catched");
        }
        return base64ImageString;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A non-empty list first feeds CalendarDataManager for this subject and then gets a new
     * adapter; the old adapter is discarded. An empty list only switches to the empty-state view.
     */
    private void setAdapter(ArrayList<HomeworkModel> postList) {
        if (postList != null && postList.size() > 0) {
            CalendarDataManager.getInstance().prepareDayWiseScheduleServiceTypeForHomework(subjectId,postList);
            homeworkAllAdapter = new HomeworkAllAdapter(getActivity(), postList, this, comingFrom,subjectId,is_custom_subject);
            mChapterListView.setAdapter(homeworkAllAdapter);
            mChapterListView.setVisibility(View.VISIBLE);
            rl_oops.setVisibility(View.GONE);

        } else {
            if (rl_oops != null)
                rl_oops.setVisibility(View.VISIBLE);
            if (mChapterListView != null)
                mChapterListView.setVisibility(View.GONE);
        }
    }

    /**
     * Used for the list built from the request-code-3 result, and behaves like setAdapter when the
     * list is non-empty. On an empty list it also notifies the current adapter: if that adapter
     * was built from unchecked_homework_Model_list, the list it holds was just cleared, so it
     * redraws empty.
     */
    private void setAdapter2(ArrayList<HomeworkModel> postList) {
        if (postList != null && postList.size() > 0) {
            CalendarDataManager.getInstance().prepareDayWiseScheduleServiceTypeForHomework(subjectId,postList);
            homeworkAllAdapter = new HomeworkAllAdapter(getActivity(), postList, this, comingFrom,subjectId,is_custom_subject);
            mChapterListView.setAdapter(homeworkAllAdapter);
            mChapterListView.setVisibility(View.VISIBLE);
            if (rl_oops != null)
                rl_oops.setVisibility(View.GONE);

        } else {
            if (rl_oops != null)
                rl_oops.setVisibility(View.VISIBLE);
            if (mChapterListView != null)
                mChapterListView.setVisibility(View.GONE);
            homeworkAllAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared flag is cleared before the fetch, so each time it is set elsewhere it causes
        // exactly one refresh on the next resume.
        if (PPUConstants.IsFromHomeWork) {
            PPUConstants.IsFromHomeWork = false;
            getAssignedHomework();
        }

    }

    /**
     * Runs in this order: dismiss the chooser and show progress, post the image in the background,
     * then hide progress and act on the returned status. It reads autoAsignId, base64ImageString
     * and the stored user id when it runs, not when it is created.
     */
    private class UploadWorksheetTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            // The chooser dialog was already dismissed by the click handler, so this call only
            // makes sure it is closed before the progress dialog appears.
            galleryCameraDialog.dismiss();
            super.onPreExecute();
            customDialog = Util.CustomIndoProgress(getActivity());
        }

        @Override
        protected String doInBackground(String... params) {
            String resp = "";
            try {
                // The checksum input joins the assign id, the user id, "2", the action name and
                // two constant segments with colons, then uppercases the result before the MD5.
                // The id, "2" and action name also go into the payload, so they must stay in step
                // with it. For example, id "a1" and user "u9" begin the string as
                // "A1:U9:2:SUBMIT_IMAGE_PAPER_V2:".
                String accessCode = autoAsignId + ":" + pref.getString(PPUConstants.USERID, "") + ":2:submit_image_paper_v2:" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "CHECKSUM_KEY_PLACEHOLDER";
                String checksum = WebUtils.md5(accessCode.toUpperCase());
                Log.e("checksum", checksum);

                String weeklyTestUrl = PPUConstants.WEEKLY_TEST_URL_V2;
                Log.e("weekly url ", weeklyTestUrl);

                JSONObject jsonObject = uploadWorksheetImagePostData(checksum);
                Log.e("assigned_worksheet", "Assigned Worksheet Subject Post Request" + jsonObject);
                // resp stays "" if anything above throws. onPostExecute then fails to parse it,
                // the error is caught, and the generic error is shown.
                resp = WebUtils.getPostResponce_dup(getActivity(), jsonObject, weeklyTestUrl);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return resp;
        }

        /**
         * The student type "2" and the action name here repeat the checksum segments. If a put
         * throws, the object is returned with only the keys added before the failure.
         */
        private JSONObject uploadWorksheetImagePostData(String checksum) {
            JSONObject worksheetObject;
            worksheetObject = new JSONObject();
            try {
                worksheetObject.put("assign_auto_id", autoAsignId);
                worksheetObject.put("student_id", pref.getString(PPUConstants.USERID, ""));
                worksheetObject.put("student_name", pref.getString(PPUConstants.USERNAME, ""));
                worksheetObject.put("student_type", "2");
                worksheetObject.put("action", "submit_image_paper_v2");
                worksheetObject.put("image_data_base_64", base64ImageString);
                worksheetObject.put("checksum", checksum);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            System.out.println("Worksheet JSONObject : " + worksheetObject);
            return worksheetObject;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            Util.hideProgressDialog(customDialog);
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.optString("status");
                String message = jsonObject.optString("message");

                if (status != null && !status.isEmpty()) {
                    switch (status) {
                        case "0":
                            Toast.makeText(getActivity(), Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                            break;
                        case "1":
                            Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                            try {
                                // The analytics call is wrapped in its own catch so that a logging
                                // failure cannot skip the refresh that follows.
                                UtilCommon.logFireBaseEvents(getActivity(), pref, "upload_homework_worksheet", "", "", "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (isAnswerOnSubmission) {
                                // With the on-submission flag set, the refresh waits for the
                                // dialog's callback; the callback's argument is ignored and the
                                // list is fetched whenever it fires.
                                new AnswerpushDialog().ShowOnSubmissionDialog(getContext(), new DialogCallbackListener() {
                                    @Override
                                    public void proceedtobuy(Boolean istrial) {
                                        getAssignedHomework();
                                    }
                                });
                            } else {
                                getAssignedHomework();
                            }
                            break;
                        case "2":
                            Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                            break;
                        case "3":
                            Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();

                            break;
                    }
                } else {
                    Toast.makeText(getActivity(), Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }


        }
    }

    /**
     * Does nothing without a subject id. A successful fetch keeps only items whose attempted state
     * is "", for example 5 items with 2 attempted leave 3. A successful but empty or null result
     * changes nothing, so the previous list stays on screen, while a failed fetch switches to the
     * empty state.
     */
    private void getAssignedHomework() {
        if (subjectId != null && (!subjectId.isEmpty())) {
            new GetHomeworkForSubjectTask(getContext(), subjectId,is_custom_subject, PPUConstants.homework_service_id, new GetHomeworkListener() {
                @Override
                public void homeworkItemListener(boolean isSuccess, ArrayList<HomeworkModel> homeworkModels) {
                    if (isSuccess) {
                        if (homeworkModels != null && homeworkModels.size() > 0) {
                            ArrayList<HomeworkModel> mDataAll = new ArrayList<>();
                            for (int i = 0; i < homeworkModels.size(); i++) {
                                if (homeworkModels.get(i).getAttemptedState().equalsIgnoreCase("")) {
                                    mDataAll.add(homeworkModels.get(i));
                                }
                            }
                            setAdapter(mDataAll);
                        }

                    } else {
                        if (rl_oops != null) rl_oops.setVisibility(View.VISIBLE);
                        if (mChapterListView != null) mChapterListView.setVisibility(View.GONE);
                    }
                }
            }).execute();
        }
    }

}
