/*
 * Fades a view in or out over DURATION and changes its visibility.
 */
package br.com.rz2.checklistfacil.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows or hides a view with a short fade.
 */
public class AnimatorUtil {

    /**
     * Milliseconds.
     */
    private static final long DURATION = 200;

    public static void animateViewVisibility(final View view, final int visibility) {
        // Stops a fade that is still running, so it does not overlap the new one.
        view.animate().cancel();
        if (visibility == View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            // Removes a hide listener left on the view's shared animator, which would otherwise
            // hide the view again once this fade ends.
            view.animate().alpha(1f).setDuration(DURATION).setListener(null);
        } else {
            view.animate().alpha(0f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(visibility);
                    // Restores full opacity, so a later plain setVisibility(VISIBLE) shows the
                    // view opaque.
                    view.setAlpha(1f);
                }
            });
        }
    }
}
