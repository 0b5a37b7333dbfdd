/*
 * Shows a searchable list of SiengeService descriptions in a RecyclerView and hands the tapped
 * entry to a ClickListner. Two lists are kept: the constructor's full list, which each filter pass
 * searches, and the filtered list, which rows, item count, ids and taps read. getFilter's
 * performFiltering picks the matches, and publishResults swaps in the filtered list and redraws,
 * so positions refer to the current filtered list.
 */
package br.com.rz2.checklistfacil.adapter;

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
import br.com.rz2.checklistfacil.entity.SiengeService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SiengeServiceAdapter extends RecyclerView.Adapter<SiengeServiceAdapter.ViewHolder> implements Filterable {

    /**
     * Search source for every filter pass; filtering never replaces it.
     */
    private List<SiengeService> SiengeServiceList;
    /**
     * Starts as the same list object as the full list and is replaced by each published filter
     * result.
     */
    private List<SiengeService> SiengeServiceListFiltered;
    private ClickListner clickListner;

    public SiengeServiceAdapter(List<SiengeService> itemList, ClickListner clickListner) {
        this.SiengeServiceList = itemList;
        this.SiengeServiceListFiltered = itemList;
        this.clickListner = clickListner;
    }

    @NonNull
    @Override
    public SiengeServiceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_serie_selection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SiengeServiceAdapter.ViewHolder holder, int position) {

        SiengeService item = SiengeServiceListFiltered.get(position);

        holder.textView.setText(item.getDescription());
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Filter runs this on a worker thread. An empty query returns the full list object
                // itself, not a copy.
                String pesquisa = charSequence.toString();
                List<SiengeService> localList = new ArrayList<>();

                if (pesquisa.isEmpty()) {

                    localList = SiengeServiceList;

                } else {

                    // Each space in the query becomes '.*' and the result is wrapped as '.*….*'.
                    // For example, "lim cai" becomes ".*lim.*cai.*" and matches "Limpeza da
                    // caixa": both words must appear in that order, ignoring case. Carriage
                    // returns are stripped because '.' does not match them.
                    for (SiengeService c : SiengeServiceList) {

                        try {

                            if (c.getDescription()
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
                            // description throw here; that entry is skipped and the loop goes on.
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

                // Runs on the main thread. The list is swapped before notifyDataSetChanged so the
                // redraw reads the new result.
                SiengeServiceListFiltered = (List<SiengeService>) results.values;

                notifyDataSetChanged();
            }
        };

    }

    @Override
    public int getItemCount() {
        return SiengeServiceListFiltered.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the service id, not the position, so the id stays with the entry when the filter
        // moves it.
        return SiengeServiceListFiltered.get(position).getServiceId();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is reused only at the position it was
        // created for.
        return position;
    }

    public interface ClickListner {

        void  selectedPosition(SiengeService item);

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

            if (clickListner != null) {

                clickListner.selectedPosition(SiengeServiceListFiltered.get(getAdapterPosition()));

            }

        }

    }

}
