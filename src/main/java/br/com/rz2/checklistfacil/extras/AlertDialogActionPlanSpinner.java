package br.com.rz2.checklistfacil.extras;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import br.com.rz2.checklistfacil.adapter.MultipleSpinnerActionPlanAdapter;
import br.com.rz2.checklistfacil.adapter.SingleSpinnerActionPlanAdapter;
import br.com.rz2.checklistfacil.utils.MiscUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

/**
 * List dialog with an optional text filter. At most one adapter is used, and the single-choice
 * adapter wins when both are set.
 */
@Instrumented
public class AlertDialogActionPlanSpinner extends DialogFragment implements TraceFieldInterface {
    private FragmentManager fragmentManager;
    private List items;
    private String title, message, positiveText, neutralText;
    private DismissCallback dismissCallback;
    private DialogInterface.OnClickListener positiveListener, neutralListener;

    private boolean filterEnabled;

    private SingleSpinnerActionPlanAdapter singleAdapter;
    private MultipleSpinnerActionPlanAdapter multipleAdapter;

    /**
     * The filter starts off, so the message line is shown unless setFilterEnabled(true) is called.
     */
    public AlertDialogActionPlanSpinner() {
        filterEnabled = false;
    }

    /**
     * Keeps the manager for showDialog; without this factory the manager stays null.
     */
    public static AlertDialogActionPlanSpinner newInstance(FragmentManager fragmentManager) {
        AlertDialogActionPlanSpinner newDialog = new AlertDialogActionPlanSpinner();
        newDialog.fragmentManager = fragmentManager;
        return newDialog;
    }

    private void setActions(AlertDialog.Builder builder) {
        if (this.positiveText != null && this.positiveListener != null)
            builder.setPositiveButton(this.positiveText, this.positiveListener);
        if (this.neutralText != null && this.neutralListener != null)
            builder.setNeutralButton(this.neutralText, this.neutralListener);
    }

    private void setLayout(View v) {
        if (title != null) {
            TextView title = (TextView) v.findViewById(R.id.alertTitle);
            title.setText(this.title);
            title.setVisibility(View.VISIBLE);
        }

        if (message != null) {
            TextView textMessage = (TextView) v.findViewById(R.id.alertSpinnerText);
            textMessage.setText(this.message);
            textMessage.setVisibility(View.VISIBLE);
        }

        // An adapter is attached only when items were set, even though the adapter is what drives
        // the list itself.
        if (items != null) {
            RecyclerView listSpinner = (RecyclerView) v.findViewById(R.id.alert_spinner_list);
            listSpinner.setLayoutManager(new LinearLayoutManager(getContext()));
            if (this.singleAdapter != null) {
                listSpinner.setAdapter(this.singleAdapter);
            } else if (multipleAdapter != null) {
                listSpinner.setAdapter(this.multipleAdapter);
            }
        }

        // With the filter on, the message line is hidden even if a message was set; with it off,
        // the message line is forced visible even when empty.
        if (filterEnabled) {
            TextInputEditText filter = (TextInputEditText) v.findViewById(R.id.alert_spinner_filter);
            filter.setVisibility(View.VISIBLE);
            filter.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Filtering follows the same rule as attaching: nothing happens without items,
                    // and the single adapter takes priority.
                    if (items != null) {
                        if (singleAdapter != null) {
                            singleAdapter.getFilter().filter(s);
                        } else if (multipleAdapter != null) {
                            multipleAdapter.getFilter().filter(s);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            TextView text = (TextView) v.findViewById(R.id.alertSpinnerText);
            text.setVisibility(View.GONE);
            RecyclerView list = (RecyclerView) v.findViewById(R.id.alert_spinner_list);
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Hides the keyboard when the user starts dragging the list, so the filter
                    // field does not keep covering results.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        MiscUtils.closeKeyboard(filter);
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        } else {
            TextInputEditText filter = (TextInputEditText) v.findViewById(R.id.alert_spinner_filter);
            filter.setVisibility(View.GONE);
            TextView text = (TextView) v.findViewById(R.id.alertSpinnerText);
            text.setVisibility(View.VISIBLE);
        }
    }

    public AlertDialogActionPlanSpinner setMessage(String message) {
        this.message = message;
        return this;
    }

    public AlertDialogActionPlanSpinner setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialogActionPlanSpinner showDialog() {
        this.show(this.fragmentManager, "");
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.alertdialog_spinner_actionplan_layout, null);
        setLayout(v);
        setActions(builder);
        builder.setView(v);
        return builder.create();
    }

    @Override
    public void onDetach() {
        // The dismiss callback runs on detach, not on a button press, so it fires however the
        // dialog goes away.
        super.onDetach();
        if (this.dismissCallback != null) {
            dismissCallback.release();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The button only exists once the dialog has started, so it is recolored here.
        if (neutralText != null)
            ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.GRAY);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public AlertDialogActionPlanSpinner setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
        return this;
    }

    /**
     * Needed for the list and the filter to work even when the adapter already holds the data.
     */
    public AlertDialogActionPlanSpinner setItems(List items) {
        this.items = items;
        return this;
    }

    public AlertDialogActionPlanSpinner setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
        return this;
    }

    public AlertDialogActionPlanSpinner setMultipleAdapter(MultipleSpinnerActionPlanAdapter multipleAdapter) {
        this.multipleAdapter = multipleAdapter;
        return this;
    }

    public AlertDialogActionPlanSpinner setNeutralButton(String text, DialogInterface.OnClickListener listener) {
        this.neutralText = text;
        this.neutralListener = listener;
        return this;
    }

    public AlertDialogActionPlanSpinner setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    /**
     * If a multiple adapter is also set, this one takes precedence.
     */
    public AlertDialogActionPlanSpinner setSingleAdapter(SingleSpinnerActionPlanAdapter singleAdapter) {
        this.singleAdapter = singleAdapter;
        return this;
    }

    /**
     * Called once the dialog fragment detaches, so the caller can free what it was holding for the
     * dialog.
     */
    public interface DismissCallback {
        void release();
    }
}
