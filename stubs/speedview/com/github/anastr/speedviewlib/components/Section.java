// Stand-in for SpeedView (not served here): only what the app calls.
package com.github.anastr.speedviewlib.components;

/** A coloured part of a gauge, from startOffset to endOffset (fractions 0..1 of the gauge). */
public class Section {
    private final float startOffset;
    private final float endOffset;
    private final int color;

    public Section(float startOffset, float endOffset, int color) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.color = color;
    }

    public float getStartOffset() {
        return startOffset;
    }

    public float getEndOffset() {
        return endOffset;
    }

    public int getColor() {
        return color;
    }
}
