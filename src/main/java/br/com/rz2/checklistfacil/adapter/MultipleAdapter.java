/*
 * Shows a list of ItemFilter entries as rows with a label and a checkbox, lets the user narrow
 * them by typed text, and reports selection changes to a ClickListner. itemList holds every entry
 * and itemListFiltered holds the entries on screen. Binding, counts, taps and the select-all
 * helpers all index itemListFiltered, so they act only on what the current filter shows. The
 * Filter turns the query into a regular expression and then swaps itemListFiltered on the UI
 * thread. Tapping a row flips its checkbox, and each tap reaches the listener twice.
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
import br.com.rz2.checklistfacil.entity.ItemFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MultipleAdapter extends RecyclerView.Adapter<MultipleAdapter.ViewHolder> implements Filterable {

    private ClickListner clickListner;
    private List<ItemFilter> itemList;
    /**
     * Starts as the same list object as itemList, and an empty query restores that same object
     * rather than a copy.
     */
    private List<ItemFilter> itemListFiltered;

    public MultipleAdapter(List<ItemFilter> itemList, ClickListner clickListner) {
        this.itemList = itemList;
        this.itemListFiltered = itemList;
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
        // The position is an index into the filtered list, not into itemList.
        final ItemFilter pos = itemListFiltered.get(position);

        holder.textView.setText(pos.getName());
        holder.checkBox.setChecked(pos.isSelected());
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's place in the shown list, so after filtering the same id can belong
        // to a different item.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView, which pools holders by type,
        // never reuses a holder from another position.
        return position;
    }

    @Override
    public int getItemCount() {
        return itemListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ItemFilter> filteredList = new ArrayList<>();
                // An empty query hands back the full list itself, so publishResults makes both
                // fields point at one object again.
                if (charString.isEmpty()) {
                    filteredList = itemList;
                } else {
                    for (ItemFilter itemFilter : itemList) {
                        // For the query "Ab cd" the pattern becomes ".*ab.*cd.*", which matches a
                        // name like "xAB-1cd". Query characters are not escaped, so "(" makes
                        // matches throw; the catch logs it and skips that item. Carriage returns
                        // are stripped from the name because "." does not match line terminators.
                        try {
                            // Spaces in the query match any run of characters
                            if (itemFilter.getName().toLowerCase().replace("\r", "").matches(String.format(Locale.getDefault(), ".*%s.*", charString.toLowerCase().replace(" ", ".*")))) {
                                filteredList.add(itemFilter);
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
                // Replaces the shown list reference, and the full redraw then rebinds every
                // visible row against it.
                itemListFiltered = (List<ItemFilter>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface ClickListner {
        void selectedPosition(ItemFilter itemFilter, boolean isSelected);

        void onCheckedChanged(ItemFilter itemFilter, boolean isChecked);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        TextView textView;
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_list);
            checkBox = itemView.findViewById(R.id.check_box);
            // A non-clickable checkbox does not take the touch, so it reaches the row's click
            // listener, which flips the box itself.
            checkBox.setClickable(false);
            // setChecked in onBindViewHolder also fires this listener when a recycled box changes
            // state, so binding can produce callbacks too.
            checkBox.setOnCheckedChangeListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (clickListner != null) {
                // getAdapterPosition is not checked for NO_POSITION here, unlike in onClick.
                clickListner.onCheckedChanged(itemListFiltered.get(getAdapterPosition()), b);
            }
        }

        @Override
        public void onClick(View v) {
            if (clickListner != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Toggling always changes the state, so onCheckedChanged fires first with the new
                // value. selectedPosition follows with the same value.
                checkBox.setChecked(!checkBox.isChecked());
                clickListner.selectedPosition(itemListFiltered.get(getAdapterPosition()), checkBox.isChecked());
            }
        }
    }

    /**
     * Returns true for an empty shown list, and items hidden by the filter are not checked.
     */
    public boolean isAllSelected() {
        for (ItemFilter i : itemListFiltered) {
            if (!i.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the shown items change. No listener method is called directly, but the redraw rebinds
     * rows whose box state changes, and that fires onCheckedChanged.
     */
    public void selectAll(boolean isSelected) {
        for (ItemFilter i : itemListFiltered) {
            i.setSelected(isSelected);
        }
        notifyDataSetChanged();
    }
}
