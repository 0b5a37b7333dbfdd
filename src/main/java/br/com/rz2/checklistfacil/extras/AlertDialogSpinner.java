package br.com.rz2.checklistfacil.extras;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.adapter.ItemSpinnerAdapter;
import br.com.rz2.checklistfacil.adapter.MultipleSpinnerAdapter;
import br.com.rz2.checklistfacil.adapter.SensorDeviceSpinnerAdapter;
import br.com.rz2.checklistfacil.adapter.SensorDeviceUnitSpinnerAdapter;
import br.com.rz2.checklistfacil.adapter.SiengeServiceAdapter;
import br.com.rz2.checklistfacil.adapter.SingleSpinnerAdapter;
import br.com.rz2.checklistfacil.adapter.StringSpinnerAdapter;
import br.com.rz2.checklistfacil.adapter.UnitSpinnerAdapter;
import br.com.rz2.checklistfacil.utils.MiscUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;

import adapters.CityChoiceAdapter;

/**
 * Dialog fragment that shows one list in a RecyclerView, with an optional title, message, search
 * box, footer and buttons. It is configured through chained setters before showDialog().
 */
@Instrumented
public class AlertDialogSpinner extends DialogFragment implements TraceFieldInterface {
    private CityChoiceAdapter listAdapter;
    private StateAdapter stateAdapter;

    private SingleSpinnerAdapter singleAdapter;
    private MultipleSpinnerAdapter multipleAdapter;
    private UnitSpinnerAdapter unitAdapter;
    private ItemSpinnerAdapter itemAdapter;
    /**
     * Only stored here; the StateAdapter gets its own listener through its constructor.
     */
    private StateAdapter.StateSelectedListener selectionListener;
    private DetachListener detachListener;
    private FragmentManager fragmentManager;
    private String title;
    private String message;
    private String positiveText;
    private String neutralText;
    private SiengeServiceAdapter siengeAdapter;
    private StringSpinnerAdapter stringAdapter;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener neutralListener;
    private TextView headerView;
    private boolean searchEnabled = false;
    private boolean footerVisible = false;
    private SensorDeviceSpinnerAdapter sensorDeviceAdapter;
    private SensorDeviceUnitSpinnerAdapter sensorDeviceUnitAdapter;
    private View rootView;

    /**
     * A button is added only when both its text and its listener are non-null. Text alone or a
     * listener alone adds nothing.
     */
    private void setActions(AlertDialog.Builder builder) {
        if (positiveText != null && positiveListener != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (neutralText != null && neutralListener != null) {
            builder.setNeutralButton(neutralText, neutralListener);
        }
    }

    /**
     * Fills the inflated view from the configured fields. Each adapter block below replaces the
     * adapter and layout manager on the same RecyclerView, so if several adapters are set, the
     * last non-null one in this order is shown.
     */
    private void setLayout(View view) {
        if (title != null) {
            TextView textView = (TextView) view.findViewById(R.id.text_view_alert_dialog_title);
            textView.setText(title);
            textView.setVisibility(View.VISIBLE);
        }

        if (message != null) {
            TextView textView = (TextView) view.findViewById(R.id.text_view_alert_dialog_message);
            textView.setText(message);
            textView.setVisibility(View.VISIBLE);
        }

        // A single adapter wins over a multiple adapter when both are set.
        if (singleAdapter != null || multipleAdapter != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_spinner);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            if (singleAdapter != null) {
                recyclerView.setAdapter(singleAdapter);
            } else if (multipleAdapter != null) {
                recyclerView.setAdapter(multipleAdapter);
            }
        }

        if (stateAdapter != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_spinner);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(stateAdapter);
        }

