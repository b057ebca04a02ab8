/*
 * Stand-in for Firebase ML Vision's on-device face detector (firebase-ml-vision is served by no
 * registry here). The detection model is not on this machine, so each run fails, as the real SDK
 * fails while its model is unavailable; no faces are made up.
 */
package com.google.firebase.ml.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.List;

public class FirebaseVisionFaceDetector {

    private final FirebaseVisionFaceDetectorOptions options;

    public FirebaseVisionFaceDetector(FirebaseVisionFaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<FirebaseVisionFace>> detectInImage(FirebaseVisionImage image) {
        return Tasks.forException(new FirebaseException("The face detection model is not available"));
    }
}
