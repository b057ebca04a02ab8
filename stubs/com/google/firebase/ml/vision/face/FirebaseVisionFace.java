/* Stand-in for Firebase ML Vision's FirebaseVisionFace (firebase-ml-vision is served by no registry here): a detected face's classification probabilities. */
package com.google.firebase.ml.vision.face;

public class FirebaseVisionFace {

    public static final float UNCOMPUTED_PROBABILITY = -1.0f;

    private final float leftEyeOpenProbability;
    private final float rightEyeOpenProbability;
    private final float smilingProbability;

    public FirebaseVisionFace(float leftEyeOpenProbability, float rightEyeOpenProbability, float smilingProbability) {
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        this.smilingProbability = smilingProbability;
    }

    public float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }

    public float getSmilingProbability() {
        return smilingProbability;
    }
}
