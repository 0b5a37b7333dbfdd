/*
 * Shows ActionPlanFieldResponseOption entries as checkable rows with a text filter, leaving the
 * choice of what to select to a ClickListner. The adapter never changes an option's checked state
 * itself. On a tap it passes the filtered list, the row position and the row's CheckBox to the
 * listener; on a checkbox change it passes the new value. actionPlanOptionList keeps every option
 * and actionPlanOptionListFiltered holds the shown ones, swapped by the Filter on the UI thread.
 * checklistResponseCompleted only disables the checkboxes.
 */
package br.com.rz2.checklistfacil.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponseOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MultipleSpinnerActionPlanAdapter extends RecyclerView.Adapter<MultipleSpinnerActionPlanAdapter.ViewHolder> implements Filterable {

    private ClickListner clickListner;
    private List<ActionPlanFieldResponseOption> actionPlanOptionList;
    /**
     * Same object as actionPlanOptionList until a non-empty query produces a new list.
     */
    private List<ActionPlanFieldResponseOption> actionPlanOptionListFiltered;
    private boolean checklistResponseCompleted;

    public MultipleSpinnerActionPlanAdapter(List<ActionPlanFieldResponseOption> actionPlanOptionList, boolean checklistResponseCompleted, ClickListner clickListner) {
        this.actionPlanOptionList = actionPlanOptionList;
        this.actionPlanOptionListFiltered = actionPlanOptionList;
        this.checklistResponseCompleted = checklistResponseCompleted;
        this.clickListner = clickListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ActionPlanFieldResponseOption pos = actionPlanOptionListFiltered.get(position);

        holder.textView.setText(pos.getOptionName());
        // On a recycled holder this fires onCheckedChanged when the state differs, so binding also
        // reaches the listener.
        holder.checkBox.setChecked(pos.isChecked());
    }

    @Override
    public int getItemCount() {
        return actionPlanOptionListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ActionPlanFieldResponseOption> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    // An empty query gives back the full list itself, not a copy.
                    filteredList = actionPlanOptionList;
                } else {
                    for (ActionPlanFieldResponseOption actionPlanFieldResponseOption : actionPlanOptionList) {
                        try {
                            // Spaces in the query match any run of characters
                            if (actionPlanFieldResponseOption.getOptionName().toLowerCase().replace("\r", "").matches(String.format(Locale.getDefault(), ".*%s.*", charString.toLowerCase().replace(" ", ".*")))) {
                                filteredList.add(actionPlanFieldResponseOption);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list reference and redraws every row.
                actionPlanOptionListFiltered = (List<ActionPlanFieldResponseOption>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface ClickListner {
        /**
         * The position is an index into the list passed in, which is the filtered list, not the
         * full one.
         */
        void onClickPosition(List<ActionPlanFieldResponseOption> actionPlanOptionList, int position, CheckBox checkBox);

        void onCheckedChanged(List<ActionPlanFieldResponseOption> actionPlanOptionList, int position, boolean isChecked);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        TextView textView;
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_list);
            checkBox = itemView.findViewById(R.id.check_box);
            // The touch falls through to the row, so every tap goes to onClick, even one on the
            // box itself.
            checkBox.setClickable(false);
            checkBox.setOnCheckedChangeListener(this);
            // Disabling only affects the checkbox; the row listener below is still set, so
            // onClickPosition still fires for completed responses.
            if (checklistResponseCompleted) {
                checkBox.setEnabled(false);
            }
            itemView.setOnClickListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (clickListner != null) {
                // The layout position pairs with the filtered list as it is drawn at this moment.
                clickListner.onCheckedChanged(actionPlanOptionListFiltered, getLayoutPosition(), b);
            }
        }

        @Override
        public void onClick(View v) {
            if (clickListner != null) {
                // The CheckBox view is handed over so the listener can set it; doing so fires
                // onCheckedChanged through this holder.
                clickListner.onClickPosition(actionPlanOptionListFiltered, getLayoutPosition(), checkBox);
            }
        }
    }
}
