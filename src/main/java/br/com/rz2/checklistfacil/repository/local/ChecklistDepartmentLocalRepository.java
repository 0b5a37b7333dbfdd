/*
 * Saves ChecklistDepartment rows through an ORMLite DAO; the two constructors differ only in
 * whether the database is opened with the application context or with a context the caller passes
 * in.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChecklistDepartment;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;

public class ChecklistDepartmentLocalRepository extends LocalRepository {

    private Dao<ChecklistDepartment, Integer> dao;

    public ChecklistDepartmentLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChecklistDepartment.class);
    }

    public ChecklistDepartmentLocalRepository(Context context) throws SQLException {
        super(context);
        this.dao = getDatabase().getDao(ChecklistDepartment.class);
    }

    /**
     * Inserts or updates by id; an unsaved department gets a new row.
     */
    public void createOrUpdate(ChecklistDepartment checklistDepartment) throws SQLException {
        getDao().createOrUpdate(checklistDepartment);
    }

    public Dao<ChecklistDepartment, Integer> getDao() {
        return dao;
    }
}
