/*
 * Reads Schedule rows by evaluation id, updates single rows and empties the table, all through one
 * ORMLite DAO that either constructor creates.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Schedule;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class ScheduleLocalRepository extends LocalRepository {
    /**
     * Set once in the constructor and returned by getDao for every query.
     */
    private Dao<Schedule, Integer> dao;

    public ScheduleLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        this.dao = getDatabase().getDao(Schedule.class);
    }

    public ScheduleLocalRepository(Context context) throws SQLException {
        super(context);

        this.dao = getDatabase().getDao(Schedule.class);
    }

    public List<Schedule> getAll() throws SQLException {
        return getDao().queryForAll();
    }

    public Schedule getByEvaluationId(int evaluationId) throws SQLException {
        // When several schedules share the evaluation id, only the first row found is returned; if
        // none matches, the result is null.
        return getDao()
                .queryBuilder()
                .where()
                    .eq("evaluationId", evaluationId)
                .queryForFirst();
    }

    public List<Schedule> getByEvaluationIds(List<Integer> evaluationIds) throws SQLException {
        // Builds "evaluationId IN (...)" from the list and returns every matching schedule.
        return getDao()
                .queryBuilder()
                    .where()
                        .in("evaluationId", evaluationIds)
                    .query();
    }

    public Dao<Schedule, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), Schedule.class);
    }

    public void update(Schedule schedule) throws SQLException {
        // Writes the entity's fields to the row with its id, and the updated-row count is
        // discarded.
        getDao().update(schedule);
    }
}
