package br.com.rz2.checklistfacil.dashboards.network.responses;

import br.com.rz2.checklistfacil.entity.ChartDonut;

/**
 * Body of /api/v1/charts/{id} for a donut chart; the payload is stored as it comes.
 */
public class ChartDonutResponse {
    private ChartDonut payload;

    public ChartDonut getPayload() {
        return payload;
    }
}
