/*
 * Shows a searchable list of ItemResponseOption texts in a RecyclerView. Checked options get a
 * light grey background and the others white, and a tap passes the option to a ClickListner. Two
 * lists are kept: the constructor's list, which the Filter from getFilter searches on every pass,
 * and the filtered list. publishResults replaces the filtered list, and binding, item count, item
 * ids and taps read it. The checked flag belongs to the option objects and is only read in this
 * class.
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
import br.com.rz2.checklistfacil.entity.ItemResponseOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SingleSpinnerAdapter extends RecyclerView.Adapter<SingleSpinnerAdapter.ViewHolder> implements Filterable {

    /**
     * Filtering never replaces this list; each filter pass starts from it.
     */
    private List<ItemResponseOption> itemResponseOptionList;
    /**
     * Shares the full list object until a filter result is published.
     */
    private List<ItemResponseOption> itemResponseOptionListFiltered;
    private ClickListner clickListner;

    public SingleSpinnerAdapter(List<ItemResponseOption> itemResponseOptionList, ClickListner clickListner) {
        this.itemResponseOptionList = itemResponseOptionList;
        this.itemResponseOptionListFiltered = itemResponseOptionList;
        this.clickListner = clickListner;
    }

    @NonNull
    @Override
    public SingleSpinnerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_serie_selection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleSpinnerAdapter.ViewHolder holder, int position) {

        ItemResponseOption itemResponseOption = itemResponseOptionListFiltered.get(position);

        holder.textView.setText(itemResponseOption.getText());

        // Setting white explicitly clears any grey a rebound holder may still carry.
        if (itemResponseOption.isChecked()) {

            holder.constraintLayout.setBackgroundColor(Color.LTGRAY);

        } else {

            holder.constraintLayout.setBackgroundColor(Color.WHITE);

        }

    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Called on a worker thread. An empty query yields the full list object, not a
                // copy.
                String pesquisa = charSequence.toString();
                List<ItemResponseOption> localList = new ArrayList<>();

                if (pesquisa.isEmpty()) {

                    localList = itemResponseOptionList;

                } else {

                    // Spaces in the query turn into '.*' and the pattern becomes '.*query.*'. For
                    // example, "sim ok" becomes ".*sim.*ok.*" and matches text holding "sim" and
                    // then "ok", ignoring case. Carriage returns are removed because '.' does not
                    // match them.
                    for (ItemResponseOption c : itemResponseOptionList) {

                        try {

                            if (c.getText()
                                    .toLowerCase()
                                    .replace("\r", "")
                                    .matches(String.format(
                                            Locale.getDefault(),
                                            ".*%s.*",
                                            pesquisa.toLowerCase().replace(" ", ".*")))) {

                                localList.add(c);

                            }

                        } catch (Exception ex) {

                            // Regex characters in the query, such as an unbalanced '(', or a null
                            // text throw here; that option is dropped from the result.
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

                // On the main thread the result replaces the filtered list, then every row is
                // rebound.
                itemResponseOptionListFiltered = (List<ItemResponseOption>) results.values;

                notifyDataSetChanged();
            }
        };

    }

    @Override
    public int getItemCount() {
        return itemResponseOptionListFiltered.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the option id instead of the position, so the id stays stable when filtering moves
        // the option.
        return itemResponseOptionListFiltered.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets a distinct view type, so a holder is reused only at its own position.
        return position;
    }

    public interface ClickListner {

        void  selectedPosition(ItemResponseOption item);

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

            // getAdapterPosition is -1 during pending layout; such a tap is ignored.
            if (clickListner != null && getAdapterPosition() != RecyclerView.NO_POSITION) {

                clickListner.selectedPosition(itemResponseOptionListFiltered.get(getAdapterPosition()));

            }

        }

    }

}
