/*
 * Lists the worksheets assigned to a student for one subject and lets the student download a
 * worksheet or upload photos of an answer. When the view is created, the code reads the fragment
 * arguments and stored profile values. A background task then posts a checksummed request, parses
 * the "assigned" array into models and hands them to a list adapter, which calls back here on each
 * Download or Upload tap. An upload goes through a camera or gallery chooser, permission requests,
 * cropping and activity results, and ends by encoding the chosen images as Base64 JPEG text in a
 * shared list that a second background task posts. A successful upload removes the remembered row
 * and lowers a shared worksheet count, while two stored flags make each intro overlay appear once.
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
import com.Mivinex.Sysavan.sma.activities.WorksheetDownloadActivity;
import com.Mivinex.Sysavan.sma.adapters.WorksheetAssignedListAdapter;
import com.Mivinex.Sysavan.sma.models.AssignedWorksheetModel;
import com.Mivinex.Sysavan.sma.models.FileDetailWorksheetAssigned;
import com.Mivinex.Sysavan.sma.models.PaperAnswer;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.InternetConnectivityDialog;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.LeafRackInfo;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.CalendarDataManager;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the network-change listener, refetching when the connection returns, and as the
 * adapter's listener for the Download and Upload action on each row.
 */
public class WorksheetAssignedFragment extends Fragment implements InternetConnectionReceiver.ConnectionReceiverListener,
WorksheetAssignedListAdapter.DownloadUploadClickListener {

    /**
     * Both start empty and are filled in initView, either from the session bean or from stored
     * preferences; both go into the list request body and its checksum.
     */
    private String boardId = "";
    private String classId = "";
    /**
     * Filled from preferences in initView; the id is part of both checksums and both request
     * bodies, the name only of the upload body.
     */
    private String uId = "";
    private String username = "";
    private SharedPreferences pref;
    RelativeLayout rl_oops;
    TextView tv_work_sheet, tv_whoops, mNoDataTxt;
    RecyclerView mChapterListView;
    /**
     * Holds the last list that a fetch returned; it stays null until the first fetch succeeds, and
     * the same list object is passed to the adapter constructor, so rows removed here are redrawn
     * with notifyDataSetChanged.
     */
    private ArrayList<AssignedWorksheetModel> assignedWorksheetList;
    private WorksheetAssignedListAdapter worksheetAssignedListAdapter;
    /**
     * Both come from fragment arguments and stay null when a key is absent.
     */
    private String subjectId, worksheetServiceId;

    /**
     * Copied from the adapter's Upload callback; when true, a successful upload shows the answer
     * dialog first and the row is removed only from that dialog's callback.
     */
    private boolean isAnswerOnSubmission;


    /**
     * Created in onCreate so it exists before any camera, crop or permission callback uses it; it
     * carries the photo URI from the capture step to the crop step.
     */
    private PhotoHelperForOCR photoHelper;

    /**
     * Permission request code for the camera; when granted, the camera starts straight away
     * instead of the chooser reopening.
     */
    private final int CAMERA_REQUEST = 2010;
    /**
     * Rebuilt for each picked or cropped result and read by uploadWorksheetImagePostData on the
     * background thread; it is never appended to across results.
     */
    private ArrayList<String> imagebase64;
    /**
     * Taken from the tapped row at Upload time and sent both in the upload body and as the first
     * part of the upload checksum.
     */
    private String autoWorksheetAssignId = "", is_custom_subject;
    /**
     * -1 means no upload row has been chosen yet; it is set on each Upload tap and used after a
     * successful upload to remove that row.
     */
    private int uploadPosition = -1;
    /**
     * Remembered so the download overlay's button, which runs later, opens the same row that was
     * tapped.
     */
    private int positionDownload;
    /**
     * Progress dialog of the upload task, shown in its onPreExecute and hidden in its
     * onPostExecute.
     */
    private Dialog customDialog;
    private Dialog upload, download;
    private Dialog galleryCameraDialog;
    /**
     * Request code for the custom gallery screen.
     */
    private final int CustomGallerySelectId = 1;
    private final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    private ArrayList<FileDetailWorksheetAssigned> fileDetails = null;
    /**
     * Passed unchanged to the adapter; it is null when the argument is absent.
     */
    private String comingFrom;
    /**
     * Shared editor; each write is committed at once, so the next read of the same key in this
     * fragment already sees the new value.
     */
    SharedPreferences.Editor edit;

    /**
     * Builds the photo helper on the hosting activity before any view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoHelper = new PhotoHelperForOCR(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the chapter list layout; its oops panel, no-data text and recycler view are
        // looked up below.
        View view = inflater.inflate(R.layout.fragment_quiz_select_chapter, container, false);

        // Constructed only for its effect on the activity; the instance is not kept.
        new PreventScreenCapture(getActivity());
        pref = SharedPrefrences.getPreferences(getActivity());
        // Arguments are optional and each key is read only if present, so a missing key leaves its
        // field null.
        if (getArguments() != null) {
            Bundle args = getArguments();
            if (args.containsKey("subjectId"))
                subjectId = args.getString("subjectId");
            if (args.containsKey("is_custom_rack"))
                is_custom_subject = args.getString("is_custom_rack");
            if (args.containsKey("worksheetServiceId"))
                worksheetServiceId = args.getString("worksheetServiceId");
            if (args.containsKey("comingFrom"))
                comingFrom = args.getString("comingFrom");
        }

        if (view != null) {
            tv_work_sheet = view.findViewById(R.id.tv_work_sheet);
            tv_whoops = view.findViewById(R.id.tv_whoops);
            rl_oops = view.findViewById(R.id.rl_oops);
            mNoDataTxt = view.findViewById(R.id.no_data_found_txt);
            mChapterListView = view.findViewById(R.id.chapter_list_view);
            // The intro flag for uploads has two stored states: "0" means the overlay is still due
            // and "1" means it has been shown. Any value other than "1", including a missing key,
            // is reset to "0" here. On a first visit "0" is stored, the first Upload tap shows the
            // overlay and stores "1", and later taps skip it.
            String worksheetupload = pref.getString("upload_intro", "");
            if (!"1".equalsIgnoreCase(worksheetupload)) {
                edit = SharedPrefrences.setPreferences(requireActivity());
                edit.putString("upload_intro", "0");
                edit.commit();
            }
            // Same rule for the download overlay, kept under its own key so the two overlays are
            // tracked independently.
            String worksheetdownload = pref.getString("download_intro", "");
            if (!"1".equalsIgnoreCase(worksheetdownload)) {
                edit = SharedPrefrences.setPreferences(requireActivity());
                edit.putString("download_intro", "0");
                edit.commit();
            }

            // The empty-state text depends on the global bridge-course flag at the moment the view
            // is built.
            if (PPUConstants.isBridgeCourseMode)
                tv_work_sheet.setText(Constants.no_mock_assigned_txt);
            else
                tv_work_sheet.setText(Constants.no_work_sheet_assigned_txt);
            tv_whoops.setText(Constants.whoops);
            // Runs only when inflation produced a view, so the fetch never starts before the list
            // and oops views are found.
            initView();
        }
        return view;
    }

    /**
     * Chooses where board and class come from, then starts the first fetch if the device is
     * online, or shows the no-connection notice otherwise.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mChapterListView.setLayoutManager(linearLayoutManager);
        LogEm.e("EM", "ApplicationMode........" + Constants.ApplicationMode);
        uId = pref.getString(PPUConstants.USERID, "");
        username = pref.getString(PPUConstants.USERNAME, "");
        // Application mode 2, or a stored board id of "-NA-", takes board and class from the
        // global session bean; otherwise both stored values are used, with empty strings as
        // defaults.
        if (Constants.ApplicationMode == 2
                || "-NA-"
                .equalsIgnoreCase(pref.getString(PPUConstants.USER_BOARD_ID, ""))) {
            boardId = GlobalAppClass.studentSessionBean
                    .getSelected_custom_board_id();
            classId = GlobalAppClass.studentSessionBean.getSelected_class_id();
        } else {
            boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        }

        // Exceptions from the connectivity check or from starting the task are only printed, which
        // leaves the page in its initial state.
        try {
            if (!InternetConnectionReceiver.isConnected()) {
                PPUConstants.noConnection(getActivity());
            } else {
                new DownloadTask().execute();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Each callback that reports a live connection starts a fresh DownloadTask, so repeated
     * reconnects fetch repeatedly and each result builds a new adapter.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        try {
            if (!isConnected) {
                PPUConstants.noConnection(getActivity());
            } else {
                new DownloadTask().execute();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Dispatches adapter taps by the action string; any string other than "Upload" or "Download"
     * does nothing.
     */
    @Override
    public void onDownloadUploadClick(String actionType, int position, boolean isAnswerthumbsup) {
        switch (actionType) {
            case "Upload":
                // The row position, answer flag and assign id are stored before any dialog opens,
                // so the later camera, gallery and upload steps can still find the row.
                uploadPosition = position;
                isAnswerOnSubmission = isAnswerthumbsup;
                autoWorksheetAssignId = assignedWorksheetList.get(position).getAssignAutoId();
                String worksheetupload = pref.getString("upload_intro", "");
                // Only the exact stored value "0" triggers the intro. It is switched to "1" before
                // the overlay opens, so the overlay appears at most once, and the overlay's button
                // then continues to the chooser.
                if ("0".equalsIgnoreCase(worksheetupload)) {
                    edit = SharedPrefrences.setPreferences(requireActivity());
                    edit.putString("upload_intro", "1");
                    edit.commit();
                    openOverlayDialogupload();
                } else {
                    opengallerycameraDialog();
                }
                break;
            case "Download":
                // Stored for the overlay's button, which reads the row only after the user
                // dismisses the intro.
                positionDownload = position;
                String worksheetdownload = pref.getString("download_intro", "");
                if ("0".equalsIgnoreCase(worksheetdownload)) {
                    edit = SharedPrefrences.setPreferences(requireActivity());
                    edit.putString("download_intro", "1");
                    edit.commit();
                    openOverlayDialogdownload();
                } else {

                    // Gson turns the row's file detail list into JSON text for the download
                    // screen; a row without file_detail has a null list, which Gson writes as
                    // "null".
                    Gson gson = new Gson();
                    String fileDetail = gson.toJson(assignedWorksheetList.get(position).getFileDetail());
                    Intent intent = new Intent(getActivity(), WorksheetDownloadActivity.class);
                    intent.putExtra("id", assignedWorksheetList.get(position).getAssignAutoId());
                    intent.putExtra("title", assignedWorksheetList.get(position).getTitle());
                    // Tells the download screen that it was opened from the assigned list.
                    intent.putExtra("from_result", "from_assigned");
                    intent.putExtra("download_url", fileDetail);
                    requireActivity().startActivity(intent);
                    // Applied on the activity right after starting the download screen, so the
                    // slide animation is used for this transition.
                    requireActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
                break;
        }

    }

    /**
     * Builds a chooser anchored to the bottom of the screen, with a text and an icon for the
     * camera and a text and an icon for the gallery; each pair runs the same logic. A new dialog
     * is created on each call and stored in the field that the upload task later dismisses.
     */
    public void opengallerycameraDialog() {
        try {

            galleryCameraDialog = new Dialog(requireActivity(), R.style.Theme_Dialog);
            galleryCameraDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (galleryCameraDialog.getWindow() != null)
                galleryCameraDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Tapping outside or pressing back closes the chooser without starting anything.
            galleryCameraDialog.setCanceledOnTouchOutside(true);
            galleryCameraDialog.setCancelable(true);

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.gallery_camera_dialog, null);
            galleryCameraDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            galleryCameraDialog.getWindow().setGravity(Gravity.BOTTOM);
            galleryCameraDialog.setContentView(view);
            TextView tv_gallery = galleryCameraDialog.findViewById(R.id.tv_gallery);
            TextView tv_camera = galleryCameraDialog.findViewById(R.id.tv_camera);
            TextView tv_upload = galleryCameraDialog.findViewById(R.id.tv_upload);
            tv_upload.setText(Constants.upload_files);
            ImageView iv_gallery = galleryCameraDialog.findViewById(R.id.ivGallery);
            ImageView iv_camera = galleryCameraDialog.findViewById(R.id.ivCamera);


            // Each handler closes the chooser first, so it is not left on screen behind the
            // permission prompt, the camera or the gallery.
            tv_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (galleryCameraDialog != null && galleryCameraDialog.isShowing())
                        galleryCameraDialog.dismiss();

                    try {
                        // Without camera permission the request is made through the activity with
                        // CAMERA_REQUEST; the CAMERA_REQUEST case below starts the camera when
                        // permission is granted.
                        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
                        } else {
                            photoHelper.startCamera();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });

            tv_gallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (galleryCameraDialog != null && galleryCameraDialog.isShowing())
                        galleryCameraDialog.dismiss();
                    try {
                        // If the storage permission is missing, it is requested here. When it is
                        // granted, the chooser opens again instead of the gallery opening
                        // directly.
                        // The gallery is started on the activity, which hands its result to this page
                        // once (as the crop's); started here, the page would get it twice.
                        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        } else {
                            requireActivity().startActivityForResult(new Intent(requireActivity(), CustomGallery_Activity.class), CustomGallerySelectId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });

            // Same camera path as the camera text above.
            iv_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (galleryCameraDialog != null && galleryCameraDialog.isShowing())
                        galleryCameraDialog.dismiss();

                    try {
                        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
                        } else {
                            photoHelper.startCamera();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });

            // Same gallery path as the gallery text above.
            iv_gallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (galleryCameraDialog != null && galleryCameraDialog.isShowing())
                        galleryCameraDialog.dismiss();
                    try {
                        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        } else {
                            requireActivity().startActivityForResult(new Intent(requireActivity(), CustomGallery_Activity.class), CustomGallerySelectId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });

            // The chooser is shown only if it is not already showing; any setup error is only
            // logged.
            if (galleryCameraDialog != null && !galleryCameraDialog.isShowing())
                galleryCameraDialog.show();
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }

    }

    /**
     * Handles the two permission codes used here; other codes are ignored after the super call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grandResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grandResults);
        // The storage permission code has the same value as CustomGallerySelectId, but the two
        // are delivered to different callbacks, so they do not collide.
        switch (requestCode) {
            case CAMERA_REQUEST:
                try {
                    // An empty result array, as when the request is interrupted, counts as a
                    // denial and shows the toast.
                    if (grandResults.length > 0 && grandResults[0] == PackageManager.PERMISSION_GRANTED) {
                        photoHelper.startCamera();
                    } else
                        Toast.makeText(getActivity(), "Camera Permission is Required", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                try {
                    if (grandResults.length > 0 && grandResults[0] == PackageManager.PERMISSION_GRANTED) {

                        opengallerycameraDialog();
                    } else {
                        Toast.makeText(getActivity(), "Gallery Permission is Required", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
        }
    }

    /**
     * Routes each returned result by request code and, for the gallery, by result code alone.
     * Several branches are checked for the same call, so the codes used by the different screens
     * must not overlap.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the camera return. The URI stored in the photo helper, not the
        // intent data, is sent to cropping, and a missing URI or a cancelled capture shows a
        // toast.
        if (requestCode == 100) {
            Uri imageUri = photoHelper.getPhotoUri();
            if (resultCode == Activity.RESULT_OK && imageUri != null) {
                CropImage.activity(imageUri)
                        .start(requireActivity());
            } else {
                Toast.makeText(getActivity(), "Image not fetched", Toast.LENGTH_LONG).show();
            }
        }
        // Result code 5 with data is the gallery's multi-pick answer; it matches whatever the
        // request code is.
        if (resultCode == 5 && data != null) {

            String filePath = data.getStringExtra("ImageArray");
            // The extra is read as a list printed in brackets with ", " separators: "[/a.jpg,
            // /b.jpg]" loses its first and last characters and splits into "/a.jpg" and "/b.jpg".
            // A path that itself contains ", " is split into two entries.
            List<String> postImage = Arrays.asList(filePath.substring(1, filePath.length() - 1).split(", "));
            // Starts a new list so that images from an earlier pick are not sent again.
            imagebase64 = new ArrayList<>();
            if (postImage != null && postImage.size() > 0) {
                for (int i = 0; i < postImage.size(); i++) {
                    try {
                        // Each path is decoded and encoded on the main thread. A path whose bitmap
                        // is null, or whose decoding throws, is skipped, so the upload can carry
                        // fewer images than were picked.
                        Bitmap bitmap = Util.getBitmap(postImage.get(i));
                        try {
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            if (bitmap != null)
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        if (bitmap != null) {
                            String base64Image = getBitMapToBase64String(bitmap);
                            imagebase64.add(base64Image);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

            }
            // When offline, a connectivity dialog is shown and the encoded images stay in the
            // field without being sent; otherwise the upload starts at once.
            if (!InternetConnectionReceiver.isConnected()) {
                AlertDialog Await_dialog = new InternetConnectivityDialog(getActivity(), false)
                        .create();
                if (Await_dialog != null && !Await_dialog.isShowing())
                    Await_dialog.show();
            } else {
                new UploadWorksheetTask().execute();
            }
        }

        // For request code 2 with a returned URI, the URI is stored in the photo helper and sent
        // to cropping.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri imageUri = data.getData();
                photoHelper.setPhotoUri(imageUri);
                CropImage.activity(imageUri)
                        .start(requireActivity());
            }
        }
        // Request code 1001 only saves the singleton's crop image; it does not upload anything.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                UtilCommon.saveChatImage(Singleton.getInstance().send_crop_image);
            }
        }

        // A successful crop replaces the image list with the single cropped image and uploads it
        // if the device is online.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                // Called before the cropped bitmap is loaded; the bitmap itself is read from the
                // crop's URI through the content resolver.
                photoHelper.writeImageToFileSystem();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), resultUri);
                    try {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        if (bitmap != null)
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    String base64Image = getBitMapToBase64String(bitmap);
                    imagebase64 = new ArrayList<>();
                    imagebase64.add(base64Image);

                    if (!InternetConnectionReceiver.isConnected()) {
                        AlertDialog Await_dialog = new InternetConnectivityDialog(getActivity(), false)
                                .create();
                        if (Await_dialog != null && !Await_dialog.isShowing())
                            Await_dialog.show();
                    } else {
                        new UploadWorksheetTask().execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while loading or encoding shows a toast, and nothing is
                    // uploaded.
                    Toast.makeText(getActivity(), "Problem while fetching image", Toast.LENGTH_LONG).show();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error is only printed; no message is shown to the user.
                Exception error = result.getError();
                error.printStackTrace();
            }
        }
    }

    /**
     * Encodes at JPEG quality 30. If encoding runs out of memory, it compresses again at quality
     * 30 and encodes once more; if that also runs out, the result is null. Any other exception
     * leaves the result null. NO_WRAP gives a single
     * line with no breaks: 3 bytes become 4 characters, so a 3000-byte JPEG becomes a
     * 4000-character string.
     */
    public String getBitMapToBase64String(Bitmap bitmap) {
        // Compression runs outside the try block, so an exception there, including one from a null
        // bitmap, goes to the caller, whose own try blocks catch it.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String encoded = null;
        try {
            // A garbage collection is requested before encoding, because the encoded text is about
            // a third larger than the JPEG bytes.
            System.gc();
            encoded = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();

        } catch (OutOfMemoryError e) {
            // The first byte array is dropped before recompressing, so only one copy needs to fit
            // in memory during the retry.
            byteArray = null;
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);
                byteArray = byteArrayOutputStream.toByteArray();

                encoded = Base64.encodeToString(byteArray, Base64.NO_WRAP);
            } catch (OutOfMemoryError retryError) {
                encoded = null;
            }
            Log.e("EWN", "Out of memory error catched");
        }
        return encoded;
    }

    /**
     * Posts the images in imagebase64 for autoWorksheetAssignId and, when the status is "1",
     * removes the uploaded row; both fields must be set before execute is called.
     */
    private class UploadWorksheetTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            // Closes the chooser dialog stored by opengallerycameraDialog before the progress
            // dialog appears.
            galleryCameraDialog.dismiss();
            super.onPreExecute();
            customDialog = Util.CustomIndoProgress(getActivity());
        }

        @Override
        protected String doInBackground(String... params) {
            String postResponce = "";
            try {
                // The checksum text joins, with colons, the assign id, student id, type 2, action
                // name, shared salt and a fixed suffix. It is upper-cased and then hashed by
                // WebUtils, so changing any part or its order changes the hash. The same id,
                // student and action values are also sent in the body.
                String checksum = autoWorksheetAssignId + ":" + uId + ":2:" + "submit_image_paper_v2" + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "CHECKSUM_SECRET_PLACEHOLDER";
                checksum = WebUtils.getMD5EncryptedString(checksum.toUpperCase());
                Log.e("checksum", checksum);
                String weeklyurl = PPUConstants.WEEKLY_TEST_URL_V2;
                Log.e("weekly url ", weeklyurl);
                JSONObject jsonObject = uploadWorksheetImagePostData(checksum);
                Log.d("worksheet_data_upload", jsonObject + "");
                Log.e("assigned_worksheet", "Assigned Worksheet Subject Post Request" + jsonObject);
                // Runs on the background thread. A thrown exception leaves the response empty, and
                // parsing "" in onPostExecute throws, which leads to the generic error toast.
                postResponce = WebUtils.getPostResponce_dup(getActivity(), jsonObject, weeklyurl);

            } catch (Exception e) {
                e.printStackTrace();

            }
            return postResponce;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Util.hideProgressDialog(customDialog);
            try {
                // The server's message is shown first, whatever the status.
                JSONObject jsonObject = new JSONObject(result);
                String status = jsonObject.optString("status");
                String msg = jsonObject.optString("message");
                Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
                // Any status but "1" (submitted) leaves the count and the list as they were.
                if (!"1".equals(status))
                    return;
                // The global count is stored as text: "3" becomes "2", while "0" or a negative
                // value is stored back unchanged. A non-numeric value throws here, after the
                // message toast, and ends in the generic error toast without the row being
                // removed.
                if (PPUConstants.WORKSHEET_Notification != null) {
                    int worksheetCount = Integer.parseInt(PPUConstants.WORKSHEET_Notification);
                    if (worksheetCount > 0) {
                        worksheetCount = worksheetCount - 1;
                        PPUConstants.WORKSHEET_Notification = String.valueOf(worksheetCount);
                    } else {
                        PPUConstants.WORKSHEET_Notification = String.valueOf(worksheetCount);
                    }
                }
                // When the answer flag is set, the row is removed only when the answer dialog's
                // callback runs, whatever boolean that callback passes.
                if (isAnswerOnSubmission) {
                    AnswerpushDialog ae = new AnswerpushDialog();
                    ae.ShowOnSubmissionDialog(getContext(), new DialogCallbackListener() {
                        @Override
                        public void proceedtobuy(Boolean proceed) {
                            if (assignedWorksheetList.size() > 0) {
                                // Removes the row at the position remembered when Upload was
                                // tapped; once the list is empty, the page switches to the oops
                                // panel.
                                assignedWorksheetList.remove(uploadPosition);
                                worksheetAssignedListAdapter.notifyDataSetChanged();
                                if (assignedWorksheetList.size() <= 0) {
                                    rl_oops.setVisibility(View.VISIBLE);
                                    mChapterListView.setVisibility(View.GONE);
                                }
                            } else {
                                rl_oops.setVisibility(View.VISIBLE);
                                mChapterListView.setVisibility(View.GONE);
                            }
                        }
                    });

                } else {
                    if (assignedWorksheetList.size() > 0) {
                        assignedWorksheetList.remove(uploadPosition);
                        worksheetAssignedListAdapter.notifyDataSetChanged();
                        if (assignedWorksheetList.size() <= 0) {
                            rl_oops.setVisibility(View.VISIBLE);
                            mChapterListView.setVisibility(View.GONE);
                        }
                    } else {
                        rl_oops.setVisibility(View.VISIBLE);
                        mChapterListView.setVisibility(View.GONE);
                    }
                }
                try {
                    // An analytics failure is caught separately, so it cannot turn a successful
                    // upload into the error toast.
                    UtilCommon.logFireBaseEvents(getActivity(), pref, "upload_homework_worksheet", "", "", "");
                } catch (Exception e) {
                    e.printStackTrace();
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
     * Fetches the assigned list in the background and shows it; the first load, each reconnect and
     * onResume after homework can all start it.
     */
    private class DownloadTask extends AsyncTask<String, Void, ArrayList<AssignedWorksheetModel>> {
        private Dialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Each task owns its progress dialog, so overlapping fetches each hide only their own.
            progressDialog = Util.CustomIndoProgress(getActivity());
        }

        @Override
        protected ArrayList<AssignedWorksheetModel> doInBackground(String... params) {
            try {
                // The list checksum joins, with colons, the student id, type 2, board, class,
                // action name, service id, subject id, salt and a fixed suffix, upper-cases the
                // result and hashes it. A null service or subject id enters as "NULL" after
                // upper-casing.
                String checksum = uId + ":2:" + boardId + ":" + classId + ":" + "worksheet_homework_details_v2" + ":" + worksheetServiceId + ":" + subjectId + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "CHECKSUM_SECRET_PLACEHOLDER";
                checksum = WebUtils.getMD5EncryptedString(checksum.toUpperCase());
                Log.e("checksum", checksum);
                String weeklyurl = PPUConstants.WEEKLY_TEST_URL_V2;
                Log.e("weekly url ", weeklyurl);
                JSONObject jsonObject = smaAssignedWorksheetPostData(checksum);
                Log.e("assigned_worksheet", "Assigned Worksheet Subject Post Request" + jsonObject);
                String getuserpost_str = WebUtils.getPostResponce_dup(getActivity(), jsonObject, weeklyurl);
                // The list field is set in onPostExecute on the main thread. If the request or
                // parsing throws, the earlier list is kept, which is null on the first load.
                return getAssignedWorksheetList(getuserpost_str);

            } catch (Exception e) {
                e.printStackTrace();

            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<AssignedWorksheetModel> result) {
            super.onPostExecute(result);
            Util.hideProgressDialog(progressDialog);
            // A null result keeps the last good list, so a failed refresh redraws the earlier
            // rows. On the first load the list is still null, and the oops panel appears.
            if (result != null)
                assignedWorksheetList = result;
            else
                result = assignedWorksheetList;
            try {
                // A non-empty list hides the oops panel and gets a fresh adapter; the views are
                // null-checked because the task can finish after the view is gone.
                if (result != null && result.size() > 0) {
                    if (rl_oops != null)
                        rl_oops.setVisibility(View.GONE);
                    showChapterList(result);
                } else {
                    if (rl_oops != null)
                        rl_oops.setVisibility(View.VISIBLE);
                    if (mChapterListView != null)
                        mChapterListView.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Parses the response into models. A null or unparsable response, or status "0", gives an
     * empty list, and an error partway through returns the rows already added.
     */
    private ArrayList<AssignedWorksheetModel> getAssignedWorksheetList(String response) {

        ArrayList<AssignedWorksheetModel> list = new ArrayList<>();
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Status "0" is a failure. With session_out "0" and sessions enabled, the
                // non-cancellable session dialog is shown only while the global shown flag is
                // false, and the flag is set so later responses do not stack dialogs.
                if (jsonObject.has("status") && jsonObject.optString("status").equals("0")) {
                    if (jsonObject.has("session_out") && jsonObject.optString("session_out").equalsIgnoreCase("0")) {
                        if (PPUConstants.SESSION_ENABLED) {
                            if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment dialogFragment = new SessionFragment();
                                dialogFragment.setCancelable(false);
                                dialogFragment.show(requireActivity().getSupportFragmentManager(), dialogFragment.getTag());
                            }
                        }
                    }
                } else {
                    // Any other status, including a missing one, reads the "assigned" array; a
                    // missing or empty array gives an empty list.
                    JSONArray jsonArray = jsonObject.optJSONArray("assigned");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            AssignedWorksheetModel assignedWorksheetModel = new AssignedWorksheetModel();
                            JSONObject row = jsonArray.optJSONObject(i);
                            // This local list is separate from the field of the same name and
                            // stays null when the row has no file_detail key.
                            ArrayList<FileDetailWorksheetAssigned> fileDetails = null;

                            String assignId = row.optString("assign_auto_id");
                            String title = row.optString("title");
                            String assignDate = row.optString("assign_date");
                            String startDate = row.optString("start_date");
                            String endDate = row.optString("end_date");
                            row.optString("download_url");
                            row.optString("media_type");


                            // getJSONArray throws when the key holds something other than an
                            // array, which ends parsing of this row and all later rows through the
                            // outer catch.
                            if (row.has("leaf_rack_info")) {
                                JSONArray leafArray = row.getJSONArray("leaf_rack_info");
                                ArrayList<LeafRackInfo> leafRackInfoList = new ArrayList<>();
                                if (leafArray != null && leafArray.length() > 0) {
                                    for (int j = 0; j < leafArray.length(); j++) {
                                        LeafRackInfo leafRackInfo = new LeafRackInfo();
                                        JSONObject jsonLeafRackObj = leafArray.getJSONObject(j);
                                        leafRackInfo.setLeafRackId(jsonLeafRackObj.optString("leaf_rack_id"));
                                        leafRackInfo.setLeafRackName(jsonLeafRackObj.optString("leaf_rack_name"));
                                        leafRackInfo.setLeafRackTypeId(jsonLeafRackObj.optInt("leaf_rack_type_id"));
                                        leafRackInfo.setLeafRackTypeName(jsonLeafRackObj.optString("leaf_rack_type_name"));
                                        leafRackInfoList.add(leafRackInfo);
                                    }
                                }
                                assignedWorksheetModel.setLeafRackInfo(leafRackInfoList);
                            }

                            // Rows without answer_push default to "0".
                            if (row.has("answer_push")) {
                                assignedWorksheetModel.setAnswer_push(row.optString("answer_push"));
                            } else {
                                assignedWorksheetModel.setAnswer_push("0");
                            }

                            // Each paper answer keeps its file path and media type; null entries
                            // in the array are skipped.
                            if (row.has("paper_answer")) {
                                JSONArray paperanswerArray = row.getJSONArray("paper_answer");
                                ArrayList<PaperAnswer> paperanswerList = new ArrayList<>();
                                if (paperanswerArray != null && paperanswerArray.length() > 0) {
                                    for (int j = 0; j < paperanswerArray.length(); j++) {
                                        JSONObject obj = paperanswerArray.getJSONObject(j);
                                        PaperAnswer paperAnswer = new PaperAnswer();
                                        if (obj != null) {
                                            paperAnswer.setFile_path(obj.optString("file_path"));
                                            paperAnswer.setMediaType(obj.optString("media_type"));
                                            paperanswerList.add(paperAnswer);
                                        }

                                    }
                                }
                                assignedWorksheetModel.setPaperAnswer(paperanswerList);
                            }
                            // Each file detail keeps a download URL and a media type; an empty
                            // array gives an empty, non-null list.
                            if (row.has("file_detail")) {
                                JSONArray filearray = row.getJSONArray("file_detail");
                                fileDetails = new ArrayList<>();
                                if (filearray != null && filearray.length() > 0) {
                                    for (int j = 0; j < filearray.length(); j++) {
                                        JSONObject object = filearray.getJSONObject(j);
                                        FileDetailWorksheetAssigned fileDetail = new FileDetailWorksheetAssigned();
                                        fileDetail.setDownloadUrl(object.optString("download_url"));
                                        fileDetail.setMediaType(object.optString("media_type"));
                                        fileDetails.add(fileDetail);
                                    }
                                }
                            }


                            assignedWorksheetModel.setAssignAutoId(assignId);

                            assignedWorksheetModel.setTitle(title);


                            // paper_homework_mode is set only when present; the fields read with
                            // optString get "" when missing.
                            if (row.has("paper_homework_mode")) {
                                assignedWorksheetModel.setPaper_homework_mode(row.optString("paper_homework_mode"));
                            }
                            assignedWorksheetModel.setPaper_id(row.optString("paper_id"));
                            assignedWorksheetModel.setPaper_duration(row.optString("paper_duration"));
                            assignedWorksheetModel.setIs_ques_time_bound(row.optString("is_ques_time_bound"));
                            assignedWorksheetModel.setIs_subjective_type(row.optString("is_subjective_type"));
                            assignedWorksheetModel.setAssignDate(assignDate);
                            assignedWorksheetModel.setStartDate(startDate);
                            assignedWorksheetModel.setEndDate(endDate);
                            assignedWorksheetModel.setFileDetail(fileDetails);
                            // Rows are added in response order, which is the order the adapter
                            // receives them.
                            list.add(assignedWorksheetModel);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();

            }

        }

        return list;
    }

    /**
     * Builds the list request body. The first matching mode supplies the school and section
     * fields, in this order: go-to-school, which also needs a non-empty section, then
     * school-at-home, foundation and bridge course. When no mode matches, those keys are left out.
     */
    public JSONObject smaAssignedWorksheetPostData(String checksum) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", uId);
            jsonObject.put("student_type", "2");
            jsonObject.put("board_id", boardId);
            jsonObject.put("class_id", classId);
            if (PPUConstants.isGoToSchoolMode && PPUConstants.Student_section != null && !PPUConstants.Student_section.isEmpty()) {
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
            } else if (PPUConstants.isBridgeCourseMode) {
                jsonObject.put("school_id", PPUConstants.bridge_school_id);
                jsonObject.put("section_id", PPUConstants.bridge_section_id);
                jsonObject.put("section_name", PPUConstants.bridge_section_name);
                jsonObject.put("video_category", "1");
            }
            // JSONObject.put removes a key whose value is null, so missing arguments leave
            // is_custom_rack, service_id or rack_id out of the body.
            jsonObject.put("is_custom_rack", is_custom_subject);
            jsonObject.put("action", "worksheet_homework_details_v2");
            jsonObject.put("service_id", worksheetServiceId);
            jsonObject.put("rack_id", subjectId);
            jsonObject.put("checksum", checksum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("Worksheet JSONObject : " + jsonObject);
        return jsonObject;
    }

    /**
     * The homework flag is cleared before the refetch, so it triggers exactly one refresh on this
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PPUConstants.IsFromHomeWork) {
            PPUConstants.IsFromHomeWork = false;
            new DownloadTask().execute();
        }

    }

    /**
     * Refreshes the calendar data for this subject, then sets a new adapter over the given list
     * and hides the no-data text.
     */
    private void showChapterList(ArrayList<AssignedWorksheetModel> response) {
        try {
            CalendarDataManager.getInstance().prepareDayWiseScheduleServiceTypeForWorksheet(subjectId, response);
            worksheetAssignedListAdapter = new WorksheetAssignedListAdapter(getActivity(), response, this, comingFrom, is_custom_subject);
            mChapterListView.setAdapter(worksheetAssignedListAdapter);
            // Errors are only printed, and a failure before setAdapter leaves the previous adapter
            // in place.
            mNoDataTxt.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds the upload body with one object per encoded image; two images give an array of two
     * objects, each holding one "student_response_image_64" string. A null entry gives an empty
     * object, because put drops null values.
     */
    public JSONObject uploadWorksheetImagePostData(String checksum) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < imagebase64.size(); i++) {
                JSONObject imgObject = new JSONObject();
                imgObject.put("student_response_image_64", imagebase64.get(i));
                jsonArray.put(imgObject);
            }
            jsonObject.put("assign_auto_id", autoWorksheetAssignId);
            jsonObject.put("student_id", uId);
            jsonObject.put("student_name", username);
            jsonObject.put("student_type", "2");
            jsonObject.put("action", "submit_image_paper_v2");
            jsonObject.put("image_data_base_64", jsonArray);
            jsonObject.put("checksum", checksum);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("Worksheet JSONObject : " + jsonObject);
        return jsonObject;
    }


    /**
     * Shows the upload intro, which cannot be cancelled; only its button closes it, and the button
     * then opens the chooser.
     */
    public void openOverlayDialogupload() {
        try {
            upload = new Dialog(requireActivity(), R.style.Theme_Dialog);
            upload.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (upload.getWindow() != null)
                upload.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            upload.setCanceledOnTouchOutside(false);
            upload.setCancelable(false);
            new WindowManager.LayoutParams();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.worksheet_overlay, null);
            upload.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            upload.getWindow().setGravity(Gravity.CENTER);
            upload.setContentView(view);
            TextView tv_gotit = upload.findViewById(R.id.tv_gotit);
            ImageView iv_image = upload.findViewById(R.id.iv_image);
            TextView tv_intro = upload.findViewById(R.id.tv_intro);
            iv_image.setImageResource(R.drawable.upload_popup_graphics);
            tv_intro.setText(Constants.upload_overlay);
            tv_gotit.setText(Constants.gotIt);
            GenericFontManager.setFontFamily(getContext(), tv_intro, 2);
            GenericFontManager.setFontFamily(getContext(), tv_gotit, 2);
            tv_gotit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        if (upload != null && upload.isShowing())
                            upload.dismiss();
                        opengallerycameraDialog();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
            });

            if (upload != null && !upload.isShowing())
                upload.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the download intro with the same layout and a download image; only its button closes
     * it, and the button then opens the download screen.
     */
    public void openOverlayDialogdownload() {

        try {
            download = new Dialog(requireActivity(), R.style.Theme_Dialog);
            download.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (download.getWindow() != null)
                download.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            download.setCanceledOnTouchOutside(false);
            download.setCancelable(false);
            new WindowManager.LayoutParams();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.worksheet_overlay, null);
            download.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            download.getWindow().setGravity(Gravity.CENTER);
            download.setContentView(view);
            TextView tv_gotit = download.findViewById(R.id.tv_gotit);
            ImageView iv_image = download.findViewById(R.id.iv_image);
            TextView tv_intro = download.findViewById(R.id.tv_intro);
            iv_image.setImageResource(R.drawable.download_popup_graphics);
            tv_intro.setText(Constants.download_overlay);
            tv_gotit.setText(Constants.gotIt);
            GenericFontManager.setFontFamily(getContext(), tv_intro, 2);
            GenericFontManager.setFontFamily(getContext(), tv_gotit, 2);
            tv_gotit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        if (download != null && download.isShowing())
                            download.dismiss();
                        Gson gson = new Gson();
                        // Reads the row at positionDownload when the button is pressed, so the
                        // list must still hold that row; any error is only printed.
                        String fileDetail = gson.toJson(assignedWorksheetList.get(positionDownload).getFileDetail());
                        Intent intent = new Intent(getActivity(), WorksheetDownloadActivity.class);
                        intent.putExtra("id", assignedWorksheetList.get(positionDownload).getAssignAutoId());
                        intent.putExtra("title", assignedWorksheetList.get(positionDownload).getTitle());
                        intent.putExtra("from_result", "from_assigned");
                        intent.putExtra("download_url", fileDetail);
                        requireActivity().startActivity(intent);
                        requireActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
            });

            if (download != null && !download.isShowing())
                download.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
