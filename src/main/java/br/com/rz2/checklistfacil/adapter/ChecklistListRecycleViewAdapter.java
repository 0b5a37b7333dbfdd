/*
 * RecyclerView adapter for ChecklistUiModel rows, using one layout for every position. Rows
 * blocked by a department link are dimmed to 0.38 alpha and show a blocked icon; tapping one shows
 * an alert instead of opening the checklist. A single mClickFree flag, shared by all rows, gates
 * taps. A handled tap clears it, and an open sets it from the listener's boolean result.
 */
package br.com.rz2.checklistfacil.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.rz2.checklistfacil.R;
import viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChecklistListRecycleViewAdapter extends BaseRecycleViewAdapter {
    private List<ChecklistUiModel> mChecklists = new ArrayList<>();
    private final int mLayoutId;
    /**
     * Package-private and shared by every row. When it is false, a tap goes to the else branch,
     * which only logs and sets it back to true.
     */
    boolean mClickFree = true;
    private ChecklistListener mChecklistListener;

    public interface ChecklistListener {
        boolean onChecklistItemClicked(ChecklistUiModel checklistUiModel);
        void showDepartmentLinkBlockAlert();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ChecklistUiModel model = (ChecklistUiModel) getObjForPosition(position);
        TextView labelTxt = holder.itemView.findViewById(R.id.label);
        ImageView blockedIcon = holder.itemView.findViewById(R.id.blocked_guide_icon);

        if (model.isBlockedByDepartmentLink()) {
            labelTxt.setAlpha(0.38f);
            blockedIcon.setVisibility(View.VISIBLE);
        } else {
            labelTxt.setAlpha(1f);
            blockedIcon.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(view -> {
            if(mChecklistListener != null && mClickFree){
                // Cleared before the listener runs. After the blocked alert it stays false, so the
                // next tap only re-arms it, and the tap after that is handled.
                mClickFree = false;
                if (model.isBlockedByDepartmentLink()) {
                    mChecklistListener.showDepartmentLinkBlockAlert();
                } else {
                    // Example: a return of false means the next tap only logs and re-arms the
                    // flag. A return of true means the next tap opens at once.
                    mClickFree = mChecklistListener.onChecklistItemClicked(model);
            }}
            else{
                Log.e(ChecklistListRecycleViewAdapter.class.getSimpleName(), "ChecklistListener must to be implemented");
                mClickFree = true;
            }

        });
    }

    public ChecklistListRecycleViewAdapter(int layoutId, ChecklistListener checklistListener) {
        mLayoutId = layoutId;
        mChecklistListener = checklistListener;
    }

    /**
     * Returns null for an empty list.
     */
    public ChecklistUiModel getFirst(){
        if(getItemCount() > 0)
            return mChecklists.get(0);
        else
            return null;
    }

    @Override
    public int getItemCount() {
        return mChecklists != null ? mChecklists.size() : 0;
    }

    @Override
    protected int getLayoutIdForPosition(int position) {
        return mLayoutId;
    }

    @Override
    protected Object getObjForPosition(int position) {
        return mChecklists.get(position);
    }

    public void swap(List<ChecklistUiModel> newlist) {
        mChecklists.clear();
        mChecklists.addAll(newlist);
        notifyDataSetChanged();
    }
}
