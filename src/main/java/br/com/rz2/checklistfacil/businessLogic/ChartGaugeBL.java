/*
 * Saves a gauge chart and its zones, reads a gauge back by id, and clears both tables. The gauge
 * row is written first, then each zone after it gets a reference to that gauge. The gauge
 * repository is held in the inherited localRepository field and cast back by getLocalRepository.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.ChartGauge;
import br.com.rz2.checklistfacil.entity.ChartGaugeZone;
import br.com.rz2.checklistfacil.repository.local.ChartGaugeLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartGaugeZoneLocalRepository;

import java.sql.SQLException;

public class ChartGaugeBL extends BusinessLogic {

    private ChartGaugeZoneLocalRepository zoneLocalRepository;

    public ChartGaugeBL(ChartGaugeLocalRepository repository, ChartGaugeZoneLocalRepository zoneRepos) {
        localRepository = repository;
        zoneLocalRepository = zoneRepos;
    }

    public void createOrUpdate(ChartGauge gauge) throws SQLException {

        getLocalRepository().createOrUpdate(gauge);

        // With no zone list, only the gauge row is written.
        if (gauge.getZones() == null) {
            return;
        }

        for (ChartGaugeZone zone : gauge.getZones()) {

            zone.setChartGauge(gauge);
            zoneLocalRepository.createOrUpdate(zone);

        }

    }

    public ChartGauge getChartGaugeByIdFromLocalRespository(final int chartId) throws SQLException {
        ChartGauge result = getLocalRepository().getById(chartId);
        return result;
    }

    public ChartGaugeLocalRepository getLocalRepository() {
        return (ChartGaugeLocalRepository)localRepository;
    }

    /**
     * Clears the gauge table, then the zone table, with no transaction between them.
     */
    public void truncateTable() throws SQLException {
        getLocalRepository().truncateTable();
        zoneLocalRepository.truncateTable();
    }

}
