package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChecklistValues;

import java.sql.SQLException;

import qg.e_2;

/**
 * Local store for checklist values. The DAO is resolved once in each constructor.
 */
public class ChecklistValueLocalRepository extends LocalRepository {

    private e_2<ChecklistValues, Integer> checklistValueDao;

    public ChecklistValueLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.checklistValueDao = getDatabase().getDao(ChecklistValues.class);
    }

    /**
     * This overload lets callers supply their own Context instead of the global application
     * context.
     */
    public ChecklistValueLocalRepository(Context context) throws SQLException {
        super(context);
        this.checklistValueDao = getDatabase().getDao(ChecklistValues.class);
    }

    public void createOrUpdate(ChecklistValues checklistValues) throws SQLException {
        getDao().M0(checklistValues);
    }

    public e_2<ChecklistValues, Integer> getDao() {
        return checklistValueDao;
    }

    /**
     * Removes every stored checklist value row.
     */
    public void truncateTable() throws SQLException {
        Ag.e_2.c(getDatabase().getConnectionSource(), ChecklistValues.class);
    }
}
