package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.CategoryResult;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Local store of the partial result of each category (area) within a checklist response: one row per checklist response and category.
 */
public class CategoryResultLocalRepository extends LocalRepository {

    private final Dao<CategoryResult, Integer> dao;

    public CategoryResultLocalRepository() throws SQLException {
        this(MyApplication.getAppContext());
    }

    public CategoryResultLocalRepository(Context context) throws SQLException {
        super(context);
        dao = getDatabase().getDao(CategoryResult.class);
    }

    public Dao<CategoryResult, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), CategoryResult.class);
    }

    public CategoryResult getCategoryResultByChecklistResponseIdAndCategoryId(int checklistResponseId, int categoryId) throws SQLException {
        return dao.queryBuilder().where()
                .eq("checklistResponseId", checklistResponseId).and()
                .eq("categoryId", categoryId)
                .queryForFirst();
    }

    /**
     * Writes the result over the row already stored for its checklist response and category, or
     * creates that row.
     */
    public void updateCategoryResult(CategoryResult result) throws SQLException {
        CategoryResult stored = getCategoryResultByChecklistResponseIdAndCategoryId(result.getChecklistResponseId(), result.getCategoryId());
        if (stored != null) {
            result.setId(stored.getId());
        }
        dao.createOrUpdate(result);
    }
}
