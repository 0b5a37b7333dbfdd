package br.com.rz2.checklistfacil.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ProductBL;
import br.com.rz2.checklistfacil.databinding.ActivityProductInfoBinding;
import br.com.rz2.checklistfacil.databinding.RowProductFieldImageBinding;
import br.com.rz2.checklistfacil.databinding.RowProductFieldTextBinding;
import br.com.rz2.checklistfacil.entity.Product;
import br.com.rz2.checklistfacil.entity.ProductCustomField;
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository;

import com.bumptech.glide.Glide;

/**
 * Shows the product selected in a product item: its name and its custom fields, a picture for the
 * fields that carry a file and the text of the others. The product is looked up by the item's
 * product category (its scale option) and barcode.
 */
public class ProductInfoActivity extends BaseActivity {

    private static final String EXTRA_CATEGORY_ID = "extra_category_id";
    private static final String EXTRA_BARCODE = "extra_barcode";

    private ActivityProductInfoBinding binding;

    /**
     * Started from the checklist item with the application context, hence NEW_TASK.
     */
    public static void startActivity(int categoryId, String barcode) {
        Context context = MyApplication.getAppContext();
        Intent intent = new Intent(context, ProductInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_BARCODE, barcode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_product_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutResource());
        setSupportActionBar(binding.actionBar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        int categoryId = getIntent().getIntExtra(EXTRA_CATEGORY_ID, 0);
        String barcode = getIntent().getStringExtra(EXTRA_BARCODE);
        try {
            Product product = new ProductBL(new ProductLocalRepository(this)).getByCategoryAndBarcodeActivated(categoryId, barcode);
            if (product == null) {
                finish();
                return;
            }
            if (actionBar != null) {
                actionBar.setTitle(product.getName());
            }
            product.buildCustomFieldsList();
            showFields(product);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    private void showFields(Product product) {
        LayoutInflater inflater = LayoutInflater.from(this);
        binding.productInfoFieldsContainer.removeAllViews();
        for (ProductCustomField field : product.getCustomFields()) {
            if (field.getLocalFile() != null) {
                RowProductFieldImageBinding row = DataBindingUtil.inflate(inflater, R.layout.row_product_field_image, binding.productInfoFieldsContainer, false);
                row.textViewTitle.setText(field.getName());
                Glide.with(this).load(field.getLocalFile()).into(row.imageView);
                binding.productInfoFieldsContainer.addView(row.getRoot());
            } else {
                RowProductFieldTextBinding row = DataBindingUtil.inflate(inflater, R.layout.row_product_field_text, binding.productInfoFieldsContainer, false);
                row.textViewTitle.setText(field.getName());
                TextView value = new TextView(this);
                value.setText(field.getValue());
                row.linearLayoutContainer.addView(value);
                binding.productInfoFieldsContainer.addView(row.getRoot());
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
