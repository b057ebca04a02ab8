package com.Mivinex.Sysavan.proctoring;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.testengine.CheckImageQualityActivity;
import com.Mivinex.Sysavan.testengine.model.UploadImageResponseModel;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration for proctored tests: the student photographs their ID card (uploaded as it is) and
 * their face (checked by CheckImageQualityActivity, which uploads it and broadcasts
 * CUSTOM_UI_UPDATE_INTENT_FILTER with IMAGE_UPLOAD_STATUS_KEY "face_id"). With both uploaded the
 * registration waits for the server's verdict: STUDENT_REGISTRATION_STATUS 2, PROCTORING_STATE
 * "1" (pending), which the test lists poll until the model accepts ("2") or rejects ("3") it.
 */
public class ProctoringRegistrationProcessActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int ID_CARD_REQUEST = 1101;
    private static final int FACE_REQUEST = 1102;

    private SharedPreferences mPref;
    private SharedPreferences.Editor mEditor;
    private TextView mTvIdCardStatus, mTvFaceIdStatus;
    private String mPhotoPath;
    private int mPendingRequest;
    private Dialog mProgressDialog;

    private final BroadcastReceiver mUploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("face_id".equals(intent.getStringExtra("IMAGE_UPLOAD_STATUS_KEY"))) {
                mEditor.putString("STUDENT_FACE_ID_UPLOADED", "1").apply();
                updateStatus();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proctoring_registration_process);
        Util.setOrientation(this);
        mPref = SharedPrefrences.getPreferences(this);
        mEditor = SharedPrefrences.setPreferences(this);
        if (savedInstanceState != null) {
            mPhotoPath = savedInstanceState.getString("PHOTO_PATH");
        }

        mTvIdCardStatus = findViewById(R.id.tv_id_card_status);
        mTvFaceIdStatus = findViewById(R.id.tv_face_id_status);
        findViewById(R.id.tv_upload_id_card).setOnClickListener(this);
        findViewById(R.id.tv_upload_face_id).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        registerReceiver(mUploadReceiver, new IntentFilter(PPUConstants.CUSTOM_UI_UPDATE_INTENT_FILTER));
        updateStatus();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PHOTO_PATH", mPhotoPath);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mUploadReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_upload_id_card) {
            startCamera(ID_CARD_REQUEST);
        } else if (id == R.id.tv_upload_face_id) {
            startCamera(FACE_REQUEST);
        } else if (id == R.id.iv_back) {
            onBackPressed();
        }
    }

    /** Both photographs uploaded: the details wait for the server's check. */
    private void updateStatus() {
        boolean idCard = "1".equals(mPref.getString("STUDENT_ID_CARD_UPLOADED", ""));
        boolean faceId = "1".equals(mPref.getString("STUDENT_FACE_ID_UPLOADED", ""));
        mTvIdCardStatus.setText(idCard ? getString(R.string.uploaded) : getString(R.string.not_uploaded));
        mTvFaceIdStatus.setText(faceId ? getString(R.string.uploaded) : getString(R.string.not_uploaded));
        if (idCard && faceId) {
            mEditor.putInt("STUDENT_REGISTRATION_STATUS", 2);
            mEditor.putString("PROCTORING_STATE", "1");
            mEditor.remove("STUDENT_ID_CARD_UPLOADED");
            mEditor.remove("STUDENT_FACE_ID_UPLOADED");
            mEditor.apply();
            sendBroadcast(new Intent(PPUConstants.CUSTOM_UI_UPDATE_INTENT_FILTER));
            Toast.makeText(this, getString(R.string.authentication_of_your_proctoring_details_is_almost_done_check_back_in_while), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void startCamera(int requestCode) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            mPendingRequest = requestCode;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, requestCode);
            return;
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, getString(R.string.camera_not_available), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            File photoFile = File.createTempFile("PROC_" + stamp + "_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            mPhotoPath = photoFile.getAbsolutePath();
            Uri photoURI = FileProvider.getUriForFile(this, "com.Mivinex.Sysavan.provider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, requestCode);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == mPendingRequest && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera(requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || mPhotoPath == null) {
            return;
        }
        if (requestCode == FACE_REQUEST) {
            Intent intent = new Intent(this, CheckImageQualityActivity.class);
            intent.putExtra("IMAGE_PATH", mPhotoPath);
            startActivity(intent);
        } else if (requestCode == ID_CARD_REQUEST) {
            if (Util.checkInternetConnection(this)) {
                uploadIdCard(new File(mPhotoPath));
            } else {
                Toast.makeText(this, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
            }
        }
    }

    /** The ID card goes up as CheckImageQualityActivity sends the face photo, marked "id_card". */
    private void uploadIdCard(File file) {
        mProgressDialog = Util.CustomIndoProgress(this);
        String userName = mPref.getString(PPUConstants.USERNAME, "");
        MediaType text = MediaType.parse("text/plain");
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file_data", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
        String checkSum = WebUtils.md5(userName + ":" + "YOUR_PARTNER_KEY" + ":" + PPUConstants.SALT_NAME);
        Call<UploadImageResponseModel> call = ApiClient.getClient(this).create(ApiInterface.class)
                .uploadIdToServer(RequestBody.create(text, "proctoring_file_upload"), RequestBody.create(text, userName),
                        RequestBody.create(text, "user_approval"), RequestBody.create(text, ""), RequestBody.create(text, ""),
                        RequestBody.create(text, checkSum), RequestBody.create(text, "YOUR_PARTNER_KEY"),
                        RequestBody.create(text, "Image"), filePart, RequestBody.create(text, "id_card"),
                        RequestBody.create(text, mPref.getString(PPUConstants.USERID, "")));
        call.enqueue(new Callback<UploadImageResponseModel>() {
            @Override
            public void onResponse(Call<UploadImageResponseModel> call, Response<UploadImageResponseModel> response) {
                Util.hideProgressDialog(mProgressDialog);
                if (response.body() != null) {
                    Toast.makeText(ProctoringRegistrationProcessActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    mEditor.putString("STUDENT_ID_CARD_UPLOADED", "1").apply();
                    updateStatus();
                }
            }

            @Override
            public void onFailure(Call<UploadImageResponseModel> call, Throwable t) {
                Util.hideProgressDialog(mProgressDialog);
                Toast.makeText(ProctoringRegistrationProcessActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
