/*
 * Builds and shows a custom-layout alert dialog through a fluent API. Builder stores the
 * FragmentManager, each setter records one option in a field and returns this, and show() displays
 * the fragment. onCreateDialog inflates the layout, fills it from the fields in setLayout, then
 * wires buttons in setActions, both before the view is attached to the builder. The cancel flags
 * are applied in onCreateView and the standard button colours in onStart. All options live only in
 * instance fields, not in fragment arguments.
 */
package br.com.rz2.checklistfacil.utils.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.utils.ScreenUtils;

public class AlertDialogCustom extends DialogFragment {

    private FragmentManager fragmentManager;
    private String title;
    private String subTitle;
    private String positiveActionLabel;
    private String negativeActionLabel;
    private String neutralActionLabel;
    private String positiveVerticalActionLabel;
    private String neutralVerticalActionLabel;
    private Drawable imageDrawable;
    /**
     * The int options here use 0 to mean "not set", so a resource id or colour of exactly 0 is
     * never applied.
     */
    private int imageId = 0;
    private int positiveButtonTextColor = 0;
    private int negativeButtonTextColor = 0;
    private int neutralButtonTextColor = 0;
    private int positiveVerticalButtonTextColor = 0;
    private boolean withProgressBar = false;
    /**
     * Holds the view inflated in onCreateDialog so that setActions, called afterwards, can find
     * the vertical buttons inside it.
     */
    View view;
    private DialogInterface.OnClickListener positiveOnClickListener;
    private DialogInterface.OnClickListener negativeOnClickListener;
    private DialogInterface.OnClickListener neutralOnClickListener;
    private VerticalPositiveClickListener positiveVerticalOnClickListener;
    private DialogInterface.OnCancelListener onCancelListener;
    /**
     * Starts as true and is applied to the dialog in onCreateView, for both touch-outside and
     * back-key cancelling.
     */
    private boolean cancelable = true;

    /**
     * A static factory that only records the FragmentManager later used by show(); every other
     * option comes from the setters.
     */
    public static AlertDialogCustom Builder(FragmentManager fragmentManager) {
        AlertDialogCustom alertDialog = new AlertDialogCustom();
        alertDialog.fragmentManager = fragmentManager;

        return alertDialog;
    }

