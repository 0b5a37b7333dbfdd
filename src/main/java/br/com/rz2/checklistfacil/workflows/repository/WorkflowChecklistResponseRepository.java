/*
 * Wraps an ORMLite DAO for WorkflowChecklistResponse rows in the local database. Each constructor
 * opens the DAO from the LocalRepository database, and the methods create a row, fetch one by id,
 * update one or clear the table.
 */
package br.com.rz2.checklistfacil.workflows.repository;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.WorkflowChecklistResponse;
import br.com.rz2.checklistfacil.repository.local.LocalRepository;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class WorkflowChecklistResponseRepository extends LocalRepository {
    private Dao<WorkflowChecklistResponse, Integer> mDao;

    /**
     * The no-argument form uses the application context, so it can be built where no Context is at
     * hand; both forms throw if the DAO cannot be created.
     */
    public WorkflowChecklistResponseRepository() throws SQLException {
        super(MyApplication.getAppContext());

        mDao = getDatabase().getDao(WorkflowChecklistResponse.class);
    }

    public WorkflowChecklistResponseRepository(Context ctx) throws SQLException {
        super(ctx);

        mDao = getDatabase().getDao(WorkflowChecklistResponse.class);
    }

    public void create(WorkflowChecklistResponse workflowChecklistResponse) throws SQLException {
        mDao.create(workflowChecklistResponse);
    }

    public WorkflowChecklistResponse getById(Integer id) throws SQLException {
        return mDao.queryForId(id);
    }

    /**
     * Deletes every row through TableUtils but keeps the table itself.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), WorkflowChecklistResponse.class);
    }

    public void update(WorkflowChecklistResponse workflowChecklistResponse) throws SQLException {
        mDao.update(workflowChecklistResponse);
    }
}
