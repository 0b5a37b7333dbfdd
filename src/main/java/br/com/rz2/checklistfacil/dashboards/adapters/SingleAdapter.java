/*
 * Lists ItemDash names as single-choice rows in a RecyclerView, painting a selected row light gray
 * and the others transparent, and filters the rows by a case-insensitive name search.
 * itemListFiltered starts as the caller's list and is replaced by the filter. Binding, the item
 * count and the position sent to the ClickListner on a row tap all refer to that filtered list.
 * The adapter never changes isSelected itself; the listener has to update items and have them
 * rebound.
 */
package br.com.rz2.checklistfacil.dashboards.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.dashboards.entity.ItemDash;

import java.util.ArrayList;
import java.util.List;

public class SingleAdapter extends RecyclerView.Adapter<SingleAdapter.ViewHolder> implements Filterable {

    /**
     * Source list the filter always searches.
     */
    private List<ItemDash> itemList;
    /**
     * Rows on screen; the same object as itemList until a non-empty search builds a new list.
     */
    private List<ItemDash> itemListFiltered;
    private ClickListner clickListner;

    public interface ClickListner {
        void selectedPosition(int position);
    }

    public SingleAdapter(List<ItemDash> itemList, ClickListner clickListner) {
        this.itemList = itemList;
        this.itemListFiltered = itemList;
        this.clickListner = clickListner;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_dash_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ItemDash itemDash = itemListFiltered.get(position);
        holder.textView.setText(itemDash.getName());
        // Selection is shown only by the background, so after isSelected changes the row must be
        // rebound for the color to follow.
        holder.constraintLayout.setBackgroundColor(itemDash.isSelected() ? Color.LTGRAY : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return itemListFiltered.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as view type keeps holders from being shared across positions.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView textView;
        ConstraintLayout constraintLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.itemNameTxt);
            constraintLayout = itemView.findViewById(R.id.dash_layout);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(clickListner!=null) {
                // This is a position in the filtered list; while a search is active, read the item
                // through that list, not itemList.
                clickListner.selectedPosition(getAdapterPosition());
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ItemDash> data = new ArrayList<>();
                // An empty query shows the full list again, by reference.
                if (charString.isEmpty()) {
                    data = itemList;
                } else {
                    for (ItemDash item : itemList) {
                        // Both sides are lowercased, so "AB" matches "Cable".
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
                // Runs on the main thread with the list built in performFiltering, then redraws
                // all rows.
                itemListFiltered = (List<ItemDash>)filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
