/*
 * Shows units in row_spinner rows and filters them by name. unitList holds all the units and
 * unitListFiltered holds the rows shown. The Filter builds a new list in performFiltering, and
 * publishResults swaps it in. Binding, counts, ids and clicks all read unitListFiltered, while the
 * highlight is matched by id, so it follows the unit through filtering.
 */
package br.com.rz2.checklistfacil.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.entity.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Searchable list of units. The row whose id equals selectedId is highlighted, and a click
 * reports the unit shown at that row of the filtered list.
 */
public class UnitSpinnerAdapter extends RecyclerView.Adapter<UnitSpinnerAdapter.ViewHolder> implements Filterable {

    /**
     * The full list, kept by reference from the constructor and scanned on every filter.
     */
    private List<Unit> unitList;
    /**
     * Starts as the very same list object as unitList.
     */
    private List<Unit> unitListFiltered;
    private ClickListner clickListner;
    private int selectedId;

    public UnitSpinnerAdapter(List<Unit> unitList, int selectedId, ClickListner clickListner) {
        this.unitList = unitList;
        this.unitListFiltered = unitList;
        this.selectedId = selectedId;
        this.clickListner = clickListner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_spinner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Unit unit = unitListFiltered.get(position);
        viewHolder.textView.setText(unit.getName());
        // Both branches set the background, so a recycled row loses any earlier highlight.
        if (unit.getId() == selectedId) {
            viewHolder.container.setBackgroundColor(Color.LTGRAY);
        } else {
            viewHolder.container.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<Unit> filteredList = new ArrayList<>();
                // An empty query hands back unitList itself, not a copy, so the shown list is
                // again the full list object.
                if (charString.isEmpty()) {
                    filteredList = unitList;
                } else {
                    // Each name is lowercased and stripped of carriage returns, then matched whole
                    // against .*query.*; for example, the query sao pa becomes .*sao.*pa.* and
                    // matches Loja Sao Paulo.
                    for (Unit unit : unitList) {
                        try {
                            // Each space in the query becomes ".*"; a query that is no valid
                            // regex throws and that unit is skipped.
                            if (unit.getName().toLowerCase().replace("\r", "").matches(String.format(Locale.getDefault(), ".*%s.*", charString.toLowerCase().replace(" ", ".*")))) {
                                filteredList.add(unit);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The new list travels in FilterResults.values and is cast back in publishResults.
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Unchecked cast; performFiltering above only ever puts a List of Unit in values.
                unitListFiltered = (List<Unit>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return unitListFiltered.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the filtered list, so each id follows its unit rather than its position.
        return unitListFiltered.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type means holders are never shared between
        // positions; a list of 200 rows has 200 view types.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView;
        View container;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_view_row_spinner);
            container = itemView.findViewById(R.id.layout_row_spinner_container);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The NO_POSITION check ignores a click on a row that is no longer bound; the unit is
            // read from the filtered list at click time, so the listener gets the unit shown, not
            // its index in unitList.
            if (clickListner != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                clickListner.selectedPosition(unitListFiltered.get(getAdapterPosition()));
            }
        }
    }

    public interface ClickListner {
        void selectedPosition(Unit unit);
    }
}
