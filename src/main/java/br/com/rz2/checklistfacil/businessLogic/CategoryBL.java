/*
 * Stores a checklist's categories locally and works out figures for each category from the item
 * and response tables. A category can have subcategories through its parent column, and the
 * queries here cover a category and its direct children together. The refresh methods save the
 * incoming categories in one transaction and return their items. They add a hidden placeholder
 * item for each empty subcategory, so the caller can store all items next. The scale helpers run
 * raw SQL counts through ORMLite DAOs. totalItemsNotValidate needs setItemResponseOptionBL to be
 * called first, and it ends by setting the category's completion percentage.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.util.Log;

import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.repository.local.CategoryLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.utils.Constant;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.j256.ormlite.dao.Dao;

public class CategoryBL extends BusinessLogic {

    /**
     * Every instance method that reads or writes categories goes through this repository. The
     * static scale helpers open their own item and response repositories instead.
     */
    private final CategoryLocalRepository localRepository;
    /**
     * Stays null until setItemResponseOptionBL is called, and totalItemsNotValidate throws while
     * it is null.
     */
    private ItemResponseOptionBL itemResponseOptionBL;

    public CategoryBL(CategoryLocalRepository repository) {
        this.localRepository = repository;
    }

    /**
     * Returns 100 minus the percentage that answers is of total, with integer division truncating
     * before the subtraction: 3 of 8 gives 3*100/8 = 37, so 63. A total of zero returns 100 rather
     * than dividing by zero. answers times 100 must fit in an int.
     */
    private int calcRule(int answers,
                         int total) {
        if (total == 0) {
            return 100;
        }
        return 100 - (answers * 100 / total);
    }

    /**
     * Finds the one option shared by every visible scored response (item scale 1 or 2) in the
     * category and its direct subcategories for one checklist response. Returns null when there
     * are no such responses. Returns INVALID when any of them has no option (null or 0) or when
     * they hold more than one distinct option. Otherwise it maps the single option through
     * ScaleType.fromInt. Example: 4 responses all filled with the same option give that option's
     * scale type, while 4 responses with only 3 filled give INVALID.
     */
    public static Constant.ScaleType getAreaGeneralScaleIfSelected(final int categoryId,
                                                                   final int checklistResponseId) throws SQLException {

        // The DAOs come from fresh repository objects because the method is static and cannot
        // reach localRepository.
        Dao itemDao = new ItemLocalRepository().getDao();
        Dao itemResponseDao = new ItemResponseLocalRepository().getDao();

        long totalQuestions = itemDao.queryRawValue("SELECT COUNT(r.id) FROM itemResponse AS r " +
                " INNER JOIN item AS i ON i.id = r.itemId " +
                " INNER JOIN category AS c ON i.categoryId = c.id " +
                " AND (c.id = " + categoryId + " OR c.parent = " + categoryId + ")" +
                " WHERE r.checklistResponseId = " + checklistResponseId + " AND r.visible = 1 " +
                " AND (i.scale = 1 " +
                "OR i.scale = 2) ");

        // Uses the same joins and filters as the total, plus the option test, so the two counts
        // compare the same set of responses.
        long totalFilledQuestions = itemResponseDao.queryRawValue("SELECT COUNT(r.id) FROM itemResponse AS r " +
                " INNER JOIN item AS i ON i.id = r.itemId " +
                " INNER JOIN category AS c ON i.categoryId = c.id " +
                " AND (c.id = " + categoryId + " OR c.parent = " + categoryId + ")" +
                " WHERE r.option <> 0 AND r.option IS NOT NULL " +
                " AND r.checklistResponseId = " + checklistResponseId + " AND r.visible = 1 " +
                " AND (i.scale = 1 " +
                "OR i.scale = 2) ");

        if (totalQuestions == 0) {
            return null;
        } else
        if (totalQuestions != totalFilledQuestions) {
            return Constant.ScaleType.INVALID;
        } else {
            // Reached only when every scored response is filled; counting distinct options tells
            // whether they all agree. This join also matches categories whose realParentId or
            // parent equals the item's category.
            long count = itemResponseDao.queryRawValue("SELECT COUNT(DISTINCT option) FROM itemResponse AS r " +
                    " INNER JOIN item AS i ON i.id = r.itemId " +
                    " INNER JOIN category AS c ON c.id = i.categoryId " +
                    "OR c.realParentId = i.categoryId OR c.parent = i.categoryId " +
                    " WHERE (i.scale = 1 " +
                    "OR i.scale = 2) " +
                    " AND (c.id = " + categoryId + " OR c.parent = " + categoryId + ") " +
                    " AND r.checklistResponseId = " + checklistResponseId + " AND r.visible = 1 ");

            if (count > 1) {
                return Constant.ScaleType.INVALID;
            }

            // With at most one distinct option left, any matching row holds the shared value, so
            // LIMIT 1 is enough.
            int genScale = (int)itemResponseDao.queryRawValue("SELECT r.option FROM itemResponse AS r " +
                    " INNER JOIN item AS i ON i.id = r.itemId " +
                    "INNER JOIN category AS c ON c.id = i.categoryId " +
                    "OR c.realParentId = i.categoryId OR c.parent = i.categoryId " +
                    " WHERE (i.scale = 1 " +
                    "OR i.scale = 2) " +
					" AND (c.id = " + categoryId + " OR c.parent = " + categoryId+ ") " +
                    " AND r.checklistResponseId = " + checklistResponseId + " AND r.visible = 1 LIMIT 1 ");

            return Constant.ScaleType.fromInt(genScale);
        }

    }

    /**
     * Maps each scale type to whether any item in the category or its direct subcategories offers
     * it. YES and NO share the yes/no check, and GOOD and BAD share the bad/good check, so each
     * pair always holds the same value. Each put runs its own query, so the shared checks run
     * twice.
     */
    public static HashMap<Constant.ScaleType, Boolean> getAvailableScaleOptions(final int categoryId) throws SQLException {

        HashMap<Constant.ScaleType, Boolean> result = new HashMap<>();

        result.put(Constant.ScaleType.MEDAL, usesMedalScale(categoryId));
        result.put(Constant.ScaleType.NA, usesNotApplyScale(categoryId));
        result.put(Constant.ScaleType.NO, usesYesAndNoScale(categoryId));
        result.put(Constant.ScaleType.YES, usesYesAndNoScale(categoryId));
        result.put(Constant.ScaleType.REGULAR, usesRegularScale(categoryId));
        result.put(Constant.ScaleType.GOOD, usesBadAndGoodScale(categoryId));
        result.put(Constant.ScaleType.BAD, usesBadAndGoodScale(categoryId));

        return result;
    }

    /**
     * True when at least one item with scale 1 or 2 has hasYesNo at 0. The join can return one
     * item several times, once per matching category row. Because this helper and those below only
     * test for a count above zero, such duplicates never change the result.
     */
    private static boolean usesBadAndGoodScale(final int categoryId) throws SQLException {

        Dao itemDao = new ItemLocalRepository().getDao();

        long count = itemDao.queryRawValue("SELECT COUNT(*) FROM item " +
                " INNER JOIN category ON item.categoryId = category.id " +
                " OR item.categoryId = category.parent " +
                " WHERE hasYesNo = 0 " +
                " AND (item.scale = 1 OR item.scale = 2) " +
                " AND (category.id = " + categoryId + " OR category.parent = " + categoryId + ") " );

        return count > 0;
    }

    /**
     * True when some item in the category or its direct subcategories has hasMedal set.
     */
    private static boolean usesMedalScale(final int categoryId) throws SQLException {

        Dao itemDao = new ItemLocalRepository().getDao();

        long count = itemDao.queryRawValue("SELECT COUNT(*) FROM item " +
                " INNER JOIN category ON item.categoryId = category.id " +
                " OR item.categoryId = category.parent " +
                " WHERE item.hasMedal = 1 " +
                " AND (category.id = " + categoryId + " OR category.parent = " + categoryId + ") " );

        return count > 0;
    }

    /**
     * True when some item in the category or its direct subcategories has notApply set.
     */
    private static boolean usesNotApplyScale(final int categoryId) throws SQLException {

        Dao itemDao = new ItemLocalRepository().getDao();

        long count = itemDao.queryRawValue("SELECT COUNT(*) FROM item " +
                " INNER JOIN category ON item.categoryId = category.id " +
                " OR item.categoryId = category.parent " +
                " WHERE item.notApply = 1 " +
                " AND (category.id = " + categoryId + " OR category.parent = " + categoryId + ") " );

        return count > 0;
    }

    /**
     * True when some item has scale 2, which getAvailableScaleOptions reports under REGULAR.
     */
    private static boolean usesRegularScale(final int categoryId) throws SQLException {

        Dao itemDao = new ItemLocalRepository().getDao();

        long count = itemDao.queryRawValue("SELECT COUNT(*) FROM item " +
                " INNER JOIN category ON item.categoryId = category.id " +
                " OR item.categoryId = category.parent " +
                " WHERE item.scale = 2 " +
                " AND (category.id = " + categoryId + " OR category.parent = " + categoryId + ") " );

        return count > 0;
    }

    /**
     * Scale 1 items with hasYesNo at 1 count here, while scale 1 items with hasYesNo at 0 count
     * toward the bad/good check instead.
     */
    private static boolean usesYesAndNoScale(final int categoryId) throws SQLException {

        Dao itemDao = new ItemLocalRepository().getDao();

        long count = itemDao.queryRawValue("SELECT COUNT(*) FROM item " +
                " INNER JOIN category ON item.categoryId = category.id " +
                " OR item.categoryId = category.parent " +
                " WHERE item.scale = 1 AND item.hasYesNo = 1 " +
                " AND (category.id = " + categoryId + " OR category.parent = " + categoryId + ") " );

        return count > 0;
    }

    public List<Category> getCategoriesByChecklistIdAndName(int checklistId, String name) throws SQLException {
        return localRepository.getCategoryByChecklistIdAndName(checklistId, name);
    }

    public List<Category> getCategoriesByChecklistIdVisibleByDependency(
            int checklistId,
            int visibleByDependency) throws SQLException {
        return localRepository.getCategoriesByChecklistIdVisibleByDependency(checklistId, visibleByDependency);
    }

    public List<Category> getCategoriesFromLocalRepositoryByChecklistId(final int checklistId) throws SQLException {
        return localRepository.getCategoriesByChecklistId(checklistId);
    }

    public Category getCategoryFromLocalRepositoryById(final int id) throws SQLException {
        return localRepository.getById(id);
    }

    public List<Category> getSubcategoriesFromLocalRepositoryByCategory(final int categoryId) throws SQLException {
        return localRepository.getSubcategoriesByCategoryId(categoryId);
    }

    public boolean hasDependencyByCategoryId(int categoryId) throws SQLException {
        return localRepository.hasDependencyByCategoryId(categoryId);
    }

    /**
     * Goes through truncateAndRepopulate, so a failure reaches the caller as an SQLException.
     */
    public List<Item> refresh(List<Category> categories) throws SQLException {
        return truncateAndRepopulate(categories);
    }

    /**
     * Goes through repopulateWithoutTruncate, so existing rows stay or are overwritten and a
     * failure is only logged.
     */
    public List<Item> refreshWithoutTruncate(List<Category> categories) throws SQLException {
        return repopulateWithoutTruncate(categories);
    }

    /**
     * Saves each category through the DAO call createOrUpdate without clearing the table first, and collects
     * its items for the caller to store. An exception is logged and swallowed, so the transaction
     * is not marked successful and the caller still gets the items gathered before the failure.
     */
    public List<Item> repopulateWithoutTruncate(List<Category> categories) throws SQLException {
        List<Item> itens = new ArrayList<>();
        Category categoriaFilha;
        Log.e("UpdateCATEGORY", "Start updated category without truncate");

        localRepository.beginTransaction();
        try {
            for (Category category : categories) {

                // createOrUpdate lets a row that is already present be overwritten, since the
                // table is not cleared first.
                localRepository.getDao().createOrUpdate(category);
                // A non-zero parent marks a subcategory, and one with no items gets a hidden
                // placeholder item. getItems must not be null here: a null list throws, and the
                // catch below logs it and ends the loop.
                if (category.getParent() != 0) {
                    if (category.getItems().size() == 0) {
                        categoriaFilha = category;
                        itens.add(ItemBL.createItemInvisibleToSubCategory(categoriaFilha));
                    }
                }

                for (Item item : category.getItems()) {
                    // Null entries in the item list are skipped rather than returned.
                    if (item == null) {
                        continue;
                    }
                    // Each item is linked to the category just saved before it is handed to the
                    // caller.
                    item.setCategory(category);
                    itens.add(item);
                }

            }

            localRepository.setTransactionSuccessful();
            Log.e("UpdateCATEGORY", "End updated category without truncate");
        } catch (Exception e) {
            // Swallowed, so the caller gets the items collected up to the failing category.
            Log.e("UpdateCATEGORY", "Error updating category without truncate: " + e.getMessage(), e);
        } finally {
            // Runs on success and on failure, closing the transaction begun above.
            localRepository.endTransaction();
        }

        return itens;

    }

    public void setItemResponseOptionBL(ItemResponseOptionBL itemResponseOptionBL) {
        this.itemResponseOptionBL = itemResponseOptionBL;
    }

    /**
     * Works out how complete a category is. It takes the required items of the category and its
     * subcategories for this checklist response, loads their responses, and passes both to
     * validationBL.totalItemsToValidate. It then sets percentConcludedArea from the category's
     * totalToValidate and totalItems through calcRule. Example: 2 left to validate out of 10 gives
     * 80.
     */
    public void totalItemsNotValidate(Category category,
                                      int checklistId,
                                      int checklistResponseId,
                                      ItemBL itemBL,
                                      ItemResponseBL itemResponseBL,
                                      ValidationBL validationBL) throws Exception {

        // Checked first, so no query runs while the dependency is missing.
        if (itemResponseOptionBL == null) {
            throw new Exception("itemResponseOptionBL must be a value.");
        }

        List<Item> requiredItemsArea;
        List<ItemResponse> responseItemsArea;
        List<Integer> idsItemArea = new ArrayList<>();
        // Passed in empty to the response lookup, then on to validation alongside the item ids.
        ArrayList<Integer> idsItemResponseArea = new ArrayList<>();
        int categoryId = category.getId();
        List<Category> subcategories = getSubcategoriesFromLocalRepositoryByCategory(
                categoryId
        );

        requiredItemsArea = itemBL.getItemsRequiredFromLocalRepositoryByCategoryId(
                categoryId,
                subcategories,
                checklistResponseId
        );

        for (Item item : requiredItemsArea) {
            idsItemArea.add(item.getId());
        }

        responseItemsArea = itemResponseBL.getItemsResponseFromLocalRespository(
                idsItemArea,
                idsItemResponseArea,
                checklistResponseId
        );

        validationBL.totalItemsToValidate(responseItemsArea,
                idsItemArea,
                idsItemResponseArea,
                checklistId,
                checklistResponseId,
                categoryId,
                false,
                itemBL,
                itemResponseOptionBL,
                category);

        // Read after the validation call, so the percentage uses whatever totals the category
        // holds once validation returns.
        category.setPercentConcludedArea(calcRule(category.getTotalToValidate(), category.getTotalItems()));
    }

    /**
     * Empties the whole category table, with no transaction around it.
     */
    public void truncate() throws SQLException {
        localRepository.truncateTable();
        Log.d("CategoryBL", "Truncated Category table");
    }

    /**
     * Same as repopulateWithoutTruncate, but first empties the table, inserts with create, and
     * passes an exception on to the caller instead of returning the items.
     * The truncate runs outside the transaction, so a failure later on still leaves the table
     * emptied.
     */
    public List<Item> truncateAndRepopulate(List<Category> categories) throws SQLException {
        localRepository.truncateTable();
        List<Item> itens = new ArrayList<>();
        Category categoriaFilha;
        Log.e("UpdateCATEGORY", "Start updated category");

        localRepository.beginTransaction();
        try {
            for (Category category : categories) {
                // Uses create rather than createOrUpdate because the table was emptied just above.
                localRepository.getDao().create(category);

                if (category.getParent() != 0) {
                    if (category.getItems().size() == 0) {
                        categoriaFilha = category;
                        itens.add(ItemBL.createItemInvisibleToSubCategory(categoriaFilha));
                    }
                }

                for (Item item : category.getItems()) {
                    if (item == null) {
                        continue;
                    }
                    item.setCategory(category);
                    itens.add(item);
                }

            }

            localRepository.setTransactionSuccessful();
            Log.e("UpdateCATEGORY", "End updated category");
        } catch (Exception e) {
            Log.e("UpdateCATEGORY", "Error updating category : " + e.getMessage(), e);
            // Wrapped in an SQLException that keeps the message and cause. The finally block still
            // ends the transaction before the exception leaves.
            throw new SQLException(e.getMessage(), e);
        } finally {
            localRepository.endTransaction();
        }

        return itens;

    }

    /**
     * Writes one changed category through the repository's updateCategory.
     */
    public void updateCategory(Category category) throws SQLException {
        localRepository.updateCategory(category);
    }
}
