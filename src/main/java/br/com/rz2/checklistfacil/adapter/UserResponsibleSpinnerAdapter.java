package br.com.rz2.checklistfacil.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.AbstractResponsible;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Searchable list of responsibles of any kind (departments, permissions, users), grouped under a
 * header per type like ResponsibleSpinnerAdapter. The dialog may replace the rows through
 * setAbstractResponsibleList once they are loaded.
 */
public class UserResponsibleSpinnerAdapter extends RecyclerView.Adapter<UserResponsibleSpinnerAdapter.ViewHolder> implements Filterable {

    private List<AbstractResponsible> responsibleList;
    private List<AbstractResponsible> responsibleListFiltered;
    private ClickListner clickListner;
    private int selectedId;
    private AbstractResponsible responsibleDepartment;
    private AbstractResponsible responsiblePermission;
    private AbstractResponsible responsibleUser;

    public UserResponsibleSpinnerAdapter(List<AbstractResponsible> responsibleList, int selectedId, ClickListner clickListner) {
        this.responsibleList = responsibleList;
        // Both fields start as the same list, so the unfiltered view shows the list passed in.
        this.responsibleListFiltered = responsibleList;
        this.selectedId = selectedId;
        this.clickListner = clickListner;
    }

    /**
     * Replaces the rows (and the unfiltered list) with the given list and clears the header
     * markers, so the first row of each type shows its header again.
     */
    public void setAbstractResponsibleList(List abstractResponsibleList) {
        this.responsibleList = abstractResponsibleList;
        this.responsibleListFiltered = abstractResponsibleList;
        responsibleDepartment = null;
        responsiblePermission = null;
        responsibleUser = null;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_select_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        AbstractResponsible responsible = responsibleListFiltered.get(position);
        // The header is hidden first so a recycled row never keeps a header from an earlier bind.
        viewHolder.textViewHeader.setVisibility(View.GONE);
        // The first row of each type bound after a reset is remembered, and only that same object
        // shows the group header again; rows are expected to arrive grouped by type for one header
        // per group.
        if ("department".equals(responsible.getType()) && (this.responsibleDepartment == null || this.responsibleDepartment == responsible)) {
            viewHolder.textViewHeader.setText(MyApplication.getAppContext().getString(R.string.label_departments));
            viewHolder.textViewHeader.setVisibility(View.VISIBLE);
            this.responsibleDepartment = responsible;
        }
        if ("permission".equals(responsible.getType()) && (this.responsiblePermission == null || this.responsiblePermission == responsible)) {
            viewHolder.textViewHeader.setText(MyApplication.getAppContext().getString(R.string.label_permission));
            viewHolder.textViewHeader.setVisibility(View.VISIBLE);
            this.responsiblePermission = responsible;
        }
        if ("user".equals(responsible.getType()) && (this.responsibleUser == null || this.responsibleUser == responsible)) {
            viewHolder.textViewHeader.setText(MyApplication.getAppContext().getString(R.string.label_normal_users));
            viewHolder.textViewHeader.setVisibility(View.VISIBLE);
            this.responsibleUser = responsible;
        }
        viewHolder.textView.setText(responsible.getName());

        // The checkbox is reset before the id check so only the row whose id equals selectedId
        // shows as checked.
        viewHolder.checkBox.setChecked(false);
        if (responsible.getId() == selectedId)
            viewHolder.checkBox.setChecked(true);

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                String charString = constraint.toString();
                List<AbstractResponsible> filteredList = new ArrayList<>();

                if (charString.isEmpty()) {

                    // An empty query reuses the full list itself rather than a copy.
                    filteredList = responsibleList;
                } else {
                    for (AbstractResponsible responsible : responsibleList) {
                        // the typed text is matched literally; spaces act as wildcards
                        if (responsible.getName().toLowerCase().matches(String.format(Locale.getDefault(), ".*%s.*",
                                Pattern.quote(charString.toLowerCase()).replace(" ", "\\E.*\\Q")))) {
                            filteredList.add(responsible);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                responsibleListFiltered = (List<AbstractResponsible>) filterResults.values;
                // The header markers are cleared because the visible list changed; the next bind
                // picks the first row of each type in the new list.
                responsibleDepartment = null;
                responsiblePermission = null;
                responsibleUser = null;
                notifyDataSetChanged();
            }
        };

    }

    @Override
    public int getItemCount() {
        return responsibleListFiltered.size();
    }

    @Override
    public long getItemId(int position) {
        return responsibleListFiltered.get(position).getId();
    }

    /**
     * Each position returns its own view type, so rows are never recycled across positions and
     * each row keeps the header visibility it was bound with.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textView;
        CheckBox checkBox;
        TextView textViewHeader;

        public ViewHolder(View itemView) {
            super(itemView);

            textViewHeader = itemView.findViewById(R.id.textViewHeader);
            textView = itemView.findViewById(R.id.textViewExecutor);
            checkBox = itemView.findViewById(R.id.materialCheckBox);

            checkBox.setOnClickListener(this);
            // The checkbox and the whole row both report a click, so tapping either selects the
            // item at its current position in the filtered list.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (clickListner != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // getAdapterPosition is read at click time, so the item reported is the one shown
                // after any filtering.
                clickListner.selectedPosition(responsibleListFiltered.get(getAdapterPosition()));
            }
        }
    }

    public interface ClickListner {
        void selectedPosition(AbstractResponsible responsible);
    }
}
