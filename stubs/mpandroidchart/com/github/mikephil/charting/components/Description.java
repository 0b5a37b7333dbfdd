// Stand-in for MPAndroidChart (not served here): only what the app calls.
package com.github.mikephil.charting.components;

/** The chart's description label; the stand-in draws no description text. */
public class Description extends ComponentBase {
}
