/*
 * Builds Retrofit calls that fetch one dashboard chart by id from the same GET endpoint, with
 * optional period, date and id-list filters. The six methods differ only in the response class
 * that the converter parses the body into. The caller must pick the method that matches the
 * chart's type, since the server path and parameters are identical for all of them. Each method
 * only returns an unexecuted Call; the caller runs it with execute() or enqueue(). A null String
 * or List argument leaves that query key out of the URL.
 */
package br.com.rz2.checklistfacil.dashboards.network.interfaces;

import br.com.rz2.checklistfacil.dashboards.network.responses.ChartBarResponse;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartComboResponse;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartDonutResponse;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartGaugeResponse;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartHistogramResponse;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartNumberResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The query keys are sent exactly as written, including the mixed "periodStart" and "period-end"
 * spellings. Each List is expanded into one repeated key per element, so regions [3, 7] becomes
 * regions[]=3&regions[]=7.
 */
public interface ChartRestInterface {

    //Chart Bar
    @GET("/api/v1/charts/{id}")
    retrofit2.Call<ChartBarResponse> getChartBarType (@Path("id") int idChart,
                                                      @Query("period") String period,
                                                      @Query("periodStart") String periodStart,
                                                      @Query("period-end") String periodEnd,
                                                      @Query("regions[]") List<Integer> regions,
                                                      @Query("checklists[]") List<Integer> checklists,
                                                      @Query("responsibles[]") List<Integer> responsibles);

    //Chart Combo
    @GET("/api/v1/charts/{id}")
    retrofit2.Call<ChartComboResponse> getChartComboType (@Path("id") int idChart,
                                                          @Query("period") String period,
                                                          @Query("periodStart") String periodStart,
                                                          @Query("period-end") String periodEnd,
                                                          @Query("regions[]") List<Integer> regions,
                                                          @Query("checklists[]") List<Integer> checklists,
                                                          @Query("responsibles[]") List<Integer> responsibles);

    //Chart Donut
    @GET("/api/v1/charts/{id}")
    retrofit2.Call<ChartDonutResponse> getChartDonutType (@Path("id") int idChart,
                                                          @Query("period") String period,
                                                          @Query("periodStart") String periodStart,
                                                          @Query("period-end") String periodEnd,
                                                          @Query("regions[]") List<Integer> regions,
                                                          @Query("checklists[]") List<Integer> checklists,
                                                          @Query("responsibles[]") List<Integer> responsibles);

    //Chart Gauge
    @GET("/api/v1/charts/{id}")
    retrofit2.Call<ChartGaugeResponse> getChartGaugeType (@Path("id") int idChart,
                                                          @Query("period") String period,
                                                          @Query("periodStart") String periodStart,
                                                          @Query("period-end") String periodEnd,
                                                          @Query("regions[]") List<Integer> regions,
                                                          @Query("checklists[]") List<Integer> checklists,
                                                          @Query("responsibles[]") List<Integer> responsibles);

    //Chart Histogram
    @GET("/api/v1/charts/{id}")
    retrofit2.Call<ChartHistogramResponse> getChartHistogramType (@Path("id") int idChart,
                                                                  @Query("period") String period,
                                                                  @Query("periodStart") String periodStart,
                                                                  @Query("period-end") String periodEnd,
                                                                  @Query("regions[]") List<Integer> regions,
                                                                  @Query("checklists[]") List<Integer> checklists,
                                                                  @Query("responsibles[]") List<Integer> responsibles);

    //Chart Number
    @GET("/api/v1/charts/{id}")
    retrofit2.Call<ChartNumberResponse> getChartNumberType (@Path("id") int idChart,
                                                            @Query("period") String period,
                                                            @Query("periodStart") String periodStart,
                                                            @Query("period-end") String periodEnd,
                                                            @Query("regions[]") List<Integer> regions,
                                                            @Query("checklists[]") List<Integer> checklists,
                                                            @Query("responsibles[]") List<Integer> responsibles);

}
