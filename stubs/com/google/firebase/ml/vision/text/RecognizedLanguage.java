/* Stand-in for Firebase ML Vision's RecognizedLanguage (firebase-ml-vision is served by no registry here). */
package com.google.firebase.ml.vision.text;

public class RecognizedLanguage {

    private final String languageCode;

    public RecognizedLanguage(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }
}
