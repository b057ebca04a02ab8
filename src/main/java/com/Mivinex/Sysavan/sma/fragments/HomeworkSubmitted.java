/*
 * Shows a subject's submitted homework as a list of cards and lets the student upload photos of a
 * worksheet as an answer. The subject id and flags come from the fragment arguments, and
 * getSubmittedHomework runs GetHomeworkForSubjectTask, filters the returned items and passes them
 * to setAdapter, which shows either the list or the empty panel. An "Upload" click from the
 * adapter stores the assignment id and opens a one-time intro overlay, then a gallery/camera
 * picker. The picked or cropped images return through onActivityResult, are turned into base64
 * JPEG strings in imagebase64, and UploadWorksheetTask posts them with an MD5 checksum, refreshing
 * the list when the server answers status "1". autoAsignId and imagebase64 are the state shared by
 * the click, the result handler and the upload task, so the upload click has to happen before any
 * image result is processed.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.NoInternetConnectionActivity;
import com.Mivinex.Sysavan.OCR.PhotoHelperForOCR;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.sma.activities.CustomGallery_Activity;
import com.Mivinex.Sysavan.sma.adapters.HomeworkAllAdapter;
import com.Mivinex.Sysavan.sma.adapters.WorksheetResultListAdapter;
import com.Mivinex.Sysavan.sma.models.HomeworkModel;
import com.Mivinex.Sysavan.sma.task.GetHomeworkForSubjectTask;
import com.Mivinex.Sysavan.sma.task.GetHomeworkListener;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.InternetConnectivityDialog;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeworkSubmitted extends Fragment implements InternetConnectionReceiver.ConnectionReceiverListener, WorksheetResultListAdapter.ViewResultClickListener, HomeworkAllAdapter.HomeworkAllListener {

    /**
     * Card list; setAdapter and getSubmittedHomework show it and hide rl_oops, or the other way
     * round, so exactly one of the two is visible after a fetch.
     */
    RecyclerView mChapterListView;
    TextView mNoDataTxt;
    /**
     * Created in onCreate; onActivityResult treats request code 100 as the camera result and reads
     * the captured photo's URI back from this helper, so the same instance must live from
     * startCamera until that result.
     */
    private PhotoHelperForOCR mPhotoHelper;
    private Dialog mGalleryCameraDialog;

    /**
     * Permission request code for storage reading; it shares the value 1 with
     * CustomGallerySelectId but is only compared in onRequestPermissionsResult, while the
     * gallery's result is recognised by its result code 5 instead.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    private static final int CustomGallerySelectId = 1;
    TextView tv_whoops, tv_work_sheet;

    private SharedPreferences pref;

    /**
     * Filtered list last handed to setAdapter; onSubmittedHomeworkCardClicked indexes it by
     * adapter position, so it must be the same list the adapter shows.
     */
    private ArrayList<HomeworkModel> homework_Model_list;
    /**
     * Read from the arguments in onCreateView; any key that is absent leaves its field null, and
     * an empty or null subjectId makes getSubmittedHomework show the empty panel without fetching.
     */
    private String comingFrom, subjectId, is_custom_subject;

    RelativeLayout rl_oops;
    /**
     * upload holds the first-time intro overlay; customDialog holds the progress dialog shown in
     * UploadWorksheetTask.onPreExecute and hidden in onPostExecute.
     */
    private Dialog upload, customDialog;
    /**
     * Permission request code for the camera; a grant arriving with this code starts the camera
     * directly.
     */
    private static final int CAMERA_REQUEST = 2010;
    /**
     * Set by onDownloadUploadClick before any picker opens; sent both in the payload and inside
     * the checksum, and stays "" until the first upload click.
     */
    private String autoAsignId = "";
    /**
     * Null until an image result is handled; each result replaces it with a fresh list, so only
     * the latest selection is ever uploaded.
     */
    private ArrayList<String> imagebase64 = null;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before the view exists so every picker click handler and onActivityResult can use
        // it.
        mPhotoHelper = new PhotoHelperForOCR(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_select_chapter, container, false);
        // Preferences are loaded here and used later for the intro flag, the user id and name in
        // the payload, and analytics logging.
        pref = SharedPrefrences.getPreferences(requireActivity());
        new PreventScreenCapture(requireActivity());
        if (view != null) {

            if (getArguments() != null) {
                Bundle b = getArguments();
                if (b.containsKey("comingFrom")) {
                    comingFrom = b.getString("comingFrom");
                }
                if (b.containsKey("subjectId")) {
                    subjectId = b.getString("subjectId");
                }
                // The argument key is "is_custom_rack"; getString's "0" default only applies when
                // the key is present but mapped to null, because absence is already excluded by
                // containsKey.
                if (b.containsKey("is_custom_rack")) {
                    is_custom_subject = b.getString("is_custom_rack", "0");
                }
            }


            tv_work_sheet = view.findViewById(R.id.tv_work_sheet);
            tv_whoops = view.findViewById(R.id.tv_whoops);
            rl_oops = view.findViewById(R.id.rl_oops);
            mNoDataTxt = view.findViewById(R.id.no_data_found_txt);
            mChapterListView = view.findViewById(R.id.chapter_list_view);

            // Texts for the empty panel that setAdapter and getSubmittedHomework reveal when there
            // is nothing to list.
            tv_work_sheet.setText(Constants.no_homework_assigned_txt);
            tv_whoops.setText(Constants.whoops);
            GenericFontManager.setFontFamily(getContext(), tv_whoops, 1);
            GenericFontManager.setFontFamily(getContext(), tv_work_sheet, 2);
            // initView attaches the layout manager before any fetch, so setAdapter can attach an
            // adapter as soon as data arrives.
            initView();
            LogEm.e("EM", "Homework submitted create view");
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible the list is fetched again; if this runs before
        // onCreateView, subjectId is still null and getSubmittedHomework returns early, with its
        // null checks guarding the unbound views.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogEm.e("EM", "Homework submitted Visible");
            getSubmittedHomework();
        }
    }

    /**
     * Starts true and is cleared by the first getSubmittedHomework call that has a subject id;
     * initView then skips its own fetch, for example when the view is rebuilt after a fetch has
     * already run.
     */
    private boolean hitApi = true;

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mChapterListView.setLayoutManager(mLayoutManager);
        if (hitApi)
            getSubmittedHomework();
    }

    /*Method called when InternetConnectionState Changed*/
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Losing the connection opens the no-internet screen; regaining it refetches the list, and
        // any exception in either path is only printed.
        try {
            if (!isConnected) {
                PPUConstants.noConnection(getActivity());
                Intent openNoInternetActivity = new Intent(getActivity(),
                        NoInternetConnectionActivity.class);
                startActivity(openNoInternetActivity);
            } else {
                getSubmittedHomework();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // A storage grant reopens the picker dialog rather than launching the gallery, so the
            // student taps the gallery option again.
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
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
            }

            // A camera grant starts the camera at once, continuing the tap that asked for the
            // permission.
            case CAMERA_REQUEST:
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        mPhotoHelper.startCamera();
                    } else {
                        Toast.makeText(getActivity(), "Camera Permission is Required", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Stores the list even when it is null or empty, so later card clicks index whatever is
     * currently shown; a non-empty list gets a new adapter and hides both empty-state views, an
     * empty one shows rl_oops and hides the list.
     */
    private void setAdapter(ArrayList<HomeworkModel> homeworkDataList) {

        this.homework_Model_list = homeworkDataList;

        if (homeworkDataList != null && homeworkDataList.size() > 0) {
            // This fragment is passed as the listener, so upload clicks and card taps from the
            // cards come back to onDownloadUploadClick and onSubmittedHomeworkCardClicked.
            HomeworkAllAdapter mHomeworkAdapter = new HomeworkAllAdapter(getActivity(), homeworkDataList, this,
                    comingFrom, subjectId, is_custom_subject);

            if (mChapterListView != null) {
                mChapterListView.setAdapter(mHomeworkAdapter);
                mChapterListView.setVisibility(View.VISIBLE);
            }

            if (rl_oops != null)
                rl_oops.setVisibility(View.GONE);

            if (mNoDataTxt != null)
                mNoDataTxt.setVisibility(View.GONE);
        } else {

            if (rl_oops != null)
                rl_oops.setVisibility(View.VISIBLE);


            mChapterListView.setVisibility(View.GONE);

        }
    }


    @Override
    public void onDownloadUploadClick(String comingFrom, String autoAsignId, boolean is_from_practice_portal) {

        // Only the "Upload" action is handled; any other value is ignored and leaves autoAsignId
        // unchanged.
        if ("Upload".equals(comingFrom)) {
            this.autoAsignId = autoAsignId;
            // The intro flag is written as "1" before the overlay opens, so every later upload
            // click goes straight to the picker.
            if (!"1".equalsIgnoreCase(pref.getString("upload_homework_intro", "0"))) {
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(requireActivity());
                editor.putString("upload_homework_intro", "1");
                editor.commit();
                openOverlayDialogupload();
            } else {
                opengallerycameraDialog();
            }
        }
    }

    // open full overlay dialog
    private void openOverlayDialogupload() {
        // The overlay cannot be cancelled by back or by touching outside; tv_gotit is the only way
        // out here, and it dismisses the overlay and opens the picker, so the intro leads straight
        // into choosing images.
        try {
            upload = new Dialog(requireActivity(), R.style.Theme_Dialog);
            upload.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (upload.getWindow() != null) {
                upload.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            upload.setCanceledOnTouchOutside(false);
            upload.setCancelable(false);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            @SuppressLint("InflateParams") View dialogLayout = inflater.inflate(R.layout.worksheet_overlay, null);

            // The overlay wraps its content and sits centred, unlike the full-screen,
            // bottom-gravity picker below.
            upload.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            upload.getWindow().setGravity(Gravity.CENTER);
            upload.setContentView(dialogLayout);

            TextView tv_gotit = upload.findViewById(R.id.tv_gotit);
            ImageView iv_image = upload.findViewById(R.id.iv_image);
            TextView tv_intro = upload.findViewById(R.id.tv_intro);
            iv_image.setImageResource(R.drawable.upload_popup_graphics);
            tv_intro.setText(Constants.upload_overlay);
            tv_gotit.setText(Constants.gotIt);

            GenericFontManager.setFontFamily(getContext(), tv_intro, 2);
            GenericFontManager.setFontFamily(getContext(), tv_gotit, 2);

            tv_gotit.setOnClickListener(v -> {
                try {
                    if (upload != null && upload.isShowing()) {
                        upload.dismiss();
                    }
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


    /**
     * Builds a new cancelable picker each call, with a text and an icon each for camera and
     * gallery; a missing permission is requested with CAMERA_REQUEST or
     * MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE, and onRequestPermissionsResult then continues
     * the choice once it is granted.
     */
    private void opengallerycameraDialog() {
        try {
            mGalleryCameraDialog = new Dialog(requireActivity(), R.style.Theme_Dialog);
            mGalleryCameraDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (mGalleryCameraDialog.getWindow() != null) {
                mGalleryCameraDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mGalleryCameraDialog.setCanceledOnTouchOutside(true);
            mGalleryCameraDialog.setCancelable(true);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            @SuppressLint("InflateParams") View dialogLayout = inflater.inflate(R.layout.gallery_camera_dialog, null);

            // Full-screen window with bottom gravity, laid over a transparent background set
            // above.
            mGalleryCameraDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mGalleryCameraDialog.getWindow().setGravity(Gravity.BOTTOM);
            mGalleryCameraDialog.setContentView(dialogLayout);

            TextView tv_gallery = mGalleryCameraDialog.findViewById(R.id.tv_gallery);
            TextView tv_camera = mGalleryCameraDialog.findViewById(R.id.tv_camera);
            ImageView ivGallery = mGalleryCameraDialog.findViewById(R.id.ivGallery);
            ImageView ivCamera = mGalleryCameraDialog.findViewById(R.id.ivCamera);
            tv_camera.setOnClickListener(v -> {
                try {
                    if (mGalleryCameraDialog != null && mGalleryCameraDialog.isShowing()) {
                        mGalleryCameraDialog.dismiss();
                    }

                    if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(requireActivity(),
                                new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
                    } else {
                        if (mPhotoHelper != null)
                            mPhotoHelper.startCamera();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Dismissing again after the try block closes the picker even if an exception
                // skipped the first dismiss.
                if (mGalleryCameraDialog != null && mGalleryCameraDialog.isShowing()) {
                    mGalleryCameraDialog.dismiss();
                }
            });
            tv_gallery.setOnClickListener(v -> {

                try {
                    mGalleryCameraDialog.dismiss();
                    // The gallery is started on the activity, which hands its result to this page
                    // once (as the crop's); started here, the page would get it twice.
                    if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    } else {

                        Intent customGalleryIntent = new Intent(getActivity(), CustomGallery_Activity.class);
                        requireActivity().startActivityForResult(customGalleryIntent, CustomGallerySelectId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mGalleryCameraDialog != null && mGalleryCameraDialog.isShowing()) {
                    mGalleryCameraDialog.dismiss();
                }
            });
            ivCamera.setOnClickListener(v -> {
                try {
                    mGalleryCameraDialog.dismiss();
                    if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(requireActivity(),
                                new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
                    } else {
                        mPhotoHelper.startCamera();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mGalleryCameraDialog != null && mGalleryCameraDialog.isShowing()) {
                    mGalleryCameraDialog.dismiss();
                }
            });
            // Same flow as tv_gallery, except the picker is only closed after the permission check
            // or gallery launch.
            ivGallery.setOnClickListener(v -> {


                try {
                    if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    } else {

                        Intent customGalleryIntent = new Intent(getActivity(), CustomGallery_Activity.class);
                        requireActivity().startActivityForResult(customGalleryIntent, CustomGallerySelectId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mGalleryCameraDialog != null && mGalleryCameraDialog.isShowing()) {
                    mGalleryCameraDialog.dismiss();
                }
            });

            // Shown only if not already visible; the show call sits inside the try, so a failure
            // here is only printed.
            if (mGalleryCameraDialog != null && !mGalleryCameraDialog.isShowing()) {
                mGalleryCameraDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result is cropped first; the cropper is started on the activity, and its
        // result comes back here under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (requestCode == 100) {
            Uri photoUri = mPhotoHelper.getPhotoUri();

            if (resultCode == Activity.RESULT_OK && photoUri != null) {
                CropImage.activity(photoUri)
                        .start(requireActivity());
            } else {
                Toast.makeText(getActivity(), "Image not fetched", Toast.LENGTH_LONG).show();
            }
        }
        // from custom gallery
        if (resultCode == 5) {
            if (data != null) {
                String fullimagelist = data.getStringExtra("ImageArray");
                // ImageArray arrives as a bracketed, comma-space list; for "[/a/1.jpg, /a/2.jpg]"
                // the outer brackets are cut to "/a/1.jpg, /a/2.jpg", and splitting on ", " yields
                // the two paths.
                String imagesString = fullimagelist.substring(1, fullimagelist.length() - 1);
                List<String> imagesList = Arrays.asList(imagesString.split(", "));
                imagebase64 = new ArrayList<>();
                if (imagesList != null && imagesList.size() > 0) {
                    for (int i = 0; i < imagesList.size(); i++) {
                        Bitmap bitmap = null;
                        try {
                            bitmap = Util.getBitmap(imagesList.get(i));
                            try {
                                ByteArrayOutputStream bytesArray = new ByteArrayOutputStream();
                                if (bitmap != null) {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytesArray);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Only images that decode to a bitmap are encoded; a path that fails
                            // is skipped, so imagebase64 can end up shorter than the selection.
                            if (bitmap != null) {
                                String base64 = getBitMapToBase64String(bitmap);
                                imagebase64.add(base64);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // When offline, only the connectivity dialog is shown and nothing is queued; the
                // built list waits in imagebase64 until the next image result replaces it.
                if (!InternetConnectionReceiver.isConnected()) {
                    InternetConnectivityDialog internetConnectivityDialog = new InternetConnectivityDialog(getActivity(), false);
                    AlertDialog dialog = internetConnectivityDialog.create();
                    if (dialog != null && !dialog.isShowing()) {
                        dialog.show();
                    }
                } else {
                    new UploadWorksheetTask().execute();
                }
            }

        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            Uri photoUri = data.getData();
            // The picked URI is stored in the helper before cropping, as with a camera shot, so
            // the crop branch can call writeImageToFileSystem on it.
            mPhotoHelper.setPhotoUri(photoUri);

            CropImage.activity(photoUri)
                    .start(requireActivity());

        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The cropper's result packs the outcome; OK carries the cropped image's URI, and the
            // error code carries the exception.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                // The helper writes its image before the cropped bitmap is read from resultUri.
                mPhotoHelper.writeImageToFileSystem();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                            requireActivity().getContentResolver(), resultUri);
                    try {
                        ByteArrayOutputStream bytesArray = new ByteArrayOutputStream();
                        if (bitmap != null) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytesArray);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A crop yields one image, so the list is rebuilt with at most that single
                    // entry and any earlier selection is dropped.
                    imagebase64 = new ArrayList<>();
                    if (bitmap != null) {
                        String base64 = getBitMapToBase64String(bitmap);
                        imagebase64.add(base64);
                    }

                    if (!InternetConnectionReceiver.isConnected()) {
                        InternetConnectivityDialog internetConnectivityDialog = new InternetConnectivityDialog(getActivity(), false);
                        AlertDialog dialog = internetConnectivityDialog.create();
                        if (dialog != null && !dialog.isShowing()) {
                            {
                                dialog.show();
                            }
                        }
                    } else {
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
     * Encodes the bitmap as JPEG at quality 30, then Base64 with NO_WRAP so the string has no line
     * breaks; for example a 100-byte JPEG becomes 4 × ceil(100/3) = 136 characters. An
     * OutOfMemoryError while encoding retries once at quality 20, and the method returns null if
     * that retry also fails or if any other exception is thrown.
     */
    public String getBitMapToBase64String(Bitmap thumbnail) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 30, stream);
        String encodedLoginImage = null;
        byte[] byteArray = stream.toByteArray();

        try {
            System.gc();
            encodedLoginImage = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            byteArray = null;
            stream = null;
            try {
                ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 20, stream2);
                byte[] byteArray2 = stream2.toByteArray();
                encodedLoginImage = Base64.encodeToString(byteArray2, Base64.NO_WRAP);
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            }
            Log.e("EWN", "Out of memory error catched");
        }
        return encodedLoginImage;
    }

    /**
     * Builds the upload body: one object per string in imagebase64 under image_data_base_64, plus
     * the assignment id, the student id and name from preferences (both "" if unset), type "2",
     * the action name and the checksum. imagebase64 must already be non-null, which holds because
     * the task is only started after a result handler has filled it.
     */
    public JSONObject uploadWorksheetImagePostData(String checksum) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONArray mJsonArray = new JSONArray();
            for (int i = 0; i < imagebase64.size(); i++) {
                JSONObject mObject = new JSONObject();
                mObject.put("student_response_image_64", imagebase64.get(i));
                mJsonArray.put(mObject);
            }
            mJsonObject.put("assign_auto_id", autoAsignId);
            mJsonObject.put("student_id", pref.getString(PPUConstants.USERID, ""));
            mJsonObject.put("student_name", pref.getString(PPUConstants.USERNAME, ""));
            mJsonObject.put("student_type", "2");
            mJsonObject.put("action", "submit_image_paper_v2");
            mJsonObject.put("image_data_base_64", mJsonArray);
            mJsonObject.put("checksum", checksum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("Worksheet JSONObject : " + mJsonObject);
        return mJsonObject;
    }

    // async task for worksheet upload
    @SuppressLint("StaticFieldLeak")
    private class UploadWorksheetTask extends AsyncTask<String, Void, String> {


        /**
         * Upload task for the images in imagebase64: shows the progress dialog on the UI thread
         * before the post runs in the background.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customDialog = Util.CustomIndoProgress(getActivity());
        }

        @Override
        protected String doInBackground(String... params) {
            String responce = "";
            try {
                // The checksum joins assignment id, user id, student type 2, action, the dashboard
                // salt and a fixed final segment with ":", upper-cases the whole string, then
                // takes its MD5; for id "A1" and user "u7" the string starts
                // "A1:U7:2:SUBMIT_IMAGE_PAPER_V2:". The same id, user id, type and action also go
                // into the payload, so the two must change together.
                String checksum = autoAsignId + ":" + pref.getString(PPUConstants.USERID, "") + ":" + 2 + ":" + "submit_image_paper_v2" + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":CHECKSUM_SECRET_PLACEHOLDER";
                checksum = checksum.toUpperCase();
                checksum = WebUtils.md5(checksum);
                Log.e("checksum", checksum);

                String url = PPUConstants.WEEKLY_TEST_URL_V2;
                Log.e("weekly url ", url);
                JSONObject mJsonObject = uploadWorksheetImagePostData(checksum);
                Log.e("assigned_worksheet", "Assigned Worksheet Subject Post Request" + mJsonObject);
                // On any exception the response stays "", and onPostExecute then fails to parse it
                // and shows the generic error toast.
                responce = WebUtils.getPostResponce_dup(getActivity(), mJsonObject, url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responce;
        }

        @SuppressLint({"SetTextI18n", "NewApi"})
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Util.hideProgressDialog(customDialog);
            try {
                JSONObject mJsonObject = new JSONObject(result);
                String status = mJsonObject.optString("status");
                String msg = mJsonObject.optString("message");
                if (status != null && !status.isEmpty()) {
                    switch (status) {
                        case "0":
                            Toast.makeText(getActivity(), Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                            break;
                        case "1":
                            Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
                            try {
                                UtilCommon.logFireBaseEvents(getActivity(), pref, "upload_homework_worksheet", "", "", "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            getSubmittedHomework();
                            break;
                        case "2":
                            Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
                            break;
                        case "3":
                            Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
                            break;
                    }

                } else {

                    Toast.makeText(getActivity(), "" + Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "" + Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Required by WorksheetResultListAdapter.ViewResultClickListener; this page takes no action on
     * result clicks.
     */
    @Override
    public void onViewResultClick(String fileName, int position) {
    }

    @Override
    public void onSubmittedHomeworkCardClicked(int position) {
        // The position indexes homework_Model_list, the filtered list given to the current
        // adapter; a card in state 1, 2 or 3 that counts as late opens the late-submission dialog,
        // and other taps do nothing.
        HomeworkModel homeworkModel = homework_Model_list.get(position);
        if ((homeworkModel.getAttemptedState().equalsIgnoreCase("1")
                || homeworkModel.getAttemptedState().equalsIgnoreCase("2")
                || homeworkModel.getAttemptedState().equalsIgnoreCase("3"))
                && isHomeWorkSubmittedLately(homeworkModel)) {
            new HomeworkSubmittedLatelyDialogFragment()
                    .show(getFragmentManager(), "HomeworkLateSubmissionDialogFragment");
        }


    }

    // late when there is no attempt date or the attempt came more than a day and a minute after assignment
    private boolean isHomeWorkSubmittedLately(HomeworkModel homeworkModel) {

        if (homeworkModel.getAttemptedDate().equalsIgnoreCase(""))
            return true;
        // Both dates are read as seconds and scaled to milliseconds; the threshold is 86,400,000 +
        // 60,000 = 86,460,000 ms, so an assignment at 1,000 s attempted at 87,461 s (86,461,000 ms
        // later) is late while one attempted at 87,460 s is not. A non-empty date that is not a
        // whole number makes parseLong throw.
        return ((long)1000*(Long.parseLong(homeworkModel.getAttemptedDate())) -  (long)1000*(Long.parseLong(homeworkModel.getAssignDate()))) > 24 * 3600 * 1000+60000;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared static flag is cleared before refetching, so each time it is set elsewhere it
        // causes only one refresh.
        if (PPUConstants.IsFromHomeWork) {
            PPUConstants.IsFromHomeWork = false;
            getSubmittedHomework();
        }
    }

    private void getSubmittedHomework() {
        // Without a subject id the empty panel is shown and no request is made, and hitApi stays
        // true so initView can still fetch later.
        if (subjectId == null || subjectId.isEmpty()) {
            if (rl_oops != null)
                rl_oops.setVisibility(View.VISIBLE);
            if (mChapterListView != null)
                mChapterListView.setVisibility(View.GONE);
            return;
        }
        hitApi = false;
        // The task reports back through GetHomeworkListener; a failure shows the empty panel,
        // while a successful but null or empty result leaves the current list and views untouched.
        new GetHomeworkForSubjectTask(getContext(), subjectId, is_custom_subject, PPUConstants.homework_service_id, new GetHomeworkListener() {
            @Override
            public void homeworkItemListener(boolean isSuccessful, ArrayList<HomeworkModel> trackerItems) {
                if (isSuccessful) {

                    if (trackerItems != null && trackerItems.size() > 0) {
                        ArrayList<HomeworkModel> homeworkDataList = new ArrayList<>();
                        for (int i = 0; i < trackerItems.size(); i++) {
                            // Items in state 1 or 2 are kept as they are; state 3 is kept only
                            // when is_checked is "1". For example, states 1, 3 unchecked, 3
                            // checked and 4 keep the first and third item.
                            if (trackerItems.get(i).getAttemptedState().equalsIgnoreCase("1") || trackerItems.get(i).getAttemptedState().equalsIgnoreCase("2")) {
                                homeworkDataList.add(trackerItems.get(i));
                            }

                            if (trackerItems.get(i).getAttemptedState().equalsIgnoreCase("3") && trackerItems.get(i).getIs_checked().equalsIgnoreCase("1")) {
                                homeworkDataList.add(trackerItems.get(i));
                            }
                        }
                        setAdapter(homeworkDataList);
                    }
                } else {
                    if (rl_oops != null)
                        rl_oops.setVisibility(View.VISIBLE);
                    if (mChapterListView != null)
                        mChapterListView.setVisibility(View.GONE);
                }
            }
        }).execute();
    }


}
