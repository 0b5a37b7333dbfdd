/*
 * Saves a combo chart and its nested parts: the chart, its single combo, and the combo's optional
 * bar and line, each with a list of points. Each child gets a reference to its parent before it is
 * written, and parents are written before children. The chart is written again once its combo is
 * stored, and the combo again once its bar and line are stored. So the last write of each comes
 * after its parts exist. Reads by id use the inherited localRepository cast to the combo
 * repository, and truncateTable empties all six tables.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.ChartCombo;
import br.com.rz2.checklistfacil.entity.ChartComboBar;
import br.com.rz2.checklistfacil.entity.ChartComboBarPoint;
import br.com.rz2.checklistfacil.entity.ChartComboCombo;
import br.com.rz2.checklistfacil.entity.ChartComboLine;
import br.com.rz2.checklistfacil.entity.ChartComboLinePoint;
import br.com.rz2.checklistfacil.repository.local.ChartComboBarLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartComboBarPointLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartComboComboLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartComboLineLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartComboLinePointLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartComboLocalRepository;

import java.sql.SQLException;

public class ChartComboBL extends BusinessLogic {

    /**
     * Repositories for the five child tables; the chart table itself is held in the inherited
     * localRepository field.
     */
    private ChartComboComboLocalRepository comboLocalRepository;
    private ChartComboBarLocalRepository barLocalRepository;
    private ChartComboLineLocalRepository lineLocalRepository;
    private ChartComboBarPointLocalRepository barPointLocalRepository;
    private ChartComboLinePointLocalRepository linePointLocalRepository;

    public ChartComboBL(ChartComboLocalRepository repository,
                        ChartComboComboLocalRepository comboLocalRepository,
                        ChartComboBarLocalRepository barLocalRepository,
                        ChartComboLineLocalRepository lineLocalRepository,
                        ChartComboBarPointLocalRepository barPointLocalRepository,
                        ChartComboLinePointLocalRepository linePointLocalRepository) {
        this.localRepository = repository;
        this.comboLocalRepository = comboLocalRepository;
        this.barLocalRepository = barLocalRepository;
        this.lineLocalRepository = lineLocalRepository;
        this.barPointLocalRepository = barPointLocalRepository;
        this.linePointLocalRepository = linePointLocalRepository;
    }

    public void createOrUpdateChartCombo(ChartCombo chartCombo) throws SQLException {

        // Written first so the combo below can refer to a stored chart.
        getLocalRepository().createOrUpdate(chartCombo);

        // Without a combo, only the chart row is saved.
        if (chartCombo.getCombo() == null) {
            return;
        }

        ChartComboCombo combo = chartCombo.getCombo();

        // Links the combo to its chart, saves it, then writes the chart again now that its combo
        // is stored.
        combo.setChartCombo(chartCombo);
        comboLocalRepository.createOrUpdate(combo);
        getLocalRepository().createOrUpdate(chartCombo);

        // The bar is optional, and its points are saved only when its point list is non-null.
        if (combo.getBar() != null) {

            ChartComboBar bar = combo.getBar();

            bar.setChartComboCombo(combo);
            barLocalRepository.createOrUpdate(bar);

            if (bar.getPoints() != null) {
                for (ChartComboBarPoint barPoint : bar.getPoints()) {
                    barPoint.setChartComboBar(bar);
                    barPointLocalRepository.createOrUpdate(barPoint);
                }
            }

    }

        // The line is checked independently of the bar, so a combo may carry either, both or
        // neither.
        if (combo.getLine() != null) {

            ChartComboLine line = combo.getLine();

            line.setChartComboCombo(combo);
            lineLocalRepository.createOrUpdate(line);

            if (line.getPoints() != null) {
                for (ChartComboLinePoint linePoint : line.getPoints()) {
                    linePoint.setChartComboLine(line);
                    linePointLocalRepository.createOrUpdate(linePoint);
                }
            }

        }

        // Second write of the combo, after its bar and line have been saved.
        comboLocalRepository.createOrUpdate(combo);

    }

    public ChartCombo getChartComboByIdFromLocalRespository(final int chartComboId) throws SQLException {
        ChartCombo result = getLocalRepository().getById(chartComboId);
        return result;
    }

    public ChartComboLocalRepository getLocalRepository() {
        return (ChartComboLocalRepository)localRepository;
    }

    /**
     * Clears the chart table first and the point tables last, with no transaction, so a failure
     * partway leaves the remaining tables untouched.
     */
    public void truncateTable() throws SQLException {
        getLocalRepository().truncateTable();
        comboLocalRepository.truncateTable();
        barLocalRepository.truncateTable();
        barPointLocalRepository.truncateTable();
        lineLocalRepository.truncateTable();
        linePointLocalRepository.truncateTable();
    }

}
