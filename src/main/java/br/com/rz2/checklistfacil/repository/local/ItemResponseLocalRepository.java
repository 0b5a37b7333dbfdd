/*
 * Stores and queries the per-item answer rows (ItemResponse) of a checklist response in the local
 * SQLite database through one ORMLite DAO. It mixes query builders with hand-built SQL strings
 * that have the ids concatenated or formatted in. Rows are first seeded for every item of a
 * checklist, then read, counted, updated and flagged for sync or validation. Much of the code
 * keeps the visible column in line with dependencies: a controlling item's answer (option, checked
 * option or selected product) decides whether dependent items and whole categories are shown.
 * updateItemResponseDependencyVisibility sets one item and can hand off to
 * updateItemResponseDependencyCategoryVisibility, which runs a recursive reveal pass, a recursive
 * hide pass and an item-level reveal pass, in that order.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;
import android.util.Log;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

/**
 * Extends LocalRepository, whose getDatabase supplies the DAO; every method here goes through that
 * single DAO instance.
 */
public class ItemResponseLocalRepository extends LocalRepository {

    /**
     * Built by a field initializer, which Java runs after the super constructor returns, so
     * getDatabase can rely on what LocalRepository set up; both constructors end with the DAO
     * ready.
     */
    private Dao<ItemResponse, Integer> dao = getDatabase().getDao(ItemResponse.class);
    /**
     * Created lazily in updateItemResponseDependencyVisibility on first need and reused by later
     * calls on the same instance.
     */
    private CategoryLocalRepository categoryLocalRepository;

