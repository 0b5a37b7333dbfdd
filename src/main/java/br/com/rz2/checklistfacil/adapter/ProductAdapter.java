/*
 * Lists the products of one category as barcode and name rows, lets the user pick one, and narrows
 * the list through a database query when the user searches. A click whitens every recorded row and
 * sends null to the listener, then sends the picked Product and keeps its id, cast to int, as the
 * selection. getFilter runs its query off the main thread and hands the result to publishResults,
 * which swaps the list and redraws all rows. A null list shows no rows.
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
import br.com.rz2.checklistfacil.businessLogic.ProductBL;
import br.com.rz2.checklistfacil.entity.Product;
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository;

import logging.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> implements Filterable {
    /**
     * Set at construction; every search query is limited to this category.
     */
    private final int categoryId;
    private final ClickListner clickListner;
    private Product selectedProduct;
    private List<Product> list;
    /**
     * Holds the picked product's id as an int, not a row index; 0 means none.
     */
    private int selectedPosition = 0;
    private int page = 1;
    /**
     * Each bind appends its row layout so clearSelectedItems can whiten the rows on screen;
     * rebinding a holder adds it again.
     */
    private List<ConstraintLayout> constraintLayoutList = new ArrayList<>();

    public ProductAdapter(int categoryId, List<Product> productList, ClickListner listener) {
        this.categoryId = categoryId;
        this.list = productList;
        this.clickListner = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Product item = list.get(position);

        // A null entry is skipped before anything on the holder is set, including the click
        // listener.
        if (item == null)
            return;

        constraintLayoutList.add(holder.constraintLayout);

        // Example: barcode 789 with name Soap shows as "789 - Soap".
        holder.textView.setText(String.format("%s - %s", item.getBarcode(), item.getName()));
        // The != 0 check stops a product with id 0 from showing as selected when nothing is
        // picked.
        holder.constraintLayout.setBackgroundColor(
                selectedPosition != 0 && (int) item.getId() == selectedPosition ? Color.LTGRAY : Color.WHITE);

        holder.constraintLayout.setOnClickListener(v -> {
            // This runs first, so on each click the listener receives null and then the item.
            clearSelectedItems();
            clickListner.selectedPosition(item);
            setSelectedPosition((int) item.getId());
            holder.constraintLayout.setBackgroundColor(Color.LTGRAY);
        });
    }

    public void clearSelectedItems() {
        for (ConstraintLayout ic : constraintLayoutList) {
            ic.setBackgroundColor(Color.WHITE);
        }
        clickListner.selectedPosition(null);
        setSelectedPosition(0);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filter calls this on a worker thread, so the database query here stays off the
                // main thread.
                String charString = constraint.toString();

                // Starts as the current list, so if the query throws, the rows stay unchanged.
                List<Product> filteredBarcodeList = list;

                try {
                    ProductBL productBL = new ProductBL(new ProductLocalRepository());
                    // Only input of three or more characters is sent as search text; shorter
                    // input, including empty, passes null instead, and both cases ask for page 1.
                    if(charString.length() > 2)
                        filteredBarcodeList = productBL.getListByCategory(categoryId, charString, 1);
                    else
                        filteredBarcodeList = productBL.getListByCategory(categoryId, null, 1);
                } catch (SQLException e) {
                    AppLogger.d("ProductAdapter_getFilter", e);
                }

                Filter.FilterResults filterResults = new Filter.FilterResults();

                filterResults.values = filteredBarcodeList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults resultsProducts) {
                // Runs on the main thread and replaces the list reference before a full redraw;
                // the selected id is kept as it was.
                list = (List<Product>) resultsProducts.values;
                notifyDataSetChanged();

            }
        };
    }

    @Override
    public int getItemCount() {
        // A null list, for example after setProductList(null), counts as zero rows.
        return list != null ? list.size() : 0;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public Product getSelectedProduct() {
        return selectedProduct;
    }

    public void setSelectedProduct(Product selectedProduct) {
        this.selectedProduct = selectedProduct;
    }

    /**
     * Replaces the list without notifying, so the caller must trigger a redraw.
     */
    public void setProductList(List<Product> list) {
        this.list = list;
    }

    public interface ClickListner {
        void selectedPosition(Product item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ConstraintLayout constraintLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textViewTitle);
            constraintLayout = itemView.findViewById(R.id.constraintLayout);
        }
    }
}
