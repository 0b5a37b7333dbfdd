/*
 * Gives read access to locally stored states, either by country or limited to those used by units,
 * plus a total count and a table wipe. Each call goes straight to the StateLocalRepository that
 * the constructor stores.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.State;
import br.com.rz2.checklistfacil.repository.local.StateLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class StateBL extends BusinessLogic {

    public StateBL(StateLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public int countAllState() throws SQLException {
        return getLocalRepository().countAll();
    }

    public StateLocalRepository getLocalRepository() {
        return (StateLocalRepository) localRepository;
    }

    public List<State> getStatesByCountryIdFromLocalRespository(int countryId) throws SQLException {
        return getLocalRepository().getStatesByCountryId(countryId);
    }

    public List<State> getStatesInUnitsByCountryId(int countryId) throws SQLException {
        return getLocalRepository().getStatesInUnitsByCountryId(countryId);
    }

    /**
     * Empties the whole state table. The lookups above return nothing until the table is filled
     * again.
     */
    public void truncateTable() throws SQLException {
        getLocalRepository().truncateTable();
    }

}