        if (listAdapter != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_spinner);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(listAdapter);
        }

        if (unitAdapter != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_spinner);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(unitAdapter);
        }

        if (itemAdapter != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_spinner);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(itemAdapter);
        }

        if (stringAdapter != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_spinner);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(stringAdapter);
        }

        if (siengeAdapter != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_spinner);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(siengeAdapter);
        }

        if (sensorDeviceAdapter != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_spinner);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(sensorDeviceAdapter);
        }

        if (sensorDeviceUnitAdapter != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_spinner);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(sensorDeviceUnitAdapter);
        }

        // The search box filters through the first non-null adapter in the order below. This order
        // differs from the display order above, and the state, list, string and Sienge adapters
        // are never filtered. If only those are set, typing changes nothing.
        if (searchEnabled) {
            TextInputEditText editText = view.findViewById(R.id.edit_text_alert_dialog_search);
            editText.setVisibility(View.VISIBLE);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (singleAdapter != null) {
                        singleAdapter.getFilter().filter(s);
                    } else if (multipleAdapter != null) {
                        multipleAdapter.getFilter().filter(s);
                    } else if (unitAdapter != null) {
                        unitAdapter.getFilter().filter(s);
                    } else if (itemAdapter != null) {
                        itemAdapter.getFilter().filter(s);
                    } else if (sensorDeviceAdapter != null) {
                        sensorDeviceAdapter.getFilter().filter(s);
                    } else if(sensorDeviceUnitAdapter != null) {
                        sensorDeviceUnitAdapter.getFilter().filter(s);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) { }
            });

            // Search replaces the message: the message stays hidden even when setMessage was
            // called.
            TextView textView = (TextView) view.findViewById(R.id.text_view_alert_dialog_message);
            textView.setVisibility(View.GONE);

            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_spinner);
            // Hides the keyboard as soon as the user starts dragging the list, so results under it
            // can be reached.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // Dragging
                        MiscUtils.closeKeyboard(editText);
                    }

                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        } else {
            TextInputEditText editText = view.findViewById(R.id.edit_text_alert_dialog_search);
            editText.setVisibility(View.GONE);
            TextView textView = (TextView) view.findViewById(R.id.text_view_alert_dialog_message);
            textView.setVisibility(View.VISIBLE);
        }

        // The footer is only ever shown here. resetSensorViews is what hides it again.
        if (footerVisible) {
            View footerLayout = view.findViewById(R.id.layout_alert_dialog_spinner_footer);
            footerLayout.setVisibility(View.VISIBLE);
        }

        // Kept so that resetSensorViews can reach the same views after the dialog is built.
        rootView = view;
    }

    public AlertDialogSpinner() {
    }

    /**
     * The manager is held in a plain field, not in the arguments. showDialog relies on it, so
     * instances must come from here and not from the bare constructor.
     */
    public static AlertDialogSpinner newInstance(FragmentManager fragmentManager) {
        AlertDialogSpinner alertDialogSpinner = new AlertDialogSpinner();
        alertDialogSpinner.fragmentManager = fragmentManager;
        return alertDialogSpinner;
    }

    /**
     * Puts the sensor adapters back on the list and hides the footer. It reads rootView, so it may
     * only be called after onCreateDialog has run. If both sensor adapters are set, the unit
     * adapter ends up shown.
     */
    public void resetSensorViews() {
        if (sensorDeviceAdapter != null) {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_spinner);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(sensorDeviceAdapter);
        }

        if (sensorDeviceUnitAdapter != null) {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_spinner);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(sensorDeviceUnitAdapter);
        }

        View footerLayout = rootView.findViewById(R.id.layout_alert_dialog_spinner_footer);
        footerLayout.setVisibility(View.GONE);
    }

    public AlertDialogSpinner setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
        return this;
    }

    public AlertDialogSpinner setMultipleAdapter(MultipleSpinnerAdapter adapter) {
        this.multipleAdapter = adapter;
        return this;
    }

    public AlertDialogSpinner setNeutralButton(String text, DialogInterface.OnClickListener listener) {
        this.neutralText = text;
        this.neutralListener = listener;
        return this;
    }

    public AlertDialogSpinner setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public AlertDialogSpinner setSensorDeviceAdapter(SensorDeviceSpinnerAdapter adapter) {
        this.sensorDeviceAdapter = adapter;
        return this;
    }

    public AlertDialogSpinner setSensorDeviceUnitAdapter(SensorDeviceUnitSpinnerAdapter adapter) {
        this.sensorDeviceUnitAdapter = adapter;
        return this;
    }

    public AlertDialogSpinner setSiengeServiceAdapter(SiengeServiceAdapter adapter) {
        this.siengeAdapter = adapter;
        return this;
    }

    public AlertDialogSpinner setSingleAdapter(SingleSpinnerAdapter adapter) {
        this.singleAdapter = adapter;
        return this;
    }

    public AlertDialogSpinner setSelectionListener(StateAdapter.StateSelectedListener listener) {
        this.selectionListener = listener;
        return this;
    }

    public AlertDialogSpinner setStateAdapter(StateAdapter stateAdapter) {
        this.stateAdapter = stateAdapter;
        return this;
    }

    public AlertDialogSpinner setMessage(String message) {
        this.message = message;
        return this;
    }

    public AlertDialogSpinner setHeaderView(TextView headerView) {
        this.headerView = headerView;
        return this;
    }

    public AlertDialogSpinner setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialogSpinner setUnitAdapter(UnitSpinnerAdapter adapter) {
        this.unitAdapter = adapter;
        return this;
    }

    /**
     * Shows the dialog with an empty tag, so the fragment cannot be looked up by tag later.
     */
    public AlertDialogSpinner showDialog() {
        show(fragmentManager, "");
        return this;
    }

    /**
     * The order matters: setLayout must run before builder.setView, and setActions before
     * builder.create(), or the content and buttons are missing from the built dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_alert_dialog_list_single_content, null);

        setLayout(view);
        setActions(builder);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        return dialog;
    }

    /**
     * Notifies the detach listener after the framework detach, each time the fragment leaves its
     * host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (detachListener != null) {
            detachListener.notifyDetached();
        }
    }

    /**
     * The dialog's buttons exist only once super.onStart() has shown the dialog, so the colour is
     * applied after it.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Colore o botão NEUTRO de cinza
        if (neutralText != null) {
            AlertDialog decoratedDialog = (AlertDialog) getDialog();
            decoratedDialog.getButton(Dialog.BUTTON_NEUTRAL).setTextColor(Color.GRAY);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public AlertDialogSpinner setListAdapter(CityChoiceAdapter listAdapter) {
        this.listAdapter = listAdapter;
        return this;
    }

    public AlertDialogSpinner setDetachListener(DetachListener detachListener) {
        this.detachListener = detachListener;
        return this;
    }

    public interface DetachListener {
        public void notifyDetached();
    }

    public AlertDialogSpinner setSearchEnabled(boolean enable) {
        this.searchEnabled = enable;
        return this;
    }

    public AlertDialogSpinner setItemAdapter(ItemSpinnerAdapter adapter) {
        this.itemAdapter = adapter;
        return this;
    }

}
