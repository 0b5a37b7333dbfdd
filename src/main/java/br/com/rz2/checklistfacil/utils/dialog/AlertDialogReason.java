/*
 * Shows a read-only dialog with a title, a justification text and an optional single positive
 * button. The same fluent pattern is used: Builder stores the FragmentManager, the setters store
 * options in fields, and show() displays the fragment. onCreateDialog inflates the layout and
 * setLayout fills it. A non-null reason is shown with a bold label in front of it and a divider. A
 * null reason reveals a separate empty-justification view instead.
 */
package br.com.rz2.checklistfacil.utils.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import br.com.rz2.checklistfacil.R;

public class AlertDialogReason extends DialogFragment {

    private FragmentManager fragmentManager;
    private String title;
    private String reason;
    private String positiveActionLabel;
    private DialogInterface.OnClickListener positiveOnClickListener;

    public static AlertDialogReason Builder(FragmentManager fragmentManager) {
        AlertDialogReason alertDialog = new AlertDialogReason();
        alertDialog.fragmentManager = fragmentManager;

        return alertDialog;
    }

    private void setActions(AlertDialog.Builder builder) {
        // A button is added only when both the label and the listener are set; otherwise the
        // dialog has no buttons.
        if (positiveActionLabel != null && positiveOnClickListener != null) {
            builder.setPositiveButton(positiveActionLabel, positiveOnClickListener);
        }
    }

    private void setLayout(View view) {
        if (title != null) {
            TextView txtTitle = view.findViewById(R.id.txtReasonTitle);
            txtTitle.setText(title);
            txtTitle.setVisibility(View.VISIBLE);
        }

        if (reason != null) {
            // Needs the fragment to be attached, which holds here because this runs from
            // onCreateDialog.
            String reasonTitle = getString(R.string.justification);
            // Given a label of 6 characters and the reason "late", the text is the label, one
            // space and "late". The bold span covers indices 0 to 6, so the space and the reason
            // stay in normal weight.
            String justificationText = String.format("%s %s", reasonTitle, reason);
            Spannable spannable = new SpannableString(justificationText);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, reasonTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView txtSubTitle = view.findViewById(R.id.txtReason);
            txtSubTitle.setText(spannable);
            txtSubTitle.setVisibility(View.VISIBLE);

            view.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        } else {
            // Only a null reason takes this branch. An empty string still takes the other branch
            // and shows just the bold label.
            view.findViewById(R.id.txtEmptyJustification).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder
                builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_alert_reason, null);

        setLayout(view);
        setActions(builder);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only delegates to DialogFragment; the content comes entirely from the view set on the
        // builder.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The dialog state is not saved.
    }

    public AlertDialogReason setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialogReason setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public AlertDialogReason setPositiveAction(String actionLabel, DialogInterface.OnClickListener onClickListener) {
        this.positiveActionLabel = actionLabel;
        this.positiveOnClickListener = onClickListener;

        return this;
    }

    /**
     * Uses an empty tag. Any exception thrown while showing is printed and swallowed, and this is
     * returned either way.
     */
    public AlertDialogReason show() {
        try {
            this.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
