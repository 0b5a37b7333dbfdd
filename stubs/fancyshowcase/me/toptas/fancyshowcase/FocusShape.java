// Stand-in for FancyShowCaseView (not served here): only what the app calls.
package me.toptas.fancyshowcase;

public enum FocusShape {
    CIRCLE, ROUNDED_RECTANGLE
}
