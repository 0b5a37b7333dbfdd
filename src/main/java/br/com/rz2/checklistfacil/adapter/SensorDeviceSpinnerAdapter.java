/*
 * Lists sensor devices by name in a shared header-list row layout, with the header and divider
 * hidden, and narrows the list as the user types. itemList keeps the full input and
 * itemListFiltered holds what the rows show. The filter builds a new list from itemList, and
 * publishResults swaps it in and redraws. A click passes the device at the row's current position
 * in the filtered list to the listener.
 */
package br.com.rz2.checklistfacil.adapter;

import app.cache.sensor.SensorDevice;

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

public class SensorDeviceSpinnerAdapter extends RecyclerView.Adapter<SensorDeviceSpinnerAdapter.ViewHolder> implements Filterable {
    private final List<SensorDevice> itemList;
    private final ClickListener clickListener;
    private int selectedId;
    /**
     * Starts as the same list object as itemList, and an empty query sets it back to that list.
     */
    private List<SensorDevice> itemListFiltered;

    public SensorDeviceSpinnerAdapter(List<SensorDevice> itemList, int selectedId, ClickListener listener) {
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
        SensorDevice item = itemListFiltered.get(position);

        holder.textView.setText(item.getName());
        // The row layout has a header and a divider that this list doesn't use, so both are hidden
        // on each bind.
        holder.textViewHeader.setVisibility(View.GONE);
        holder.viewDivider.setVisibility(View.GONE);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();

                List<SensorDevice> filteredList = new ArrayList<>();
                // An empty query returns the full list object itself, not a copy.
                if (charString.isEmpty()) {
                    filteredList = itemList;
                } else {
                    for (SensorDevice item : itemList) {
                        try {
                            // The query becomes a regular expression: it is lowercased, each space
                            // turns into .*, and it is wrapped in .* on both ends because
                            // matches() must cover the whole name. Example: "temp 2" becomes
                            // ".*temp.*2.*", which matches "Temp sensor 2" because that name holds
                            // "temp" and later "2". Carriage returns are removed from the name
                            // first.
                            if (item.getName().toLowerCase().replace("\r", "").matches(String.format(Locale.getDefault(),".*%s.*", charString.toLowerCase().replace(" ", ".*"))))
                                filteredList.add(item);
                        } catch (Exception e) {
                            // A query that isn't a valid pattern, such as one with an unclosed
                            // "(", throws here; that item is left out and the loop continues.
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
                // Runs on the main thread and replaces only the shown list, leaving itemList as it
                // was given.
                itemListFiltered = (List<SensorDevice>) resultsProducts.values;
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
        // Reports the device id as the row's item id.
        return itemListFiltered.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a recycled holder is reused only at the position
        // it was created for.
        return position;
    }

    public interface ClickListener {
        void selectedPosition(SensorDevice sensorDevice);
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
            // NO_POSITION (-1) is returned while a row is being removed or before layout catches
            // up with a data change; without the check, get(-1) would throw.
            if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                clickListener.selectedPosition(itemListFiltered.get(getAdapterPosition()));
        }
    }
}
