package br.com.rz2.checklistfacil.dashboards.network.responses;

import br.com.rz2.checklistfacil.entity.ChartCombo;

/**
 * Body of /api/v1/charts/{id} for a combined bar and line chart; the payload is stored as it comes.
 */
public class ChartComboResponse {
    private ChartCombo payload;

    public ChartCombo getPayload() {
        return payload;
    }
}
