/*
 * Shows a searchable, multi-selectable list of ItemFilter names in a RecyclerView and greys the
 * background of selected rows. getFilter searches the constructor's full list. The published
 * result becomes the filtered list, which binding, counting, taps and the select-all helpers use.
 * Selection is stored on the ItemFilter objects: onBindViewHolder reads it, selectAll writes it,
 * and taps go to the ClickListner.
 */
package br.com.rz2.checklistfacil.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.entity.ItemFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SingleAdapter extends RecyclerView.Adapter<SingleAdapter.ViewHolder> implements Filterable {

    private List<ItemFilter> itemList;
    private List<ItemFilter> itemListFiltered;
    private ClickListner clickListner;

    public SingleAdapter(List<ItemFilter> itemList, ClickListner clickListner) {
        this.itemList = itemList;
        this.itemListFiltered = itemList;
        this.clickListner = clickListner;
    }

    @NonNull
    @Override
    public SingleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_serie_selection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleAdapter.ViewHolder holder, int position) {

        ItemFilter item = itemListFiltered.get(position);

        holder.textView.setText(item.getName());

        // A color of 0 is fully transparent, so unselected rows show whatever lies behind the
        // layout.
        holder.constraintLayout.setBackgroundColor(item.isSelected() ? Color.LTGRAY : 0);

    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Called on a worker thread. An empty query makes the full list object itself the
                // result.
                String pesquisa = charSequence.toString();
                List<ItemFilter> localList = new ArrayList<>();

                if (pesquisa.isEmpty()) {

                    localList = itemList;

                } else {

                    // Each query word is separated by a '.*' gap, so "ab cd" becomes ".*ab.*cd.*".
                    // Both parts must appear in that order in the name, ignoring case. Carriage
                    // returns are stripped first because '.' does not match them.
                    for (ItemFilter c : itemList) {

                        try {

                            if (c.getName()
                                    .toLowerCase()
                                    .replace("\r", "")
                                    .matches(String.format(
                                            Locale.getDefault(),
                                            ".*%s.*",
                                            pesquisa.toLowerCase().replace(" ", ".*")))) {

                                localList.add(c);

                            }

                        } catch (Exception ex) {

                            // A query that is not valid regex, or a null name, throws here; that
                            // item is left out and the loop continues.
                            ex.printStackTrace();

                        }

                    }
                }

                FilterResults filterResults = new FilterResults();

                filterResults.values = localList;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {

                // Runs on the main thread and replaces only the filtered list; the full list is
                // unchanged.
                itemListFiltered = (List<ItemFilter>) results.values;

                notifyDataSetChanged();
            }
        };

    }

    @Override
    public int getItemCount() {
        return itemListFiltered.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever the filter shifts its
        // position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder is never reused at another position.
        return position;
    }

    /**
     * Checks only the rows the filter currently shows. An empty filtered list returns true.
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
     * Sets the flag only on the filtered rows, leaves hidden items unchanged, then rebinds every
     * row.
     */
    public void selectAll(boolean isSelect) {

        for (ItemFilter i : itemListFiltered) {

            i.setSelected(isSelect);

        }

        notifyDataSetChanged();
    }

    public interface ClickListner {

        void  selectedPosition(ItemFilter item);

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textView;
        ConstraintLayout constraintLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.text_view);
            constraintLayout = itemView.findViewById(R.id.constraint_layout);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // getAdapterPosition is -1 during layout changes; such a tap is ignored.
            if (clickListner != null && getAdapterPosition() != RecyclerView.NO_POSITION) {

                clickListner.selectedPosition(itemListFiltered.get(getAdapterPosition()));

            }

        }

    }

}
