/*
 * Reads products from a local repository and bulk-writes them into the product table as one
 * multi-row INSERT OR REPLACE statement. Lookups delegate straight to ProductLocalRepository.
 * insertOrReplace builds one SQL values tuple per product through RawBulkInsert, storing each
 * product's custom fields as JSON in one column. After a successful write it stamps the current
 * time as the category last-update through ProductCategoryBL. That stamp happens only when
 * ProductCategoryBL was supplied, which only the three-argument constructor does.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.util.Log;

import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Product;
import br.com.rz2.checklistfacil.entity.ProductCustomField;
import br.com.rz2.checklistfacil.repository.local.ProductCustomFieldLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository;
import br.com.rz2.checklistfacil.utils.RawBulkInsert;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

@Instrumented
public class ProductBL extends BusinessLogic {
    private ProductLocalRepository localRepository;
    /**
     * Null when built with the one-argument constructor; insertOrReplace then skips the
     * last-update stamp.
     */
    private ProductCategoryBL productCategoryBL;


    public ProductBL(ProductLocalRepository productLocalRepository) {
        this.localRepository = productLocalRepository;
    }

    public ProductBL(ProductLocalRepository productLocalRepository,
                     ProductCustomFieldLocalRepository customFieldLocalRepository,
                     ProductCategoryBL productCategoryBL) {
        this.localRepository = productLocalRepository;
        this.productCategoryBL = productCategoryBL;
    }

    public Product getByCategoryAndBarcodeActivated(int categoryId, String term) throws SQLException {
        return getLocalReposiotory().getByCategoryAndBarcodeActivated(categoryId, term);
    }

    public Product getById(int id) throws SQLException {
        return getLocalReposiotory().getById(id);
    }

    /**
     * Makes the same repository call as getListByCategoryPaged, so these results are also paged by
     * offset.
     */
    public List<Product> getListByCategory(int categoryId, String term, int offset) throws SQLException {
            return getLocalReposiotory().getProductListByCategoryPaged(categoryId, term, offset);
    }

    public List<Product> getListByCategoryPaged(int categoryId, String term, int offset) throws SQLException {
        return getLocalReposiotory().getProductListByCategoryPaged(categoryId, term, offset);
    }

    public ProductLocalRepository getLocalReposiotory() {
        return localRepository;
    }

    /**
     * Every element must be a Product, since the row builder casts it. A SQLException raised
     * anywhere in the block is logged and rethrown to the caller, and in that case the last-update
     * stamp is not set.
     */
    public void insertOrReplace(List<EntityInterface> products) throws SQLException {
        Gson gson = new Gson();

        try {
            RawBulkInsert utils = new RawBulkInsert(localRepository.getDao().getConnectionSource().getReadWriteConnection("product"));

            // The column order here must match the tuple order built in the lambda below. INSERT
            // OR REPLACE overwrites a row that conflicts on a unique key instead of failing.
            String header = "INSERT OR REPLACE INTO product (id, name, barcode, category, customFieldsJson, active, deleted) VALUES ";

            utils.handle(header, products, obj -> {
                Product p = (Product) obj;
                Collection<ProductCustomField> custom = p.getCustomFields();
                String json = gson != null ? GsonInstrumentation.toJson(gson, custom) : gson.toJson(custom);

                // Locale.US keeps the numbers in ASCII digits whatever the device locale. Text
                // values pass through escapeString before being quoted, and booleans become 1 or
                // 0. For example, an active, not deleted product with id 5 in category 3 yields
                // (5, 'name', 'code', 3, '[...]', 1, 0).
                return String.format(Locale.US, "(%d, '%s', '%s', %d, '%s', %d, %d)",
                        p.getId(),
                        utils.escapeString(p.getName()),
                        utils.escapeString(p.getBarcode()),
                        p.getCategory(),
                        utils.escapeString(json),
                        p.isActive() ? 1 : 0,
                        p.isDeleted() ? 1 : 0
                );
            });


            // Reached only after the bulk write returned without an exception, so the stamp marks
            // a completed product write.
            if (productCategoryBL != null) {
                productCategoryBL.setDateLastUpdate(System.currentTimeMillis());
                Log.d("ProductBL", "insertOrReplace concluído. lastTimeUpdate atualizado.");
            }

        } catch (SQLException e) {
            e.printStackTrace();
            Log.d("ProductBL", "Erro no truncate: " + e.getMessage());
            throw e;
        }
    }

    public List<Product> searchProducts(int categoryId, String term) throws SQLException {
        return getLocalReposiotory().searchProducts(categoryId, term);
    }

    public interface Callback{
        void onComplete(Boolean value);
    }
}
