/*
 * Shows WorkflowUnit rows in a recycler list and narrows them by a typed name fragment. The
 * constructor stores one list object as both the full list and the shown list. getFilter builds a
 * list of matches on the filter's worker pass, and publishResults swaps it in and redraws.
 * getItemCount, getObjForPosition and onBindViewHolder all read the shown list, so they agree on
 * positions. Each bound row sends taps to the WorkflowUnitListener: the row itself calls
 * onWorkflowUnitClicked and the image calls onUnitInfoClicked.
 */
package br.com.rz2.checklistfacil.adapter;

import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.ImageTextBaseBinding;

import br.com.rz2.checklistfacil.workflows.entity.WorkflowUnit;

import java.util.ArrayList;
import java.util.List;

import viewholder.BaseViewHolder;

public class WorkflowUnitListAdpter extends BaseRecycleViewAdapter implements Filterable {

    private List<WorkflowUnit> workflowUnitList;
    /**
     * The list the rows are drawn from. It starts as the same object as workflowUnitList and is
     * replaced whenever a filter result is published.
     */
    private List<WorkflowUnit> workflowUnitListFiltered;
    private int layoutId;
    private WorkflowUnitListener workflowUnitListener;

    public interface WorkflowUnitListener {

        void onWorkflowUnitClicked(WorkflowUnit workflowUnit);

        void onUnitInfoClicked(WorkflowUnit workflowUnit);
    }

    public WorkflowUnitListAdpter(List<WorkflowUnit> workflowUnitList, int layoutId, WorkflowUnitListener workflowUnitListener) {
        this.workflowUnitList = workflowUnitList;
        this.workflowUnitListFiltered = workflowUnitList;
        this.layoutId = layoutId;
        this.workflowUnitListener = workflowUnitListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // getBinding returns null for a view not inflated through data binding, and such a row is
        // left as it is.
        ImageTextBaseBinding binding = (ImageTextBaseBinding) DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            WorkflowUnit workflowUnit = workflowUnitListFiltered.get(position);

            binding.textView.setText(workflowUnit.getName());
            // A recycled view may still be disabled by a tap on the row it showed before, so both
            // views are enabled before the new listeners are attached.
            binding.imageView.setEnabled(true);
            binding.getRoot().setEnabled(true);

            binding.imageView.setOnClickListener(view -> {
                // Disabled before the callback so a quick second tap cannot fire it twice. It is
                // enabled again when the row is bound.
                binding.imageView.setEnabled(false);
                workflowUnitListener.onUnitInfoClicked(workflowUnit);
            });

            binding.getRoot().setOnClickListener(view -> {
                // Same guard as the info icon: the whole row stops taking taps after the first
                // one until it is bound again.
                binding.getRoot().setEnabled(false);
                workflowUnitListener.onWorkflowUnitClicked(workflowUnit);
            });
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // A null constraint throws here, so callers must pass at least an empty string.
                String charString = charSequence.toString();
                List<WorkflowUnit> newList = new ArrayList<>();

                if (charString.isEmpty()) {
                    // An empty query hands back the original list object itself, so every unit is
                    // shown again and nothing is copied.
                    newList = workflowUnitList;
                } else {

                    for (WorkflowUnit workflowUnit : workflowUnitList) {

                        // Case-insensitive substring match in the default locale: the query "ab"
                        // keeps a unit named "Lab 1". getName() must not return null.
                        if (workflowUnit.getName().toLowerCase().contains(charString.toLowerCase())) {
                            newList.add(workflowUnit);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = newList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering only ever stores a list of WorkflowUnit
                // in values.
                workflowUnitListFiltered = (List<WorkflowUnit>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return workflowUnitListFiltered.size();
    }

    @Override
    protected int getLayoutIdForPosition(int position) {
        // Every row uses the one layout given to the constructor.
        return layoutId;
    }

    @Override
    protected Object getObjForPosition(int position) {
        // Indexes the shown list, the same list getItemCount counts.
        return workflowUnitListFiltered.get(position);
    }
}
