/*
 * Saves, reads by id and clears number charts, which have no child rows. The repository lives in
 * the inherited localRepository field, and getLocalRepository casts it back.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.ChartNumber;
import br.com.rz2.checklistfacil.repository.local.ChartNumberLocalRepository;

import java.sql.SQLException;

public class ChartNumberBL extends BusinessLogic {

    public ChartNumberBL(ChartNumberLocalRepository repository) {
        localRepository = repository;
    }

    public void createOrUpdateChartNumber(ChartNumber chartNumber) throws SQLException {
        getLocalRepository().createOrUpdate(chartNumber);
    }

    /**
     * Returns whatever the repository's getById gives for the id.
     */
    public ChartNumber getChartNumberByIdFromLocalRespository(final int chartId) throws SQLException {
        ChartNumber result = getLocalRepository().getById(chartId);
        return result;
    }

    public ChartNumberLocalRepository getLocalRepository() {
        return (ChartNumberLocalRepository)localRepository;
    }

    public void truncateTable() throws SQLException {
        getLocalRepository().truncateTable();
    }

}
