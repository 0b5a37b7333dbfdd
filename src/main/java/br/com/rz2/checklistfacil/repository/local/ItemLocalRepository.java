package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemValidation;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Local store of the checklist items. Queries that need the answers join itemresponse by
 * checklistResponseId; the dependency queries join dependency and dependencyitem.
 */
public class ItemLocalRepository extends LocalRepository {

    private final Dao<Item, Integer> dao;

    public ItemLocalRepository() throws SQLException {
        this(MyApplication.getAppContext());
    }

    public ItemLocalRepository(Context context) throws SQLException {
        super(context);
        dao = getDatabase().getDao(Item.class);
    }

    public Dao<Item, Integer> getDao() {
        return dao;
    }

    public Item getById(int id) throws SQLException {
        return dao.queryForId(id);
    }

    /**
     * The first item of the checklist whose text is exactly name, or null.
     */
    public Item findItem(String name, int checklistId) throws SQLException {
        return dao.queryBuilder().where()
                .eq("item", name).and()
                .eq("checklistId", checklistId)
                .queryForFirst();
    }

    /**
     * Items of the checklist, visible in the response, whose text contains filter.
     */
    public List<Item> findItemsFilter(String filter, int checklistId, int checklistResponseId) throws SQLException {
        String query = "SELECT i.* FROM item AS i INNER JOIN itemresponse AS r ON r.itemId = i.id "
                + "WHERE r.checklistResponseId = ? AND r.visible = 1 AND i.checklistId = ? AND i.item LIKE ? "
                + "ORDER BY i.`order`";
        return dao.queryRaw(query, dao.getRawRowMapper(),
                String.valueOf(checklistResponseId), String.valueOf(checklistId), "%" + filter + "%").getResults();
    }

    /**
     * Items answered with image pattern recognition, across all checklists.
     */
    public List<Item> getAllItemsWithTensorFlow() throws SQLException {
        return dao.queryBuilder().where().eq("showImagePatternRecognition", true).query();
    }

    public List<Item> getItemsByCategoryId(int categoryId) throws SQLException {
        return dao.queryBuilder().orderBy("order", true).where().eq("categoryId", categoryId).query();
    }

    /**
     * Items of the category and of the subcategories whose parent is that category.
     */
    public List<Item> getItemsByCategoryIdAndParentCategory(int categoryId) throws SQLException {
        String query = "SELECT i.* FROM item AS i INNER JOIN category AS c ON c.id = i.categoryId "
                + "WHERE c.id = ? OR c.parent = ? ORDER BY c.`order`, i.`order`";
        return dao.queryRaw(query, dao.getRawRowMapper(),
                String.valueOf(categoryId), String.valueOf(categoryId)).getResults();
    }

    public List<Item> getItemsByChecklistId(int checklistId) throws SQLException {
        return dao.queryBuilder().orderBy("order", true).where().eq("checklistId", checklistId).query();
    }

    public List<Item> getItemsByChecklistIdAndScale(int checklistId, int scale) throws SQLException {
        return dao.queryBuilder().orderBy("order", true).where()
                .eq("checklistId", checklistId).and()
                .eq("scale", scale)
                .query();
    }

    public List<Item> getItemsByChecklistIdOrderedByCategoryAndItemOrder(int checklistId) throws SQLException {
        String query = "SELECT i.* FROM item AS i INNER JOIN category AS c ON c.id = i.categoryId "
                + "WHERE i.checklistId = ? ORDER BY c.`order`, i.`order`";
        return dao.queryRaw(query, dao.getRawRowMapper(), String.valueOf(checklistId)).getResults();
    }

    public List<Item> getItemsByIdList(List<Integer> ids, int checklistId) throws SQLException {
        return dao.queryBuilder().orderBy("order", true).where()
                .in("id", ids).and()
                .eq("checklistId", checklistId)
                .query();
    }

    /**
     * Required items of the category that are visible in the given checklist response.
     */
    public List<Item> getItemsRequiredsByCategoryId(int categoryId, int checklistResponseId) throws SQLException {
        return queryRequiredVisible("i.categoryId = ?", checklistResponseId, String.valueOf(categoryId));
    }

    /**
     * Required items of the given subcategories that are visible in the checklist response; an
     * empty list of subcategories gives an empty list.
     */
    public List<Item> getItemsRequiredsSubcategories(List<Category> subcategories, int checklistResponseId) throws SQLException {
        List<Item> items = new ArrayList<>();
        if (subcategories == null) {
            return items;
        }
        for (Category category : subcategories) {
            items.addAll(getItemsRequiredsByCategoryId(category.getId(), checklistResponseId));
        }
        return items;
    }

    /**
     * Required items of the checklist that are visible in the checklist response.
     */
    public List<Item> getItemsRequiredsByChecklistId(int checklistId, int checklistResponseId) throws SQLException {
        return queryRequiredVisible("i.checklistId = ?", checklistResponseId, String.valueOf(checklistId));
    }

    private List<Item> queryRequiredVisible(String condition, int checklistResponseId, String value) throws SQLException {
        String query = "SELECT i.* FROM item AS i INNER JOIN itemresponse AS r ON r.itemId = i.id "
                + "WHERE r.checklistResponseId = ? AND r.visible = 1 AND i.required = 1 AND " + condition
                + " ORDER BY i.`order`";
        return dao.queryRaw(query, dao.getRawRowMapper(), String.valueOf(checklistResponseId), value).getResults();
    }

    public long countItemsByChecklistId(int checklistId) throws SQLException {
        return dao.queryBuilder().where().eq("checklistId", checklistId).countOf();
    }

