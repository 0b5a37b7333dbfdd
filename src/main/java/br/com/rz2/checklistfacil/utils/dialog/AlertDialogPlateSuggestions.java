/*
 * Shows an alert dialog fragment with an optional title, subtitle and tappable list of text
 * suggestions, plus optional positive and neutral buttons. Callers get an instance from the static
 * Builder, which stores the FragmentManager, then chain the setters and call show(). The fields
 * are read only when the framework calls onCreateDialog, so every setter must run before show(). A
 * tapped suggestion reaches the ItemClickListener as its string, and onStart greys the neutral
 * button once the dialog's buttons exist.
 */
package br.com.rz2.checklistfacil.utils.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public class AlertDialogPlateSuggestions extends DialogFragment  implements TraceFieldInterface {

    public Trace _nr_trace;

    private FragmentManager fragmentManager;

    private ItemClickListener itemClickListener;

    private String title, subtitle, positiveActionLabel, neutralActionLabel;

    private String[] suggestions;

    private DialogInterface.OnClickListener neutralOnClickListener, positiveOnClickListener;

    /**
     * Despite its capitalised name this is a static factory: it returns a new dialog that is not
     * yet shown and holds the manager that show() will use later.
     */
    public static AlertDialogPlateSuggestions Builder(FragmentManager fragmentManager) {
        AlertDialogPlateSuggestions alertDialog = new AlertDialogPlateSuggestions();
        alertDialog.fragmentManager = fragmentManager;
        return alertDialog;
    }

    public interface ItemClickListener {
        void onItemClickListener(String value);
    }

    /**
     * A button is added only when both its label and its listener are non-null, so a label on its
     * own produces no button.
     */
    private void setActions(AlertDialog.Builder mBuilder) {
        if (positiveActionLabel != null && positiveOnClickListener != null) {
            mBuilder.setPositiveButton(positiveActionLabel, positiveOnClickListener);
        }
        if (neutralActionLabel != null && neutralOnClickListener != null) {
            mBuilder.setNeutralButton(neutralActionLabel, neutralOnClickListener);
        }
    }

    /**
     * Title and subtitle views are filled and made visible only when their text is set; otherwise
     * their visibility is whatever the layout declares.
     */
    private void setLayout(View layout) {
        if (title != null) {
            TextView textView_title = layout.findViewById(R.id.textView_title);
            textView_title.setText(title);
            textView_title.setVisibility(View.VISIBLE);
        }
        if (subtitle != null) {
            TextView textView_subtitle = layout.findViewById(R.id.textView_subtitle);
            textView_subtitle.setText(subtitle);
            textView_subtitle.setVisibility(View.VISIBLE);
        }
        if (suggestions != null) {
            ListView listView_suggestions = layout.findViewById(R.id.listView_suggestions);

            // The adapter uses the application context and the platform's one-line list item
            // layout, with one row per array entry in array order.
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(MyApplication.getAppContext(), android.R.layout.simple_list_item_1, suggestions);
            listView_suggestions.setAdapter(arrayAdapter);

            // The row position indexes straight into the same array, so tapping row 1 of
            // {"ABC1234", "XYZ9876"} passes "XYZ9876". A listener must be set whenever suggestions
            // are, because the handler calls it without a check.
            listView_suggestions.setOnItemClickListener((parent, view, position, id) -> itemClickListener.onItemClickListener(suggestions[position]));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // There is no parent view before the dialog exists, so the lint warning about a null root
        // is suppressed, and the view is attached through builder.setView instead.
        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.dialog_suggestions, null);
        setLayout(dialogView);
        setActions(builder);
        builder.setView(dialogView);

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();

        // AlertDialog creates its buttons only when it is shown, and DialogFragment shows it in
        // super.onStart, so the colour can be applied only after that call.
        if (neutralActionLabel != null) {
            Button btn = ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEUTRAL);
            btn.setTextColor(Color.GRAY);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public AlertDialogPlateSuggestions setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public AlertDialogPlateSuggestions setPositiveAction(String positiveActionLabel, DialogInterface.OnClickListener positiveOnClickListener) {
        this.positiveActionLabel = positiveActionLabel;
        this.positiveOnClickListener = positiveOnClickListener;
        return this;
    }

    public AlertDialogPlateSuggestions setSuggestions(String[] suggestions) {
        this.suggestions = suggestions;
        return this;
    }

    public AlertDialogPlateSuggestions setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialogPlateSuggestions show() {
        // The tag is empty, so this fragment cannot be found by tag in the manager.
        show(fragmentManager, "");
        return this;
    }
}
