/*
 * Shows ItemResponseOption entries as checkable rows with a text filter and forwards taps and
 * checkbox changes to a ClickListner without changing any option itself. itemResponseOptionList
 * keeps every option and itemResponseOptionListFiltered holds the shown ones. Binding, counting
 * and both callbacks use the filtered list, and the Filter swaps that list on the UI thread. When
 * checklistResponse is completed, each new row's checkbox is disabled, but rows still pass taps
 * on.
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
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MultipleSpinnerAdapter extends RecyclerView.Adapter<MultipleSpinnerAdapter.ViewHolder> implements Filterable {

    private ClickListner clickListner;
    /**
     * Dereferenced in every ViewHolder constructor, so it must not be null once rows are created.
     */
    private ChecklistResponse checklistResponse;
    private List<ItemResponseOption> itemResponseOptionList;
    /**
     * Same object as itemResponseOptionList until a non-empty query builds a new list.
     */
    private List<ItemResponseOption> itemResponseOptionListFiltered;

    public MultipleSpinnerAdapter(List<ItemResponseOption> itemResponseOptionList, ChecklistResponse checklistResponse, ClickListner clickListner) {
        this.itemResponseOptionList = itemResponseOptionList;
        this.itemResponseOptionListFiltered = itemResponseOptionList;
        this.checklistResponse = checklistResponse;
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
        final ItemResponseOption pos = itemResponseOptionListFiltered.get(position);

        holder.textView.setText(pos.getText());
        // On a recycled holder whose box state differs, this fires the holder's onCheckedChanged
        // and reaches the listener.
        holder.checkBox.setChecked(pos.isChecked());
    }

    @Override
    public int getItemCount() {
        return itemResponseOptionListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ItemResponseOption> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    // An empty query returns the full list object, restoring the unfiltered view.
                    filteredList = itemResponseOptionList;
                } else {
                    for (ItemResponseOption itemResponseOption : itemResponseOptionList) {
                        try {
                            // Spaces in the query match any run of characters
                            if (itemResponseOption.getText().toLowerCase().replace("\r", "").matches(String.format(Locale.getDefault(), ".*%s.*", charString.toLowerCase().replace(" ", ".*")))) {
                                filteredList.add(itemResponseOption);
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
                // Runs on the UI thread, then redraws all rows against the new list.
                itemResponseOptionListFiltered = (List<ItemResponseOption>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface ClickListner {
        /**
         * The position indexes the list passed in, which is always the filtered list.
         */
        void onClickPosition(List<ItemResponseOption> itemResponseOptionList, int position, CheckBox checkBox);

        void onCheckedChanged(List<ItemResponseOption> itemResponseOptionList, int position, boolean isChecked);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
            TextView textView;
            CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_list);
            checkBox = itemView.findViewById(R.id.check_box);
            // Leaving the box non-clickable routes every touch on the row, box included, to
            // onClick.
            checkBox.setClickable(false);
            checkBox.setOnCheckedChangeListener(this);
            // Read when each holder is created, so a completed state set later only affects
            // holders built after it.
            if (checklistResponse.isCompleted()) {
                checkBox.setEnabled(false);
            }
            itemView.setOnClickListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (clickListner != null) {
                // getLayoutPosition is the position as currently drawn, matching the filtered list
                // in use.
                clickListner.onCheckedChanged(itemResponseOptionListFiltered, getLayoutPosition(), b);
            }
        }

        @Override
        public void onClick(View v) {
            if (clickListner != null) {
                // The listener gets the CheckBox so it can set it, which then also fires
                // onCheckedChanged here.
                clickListner.onClickPosition(itemResponseOptionListFiltered, getLayoutPosition(), checkBox);
            }
        }
    }
}
