/*
 * Shows a filter dialog whose title, subtitle, list adapter and button listeners are set through
 * chained setters before it is displayed. The instance is created through Builder, which stores
 * the FragmentManager and theme. The setters are then called, and show() displays it.
 * onCreateDialog inflates the layout and wires in whichever of those values are non-null. All
 * configuration must happen before show(), because the view is built only when the dialog is
 * created.
 */
package br.com.rz2.checklistfacil.dashboards.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.dashboards.adapters.MultipleAdapter;
import br.com.rz2.checklistfacil.dashboards.adapters.SingleAdapter;
import br.com.rz2.checklistfacil.dashboards.entity.ItemDash;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import java.util.List;

@Instrumented
public class DialogFilter extends DialogFragment implements TraceFieldInterface {
    /**
     * Trace field required by the TraceFieldInterface implemented for the instrumentation agent.
     */
    public Trace _nr_trace;


    /**
     * Style resource passed to AlertDialog.Builder; 0 keeps the activity's default dialog theme.
     */
    private int themeId = 0;
    private FragmentManager fragmentManager;
    private String title;
    private String subTitle;
    private MultipleAdapter multipleAdapter;
    private SingleAdapter singleAdapter;
    private View.OnClickListener onOkClickListener, onCleanClickListener;
    private List<ItemDash> itemDashs;

    /**
     * Factory method, not a nested builder class. It keeps the FragmentManager so show() can be
     * called without arguments.
     */
    public static DialogFilter Builder(FragmentManager fragmentManager, int themeId)
    {
        DialogFilter dialog = new DialogFilter();
        dialog.fragmentManager = fragmentManager;
        dialog.themeId = themeId;
        // Retaining the instance keeps the adapters and listeners, which are held only in fields,
        // when the activity is recreated.
        dialog.setRetainInstance(true);

        return dialog;
    }

    /**
     * Each part is applied only when its value is non-null. Unset title and subtitle views keep
     * their layout visibility, and unset buttons get no listener.
     */
    private void setLayout(View view)
    {
        if(title != null)
        {
            TextView tvTitle = view.findViewById(R.id.textview_title);
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        if(subTitle != null)
        {
            TextView tvSubTitle = view.findViewById(R.id.tv_subtitle);
            tvSubTitle.setText(subTitle);
            tvSubTitle.setVisibility(View.VISIBLE);
        }


        if(multipleAdapter != null)
        {
            RecyclerView recyclerView = view.findViewById(R.id.rv_filter_dash);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(multipleAdapter);
        }

        // Both adapters target the same RecyclerView. If both are set, the single-choice adapter
        // replaces the multiple-choice one because it is applied second.
        if(singleAdapter != null)
        {
            RecyclerView recyclerView = view.findViewById(R.id.rv_filter_dash);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(singleAdapter);
        }

        if(onOkClickListener != null)
        {
            Button b = view.findViewById(R.id.button_ok);
            b.setOnClickListener(onOkClickListener);
        }

        if(onCleanClickListener != null)
        {
            Button b = view.findViewById(R.id.button_clean);
            b.setOnClickListener(onCleanClickListener);
        }
    }

    public MultipleAdapter getMultipleAdapter() {
        return multipleAdapter;
    }

    /**
     * Runs each time the dialog is created, so values set after show() take effect only on the
     * next creation.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), themeId);
        // Inflated with a null root because AlertDialog attaches the view itself through setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_filter_dash, null);
        setLayout(view);
        builder.setView(view);
        AlertDialog dialog = builder.create();

        return dialog;
    }

    /**
     * Writes nothing to outState and does not call super; the field values persist through
     * setRetainInstance instead.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    public DialogFilter setItemDashs(List<ItemDash> itemDashs) {
        this.itemDashs = itemDashs;
        return this;
    }

    public DialogFilter setMultipleAdapter(MultipleAdapter multipleAdapter) {
        this.multipleAdapter = multipleAdapter;
        return this;
    }

    public DialogFilter setOnCleanClickListener(View.OnClickListener onCleanClickListener) {
        this.onCleanClickListener = onCleanClickListener;
        return this;
    }

    public DialogFilter setOnOkClickListener(View.OnClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;
    }

    public DialogFilter setSingleAdapter(SingleAdapter singleAdapter) {
        this.singleAdapter = singleAdapter;
        return this;
    }

    public DialogFilter setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public DialogFilter setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Shows the dialog with an empty tag. Exceptions such as an IllegalStateException after the
     * host saved its state are printed and swallowed. The same instance is returned either way.
     */
    public DialogFilter show()
    {
        try
        {
            show(fragmentManager, "");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return this;
    }
}