    /**
     * Uses the application-wide context, so it can be built where no Context is at hand, as the
     * fallback path of getByItemNameAndChecklistResponseId does.
     */
    public ItemResponseLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
    }

    /**
     * Finds the response of one item within one checklist response that also carries the given
     * option value; queryForFirst yields null when no row matches and the first row the database
     * returns when several do.
     */
    public ItemResponse getItemByOptionAChecklistResponse(int itemId, int option, int checklistResponseId) throws SQLException {
        return getDao()
            .queryBuilder()
            .where()
            .eq("itemId", itemId)
            .and()
            .eq("option", option)
            .and()
            .eq("checklistResponseId", checklistResponseId)
            .queryForFirst()
        ;
    }

    /**
     * Same lookup without the option filter, matching getByItemIdAnd row for row.
     */
    public ItemResponse getItemByOptionAChecklistResponse(int itemId, int checklistResponseId) throws SQLException {
        return getDao()
            .queryBuilder()
            .where()
            .eq("itemId", itemId)
            .and()
            .eq("checklistResponseId", checklistResponseId)
            .queryForFirst()
        ;
    }

    public ItemResponseLocalRepository(Context context) throws SQLException {
        super(context);
    }

    /**
     * Hide cascade behind processItemsToBeInvisible. hasItemsToBeInvisible returns itemresponse
     * row ids for the categories whose dependency on the given id is unmet. Rows not yet covered
     * by processedItems are hidden in one batch, then the method recurses with each hidden row's
     * item id, so hiding a controlling item also hides what depends on it. processedItems holds
     * both the ids passed in and the item ids checked before recursion, so each id is expanded at
     * most once per top-level call.
     */
    private void handleItemsToBeInvisible(int categoryId, int checklistResponseId, Set<Integer> processedItems) throws SQLException {
        // the set of already processed item ids guards against dependency cycles
        if (processedItems.contains(categoryId)) {
            return;
        }
        processedItems.add(categoryId);
        List<Integer> items = hasItemsToBeInvisible(checklistResponseId, categoryId);
        if (items != null && !items.isEmpty()) {
            List<Integer> invisibleItemIds = new ArrayList<>();
            for (Integer itemId : items) {
                // The list holds itemresponse primary keys, so getById resolves each one to its
                // row to reach the item id.
                ItemResponse itemResponse = getById(itemId);
                if (itemResponse != null && !processedItems.contains(itemResponse.getItemId())) {
                    invisibleItemIds.add(itemId);
                }
            }
            // Nothing is hidden or recursed into when every candidate was missing or already
            // processed.
            if (!invisibleItemIds.isEmpty()) {
                setItemsInvisible(invisibleItemIds);
                for (Integer itemId : invisibleItemIds) {
                    // Rows are read again after the batch update; only their item id is used, and
                    // the update does not change it.
                    ItemResponse itemResponse = getById(itemId);
                    if (itemResponse != null) {
                        handleItemsToBeInvisible(itemResponse.getItemId(), checklistResponseId, processedItems);
                    }
                }
            }
        }
    }

    /**
     * Reveal cascade: hasItemsToBeVisible lists the item ids of hidden responses whose category
     * dependency on the given id is now met. If there are any, setItemsVisible shows matching
     * responses and the method recurses with each listed item id, so chains of controlling items
     * open in turn. Unlike the hide pass it keeps no visited set; each lookup only returns
     * responses that are still hidden (r.visible = 0).
     */
    private void handleItemsToBeVisible(int categoryId, int checklistResponseId) throws SQLException {
        List<Integer> items = hasItemsToBeVisible(checklistResponseId, categoryId);

        if (items == null || items.isEmpty()) {
            return;
        }
        setItemsVisible(checklistResponseId, categoryId);
        for(int item: items) {
            handleItemsToBeVisible(item, checklistResponseId);
        }
    }

    /**
     * Bulk-answers scale 1 or 2 items of a category and its direct children in one UPDATE, setting
     * option, checked and date from the formatted values. Target rows must be visible, belong to
     * the checklist response, have no itemAnswerWithAi link (null or 0), and have no itemfield
     * with validate = 1 of type 1 or 2; items with such a field or link keep their current answer.
     * The category join matches on id, realParentId or parent, so one response can join several
     * category rows; the IN subquery still updates each row once.
     */
    public void answerAllItemResponses(int categoryId, int comment, int checklistResponseId, long date, int selectedCategoryId) throws SQLException {
        String query = String.format("""
            UPDATE itemresponse SET option = %s, checked = %s, date = %s
                WHERE id IN (
                    SELECT r.id FROM itemresponse AS r 
                        INNER JOIN item AS i ON i.id = r.itemId
                        INNER JOIN category AS c ON c.id = i.categoryId OR c.realParentId = i.categoryId OR c.parent = i.categoryId
                    WHERE r.checklistResponseId = %s
                        AND (c.id = %s OR c.parent = %s) 
                        AND (i.scale = 1 OR i.scale = 2)
                        AND r.visible = 1
                        AND (i.itemAnswerWithAi_id IS NULL OR i.itemAnswerWithAi_id = 0)
                        AND NOT EXISTS (
                            SELECT
                                *
                            FROM
                                itemfield AS f 
                            WHERE 
                                f.item_id = i.id
                                AND f.validate = 1
                                AND f.type IN (1, 2) 
                        )
                )
        """, checklistResponseId, selectedCategoryId, date, categoryId, comment, comment);

        getDao().executeRaw(query);
    }

    /**
     * Counts every row of the checklist response that is linked to an item (item_id not null),
     * hidden rows included; the long from countOf is narrowed to int.
     */
    public int countItemsResponseFromLocalRespository(int checklistResponseId) throws SQLException {
        return (int)getDao()
                .queryBuilder()
                .where()
                .eq("checklistResponseId", checklistResponseId)
                .and()
                .isNotNull("item_id")
                .countOf();
    }

    /**
     * Counts visible responses still marked isValid = 0 whose item is required and has one of the
     * given scales. A null or empty scale list throws IllegalArgumentException before any SQL is
     * built.
     */
    public int countTotalInvalidResponses(
            List<Integer> availableScales,
            int checklistResponseId
    ) throws SQLException {

        if (availableScales == null || availableScales.isEmpty()) {
            throw new IllegalArgumentException("A lista de escalas disponíveis não pode estar vazia.");
        }


        // Example: scales [1, 2, 10] become the text "1,2,10" for the IN clause.
        String availableScalesList = availableScales.stream()
                .map(String::valueOf)
                .collect(Collectors.joining(","));

        String sql = "SELECT COUNT(r.id) FROM itemresponse AS r "
                + "INNER JOIN item AS i ON i.id = r.itemId "
                + "WHERE r.isValid = 0 "
                + " AND r.visible = 1 "
                + " AND r.checklistResponseId = " + checklistResponseId
                + " AND i.required = 1"
                + " AND i.scale IN (" + availableScalesList + ")";

        long countValue = getDao().queryRawValue(sql);

        Log.d("countTotalInvalidResponses ", "total invalid items " + countValue);

        // The long count goes through parseInt, which throws NumberFormatException for a value
        // above Integer.MAX_VALUE.
        return Integer.parseInt(String.valueOf(countValue));
    }

    /**
     * Counts only visible rows of the checklist response; the long count is returned as a float.
     */
    public float countVisibleItemResponsesByChecklistResponseId(int checklistResponseId) throws SQLException {
        return getDao()
                .queryBuilder()
                .where()
                .eq("checklistResponseId", checklistResponseId)
                .and()
                .eq("visible", true)
                .countOf();
    }

    /**
     * Plain ORM insert of the row as given; unlike update, it sets no waiting-validation flag or
     * timestamp.
     */
    public void create(ItemResponse itemResponse) throws SQLException {
        getDao().create(itemResponse);
    }

    /**
     * Seeds one row per item of the checklist in a single INSERT ... SELECT. It skips items that
     * already have a row in this checklist response (NOT EXISTS on the selectedItemId alias), so
     * repeated calls add only what is missing. itemId and item_id both get the item id; option,
     * checked, optionExtra, resultId and waiting_validation start at 0 and response at ''. visible
     * is derived from hasDependency OR (category controlled through dependencyItemCategory,
     * directly or via realParentId). Example: hasDependency 0 and an uncontrolled category give 0
     * OR 0 = 0, mapped to visible 1, while either condition true gives 1, mapped to visible 0.
     */
    public void createAllItemResponsesByChecklistResponseId(int checklistResponseId, int checklistId) throws SQLException {
        String query = String.format("""
            INSERT INTO itemresponse (checklistResponseId, itemId, item_id, option, checked, optionExtra, resultId, visible, response, waiting_validation)
                SELECT %s, id AS selectedItemId, id, 0, 0, 0, 0,
                CASE hasDependency OR categoryId IN (
                    SELECT c.id FROM category AS c 
                        INNER JOIN dependencyItemCategory AS d ON c.id = d.categoryId OR c.realParentId = d.categoryId
                    GROUP BY c.id
                    )
                WHEN 0 THEN 1 WHEN 1 THEN 0 END, '', 
                0
                FROM item
                WHERE NOT EXISTS (
                    SELECT id FROM itemresponse WHERE checklistResponseId = %s AND itemId = selectedItemId
                ) AND checklistId = %s
                
        """, checklistResponseId, checklistResponseId, checklistId);

        getDao().executeRaw(query);
    }

    /**
     * Same seeding, plus isValid taken from the item: optional items (required = 0) start valid
     * and required ones start at 0. countTotalInvalidResponses counts the required ones for as
     * long as isValid stays 0.
     */
    public void createAllItemResponsesMissingByChecklistResponseId(int checklistResponseId, int checklistId) throws SQLException {
        String query = String.format("""
            INSERT INTO itemresponse (checklistResponseId, itemId, item_id, option,  checked, optionExtra, resultId, visible, response, waiting_validation, isValid)
                SELECT %s, id AS selectedItemId, id, 0, 0, 0, 0,
                CASE hasDependency OR categoryId IN (
                    SELECT c.id FROM category AS c 
                        INNER JOIN dependencyItemCategory AS d ON c.id = d.categoryId OR c.realParentId = d.categoryId
                    GROUP BY c.id
                    )
                WHEN 0 THEN 1 WHEN 1 THEN 0 END, '',
                0,
                CASE 
                WHEN item.required = 0 THEN 1
                WHEN item.required = 1 THEN 0
                END  
                FROM item
                WHERE NOT EXISTS (
                    SELECT id FROM itemresponse WHERE checklistResponseId = %s AND itemId = selectedItemId
                ) AND checklistId = %s
        """, checklistResponseId, checklistResponseId, checklistId);

        getDao().executeRaw(query);
    }

    /**
     * Physically deletes every row of the checklist response and returns the number removed; it
     * uses the dao field directly, the same object getDao returns.
     */
    public int deleteHardItemResponsesByChecklistResponseId(int checklistResponseId) throws SQLException {
        DeleteBuilder<ItemResponse, Integer> dr = this.dao.deleteBuilder();
        dr.where().eq("checklistResponseId", checklistResponseId);
        return dr.delete();
    }

    /**
     * Looks up by the itemresponse primary key, not by item id.
     */
    public ItemResponse getById(int id) throws SQLException {
        return getDao().queryForId(id);
    }

    /**
     * Hidden rows are included; queryForFirst gives null when the item has no row in this
     * checklist response.
     */
    public ItemResponse getByItemIdAnd(int itemId, int checklistResponseId) throws SQLException {
        return getDao()
            .queryBuilder()
            .where()
            .eq("itemId", itemId)
            .and()
            .eq("checklistResponseId", checklistResponseId)
            .queryForFirst()
        ;
    }

    /**
     * Resolves a response from an item's text. The name is bound as a ? parameter, while the
     * checklist response id is concatenated. When no row joins, the item is looked up by name in
     * the checklist, then by the variant below, and null is returned if it is still missing. A
     * found item without a response gets a new checked, visible response created through
     * ItemResponseBL. The method then re-reads it from the repository, so the caller gets the
     * stored row rather than the object built here.
     */
    public ItemResponse getByItemNameAndChecklistResponseId(String itemName, ChecklistResponse checklistResponse) throws Exception {
        String query = "SELECT itemresponse.* FROM itemresponse " +
                " INNER JOIN item ON itemresponse.item_id = item.id " +
                " WHERE itemresponse.checklistResponseId = " + checklistResponse.getId() +
                " AND " +
                "(item.item = ?)";

        GenericRawResults<ItemResponse> result = getDao().queryRaw(query, getDao().getRawRowMapper(), itemName);
        ItemResponse itemResponse = result.getFirstResult();
        if(itemResponse == null) {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository());
            Item item = itemBL.findItemFromLocalRepository(itemName, checklistResponse.getChecklistId());
            if(item == null) {
                // tenta novamente com o hífen trocado por outro caractere de traço
                item = itemBL.findItemFromLocalRepository(itemName.replace("-", " \u0096 "), checklistResponse.getChecklistId());
                if(item == null) {
                    return null;
                }
            }
            itemResponse = getByItemIdAnd(item.getId(), checklistResponse.getId());
            if(itemResponse == null){
                itemResponse = new ItemResponse();
                itemResponse.setChecklistResponseId(checklistResponse.getId());
                itemResponse.setItemId(item.getId());
                itemResponse.setItem(item);
                itemResponse.setChecked(true);
                itemResponse.setVisible(true);

                ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
                itemResponseBL.createResponse(itemResponse, new ItemBL(new ItemLocalRepository()));

                itemResponse = itemResponseBL.getItemResponseFromLocalRepository(
                        item.getId(),
                        checklistResponse.getId()
                );
            }
        }
        return itemResponse;
    }

    public Dao<ItemResponse, Integer> getDao() {
        return this.dao;
    }

    /**
     * Returns the first response of the checklist response whose item has the given scale, visible
     * or not; LIMIT 1 plus getFirstResult give null when none match.
     */
    public ItemResponse getItemByScaleAndChecklistResponse(int checklistResponseId, int scale) throws SQLException {
        String query = "SELECT r.* FROM itemresponse AS r " +
                "INNER JOIN item AS i ON i.id = r.itemId " +
                "WHERE r.checklistresponseid = " + checklistResponseId +
                " AND i.scale = " + scale +
                " LIMIT 1";

        GenericRawResults<ItemResponse> result = getDao().queryRaw(query, getDao().getRawRowMapper());
        return result.getFirstResult();

    }

    /**
     * Returns ids of visible responses whose item sits in a category where at least one response
     * of the same checklist response has option 5; the inner query collects those category ids and
     * does not check visibility. Example: a response with option 5 in category 4 makes every
     * visible response of category 4 part of the result.
     */
    public List<Integer> getItemResponseToZeroNoteByAlert(int checklistResponseId) throws SQLException {
        String queryByAlert = "SELECT r.id FROM itemresponse AS r " +
                " INNER JOIN item AS i " +
                " ON i.id = r.itemId " +
                " WHERE r.checklistresponseid = " + checklistResponseId + " AND r.visible = 1 " +
                "AND i.categoryId IN " +
                " (SELECT i.categoryId FROM itemresponse AS r " +
                " INNER JOIN item AS i " +
                " ON i.id = r.itemId " +
                " WHERE r.option = " + 5 + " AND r.checklistresponseid = " + checklistResponseId + ") ";

        // Raw rows arrive as string arrays; the mapper parses the first column, the response id,
        // into an Integer.
        RawRowMapper<Integer> rollMapper = (columnNames, resultColumns) -> Integer.parseInt(resultColumns[0]);

        GenericRawResults<Integer> response = getDao().queryRaw(queryByAlert, rollMapper);
        return response.getResults();
    }

    /**
     * Returns responses in the category or its direct children (c.parent), hidden ones included;
     * GROUP BY r.id keeps one row per response.
     */
    public List<ItemResponse> getItemResponsesByChecklistResponseIdAndCategoryId(int checklistResponseId, int categoryId) throws SQLException {


        String queryCategory = "SELECT r.* FROM itemresponse AS r " +
                "INNER JOIN item AS i " +
                " ON i.id = r.itemId " +
                "INNER JOIN category AS c " +
                " ON c.id = i.categoryid " +
                "WHERE r.checklistresponseid = " + checklistResponseId +
                " AND " +
                "(i.categoryId = " + categoryId + " OR c.parent = " + categoryId + ") " +
                "GROUP BY r.id ";

        GenericRawResults<ItemResponse> result = getDao().queryRaw(queryCategory, getDao().getRawRowMapper());

        return result.getResults();
    }

    /**
     * Returns visible responses of optional items (required = 0) in the checklist, filtered to a
     * category and its direct children only when categoryId > 0. The :name: tokens are filled by
     * plain text replacement; replacing :categoryId: changes nothing when the category clause was
     * not appended. Example: categoryId 0 returns optional items from every category.
     */
    public List<ItemResponse> getItemResponsesNotRequiredByChecklistResponseId(int checklistId, int checklistResponseId, int categoryId) throws SQLException {
        String query = """
SELECT
    ir.*
FROM
    itemResponse AS ir
    INNER JOIN item AS i ON i.id = ir.itemId
    INNER JOIN category AS c ON c.id = i.category_id
WHERE
    i.required = 0
    AND i.checklistId = :checklistId:
    AND ir.checklistResponseId = :checklistResponseId:
    AND ir.visible = 1
""";

        if(categoryId > 0) {
            query += """
AND (
    i.category_id = :categoryId:
    OR c.parent = :categoryId:
)
""";
        }

        query = query.replace(":checklistId:", String.valueOf(checklistId));
        query = query.replace(":checklistResponseId:", String.valueOf(checklistResponseId));
        query = query.replace(":categoryId:", String.valueOf(categoryId));

        GenericRawResults<ItemResponse> result = getDao().queryRaw(query, getDao().getRawRowMapper());
        return result.getResults();
    }

    /**
     * Lists visible responses of required items whose AI answer config is enabled and that have no
     * answerWithAiId yet (null or empty), limited to scales 5, 6, 7 and 33.
     */
    public List<ItemResponse> getItemResponsesWithPendingAiValidation(int checklistResponseId) throws SQLException {
        String sql = """
            SELECT ir.*
            FROM itemresponse AS ir
            INNER JOIN item AS i ON i.id = ir.itemId
            INNER JOIN itemanswerwithai AS iaa ON iaa.id = i.itemAnswerWithAi_id
            WHERE ir.checklistResponseId = :checklistResponseId:
            AND ir.visible = 1
            AND i.required = 1
            AND iaa.enabled = 1
            AND (ir.answerWithAiId IS NULL OR ir.answerWithAiId = '')
            AND i.scale IN (5, 6, 7, 33)
        """.replace(":checklistResponseId:", String.valueOf(checklistResponseId));
        GenericRawResults<ItemResponse> result = getDao().queryRaw(sql, getDao().getRawRowMapper());
        return result.getResults();
    }

    /**
     * Does not join item, unlike getItemsResponseByChecklistResponseId, so visible rows without a
     * matching item are returned too and several rows for one item are all kept.
     */
    public List<ItemResponse> getItemsResponseAllowItemNullByChecklistResponse(int checklistResponseId) throws SQLException {
        return getDao()
            .queryBuilder()
            .where()
            .eq("checklistResponseId", checklistResponseId)
            .and()
            .eq("visible", true)
            .query();
    }

    /**
     * Visible responses joined to an existing item; GROUP BY i.id returns one row per item even if
     * the checklist response holds several rows for it.
     */
    public List<ItemResponse> getItemsResponseByChecklistResponseId(int checklistResponseId) throws SQLException {

        String query = "SELECT r.* FROM itemresponse AS r " +
                "INNER JOIN item AS i " +
                "ON i.id = r.itemId " +
                "WHERE r.checklistresponseid = " + checklistResponseId +
                " AND r.visible = 1 " +
                "GROUP BY i.id";

        GenericRawResults<ItemResponse> result = getDao().queryRaw(query, getDao().getRawRowMapper());

        return result.getResults();


    }

    /**
     * Unsynced visible responses whose item belongs to the same checklist as the checklist
     * response and has a positive id. The inner joins drop rows pointing at missing items, at
     * items of another checklist or at non-positive item ids.
     */
    public List<ItemResponse> getItemsResponseByChecklistResponseIdNotSynced(int checklistResponseId) throws SQLException {
        String query = "SELECT ir.* FROM itemResponse AS ir INNER JOIN item AS i ON i.id = ir.itemId INNER JOIN checklistresponse AS cr ON cr.id = ir.checklistResponseId WHERE ir.checklistResponseId = " + checklistResponseId + " AND ir.sync = 0  AND ir.visible = 1  AND i.checklistId = cr.checklistId AND i.id > 0";
        GenericRawResults<ItemResponse> result = getDao().queryRaw(query, getDao().getRawRowMapper());
        return result.getResults();
    }

    /**
     * ORM variant that only requires item_id to be set; it does not check which checklist the item
     * belongs to.
     */
    public List<ItemResponse> getItemsResponseByChecklistResponseIdNotSyncedAndVisible(int checklistResponseId) throws SQLException {
        return getDao()
            .queryBuilder()
            .where()
            .eq("checklistResponseId", checklistResponseId)
            .and()
            .eq("visible", true)
            .and()
            .isNotNull("item_id")
            .and()
            .eq("sync", false)
            .query()
        ;
    }

    /**
     * Fetches the responses of several items at once within one checklist response, hidden rows
     * included.
     */
    public List<ItemResponse> getItemsResponseByItemIds(List<Integer> itemIds, int checklistResponseId) throws SQLException {
        return getDao()
            .queryBuilder()
            .where()
            .in("itemId", itemIds)
            .and()
            .eq("checklistResponseId", checklistResponseId)
            .query()
        ;
    }

    /**
     * Keeps visible rows with a non-empty comment; in SQL ne("comment", "") already fails for
     * NULL, and isNotNull states that rule explicitly.
     */
    public List<ItemResponse> getItemsResponseWithComments(int checklistResponseId) throws SQLException {
        return getDao()
            .queryBuilder()
            .where()
            .eq("checklistResponseId", checklistResponseId)
            .and()
            .ne("comment", "")
            .and()
            .eq("visible", true)
            .and()
            .isNotNull("comment")
            .query()
        ;
    }

    /**
     * A row counts as answered when option is non-zero or response holds non-empty text;
     * visibility is not checked. The nested Where calls build checklistResponseId = ? AND (option
     * <> 0 OR (response <> '' AND response IS NOT NULL)). The built SQL is logged at error level
     * on every call.
     */
    public List<ItemResponse> getItemsResponseWithResponsesByChecklistResponseId(int checklistResponseId) throws SQLException {

        QueryBuilder<ItemResponse, Integer> queryBuilder = getDao().queryBuilder();
        Where<ItemResponse, Integer> where = queryBuilder.where();
        where.and(
                where.eq("checklistResponseId", checklistResponseId),
                where.or(where.ne("option", 0), where.and(where.ne("response", ""), where.isNotNull("response")))
        );

        List<ItemResponse> listResult = where.query();
        Log.e("query: ", queryBuilder.prepareStatementString());

        return listResult;
    }

    /**
     * Ids of scale 1 or 2 items in the category or its direct children that control a category
     * dependency (dependencyItemCategory) and whose visible response has an option equal to the
     * itemId argument. With no DISTINCT, an item matching several category or dependency rows
     * appears once per join match.
     */
    public List<Integer> getItemsToProcessAreaDependency(int checklistResponseId, int categoryId, int itemId) throws SQLException {

        String query = String.format("""
            SELECT i.id FROM item AS i
                INNER JOIN category AS c ON c.id = i.categoryId OR c.realParentId = i.categoryId OR c.parent = i.categoryId
                INNER JOIN itemresponse AS r ON r.itemId = i.id
                INNER JOIN dependencyItemCategory AS d ON d.itemId = i.id
            WHERE r.checklistResponseId = %s
                AND (c.id = %s OR c.parent = %s)
                AND (i.scale = 1 OR i.scale = 2)
                AND r.option = %s
                AND r.visible = 1
        """, checklistResponseId, categoryId, categoryId, itemId);
        RawRowMapper<Integer> rollMapper = (columnNames, resultColumns) -> Integer.parseInt(resultColumns[0]);
        GenericRawResults<Integer> response = getDao().queryRaw(query, rollMapper);
        return response.getResults();
    }

    /**
     * Same selection as getItemsToProcessAreaDependency, except that the item must control an
     * item-level dependency (dependency table) instead of a category one.
     */
    public List<Integer> getItemsToProcessDependency(int checklistResponseId, int categoryId, int itemId) throws SQLException {

        String query = String.format("""
            SELECT i.id FROM item AS i
                INNER JOIN category AS c ON c.id = i.categoryId OR c.realParentId = i.categoryId OR c.parent = i.categoryId
                INNER JOIN itemresponse AS r ON r.itemId = i.id
                INNER JOIN dependency AS d ON d.itemId = i.id
            WHERE r.checklistResponseId = %s
                AND (c.id = %s OR c.parent = %s)
                AND (i.scale = 1 OR i.scale = 2)
                AND r.option = %s
                AND r.visible = 1
        """, checklistResponseId, categoryId, categoryId, itemId);
        RawRowMapper<Integer> rollMapper = (columnNames, resultColumns) -> Integer.parseInt(resultColumns[0]);
        GenericRawResults<Integer> response = getDao().queryRaw(query, rollMapper);
        return response.getResults();
    }

    /**
     * Returns the response's resultId only when an action plan response exists for the same item
     * and checklist response. GROUP BY r.id folds several action plans into one row, and
     * queryRawValue reads the first column of the first row.
     */
    public long getResultIdByItemIdAndChecklistResponse(int itemId, int checklistResponseId) throws SQLException {
        String query = "SELECT r.resultId FROM itemresponse AS r " +
                "INNER JOIN actionplanresponse AS a ON r.itemId = a.itemId and r.checklistResponseId = a.checklistResponseId " +
                "WHERE r.itemId = " + itemId +
                " AND r.checklistResponseId = " +  checklistResponseId +
                " GROUP BY r.id";

        return getDao().queryRawValue(query);
    }

    /**
     * Two-step lookup for the hide cascade. The first query treats the given id as the controlling
     * item (ir.itemId) and returns the categories it controls whose condition is not met. That is
     * the case when the controlling response is hidden, or when no dependency row of that category
     * matches its answer: the option for scales 1 and 2, a checked option for scale 10, the option
     * or a selected product for scale 26. For any other scale all three branches are false, so its
     * categories count as unmet.
     */
    public List<Integer> hasItemsToBeInvisible(
            int checklistResponseId,
            int categoryId
    ) throws SQLException {

        String query = String.format("""
            SELECT DISTINCT d.categoryId
            FROM dependencyitemcategory AS d
            INNER JOIN itemresponse AS ir ON ir.itemId = d.itemId
            INNER JOIN item AS i2 ON i2.id = ir.itemId
            LEFT JOIN itemResponseOption AS iro ON iro.itemResponseId = ir.id AND iro.checked = 1
            WHERE ir.checklistresponseid = %s
            AND ir.itemId = %s
            AND (
                ir.visible = 0
                OR 
                (NOT (
                    (i2.scale IN (1, 2) AND EXISTS (
                        SELECT 1 
                        FROM dependencyitemcategory d2 
                        WHERE d2.categoryId = d.categoryId 
                        AND d2.itemId = d.itemId 
                        AND d2.option = ir.option
                    ))
                    OR 
                    (i2.scale = 10 AND EXISTS (
                        SELECT 1
                        FROM dependencyitemcategory d2
                        INNER JOIN itemResponseOption iro2 ON iro2.itemResponseId = ir.id
                        WHERE d2.categoryId = d.categoryId 
                        AND d2.itemId = d.itemId 
                        AND d2.option = iro2.itemOptionId
                        AND iro2.checked = 1
                    ))
                    OR
                    (i2.scale = 26 AND EXISTS (
                        SELECT 1
                        FROM dependencyitemcategory d2
                        LEFT JOIN productselecteditemresponse psir ON psir.itemId = d2.itemId AND psir.checklistResponseId = ir.checklistResponseId
                        WHERE d2.categoryId = d.categoryId
                        AND d2.itemId = d.itemId
                        AND (d2.option = ir.option OR d2.option = psir.productId)
                    ))
                ))
            );

        """, checklistResponseId, categoryId);
        RawRowMapper<Integer> rollMapper = (columnNames, resultColumns) -> Integer.parseInt(resultColumns[0]);
        GenericRawResults<Integer> response = getDao().queryRaw(query, rollMapper);
        List<Integer> itemsId = response.getResults();

        // When no category is unmet, the second query is skipped and an immutable empty list is
        // returned.
        int[] items = itemsId.stream().mapToInt(Integer::intValue).toArray();
        if (items.length == 0) {
            return Collections.emptyList();
        }

        // Arrays.toString gives for example "[3, 8]"; stripping the brackets yields "3, 8", which
        // fits straight into both IN lists.
        String ids = Arrays.toString(items).replace("[", "").replace("]", "");
        // Second step: returns itemresponse row ids, not item ids, of this checklist response
        // whose item's category is an unmet one or has one as realParentId; parent links are not
        // followed here. GROUP BY r.id removes duplicates.
        String parentQueryFormated = String.format("""
            SELECT r.id
            FROM itemresponse AS r
            JOIN item AS i on i.id = r.itemId
            JOIN category as c on c.id = i.categoryId
            WHERE r.checklistresponseid = %s
            AND (c.id IN (%s) OR c.realParentId IN (%s))
            GROUP BY r.id;
            """,
                checklistResponseId,
                ids,
                ids
        );
        RawRowMapper<Integer> rollMapper1 = (columnNames, resultColumns) -> Integer.parseInt(resultColumns[0]);
        GenericRawResults<Integer> response1 = getDao().queryRaw(parentQueryFormated, rollMapper1);
        return response1.getResults();
    }

    /**
     * Lists item ids, not response ids, of hidden responses in categories controlled by the given
     * item, directly or through realParentId. A response qualifies when the controlling response
     * rrr meets the condition: its option equals the dependency option, a checked option matches a
     * dependency row of the same category, or a selected product equals the option. rrr is not
     * required to be visible here. GROUP BY r.id gives one row per response.
     */
    public List<Integer> hasItemsToBeVisible(
            int checklistResponseId,
            int itemId
    ) throws SQLException {

        String parentQuery = """
            SELECT i.id FROM itemresponse AS r
                 INNER JOIN item AS i ON i.id = r.itemId
                 INNER JOIN category AS c ON c.id = i.categoryid
                 INNER JOIN dependencyitemcategory AS d ON d.categoryId = c.id OR c.realParentId = d.categoryId
                 INNER JOIN itemresponse AS rrr ON rrr.itemId = d.itemId AND rrr.checklistresponseid = %s
               
            WHERE r.checklistresponseid = %s
                AND d.itemId = %s
                AND r.visible = 0
                AND
                (d.option = rrr.option
                    OR 
                    (SELECT iro.itemOptionId FROM itemResponseOption AS iro
                        INNER JOIN itemresponse AS rr ON rr.id = iro.itemresponseid
                        INNER JOIN dependencyitemcategory AS di ON di.itemId = rr.itemId AND di.option = iro.itemOptionId
                    WHERE rr.checklistresponseid = %s
                        AND iro.itemresponseid = rrr.id 
                        AND d.categoryId = di.categoryId
                        AND iro.checked = 1
                    GROUP BY iro.id) IS NOT NULL
                    OR d.option IN (SELECT psir.productId FROM productselecteditemresponse AS psir WHERE psir.itemId = d.itemId AND psir.checklistResponseId = rrr.checklistResponseId))
            GROUP BY r.id
        """;

        // Placeholders in order: rrr's checklist response, r's checklist response, the controlling
        // item id, and the checklist response inside the checked-option subquery.
        String parentQueryFormated = String.format(parentQuery, checklistResponseId, checklistResponseId, itemId, checklistResponseId);
        RawRowMapper<Integer> rollMapper = (columnNames, resultColumns) -> Integer.parseInt(resultColumns[0]);
        GenericRawResults<Integer> response = getDao().queryRaw(parentQueryFormated, rollMapper);

        List<Integer> items = response.getResults();

        return items;
    }

    /**
     * Checks whether an item with dependencies retains visibility for the current checklist response.
     * A dependency counts as satisfied when the option, a checked option or a selected product
     * of a visible controlling item matches the option required by the dependency.
     */
    public boolean isItemHasBeVisible(int itemId, int checklistResponseId) throws SQLException {
        // Only items flagged hasDependency = 1 can return true; for an item without that flag the
        // outer count is 0. The inner count needs at least one dependency listing this item whose
        // controlling response is visible and matches.
        String query = "SELECT COUNT(r.id) FROM itemresponse AS r " +
                "JOIN item AS i ON i.id = r.itemId " +
                " WHERE checklistResponseId =  " +  checklistResponseId + " " +
                " AND i.hasDependency = 1 " +
                "  AND r.itemId =  " + itemId + " " +
                " AND    " +
                " (SELECT count(di.id) "+
                "     FROM dependencyItem AS di "+
                "     JOIN dependency AS d ON d.id = di.dependencyId "+
                "     JOIN itemresponse AS ir ON ir.itemId = d.itemId "+
                "     LEFT JOIN itemresponseoption AS iro ON iro.itemResponseId = ir.id "+
                "     WHERE di.itemId = i.id  "+
                "       AND ir.checklistResponseId = r.checklistResponseId"+
                "       AND ir.visible = 1 " +
                "       AND (d.option = ir.option" +
                "            OR (d.'option' = iro.itemOptionId" +
                "                AND iro.checked = 1)" +
                "            OR d.'option' IN (SELECT psir.productId FROM productselecteditemresponse AS psir WHERE psir.itemId = d.itemId AND psir.checklistResponseId = ir.checklistResponseId))) > 0";

        long result  = getDao().queryRawValue(query);
        return (result > 0) ?  true : false;
    }

    /**
     * Starts the hide cascade with a fresh visited set, so ids processed by an earlier call do not
     * block a later one.
     */
    public void processItemsToBeInvisible(int categoryId, int checklistResponseId) throws SQLException {
        handleItemsToBeInvisible(categoryId, checklistResponseId, new HashSet<>());
    }

    /**
     * Shows hidden responses of items with hasDependency = 1 that are listed in a dependency
     * controlled by itemId, when the visible controlling response matches its option, a checked
     * option or a selected product. changedVisibility = 1 marks the rows it touched. It runs the
     * same statement as the second update in setItemsVisible.
     */
    public void setDependencyItemsVisible(int checklistResponseId, int itemId) throws SQLException {
        String query = String.format("""
            UPDATE itemresponse SET visible = 1, changedVisibility = 1
                WHERE id IN (
                    SELECT r.id FROM itemresponse AS r
                        INNER JOIN item AS i ON i.id = r.itemId
                        INNER JOIN dependencyitem AS di ON di.itemid = i.id
                        INNER JOIN dependency AS d ON d.id = di.dependencyid
                        INNER JOIN itemresponse AS rr ON rr.itemid = d.itemid
                        LEFT JOIN itemResponseOption AS iro ON iro.itemResponseId = rr.id
                    WHERE r.checklistresponseid = %s
                        AND rr.checklistresponseid = %s
                        AND rr.visible = 1
                        AND i.hasDependency = 1
                        AND d.itemid = %s
                        AND (d.'option' = rr.'option' OR (d.'option' = iro.itemOptionId AND iro.checked = 1) OR d.'option' IN (SELECT psir.productId FROM productselecteditemresponse AS psir WHERE psir.itemId = d.itemid AND psir.checklistResponseId = rr.checklistresponseid))
                        AND r.visible = 0
                )
        """, checklistResponseId, checklistResponseId, itemId);
        getDao().executeRaw(query);

    }

    /**
     * Hides rows by itemresponse primary key; unlike the reveal updates, it leaves
     * changedVisibility as it is.
     */
    public void setItemsInvisible(List<Integer> ids) throws SQLException {
        UpdateBuilder<ItemResponse, Integer> update = getDao().updateBuilder();
        update.where().in("id", ids);
        update.updateColumnValue("visible", false);
        update.update();
    }

    /**
     * Reveal step made of two updates. The first shows responses in categories controlled by
     * itemId, matched through id, realParentId or parent on both the item and dependency sides,
     * when the controller's option, a checked option or a selected product matches. Items that
     * also carry item-level dependencies are shown only if a visible controller satisfies one of
     * them. It has no r.visible = 0 filter, so matches that are already visible also get
     * changedVisibility = 1.
     */
    public void setItemsVisible(int checklistResponseId, int itemId) throws SQLException {


        String query = String.format("""
            UPDATE
                itemresponse
            SET
                visible = 1,
                changedVisibility = 1
            WHERE 
                id IN (
                    SELECT
                        r.id
                    FROM
                        itemresponse AS r 
                        INNER JOIN item AS i ON i.id = r.itemId
                        INNER JOIN category AS c ON c.id = i.categoryId OR c.realParentId = i.categoryId OR c.parent = i.categoryId
                        INNER JOIN dependencyItemCategory AS d ON (c.id = d.categoryId OR c.realParentId = d.categoryId OR c.parent = d.categoryId )
                        INNER JOIN itemresponse AS rr ON rr.itemId = d.itemId AND rr.checklistResponseId = %s
                        LEFT JOIN itemResponseOption AS iro ON iro.itemResponseId = rr.id
                    WHERE
                        r.checklistResponseId = %s
                        AND rr.itemId = %s
                        AND (
                            (
                                (
                                    d.option = rr.option
                                    OR (
                                        EXISTS (
                                            SELECT
                                                1
                                            FROM
                                                itemResponseOption AS iroo
                                            WHERE
                                                rr.id = iroo.itemResponseId
                                                AND iroo.checked = 1
                                                AND d.option = iroo.itemOptionId
                                        )
                                    )
                                    OR d.option IN (SELECT psir.productId FROM productselecteditemresponse AS psir WHERE psir.itemId = d.itemId AND psir.checklistResponseId = rr.checklistResponseId)
                                )
                            ) AND (
                                i.hasDependency = 0 
                                OR (
                                    SELECT
                                        count(di.id)
                                    FROM
                                        dependencyItem AS di 
                                        INNER JOIN dependency AS dep ON dep.id = di.dependencyId 
                                        INNER JOIN itemresponse AS ir ON ir.itemId = dep.itemId
                                        LEFT JOIN itemresponseoption AS iroo ON iroo.itemResponseId = ir.id
                                    WHERE 
                                        di.itemId = i.id
                                        AND ir.checklistResponseId = r.checklistResponseId
                                        AND ir.visible = 1
                                        AND (
                                            dep.option = ir.option 
                                            OR (
                                                dep.option = iroo.itemOptionId 
                                                AND iroo.checked = 1
                                            )
                                            OR dep.option IN (SELECT psir.productId FROM productselecteditemresponse AS psir WHERE psir.itemId = dep.itemId AND psir.checklistResponseId = ir.checklistResponseId)
                                        )
                                ) > 0
                            )
                        )
                    GROUP BY r.id
                )
        """, checklistResponseId, checklistResponseId, itemId);
        getDao().executeRaw(query);

        // Second update: item-level dependents of itemId whose visible controller matches. It runs
        // after the category update, so controllers revealed there already count as visible here.
        String queryReverse = String.format("""
            UPDATE itemresponse SET visible = 1, changedVisibility = 1
                WHERE id IN (
                    SELECT r.id FROM itemresponse AS r
                        INNER JOIN item AS i ON i.id = r.itemId
                        INNER JOIN dependencyitem AS di ON di.itemid = i.id
                        INNER JOIN dependency AS d ON d.id = di.dependencyid
                        INNER JOIN itemresponse AS rr ON rr.itemid = d.itemid
                        LEFT JOIN itemResponseOption AS iro ON iro.itemResponseId = rr.id
                    WHERE r.checklistresponseid = %s
                        AND rr.checklistresponseid = %s
                        AND rr.visible = 1
                        AND i.hasDependency = 1
                        AND d.itemid = %s
                        AND (d.'option' = rr.'option' OR (d.'option' = iro.itemOptionId AND iro.checked = 1) OR d.'option' IN (SELECT psir.productId FROM productselecteditemresponse AS psir WHERE psir.itemId = d.itemid AND psir.checklistResponseId = rr.checklistresponseid))
                        AND r.visible = 0
                )
        """, checklistResponseId, checklistResponseId, itemId);

        getDao().executeRaw(queryReverse);

    }

    /**
     * Each save through this method marks the row as waiting for validation and stamps updatedAt
     * before the ORM update writes the row.
     */
    public void update(ItemResponse itemResponse) throws SQLException {
        itemResponse.setWaitingValidation(true);
        itemResponse.setUpdatedAt(new Date());
        getDao().update(itemResponse);
    }

    /**
     * Sets visible to the given value on every row of the checklist response and returns the row
     * count that executeRaw reports.
     */
    public long updateItemResponseByChecklistVisible(int checklistResponseId, int visible) throws SQLException {
        String query = "UPDATE itemresponse SET visible="+visible+" WHERE checklistresponseid = " + checklistResponseId;
        return getDao().executeRaw(query);
    }

    /**
     * Writes classification on a single row chosen by primary key and returns executeRaw's row
     * count.
     */
    public int updateItemResponseClassification(int itemResponseId, int classificationItem) throws SQLException {
        String query = ""
                + " UPDATE itemResponse "
                + " SET classification =  " + classificationItem
                + " WHERE id = " + itemResponseId;

        return getDao().executeRaw(query);
    }

    /**
     * Runs the reveal cascade, the hide cascade, then the item-level reveal. The value named
     * categoryId is used as the controlling item id in all three, and
     * updateItemResponseDependencyVisibility passes an item id here. A row that the reveal pass
     * shows and the hide pass selects ends hidden, unless the last step shows it again because an
     * item-level controller matches.
     */
    public void updateItemResponseDependencyCategoryVisibility(int categoryId, int checklistResponseId) throws SQLException {
        handleItemsToBeVisible(categoryId, checklistResponseId);
        processItemsToBeInvisible(categoryId, checklistResponseId);
        setDependencyItemsVisible(checklistResponseId, categoryId);
    }

    /**
     * Decides one dependent item's visibility. The count looks for controlling items in categoryId
     * whose visible response in this checklist response matches a dependency listing itemId
     * (option, checked option or selected product). Example: a count of 2 shows the item's
     * response and sets changedVisibility, while 0 hides it. Afterwards, if the category has
     * dependencies and hasDependencyCategory > 0, the category cascade runs with itemId as its
     * controlling id.
     */
    public void updateItemResponseDependencyVisibility(
            int categoryId,
            int itemId,
            int checklistResponseId,
            int hasDependencyCategory
    ) throws SQLException {

        String query = "" +
                "  SELECT COUNT(*) FROM item AS i " +
                "   INNER JOIN itemresponse AS r ON r.itemId = i.id " +
                "   INNER JOIN dependency AS d ON d.itemId = i.id " +
                "   INNER JOIN dependencyItem AS di ON di.dependencyId = d.id " +
                "   LEFT JOIN itemResponseOption AS iro ON iro.itemResponseId = r.id " +
                "   WHERE i.categoryId = " + categoryId +
                "   AND r.checklistResponseId = " + checklistResponseId +
                "   AND di.itemId = " + itemId +
                "   AND (d.'option' = r.'option' OR (d.'option' = iro.itemOptionId AND iro.checked = 1) " +
                "        OR d.'option' IN (SELECT psir.productId FROM productselecteditemresponse AS psir WHERE psir.itemId = d.itemId AND psir.checklistResponseId = r.checklistResponseId)) " +
                "   AND r.visible = 1 ";


        String updateQuery;
        // Only controllers inside categoryId are counted, so a matching answer in another category
        // does not keep the item shown.
        if (getDao().queryRawValue(query) > 0) {
            updateQuery = " UPDATE itemResponse "
                    + " SET visible = 1, changedVisibility = 1"
                    + " WHERE itemId = " + itemId
                    + " AND checklistResponseId = " + checklistResponseId;

        } else {
            updateQuery = " UPDATE itemResponse "
                    + " SET visible = 0"
                    + " WHERE itemId = " + itemId
                    + " AND checklistResponseId = " + checklistResponseId;
        }

        getDao().executeRaw(updateQuery);

        // Created on first use and kept in the field for later calls.
        if (categoryLocalRepository == null) {
            categoryLocalRepository = new CategoryLocalRepository();
        }
        if (categoryLocalRepository.hasDependencyByCategoryId(categoryId)
                && hasDependencyCategory > 0
         ) {
            updateItemResponseDependencyCategoryVisibility(itemId, checklistResponseId);
        }
    }

    /**
     * Writes resultId for one row. When createdByAlert is false, the row is also marked synced;
     * otherwise sync keeps its value. Returns the number of updated rows.
     */
    public int updateItemResponseResultId(int itemResponseId, long resultId, boolean createdByAlert) throws SQLException {

        UpdateBuilder<ItemResponse, Integer> updateBuilder = getDao().updateBuilder();
        updateBuilder.where().eq("id", itemResponseId);
        updateBuilder.updateColumnValue("resultId", resultId);

        if (!createdByAlert) {
            updateBuilder.updateColumnValue("sync", true);
        }

        return updateBuilder.update();

    }

    /**
     * Matches on the item_id column, whereas most other queries here use itemId.
     */
    public long updateItemResponseVisible(int itemId, int checklistResponseId, int visible) throws SQLException {
        String query = "UPDATE itemresponse SET visible="+visible+" WHERE item_id="+itemId+" AND checklistresponseid = " + checklistResponseId;
        return getDao().executeRaw(query);
    }

    /**
     * Clears sync on every row of the checklist response, so the not-synced queries return them
     * all again.
     */
    public long updateItemResponsesToSyncAgain(int checklistResponseId) throws SQLException {
        String query = "UPDATE itemresponse SET sync = 0 WHERE checklistresponseid = " + checklistResponseId;
        return getDao().executeRaw(query);
    }

    /**
     * Marks every row of the checklist response as synced and stamps syncedAt with the current
     * time, reversing what updateItemResponsesToSyncAgain does.
     */
    public void updateItemSyncOnGateway(int checklistResponseId) throws SQLException {
        UpdateBuilder<ItemResponse, Integer> updateBuilder = getDao().updateBuilder();
        updateBuilder.where().eq("checklistResponseId", checklistResponseId);
        updateBuilder.updateColumnValue("sync", true);
        updateBuilder.updateColumnValue("syncedAt", new Date());
        updateBuilder.update();
    }

    /**
     * SQLException is caught and only printed, so a failed write leaves isValid unchanged and the
     * caller gets no exception.
     */
    public void updateValidItem(long itemResponseId, boolean isValid){
        try {
            UpdateBuilder<ItemResponse, Integer> updateBuilder = getDao().updateBuilder();
            updateBuilder.where().eq("id", itemResponseId);
            updateBuilder.updateColumnValue("isValid", isValid);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the item has at least one itemField with validate = 1 and its
     * response in this checklist response shows no sign of an answer: option > 0, a non-empty
     * comment or response text, an action plan, a file, a checked option or a signature.
     * queryRawValue reads the first column, the COUNT. Example: a validated field plus a response
     * with option 0, empty texts and no linked rows gives a second count of 0, so the result is
     * true.
     */
    public boolean wasNotAnsweredAndHasItemField(
            Item item,
            ChecklistResponse checklistResponse
    ) throws SQLException {

        Dao<ItemResponse, Integer> database = getDao();
        boolean noAnwered = false;

        String count = "SELECT COUNT(i.id), i.* FROM itemField AS i " +
                " WHERE i.item_id = " + item.getId() +
                " AND i.validate = 1 ";


        String query = " SELECT COUNT(i.id), i.* FROM itemResponse AS i " +
                " LEFT JOIN itemResponseFile ON itemResponseFile.itemResponseId = i.id " +
                " LEFT JOIN actionPlanResponse ON actionPlanResponse.itemId = i.itemId AND actionPlanResponse.checklistResponseId = " + checklistResponse.getId() +
                " LEFT JOIN itemResponseOption ON itemResponseOption.itemResponseId = i.id AND itemResponseOption.checked = 1 " +
                " LEFT JOIN signresponse ON signresponse.itemId = i.itemId AND signresponse.checklistResponseId = " + checklistResponse.getId() +
                " WHERE i.itemId = " + item.getId() +
                " AND i.checklistResponseId = " + checklistResponse.getId() +
                " AND (i.option > 0 OR length(i.comment) > 0 OR length(i.response) > 0 OR actionPlanResponse.id > 0 OR itemResponseFile.id > 0 OR itemResponseOption.checked = 1 OR signresponse.id > 0) ";

        // The answer query runs only when validated fields exist; an item without them returns
        // false at once.
        if (database.queryRawValue(count) > 0) {
            if (database.queryRawValue(query) == 0) {
                noAnwered = true;
            }

        }

        return noAnwered;

    }
}
