package br.com.rz2.checklistfacil.dashboards.network.responses;

/**
 * Body of /api/v1/charts/{id} for a histogram chart. The app draws no histogram (type 8 items are
 * marked failed before any download) and nothing reads this body, so it maps no field.
 */
public class ChartHistogramResponse {
}
