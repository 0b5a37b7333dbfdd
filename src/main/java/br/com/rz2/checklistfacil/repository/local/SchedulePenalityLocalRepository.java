package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.SchedulePenality;

import java.sql.SQLException;
import java.util.List;

import qg.e_2;

public class SchedulePenalityLocalRepository extends LocalRepository {
    private e_2<SchedulePenality, Integer> dao;

    public SchedulePenalityLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        this.dao = getDatabase().getDao(SchedulePenality.class);
    }

    public SchedulePenalityLocalRepository(Context context) throws SQLException {
        super(context);

        this.dao = getDatabase().getDao(SchedulePenality.class);
    }

    public void create(SchedulePenality schedulePenality) throws SQLException {
        getDao().create(schedulePenality);
    }

    /**
     * The result is sorted by days ascending and holds only the penalties of the given checklist.
     */
    public List<SchedulePenality> getAllByChecklistId(int checklistId) throws SQLException {
        return getDao()
                .t0()
                    .G("days", true)
                    .k()
                        .j("checklistId", checklistId)
                    .A();
    }

    public e_2<SchedulePenality, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        Ag.e_2.c(getDatabase().getConnectionSource(), SchedulePenality.class);
    }
}
