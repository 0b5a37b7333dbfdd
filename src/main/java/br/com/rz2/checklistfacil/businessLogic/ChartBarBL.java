/*
 * Saves a bar chart with its lines and their points, reads a chart back by id, and clears all
 * three tables. Saving walks the tree from the top: the chart first, then each line linked to it,
 * then each point linked to its line. This way every child is written after its parent. The chart
 * repository sits in the localRepository field inherited from BusinessLogic, and
 * getLocalRepository casts it back.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.ChartBar;
import br.com.rz2.checklistfacil.entity.ChartBarLine;
import br.com.rz2.checklistfacil.entity.ChartBarPoint;
import br.com.rz2.checklistfacil.repository.local.ChartBarLineLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartBarLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartBarPointLocalRepository;

import java.sql.SQLException;

public class ChartBarBL extends BusinessLogic {

    private ChartBarLineLocalRepository lineLocalRepository;
    private ChartBarPointLocalRepository pointLocalRepository;

    public ChartBarBL(ChartBarLocalRepository repository, ChartBarLineLocalRepository lineRepos, ChartBarPointLocalRepository pointRepos) {
        localRepository = repository;
        lineLocalRepository = lineRepos;
        pointLocalRepository = pointRepos;
    }

    public void createOrUpdateChartBar(ChartBar chartBar) throws SQLException {

        getLocalRepository().createOrUpdate(chartBar);

        // With no line list, only the chart row is written.
        if (chartBar.getLines() == null) {
            return;
        }

        for (ChartBarLine line : chartBar.getLines()) {

            // The back-reference is set before the save so the stored line points to this chart.
            line.setChartBar(chartBar);
            lineLocalRepository.createOrUpdate(line);

            // A line without points is still saved; only its points are skipped.
            if (line.getPoints() == null) {
                continue;
            }

            for (ChartBarPoint point : line.getPoints()) {

                point.setChartBarLine(line);
                pointLocalRepository.createOrUpdate(point);

            }

        }

    }

    public ChartBar getChartBarsByIdFromLocalRespository(final int chartId) throws SQLException {
        ChartBar result = getLocalRepository().getById(chartId);
        return result;
    }

    public ChartBarLocalRepository getLocalRepository() {
        return (ChartBarLocalRepository)localRepository;
    }

    /**
     * Clears the tables one after another with no transaction, so a failure partway leaves the
     * later tables untouched.
     */
    public void truncateTable() throws SQLException {
        getLocalRepository().truncateTable();
        lineLocalRepository.truncateTable();
        pointLocalRepository.truncateTable();
    }

}
