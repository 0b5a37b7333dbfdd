/*
 * Shows a fixed list of four priority levels, built from string resources in the constructor, as
 * selectable rows with a level icon. The field selectedPosition holds the id of the chosen level
 * rather than a row index, with 0 meaning nothing is chosen, and onBindViewHolder compares each
 * row's id with it to paint the gray highlight. A row click first whitens every recorded row and
 * tells the listener null, then reports the clicked Priority and stores its id. When the block
 * flag is set, clicking another row can't change a selection until clearSelectedItems resets it to
 * 0.
 */
package br.com.rz2.checklistfacil.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class PriorityAdapter extends RecyclerView.Adapter<PriorityAdapter.ViewHolder> {
    /**
     * Ids run from 4 down to 1 with urgent first, so index 0 holds id 4; no entry uses id 0, which
     * keeps 0 free as the "none" value of selectedPosition.
     */
    private final List<Priority> priorityList = new ArrayList<>();
    private final ClickListner clickListner;
    /**
     * Each bind appends the holder's row layout here, so clearSelectedItems can whiten rows
     * without a rebind; a recycled holder can appear more than once.
     */
    private List<ConstraintLayout> constraintLayoutList = new ArrayList<>();
    /**
     * Holds a priority id, not an adapter index; 0 means no selection.
     */
    private int selectedPosition = 0;
    private boolean priorityBlock;

    public PriorityAdapter(boolean priorityBlock, ClickListner listener) {
        // createList reads strings through MyApplication.getAppContext(), so the application
        // context must exist before this adapter is built.
        createList();
        this.clickListner = listener;
        this.priorityBlock = priorityBlock;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_priority_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Priority item = priorityList.get(position);
        holder.textView.setText(item.getName());
        // Holders are reused, so the background is reset to white before the selected row is
        // painted gray; without this a recycled row could keep an old highlight.
        holder.constraintLayout.setBackgroundColor(Color.WHITE);
        constraintLayoutList.add(holder.constraintLayout);

        // Example: after the user picks "high", selectedPosition is 3, so only the row at index 1,
        // which holds id 3, turns gray.
        if (item.getId() == selectedPosition) {
            holder.constraintLayout.setBackgroundColor(Color.LTGRAY);
        }

        setIcon(item, holder);

        // When priorityBlock is set, rows get a click listener only while nothing is selected. A
        // listener set in an earlier bind stays on a recycled holder, so it checks the block too.
        if (!priorityBlock || (priorityBlock && selectedPosition == 0)) {
            holder.constraintLayout.setOnClickListener(v -> {
                if (priorityBlock && selectedPosition != 0) return;
                // This runs first, so each click gives the listener two callbacks: null, then the
                // item.
                clearSelectedItems();
                clickListner.selectedPosition(item);
                setSelectedPosition(item.getId());
                // The row is colored directly instead of through a notify call, because
                // clearSelectedItems has already whitened the other recorded rows.
                holder.constraintLayout.setBackgroundColor(Color.LTGRAY);
            });
        }

    }

    private void createList() {
        priorityList.add(new Priority(4, MyApplication.getAppContext().getString(R.string.priority_urgent)));
        priorityList.add(new Priority(3, MyApplication.getAppContext().getString(R.string.priority_high)));
        priorityList.add(new Priority(2, MyApplication.getAppContext().getString(R.string.priority_medium)));
        priorityList.add(new Priority(1, MyApplication.getAppContext().getString(R.string.priority_low)));
    }

    /**
     * Maps the id to an icon; id 2 and any id other than 1, 3 or 4 get the medium icon.
     */
    private void setIcon(Priority priority, ViewHolder holder) {
        switch (priority.getId()) {
            case 4:
                holder.imageView.setImageResource(R.drawable.ic_baseline_priority_urgent);
                break;
            case 3:
                holder.imageView.setImageResource(R.drawable.ic_baseline_priority_high);
                break;
            case 1:
                holder.imageView.setImageResource(R.drawable.ic_baseline_priority_low);
                break;
            default:
                holder.imageView.setImageResource(R.drawable.ic_baseline_priority_medium);
                break;
        }

    }

    /**
     * Whitens every recorded row, reports null to the listener and resets the selection to 0,
     * which lets clicks through again when the block flag is set.
     */
    public void clearSelectedItems() {
        for (ConstraintLayout ic : constraintLayoutList) {
            ic.setBackgroundColor(Color.WHITE);
        }
        clickListner.selectedPosition(null);
        setSelectedPosition(0);
    }

    /**
     * Linear search over the four entries; returns null for an id with no match, such as 0 or 5.
     */
    public Priority filterPriorityById(int id) {
        for (Priority pr : priorityList)
            if (pr.getId() == id)
                return pr;
        return null;
    }

    @Override
    public int getItemCount() {
        return priorityList.size();
    }

    /**
     * Stores the value without a rebind, so rows already on screen keep their color until they are
     * bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public interface ClickListner {
        void selectedPosition(Priority item);
    }

    /**
     * Pairs a numeric level with its localized display name.
     */
    public static class Priority {
        private Integer id;
        private String name;

        public Priority(Integer id, String name) {
            this.id = id;
            this.name = name;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;
        ConstraintLayout constraintLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textViewTitle);
            imageView = itemView.findViewById(R.id.imageViewStatus);
            constraintLayout = itemView.findViewById(R.id.constraintLayout);
        }
    }
}
