/*
 * Lists items in a searchable picker, with a category header above the first item of each run of
 * items from one category, and reports the tapped item to a ClickListner. The full list and the
 * filtered list start out as the same list. getFilter's Filter builds a new filtered list, and
 * binding, item ids, counts and taps all read the filtered one.
 */
package br.com.rz2.checklistfacil.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ItemSpinnerAdapter extends RecyclerView.Adapter<ItemSpinnerAdapter.ViewHolder> implements Filterable {

    private List<Item> itemList;
    private List<Item> itemListFiltered;
    private ClickListner clickListner;
    private int selectedId;
    private Category category;

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<Item> itemListFiltered = new ArrayList<>();
                // An empty query shows the full list itself, not a copy.
                if (charString.isEmpty()) {
                    itemListFiltered = itemList;
                } else {
                    for (Item item : itemList) {
                        try {
                            // Spaces in the query become ".*", so the words must appear in order
                            // with anything between them. For example, "fire ext" matches "Fire
                            // extinguisher checked". Carriage returns are removed from the item
                            // text first, and matching ignores case.
                            if (item.getItem().toLowerCase().replace("\r", "").matches(String.format(Locale.getDefault(), ".*%s.*", charString.toLowerCase().replace(" ", ".*")))) {
                                itemListFiltered.add(item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = itemListFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after filtering and replaces the list the adapter reads.
                itemListFiltered = (List<Item>) results.values;
                // Resets the tracked category for the new result.
                category = null;
                notifyDataSetChanged();
            }
        };
    }

    public interface ClickListner {
        void selectedPosition(Item item);
    }

    /**
     * Both fields refer to the caller's list until the first filter result arrives.
     */
    public ItemSpinnerAdapter(List<Item> list, int selectedId, ClickListner clickListner) {
        this.itemList = list;
        this.itemListFiltered = list;
        this.selectedId = selectedId;
        this.clickListner = clickListner;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textViewHeader;
        TextView textView;
        View viewDivider;

        public ViewHolder(View view) {
            super(view);
            textViewHeader = view.findViewById(R.id.text_view_header);
            textView = view.findViewById(R.id.text_view);
            viewDivider = view.findViewById(R.id.view_divider);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps made during a layout change, while the position is NO_POSITION, are ignored.
            if (clickListner != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                clickListner.selectedPosition(itemListFiltered.get(getAdapterPosition()));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_spinner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Item item = itemListFiltered.get(position);
        holder.textView.setText(item.getItem());
        // Header and divider are hidden first because holders may be reused. Only a change of
        // category turns them back on.
        holder.textViewHeader.setVisibility(View.GONE);
        holder.viewDivider.setVisibility(View.GONE);
        // A header is shown whenever the category differs from the previous item in the list, which
        // relies on items being grouped by category; items without a category show no header.
        Category previous = position > 0 ? itemListFiltered.get(position - 1).getCategory() : null;
        if (item.getCategory() != null && (previous == null || previous.getId() != item.getCategory().getId())) { // categoria do item != da categoria do recyclerview, dessa maneira, ao trocar de Category, teremos um novo TextView
            category = item.getCategory();
            holder.textViewHeader.setText(item.getCategory().getName());
            holder.textViewHeader.setVisibility(View.VISIBLE);
            holder.viewDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public long getItemId(int position) {
        // Reads the filtered list, so ids follow the current search result.
        return itemListFiltered.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position. onCreateViewHolder ignores the type and always inflates the same row.
        return position;
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return itemListFiltered.size();
    }
}
