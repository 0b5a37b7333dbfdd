/*
 * A dialog fragment set up through chained setters and the static Builder, then displayed with
 * show(). When the dialog is created, onCreateDialog inflates the filter layout and passes it to
 * setLayout, which reads the fields at that moment to fill in the title and subtitle, attach an
 * adapter to the list, wire the buttons, and set up the search box and the select-all row. All
 * setters must therefore run before show(); changing a field after the dialog exists has no effect
 * on the view already built. Typing in the search box filters the multiple adapter if one is set,
 * and otherwise the single adapter.
 */
package br.com.rz2.checklistfacil.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.adapter.MultipleAdapter;
import br.com.rz2.checklistfacil.adapter.SingleAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class DialogFilter extends DialogFragment
{
    private MultipleAdapter multipleAdapter;
    private SingleAdapter singleAdapter;
    private int themeId;
    private String title;
    private String subTitle;
    private View.OnClickListener onOkClickListener;
    private View.OnClickListener onCleanClickListener;
    private FragmentManager fragmentManager;
    private boolean searchVisibility = false;
    private CheckBox checkBoxSelectAll;

    /**
     * Static factory that keeps the fragment manager for show() and the theme id that
     * onCreateDialog passes to AlertDialog.Builder.
     */
    public static DialogFilter Builder(FragmentManager fm, int id)
    {
        DialogFilter dialogFilter = new DialogFilter();
        dialogFilter.fragmentManager = fm;
        dialogFilter.themeId = id;
        return dialogFilter;
    }

    /**
     * Each optional part is applied only when its field is non-null, so views the layout hides by
     * default stay hidden unless the caller set them.
     */
    private void setLayout(View view)
    {
        if(this.title != null)
        {
            TextView textViewTitle = view.findViewById(R.id.dialog_filter_title);
            textViewTitle.setText(this.title);
            textViewTitle.setVisibility(View.VISIBLE);
        }

        if(this.subTitle != null)
        {
            TextView textViewSubtitle = view.findViewById(R.id.dialog_filter_subtitle);
            textViewSubtitle.setText(this.subTitle);
            textViewSubtitle.setVisibility(View.VISIBLE);
        }

        if(this.multipleAdapter != null)
        {
            RecyclerView recyclerView = view.findViewById(R.id.dialog_filter_recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(multipleAdapter);
        }

        if(this.onOkClickListener != null)
        {
            final Button buttonOkDialog = view.findViewById(R.id.dialog_filter_button_ok);
            buttonOkDialog.setOnClickListener(this.onOkClickListener);
        }

        if(this.onCleanClickListener != null)
        {
            final Button buttonOkDialog = view.findViewById(R.id.dialog_filter_button_clean);
            buttonOkDialog.setOnClickListener(this.onCleanClickListener);
        }

        TextInputEditText textInputEditText = view.findViewById(R.id.dialog_filter_edit_text);
        // With search on, the subtitle is hidden again even if a subtitle was set above. With
        // search off, the description view is shown in its place.
        if(searchVisibility)
        {
            textInputEditText.setVisibility(View.VISIBLE);
            textInputEditText.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    // The multiple adapter takes priority when both are set.
                    if(multipleAdapter != null)
                    {
                        multipleAdapter.getFilter().filter(s);
                    }
                    else if(singleAdapter != null)
                    {
                        singleAdapter.getFilter().filter(s);
                    }
                }

                @Override
                public void afterTextChanged(Editable s)
                {

                }
            });

            TextView textView = view.findViewById(R.id.dialog_filter_subtitle);
            textView.setVisibility(View.GONE);
        }
        else
        {
            textInputEditText.setVisibility(View.GONE);
            TextView textView = view.findViewById(R.id.dialog_filter_description);
            textView.setVisibility(View.VISIBLE);
        }

        // This runs after the multiple-adapter block, so if both adapters are set, the single
        // adapter replaces the multiple one on the same RecyclerView.
        if(this.singleAdapter != null)
        {
            RecyclerView recyclerView = view.findViewById(R.id.dialog_filter_recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(singleAdapter);

            // Single selection has no select-all row, so the row is hidden when the layout
            // contains it.
            RelativeLayout linearLayout = view.findViewById(R.id.dialog_filter_relative_layout_select_all);
            if(linearLayout != null)
            {
                linearLayout.setVisibility(View.GONE);
            }
        }
        else
        {
            // The field is kept so unselectCheckBoxSelectAll can uncheck the box later. It is
            // assigned only on this branch.
            checkBoxSelectAll = view.findViewById(R.id.dialog_filter_check_select_all);
            if(checkBoxSelectAll != null)
            {
                // The initial checked state is set before the listener is attached, so restoring
                // it does not call selectAll on the adapter.
                if(this.multipleAdapter != null && this.multipleAdapter.isAllSelected())
                {
                    checkBoxSelectAll.setChecked(true);
                }
                else if((this.singleAdapter != null && this.singleAdapter.isAllSelected()))
                {
                    checkBoxSelectAll.setChecked(true);
                }


                // Each change of the box, whether from a user tap, a row tap or
                // unselectCheckBoxSelectAll, selects or clears every item through the adapter.
                checkBoxSelectAll.setOnCheckedChangeListener((compoundButton, isChecked) ->
                {
                    if(this.multipleAdapter != null)
                    {
                        this.multipleAdapter.selectAll(isChecked);
                    }
                    else if(this.singleAdapter != null)
                    {
                        this.singleAdapter.selectAll(isChecked);
                    }
                });

                RelativeLayout linearLayout = view.findViewById(R.id.dialog_filter_relative_layout_select_all);
                if(linearLayout != null)
                {
                    // A tap anywhere on the row flips the box, and that flip fires the listener
                    // above.
                    linearLayout.setOnClickListener(v -> checkBoxSelectAll.setChecked(!checkBoxSelectAll.isChecked()));
                }
            }
        }
    }

    public MultipleAdapter getMultipleAdapter() {
        return multipleAdapter;
    }

    public SingleAdapter getSingleAdapter() {
        return singleAdapter;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), this.themeId);
        View view = this.getActivity().getLayoutInflater().inflate(R.layout.dialog_filter, null);

        setLayout(view);

        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        return;
    }

    public DialogFilter setFilterVisibility(boolean visibility)
    {
        this.searchVisibility = visibility;
        return this;
    }

    public DialogFilter setMultipleAdapter(MultipleAdapter multipleAdapter)
    {
        this.multipleAdapter = multipleAdapter;
        return this;
    }

    public DialogFilter setOnCleanClickListener(final View.OnClickListener onClickListener)
    {
        this.onCleanClickListener = onClickListener;
        return this;
    }

    public DialogFilter setOnOkClickListener(final View.OnClickListener onClickListener)
    {
        this.onOkClickListener = onClickListener;
        return this;
    }

    public DialogFilter setSingleAdapter(SingleAdapter singleAdapter)
    {
        this.singleAdapter = singleAdapter;
        return this;
    }

    public DialogFilter setSubTitle(String subTitle)
    {
        this.subTitle = subTitle;
        return this;
    }

    public DialogFilter setTitle(String title)
    {
        this.title = title;
        return this;
    }

    /**
     * Displays the dialog with an empty tag. Any exception from the fragment transaction is
     * printed and swallowed, and this is returned either way.
     */
    public DialogFilter show()
    {
        try
        {
            show(this.fragmentManager, "");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        return this;
    }

    /**
     * Unchecking fires the change listener, so a multiple adapter also gets selectAll(false). The
     * call does nothing until the dialog has been created, and nothing in single-adapter mode,
     * because the field stays null then.
     */
    public void unselectCheckBoxSelectAll() {
        if(this.checkBoxSelectAll != null) {
            this.checkBoxSelectAll.setChecked(false);
        }
    }
}
