package br.com.rz2.checklistfacil.dashboards.network.responses;

import br.com.rz2.checklistfacil.entity.ChartBar;

/**
 * Body of /api/v1/charts/{id} for a bar, column or line chart; the payload is stored as it comes.
 */
public class ChartBarResponse {
    private ChartBar payload;

    public ChartBar getPayload() {
        return payload;
    }
}
