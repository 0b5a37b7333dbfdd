/*
 * Shows saved anamnese records as rows of checklist, unit, item and a short day-month date, and
 * passes the tapped record and its view to a listener. Each holder registers itself as its row's
 * click listener once, when it is created, and looks up the record only when the row is clicked.
 */
package br.com.rz2.checklistfacil.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.entity.QRCodeAnamnese;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;

import java.util.List;

public class QRCodeAnamneseAdapter extends RecyclerView.Adapter<QRCodeAnamneseAdapter.ViewHolder> {
    /**
     * Used both for binding and for the click lookup; the adapter keeps this reference rather than
     * a copy, so outside changes to the list appear on the next bind.
     */
    private List<QRCodeAnamnese> qrCodeAnamneseList;
    private ClickListner clickListner;

    public QRCodeAnamneseAdapter(List<QRCodeAnamnese> qrCodeAnamneseList, ClickListner clickListner) {
        this.qrCodeAnamneseList = qrCodeAnamneseList;
        this.clickListner = clickListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_anamnese_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QRCodeAnamnese item = qrCodeAnamneseList.get(position);
        holder.textViewTitle.setText(item.getChecklist());
        holder.textViewSubtitle.setText(item.getUnit());
        holder.textViewItem.setText(item.getItem());
        holder.textViewDate.setText(DateTimeUtil.formatDayMonthShort(item.getCreatedAt()));
    }

    @Override
    public int getItemCount() {
        return qrCodeAnamneseList.size();
    }

    public interface ClickListner {
        void itemClicked(View v, QRCodeAnamnese item);
    }

    /**
     * Not static, so onClick can read the adapter's list and listener directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewTitle;
        TextView textViewSubtitle;
        TextView textViewItem;
        TextView textViewDate;

        ViewHolder(View itemView) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewSubtitle = itemView.findViewById(R.id.textViewSubTitle);
            textViewItem = itemView.findViewById(R.id.textViewItem);
            textViewDate = itemView.findViewById(R.id.textViewDate);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's index at click time, so the record matches the
            // row even after items have shifted since the holder was bound.
            clickListner.itemClicked(v, qrCodeAnamneseList.get(getAdapterPosition()));
        }
    }
}
