package com.privitia.lecturecapturelib.activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;

import callbacks.ResponseListener;

import org.json.JSONObject;

// Listener for the image upload response, which carries the image URL
class ImageUploadListener implements ResponseListener {
    final VCNativeActivity activity;
    final Bitmap bitmap;
    final String subtitle;
    final Uri uri;

    ImageUploadListener(VCNativeActivity activity, Bitmap bitmap, String subtitle, Uri uri) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.subtitle = subtitle;
        this.uri = uri;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            Log.d("inside getObject", "try me3");
            String imageUrl = json.getString("imageUrl");
            // Set only once imageUrl has been read.
            VCNativeActivity.imageSent = true;
            Log.d("urlImage", imageUrl);

            // Update UI on main thread
            activity.runOnUiThread(new UploadedImageRunnable(this));

            activity.sendImageChat(imageUrl);
        } catch (Exception e) {
            // A parse failure or missing imageUrl is printed and shown with the same toast as onError.
            e.printStackTrace();
            onError(new VolleyError(e));
        }
        Log.d("volly success", response);
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(
                activity.getApplicationContext(),
                "Couldn't send Image please retry!",
                Toast.LENGTH_SHORT
        ).show();
        Log.d("volly Error", String.valueOf(error.getCause()));
    }
}
