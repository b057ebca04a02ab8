/*
 * Lists the worksheets a student has attempted for one subject and lets the student upload
 * photographed or picked answer pages for one of them. onCreateView reads the subject and service
 * ids from the arguments, initView resolves user, board and class ids, and DownloadTask posts a
 * checksummed request whose response getAttemotedWorksheetList turns into models for
 * WorksheetStatusListAdapter. An Upload tap from the adapter records that row's assign id, then
 * the intro overlay or the camera/gallery chooser leads to onActivityResult, which fills
 * imagebase64 with Base64 JPEG strings. UploadWorksheetTask sends them with the stored assign id
 * and, on status 1, reloads the list.
 */
package com.Mivinex.Sysavan.sma.fragments;

import android.Manifest;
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
import androidx.annotation.Nullable;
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
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.sma.activities.CustomGallery_Activity;
import com.Mivinex.Sysavan.sma.adapters.WorksheetStatusListAdapter;
import com.Mivinex.Sysavan.sma.models.FileDetailWorksheetSubmitted;
import com.Mivinex.Sysavan.sma.models.PaperAnswer;
import com.Mivinex.Sysavan.sma.models.StatusWorksheetModel;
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

public class WorksheetStatusFragment extends Fragment implements InternetConnectionReceiver.ConnectionReceiverListener, WorksheetStatusListAdapter.DownloadUploadClickListener {

