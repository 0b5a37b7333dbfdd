package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.State;

import java.sql.SQLException;
import java.util.List;

import qg.e_2;

public class StateLocalRepository extends LocalRepository {

    private e_2<State, Integer> dao;

    public StateLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        this.dao = getDatabase().getDao(State.class);
    }

    public StateLocalRepository(Context context) throws SQLException {
        super(context);

        this.dao = getDatabase().getDao(State.class);
    }

    public int countAll() throws SQLException {
        String sql = "SELECT count(*) FROM state";

        return (int) getDao().I1(sql);
    }

    public e_2<State, Integer> getDao() {
        return dao;
    }

    /**
     * States are returned ordered by name ascending.
     */
    public List<State> getStatesByCountryId(int countryId) throws SQLException {
        return getDao()
                .t0()
                .G("name", true)
                .k()
                .j("countryId", countryId)
                .A();
    }

    /**
     * A countryId of 0 disables the country filter; only states referenced by some unit are
     * returned, sorted by name.
     */
    public List<State> getStatesInUnitsByCountryId(int countryId) throws SQLException {
        String sql = "SELECT * FROM state " +
                " WHERE id in (SELECT state_id FROM unit) " +
                (countryId == 0 ? "" : " AND countryId = " + countryId )+
                " ORDER BY name ASC ";

        return getDao().X0(sql, getDao().g0()).H0();
    }


    public void truncateTable() throws SQLException {
        Ag.e_2.c(getDatabase().getConnectionSource(), State.class);
    }
}
