package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ProductCategory;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * Local store of the product catalogue's categories, each with the time its products were last updated.
 */
public class ProductCategoryLocalRepository extends LocalRepository {

    private final Dao<ProductCategory, Integer> dao;

    public ProductCategoryLocalRepository() throws SQLException {
        this(MyApplication.getAppContext());
    }

    public ProductCategoryLocalRepository(Context context) throws SQLException {
        super(context);
        dao = getDatabase().getDao(ProductCategory.class);
    }

    public Dao<ProductCategory, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ProductCategory.class);
    }

    public ProductCategory getById(int category) throws SQLException {
        return dao.queryForId(category);
    }

    public List<ProductCategory> getAllProductCategory() throws SQLException {
        return dao.queryForAll();
    }

    /**
     * The category updated most recently, or null when none is stored.
     */
    public ProductCategory getProductCategoryLastUpdated() throws SQLException {
        return dao.queryBuilder().orderBy("lastUpdate", false).queryForFirst();
    }

    /**
     * Stamps every stored category with lastUpdate; returns the number of rows changed.
     */
    public int setLastUpdate(long lastUpdate) throws SQLException {
        UpdateBuilder<ProductCategory, Integer> updateBuilder = dao.updateBuilder();
        updateBuilder.updateColumnValue("lastUpdate", lastUpdate);
        return updateBuilder.update();
    }
}
