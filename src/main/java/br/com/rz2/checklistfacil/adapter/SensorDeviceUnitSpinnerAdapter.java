/*
 * Lists sensor device units by name and narrows them with a typed search, using the header-list
 * row layout with its header and divider hidden. The full list stays in itemList, while
 * itemListFiltered is what binding, counting, ids and clicks read. getFilter builds the narrowed
 * list from itemList, and publishResults puts it in place and redraws every row. A click passes
 * the unit at the row's current filtered position to the listener.
 */
package br.com.rz2.checklistfacil.adapter;

import app.cache.sensor.SensorDeviceUnit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SensorDeviceUnitSpinnerAdapter extends RecyclerView.Adapter<SensorDeviceUnitSpinnerAdapter.ViewHolder> implements Filterable {
    private final List<SensorDeviceUnit> itemList;
    private final ClickListener clickListener;
    private int selectedId;
    /**
     * Points to itemList until a non-empty query replaces it with a narrowed list; an empty query
     * points it back at itemList.
     */
    private List<SensorDeviceUnit> itemListFiltered;

    public SensorDeviceUnitSpinnerAdapter(List<SensorDeviceUnit> itemList, int selectedId, ClickListener listener) {
        this.itemList = itemList;
        this.itemListFiltered = itemList;
        this.selectedId = selectedId;
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_header_simple_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SensorDeviceUnit item = itemListFiltered.get(position);

        holder.textView.setText(item.getName());
        // Header and divider belong to the shared layout and aren't used here, so every bind hides
        // them.
        holder.textViewHeader.setVisibility(View.GONE);
        holder.viewDivider.setVisibility(View.GONE);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();

                List<SensorDeviceUnit> filteredList = new ArrayList<>();
                // With no text typed, the result is itemList itself, so every unit shows.
                if (charString.isEmpty()) {
                    filteredList = itemList;
                } else {
                    for (SensorDeviceUnit item : itemList) {
                        try {
                            // Names are lowercased with carriage returns stripped; the query is
                            // lowercased, spaces become .*, and .* is added on both ends so
                            // matches() accepts the word anywhere. Example: "deg c" becomes
                            // ".*deg.*c.*", which matches "Degrees Celsius" because "deg" comes
                            // before a later "c".
                            if (item.getName().toLowerCase().replace("\r", "").matches(String.format(Locale.getDefault(),".*%s.*", charString.toLowerCase().replace(" ", ".*"))))
                                filteredList.add(item);
                        } catch (Exception e) {
                            // An input that fails to compile as a pattern, such as one with a lone
                            // "[", throws here; the item is skipped and filtering goes on.
                            e.printStackTrace();
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults resultsProducts) {
                // Called on the main thread; only the shown list is swapped, and itemList stays as
                // it was given.
                itemListFiltered = (List<SensorDeviceUnit>) resultsProducts.values;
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
        // The unit's own id is reported as the row's item id.
        return itemListFiltered.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means a holder is recycled only for the position
        // it was first created at.
        return position;
    }

    public interface ClickListener {
        void selectedPosition(SensorDeviceUnit sensorDeviceUnit);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewHeader;
        TextView textView;
        View viewDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewHeader = itemView.findViewById(R.id.textViewHeaderTitle);
            textView = itemView.findViewById(R.id.textViewTitle);
            viewDivider = itemView.findViewById(R.id.viewDivider);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A row being removed, or one changed before the next layout, reports NO_POSITION
            // (-1); the check keeps get() from being called with -1.
            if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                clickListener.selectedPosition(itemListFiltered.get(getAdapterPosition()));
        }
    }
}
