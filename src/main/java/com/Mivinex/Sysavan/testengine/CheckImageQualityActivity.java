/*
 * Shows a photo taken from a file path, with its EXIF rotation applied, and runs a face check on
 * it through CheckImageFromMLKit. The check's result opens a bottom sheet that offers retake,
 * continue or both. Continue uploads the file as a multipart form with user details and an MD5
 * checksum. On success it sends a broadcast and finishes. mFilePath ties the preview to the later
 * upload, and progressDailaog is created on continue and hidden in both upload callbacks.
 */
package com.Mivinex.Sysavan.testengine;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.testengine.firebasemlkit.CheckImageFromMLKit;
import com.Mivinex.Sysavan.testengine.model.UploadImageResponseModel;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckImageQualityActivity extends AppCompatActivity {

    private BottomSheetDialog bottomSheetDialog;
    private ImageView image_view;
    /**
     * Path from the IMAGE_PATH extra; it is read again at upload time, so the file must still
     * exist then.
     */
    private String mFilePath;
    private SharedPreferences mPref;
    private String mUserName;
    private ProgressBar progress_bar;
    /**
     * Set only when continue is tapped with a connection; both upload callbacks hide it.
     */
    private Dialog progressDailaog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_image_quality);

        mPref = SharedPrefrences.getPreferences(this);
        // The launching Intent must carry IMAGE_PATH; without it the File constructor below throws
        // on the null path.
        mFilePath = getIntent().getStringExtra("IMAGE_PATH");
        File file = new File(mFilePath);
        Uri path = Uri.fromFile(file);
        String photoPath = file.getAbsolutePath();

        image_view = findViewById(R.id.image_view);
        progress_bar = findViewById(R.id.progress_bar);

        try {
            // The decoded bitmap is copied into a mutable ARGB_8888 bitmap before rotation. On
            // IOException the preview stays empty, but the face check below still runs.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), path);
            Bitmap rotatedBitmap = rotateImage(bitmap.copy(Bitmap.Config.ARGB_8888, true), photoPath);
            image_view.setImageBitmap(rotatedBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The check reads the original file Uri, not the rotated preview. Its callback hides the
        // progress bar and opens the result sheet.
        new CheckImageFromMLKit(this, image_quality -> {
            progress_bar.setVisibility(View.GONE);
            showBottomSheet(image_quality);

        }).firebaseMLKit(path);
    }

    /**
     * Maps each result to a message and button set. RETAKE hides continue and PERFECT hides
     * retake, while MANY_FACES, EYES_CLOSE and NOT_SMILEY show both, so the user may still upload.
     * Any other value leaves the layout's default text and visibility.
     */
    private void showBottomSheet(CheckImageFromMLKit.IMAGE_QUALITY check) {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_modal_image_quality, null, false);
        bottomSheetDialog.setContentView(view);

        TextView description = view.findViewById(R.id.description);
        TextView continue_text = view.findViewById(R.id.continue_text);
        TextView retake_text = view.findViewById(R.id.retake_text);

        // Retake only closes the sheet and ends this screen, with no broadcast.
        retake_text.setOnClickListener(view1 -> {
            dissmissBootamSheet();
            finish();
        });

        continue_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a connection only a toast appears; the sheet stays open for another try.
                if (Util.checkInternetConnection(CheckImageQualityActivity.this)) {
                    progressDailaog = Util.CustomIndoProgress(CheckImageQualityActivity.this);
                    uploadImageToServer();
                } else {
                    Toast.makeText(CheckImageQualityActivity.this, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
                }
            }
        });

        if (check == CheckImageFromMLKit.IMAGE_QUALITY.RETAKE) {
            description.setText("There is no face in this Image!\n Please submit another photo");
            continue_text.setVisibility(View.GONE);
            retake_text.setVisibility(View.VISIBLE);

        } else if (check == CheckImageFromMLKit.IMAGE_QUALITY.MANY_FACES) {
            description.setText("There is many face in this Image!");
            continue_text.setVisibility(View.VISIBLE);
            retake_text.setVisibility(View.VISIBLE);
        } else if (check == CheckImageFromMLKit.IMAGE_QUALITY.EYES_CLOSE) {
            description.setText("Your eyes in not proper in this Image!");
            continue_text.setVisibility(View.VISIBLE);
            retake_text.setVisibility(View.VISIBLE);
        } else if (check == CheckImageFromMLKit.IMAGE_QUALITY.NOT_SMILEY) {
            description.setText("Please give smiley face!");
            continue_text.setVisibility(View.VISIBLE);
            retake_text.setVisibility(View.VISIBLE);
        } else if (check == CheckImageFromMLKit.IMAGE_QUALITY.PERFECT) {
            description.setText("Its look perfect!");
            retake_text.setVisibility(View.GONE);
            continue_text.setVisibility(View.VISIBLE);
        }

        // Back presses and outside taps cannot close the sheet, so the user must choose a button.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();
    }

    /**
     * Called from retake and from a successful upload; the isShowing guard skips dismissing a
     * sheet that is already closed.
     */
    void dissmissBootamSheet() {
        if (bottomSheetDialog.isShowing())
            bottomSheetDialog.dismiss();
    }

    /**
     * Rebuilds the File from mFilePath and reads username and user id from preferences, with ""
     * when either is missing. The image goes in the "file_data" part; the other fields are
     * text/plain parts.
     */
    private void uploadImageToServer() {
        File file = new File(mFilePath);
        mUserName = mPref.getString(PPUConstants.USERNAME, "");
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file_data", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));

        RequestBody actionRequestBody = RequestBody.create(MediaType.parse("text/plain"), "proctoring_file_upload");
        RequestBody usernameRequestBody = RequestBody.create(MediaType.parse("text/plain"), mUserName);
        RequestBody docTypeRequestBody = RequestBody.create(MediaType.parse("text/plain"), "user_approval");
        RequestBody folderTypeRequestBody = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody docExpiryRequestBody = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody fileTypeRequestBody = RequestBody.create(MediaType.parse("text/plain"), "Image");
        RequestBody fromRequestBody = RequestBody.create(MediaType.parse("text/plain"), "face_id");
        RequestBody studentIDPart = RequestBody.create(MediaType.parse("text/plain"), mPref.getString(PPUConstants.USERID, ""));
        // The key passed to the checksum is the same value sent in apiKeyPart, so changing one
        // without the other makes the checksum no longer match that key.
        RequestBody checkSumPart = RequestBody.create(MediaType.parse("text/plain"), getCheckSum(mUserName, "YOUR_PARTNER_KEY", PPUConstants.SALT_NAME));
        RequestBody apiKeyPart = RequestBody.create(MediaType.parse("text/plain"), "YOUR_PARTNER_KEY");


        Call<UploadImageResponseModel> setUploadVehicleImage = ApiClient.getClient(this).create(ApiInterface.class)
                .uploadIdToServer(actionRequestBody, usernameRequestBody, docTypeRequestBody, folderTypeRequestBody,
                        docExpiryRequestBody, checkSumPart, apiKeyPart, fileTypeRequestBody, filePart, fromRequestBody, studentIDPart);
        setUploadVehicleImage.enqueue(new Callback<UploadImageResponseModel>() {
            @Override
            public void onResponse(Call<UploadImageResponseModel> call, Response<UploadImageResponseModel> response) {
                Util.hideProgressDialog(progressDailaog);
                // A response with no body, such as an error status, shows the response message and
                // keeps the sheet open, so continue can be tapped again.
                if (response.body() == null) {
                    Toast.makeText(CheckImageQualityActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                dissmissBootamSheet();

                Toast.makeText(CheckImageQualityActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                Intent updateVehicleImageIntent = new Intent();
                // The CUSTOM_UI_UPDATE_INTENT_FILTER action with IMAGE_UPLOAD_STATUS_KEY set to
                // "face_id" lets registered receivers learn that the face image upload finished,
                // before this screen closes.
                updateVehicleImageIntent.setAction(PPUConstants.CUSTOM_UI_UPDATE_INTENT_FILTER);
                updateVehicleImageIntent.putExtra("IMAGE_UPLOAD_STATUS_KEY", "face_id");
                sendBroadcast(updateVehicleImageIntent);
                finish();
            }

            @Override
            public void onFailure(Call<UploadImageResponseModel> call, Throwable t) {
                Util.hideProgressDialog(progressDailaog);

                // On a network or conversion failure the sheet stays open for a retry.
                Toast.makeText(CheckImageQualityActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Joins the three values with colons and hashes them with WebUtils.md5. The first argument is
     * named phone but is given the username, so for "alice" the input is "alice:" + key + ":" +
     * salt. Changing the order or the separator changes the hash.
     */
    private String getCheckSum(String phone, String ppk, String salt) {
        String sum = phone + ":" + ppk + ":" + salt;
        String checkSum = WebUtils.md5(sum);

        return checkSum;
    }

    /**
     * Reads the EXIF orientation from the file and turns it into a rotation matrix.
     */
    private Bitmap rotateImage(Bitmap bitmap, String path) {
        Log.d("PHOTO_PATH----", path);
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        Matrix matrix = new Matrix();
        // Only the 90, 180 and 270 cases rotate. Flips, undefined and normal orientations keep the
        // identity matrix, so the image is not rotated.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(270);
                break;
        }

        // A rotation swaps width and height, so ORIENTATION_ROTATE_90 on a 4000x3000 image gives
        // 3000x4000. Passing true filters the pixels while transforming.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
    }
}
