package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ProductCustomField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * Local store of the custom fields of the catalogue's products (text, decimal, image, date ...); image fields keep the local file of their download.
 */
public class ProductCustomFieldLocalRepository extends LocalRepository {

    private final Dao<ProductCustomField, Integer> dao;

    public ProductCustomFieldLocalRepository() throws SQLException {
        this(MyApplication.getAppContext());
    }

    public ProductCustomFieldLocalRepository(Context context) throws SQLException {
        super(context);
        dao = getDatabase().getDao(ProductCustomField.class);
    }

    public Dao<ProductCustomField, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ProductCustomField.class);
    }

    /** Type code of an image field. */
    private static final int TYPE_IMAGE = 2;

    public int update(ProductCustomField productCustomField) throws SQLException {
        return dao.update(productCustomField);
    }

    public List<ProductCustomField> getAllProctCustomFieldsTypeImage() throws SQLException {
        return dao.queryBuilder().where().eq("type", TYPE_IMAGE).query();
    }

    /**
     * Deletes the custom fields of the product; returns the number of rows deleted.
     */
    public int deleteProductCustomFieldByProductId(int productId) throws SQLException {
        DeleteBuilder<ProductCustomField, Integer> deleteBuilder = dao.deleteBuilder();
        deleteBuilder.where().eq("product_id", productId);
        return deleteBuilder.delete();
    }
}
