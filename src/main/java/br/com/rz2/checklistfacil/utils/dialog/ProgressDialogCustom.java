/*
 * A ProgressDialog that replaces its content with a custom layout holding a title, message, image
 * and two progress bars. Both bars are tinted with the session's system colour or a fallback
 * resource colour. The view is inflated and tinted once in the constructor and installed in
 * show().
 */
package br.com.rz2.checklistfacil.utils.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.network.SessionManager;

public class ProgressDialogCustom extends ProgressDialog {

    private final View view;

    private ImageView imageView;
    private TextView textView_title, textView_message;
    private ProgressBar progressBar, progressBarHorizontal;

    public ProgressDialogCustom(Activity mActivity) {
        super(mActivity);

        // Inflate view
        view = mActivity.getLayoutInflater().inflate(R.layout.progress_dialog_custom_layout, null);

        // Find view
        textView_title = view.findViewById(R.id.textView_title);
        textView_message = view.findViewById(R.id.textView_subtitle);
        imageView = view.findViewById(R.id.imageView);

        progressBar = view.findViewById(R.id.progressBar);
        progressBarHorizontal = view.findViewById(R.id.progressBarHorizontal);

        // A colour string longer than three characters, such as "#FF8800", goes to
        // Color.parseColor; a null or shorter value falls back to systemSidePanel.
        String systemColor = SessionManager.getSystemColor();
        if (systemColor != null && systemColor.length() > 3) {
            int color = Color.parseColor(systemColor);
            progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            progressBarHorizontal.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(mActivity, R.color.systemSidePanel), PorterDuff.Mode.SRC_IN);
            progressBarHorizontal.getProgressDrawable().setColorFilter(ContextCompat.getColor(mActivity, R.color.systemSidePanel), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Takes a String, so it overloads setMessage(CharSequence) rather than overriding it, and only
     * String-typed arguments reach the custom label.
     */
    public void setMessage(String message) {
        textView_message.setText(message);
        textView_message.setVisibility(View.VISIBLE);
    }

    public void setProgressBarVisible() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The same overload rule as setMessage applies: a CharSequence argument reaches the inherited
     * setTitle instead.
     */
    public void setTitle(String title) {
        textView_title.setText(title);
        textView_title.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        // Must follow super.show(): the first show creates the ProgressDialog's own content, and
        // setting this view afterwards replaces it.
        setContentView(view);
    }
}
