package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ItemOption;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * Local store of the options of the custom-scale (list) items. The ids come from the server, so a
 * refresh writes each option over the row of the same id.
 */
public class ItemOptionLocalRepository extends LocalRepository {

    private final ItemOptionDao dao;

    public ItemOptionLocalRepository() throws SQLException {
        this(MyApplication.getAppContext());
    }

    public ItemOptionLocalRepository(Context context) throws SQLException {
        super(context);
        dao = new ItemOptionDao(getDatabase().getConnectionSource());
    }

    public ItemOptionDao getDao() {
        return dao;
    }

    public void create(ItemOption itemOption) throws SQLException {
        dao.create(itemOption);
    }

    public ItemOption getById(int id) throws SQLException {
        return dao.queryForId(id);
    }

    public List<ItemOption> findAllByItemId(int itemId) throws SQLException {
        return dao.queryBuilder().orderBy("order", true).where().eq("itemId", itemId).query();
    }

    public long countItemOptionsByItem(int itemId) throws SQLException {
        return dao.queryBuilder().where().eq("itemId", itemId).countOf();
    }

    /**
     * True when no item of the checklist has options stored.
     */
    public boolean isContainItemOptionListEmptyInChecklist(Checklist checklist) throws SQLException {
        String query = "SELECT count(*) FROM item AS i "
                + "INNER JOIN itemoption AS io ON io.itemId = i.id "
                + "WHERE i.checklistId = ?";
        return dao.queryRawValue(query, String.valueOf(checklist.getId())) == 0;
    }

    /**
     * True when none of the options of the checklist's items has its mandatory rule stored.
     */
    public boolean isContainItemOptionMandatoryListEmptyInChecklist(Checklist checklist) throws SQLException {
        String query = "SELECT count(*) FROM item AS i "
                + "INNER JOIN itemoption AS io ON io.itemId = i.id "
                + "INNER JOIN itemoptionmandatory AS iom ON iom.id = io.itemOptionMandatory_id "
                + "WHERE i.checklistId = ?";
        return dao.queryRawValue(query, String.valueOf(checklist.getId())) == 0;
    }

    /**
     * True when some item of the checklist answered on a scale has options stored.
     */
    public boolean isContainItemOptionScaleInChecklist(Checklist checklist) throws SQLException {
        String query = "SELECT count(*) FROM item AS i "
                + "INNER JOIN itemoption AS io ON io.itemId = i.id "
                + "WHERE i.checklistId = ? AND i.scale > 0";
        return dao.queryRawValue(query, String.valueOf(checklist.getId())) > 0;
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ItemOption.class);
    }

    /**
     * The option table's DAO: insertOrReplace writes the option over the row of the same id, or
     * inserts it.
     */
    public static class ItemOptionDao extends BaseDaoImpl<ItemOption, Integer> {

        public ItemOptionDao(ConnectionSource connectionSource) throws SQLException {
            super(connectionSource, ItemOption.class);
        }

        public CreateOrUpdateStatus insertOrReplace(ItemOption itemOption) throws SQLException {
            return createOrUpdate(itemOption);
        }
    }
}
