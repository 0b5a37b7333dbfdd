package br.com.rz2.checklistfacil.common.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Two-choice dialog with an icon, a title and a message; each button dismisses the dialog and
 * runs its action.
 */
public class CustomDialogFragment extends DialogFragment {

    @DrawableRes
    private final int icon;
    private final String title;
    private final String message;
    private final String positiveText;
    private final String negativeText;
    private final Runnable onPositive;
    private final Runnable onNegative;

    public CustomDialogFragment(@DrawableRes int icon, String title, String message, String positiveText,
                                String negativeText, Runnable onPositive, Runnable onNegative) {
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.onPositive = onPositive;
        this.onNegative = onNegative;
    }

    /**
     * The constructor the fragment manager uses to re-create the dialog after a rotation or a
     * process restore. The actions are not kept, so that dialog closes.
     */
    public CustomDialogFragment() {
        this(0, null, null, null, null, null, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setIcon(icon)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    dialog.dismiss();
                    if (onPositive != null) {
                        onPositive.run();
                    }
                })
                .setNegativeButton(negativeText, (dialog, which) -> {
                    dialog.dismiss();
                    if (onNegative != null) {
                        onNegative.run();
                    }
                })
                .create();
    }
}
