/*
 * Binds City objects from a raw list to row_spinner rows, greying the row of the selected id. The
 * list is stored as passed and cast to City on each read, so a non-City element throws
 * ClassCastException at bind or in getItemId. Clicks pass only the adapter position, leaving the
 * caller to look the city up in its own list.
 */
package br.com.rz2.checklistfacil.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.entity.City;

import java.util.List;

/**
 * RecyclerView adapter for a list of City rows, laid out like the state list. The row whose id
 * equals selectedId is highlighted, and clicks report the adapter position to the listener.
 */
public class CityChoiceAdapter extends RecyclerView.Adapter<CityChoiceAdapter.CityViewHolder> {
    /**
     * Raw List kept by reference; the adapter never copies it, so changes made by the caller show
     * after a notify.
     */
    private List cities;
    private int selectedId;
    private CitySelectedListener listener;

    public CityChoiceAdapter(List cities, int selectedId, CitySelectedListener listener) {
        this.cities = cities;
        this.selectedId = selectedId;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CityViewHolder viewHolder, int position) {
        City city = (City) this.cities.get(position);
        viewHolder.nameView.setText(city.getName());
        // The match is by id: selectedId 7 greys only the row of the city whose id is 7, and a
        // selectedId that matches no city greys none.
        if (this.selectedId == city.getId()) {
            viewHolder.container.setBackgroundColor(Color.LTGRAY);
        }
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Same row_spinner layout and view ids that StringSpinnerAdapter and UnitSpinnerAdapter
        // use.
        View customView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_spinner, parent, false);
        return new CityViewHolder(customView);
    }

    @Override
    public int getItemCount() {
        return this.cities.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from City.getId; RecyclerView uses them only when the owner turns on stable
        // ids.
        City city = (City) this.cities.get(position);
        return city.getId();
    }

    /**
     * Each position gets its own view type, so a highlighted holder is never rebound to another
     * city.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class CityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView;
        View container;

        public CityViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.text_view_row_spinner);
            this.container = view.findViewById(R.id.layout_row_spinner_container);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is optional; getAdapterPosition is passed as is, which is
            // RecyclerView.NO_POSITION (-1) for a row that is no longer bound.
            if (CityChoiceAdapter.this.listener != null) {
                CityChoiceAdapter.this.listener.selectedPosition(getAdapterPosition());
            }
        }
    }

    public interface CitySelectedListener {
        public void selectedPosition(int position);
    }
}
