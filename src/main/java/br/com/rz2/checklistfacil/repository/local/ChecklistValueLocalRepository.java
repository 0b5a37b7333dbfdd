/*
 * Saves and clears ChecklistValues rows through an ORMLite DAO held in checklistValueDao; one
 * constructor opens the database with the application context, the other with a context the caller
 * passes in.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChecklistValues;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class ChecklistValueLocalRepository extends LocalRepository {

    private Dao<ChecklistValues, Integer> checklistValueDao;

    public ChecklistValueLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.checklistValueDao = getDatabase().getDao(ChecklistValues.class);
    }

    public ChecklistValueLocalRepository(Context context) throws SQLException {
        super(context);
        this.checklistValueDao = getDatabase().getDao(ChecklistValues.class);
    }

    /**
     * Inserts a new row or updates the one with the same id.
     */
    public void createOrUpdate(ChecklistValues checklistValues) throws SQLException {
        getDao().createOrUpdate(checklistValues);
    }

    public Dao<ChecklistValues, Integer> getDao() {
        return checklistValueDao;
    }

    /**
     * Removes every row, leaving the table in place for later inserts.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ChecklistValues.class);
    }
}
