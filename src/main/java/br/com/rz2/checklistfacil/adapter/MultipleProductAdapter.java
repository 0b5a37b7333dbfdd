/*
 * Shows the products of one category as checkable rows and keeps which ones are picked as product
 * ids. The ids are loaded from the stored selections for checklistResponseId and itemId when the
 * adapter is built. Each bind reads that id list to set the checkbox and writes the result back
 * into the product. Tapping a row toggles the product's id, rebinds the row and reports the new
 * state. Filtering does not filter the current list: it asks ProductFilterService for the
 * category's products matching the query and replaces productList with the result. When isBlocked
 * is set, rows cannot be toggled.
 */
package br.com.rz2.checklistfacil.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ProductBL;
import br.com.rz2.checklistfacil.businessLogic.ProductSelectedItemResponseBL;
import br.com.rz2.checklistfacil.entity.Product;
import br.com.rz2.checklistfacil.entity.ProductSelectedItemResponse;
import br.com.rz2.checklistfacil.kotlin.products.services.ProductFilterService;
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;

import logging.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MultipleProductAdapter extends RecyclerView.Adapter<MultipleProductAdapter.ViewHolder> implements Filterable {

    private final int categoryId;

    private int itemId = 0;
    private int checklistResponseId = 0;

    private ClickListener clickListener;
    private boolean isBlocked = false;
    private List<Product> productList;
    /**
     * This is where selection lives: bind derives each checkbox from it, so it survives filtering
     * and rebinding.
     */
    private List<Long> selectedProductIds = new ArrayList<>();
    private List<ConstraintLayout> constraintLayoutList = new ArrayList<>();
    private String systemColor = SessionRepository.getSession().getSystemColor();
    private ProductBL productBL;
    private ProductFilterService productFilterService;

    public MultipleProductAdapter(int categoryId, int checklistResponseId, int itemId, boolean isBlocked,
                                  List<Product> productList, ClickListener clickListener) {
        this.categoryId = categoryId;
        // A shallow copy: the Product objects are shared, so setSelected here changes the caller's
        // products.
        this.productList = new ArrayList<>(productList);
        this.clickListener = clickListener;
        this.itemId = itemId;
        this.checklistResponseId = checklistResponseId;
        // getSelectedProducts reads checklistResponseId and itemId, so both must be assigned
        // before this call.
        this.selectedProductIds = this.getSelectedProducts();
        this.isBlocked = isBlocked;

        // If ProductLocalRepository throws SQLException, the error is only logged and productBL
        // and productFilterService stay null, which getFilter relies on.
        try {
            this.productBL = new ProductBL(new ProductLocalRepository());
            this.productFilterService = new ProductFilterService(productBL);
        } catch (SQLException e) {
            AppLogger.d("MultipleProductAdapter_Constructor", e);
        }
    }

    @NonNull
    @Override
    public MultipleProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_item, parent, false);
        return new MultipleProductAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MultipleProductAdapter.ViewHolder holder, int position) {
        var pos = productList.get(position);
        if (pos != null) {
            constraintLayoutList.add(holder.constraintLayout);
            holder.textView.setText(String.format("%s - %s", pos.getBarcode(), pos.getName()));
            holder.checkBox.setChecked(pos.isSelected());
            // The id list decides the final state and overrides the line above. For example, if id
            // 42 is in the list, that row is checked and its product marked selected; otherwise
            // both are cleared.
            if (selectedProductIds != null && selectedProductIds.contains(pos.getId())) {
                holder.checkBox.setChecked(true);
                pos.setSelected(true);
            } else {
                pos.setSelected(false);
                holder.checkBox.setChecked(false);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        TextView textView;
        CheckBox checkBox;
        ConstraintLayout constraintLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_list);
            checkBox = itemView.findViewById(R.id.check_box);
            constraintLayout = itemView.findViewById(R.id.layout_list);
            checkBox.setClickable(false);
            // The tint comes from the session color read once when the adapter was built;
            // Color.parseColor throws if that string cannot be parsed.
            checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(systemColor)));

            // A blocked adapter registers no click listener, so row taps do nothing.
            if (!isBlocked)
                constraintLayout.setOnClickListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Product state changes only when it differs from isChecked, and the listener is told
            // only in that case.
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                var product = productList.get(position);

                if (product.isSelected() != isChecked) {
                    product.setSelected(isChecked);
                    if (clickListener != null) {
                        clickListener.onCheckedChanged(product, isChecked);
                    }
                }

                if (!selectedProductIds.isEmpty()) {
                    if (!isChecked) {
                        // Boxing to Long makes this remove the matching id value instead of an
                        // element at that index.
                        selectedProductIds.remove(Long.valueOf(product.getId()));
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                var product = productList.get(position);

                long productId = product.getId();

                // Toggle example: with ids [5], tapping product 5 removes it, and the rebind then
                // unchecks the row and sets selected false. Because productId is a long, remove
                // resolves to remove(Object), not remove(int).
                if (selectedProductIds.contains(productId)) {
                    selectedProductIds.remove(productId);
                } else {
                    selectedProductIds.add(productId);
                }

                // The rebind redraws the checkbox from selectedProductIds; the box is never set
                // directly here.
                notifyItemChanged(position);

                if (clickListener != null) {
                    // Read after the toggle, so the listener gets the row's new state.
                    boolean isSelected = selectedProductIds.contains(productId);
                    clickListener.onCheckedChanged(product, isSelected);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list itself is never null in the shown code, and null is still counted as empty.
        return productList != null ? productList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // performFiltering runs off the UI thread, so filterProducts does its lookup there
                // with the lowercased query.
                String charString = charSequence.toString().toLowerCase();
                List<Product> filteredList = productFilterService.filterProducts(
                        categoryId,
                        charString
                );
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result replaces productList outright; only setProductList brings back a full
                // list.
                productList = (List<Product>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    private List<Long> getSelectedProducts() {
        // Maps each stored selection record to its product id, keeping duplicates and order as
        // returned.
        return new ProductSelectedItemResponseBL(MyApplication.getAppContext()).listSelectedItems(
                checklistResponseId,
                itemId
        ).stream().map(ProductSelectedItemResponse::getProductId).collect(Collectors.toList());
    }

    public void setProductList(List<Product> fullProductList) {
        // Copies the given list but does not notify, so the caller must refresh the view.
        this.productList = new ArrayList<>(fullProductList);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onCheckedChanged(Product product, boolean isChecked);
    }

}
