// Stand-in for Firebase ML Vision (not served here): only what the app calls.
package com.google.firebase.ml.vision.text;

import android.graphics.Rect;

import java.util.List;

/**
 * Unlike ML Vision, these classes carry only text, bounding box and child parts: there is no
 * confidence, recognized language or corner points.
 */
public class FirebaseVisionText {
    private final String text;
    private final List<TextBlock> textBlocks;

    FirebaseVisionText(String text, List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = textBlocks;
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public static class TextBlock {
        private final String text;
        private final Rect boundingBox;
        private final List<Line> lines;

        TextBlock(String text, Rect boundingBox, List<Line> lines) {
            this.text = text;
            this.boundingBox = boundingBox;
            this.lines = lines;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line {
        private final String text;
        private final Rect boundingBox;
        private final List<Element> elements;

        Line(String text, Rect boundingBox, List<Element> elements) {
            this.text = text;
            this.boundingBox = boundingBox;
            this.elements = elements;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }

        public List<Element> getElements() {
            return elements;
        }
    }

    public static class Element {
        private final String text;
        private final Rect boundingBox;

        Element(String text, Rect boundingBox) {
            this.text = text;
            this.boundingBox = boundingBox;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }
    }
}
