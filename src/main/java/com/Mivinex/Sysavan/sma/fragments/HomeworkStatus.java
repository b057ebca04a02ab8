/*
 * Shows a subject's homework list, filtered by mode and state, and lets the student upload an
 * answer image for one item. GetHomeworkstatus fetches the list for subjectId through
 * GetHomeworkForSubjectTask, filters it and hands it to setAdapter. It runs again when the page
 * becomes visible, on reconnect, on resume when the homework flag is set, and after a successful
 * upload. An Upload click from the adapter stores the item id and opens a camera-or-gallery
 * dialog; the chosen image comes back through onActivityResult, is Base64-encoded into
 * base64ImageString and is posted by UploadWorksheetTask. autoAsignId, isAnswerOnSubmission and
 * base64ImageString are shared fields, so they must be set in that order before the task runs.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.sma.activities.CustomGallery_Activity;
import com.Mivinex.Sysavan.sma.adapters.HomeworkAllAdapter;
import com.Mivinex.Sysavan.sma.models.HomeworkModel;
import com.Mivinex.Sysavan.sma.task.GetHomeworkForSubjectTask;
import com.Mivinex.Sysavan.sma.task.GetHomeworkListener;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.InternetConnectivityDialog;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeworkStatus extends Fragment implements InternetConnectionReceiver.ConnectionReceiverListener, HomeworkAllAdapter.HomeworkAllListener {
    /**
     * Read from the "subjectId" argument; while it is null or empty, GetHomeworkstatus skips the
     * fetch and only shows the empty-state layout.
     */
    private String subjectId;
    private String comingFrom;
    RecyclerView mChapterListView;
    private SharedPreferences pref;
    TextView tv_whoops,tv_work_sheet, mNoDataTxt;
    RelativeLayout rl_oops;
    /**
     * Request code for the camera permission prompt; onRequestPermissionsResult matches it to
     * start the camera once access is granted.
     */
    private final int CAMERA_REQUEST = 2010;
    private PhotoHelperForOCR photoHelper;
    private Dialog galleryCameraDialog;
    /**
     * Base64 JPEG of the chosen image, written by onActivityResult and read by
     * uploadWorksheetImagePostData; it keeps its last value between uploads unless overwritten.
     */
    private String base64ImageString = "";
    /**
     * Id of the homework item being answered, set by onDownloadUploadClick and sent both in the
     * post body and inside the checksum input.
     */
    private String autoAsignId = "";
    /**
     * Extra key under which the gallery result carries its image list, read back in
     * onActivityResult.
     */
    public final String CustomGalleryIntentKey = "ImageArray";
    /**
     * Request code passed when starting CustomGallery_Activity from either gallery control in the
     * picker dialog.
     */
    private final int CustomGallerySelectId = 1;
    /**
     * Request code for the storage permission prompt; a grant reopens the camera-or-gallery
     * dialog.
     */
    private final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 101;

    /**
     * Taken from the "is_custom_rack" argument, defaulting to "0" when the key maps to no string,
     * and passed on to both the fetch task and the adapter.
     */
    private String is_custom_subject;
    private Dialog customDialog;
    /**
     * Starts true so the first initView fetches; GetHomeworkstatus clears it whenever it launches
     * a fetch, so a fetch already started from setUserVisibleHint is not repeated when the view is
     * built.
     */
    private boolean hit_api = true;
    /**
     * Copied from the clicked item; when true, a successful upload shows AnswerpushDialog and
     * refreshes the list only from its callback.
     */
    private boolean isAnswerOnSubmission;

    public HomeworkStatus() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists because the permission handler, the click handlers and
        // onActivityResult all use it to start the camera and hold the photo URI.
        photoHelper = new PhotoHelperForOCR(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_select_chapter, container, false);
        pref = SharedPrefrences.getPreferences(requireActivity());
        new PreventScreenCapture(requireActivity());
        if (view != null){
            tv_work_sheet = view.findViewById(R.id.tv_work_sheet);
            tv_whoops = view.findViewById(R.id.tv_whoops);
            rl_oops = view.findViewById(R.id.rl_oops);
            mNoDataTxt = view.findViewById(R.id.no_data_found_txt);
            mChapterListView = view.findViewById(R.id.chapter_list_view);
            tv_work_sheet.setText(Constants.no_homework_assigned_txt);
            tv_whoops.setText(Constants.whoops);
            GenericFontManager.setFontFamily(getContext(), tv_whoops, 1);
            GenericFontManager.setFontFamily(getContext(), tv_work_sheet, 2);
            LogEm.e("EM", "Homework status Create view");
            // Arguments are read before initView so subjectId and is_custom_subject are already
            // set when the first fetch runs.
            if (getArguments() != null) {
                Bundle bundle = getArguments();
                if (bundle.containsKey("comingFrom")) {
                    comingFrom = bundle.getString("comingFrom");
                }
                if (bundle.containsKey("subjectId")) {
                    subjectId = bundle.getString("subjectId");
                }
                if (bundle.containsKey("is_custom_rack")) {
                    is_custom_subject = bundle.getString("is_custom_rack", "0");
                }
            }
            initView();
        }
        return view;
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mChapterListView.setLayoutManager(linearLayoutManager);

        // Skipped when a fetch has already been launched, since GetHomeworkstatus sets hit_api to
        // false.
        if(hit_api) {
            GetHomeworkstatus();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refetches each time the page becomes visible; if this happens before onCreateView has
        // read the arguments, subjectId is still null, so the call only toggles the empty-state
        // views, which are null-checked there.
        if (isVisibleToUser) {
            LogEm.e("EM", "Homework status Visible");
            GetHomeworkstatus();
        }
    }


    @Override
    public void onNetworkConnectionChanged (boolean isConnected){
        try {
            // Offline shows the no-connection notice, reconnect triggers a refetch; any exception
            // is printed and swallowed.
            if (!isConnected) {
                PPUConstants.noConnection(getActivity());
            } else {
                GetHomeworkstatus();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadUploadClick(String txt, String auto_id,boolean isAnswerOnSubmission) {
           // Only the "Upload" text acts, other texts are ignored. The id and flag are stored
           // before the dialog opens because the later activity result and upload task read them
           // from fields.
           if ("Upload".equals(txt)){
            autoAsignId =auto_id;
            this.isAnswerOnSubmission = isAnswerOnSubmission;
            opengallerycameraDialog();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // A storage grant reopens the picker dialog rather than launching the gallery, so the
            // user picks the gallery option again.
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
                try {
                    // An empty grantResults array, as from a dismissed prompt, is treated the same
                    // as a denial.
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        opengallerycameraDialog();

                    } else {
                        Toast.makeText(getActivity(), "Gallery Permission is Required", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            // A camera grant starts the camera straight away through photoHelper, with no second
            // tap.
            case CAMERA_REQUEST:
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (photoHelper != null)
                            photoHelper.startCamera();
                    } else {
                        Toast.makeText(getActivity(), "Camera Permission is Required", Toast.LENGTH_LONG).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 takes the URI that photoHelper holds instead of the intent data and
        // sends it to the cropper; a non-OK result or a null URI shows a toast instead.
        if (requestCode == 100) {


            Uri uri = photoHelper.getPhotoUri();
            if (resultCode == Activity.RESULT_OK && uri !=null) {
                CropImage.activity(uri).start(requireActivity());
            } else {
                Toast.makeText(getActivity(), "Image not fetched", Toast.LENGTH_LONG).show();
            }
        }

        // Request code 2 takes the URI from the returned intent, stores it in photoHelper and
        // crops it, so the crop branch below can rely on photoHelper holding the source.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                photoHelper.setPhotoUri(uri);
                CropImage.activity(uri).start(requireActivity());
            }
        }

        // Checked on resultCode alone, whatever the request code. The extra is a bracketed list
        // string: "[/a.jpg, /b.jpg]" loses its first and last characters and splits on ", " into
        // "/a.jpg" and "/b.jpg".
        if (resultCode == 5) {
            if (data!= null){
                String jsonArrayOfImages = data.getStringExtra(CustomGalleryIntentKey);
                String[] listOfImages = jsonArrayOfImages.substring(1, jsonArrayOfImages.length()-1).split(", ");
                List<String> temp = Arrays.asList(listOfImages);
                ArrayList<String> mListOfImagesInBitmap = new ArrayList<>();
                if (temp != null && temp.size()>0) {
                    for (int i = 0; i < temp.size(); i++) {
                        try {
                            Bitmap sampledBitmap = Util.getBitmap(temp.get(i));
                            try {
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                if (sampledBitmap != null) {
                                    sampledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Images that fail to decode or throw are skipped, so the encoded list
                            // can be shorter than the selection.
                            if (sampledBitmap != null) {
                                mListOfImagesInBitmap.add(getBitMapToBase64String(sampledBitmap));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                // Only the first encoded image is uploaded; with none, the string is set to empty
                // so an earlier image is not sent again.
                base64ImageString = mListOfImagesInBitmap.isEmpty() ? "" : mListOfImagesInBitmap.get(0);
                // Offline, the connectivity dialog is shown and no upload is started; the encoded
                // image stays in base64ImageString.
                if(!InternetConnectionReceiver.isConnected()) {
                    AlertDialog internetConnectionAlertDialog = new InternetConnectivityDialog(getActivity(), false).create();
                    if (internetConnectionAlertDialog != null) {
                        if (!internetConnectionAlertDialog.isShowing()) {
                            internetConnectionAlertDialog.show();
                        }
                    }
                }
                else {
                    new UploadWorksheetTask().execute();
                }
            }
        }

        // Cropper result: photoHelper writes its image out first, then the cropped URI is decoded
        // and encoded at quality 30. If decoding yields null, base64ImageString keeps its previous
        // value and the upload still starts.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();

                if (photoHelper != null)
                    photoHelper.writeImageToFileSystem();
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), resultUri);
                    if (bitmap != null) {
                        base64ImageString = getBitMapToBase64String(bitmap);
                    }
                    if(!InternetConnectionReceiver.isConnected()) {
                        AlertDialog internetConnectionAlertDialog = new InternetConnectivityDialog(getActivity(), false).create();
                        if (internetConnectionAlertDialog != null) {
                            if (!internetConnectionAlertDialog.isShowing()) {
                                internetConnectionAlertDialog.show();
                            }
                        }
                    }
                    else {
                        new UploadWorksheetTask().execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Problem while fetching image", Toast.LENGTH_LONG).show();

                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                error.printStackTrace();
            }
        }
    }

    /**
     * Compresses to JPEG at quality 30 and encodes with NO_WRAP so the Base64 text has no line
     * breaks inside the JSON body. If encoding runs out of memory it recompresses at quality 15
     * and encodes again; any other exception returns null.
     */
    public String getBitMapToBase64String(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);
        byte[] byteArrayImage = byteArrayOutputStream.toByteArray();
        String encodedImage = null;
        try {
            System.gc();
            encodedImage = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            ByteArrayOutputStream byteArrayOutputStream1 = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 15, byteArrayOutputStream1);
            byte[] byteArrayImage1 = byteArrayOutputStream1.toByteArray();
            encodedImage = Base64.encodeToString(byteArrayImage1, Base64.NO_WRAP);
            Log.e("EWN", "Out of memory error catched");
        }
        return encodedImage;
    }

    /**
     * Runs one upload: shows a progress dialog, posts the image JSON off the main thread, then
     * acts on the status field. It must start after opengallerycameraDialog has created
     * galleryCameraDialog, since onPreExecute dismisses it unchecked.
     */
    private class UploadWorksheetTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            galleryCameraDialog.dismiss();
            // Kept in a field so onPostExecute can hide the same progress dialog.
            customDialog = Util.CustomIndoProgress(getActivity());
        }

        @Override
        protected String doInBackground(String... strings) {
            String responce = "";
            try {
                // Checksum input joins the item id, user id, student type "2" and the action name
                // with two salt values using colons, then uppercases it before MD5. The same id,
                // user id, type and action go into the body, so changing one means changing both
                // places in the same order.
                String toMd5KeyValue = (autoAsignId + ":" + pref.getString(PPUConstants.USERID, "") + ":" + "2" + ":" + "submit_image_paper_v2" + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "YOUR_SALT_HERE");
                toMd5KeyValue = WebUtils.md5(toMd5KeyValue.toUpperCase());
                LogEm.e("checksum", toMd5KeyValue);
                String postUrl = PPUConstants.WEEKLY_TEST_URL_V2;
                LogEm.e("weekly url ", postUrl);
                JSONObject post_data = uploadWorksheetImagePostData(toMd5KeyValue);
                LogEm.e("assigned_worksheet", "Assigned Worksheet Subject Post Request" + post_data);
                // Network or JSON failures are swallowed here, so onPostExecute sees only the
                // empty string.
                responce = WebUtils.getPostResponce_dup(getActivity(), post_data, postUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responce;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The progress dialog is hidden before parsing so it closes on every outcome,
            // including the error path.
            Util.hideProgressDialog(customDialog);
            try {
                // An empty response, which doInBackground returns when any step throws, makes this
                // constructor throw. The catch below takes it and shows the generic error.
                JSONObject jsonObject = new JSONObject(s);
                String status = jsonObject.optString("status");
                String message = jsonObject.optString("message");
                // Statuses other than "1", "2" and "3" fall through the switch with no feedback; a
                // missing or empty status shows the generic error.
                if (status != null && !status.isEmpty()) {
                    switch (status) {
                        case "1":   //success
                            Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();
                            // With the flag set, the list refresh waits for the dialog callback;
                            // otherwise it refreshes at once.
                            if (isAnswerOnSubmission){
                                new AnswerpushDialog().ShowOnSubmissionDialog(getContext(),new DialogCallbackListener() {
                                    @Override
                                    public void proceedtobuy(Boolean c) {
                                        GetHomeworkstatus();
                                    }
                                });
                            }else {
                                GetHomeworkstatus();
                            }
                            break;
                        case "2":
                            Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();
                            break;
                        case "3":
                            Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();
                            break;
                    }
                } else {
                    Toast.makeText(getActivity(), Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Checked because the fragment can be detached by the time the upload finishes,
                // leaving getActivity null.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A non-empty list gets a fresh adapter with this fragment as its listener and hides both
     * empty-state views; a null or empty list shows rl_oops and hides the list. The first branch
     * expects onCreateView to have bound rl_oops and mNoDataTxt.
     */
    private void setAdapter(ArrayList<HomeworkModel> list) {
        if (list != null && list.size() > 0) {
            HomeworkAllAdapter fragmentWorkSheetAdapterAll = new HomeworkAllAdapter(getActivity(), list, this,comingFrom,subjectId,is_custom_subject);
            if (mChapterListView != null) {
                mChapterListView.setAdapter(fragmentWorkSheetAdapterAll);
                mChapterListView.setVisibility(View.VISIBLE);
            }
            rl_oops.setVisibility(View.GONE);
            mNoDataTxt.setVisibility(View.GONE);
        } else {
            if (rl_oops != null) {
                rl_oops.setVisibility(View.VISIBLE);
            }
            if (mChapterListView != null) {
                mChapterListView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a new bottom-aligned, wrap-sized, cancellable dialog on each call and stores it in
     * galleryCameraDialog, which the click handlers and UploadWorksheetTask dismiss. Each option's
     * text and icon behave alike: a missing permission triggers a request, otherwise the camera or
     * CustomGallery_Activity starts, and the dialog closes in either case.
     */
    private void opengallerycameraDialog() {

        try {
            galleryCameraDialog = new Dialog(requireActivity(), R.style.Theme_Dialog);
            galleryCameraDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (galleryCameraDialog.getWindow() != null)
                galleryCameraDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            galleryCameraDialog.setCanceledOnTouchOutside(true);
            galleryCameraDialog.setCancelable(true);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            @SuppressLint("InflateParams") View contentView = inflater.inflate(R.layout.gallery_camera_dialog, null);
            galleryCameraDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            galleryCameraDialog.getWindow().setGravity(Gravity.BOTTOM);
            galleryCameraDialog.setContentView(contentView);

            TextView tv_gallery = galleryCameraDialog.findViewById(R.id.tv_gallery);
            TextView tv_camera = galleryCameraDialog.findViewById(R.id.tv_camera);
            ImageView ivGallery = galleryCameraDialog.findViewById(R.id.ivGallery);
            ImageView ivCamera = galleryCameraDialog.findViewById(R.id.ivCamera);

            tv_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
                        } else {
                            if (photoHelper != null)
                                photoHelper.startCamera();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (galleryCameraDialog != null && galleryCameraDialog.isShowing()) {
                        galleryCameraDialog.dismiss();
                    }
                }
            });

            tv_gallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        } else {
                            Intent mCustomIntent = new Intent(getActivity(), CustomGallery_Activity.class);
                            startActivityForResult(mCustomIntent, CustomGallerySelectId);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (galleryCameraDialog != null && galleryCameraDialog.isShowing()) {
                        galleryCameraDialog.dismiss();
                    }
                }
            });

            ivCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
                        } else {
                            if (photoHelper != null)
                                photoHelper.startCamera();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (galleryCameraDialog != null && galleryCameraDialog.isShowing()) {
                        galleryCameraDialog.dismiss();
                    }
                }
            });

            ivGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        } else {
                            Intent mCustomIntent = new Intent(getActivity(), CustomGallery_Activity.class);
                            startActivityForResult(mCustomIntent, CustomGallerySelectId);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (galleryCameraDialog != null && galleryCameraDialog.isShowing()) {
                        galleryCameraDialog.dismiss();
                    }
                }
            });


            if (galleryCameraDialog != null && !galleryCameraDialog.isShowing()) {
                galleryCameraDialog.show();
            }
        } catch (Exception e) {
            // Failures while building the dialog are only logged, so no picker appears and the
            // upload flow stops here.
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * Builds the upload body from fields and preferences; a JSONException leaves the object partly
     * filled and it is still returned. The key passed in must be the checksum computed from the
     * same assign id, user id, type and action.
     */
    private JSONObject uploadWorksheetImagePostData(String key) {
        JSONObject post_data = new JSONObject();
        try {
            post_data.put("assign_auto_id", autoAsignId);
            post_data.put("student_id", pref.getString(PPUConstants.USERID, ""));
            post_data.put("student_name", pref.getString(PPUConstants.USERNAME, ""));
            post_data.put("student_type", "2");
            post_data.put("action", "submit_image_paper_v2");
            post_data.put("image_data_base_64", base64ImageString);
            post_data.put("checksum", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("Worksheet JSONObject : " + post_data);
        return post_data;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is cleared before fetching so one setting of it triggers exactly one
        // refresh here.
        if(PPUConstants.IsFromHomeWork) {
            PPUConstants.IsFromHomeWork = false;
            GetHomeworkstatus();
        }
    }

    /**
     * Shows only the empty state when subjectId is missing. Otherwise it clears hit_api and starts
     * GetHomeworkForSubjectTask, whose listener filters the result before calling setAdapter.
     */
    private void GetHomeworkstatus() {
        if (subjectId!=null && !subjectId.isEmpty()) {
            hit_api=false;
            new GetHomeworkForSubjectTask(getContext(), subjectId, is_custom_subject, PPUConstants.homework_service_id, new GetHomeworkListener() {
                @Override
                public void homeworkItemListener(boolean success, ArrayList<HomeworkModel> homeworkList) {
                    if (success) {
                        if (homeworkList != null && homeworkList.size() > 0) {
                            ArrayList<HomeworkModel> hP_status = new ArrayList<>();

                            for (int i=0;i<homeworkList.size();i++){
                                // Mode "1" items are kept when their attempted state is "3"; mode
                                // "2" items also need is_checked "2"; any other mode is dropped.
                                // For example, mode "2", state "3", checked "1" is left out.
                                if (homeworkList.get(i).getPaper_homework_mode().equalsIgnoreCase("1")){
                                    if (homeworkList.get(i).getAttemptedState().equalsIgnoreCase("3")){
                                        hP_status.add(homeworkList.get(i));
                                    }
                                }else {
                                    if (homeworkList.get(i).getPaper_homework_mode().equalsIgnoreCase("2")){
                                        if (homeworkList.get(i).getAttemptedState().equalsIgnoreCase("3")){
                                            if (homeworkList.get(i).getIs_checked().equalsIgnoreCase("2")){
                                                hP_status.add(homeworkList.get(i));
                                            }
                                        }
                                    }
                                }

                            }
                            // An empty filtered list still reaches setAdapter and shows rl_oops,
                            // but a null or empty list from the task skips this call and leaves
                            // the views as they were.
                            setAdapter(hP_status);
                        }
                    } else {
                        // A failed fetch shows the empty-state layout and hides the list, with
                        // both views null-checked in case the view is gone.
                        if (rl_oops != null) {
                            rl_oops.setVisibility(View.VISIBLE);
                        }
                        if (mChapterListView != null) {
                            mChapterListView.setVisibility(View.GONE);
                        }
                    }
                }
            }).execute();
        } else {
            if (rl_oops != null) {
                rl_oops.setVisibility(View.VISIBLE);
            }
            if (mChapterListView != null) {
                mChapterListView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onSubmittedHomeworkCardClicked(int position) {

    }
}
