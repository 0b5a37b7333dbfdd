/*
 * Wraps the product category repository to give a comma-joined list of category ids, the most
 * recent last-update time, and a setter for that time that ProductBL uses after a bulk write. Read
 * errors are printed and swallowed, yielding an empty string or zero.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.ProductCategory;
import br.com.rz2.checklistfacil.repository.local.ProductCategoryLocalRepository;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

public class ProductCategoryBL extends BusinessLogic {

    private ProductCategoryLocalRepository localRepository;

    public ProductCategoryBL(ProductCategoryLocalRepository productCategoryLocalRepository) {
        this.localRepository = productCategoryLocalRepository;
    }

    /**
     * Joins every category value in repository order; for example, categories 4, 7 and 9 give
     * "4,7,9". Returns an empty string when there are no categories or when the query fails.
     */
    public String getAllProductCategoryList() {
        String categories = "";

        try {
            List<ProductCategory> productCategories = localRepository.getAllProductCategory();

            for (ProductCategory category : productCategories) {
                if (categories.isEmpty()) {
                    categories += category.getCategory();
                } else {
                    categories = String.format(Locale.getDefault(), "%s,%d", categories, category.getCategory());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return categories;
    }

    /**
     * Returns 0 in three cases: no category is found, its stored time is not positive, or the
     * query throws. Callers can therefore treat 0 as never updated.
     */
    public long getLastUpdateTime(){
        try {
            ProductCategory category = localRepository.getProductCategoryLastUpdated();
            if (category != null && category.getLastUpdate() > 0) return category.getLastUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public ProductCategoryLocalRepository getLocalRepository() {
        return localRepository;
    }

    /**
     * Returns whatever count the repository's setLastUpdate reports, and lets its SQLException
     * through.
     */
    public int setDateLastUpdate(long lastUpdate) throws SQLException {
       return localRepository.setLastUpdate(lastUpdate);
    }
}
