// Stand-in for FancyShowCaseView (not served here): only what the app calls.
package me.toptas.fancyshowcase;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}