    /**
     * The first item of the category in item order, or null when it has none.
     */
    public Item getFirstItemByCategory(int categoryId) throws SQLException {
        return dao.queryBuilder().orderBy("order", true).where()
                .eq("categoryId", categoryId)
                .queryForFirst();
    }

    /**
     * Items of the category that are visible in the given checklist response.
     */
    public List<Item> getVisibleItemsByCategoryId(int categoryId, int checklistResponseId) throws SQLException {
        String query = "SELECT i.* FROM item AS i INNER JOIN itemresponse AS r ON r.itemId = i.id "
                + "WHERE r.checklistResponseId = ? AND r.visible = 1 AND i.categoryId = ? "
                + "ORDER BY i.`order`";
        return dao.queryRaw(query, dao.getRawRowMapper(),
                String.valueOf(checklistResponseId), String.valueOf(categoryId)).getResults();
    }

    /**
     * The item when it is not required itself but its validation requires a complement (comment,
     * action plan, action, task, picture or signature) for some answer.
     */
    public List<Item> getNotRequiredButComplementIsRequiredItems(int itemId) throws SQLException {
        return dao.queryRaw(NOT_REQUIRED_COMPLEMENT_REQUIRED + " ORDER BY i.`order`", dao.getRawRowMapper(),
                String.valueOf(itemId)).getResults();
    }

    /**
     * Same, only while the item is visible in the given checklist response.
     */
    public List<Item> getNotRequiredButComplementIsRequiredItems(int itemId, int checklistResponseId) throws SQLException {
        String query = NOT_REQUIRED_COMPLEMENT_REQUIRED
                + " AND EXISTS (SELECT 1 FROM itemresponse AS r WHERE r.itemId = i.id"
                + " AND r.checklistResponseId = ? AND r.visible = 1) ORDER BY i.`order`";
        return dao.queryRaw(query, dao.getRawRowMapper(),
                String.valueOf(itemId), String.valueOf(checklistResponseId)).getResults();
    }

    private static final String NOT_REQUIRED_COMPLEMENT_REQUIRED = "SELECT i.* FROM item AS i "
            + "INNER JOIN itemvalidation AS iv ON iv.itemId = i.id "
            + "WHERE i.id = ? AND i.required = 0 AND ("
            + "iv.goodComment = 1 OR iv.goodActionPlan = 1 OR iv.goodAction = 1"
            + " OR iv.goodTask = 1 OR iv.goodPicture = 1 OR iv.goodSignature = 1"
            + " OR iv.regularComment = 1 OR iv.regularActionPlan = 1"
            + " OR iv.regularAction = 1 OR iv.regularTask = 1"
            + " OR iv.regularPicture = 1 OR iv.regularSignature = 1"
            + " OR iv.badComment = 1 OR iv.badActionPlan = 1 OR iv.badAction = 1"
            + " OR iv.badTask = 1 OR iv.badPicture = 1 OR iv.badSignature = 1"
            + " OR iv.notApplyComment = 1 OR iv.notApplyActionPlan = 1"
            + " OR iv.notApplyAction = 1 OR iv.notApplyTask = 1"
            + " OR iv.notApplyPicture = 1 OR iv.notApplySignature = 1"
            + " OR iv.medalComment = 1 OR iv.medalActionPlan = 1"
            + " OR iv.medalAction = 1 OR iv.medalTask = 1 OR iv.medalPicture = 1"
            + " OR iv.medalSignature = 1 OR iv.textComment = 1"
            + " OR iv.textActionPlan = 1 OR iv.textAction = 1 OR iv.textTask = 1"
            + " OR iv.textPicture = 1 OR iv.textSignature = 1"
            + ")";

    public boolean hasAlertByChecklistId(int checklistId) throws SQLException {
        return dao.queryBuilder().where()
                .eq("checklistId", checklistId).and()
                .eq("hasAlert", true)
                .countOf() > 0;
    }

    /**
     * Whether the checklist has an item answered with image recognition.
     */
    public boolean hasRiItem(int checklistId) throws SQLException {
        return dao.queryBuilder().where()
                .eq("checklistId", checklistId).and()
                .eq("showImagePatternRecognition", true)
                .countOf() > 0;
    }

    public long countItemsWithDependency() throws SQLException {
        return dao.queryBuilder().where().eq("hasDependency", true).countOf();
    }

    public long countItemsWithDependencyByCategoryId(int categoryId) throws SQLException {
        return dao.queryBuilder().where()
                .eq("hasDependency", true).and()
                .eq("categoryId", categoryId)
                .countOf();
    }

    /**
     * Whether some dependency is triggered by the item's answer.
     */
    public boolean hasAnyDependency(int itemId) throws SQLException {
        return dao.queryRawValue("SELECT COUNT(*) FROM dependency WHERE itemId = ?", String.valueOf(itemId)) > 0;
    }

    /**
     * Items shown by the dependencies of the parent item that are visible in the checklist
     * response.
     */
    public List<Item> findVisibleDependentItemsByParentItemId(int parentItemId, int checklistResponseId) throws SQLException {
        String query = "SELECT DISTINCT i.* FROM item AS i "
                + "INNER JOIN dependencyitem AS di ON di.itemId = i.id "
                + "INNER JOIN dependency AS d ON d.id = di.dependencyId "
                + "INNER JOIN itemresponse AS r ON r.itemId = i.id "
                + "WHERE d.itemId = ? AND r.checklistResponseId = ? AND r.visible = 1 "
                + "ORDER BY i.`order`";
        return dao.queryRaw(query, dao.getRawRowMapper(),
                String.valueOf(parentItemId), String.valueOf(checklistResponseId)).getResults();
    }

    /**
     * Empties the item table and the item validation table.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ItemValidation.class);
        TableUtils.clearTable(getDatabase().getConnectionSource(), Item.class);
    }
}
