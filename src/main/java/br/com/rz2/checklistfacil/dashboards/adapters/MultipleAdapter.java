/*
 * Shows ItemDash entries as rows of a name and a checkbox in a RecyclerView, and narrows them with
 * a name search. Rows are bound from itemListFiltered, which starts as the same list object as
 * itemList and is replaced by the filter. Every position the adapter reports or passes to the
 * listener is an index into that filtered list. Row taps and checkbox changes go to the
 * ClickListner, which decides what selection means; the adapter only reads isSelected when
 * binding.
 */
package br.com.rz2.checklistfacil.dashboards.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.dashboards.entity.ItemDash;

import java.util.ArrayList;
import java.util.List;

public class MultipleAdapter extends RecyclerView.Adapter<MultipleAdapter.ViewHolder> implements Filterable {

    /**
     * Full list from the caller; the filter always searches this one, never the filtered rows.
     */
    private List<ItemDash> itemList;
    /**
     * Rows currently shown: either itemList itself or a new list built by the filter.
     */
    private List<ItemDash> itemListFiltered;
    private ClickListner clickListner;

    public interface ClickListner {
        void selectedPosition(int position, CheckBox checkBox);
        void onCheckedChanged(ItemDash item, boolean status);
    }

    public MultipleAdapter(List<ItemDash> itemList, ClickListner clickListner) {
        this.itemList = itemList;
        this.itemListFiltered = itemList;
        this.clickListner = clickListner;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_dash_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes the filtered list, so after a search position 0 can be any item of
        // itemList.
        final ItemDash itemDash = itemListFiltered.get(position);
        holder.textView.setText(itemDash.getName());
        holder.checkBox.setChecked(itemDash.isSelected());
    }

    @Override
    public int getItemCount() {
        return itemListFiltered.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the full, unfiltered list, whatever search is active.
     */
    public List<ItemDash> getItemList() {
        return itemList;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so the RecyclerView pool only hands a holder back
        // to the position it was created for.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            CompoundButton.OnCheckedChangeListener {
        TextView textView;
        CheckBox checkBox;
        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.itemNameCheckTxt);
            checkBox = itemView.findViewById(R.id.itemNameCheckBox);
            // The box ignores direct taps; the row click passes the box to the listener, which
            // decides whether to toggle it.
            checkBox.setClickable(false);
            checkBox.setOnCheckedChangeListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if(clickListner!=null) {
                clickListner.onCheckedChanged(itemListFiltered.get(getAdapterPosition()), b);
            }
        }

        @Override
        public void onClick(View view) {
            if(clickListner!=null) {
                clickListner.selectedPosition(getAdapterPosition(), checkBox);
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Android's Filter runs this off the main thread and applies the result in
                // publishResults on the main thread.
                String charString = charSequence.toString();
                List<ItemDash> data = new ArrayList<>();
                // An empty query restores the full list as the same object, not a copy.
                if (charString.isEmpty()) {
                    data = itemList;
                } else {
                    for (ItemDash item : itemList) {
                        // Case-insensitive substring match on the name, so "ab" matches both
                        // "Table" and "ABC".
                        String id = item.getName().toLowerCase();
                        if (id.contains(charString.toLowerCase())) {
                            data.add(item);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = data;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapping the reference and then redrawing everything keeps getItemCount and
                // binding in step with the new list.
                itemListFiltered = (List<ItemDash>)filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
