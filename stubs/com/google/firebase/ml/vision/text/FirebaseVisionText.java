/*
 * Stand-in for Firebase ML Vision's FirebaseVisionText (firebase-ml-vision is served by no
 * registry here): a recognition result, its blocks, their lines and the lines' elements.
 */
package com.google.firebase.ml.vision.text;

import android.graphics.Point;
import android.graphics.Rect;
import java.util.List;

public class FirebaseVisionText {

    private final String text;
    private final List<TextBlock> textBlocks;

    public FirebaseVisionText(String text, List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = textBlocks;
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    /** What a block, a line and an element each hold. */
    public static class Text {
        private final String text;
        private final Float confidence;
        private final List<RecognizedLanguage> languages;
        private final Point[] cornerPoints;
        private final Rect boundingBox;

        Text(String text, Float confidence, List<RecognizedLanguage> languages, Point[] cornerPoints, Rect boundingBox) {
            this.text = text;
            this.confidence = confidence;
            this.languages = languages;
            this.cornerPoints = cornerPoints;
            this.boundingBox = boundingBox;
        }

        public String getText() {
            return text;
        }

        public Float getConfidence() {
            return confidence;
        }

        public List<RecognizedLanguage> getRecognizedLanguages() {
            return languages;
        }

        public Point[] getCornerPoints() {
            return cornerPoints;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }
    }

    public static class TextBlock extends Text {
        private final List<Line> lines;

        public TextBlock(String text, Float confidence, List<RecognizedLanguage> languages, Point[] cornerPoints,
                         Rect boundingBox, List<Line> lines) {
            super(text, confidence, languages, cornerPoints, boundingBox);
            this.lines = lines;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line extends Text {
        private final List<Element> elements;

        public Line(String text, Float confidence, List<RecognizedLanguage> languages, Point[] cornerPoints,
                    Rect boundingBox, List<Element> elements) {
            super(text, confidence, languages, cornerPoints, boundingBox);
            this.elements = elements;
        }

        public List<Element> getElements() {
            return elements;
        }
    }

    public static class Element extends Text {
        public Element(String text, Float confidence, List<RecognizedLanguage> languages, Point[] cornerPoints,
                       Rect boundingBox) {
            super(text, confidence, languages, cornerPoints, boundingBox);
        }
    }
}
