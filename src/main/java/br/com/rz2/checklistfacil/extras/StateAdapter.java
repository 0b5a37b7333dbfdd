/*
 * Lists State entities in a RecyclerView for the spinner dialog, shows each name and shades light
 * grey the row whose state id equals the selected id. Tapping a row reports its adapter position,
 * not the state id, to the optional StateSelectedListener, so mapping the position back to a State
 * is left to the caller.
 */
package br.com.rz2.checklistfacil.extras;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.entity.State;

import java.util.List;

public class StateAdapter extends RecyclerView.Adapter<StateAdapter.StateViewHolder> {
    /**
     * Raw list whose elements are cast to State on access; an element of any other type throws
     * ClassCastException when it is bound or when its id is read.
     */
    private List states;
    /**
     * Id of the preselected state, compared with State.getId in onBindViewHolder; an id that
     * matches no state shades no row.
     */
    private int selectedId;
    private StateSelectedListener listener;

    public StateAdapter(List states, int selectedId, StateSelectedListener listener) {
        this.states = states;
        this.selectedId = selectedId;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(StateViewHolder viewHolder, int position) {
        State state = (State) this.states.get(position);
        viewHolder.nameView.setText(state.getName());
        // No branch resets the colour. Because getItemViewType gives each position its own view
        // type, a holder is only rebound to its own position, so the shading never carries over to
        // another state.
        if (this.selectedId == state.getId()) {
            viewHolder.container.setBackgroundColor(Color.LTGRAY);
        }
    }

    @Override
    public StateViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View customView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_spinner, parent, false);
        StateViewHolder stateViewHolder = new StateViewHolder(customView);
        return stateViewHolder;
    }

    @Override
    public int getItemCount() {
        return this.states.size();
    }

    @Override
    public long getItemId(int position) {
        State state = (State) this.states.get(position);
        return state.getId();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row a distinct view type, so RecyclerView never
        // reuses a holder across positions and no views are recycled between rows.
        return position;
    }

    public class StateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView;
        ConstraintLayout container;

        public StateViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.text_view_row_spinner);
            this.container = (ConstraintLayout) view.findViewById(R.id.layout_row_spinner_container);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (StateAdapter.this.listener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the tap lands while
                // the item is being removed or updated.
                StateAdapter.this.listener.selectedPosition(getAdapterPosition());
            }
        }
    }

    public interface StateSelectedListener {
        public void selectedPosition(int position);
    }
}