    /**
     * Needs the view field to be set already, so it must run after the inflation in
     * onCreateDialog. The vertical buttons live in the custom layout, while the positive, negative
     * and neutral buttons are the AlertDialog's own.
     */
    private void setActions(AlertDialog.Builder builder) {

        // The vertical positive button appears only when both a label and a listener were set. On
        // tap it runs the listener first and then dismisses.
        if (positiveVerticalActionLabel != null && positiveVerticalOnClickListener != null) {
            LinearLayout positiveButton = (LinearLayout) view.findViewById(R.id.btnPositiveVertical);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positiveVerticalOnClickListener.onClick();
                    dismiss();
                }
            });

            TextView txt = (TextView) view.findViewById(R.id.txtPositiveVertical);
            txt.setText(positiveVerticalActionLabel);
            if (positiveVerticalButtonTextColor != 0) {
                txt.setTextColor(positiveVerticalButtonTextColor);
            }
        }

        // Unlike the other actions, the vertical neutral button needs only a label and has no
        // callback: tapping it just dismisses.
        if (neutralVerticalActionLabel != null) {
            LinearLayout neutralButton = (LinearLayout) view.findViewById(R.id.btnNeutralVertical);
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setOnClickListener(v -> dismiss());

            TextView txt = (TextView) view.findViewById(R.id.txtNeutralVertical);
            txt.setText(neutralVerticalActionLabel);
        }


        // The three standard buttons each need both a label and a listener; a label given with a
        // null listener adds no button.
        if (positiveActionLabel != null && positiveOnClickListener != null) {
            builder.setPositiveButton(positiveActionLabel, positiveOnClickListener);
        }

        if (negativeActionLabel != null && negativeOnClickListener != null) {
            builder.setNegativeButton(negativeActionLabel, negativeOnClickListener);
        }

        if (neutralActionLabel != null && neutralOnClickListener != null) {
            builder.setNeutralButton(neutralActionLabel, neutralOnClickListener);
        }

        if (onCancelListener != null) {
            builder.setOnCancelListener(onCancelListener);
        }
    }

    /**
     * Each part stays in its layout-file visibility unless its value was set, and a set part is
     * made visible.
     */
    private void setLayout(View view) {
        if (title != null) {
            TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            txtTitle.setText(title);
            txtTitle.setVisibility(View.VISIBLE);
        }

        if (subTitle != null) {
            TextView txtSubTitle = (TextView) view.findViewById(R.id.txtSubTitle);
            // The subtitle is parsed as HTML in legacy mode, so markup such as bold tags is
            // rendered rather than shown as text.
            txtSubTitle.setText(HtmlCompat.fromHtml(subTitle, HtmlCompat.FROM_HTML_MODE_LEGACY));
            txtSubTitle.setVisibility(View.VISIBLE);
        }

        // A resource id takes precedence: when both an id and a drawable are set, the drawable is
        // ignored.
        if (imageId != 0) {
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            imageView.setImageResource(imageId);
            imageView.setVisibility(View.VISIBLE);
        } else if (imageDrawable != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            imageView.setImageDrawable(imageDrawable);
            imageView.setVisibility(View.VISIBLE);
        }

        if (withProgressBar) {
            ProgressBar progressBar = view.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.VISIBLE);
            String systemColor = SessionManager.getSystemColor();
            // The bar is tinted only for a session colour string longer than three characters. A
            // null or shorter value leaves the bar's default colour.
            if (systemColor != null && systemColor.length() > 3) {
                 new ScreenUtils(systemColor, null).changeProgressBarColor(progressBar);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder
                builder = new AlertDialog.Builder(getActivity());
        // Inflated with no parent because the dialog window supplies it once the view is passed to
        // the builder.
        view = getActivity().getLayoutInflater().inflate(R.layout.dialog_alert_custom, null);

        // The layout is filled before the actions are wired, and both happen before setView and
        // create.
        setLayout(view);
        setActions(builder);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The dialog already exists here because DialogFragment creates it before onCreateView.
        // Setting both flags makes touch-outside and back-key cancelling follow the same option.
        this.getDialog().setCanceledOnTouchOutside(cancelable);
        this.getDialog().setCancelable(cancelable);

        return v;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The dialog state is not saved.
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // DialogFragment puts its own cancel listener on the dialog, so the cancel action set on
        // the builder is run from here.
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after super.onStart has shown the dialog, since AlertDialog only provides its
        // buttons through getButton once the dialog has been shown.
        if (positiveButtonTextColor != 0) {
            ((AlertDialog) this.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveButtonTextColor);
        }

        if (negativeButtonTextColor != 0) {
            ((AlertDialog) this.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(negativeButtonTextColor);
        }

        if (neutralButtonTextColor != 0) {
            ((AlertDialog) this.getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(neutralButtonTextColor);
        }
    }

    public AlertDialogCustom setTitle(String title) {
        this.title = title;

        return this;
    }

    public AlertDialogCustom setSubTitle(String subTitle) {
        this.subTitle = subTitle;

        return this;
    }

    public AlertDialogCustom setImage(int imageId) {
        this.imageId = imageId;

        return this;
    }

    public AlertDialogCustom setImageDrawable(Drawable drawable) {
        this.imageDrawable = drawable;

        return this;
    }

    public AlertDialogCustom setPositiveAction(String actionLabel, DialogInterface.OnClickListener onClickListener) {
        this.positiveActionLabel = actionLabel;
        this.positiveOnClickListener = onClickListener;

        return this;
    }

    public AlertDialogCustom setPositiveButtonTextColor(int color) {
        this.positiveButtonTextColor = color;

        return this;
    }

    public AlertDialogCustom setVerticalPositiveAction(String actionLabel, VerticalPositiveClickListener onClickListener) {
        this.positiveVerticalActionLabel = actionLabel;
        this.positiveVerticalOnClickListener = onClickListener;

        return this;
    }

    public AlertDialogCustom setVerticalPositiveButtonTextColor(int color) {
        this.positiveVerticalButtonTextColor = color;

        return this;
    }

    public AlertDialogCustom setVerticalNeutralAction(String actionLabel) {
        this.neutralVerticalActionLabel = actionLabel;

        return this;
    }

    public AlertDialogCustom setNegativeAction(String actionLabel, DialogInterface.OnClickListener onClickListener) {
        this.negativeActionLabel = actionLabel;
        this.negativeOnClickListener = onClickListener;

        return this;
    }

    public AlertDialogCustom setNegativeButtonTextColor(int color) {
        this.negativeButtonTextColor = color;

        return this;
    }

    public AlertDialogCustom setNeutralAction(String actionLabel, DialogInterface.OnClickListener onClickListener) {
        this.neutralActionLabel = actionLabel;
        this.neutralOnClickListener = onClickListener;

        return this;
    }

    public AlertDialogCustom setNeutralButtonTextColor(int color) {
        this.neutralButtonTextColor = color;

        return this;
    }

    public AlertDialogCustom setCancelAction(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;

        return this;
    }

    public AlertDialogCustom setWithProgressBar(boolean withProgressBar) {
        this.withProgressBar = withProgressBar;
        return this;
    }



    /**
     * Records the value for onCreateView's touch-outside flag and also passes it to
     * DialogFragment's own cancelable setting.
     */
    public AlertDialogCustom setCancelableFromOutside(boolean cancelable) {
        this.cancelable = cancelable;
        this.setCancelable(cancelable);
        return this;
    }

    /**
     * Shown with an empty tag. An exception thrown by show, for example one raised after the
     * host's state has been saved, is printed and swallowed, and this is still returned.
     */
    public AlertDialogCustom show() {
        try {
            this.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    /**
     * A tap callback with no arguments, used only by the vertical positive button.
     */
    public interface VerticalPositiveClickListener {
        void onClick();
    }
}
