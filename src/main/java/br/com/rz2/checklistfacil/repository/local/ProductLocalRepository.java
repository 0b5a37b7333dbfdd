package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Product;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * Local store of the product catalog. The category column holds the product category id; lists
 * show only active products that are not deleted, ordered by name.
 */
public class ProductLocalRepository extends LocalRepository {

    /**
     * Products loaded per page of the product lists.
     */
    private static final long PAGE_SIZE = 20;

    private final Dao<Product, Integer> dao;

    public ProductLocalRepository() throws SQLException {
        this(MyApplication.getAppContext());
    }

    public ProductLocalRepository(Context context) throws SQLException {
        super(context);
        dao = getDatabase().getDao(Product.class);
    }

    public Dao<Product, Integer> getDao() {
        return dao;
    }

    public Product getById(int id) throws SQLException {
        return dao.queryForId(id);
    }

    /**
     * The active product of the category with exactly this barcode, or null.
     */
    public Product getByCategoryAndBarcodeActivated(int categoryId, String barcode) throws SQLException {
        return dao.queryBuilder().where()
                .eq("category", categoryId).and()
                .eq("barcode", barcode).and()
                .eq("active", true).and()
                .eq("deleted", false)
                .queryForFirst();
    }

    /**
     * Page (from 1) of the category's products whose name or barcode contains term; a null or
     * empty term lists them all.
     */
    public List<Product> getProductListByCategoryPaged(int categoryId, String term, int page) throws SQLException {
        QueryBuilder<Product, Integer> query = dao.queryBuilder();
        query.orderBy("name", true)
                .offset(PAGE_SIZE * Math.max(page - 1, 0))
                .limit(PAGE_SIZE);
        where(query.where(), categoryId, term);
        return query.query();
    }

    /**
     * All products of the category whose name or barcode contains term.
     */
    public List<Product> searchProducts(int categoryId, String term) throws SQLException {
        QueryBuilder<Product, Integer> query = dao.queryBuilder();
        query.orderBy("name", true);
        where(query.where(), categoryId, term);
        return query.query();
    }

    private void where(Where<Product, Integer> where, int categoryId, String term) throws SQLException {
        if (term == null || term.isEmpty()) {
            where.and(where.eq("category", categoryId), where.eq("active", true), where.eq("deleted", false));
        } else {
            String pattern = "%" + term + "%";
            where.and(where.eq("category", categoryId), where.eq("active", true), where.eq("deleted", false),
                    where.or(where.like("name", pattern), where.like("barcode", pattern)));
        }
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), Product.class);
    }
}
