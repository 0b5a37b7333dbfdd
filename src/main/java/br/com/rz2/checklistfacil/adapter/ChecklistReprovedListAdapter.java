/*
 * RecyclerView adapter for reproved checklists, with text filtering through Filterable. It keeps
 * the full list and a filtered list, and binding, counting and positions all read the filtered
 * one, which starts as the full list itself. Each row shows the evaluation id, the checklist and
 * unit names, the localized start date and, when one exists, a history date. Row taps and
 * close-button taps go to the listener. Filtering builds a new list on the Filter worker thread,
 * and publishResults swaps it in, refreshes the rows and notifies the listener.
 */
package br.com.rz2.checklistfacil.adapter;

import androidx.databinding.DataBindingUtil;

import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import br.com.rz2.checklistfacil.entity.ChecklistReproved;
import br.com.rz2.checklistfacil.entity.ChecklistReprovedEvaluationHistory;
import app.ui.binding.ChecklistRowBinding;
import timezone.TimeZoneProvider;
import dateformat.DateFormatOptions;
import validation.brazil.DateFormatsKt;
import viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChecklistReprovedListAdapter extends BaseRecycleViewAdapter implements Filterable {
    private final List<ChecklistReproved> checklistReprovedList;
    private List<ChecklistReproved> checklistReprovedListFiltered;
    private final int layoutId;
    private final ChecklistReprovedListener checklistReprovedListener;

    public ChecklistReprovedListAdapter(List<ChecklistReproved> checklistReprovedList, int layoutId, ChecklistReprovedListener checklistReprovedListener) {
        this.checklistReprovedList = checklistReprovedList;
        // Both fields refer to the caller's list at first; nothing is copied.
        this.checklistReprovedListFiltered = checklistReprovedList;
        this.layoutId = layoutId;
        this.checklistReprovedListener = checklistReprovedListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Position indexes the filtered list, matching getItemCount.
        ChecklistReproved model = checklistReprovedListFiltered.get(position);

        ChecklistRowBinding dataBinding = (ChecklistRowBinding) DataBindingUtil.getBinding(holder.itemView);

        if (dataBinding != null) {
            dataBinding.getRoot().setEnabled(true);

            // Example: evaluation id 42 is shown as "#42".
            dataBinding.label4.setText(String.format(Locale.getDefault(), "#%d", model.getEvaluationId()));
            dataBinding.label1.setText(model.getChecklistReprovedChecklist().getName());
            dataBinding.label5.setText(model.getChecklistReprovedUnit().getName());

            dataBinding.label3.setText(DateFormatsKt.formatLocalizedDateTime(model.getStartedAt(), new DateFormatOptions(), new TimeZoneProvider()));

            // The second date row stays hidden unless the history has an entry of type 5.
            dataBinding.row2.setVisibility(View.GONE);
            if (model.getChecklistReprovedEvaluationHistoryList() != null && !model.getChecklistReprovedEvaluationHistoryList().isEmpty()) {
                for (ChecklistReprovedEvaluationHistory checklistHistory : model.getChecklistReprovedEvaluationHistoryList()) {
                    // Only the first history entry of type 5 is shown; break ends the loop there.
                    if (checklistHistory.getType() == 5) {

                        dataBinding.label2.setText(DateFormatsKt.formatLocalizedDateTime(checklistHistory.getDate(), new DateFormatOptions(), new TimeZoneProvider()));
                        dataBinding.row2.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }

            dataBinding.getRoot().setOnClickListener(view -> checklistReprovedListener.onChecklistReprovedClicked(model));

            dataBinding.closeButton.setOnClickListener(view -> checklistReprovedListener.onOptionsChecklistReprovedClicked(dataBinding.closeButton, model));
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<ChecklistReproved> checklistReprovedFiltered = new ArrayList<>();
                // An empty query returns the full list itself, not a copy, so both fields again
                // refer to the same list.
                if (charString.isEmpty()) {
                    checklistReprovedFiltered = checklistReprovedList;
                } else {
                    // Checks run in order: the evaluation id digits as a substring, then the unit
                    // name, then the checklist name, the last two ignoring case. The else-if chain
                    // adds each item at most once. Example: query "12" keeps evaluation 3124 even
                    // if no name contains "12".
                    for (ChecklistReproved checklistReproved : checklistReprovedList) {
                        // An exception such as a null unit or checklist name is printed, the item
                        // is left out, and the loop goes on.
                        try {
                            if (String.valueOf(checklistReproved.getEvaluationId()). contains(charString)) {
                                checklistReprovedFiltered.add(checklistReproved);
                            } else if (checklistReproved.getChecklistReprovedUnit() != null && checklistReproved.getChecklistReprovedUnit().getName().toLowerCase().contains(charString.toLowerCase())) {
                                checklistReprovedFiltered.add(checklistReproved);
                            } else if (checklistReproved.getChecklistReprovedChecklist() != null && checklistReproved.getChecklistReprovedChecklist().getName().toLowerCase().contains(charString.toLowerCase())) {
                                checklistReprovedFiltered.add(checklistReproved);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = checklistReprovedFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Unchecked cast; values is set to a List<ChecklistReproved> by performFiltering
                // above.
                checklistReprovedListFiltered = (List<ChecklistReproved>) results.values;
                notifyDataSetChanged();
                // The listener is told after the rows refresh, so it sees the new item count.
                checklistReprovedListener.onPublishFilterResults();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Returns 0 if the constructor was given a null list.
        return checklistReprovedListFiltered != null ? checklistReprovedListFiltered.size() : 0;
    }

    @Override
    protected int getLayoutIdForPosition(int position) {
        return layoutId;
    }

    @Override
    protected Object getObjForPosition(int position) {
        return checklistReprovedListFiltered.get(position);
    }

    public interface ChecklistReprovedListener {
        void onChecklistReprovedClicked(ChecklistReproved checklistReproved);

        void onOptionsChecklistReprovedClicked(View v, ChecklistReproved checklistReproved);

        void onPublishFilterResults();
    }
}
