/*
 * Keeps LogEvent rows through an ORMLite DAO that is looked up once when the repository is built.
 * create adds one event per call, while truncateTable and deleteAll wipe the table in a single
 * clear on the connection source.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.LogEvent;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Local store of the usage events written by MiscUtils and the close-detect service; deleteAll empties it.
 */
public class LogEventLocalRepository extends LocalRepository {

    private final Dao<LogEvent, Integer> dao;

    public LogEventLocalRepository() throws SQLException {
        this(MyApplication.getAppContext());
    }

    public LogEventLocalRepository(Context context) throws SQLException {
        super(context);
        dao = getDatabase().getDao(LogEvent.class);
    }

    public Dao<LogEvent, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), LogEvent.class);
    }

    public void create(LogEvent logEvent) throws SQLException {
        dao.create(logEvent);
    }

    /**
     * Same as truncateTable, so callers clearing the log drop all events, not a chosen subset.
     */
    public void deleteAll() throws SQLException {
        truncateTable();
    }
}
