/*
 * RecyclerView adapter that shows ActionPlanResponse rows, uses one layout id for every position
 * and forwards taps to a listener. Each bound row gets its action plan set on the data binding,
 * and a tap on the whole row reports an open click. The delete button is made visible and wired
 * only while the checklist response is not completed. swap replaces the contents of the list
 * passed to the constructor in place, then refreshes all rows.
 */
package br.com.rz2.checklistfacil.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.entity.ActionPlanResponse;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import app.ui.binding.ActionPlanItemBinding;
import viewholder.BaseViewHolder;

import java.util.List;

public class ActionPlanAdapter extends BaseRecycleViewAdapter {
    private List<ActionPlanResponse> mActionPlanResponses;
    private ActionPlanResponseListener mListener;
    private int mLayoutId;
    private ChecklistResponse mChecklistResponse;

    public interface ActionPlanResponseListener {
        void onActionPlanClicked(ActionPlanResponse actionPlanResponse);

        void onDeleteActionPlanClicked(ActionPlanResponse actionPlanResponse);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ActionPlanItemBinding dataBinding = (ActionPlanItemBinding) DataBindingUtil.getBinding(holder.itemView);

        if (dataBinding != null) {

            final ActionPlanResponse actionPlanResponse = mActionPlanResponses.get(position);
            dataBinding.setActionPlan(actionPlanResponse);

            dataBinding.getRoot().setOnClickListener(view -> mListener.onActionPlanClicked(actionPlanResponse));
            // Delete is offered only while the checklist response is not completed.
            if (!mChecklistResponse.isCompleted()) {
                dataBinding.deleteButton.setVisibility(View.VISIBLE);
                dataBinding.deleteButton.setOnClickListener(view -> mListener.onDeleteActionPlanClicked(actionPlanResponse));
            }
        }
    }

    public ActionPlanAdapter(List<ActionPlanResponse> actionPlanResponses, ChecklistResponse checklistResponse, int layoutId, ActionPlanResponseListener listener) {
        mActionPlanResponses = actionPlanResponses;
        mChecklistResponse = checklistResponse;
        mLayoutId = layoutId;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mActionPlanResponses.size();
    }

    @Override
    protected int getLayoutIdForPosition(int position) {
        return mLayoutId;
    }

    @Override
    protected Object getObjForPosition(int position) {
        return mActionPlanResponses.get(position);
    }

    /**
     * This changes the caller's list in place. newlist must not be that same list: clear() would
     * empty it before addAll copies anything, leaving the adapter with no rows.
     */
    public void swap(List<ActionPlanResponse> newlist) {
        mActionPlanResponses.clear();
        mActionPlanResponses.addAll(newlist);
        notifyDataSetChanged();
    }
}
