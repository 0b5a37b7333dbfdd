/*
 * Shows an image file in a themed alert dialog, with an optional title, subtitle and click handler
 * for the OK button. Callers get an instance from Builder, chain the setters and then call show().
 * The setters only store values in fields, which are read when onCreateDialog inflates the layout,
 * so they must be called before the dialog is created. The title and subtitle views are made
 * visible only when a value was set.
 */
package br.com.rz2.checklistfacil.utils.dialog;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import br.com.rz2.checklistfacil.R;

public class DialogFile extends DialogFragment {

    private FragmentManager fragmentManager;
    private int themeId;
    private String title;
    private String subTitle;
    private String path;
    private View.OnClickListener onBackClickListener;

    public static DialogFile Builder(FragmentManager fm, int themeId) {
        DialogFile dialog = new DialogFile();
        dialog.fragmentManager = fm;
        dialog.themeId = themeId;
        return dialog;
    }

    /**
     * Shows the dialog under an empty tag using the manager passed to Builder; any exception is
     * caught and printed, and the same instance is still returned for chaining.
     */
    public DialogFile show() {
        try {
            show(fragmentManager, "");
        } catch (Exception e) { e.printStackTrace(); }
        return this;
    }

    /**
     * Overrides without calling super, so the fragment adds nothing to the saved state bundle.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) { }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), themeId);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_file, null);
        setLayout(v);
        builder.setView(v);
        return builder.create();
    }

    private void setLayout(View v) {
        if(title != null) {
            TextView textView = v.findViewById(R.id.textView_dialog_title);
            textView.setText(title);
            textView.setVisibility(View.VISIBLE);
        }

        if(subTitle != null) {
            TextView textView = v.findViewById(R.id.textView_dialog_subtitle);
            textView.setText(subTitle);
            textView.setVisibility(View.VISIBLE);
        }
        // BitmapFactory returns null for a file it cannot decode, which leaves the image view with
        // no bitmap.
        if(path != null) {
            ImageView imageView = v.findViewById(R.id.imageView);
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        // Without a listener, no click handler is attached to the OK button here.
        if(onBackClickListener != null) {
            Button button = v.findViewById(R.id.button_ok);
            button.setOnClickListener(onBackClickListener);
        }
    }

    public DialogFile setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogFile setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public DialogFile setPath(String path) {
        this.path = path;
        return this;
    }

    public DialogFile setOnBackClickListener(View.OnClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
        return this;
    }
}
