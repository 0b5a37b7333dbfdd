/*
 * Shows a dialog fragment that lists priorities from a PriorityAdapter in a RecyclerView, with an
 * optional title and up to three buttons. Callers create it through newInstance, chain the
 * setters, then call showDialog. onCreateDialog reads the stored fields only when the dialog is
 * built, so every setter must run before that. The adapter reports a tapped priority through
 * selectedPosition, which keeps it in selectedPriority.
 */
package br.com.rz2.checklistfacil.extras;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.adapter.PriorityAdapter;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class AlertDialogActionPlanPrioritySpinner extends DialogFragment implements PriorityAdapter.ClickListner, TraceFieldInterface {
    /**
     * Set only by newInstance and used by showDialog as the manager to show on.
     */
    private FragmentManager fragmentManager;
    private PriorityAdapter adapter;
    private String title, positiveText, neutralText;
    private DialogInterface.OnClickListener positiveListener, neutralListener, clearListener;
    private String clearText;

    private PriorityAdapter.Priority selectedPriority;

    /**
     * Passes this as the adapter's click listener, so taps arrive at selectedPosition.
     */
    public AlertDialogActionPlanPrioritySpinner(boolean isSelectPriority) {
        this.adapter = new PriorityAdapter(isSelectPriority, this);
    }

    /**
     * Leaves the adapter null, so setLayout skips the list unless setAdapter supplies one first.
     */
    public AlertDialogActionPlanPrioritySpinner() {
    }

    public static AlertDialogActionPlanPrioritySpinner newInstance(FragmentManager fragmentManager, boolean isSelectPriority) {
        AlertDialogActionPlanPrioritySpinner newDialog = new AlertDialogActionPlanPrioritySpinner(isSelectPriority);
        newDialog.fragmentManager = fragmentManager;
        return newDialog;
    }

    /**
     * A button is added only when both its text and its listener are non-null, and the clear
     * button takes the dialog's negative slot.
     */
    private void setActions(AlertDialog.Builder builder) {
        if (this.positiveText != null && this.positiveListener != null)
            builder.setPositiveButton(this.positiveText, this.positiveListener);
        if (this.neutralText != null && this.neutralListener != null)
            builder.setNeutralButton(this.neutralText, this.neutralListener);
        if (this.clearText != null && this.clearListener != null)
            builder.setNegativeButton(this.clearText, this.clearListener);
    }

    /**
     * The title view is made visible only when a title was set; otherwise it keeps the visibility
     * the layout gives it.
     */
    private void setLayout(View v) {
        if (title != null) {
            TextView title = (TextView) v.findViewById(R.id.alertTitle);
            title.setText(this.title);
            title.setVisibility(View.VISIBLE);
        }

        if (adapter != null) {
            RecyclerView listSpinner = (RecyclerView) v.findViewById(R.id.alert_spinner_list);
            listSpinner.setLayoutManager(new LinearLayoutManager(getContext()));
            if (adapter != null) {
                listSpinner.setAdapter(adapter);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View v = inflater.inflate(R.layout.alertdialog_spinner_layout, null);
        setLayout(v);
        setActions(builder);
        builder.setView(v);
        return builder.create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after the dialog is shown, so the neutral button exists by now and can be
        // recolored gray.
        if (neutralText != null)
            ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.GRAY);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Each setter returns this, so calls can be chained before showDialog.
     */
    public AlertDialogActionPlanPrioritySpinner setClearButton(String text, DialogInterface.OnClickListener listener) {
        this.clearText = text;
        this.clearListener = listener;
        return this;
    }

    public AlertDialogActionPlanPrioritySpinner setNeutralButton(String text, DialogInterface.OnClickListener listener) {
        this.neutralText = text;
        this.neutralListener = listener;
        return this;
    }

    public AlertDialogActionPlanPrioritySpinner setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public void setAdapter(PriorityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void selectedPosition(PriorityAdapter.Priority priority) {
        this.selectedPriority = priority;
    }

    public AlertDialogActionPlanPrioritySpinner setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialogActionPlanPrioritySpinner showDialog() {
        // Shows on the manager stored by newInstance, under an empty tag.
        this.show(this.fragmentManager, "");
        return this;
    }
}
