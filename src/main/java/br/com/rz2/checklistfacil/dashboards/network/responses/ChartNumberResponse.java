package br.com.rz2.checklistfacil.dashboards.network.responses;

import br.com.rz2.checklistfacil.entity.ChartNumber;

/**
 * Body of /api/v1/charts/{id} for a number chart; the payload is stored as it comes.
 */
public class ChartNumberResponse {
    private ChartNumber payload;

    public ChartNumber getPayload() {
        return payload;
    }
}
