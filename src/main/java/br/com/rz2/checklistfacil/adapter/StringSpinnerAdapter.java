/*
 * Shows strings in row_spinner rows with one highlighted position. The constructor copies the
 * list; addAllList replaces the contents in place and addList appends, each with the matching
 * notify call. Clicks hand back a position in this adapter's own copy, which can differ from the
 * caller's list after either add method.
 */
package br.com.rz2.checklistfacil.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List of plain strings. The row at selectedPosition is highlighted (-1 highlights none), and a
 * click reports the position. The adapter keeps its own copy, so the caller may replace its list.
 */
public class StringSpinnerAdapter extends RecyclerView.Adapter<StringSpinnerAdapter.ViewHolder> {

    /**
     * Final reference: both add methods change this same list, so the copy made in the constructor
     * is the only list the adapter reads.
     */
    private final List<String> stringList;
    private int selectedPosition;
    private ClickListener clickListener;

    public StringSpinnerAdapter(List<String> stringList, int selectedPosition, ClickListener clickListener) {
        this.stringList = new ArrayList<>(stringList);
        this.selectedPosition = selectedPosition;
        this.clickListener = clickListener;
    }

    /**
     * Replaces the contents with the given list.
     */
    public void addAllList(List<String> list) {
        // Clears and refills the owned copy, then does a full notify, since the old and new sizes
        // can differ.
        stringList.clear();
        stringList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends the given list after the current rows.
     */
    public void addList(List<String> list) {
        // start is the old size, so appending 3 rows to 5 notifies only positions 5 to 7.
        int start = stringList.size();
        stringList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_spinner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.textView.setText(stringList.get(position));
        // Both branches set a color, so a recycled row never keeps an earlier highlight;
        // selectedPosition 2 greys only the third row.
        viewHolder.container.setBackgroundColor(position == selectedPosition ? Color.LTGRAY : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return stringList.size();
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
            // The position is read at click time, and RecyclerView.NO_POSITION (-1) is passed on
            // as is for a row that is no longer bound.
            if (clickListener != null) {
                clickListener.selectedPosition(getAdapterPosition());
            }
        }
    }

    public interface ClickListener {
        void selectedPosition(int position);
    }
}
