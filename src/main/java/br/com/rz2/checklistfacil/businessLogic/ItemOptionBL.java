/*
 * Replaces the stored options of custom-scale items with the options carried by a list of Item
 * objects. refresh and refreshWithoutTruncate use a GrowthBook check to choose between two write
 * paths: one saves one entity at a time through the DAO, the other sends multi-row INSERT OR
 * REPLACE statements on a raw connection. Every path sends the options of items whose scale is 28
 * to the refund-period table instead. Every path commits in chunks through the repository's
 * beginTransaction, setTransactionSuccessful and endTransaction, called in that order. Whether the
 * itemoption and mandatory tables are cleared first depends on two UserConfig flags read by
 * incrementalUpdateEnabled.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.util.Log;

import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemOption;
import br.com.rz2.checklistfacil.entity.RefundPeriodItemOption;
import br.com.rz2.checklistfacil.growthbook.GrowthBookHandler;
import br.com.rz2.checklistfacil.repository.local.ItemOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemOptionMandatoryRepository;
import br.com.rz2.checklistfacil.repository.local.RefundPeriodItemOptionLocalRepository;
import br.com.rz2.checklistfacil.session.config.utils.UserConfig;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.j256.ormlite.support.DatabaseConnection;

@Instrumented
public class ItemOptionBL extends BusinessLogic {
    /**
     * A single Gson instance shared by all write paths; it turns each option's mandatory settings
     * into the JSON text stored with the option.
     */
    private final Gson gson = new Gson();

    public ItemOptionBL(ItemOptionLocalRepository itemOpitonLocalRepository) {
        this.localRepository = itemOpitonLocalRepository;
    }

    // Método auxiliar para escapar strings SQL
    private String escapeSqlString(String value) {
        if (value == null) return null;
        // Doubles each single quote so the text can sit inside a quoted SQL literal, for example
        // it's becomes it''s; null is returned as null.
        return value.replace("'", "''");
    }

    // Método auxiliar para executar inserções em lotes
    private void executeBatch(DatabaseConnection db, String insertStart, List<String> values)
            throws SQLException {
        // Builds one statement from the fixed prefix and the tuples joined by commas, so two
        // tuples give "... VALUES (1, ...),(2, ...)". Callers only invoke it with at least one
        // tuple.
        StringBuilder sql = new StringBuilder(insertStart);
        sql.append(String.join(",", values));
        try {
            db.executeStatement(sql.toString(), -1);
        } catch (SQLException e) {
            // The error is logged and rethrown unchanged, so the caller's catch wraps it and its
            // finally block ends the open transaction.
            Log.e("ITEMOPTIONERROR", "Erro SQL: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Both the general incrementalUpdate flag and its customScales module flag must be true.
     * Either one missing defaults to false, which makes the truncating paths clear the itemoption
     * and mandatory tables.
     */
    private boolean incrementalUpdateEnabled() {
        return UserConfig.getBoolean("incrementalUpdate", false)
                && UserConfig.getBoolean("incrementalUpdateModules.customScales", false);
    }

    /**
     * For items with scale 28, copies each option field by field into a RefundPeriodItemOption
     * with the same id and saves it through its own repository. A true result tells the caller to
     * skip writing that option to itemoption; false, for any other scale, lets the normal write
     * run.
     */
    private boolean populateRefundPeriod(Item item, ItemOption itemOption,
                                         RefundPeriodItemOptionLocalRepository refundPeriodItemOptionRepository) throws SQLException {
        if (item.getScale() == 28) {
            RefundPeriodItemOption refundPeriodItemOption = new RefundPeriodItemOption();
            refundPeriodItemOption.setId(itemOption.getId());
            refundPeriodItemOption.setItemId(item.getId());
            refundPeriodItemOption.setText(itemOption.getText());
            refundPeriodItemOption.setOrder(itemOption.getOrder());
            refundPeriodItemOption.setValue(itemOption.getValue());
            refundPeriodItemOptionRepository.create(refundPeriodItemOption);
            return true;
        }
        return false;
    }

    /**
     * Upserts options through the DAO one entity at a time without clearing any table first, so
     * stored options missing from the list remain. The transaction is committed and reopened every
     * batchSize inserts, which keeps each transaction bounded.
     */
    private void repopulateWithoutTruncate(List<Item> items,
                                           ItemOptionMandatoryRepository itemOptionMandatoryRepository,
                                           RefundPeriodItemOptionLocalRepository refundPeriodItemOptionRepository) throws SQLException {
        this.getLocalRepository().beginTransaction();
        Log.e("ITEMOPTION", "Start updated itemoption without truncate");
        int batchSize = 3000;
        int count = 0;
        // Holds the id of the item being processed so the catch can log where a failure happened.
        String itemId = "";
        try {
            for (Item item : items) {
                itemId = String.valueOf(item.getId());
                List<ItemOption> itemOptions = item.getCustomScaleOptions();

                // Items with no custom-scale options are skipped entirely.
                if (itemOptions == null) continue;

                for (ItemOption itemOption : itemOptions) {
                    if (populateRefundPeriod(item, itemOption, refundPeriodItemOptionRepository)) continue;
                    // Sets the parent id on the entity itself, because insertOrReplace writes the
                    // object as it stands.
                    itemOption.setItemId(item.getId());

                    if (itemOption.getItemOptionMandatory() != null) {
                        itemOption.setItemOptionMandatoryJson(
                                GsonInstrumentation.toJson(this.gson, itemOption.getItemOptionMandatory())
                        );
                    }
                    // The object is cleared after its JSON is copied, so the entity written next
                    // carries the settings only in itemOptionMandatoryJson. An option with no
                    // settings keeps whatever JSON value its entity already held.
                    itemOption.setItemOptionMandatory(null);
                    this.getLocalRepository().getDao().insertOrReplace(itemOption);
                    count++;

                    // Counts only rows written to itemoption, not refund-period rows. With 7000
                    // such rows, commits happen after 3000 and after 6000, and the last 1000
                    // commit at the end. If row 6500 fails, the first two chunks are already
                    // committed.
                    if (count % batchSize == 0) {
                        this.getLocalRepository().setTransactionSuccessful();
                        this.getLocalRepository().endTransaction();
                        this.getLocalRepository().beginTransaction();
                    }
                }
            }
            this.getLocalRepository().setTransactionSuccessful();
            Log.e("ITEMOPTION", "End updated itemoption without truncate");

        } catch (Exception e) {
            Log.e("ITEMOPTIONERROR", "-> " + itemId);
            // Wrapping the error keeps the declared SQLException type and passes the original
            // error along as the cause.
            throw new SQLException("Erro ao atualizar itemoption sem truncate", e);
        } finally {
            this.getLocalRepository().endTransaction();
        }
    }

    /**
     * Gives the same result as repopulateWithoutTruncate but avoids one DAO call per row by
     * building SQL tuples and sending them as multi-row statements. It never modifies the
     * ItemOption objects; the item id goes straight into each tuple.
     */
    private void repopulateWithoutTruncateWithSQLBulk(List<Item> items,
                                                      ItemOptionMandatoryRepository itemOptionMandatoryRepository,
                                                      RefundPeriodItemOptionLocalRepository refundPeriodItemOptionRepository) throws SQLException {
        // Tuples are flushed every 1000 and the transaction is restarted every 10000 rows. Both
        // counters rise together and 10000 is a multiple of 1000, so the buffer is always empty
        // when a commit happens.
        int batchSize = 1000;
        int commitSize = 10000;
        int count = 0;
        int totalProcessed = 0;

        List<String> values = new ArrayList<>();
        // Fetched once from the DAO's connection source and reused for every batch in this run.
        DatabaseConnection sqlDatabase = this.getLocalRepository().getDao().getConnectionSource().getReadWriteConnection("itemoption");

        this.getLocalRepository().beginTransaction();

        try {
            for (Item item : items) {
                List<ItemOption> itemOptions = item.getCustomScaleOptions();
                if (itemOptions == null) continue;

                for (ItemOption itemOption : itemOptions) {
                    if (populateRefundPeriod(item, itemOption, refundPeriodItemOptionRepository)) continue;

                    String itemOptionMandatoryJson = null;
                    if (itemOption.getItemOptionMandatory() != null) {
                        itemOptionMandatoryJson = GsonInstrumentation.toJson(this.gson, itemOption.getItemOptionMandatory());
                    }

                    // Column order matches insertStart: id, itemId, text, value, order,
                    // itemOptionMandatoryId, JSON. Text is always quoted, a null value becomes SQL
                    // NULL, and missing mandatory settings become an empty string. For example,
                    // option 7 of item 3 with text Yes, no value, order 1 and mandatory id 0 gives
                    // (7, 3, 'Yes', NULL, 1, 0, ''). Locale.US keeps the digits ASCII on any
                    // device locale.
                    String value = String.format(Locale.US, "(%d, %d, '%s', %s, %d, %d, %s)",
                            itemOption.getId(),
                            item.getId(),
                            escapeSqlString(itemOption.getText()),
                            itemOption.getValue() != null ? "'" + escapeSqlString(itemOption.getValue()) + "'" : "NULL",
                            itemOption.getOrder(),
                            itemOption.getItemOptionMandatoryId(),
                            itemOptionMandatoryJson != null ? "'" + escapeSqlString(itemOptionMandatoryJson) + "'" : "''");

                    values.add(value);
                    count++;
                    // totalProcessed is never reset and only feeds the log lines, while count goes
                    // back to zero at each commit.
                    totalProcessed++;

                    if (values.size() >= batchSize) {
                        String insertStart = "INSERT OR REPLACE INTO itemoption (id, itemId, text, value, `order`, itemOptionMandatoryId, itemOptionMandatoryJson) VALUES ";
                        executeBatch(sqlDatabase, insertStart, values);
                        Log.d("ITEMOPTION", "Batch executado sem truncate: " + totalProcessed + " registros");
                        values.clear();
                    }

                    if (count >= commitSize) {
                        this.getLocalRepository().setTransactionSuccessful();
                        this.getLocalRepository().endTransaction();
                        Log.d("ITEMOPTION", "Transação comitada sem truncate. Total processado: " + totalProcessed);
                        this.getLocalRepository().beginTransaction();
                        count = 0;
                    }
                }
            }

            // Insere os valores restantes
            if (!values.isEmpty()) {
                // Writes the tuples left after the last full batch before the final commit; 2500
                // rows, for example, leave 500 to be written here.
                String insertStart = "INSERT OR REPLACE INTO itemoption (id, itemId, text, value, `order`, itemOptionMandatoryId, itemOptionMandatoryJson) VALUES ";
                executeBatch(sqlDatabase, insertStart, values);
            }

            // Marks the last chunk for commit; the endTransaction in finally then closes it
            // whether or not an exception occurred.
            this.getLocalRepository().setTransactionSuccessful();
            Log.d("ITEMOPTION", "Processamento sem truncate finalizado. Total: " + totalProcessed);

        } catch (Exception e) {
            Log.e("ITEMOPTIONERROR", "Erro na inserção em massa sem truncate: " + e.getMessage());
            throw new SQLException("Erro ao inserir items sem truncate", e);
        } finally {
            this.getLocalRepository().endTransaction();
        }
    }

    /**
     * Clears tables unless incremental update is on, then rewrites the options entity by entity in
     * the same way as repopulateWithoutTruncate. Truncation happens before the transaction begins,
     * so after a later failure the tables hold only the chunks committed so far.
     */
    private void truncateAndRepopulate(List<Item> items,
                                       ItemOptionMandatoryRepository itemOptionMandatoryRepository,
                                       RefundPeriodItemOptionLocalRepository refundPeriodItemOptionRepository) throws SQLException {
        if (!this.incrementalUpdateEnabled()) {
            this.getLocalRepository().truncateTable();
            itemOptionMandatoryRepository.truncateTable();
        }
        // The refund-period table is emptied whatever the incremental flags say, and is rebuilt
        // only from the scale-28 items in this list.
        refundPeriodItemOptionRepository.truncateTable();
        this.getLocalRepository().beginTransaction();
        Log.e("ITEMOPTION", "Start updated itemoption");
        int batchSize = 3000;
        int count = 0;
        String itemId = "";
        try {
            for (Item item : items) {
                itemId = String.valueOf(item.getId());
                List<ItemOption> itemOptions = item.getCustomScaleOptions();

                if (itemOptions == null) continue;

                for (ItemOption itemOption : itemOptions) {
                    if (populateRefundPeriod(item, itemOption, refundPeriodItemOptionRepository)) continue;
                    itemOption.setItemId(item.getId());

                    if (itemOption.getItemOptionMandatory() != null) {
                        itemOption.setItemOptionMandatoryJson(
                                GsonInstrumentation.toJson(this.gson, itemOption.getItemOptionMandatory())
                        );
                    }
                    itemOption.setItemOptionMandatory(null);
                    // Rows are replaced by id, so ids kept by incremental update do not fail.
                    this.getLocalRepository().getDao().insertOrReplace(itemOption);
                    count++;

                    // Uses the same 3000-row chunking as repopulateWithoutTruncate.
                    if (count % batchSize == 0) {
                        this.getLocalRepository().setTransactionSuccessful();
                        this.getLocalRepository().endTransaction();
                        this.getLocalRepository().beginTransaction();
                    }
                }
            }
            this.getLocalRepository().setTransactionSuccessful();
            Log.e("ITEMOPTION", "End updated itemoption");

        } catch (Exception e) {
            // On failure the open transaction is rolled back, the last item id logged and the
            // error passed to the caller.
            Log.e("ITEMOPTIONERROR", "-> " + itemId);
            throw new SQLException("Erro ao atualizar itemoption", e);
        } finally {
            this.getLocalRepository().endTransaction();
        }
    }

    /**
     * Bulk insert after clearing; uses INSERT OR REPLACE, so ids still in the table when
     * incremental update keeps old rows are replaced.
     */
    private void truncateAndRepopulateWithSQLBulk(List<Item> items,
                                                  ItemOptionMandatoryRepository itemOptionMandatoryRepository,
                                                  RefundPeriodItemOptionLocalRepository refundPeriodItemOptionRepository) throws SQLException {
        // Applies the same clearing rule as truncateAndRepopulate before anything is written. The
        // loop after it matches repopulateWithoutTruncateWithSQLBulk except for its log and error
        // texts.
        if (!this.incrementalUpdateEnabled()) {
            this.getLocalRepository().truncateTable();
            itemOptionMandatoryRepository.truncateTable();
        }
        refundPeriodItemOptionRepository.truncateTable();

        int batchSize = 1000;
        int commitSize = 10000;
        int count = 0;
        int totalProcessed = 0;

        List<String> values = new ArrayList<>();
        DatabaseConnection sqlDatabase = this.getLocalRepository().getDao().getConnectionSource().getReadWriteConnection("itemoption");

        this.getLocalRepository().beginTransaction();

        try {
            for (Item item : items) {
                List<ItemOption> itemOptions = item.getCustomScaleOptions();
                if (itemOptions == null) continue;

                for (ItemOption itemOption : itemOptions) {
                    if (populateRefundPeriod(item, itemOption, refundPeriodItemOptionRepository)) continue;

                    String itemOptionMandatoryJson = null;
                    if (itemOption.getItemOptionMandatory() != null) {
                        itemOptionMandatoryJson = GsonInstrumentation.toJson(this.gson, itemOption.getItemOptionMandatory());
                    }

                    String value = String.format(Locale.US, "(%d, %d, '%s', %s, %d, %d, %s)",
                            itemOption.getId(),
                            item.getId(),
                            escapeSqlString(itemOption.getText()),
                            itemOption.getValue() != null ? "'" + escapeSqlString(itemOption.getValue()) + "'" : "NULL",
                            itemOption.getOrder(),
                            itemOption.getItemOptionMandatoryId(),
                            itemOptionMandatoryJson != null ? "'" + escapeSqlString(itemOptionMandatoryJson) + "'" : "''");

                    values.add(value);
                    count++;
                    totalProcessed++;

                    if (values.size() >= batchSize) {
                        String insertStart = "INSERT OR REPLACE INTO itemoption (id, itemId, text, value, `order`, itemOptionMandatoryId, itemOptionMandatoryJson) VALUES ";
                        executeBatch(sqlDatabase, insertStart, values);
                        Log.d("ITEMOPTION", "Batch executado: " + totalProcessed + " registros");
                        values.clear();
                    }

                    if (count >= commitSize) {
                        this.getLocalRepository().setTransactionSuccessful();
                        this.getLocalRepository().endTransaction();
                        Log.d("ITEMOPTION", "Transação comitada. Total processado: " + totalProcessed);
                        this.getLocalRepository().beginTransaction();
                        count = 0;
                    }
                }
            }

            // Insere os valores restantes
            if (!values.isEmpty()) {
                String insertStart = "INSERT OR REPLACE INTO itemoption (id, itemId, text, value, `order`, itemOptionMandatoryId, itemOptionMandatoryJson) VALUES ";
                executeBatch(sqlDatabase, insertStart, values);
            }

            this.getLocalRepository().setTransactionSuccessful();
            Log.d("ITEMOPTION", "Processamento finalizado. Total: " + totalProcessed);

        } catch (Exception e) {
            Log.e("ITEMOPTIONERROR", "Erro na inserção em massa: " + e.getMessage());
            throw new SQLException("Erro ao inserir items", e);
        } finally {
            this.getLocalRepository().endTransaction();
        }
    }

    public long countItemOptionsByItem(Item item) throws SQLException {
        // Passes only the item's id to the repository count.
        return getLocalRepository().countItemOptionsByItem(item.getId());
    }

    public ItemOption getItemOptionById(int id) throws SQLException {
        return this.getLocalRepository().getById(id);
    }

    public List<ItemOption> getItemOptionsFromLocalRepositoryByItem(int itemId) throws SQLException {
        return this.getLocalRepository().findAllByItemId(itemId);
    }

    /**
     * Casts the inherited localRepository back to the type given to the constructor; every method
     * here reaches storage through it.
     */
    public ItemOptionLocalRepository getLocalRepository() {
        return (ItemOptionLocalRepository)this.localRepository;
    }

    /**
     * Full refresh: the GrowthBook check chooses between the bulk SQL path and the entity path.
     * Both clear the refund-period table before writing, and also the itemoption and mandatory
     * tables unless incremental update is on.
     */
    public void refresh(List<Item> items,
                        ItemOptionMandatoryRepository itemOptionMandatoryRepository,
                        RefundPeriodItemOptionLocalRepository refundPeriodItemOptionRepository) throws SQLException {

       if (GrowthBookHandler.Companion.validateUpdateItemOptionSQLBulk()){
            truncateAndRepopulateWithSQLBulk( items, itemOptionMandatoryRepository, refundPeriodItemOptionRepository);
        }else{
            truncateAndRepopulate( items, itemOptionMandatoryRepository, refundPeriodItemOptionRepository);
        }
    }

    /**
     * Upsert-only refresh that clears no table, so options and refund rows from earlier runs
     * remain; the same GrowthBook check chooses between bulk and entity writes.
     */
    public void refreshWithoutTruncate(List<Item> items,
                                       ItemOptionMandatoryRepository itemOptionMandatoryRepository,
                                       RefundPeriodItemOptionLocalRepository refundPeriodItemOptionRepository) throws SQLException {
        if (GrowthBookHandler.Companion.validateUpdateItemOptionSQLBulk()) {
            repopulateWithoutTruncateWithSQLBulk(items, itemOptionMandatoryRepository, refundPeriodItemOptionRepository);
        } else {
            repopulateWithoutTruncate(items, itemOptionMandatoryRepository, refundPeriodItemOptionRepository);
        }
    }

    /**
     * Applies the refresh paths' clearing rule without writing anything: refund-period rows are
     * always removed, and the other two tables only when incremental update is off.
     */
    public void truncate(ItemOptionMandatoryRepository itemOptionMandatoryRepository,
                         RefundPeriodItemOptionLocalRepository refundPeriodItemOptionRepository) throws SQLException {
        if (!this.incrementalUpdateEnabled()) {
            this.getLocalRepository().truncateTable();
            itemOptionMandatoryRepository.truncateTable();
        }
        refundPeriodItemOptionRepository.truncateTable();
        Log.d("ItemOptionBL", "Truncated ItemOption, ItemOptionMandatory, and RefundPeriodItemOption tables");
    }
}
