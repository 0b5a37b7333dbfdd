/*
 * Wraps an ORMLite DAO for LogError rows. The constructor gets the DAO from the inherited
 * database, and create inserts one row at a time through it. truncateTable clears the whole table
 * through the connection source rather than through the DAO.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.LogError;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Local store of the error logs written by MiscUtils; deleteAll empties it.
 */
public class LogErrorLocalRepository extends LocalRepository {

    private final Dao<LogError, Integer> dao;

    public LogErrorLocalRepository() throws SQLException {
        this(MyApplication.getAppContext());
    }

    public LogErrorLocalRepository(Context context) throws SQLException {
        super(context);
        dao = getDatabase().getDao(LogError.class);
    }

    public Dao<LogError, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), LogError.class);
    }

    public void create(LogError logError) throws SQLException {
        dao.create(logError);
    }

    /**
     * Has the same effect as truncateTable: every row is removed at once, with no filter on which
     * rows go.
     */
    public void deleteAll() throws SQLException {
        truncateTable();
    }
}
