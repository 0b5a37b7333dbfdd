/*
 * Writes SyncEvent rows into the local database through an ORMLite DAO that the constructor looks
 * up from the LocalRepository database helper, using the application context.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.SyncEvent;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;

public class SyncEventLocalRepository extends LocalRepository {

    private Dao<SyncEvent, Integer> dao;

    public SyncEventLocalRepository() throws SQLException{
        super(MyApplication.getAppContext());

        dao = getDatabase().getDao(SyncEvent.class);
    }

    public Dao<SyncEvent, Integer> getDao() {
        return dao;
    }

    /**
     * Inserts one new row; any DAO failure reaches the caller as SQLException.
     */
    public void create(SyncEvent syncEvent) throws SQLException {
        getDao().create(syncEvent);
    }
}
