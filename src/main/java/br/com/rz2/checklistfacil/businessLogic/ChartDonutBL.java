/*
 * Saves a donut chart and its pieces, reads a chart back by id, and clears both tables. The chart
 * is written before its pieces, and each piece gets a reference to the chart before it is saved.
 * The chart repository is held in the inherited localRepository field and cast back by
 * getLocalRepository.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.ChartDonut;
import br.com.rz2.checklistfacil.entity.ChartDonutPiece;
import br.com.rz2.checklistfacil.repository.local.ChartDonutLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartDonutPieceLocalRepository;

import java.sql.SQLException;

public class ChartDonutBL extends BusinessLogic {

    private ChartDonutPieceLocalRepository pieceLocalRepository;

    public ChartDonutBL(ChartDonutLocalRepository repository, ChartDonutPieceLocalRepository pieceRepository) {
        localRepository = repository;
        pieceLocalRepository = pieceRepository;
    }

    public void createOrUpdateChartDonut(ChartDonut chartDonut) throws SQLException {

        getLocalRepository().createOrUpdate(chartDonut);

        // With no piece list, only the chart row is written.
        if (chartDonut.getPieces() == null) {
            return;
        }

        for (ChartDonutPiece piece : chartDonut.getPieces()) {

            piece.setChartDonut(chartDonut);
            pieceLocalRepository.createOrUpdate(piece);

        }

    }

    public ChartDonut getChartDonutsByIdFromLocalRespository(final int chartId) throws SQLException {
        ChartDonut result = getLocalRepository().getById(chartId);
        return result;
    }

    public ChartDonutLocalRepository getLocalRepository() {
        return (ChartDonutLocalRepository)localRepository;
    }

    /**
     * Clears the chart table, then the piece table, with no transaction between them.
     */
    public void truncateTable() throws SQLException {
        getLocalRepository().truncateTable();
        pieceLocalRepository.truncateTable();
    }

}
