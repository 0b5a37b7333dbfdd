/*
 * Backs a RecyclerView of workflows with two lists: the full list that paging adds to, and the
 * shown list that binding, counting and position lookups read. The text filter from getFilter and
 * setFilterEvaluation both replace only the shown list. resetList and updateList rebuild the full
 * list and point the shown list back at it, which drops any active filter. The layout id fixed at
 * construction picks which row binding gets filled, and a click on a row passes that row's
 * workflow to the listener.
 */
package br.com.rz2.checklistfacil.adapter;

import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.databinding.RowChecklistWorkflowBinding;
import br.com.rz2.checklistfacil.databinding.RowListWorkflowBinding;
import viewholder.BaseViewHolder;
import br.com.rz2.checklistfacil.workflows.entity.Workflow;

import java.util.ArrayList;
import java.util.List;

public class WorkflowListAdpter extends BaseRecycleViewAdapter implements Filterable {

    /**
     * Every workflow loaded so far. Both filters read this list and never change it.
     */
    private List<Workflow> mWorkflowList;
    /**
     * List actually displayed. When no filter applies it is the very same object as the full list.
     */
    private List<Workflow> mWorkflowListFiltered;
    private int mLayoutId;
    private WorkflowListAdpter.WorkflowListener mWorkflowListener;

    public WorkflowListAdpter(List<Workflow> workflowList, int layoutId, WorkflowListAdpter.WorkflowListener workflowListener) {
        this.mWorkflowList = workflowList;
        // Both fields start as the caller's own list object, so until updateList copies it,
        // changes the caller makes to that list show up in the adapter.
        this.mWorkflowListFiltered = workflowList;
        this.mLayoutId = layoutId;
        this.mWorkflowListener = workflowListener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on a worker thread. The match is a case-insensitive substring test on the
                // name, so "insp" matches "Daily Inspection". An empty query returns the full list
                // object itself.
                String charString = charSequence.toString();

                List<Workflow> workflowListFiltered = new ArrayList<>();

                if (charString.isEmpty()) {
                    workflowListFiltered = mWorkflowList;
                } else  {
                    List<Workflow> workflowListFilteredAux = new ArrayList<>();

                    for (Workflow workflow : mWorkflowList) {
                        if (workflow.getName().toLowerCase().contains(charString.toLowerCase())) {
                            workflowListFilteredAux.add(workflow);
                        }
                    }

                    workflowListFiltered = workflowListFilteredAux;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = workflowListFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread, swapping in the filtered list before the redraw.
                mWorkflowListFiltered = (List<Workflow>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The position indexes the shown list, the same list whose size getItemCount reports.
        final Workflow workflow = mWorkflowListFiltered.get(position);

        //RowListWorkflowBinding
        if (mLayoutId == R.layout.row_list_workflow) {

            // The binding is read from the item view. If the view carries no binding, the null
            // check leaves the row unfilled.
            RowListWorkflowBinding listWorkflowBinding = DataBindingUtil.getBinding(holder.itemView);

            if (listWorkflowBinding != null) {

                listWorkflowBinding.textViewWorkflowTitle.setText(workflow.getName());
                // The subtitle and checklist name come from the workflow's current step, so every
                // workflow shown in this layout must have a step, and that step must have a step
                // checklist.
                listWorkflowBinding.textViewWorkflowSubtitle.setText(workflow.getWorkflowStep().getName());
                listWorkflowBinding.textViewWorkflowUnique.setText(workflow.getIdentifier());
                listWorkflowBinding.textViewChecklistName.setText(workflow.getWorkflowStep().getWorkflowStepChecklist().getName());

                listWorkflowBinding.getRoot().setOnClickListener(v -> mWorkflowListener.onWorkflowClicked(workflow));
            }
        }

        //RowChecklistWorkflowBinding
        if (mLayoutId == R.layout.row_checklist_workflow) {

            RowChecklistWorkflowBinding listChecklistWorkflowBinding = DataBindingUtil.getBinding(holder.itemView);

            if (listChecklistWorkflowBinding != null) {

                listChecklistWorkflowBinding.checklistNameTextView.setText(workflow.getName());

                listChecklistWorkflowBinding.getRoot().setOnClickListener(v -> mWorkflowListener.onWorkflowClicked(workflow));
            }
        }
    }

    @Override
    protected Object getObjForPosition(int position) {
        return mWorkflowListFiltered.get(position);
    }

    @Override
    protected int getLayoutIdForPosition(int position) {
        // Every row uses the single layout given at construction.
        return mLayoutId;
    }

    @Override
    public int getItemCount() {
        return mWorkflowListFiltered.size();
    }

    /**
     * Empties the list before a new search or a refresh from page 1.
     */
    public void resetList() {
        // Assigns a new empty list instead of clearing the old one, so a list the caller handed in
        // is never modified.
        mWorkflowList = new ArrayList<>();
        mWorkflowListFiltered = mWorkflowList;
        notifyDataSetChanged();
    }

    /**
     * Appends the next page of workflows.
     */
    public void updateList(List<Workflow> workflowList) {
        // Copies before appending, so neither the caller's list nor a list returned by an earlier
        // filter is changed. The shown list then becomes the full list, which ends any filter.
        mWorkflowList = new ArrayList<>(mWorkflowList);
        mWorkflowList.addAll(workflowList);
        mWorkflowListFiltered = mWorkflowList;
        notifyDataSetChanged();
    }

    /**
     * Shows only the workflows running in the given evaluation.
     */
    public void setFilterEvaluation(int evaluationId) {
        // Matches evaluation ids against the full list, so an id that no workflow has gives an
        // empty display. A later text filter, updateList or resetList replaces this result.
        List<Workflow> workflowListFiltered = new ArrayList<>();
        for (Workflow workflow : mWorkflowList) {
            if (workflow.getEvaluationId() == evaluationId) {
                workflowListFiltered.add(workflow);
            }
        }
        mWorkflowListFiltered = workflowListFiltered;
        notifyDataSetChanged();
    }

    public interface WorkflowListener {
        void onWorkflowClicked(Workflow workflow);
    }
}
