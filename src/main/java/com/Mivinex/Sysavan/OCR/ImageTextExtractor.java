/*
 * Runs on-device text recognition over one bitmap with Firebase ML Vision and hands the recognized
 * text to a listener. The constructor captures the bitmap and the listener. extractText wraps the
 * bitmap as a vision image, submits it to the recognizer and returns at once, so the task
 * callbacks do the rest. On success the callback walks every block, line and element to log its
 * text and confidence, then passes the whole recognized string on. On failure it prints the stack
 * trace and passes an empty string.
 */
package com.Mivinex.Sysavan.OCR;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import androidx.annotation.NonNull;

import com.Mivinex.Sysavan.Interface.TextExtractionCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;
import com.google.firebase.ml.vision.text.RecognizedLanguage;

import java.util.List;

public class ImageTextExtractor {

    private static final String TAG = "Text Recognition";


    /**
     * Both callbacks call this listener without a null check, so it must be set before extractText
     * runs.
     */
    private TextExtractionCompleteListener extractionCompleteListener;

    /**
     * The bitmap is kept for the object's lifetime, so calling extractText again recognizes the
     * same bitmap anew.
     */
    private Bitmap source;

    public ImageTextExtractor(Bitmap source, TextExtractionCompleteListener extractionCompleteListener) {
        this.source = source;
        this.extractionCompleteListener = extractionCompleteListener;
    }

    /**
     * Asynchronous: this returns before recognition finishes. The listener is called once per
     * run; on failure the error is printed and the listener receives empty text.
     */
    public void extractText() {

        FirebaseVisionImage image = FirebaseVisionImage.fromBitmap(source);
        // The on-device recognizer does its work locally, without a network request.
        FirebaseVisionTextRecognizer detector = FirebaseVision.getInstance()
                .getOnDeviceTextRecognizer();

        detector.processImage(image)
                .addOnSuccessListener(new OnSuccessListener<FirebaseVisionText>() {
                    @Override
                    public void onSuccess(FirebaseVisionText firebaseVisionText) {
                        // Task completed successfully
                        String resultText = firebaseVisionText.getText();
                        // The nested walk only feeds the log. resultText was already taken from
                        // the whole result, so nothing in these loops changes what the listener
                        // receives.
                        for (FirebaseVisionText.TextBlock block: firebaseVisionText.getTextBlocks()) {
                            String blockText = block.getText();
                            Float blockConfidence = block.getConfidence();
                            List<RecognizedLanguage> blockLanguages = block.getRecognizedLanguages();
                            Point[] blockCornerPoints = block.getCornerPoints();
                            Rect blockFrame = block.getBoundingBox();
                            // Each level is logged at error level under its own tag, so a block's
                            // entry appears before its lines, and each line's entry before its
                            // elements.
                            Log.e("Block Text", "Text: " + blockText + ", Confidence: " + blockConfidence);
                            for (FirebaseVisionText.Line line: block.getLines()) {
                                String lineText = line.getText();
                                Float lineConfidence = line.getConfidence();
                                List<RecognizedLanguage> lineLanguages = line.getRecognizedLanguages();
                                Point[] lineCornerPoints = line.getCornerPoints();
                                Rect lineFrame = line.getBoundingBox();
                                Log.e("Line Text", "Text: " + lineText + ", Confidence: " + lineConfidence);
                                for (FirebaseVisionText.Element element: line.getElements()) {
                                    String elementText = element.getText();
                                    Float elementConfidence = element.getConfidence();
                                    List<RecognizedLanguage> elementLanguages = element.getRecognizedLanguages();
                                    Point[] elementCornerPoints = element.getCornerPoints();
                                    Rect elementFrame = element.getBoundingBox();
                                    Log.e("Element Text", "Text: " + elementText + ", Confidence: " + elementConfidence);
                                }
                            }
                        }
                        // This runs only after the full log walk, so a result with many elements
                        // reaches the listener later.
                        extractionCompleteListener.onTextExtracted(resultText);

                    }
                })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // The listener receives empty text on this path.
                                e.printStackTrace();
                                extractionCompleteListener.onTextExtracted("");
                            }
                        });
    }
}
