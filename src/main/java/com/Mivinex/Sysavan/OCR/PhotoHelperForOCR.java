package com.Mivinex.Sysavan.OCR;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.com.em.util.LogEm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera (result request 100) or picks one from the gallery (request 2),
 * keeps its Uri, and writes the photo into the app's pictures folder.
 */
public class PhotoHelperForOCR {

    private static final int CAMERA_REQUEST = 100;
    private static final int GALLERY_REQUEST = 2;

    private Activity activity;
    private Uri photoUri;

    public PhotoHelperForOCR(Activity activity) {
        this.activity = activity;
    }

    /**
     * The camera writes the photo into a new gallery entry, whose Uri getPhotoUri returns.
     */
    public void startCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "photo_" + System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        photoUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        activity.startActivityForResult(intent, CAMERA_REQUEST);
    }

    public void startPhotoChooser() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY_REQUEST);
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
    }

    /**
     * Copies the photo into Pictures/photo_TIME.jpg of the app's files.
     */
    public void writeImageToFileSystem() {
        if (photoUri == null)
            return;
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null)
            return;
        dir.mkdirs();
        File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        try (InputStream input = activity.getContentResolver().openInputStream(photoUri);
             OutputStream output = new FileOutputStream(file)) {
            byte[] data = new byte[4096];
            int count;
            while (input != null && (count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            file.delete();
            LogEm.e("EM", "PhotoHelperForOCR " + e.getMessage());
        }
    }
}
