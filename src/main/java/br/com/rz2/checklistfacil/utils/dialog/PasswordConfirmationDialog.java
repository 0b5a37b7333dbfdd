/*
 * Asks the user to type a password in a dialog fragment whose message can name the user and whose
 * positive and negative buttons the caller configures. The static Builder stores the
 * FragmentManager, chained setters fill the fields, and show() displays the dialog. onCreateDialog
 * reads those fields, so all configuration must come before show(). A button listener can read the
 * typed text back through getPassword(), which works because setLayout keeps a reference to the
 * text field.
 */
package br.com.rz2.checklistfacil.utils.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;

import com.google.android.material.textfield.TextInputEditText;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public class PasswordConfirmationDialog extends DialogFragment  implements TraceFieldInterface {

    public Trace _nr_trace;

    private FragmentManager fragmentManager;

    private String username, positiveActionLabel, negativeActionLabel;
    /**
     * Colour ints where 0 means unset. onStart leaves a button's colour alone while its value is
     * 0, so fully transparent black cannot be requested.
     */
    private int positiveButtonTextColor, negativeButtonTextColor;

    private DialogInterface.OnClickListener negativeOnClickListener, positiveOnClickListener;

    private TextInputEditText textInputEditTextPassword;

    public static PasswordConfirmationDialog Builder(FragmentManager fragmentManager) {
        PasswordConfirmationDialog passwordConfirmationDialog = new PasswordConfirmationDialog();
        passwordConfirmationDialog.fragmentManager = fragmentManager;
        return passwordConfirmationDialog;
    }

    /**
     * Each button appears only when both its label and its listener are non-null.
     */
    private void setActions(AlertDialog.Builder mBuilder) {
        if (positiveActionLabel != null && positiveOnClickListener != null) {
            mBuilder.setPositiveButton(positiveActionLabel, positiveOnClickListener);
        }
        if (negativeActionLabel != null && negativeOnClickListener != null) {
            mBuilder.setNegativeButton(negativeActionLabel, negativeOnClickListener);
        }
    }

    private void setLayout(View layout) {
        textInputEditTextPassword = layout.findViewById(R.id.textInputEditText_password);
        if (username != null) {
            TextView textView_username = layout.findViewById(R.id.textView_username);
            // The username is put into the formatted message string resource. When no username is
            // given, the text view keeps whatever the layout declares.
            textView_username.setText(String.format(MyApplication.getAppContext().getString(R.string.dialog_password_confirmation_message), username));
            textView_username.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns an empty string rather than null, both before the dialog view has been inflated and
     * when the field has no text.
     */
    public String getPassword() {
        if (textInputEditTextPassword != null && textInputEditTextPassword.getText() != null) {
            return textInputEditTextPassword.getText().toString();
        }
        return "";
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws IllegalStateException if the fragment is not attached, rather
        // than returning null.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();

        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.dialog_password_confirmation, null);
        setLayout(dialogView);
        setActions(builder);
        builder.setView(dialogView);

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The colour is applied after super.onStart because AlertDialog creates its buttons only
        // when shown. Set a colour only for a button whose label and listener were both given,
        // since setActions adds no button otherwise.
        if (positiveButtonTextColor != 0) {
            Button btn = ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
            btn.setTextColor(positiveButtonTextColor);
        }
        if (negativeButtonTextColor != 0) {
            Button btn = ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE);
            btn.setTextColor(negativeButtonTextColor);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public PasswordConfirmationDialog setNegativeAction(String negativeActionLabel, DialogInterface.OnClickListener negativeOnClickListener) {
        this.negativeActionLabel = negativeActionLabel;
        this.negativeOnClickListener = negativeOnClickListener;
        return this;
    }

    public PasswordConfirmationDialog setNegativeButtonTextColor(int negativeButtonTextColor) {
        this.negativeButtonTextColor = negativeButtonTextColor;
        return this;
    }

    public PasswordConfirmationDialog setPositiveAction(String positiveActionLabel, DialogInterface.OnClickListener positiveOnClickListener) {
        this.positiveActionLabel = positiveActionLabel;
        this.positiveOnClickListener = positiveOnClickListener;
        return this;
    }

    public PasswordConfirmationDialog setUsername(String username) {
        this.username = username;
        return this;
    }

    public PasswordConfirmationDialog show() {
        // Exceptions from committing the fragment, such as an IllegalStateException after the host
        // has saved its state, are printed and swallowed. Callers get the instance back whether or
        // not the dialog appeared.
        try {
            show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
