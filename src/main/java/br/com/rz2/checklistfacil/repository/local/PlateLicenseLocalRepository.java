/*
 * Persists licence plates tied to a checklist response and one of its item responses, and tracks
 * whether each one has been synced. Rows are found or deleted by the pair of response ids, read
 * for a whole checklist response, or flagged by their local id. Every write goes straight through
 * the DAO built in the constructor.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.PlateLicense;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * Local store of the licence plates read for item responses, with their sync flag.
 */
public class PlateLicenseLocalRepository extends LocalRepository {

    private final Dao<PlateLicense, Integer> dao;

    public PlateLicenseLocalRepository() throws SQLException {
        this(MyApplication.getAppContext());
    }

    public PlateLicenseLocalRepository(Context context) throws SQLException {
        super(context);
        dao = getDatabase().getDao(PlateLicense.class);
    }

    public Dao<PlateLicense, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), PlateLicense.class);
    }

    public void createOrUpdate(PlateLicense plateLicense) throws SQLException {
        // createOrUpdate keys on the entity id, so saving a plate again replaces its row instead
        // of adding a new one.
        dao.createOrUpdate(plateLicense);
    }

    public PlateLicense getById(int id) throws SQLException {
        return dao.queryForId(id);
    }

    public List<PlateLicense> getAllByChecklistResponseId(int checklistResponseId) throws SQLException {
        return dao.queryBuilder().where().eq("checklistResponseId", checklistResponseId).query();
    }

    public PlateLicense getByChecklistResponseItemId(int checklistResponseId, int itemResponseId) throws SQLException {
        // Both ids must match. Returns null when no row matches, and with several matches
        // whichever the database returns first, since nothing orders them.
        return dao.queryBuilder().where()
                .eq("checklistResponseId", checklistResponseId).and()
                .eq("itemResponseId", itemResponseId)
                .queryForFirst();
    }

    public int deleteByChecklistResponseItemId(int checklistResponseId, int itemResponseId) throws SQLException {
        DeleteBuilder<PlateLicense, Integer> deleteBuilder = dao.deleteBuilder();
        deleteBuilder.where()
                .eq("checklistResponseId", checklistResponseId).and()
                .eq("itemResponseId", itemResponseId);
        // Returns the number of rows removed, which is 0 when the item response had no plate.
        return deleteBuilder.delete();
    }

    /**
     * Sets the sync flag (1 or 0) of the plate with this local id.
     */
    public int updatePlateById(int id, int sync) throws SQLException {
        UpdateBuilder<PlateLicense, Integer> updateBuilder = dao.updateBuilder();
        // The int flag becomes a boolean column value: 0 gives false, and any other number, such
        // as 1 or 5, gives true.
        updateBuilder.updateColumnValue("sync", sync != 0);
        updateBuilder.where().eq("idLocal", id);
        return updateBuilder.update();
    }
}