    /**
     * User, board and class ids start empty and are filled by initView; subjectId and
     * worksheetServiceId stay null unless the arguments carry them. All five feed the checksums
     * and the request bodies.
     */
    private String boardId = "",classId = "", uId = "", username = "", subjectId;
    private Dialog customDialog;
    TextView tv_work_sheet,tv_whoops;
    RelativeLayout rl_oops;
    private SharedPreferences pref;
    TextView mNoDataTxt;
    RecyclerView mChapterListView;
    private PhotoHelperForOCR photoHelper;
    /**
     * Request code for the camera permission prompt; onRequestPermissionsResult matches it to
     * start the camera once the permission is granted.
     */
    private final int CAMERA_REQUEST = 2010;
    private String worksheetServiceId;
    private String autoWorksheetAssignId = "";
    /**
     * Request code for CustomGallery_Activity. It shares the value 1 with the storage permission
     * code below, which does not clash because permission results and activity results arrive
     * through different callbacks.
     */
    private final int CustomGallerySelectId = 1;
    /**
     * Base64 JPEG strings for the next upload. Each pick builds a new list, so only the images
     * from the latest camera crop or gallery selection are sent.
     */
    private ArrayList<String> imagebase64;
    /**
     * Rows from the last non-empty download. Adapter positions passed to onDownloadUploadClick
     * index into this list, so it must match what the adapter shows.
     */
    private ArrayList<StatusWorksheetModel> statusWorksheetList;
    private SharedPreferences.Editor edit;
    private Dialog upload;
    private final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    private Dialog galleryCameraDialog;
    /**
     * Scratch list reused while parsing each worksheet row. It is reset to null for every row so a
     * row without file_detail does not inherit the previous row's files.
     */
    private ArrayList<FileDetailWorksheetSubmitted> fileDetails = null;
    /**
     * Sent as is_custom_rack in the list request; stays 0 unless the arguments override it.
     */
    private String is_custom_subject = "0";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is created here, before any view exists, because the camera start, the
        // permission callback and the result callbacks all need the same instance and the photo
        // URI it holds.
        photoHelper = new PhotoHelperForOCR(getActivity());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_select_chapter, container, false);
        // Each argument is read only when its key is present, so missing keys leave the field
        // defaults in place.
        if(getArguments() != null){
            Bundle bundle = getArguments();
            if(bundle.containsKey("subjectId")){
                subjectId = bundle.getString("subjectId");
            }
            if(bundle.containsKey("is_custom_rack")){
                is_custom_subject = bundle.getString("is_custom_rack");
            }

            if(bundle.containsKey("worksheetServiceId")){
                worksheetServiceId = bundle.getString("worksheetServiceId");
            }


        }
        // Created only for its effect on the host activity; the instance itself is not kept.
        new PreventScreenCapture(requireActivity());
        pref = SharedPrefrences.getPreferences(requireActivity());
        // View lookups, the preference seeding and the first load run only when inflation produced
        // a view.
        if(null != view) {
            tv_work_sheet = view.findViewById(R.id.tv_work_sheet);
            tv_whoops = view.findViewById(R.id.tv_whoops);
            rl_oops = view.findViewById(R.id.rl_oops);
            mNoDataTxt = view.findViewById(R.id.no_data_found_txt);
            mChapterListView = view.findViewById(R.id.chapter_list_view);
            // Bridge course mode gets its own empty-state text; every other mode shows the
            // worksheet text.
            if(PPUConstants.isBridgeCourseMode){
                tv_work_sheet.setText(Constants.no_mock_assigned_txt);
            }else{
                tv_work_sheet.setText(Constants.no_work_sheet_assigned_txt);
            }
            tv_whoops.setText(Constants.whoops);
            // set pref values
            if (!"1".equalsIgnoreCase(pref.getString("upload_intro", ""))) {
                edit = SharedPrefrences.setPreferences(requireActivity());
                edit.putString("upload_intro", "0");
                edit.commit();
            }
            initView();

        }
        return view;
    }

    private void initView(){
        // The layout manager is set before any adapter arrives from DownloadTask, so the list can
        // render as soon as showChapterList attaches one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mChapterListView.setLayoutManager(layoutManager);
        LogEm.e("EM","ApplicationMode........"+Constants.ApplicationMode);
        uId = pref.getString(PPUConstants.USERID, "");
        username = pref.getString(PPUConstants.USERNAME, "");
        // Ids come from the session bean in application mode 2 or when the stored board id is
        // -NA-; otherwise both come from preferences. For example, a stored board id of -NA- in
        // any mode uses the bean's selected custom board and class.
        if (Constants.ApplicationMode == 2 || pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("-NA-")) {
            boardId = GlobalAppClass.studentSessionBean.getSelected_custom_board_id();
            classId = GlobalAppClass.studentSessionBean.getSelected_class_id();
        } else {
            boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        }

        // The first load starts here only when online. Offline, the noConnection notice is shown
        // and the list waits for onNetworkConnectionChanged or onResume to start a download.
        try {
            if(InternetConnectionReceiver.isConnected()){
                new DownloadTask().execute();
            }else{
                PPUConstants.noConnection(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-runs the download whenever connectivity returns, so a list that could not load offline
     * fills in without user action; a lost connection only shows the notice.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        try{
            if(isConnected){
                new DownloadTask().execute();
            }else{
                PPUConstants.noConnection(getActivity());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the reload, so each time it is set causes exactly one refresh
        // on the next resume.
        if (PPUConstants.IsFromHomeWork) {
            PPUConstants.IsFromHomeWork = false;
            new DownloadTask().execute();

        }
    }

    @Override
    public void onDownloadUploadClick(String type, int position, boolean v) {
        // Only the Upload type is handled; any other type reported by the adapter is ignored here.
        if ("Upload".equals(type)) {
            // The assign id is captured now because the image pickers return later through
            // onActivityResult, and UploadWorksheetTask reads this field when it builds its
            // checksum and body.
            autoWorksheetAssignId = statusWorksheetList.get(position).getAssignAutoId();
            // Worked case: on a fresh install the flag is 0, so the first tap stores 1 and shows
            // the intro overlay, whose button then opens the chooser; every later tap, with the
            // flag at 1, goes straight to the chooser.
            if ("0".equalsIgnoreCase(pref.getString("upload_intro", ""))) {
                edit = SharedPrefrences.setPreferences(requireActivity());
                edit.putString("upload_intro", "1");
                edit.commit();
                openOverlayDialogupload();

            } else {
                opengallerycameraDialog();
            }
        }
    }

    /**
     * Builds a bottom-anchored, cancelable chooser with a text and an icon target for both camera
     * and gallery, where each pair runs the same code. The dialog is kept in a field so its own
     * listeners and UploadWorksheetTask can dismiss it.
     */
    public void opengallerycameraDialog() {
        try {
            galleryCameraDialog = new Dialog(requireActivity(), R.style.Theme_Dialog);
            galleryCameraDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if(galleryCameraDialog.getWindow()!= null) {
                galleryCameraDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            galleryCameraDialog.setCanceledOnTouchOutside(true);
            galleryCameraDialog.setCancelable(true);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(R.layout.gallery_camera_dialog, null);
            galleryCameraDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            galleryCameraDialog.getWindow().setGravity(Gravity.BOTTOM);
            galleryCameraDialog.setContentView(view);
            TextView tv_gallery = (TextView) galleryCameraDialog.findViewById(R.id.tv_gallery);
            TextView tv_camera = (TextView) galleryCameraDialog.findViewById(R.id.tv_camera);
            TextView tv_upload = (TextView) galleryCameraDialog.findViewById(R.id.tv_upload);
            tv_upload.setText(Constants.upload_files);
            ImageView iv_gallery = (ImageView) galleryCameraDialog.findViewById(R.id.ivGallery);
            ImageView iv_camera = (ImageView) galleryCameraDialog.findViewById(R.id.ivCamera);
            // Camera path: without the camera permission it asks for it, and
            // onRequestPermissionsResult starts the camera on grant; with it, photoHelper starts
            // the camera and the photo returns through onActivityResult. The second dismiss after
            // the try closes the chooser even if the check or the start threw.
            tv_camera.setOnClickListener(view1 -> {
                try {
                    if (galleryCameraDialog != null && galleryCameraDialog.isShowing()) {
                        galleryCameraDialog.dismiss();
                    }
                    if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(requireActivity(),
                                new String[]{Manifest.permission.CAMERA},
                                CAMERA_REQUEST);
                    }else {
                        photoHelper.startCamera();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (galleryCameraDialog != null && galleryCameraDialog.isShowing()) {
                    galleryCameraDialog.dismiss();
                }
            });
            tv_gallery.setOnClickListener(view1 -> {
                try {
                    if (galleryCameraDialog != null && galleryCameraDialog.isShowing()) {
                        galleryCameraDialog.dismiss();
                    }
                    // The gallery is started on the activity, which hands its result to this page
                    // once (as the crop's); started here, the page would get it twice.
                    if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Without storage permission the gallery is not opened; a grant reopens
                        // this chooser rather than the gallery, so the user taps once more.
                        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    } else {
                        requireActivity().startActivityForResult(new Intent(requireActivity(), CustomGallery_Activity.class), CustomGallerySelectId);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (galleryCameraDialog != null && galleryCameraDialog.isShowing()) {
                    galleryCameraDialog.dismiss();
                }
            });

            // Same behaviour as the camera text above, wired to the camera icon.
            iv_camera.setOnClickListener(view2 -> {
                try {
                    if (galleryCameraDialog != null && galleryCameraDialog.isShowing()) {
                        galleryCameraDialog.dismiss();
                    }
                    if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(requireActivity(),
                                new String[]{Manifest.permission.CAMERA},
                                CAMERA_REQUEST);
                    }
                    else {
                        photoHelper.startCamera();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (galleryCameraDialog != null && galleryCameraDialog.isShowing()) {
                    galleryCameraDialog.dismiss();
                }
            });




            // Same behaviour as the gallery text above, wired to the gallery icon.
            iv_gallery.setOnClickListener(view3 -> {
                try {
                    if (galleryCameraDialog != null && galleryCameraDialog.isShowing()) {
                        galleryCameraDialog.dismiss();
                    }
                    if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    } else {
                        requireActivity().startActivityForResult(new Intent(requireActivity(), CustomGallery_Activity.class), CustomGallerySelectId);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (galleryCameraDialog != null && galleryCameraDialog.isShowing()) {
                    galleryCameraDialog.dismiss();
                }
            });
            if (galleryCameraDialog != null && !galleryCameraDialog.isShowing()) {
                galleryCameraDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * An empty grant array, as returned when a request is interrupted, falls into the denial
     * branch and shows the toast, the same as a refusal.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A storage grant reopens the chooser; a camera grant starts the camera directly. Other
        // request codes are passed to the superclass only.
        if(requestCode == MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE){
            try{
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    opengallerycameraDialog();
                } else {
                    Toast.makeText(getActivity(),"Gallery Permission is Required", Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }else if(requestCode == CAMERA_REQUEST){
            try{
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoHelper.startCamera();
                }
                else {
                    Toast.makeText(getActivity(),"Camera Permission is Required", Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The checks are independent ifs rather than else-ifs, so a result that matches several
     * conditions runs each matching block in order. The paths either start the crop screen or fill
     * imagebase64 and start an upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try{
            // Camera result: the photo URI comes from photoHelper rather than from the intent, and
            // a successful capture goes on to the crop screen, whose result returns under the crop
            // request code below.
            if(requestCode == 100){
                Uri uri = photoHelper.getPhotoUri();
                if(resultCode == Activity.RESULT_OK && uri != null){
                    CropImage.activity(uri).start(requireActivity());
                }else{
                    Toast.makeText(getActivity(),"Image not fetched",Toast.LENGTH_LONG).show();
                }

            }
            // Multi-image result, matched by result code 5 for any request code. The extra is a
            // bracketed list such as [a, b]; dropping the first and last characters gives a, b,
            // and splitting on comma-space yields two entries.
            if (resultCode == 5 && null != data) {
                String uriStringArray = data.getStringExtra("ImageArray");
                uriStringArray=uriStringArray.substring(1, uriStringArray.length()-1);
                List<String> uriList = Arrays.asList(uriStringArray.split(", "));
                Bitmap bitmap;
                // Replaces any earlier selection, so only this batch is uploaded.
                imagebase64 = new ArrayList<>();

                if (null != uriList && uriList.size() > 0) {
                    for (int i = 0; i < uriList.size(); i++) {
                        try {
                            // Each URI is decoded on its own, and a failure for one is caught
                            // inside the loop, so the remaining images are still encoded.
                            bitmap = Util.getBitmap(uriList.get(i));
                            try {
                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Only decoded bitmaps are encoded, so a URI that yields no bitmap is
                            // left out of the upload.
                            if (bitmap != null) {
                                String encodedString = getBitMapToBase64String(bitmap);
                                imagebase64.add(encodedString);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The upload runs only when online. Offline, the connectivity dialog is shown and
                // the encoded images stay in imagebase64 until the next pick replaces them.
                if (!InternetConnectionReceiver.isConnected()) {
                    InternetConnectivityDialog connectivityDialogClass = new InternetConnectivityDialog(getActivity(), false);
                    AlertDialog alertDialog = connectivityDialogClass.create();
                    if (alertDialog != null && !alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                } else {
                    new UploadWorksheetTask().execute();

                }


            }

            // Request code 2 carries the picked URI in the intent; it is stored in photoHelper
            // before cropping so the helper and the crop work on the same source.
            if(requestCode == 2 && resultCode == Activity.RESULT_OK && data != null){
                Uri uri = data.getData();
                photoHelper.setPhotoUri(uri);
                CropImage.activity(uri).start(requireActivity());
            }

            // Request code 1001 saves the cropped image held by the Singleton.
            if(requestCode == 1001 && resultCode == Activity.RESULT_OK){
                UtilCommon.saveChatImage(Singleton.getInstance().send_crop_image);
            }

            // Crop result: on success the cropped URI is read back as a bitmap, encoded and sent
            // as a one-image upload; a crop error only prints its exception.
            if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if(resultCode == Activity.RESULT_OK){
                    Uri resultUri = result.getUri();
                    photoHelper.writeImageToFileSystem();
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), resultUri);
                        try {
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String encodedString = getBitMapToBase64String(bitmap);
                        // A fresh single-item list, so a crop never carries images from an earlier
                        // gallery batch.
                        imagebase64 = new ArrayList<>();
                        imagebase64.add(encodedString);
                        if (!InternetConnectionReceiver.isConnected()) {
                            InternetConnectivityDialog connectivityDialogClass = new InternetConnectivityDialog(getActivity(), false);
                            AlertDialog alertDialog = connectivityDialogClass.create();
                            if (alertDialog != null && !alertDialog.isShowing()) {
                                alertDialog.show();
                            }
                        } else {
                            new UploadWorksheetTask().execute();
                        }

                    } catch (Exception e) {
                        // Any failure loading or encoding the cropped image shows this toast and
                        // skips the upload.
                        e.printStackTrace();
                        Toast.makeText(getActivity(),"Problem while fetching image",Toast.LENGTH_LONG).show();
                    }
                }else if(resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE){
                    result.getError().printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Compresses to JPEG at quality 30 and Base64-encodes with NO_WRAP, which gives a single line
     * with no newline characters to embed in JSON. On OutOfMemoryError it drops the first array
     * and retries once; if the retry also runs out of memory, the method returns null.
     */
    public String getBitMapToBase64String(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String encoded = null;
        try {
            System.gc();
            encoded = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            try {
                byteArray = null;
                byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);
                byteArray = byteArrayOutputStream.toByteArray();
                encoded = Base64.encodeToString(byteArray, Base64.NO_WRAP);
            } catch (OutOfMemoryError oom) {
                oom.printStackTrace();
            }
            Log.e("EWN", "Out of memory error catched");
        }
        return encoded;
    }

    /**
     * A new adapter is created on every load with this fragment as its click listener, so an
     * Upload tap on any row reaches onDownloadUploadClick.
     */
    private void showChapterList(ArrayList<StatusWorksheetModel> statusWorksheetList) {
        try {
            WorksheetStatusListAdapter mQuizChapterListAdapter = new WorksheetStatusListAdapter(getActivity(), statusWorksheetList, this);
            mChapterListView.setAdapter(mQuizChapterListAdapter);
            mNoDataTxt.setVisibility(View.GONE);
            rl_oops.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches and parses the worksheet list off the main thread, then swaps the result into the
     * view. It is started from initView, on reconnect, from onResume and after each successful
     * upload.
     */
    private class DownloadTask extends AsyncTask<String, Void, ArrayList<StatusWorksheetModel>> {
        private Dialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is kept on the task instance so onPostExecute hides the same one it
            // showed.
            progressDialog = Util.CustomIndoProgress(getActivity());
        }

        @Override
        protected ArrayList<StatusWorksheetModel> doInBackground(String... args) {
            try {

                String response = "";
                // MD5 of the upper-cased, colon-joined user id, student type 2, board, class,
                // action name, service id, subject id and two salts. These parts match the fields
                // that smaAssignedWorksheetPostData puts into the body.
                String checksum = WebUtils.getMD5EncryptedString((uId + ":2:" + boardId + ":" + classId + ":worksheet_homework_details_v2:" + worksheetServiceId + ":" + subjectId + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_SALT").toUpperCase());
                Log.e("checksum", checksum);
                String path = PPUConstants.WEEKLY_TEST_URL_V2;
                Log.e("weekly url ", path);
                JSONObject jsonobj = smaAssignedWorksheetPostData(checksum);
                Log.e("assigned_worksheet", "Assigned Worksheet Subject Post Request" + jsonobj);
                response = WebUtils.getPostResponce_dup(getActivity(), jsonobj, path);
                Log.d("status_work", response);
                // Parsing also runs on the background thread, so onPostExecute receives a ready
                // list; any exception in this block yields null instead.
                return getAttemotedWorksheetList(response);


            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<StatusWorksheetModel> s) {
            super.onPostExecute(s);
            Util.hideProgressDialog(progressDialog);
            try {
                // Null and empty results both show the whoops panel and leave statusWorksheetList
                // and the current adapter unchanged.
                if (s != null && s.size() > 0) {
                    rl_oops.setVisibility(View.GONE);
                    statusWorksheetList = s;
                    showChapterList(s);
                } else {
                    rl_oops.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Builds the list request body. School fields come from the first active mode in a fixed
     * order: go-to-school (only with a non-empty section), school at home, foundation, then bridge
     * course. With none active, the body has no school, section or video_category keys.
     */
    public JSONObject smaAssignedWorksheetPostData(String checksm) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", uId);
            jsonObject.put("student_type", "2");
            jsonObject.put("board_id", boardId);
            jsonObject.put("class_id", classId);
            if (PPUConstants.isGoToSchoolMode && PPUConstants.Student_section != null && !(PPUConstants.Student_section.isEmpty())) {
                jsonObject.put("school_id", PPUConstants.School_id);
                jsonObject.put("section_id", PPUConstants.Section_id);
                jsonObject.put("section_name", PPUConstants.Student_section);
                jsonObject.put("video_category", "1");

            } else if (PPUConstants.isSchoolAtHomeMode) {
                jsonObject.put("school_id", PPUConstants.school_at_home_school_id);
                jsonObject.put("section_id", PPUConstants.school_at_home_section_id);
                jsonObject.put("section_name", PPUConstants.school_at_home_section_name);
                jsonObject.put("video_category", "1");

            } else if (PPUConstants.isFoundationMode) {
                jsonObject.put("school_id", PPUConstants.foundation_school_id);
                jsonObject.put("section_id", PPUConstants.foundation_section_id);
                jsonObject.put("section_name", PPUConstants.foundation_section_name);
                jsonObject.put("video_category", "1");

            }else if(PPUConstants.isBridgeCourseMode){
                jsonObject.put("school_id", PPUConstants.bridge_school_id);
                jsonObject.put("section_id", PPUConstants.bridge_section_id);
                jsonObject.put("section_name", PPUConstants.bridge_section_name);
                jsonObject.put("video_category", "1");
            }

            // Added after the mode block whatever the mode; action, service_id and rack_id carry
            // the same values that were hashed into the checksum.
            jsonObject.put("is_custom_rack", is_custom_subject);
            jsonObject.put("action", "worksheet_homework_details_v2");
            jsonObject.put("service_id", worksheetServiceId);
            jsonObject.put("rack_id", subjectId);
            jsonObject.put("checksum", checksm);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("Worksheet JSONObject : " + jsonObject);
        return jsonObject;
    }


    /**
     * Turns the list response into models. A null response gives an empty list, status 0 gives an
     * empty list and may show the session dialog, and any other status reads the attempted array.
     * A parse error partway keeps the rows added before it, because the catch surrounds the whole
     * loop.
     */
    public ArrayList<StatusWorksheetModel> getAttemotedWorksheetList(String data) {
        ArrayList<StatusWorksheetModel> statusWorksheetArrayList = new ArrayList<>();
        try {
            if (data != null) {
                JSONObject jObj = new JSONObject(data);
                if (jObj.has("status") && jObj.optString("status").equals("0")) {
                    // The session dialog needs session_out 0 and sessions enabled, and shows at
                    // most once while SESSION_POP_UP_SHOWN stays true.
                    if (jObj.has("session_out") && jObj.optString("session_out").equalsIgnoreCase("0")) {
                        if (PPUConstants.SESSION_ENABLED) {
                            if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment cdd = new SessionFragment();
                                cdd.setCancelable(false);
                                cdd.show(requireActivity().getSupportFragmentManager(), cdd.getTag());
                            }

                        }
                    }
                } else {
                    JSONArray statusLists = jObj.optJSONArray("attempted");
                    if (statusLists != null) {
                        for (int index = 0; index < statusLists.length(); index++) {
                            StatusWorksheetModel statusWorksheetModel = new StatusWorksheetModel();
                            JSONObject obj = statusLists.optJSONObject(index);
                            String assign_auto_id = obj.optString("assign_auto_id");
                            String title = obj.optString("title");
                            String assign_date = obj.optString("assign_date");
                            String start_date = obj.optString("start_date");
                            String end_date = obj.optString("end_date");
                            String download_url = obj.optString("download_url");
                            String media_type = obj.optString("media_type");
                            String attempted_state = obj.optString("attempted_state");
                            String is_checked = obj.optString("is_checked");
                            String attempted_date = obj.optString("attempted_date");

                            // A row without answer_push gets 0.
                            if(obj.has("answer_push")) {
                                statusWorksheetModel.setAnswer_push(obj.optString("answer_push"));
                            }
                            else {
                                statusWorksheetModel.setAnswer_push("0");
                            }
                            // paper_answer is set only when the key exists; an empty array gives
                            // an empty list, and null entries are skipped.
                            if(obj.has("paper_answer")) {
                                JSONArray paperAnswerArray = obj.getJSONArray("paper_answer");
                                ArrayList<PaperAnswer> paperAnswerArrayList = new ArrayList<>();
                                if (paperAnswerArray != null && paperAnswerArray.length() > 0) {
                                    for (int res = 0; res < paperAnswerArray.length(); res++) {
                                        JSONObject object = paperAnswerArray.getJSONObject(res);
                                        PaperAnswer paperAnswerObj = new PaperAnswer();
                                        if (object != null) {
                                            paperAnswerObj.setFile_path(object.optString("file_path"));
                                            paperAnswerObj.setMediaType(object.optString("media_type"));
                                            paperAnswerArrayList.add(paperAnswerObj);
                                        }

                                    }
                                }

                                statusWorksheetModel.setPaperAnswer(paperAnswerArrayList);
                            }
                            // file_detail follows the same rule through the shared field: an
                            // absent key gives null, an empty array gives an empty list.
                            fileDetails = null;
                            if(obj.has("file_detail")){
                                JSONArray fileDetailArray = obj.getJSONArray("file_detail");
                                fileDetails = new ArrayList<>();
                                if (fileDetailArray != null && fileDetailArray.length() > 0) {
                                    for (int res = 0; res < fileDetailArray.length(); res++) {
                                        JSONObject object = fileDetailArray.getJSONObject(res);
                                        FileDetailWorksheetSubmitted fileDetail = new FileDetailWorksheetSubmitted();
                                        if (object != null) {
                                            fileDetail.setDownloadUrl(object.optString("download_url"));
                                            fileDetail.setMediaType(object.optString("media_type"));
                                            fileDetails.add(fileDetail);
                                        }

                                    }
                                }
                            }

                            statusWorksheetModel.setAssignAutoId(assign_auto_id);
                            statusWorksheetModel.setTitle(title);
                            statusWorksheetModel.setAssignDate(assign_date);
                            statusWorksheetModel.setStartDate(start_date);
                            statusWorksheetModel.setEndDate(end_date);
                            statusWorksheetModel.setAttemptedState(attempted_state);
                            statusWorksheetModel.setIs_checked(is_checked);
                            statusWorksheetModel.setAttemptedDate(attempted_date);
                            statusWorksheetModel.setFileDetail(fileDetails);
                            statusWorksheetArrayList.add(statusWorksheetModel);

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusWorksheetArrayList;
    }

    /**
     * Sends the current imagebase64 for autoWorksheetAssignId and, on status 1, logs an analytics
     * event and reloads the list so the row reflects the submission.
     */
    private class UploadWorksheetTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            galleryCameraDialog.dismiss();
            super.onPreExecute();
            customDialog = Util.CustomIndoProgress(getActivity());
        }

        @Override
        protected String doInBackground(String... args) {
            String response = "";

            try {
                // This checksum starts with the assign id and uses the submit action name, so it
                // differs from the list request's checksum; uploadWorksheetImagePostData sends the
                // same id, user and action.
                String checksum = WebUtils.getMD5EncryptedString((autoWorksheetAssignId + ":" + uId + ":2:submit_image_paper_v2:" + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_SALT").toUpperCase());
                Log.e("checksum", checksum);
                String path = PPUConstants.WEEKLY_TEST_URL_V2;
                Log.e("weekly url ", path);
                JSONObject jsonobj = uploadWorksheetImagePostData(checksum);
                Log.e("assigned_worksheet", "Assigned Worksheet Subject Post Request" + jsonobj);
                response = WebUtils.getPostResponce_dup(getActivity(), jsonobj, path);


            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // An exception leaves the response empty, which onPostExecute cannot parse, so it ends
            // in the whoops toast.
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Util.hideProgressDialog(customDialog);
            try {
                JSONObject jObj = new JSONObject(s);
                String status = jObj.optString("status");
                String message = jObj.optString("message");
                // The server message is shown for every parsed response, success or not.
                Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                if ("1".equals(status)) {
                    try {
                        UtilCommon.logFireBaseEvents(getActivity(),pref,"upload_homework_worksheet","","","");
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reloads only after success; any other status leaves the list as it was.
                    new DownloadTask().execute();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(getActivity(), "" + Constants.whoops, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Wraps each Base64 string in its own object under student_response_image_64, so two images
     * become an array of two objects, in pick order, under image_data_base_64.
     */
    public JSONObject uploadWorksheetImagePostData(String checksum) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray mImageJsonArray = new JSONArray();
            for (int i = 0; i < imagebase64.size(); i++) {
                JSONObject mImageJsonObject = new JSONObject();
                mImageJsonObject.put("student_response_image_64", imagebase64.get(i));
                mImageJsonArray.put(mImageJsonObject);
            }
            jsonObject.put("assign_auto_id", autoWorksheetAssignId);
            jsonObject.put("student_id", uId);
            jsonObject.put("student_name", username);
            jsonObject.put("student_type", "2");
            jsonObject.put("action", "submit_image_paper_v2");
            jsonObject.put("image_data_base_64", mImageJsonArray);
            jsonObject.put("checksum", checksum);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("Worksheet JSONObject : " + jsonObject);
        return jsonObject;
    }




    /**
     * Intro overlay for the first Upload tap. Neither back nor an outside touch cancels it; its
     * only exit, the got-it button, dismisses it and opens the camera/gallery chooser, so the
     * upload flow goes on.
     */
    public  void openOverlayDialogupload() {
        try {
            upload = new Dialog(requireActivity(), R.style.Theme_Dialog);
            upload.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if(upload.getWindow()!= null) {
                upload.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            upload.setCanceledOnTouchOutside(false);
            upload.setCancelable(false);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(R.layout.worksheet_overlay, null);
            upload.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            upload.getWindow().setGravity(Gravity.CENTER);
            upload.setContentView(view);
            TextView gotIt = (TextView) upload.findViewById(R.id.tv_gotit);

            ImageView imageVi = (ImageView) upload.findViewById(R.id.iv_image);
            TextView intro = (TextView) upload.findViewById(R.id.tv_intro);
            imageVi.setImageResource(R.drawable.upload_popup_graphics);
            intro.setText(Constants.upload_overlay);
            // set type face here
            GenericFontManager.setFontFamily(getContext(), intro, 2);
            GenericFontManager.setFontFamily(getContext(), gotIt, 2);
            gotIt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (upload != null && upload.isShowing()) {
                            upload.dismiss();
                        }
                        opengallerycameraDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            upload.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
