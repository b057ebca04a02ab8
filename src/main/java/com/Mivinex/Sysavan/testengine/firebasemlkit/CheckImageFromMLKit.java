package com.Mivinex.Sysavan.testengine.firebasemlkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.face.FirebaseVisionFace;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions;

import java.io.IOException;
import java.util.List;

/**
 * Checks a proctoring photograph on the device before it is uploaded: exactly one face, eyes
 * open, smiling. The verdict goes to the listener; a photo that cannot be read or checked has to
 * be retaken.
 */
public class CheckImageFromMLKit {

    public enum IMAGE_QUALITY {
        RETAKE, MANY_FACES, EYES_CLOSE, NOT_SMILEY, PERFECT
    }

    public interface ImageQualityListener {
        void onImageQuality(IMAGE_QUALITY imageQuality);
    }

    private static final float EYES_OPEN_MIN = 0.4f;
    private static final float SMILING_MIN = 0.3f;

    private final Context context;
    private final ImageQualityListener listener;

    public CheckImageFromMLKit(Context context, ImageQualityListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void firebaseMLKit(Uri imageUri) {
        Bitmap bitmap;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
        } catch (IOException e) {
            Log.e("CheckImageFromMLKit", "" + e.getMessage());
            listener.onImageQuality(IMAGE_QUALITY.RETAKE);
            return;
        }
        FirebaseVisionFaceDetectorOptions options = new FirebaseVisionFaceDetectorOptions.Builder()
                .setPerformanceMode(FirebaseVisionFaceDetectorOptions.ACCURATE)
                .setClassificationMode(FirebaseVisionFaceDetectorOptions.ALL_CLASSIFICATIONS)
                .build();
        FirebaseVisionFaceDetector detector = FirebaseVision.getInstance().getVisionFaceDetector(options);
        detector.detectInImage(FirebaseVisionImage.fromBitmap(bitmap))
                .addOnSuccessListener(faces -> listener.onImageQuality(quality(faces)))
                .addOnFailureListener(e -> {
                    Log.e("CheckImageFromMLKit", "" + e.getMessage());
                    listener.onImageQuality(IMAGE_QUALITY.RETAKE);
                });
    }

    static IMAGE_QUALITY quality(List<FirebaseVisionFace> faces) {
        if (faces == null || faces.isEmpty()) {
            return IMAGE_QUALITY.RETAKE;
        }
        if (faces.size() > 1) {
            return IMAGE_QUALITY.MANY_FACES;
        }
        FirebaseVisionFace face = faces.get(0);
        if (face.getLeftEyeOpenProbability() < EYES_OPEN_MIN || face.getRightEyeOpenProbability() < EYES_OPEN_MIN) {
            return IMAGE_QUALITY.EYES_CLOSE;
        }
        if (face.getSmilingProbability() < SMILING_MIN) {
            return IMAGE_QUALITY.NOT_SMILEY;
        }
        return IMAGE_QUALITY.PERFECT;
    }
}
