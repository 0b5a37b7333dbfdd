/*
 * Shows a searchable list of ActionPlanFieldResponseOption names in a RecyclerView. Checked
 * options are painted light grey and the rest white, and a tapped option goes to a ClickListner.
 * The constructor's list stays the search source. getFilter's performFiltering builds the matching
 * subset, and publishResults makes it the filtered list that binding, item count, ids and taps
 * read. The checked flag is read from the option objects and is not changed in this class.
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
import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponseOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SingleSpinnerActionPlanAdapter extends RecyclerView.Adapter<SingleSpinnerActionPlanAdapter.ViewHolder> implements Filterable {

    /**
     * Search source for every filter pass; filtering never replaces it.
     */
    private List<ActionPlanFieldResponseOption> actionPlanFieldResponseOptionList;
    /**
     * The same object as the full list until the first published filter result replaces it.
     */
    private List<ActionPlanFieldResponseOption> actionPlanFieldResponseOptionListFiltered;
    private ClickListner clickListner;

    public SingleSpinnerActionPlanAdapter(List<ActionPlanFieldResponseOption> actionPlanFieldResponseOptionList, ClickListner clickListner) {
        this.actionPlanFieldResponseOptionList = actionPlanFieldResponseOptionList;
        this.actionPlanFieldResponseOptionListFiltered = actionPlanFieldResponseOptionList;
        this.clickListner = clickListner;
    }

    @NonNull
    @Override
    public SingleSpinnerActionPlanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_serie_selection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleSpinnerActionPlanAdapter.ViewHolder holder, int position) {

        ActionPlanFieldResponseOption actionPlanFieldResponseOption = actionPlanFieldResponseOptionListFiltered.get(position);

        holder.textView.setText(actionPlanFieldResponseOption.getOptionName());

        // Both branches set a color, so a rebound holder never keeps grey left from an earlier
        // bind.
        if (actionPlanFieldResponseOption.isChecked()) {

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

                // Filter calls this on a background thread. An empty query returns the full list
                // object itself.
                String pesquisa = charSequence.toString();
                List<ActionPlanFieldResponseOption> localList = new ArrayList<>();

                if (pesquisa.isEmpty()) {

                    localList = actionPlanFieldResponseOptionList;

                } else {

                    // The query is lowercased, each space becomes '.*', and the whole is wrapped
                    // as '.*….*'. For example, "plano acao" gives ".*plano.*acao.*", which matches
                    // any option name containing both words in order, ignoring case. Carriage
                    // returns are removed from the name because '.' does not match them.
                    for (ActionPlanFieldResponseOption c : actionPlanFieldResponseOptionList) {

                        try {

                            if (c.getOptionName()
                                    .toLowerCase()
                                    .replace("\r", "")
                                    .matches(String.format(
                                            Locale.getDefault(),
                                            ".*%s.*",
                                            pesquisa.toLowerCase().replace(" ", ".*")))) {

                                localList.add(c);

                            }

                        } catch (Exception ex) {

                            // A query that is not valid regex, or a null option name, throws here.
                            // That option is excluded and the rest are still checked.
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

                // Runs on the main thread. The new list is set before notifyDataSetChanged so the
                // redraw reads it.
                actionPlanFieldResponseOptionListFiltered = (List<ActionPlanFieldResponseOption>) results.values;

                notifyDataSetChanged();
            }
        };

    }

    @Override
    public int getItemCount() {
        return actionPlanFieldResponseOptionListFiltered.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the option's local id, not its position, so the id stays with the option across
        // filtering.
        return actionPlanFieldResponseOptionListFiltered.get(position).getLocalId();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are never shared between positions.
        return position;
    }

    public interface ClickListner {

        void  selectedPosition(ActionPlanFieldResponseOption item);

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

            // getAdapterPosition returns -1 while layout is pending; such a tap is ignored.
            if (clickListner != null && getAdapterPosition() != RecyclerView.NO_POSITION) {

                clickListner.selectedPosition(actionPlanFieldResponseOptionListFiltered.get(getAdapterPosition()));

            }

        }

    }

}
