/*
 * Stand-in for Firebase ML Vision's on-device text recognizer (firebase-ml-vision is served by no
 * registry here). The recognition model is not on this machine, so each run fails, as the real
 * SDK fails while its model is unavailable; no text is made up.
 */
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

public class FirebaseVisionTextRecognizer {

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        return Tasks.forException(new FirebaseException("The text recognition model is not available"));
    }
}
