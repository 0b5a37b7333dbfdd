package br.com.rz2.checklistfacil.dashboards.network.responses;

import br.com.rz2.checklistfacil.entity.ChartGauge;

/**
 * Body of /api/v1/charts/{id} for a gauge chart; the payload is stored as it comes.
 */
public class ChartGaugeResponse {
    private ChartGauge payload;

    public ChartGauge getPayload() {
        return payload;
    }
}
