package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.kotlin.utils.SqlQueryRaw;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * Local store of the checklist categories (areas). A subcategory points to its area through
 * parent; an area with a dependency is shown only while an answer meets one of its
 * dependencyitemcategory rules.
 */
public class CategoryLocalRepository extends LocalRepository {

    private final Dao<Category, Integer> dao;

    public CategoryLocalRepository() throws SQLException {
        this(MyApplication.getAppContext());
    }

    public CategoryLocalRepository(Context context) throws SQLException {
        super(context);
        dao = getDatabase().getDao(Category.class);
    }

    public Dao<Category, Integer> getDao() {
        return dao;
    }

    public Category getById(int id) throws SQLException {
        return dao.queryForId(id);
    }

    public List<Category> getCategoriesByChecklistId(int checklistId) throws SQLException {
        return dao.queryBuilder().orderBy("order", true).where().eq("checklistId", checklistId).query();
    }

    /**
     * Categories of the checklist whose name contains name.
     */
    public List<Category> getCategoryByChecklistIdAndName(int checklistId, String name) throws SQLException {
        return dao.queryBuilder().orderBy("order", true).where()
                .eq("checklistId", checklistId).and()
                .like("name", "%" + name + "%")
                .query();
    }

    public List<Category> getSubcategoriesByCategoryId(int categoryId) throws SQLException {
        return dao.queryBuilder().orderBy("order", true).where().eq("parent", categoryId).query();
    }

    /**
     * The areas of the checklist that the answers of the checklist response leave visible. The
     * single-area query is run with its area condition made true for every area.
     */
    public List<Category> getCategoriesByChecklistIdVisibleByDependency(int checklistId, int checklistResponseId) throws SQLException {
        String query = String.format(SqlQueryRaw.isCategoryVisibleByDependency, checklistId, checklistResponseId, "c.id");
        return dao.queryRaw(query, dao.getRawRowMapper()).getResults();
    }

    /**
     * Whether the answers of the checklist response leave the area visible.
     */
    public boolean isCategoryVisibleByDependency(int checklistId, int checklistResponseId, Integer categoryId) throws SQLException {
        String query = String.format(SqlQueryRaw.isCategoryVisibleByDependency, checklistId, checklistResponseId, categoryId);
        return !dao.queryRaw(query, dao.getRawRowMapper()).getResults().isEmpty();
    }

    /**
     * Whether an answer rule decides the visibility of the category.
     */
    public boolean hasDependencyByCategoryId(int categoryId) throws SQLException {
        return dao.queryRawValue("SELECT COUNT(*) FROM dependencyitemcategory WHERE categoryId = ?",
                String.valueOf(categoryId)) > 0;
    }

    public void updateCategory(Category category) throws SQLException {
        dao.update(category);
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), Category.class);
    }
}
