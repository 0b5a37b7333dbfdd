/*
 * Builds and shows FancyShowCase tutorial overlays that highlight one view next to a line of
 * instruction text. A shared private builder sets touch handling, the overlay layout and the
 * callbacks. The circle and rectangle variants only add a focus shape, and the show methods build
 * and display the overlay at once. Tapping the overlay content marks every wizard step done and
 * hides the overlay, and the listener is told once the exit animation ends.
 */
package br.com.rz2.checklistfacil.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import br.com.rz2.checklistfacil.R;

import me.toptas.fancyshowcase.AnimationListener;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;

public class WizardUtils {

    public static void showCircle(Activity activity, View view, String instructionText, WizardTutorialListener listener) {
        createCircle(activity, view, instructionText, listener).build().show();
    }

    public static void showRectangle(Activity activity, View view, String instructionText, WizardTutorialListener listener) {
        createRectangle(activity, view, instructionText, listener).build().show();
    }

    /**
     * Touches on the highlighted view are not passed through to it, and a touch closes the
     * overlay.
     */
    private static FancyShowCaseView.Builder create(Activity activity, View view, String instructionText, WizardTutorialListener listener) {
        FancyShowCaseView.Builder builder = new FancyShowCaseView.Builder(activity);
        builder.enableTouchOnFocusedView(false);
        builder.closeOnTouch(true);
        builder.focusOn(view);
        builder.fitSystemWindows(true);
        builder.customView(R.layout.tutorial_overlay, contentfancyShowCaseView -> {
            TextView tex = contentfancyShowCaseView.findViewById(R.id.txtTutorialInstruction);
            tex.setText(instructionText);

            View tutCaptureId = contentfancyShowCaseView.findViewById(R.id.content);
            tutCaptureId.setOnClickListener(v -> {
                // With a null listener, the click neither marks the wizard done nor hides the
                // overlay.
                if(listener != null) {
                    WizardPreferences.setAllAsDone();
                    FancyShowCaseView.hideCurrent(activity);
                }
            });
        });
        builder.animationListener(new AnimationListener() {
            @Override
            public void onEnterAnimationEnd() {
            }

            @Override
            public void onExitAnimationEnd() {
                // This runs after the exit animation rather than on the click, so callers act only
                // once the overlay has animated out.
                if(listener != null) {
                    listener.onUserTouch();
                }
            }
        });

        return builder;
    }

    /**
     * Returns the unbuilt builder so callers can add options before calling build and show.
     */
    public static FancyShowCaseView.Builder createCircle(Activity activity, View view, String instructionText, WizardTutorialListener listener) {
        FancyShowCaseView.Builder builder = create(activity, view, instructionText, listener);
        builder.focusShape(FocusShape.CIRCLE);
        return builder;
    }

    public static FancyShowCaseView.Builder createRectangle(Activity activity, View view, String instructionText, WizardTutorialListener listener) {
        FancyShowCaseView.Builder builder = create(activity, view, instructionText, listener);
        builder.focusShape(FocusShape.ROUNDED_RECTANGLE);
        // Corner radius of 30 for the rounded focus outline.
        builder.roundRectRadius(30);
        return builder;
    }

    public interface WizardTutorialListener {
        void onUserTouch();
    }
}
