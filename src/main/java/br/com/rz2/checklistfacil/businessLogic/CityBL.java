/*
 * Business-logic wrapper over CityLocalRepository. The constructor stores the repository in the
 * inherited localRepository field, and each query method casts it back and passes its argument
 * through unchanged, with no checks or caching. SQLException from the repository goes straight to
 * the caller.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.City;
import br.com.rz2.checklistfacil.repository.local.CityLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class CityBL extends BusinessLogic {

    /**
     * CountryBL uses this count to decide whether the location tables need reloading.
     */
    public int countAllCity() throws SQLException {
        return getLocalRepository().countAll();
    }

    public CityBL(CityLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public CityLocalRepository getLocalRepository() {
        return (CityLocalRepository) localRepository;
    }

    public void truncateTable() throws SQLException {
        getLocalRepository().truncateTable();
    }

    public List<City> getCitiesByStateIdFromLocalRespository(int stateId) throws SQLException {
        return getLocalRepository().getCitiesByStateId(stateId);
    }

    public List<City> getCitiesInUnitsByStateId(int stateId) throws SQLException {
        return getLocalRepository().getCitiesInUnitsByStateId(stateId);
    }

    public City getCityByIdFromLocalRepository(int cityId) throws SQLException {
        return getLocalRepository().getById(cityId);
    }
}
