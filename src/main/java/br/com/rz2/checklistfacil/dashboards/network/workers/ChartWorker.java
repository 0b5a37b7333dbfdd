/*
 * Runs as a WorkManager job that loads one chart's data synchronously and returns it as JSON in
 * the output Data. The chart id and type are read from the input Data, and the type selects which
 * ChartRestClient request to run. A usable response becomes success with the serialized body under
 * KEY_CHART_RESPONSE. An HTTP 204 becomes a failure carrying ERROR_CODE 204, so observers can tell
 * "no data" from other errors. Every other outcome, including exceptions, ends as a failure with
 * no output data.
 */
package br.com.rz2.checklistfacil.dashboards.network.workers;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.rz2.checklistfacil.dashboards.network.clients.ChartRestClient;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartBarResponse;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartComboResponse;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartDonutResponse;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartGaugeResponse;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartNumberResponse;
import br.com.rz2.checklistfacil.dashboards.utils.Constants;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import retrofit2.Response;

@Instrumented
public class ChartWorker extends Worker
{
    /**
     * Input key for the chart id; a missing value reads as 0 and is still sent to the server.
     */
    public static final String KEY_CHART_ID = "CHART_ID";
    /**
     * Input key for the chart type, compared against the Constants.CHART_TYPE_* values in doWork.
     */
    public static final String KEY_CHART_TYPE = "CHART_TYPE";
    /**
     * Output key under which a successful result stores the response body as a JSON string.
     */
    public static final String KEY_CHART_RESPONSE = "CHART_RESPONSE";

    public ChartWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        try {
            // Both reads fall back to 0, so a request with no type goes straight to the default
            // branch.
            int chartId = getInputData().getInt(KEY_CHART_ID, 0);
            int chartType = getInputData().getInt(KEY_CHART_TYPE, 0);

            // Bar, column and line charts share one response shape and one request. Any type not
            // listed here falls through to the default branch and fails without output.
            switch (chartType){
                case Constants.CHART_TYPE_BAR:
                case Constants.CHART_TYPE_COLUMN:
                case Constants.CHART_TYPE_LINE:
                    ChartRestClient chartBarRest = new ChartRestClient();
                    // execute() blocks, which is acceptable because WorkManager runs doWork on a
                    // background thread; network and parse errors throw and end in the catch
                    // block.
                    Response<ChartBarResponse> responseBar = chartBarRest.getChartBar(chartId).execute();
                    // Retrofit reports 204 as successful but with a null body. The body check
                    // sends that case on to the 204 branch instead of serializing null.
                    if (responseBar.isSuccessful() && responseBar.body() != null) {
                        ChartBarResponse responseBody = responseBar.body();
                        // The JSON must fit WorkManager's Data size limit. If it does not, build()
                        // throws and the catch block turns the result into a plain failure.
                        Data output = new Data.Builder()
                                .putString(KEY_CHART_RESPONSE,
                                        GsonInstrumentation.toJson(new Gson(), responseBody)).build();
                        return Result.success(output);
                    } else if(responseBar.code() == 204) {
                        // Output for an empty chart, kept apart from generic failure so the
                        // observer can show a "no data" state.
                        Data output = new Data.Builder().putInt("ERROR_CODE", 204).build();
                        return Result.failure(output);
                    } else {
                        // Any other HTTP error leaves the switch and reaches the data-less failure
                        // at the end of the method.
                        break;
                    }
                case Constants.CHART_TYPE_DONUT://DONUT
                    ChartRestClient chartDonutRest = new ChartRestClient();
                    Response<ChartDonutResponse> responseDonut = chartDonutRest.getChartDonut(chartId).execute();
                    if (responseDonut.isSuccessful() && responseDonut.body() != null) {
                        ChartDonutResponse responseBody = responseDonut.body();
                        Data output = new Data.Builder()
                                .putString(KEY_CHART_RESPONSE,
                                        GsonInstrumentation.toJson(new Gson(), responseBody)).build();
                        return Result.success(output);
                    } else if(responseDonut.code() == 204) {
                        Data output = new Data.Builder().putInt("ERROR_CODE", 204).build();
                        return Result.failure(output);
                    } else {
                        break;
                    }
                case Constants.CHART_TYPE_GAUGE://GAUGE
                    ChartRestClient chartGaugeRest = new ChartRestClient();
                    Response<ChartGaugeResponse> responseGauge = chartGaugeRest.getChartGauge(chartId).execute();
                    if (responseGauge.isSuccessful() && responseGauge.body() != null) {
                        ChartGaugeResponse responseBody = responseGauge.body();
                        Data output = new Data.Builder()
                                .putString(KEY_CHART_RESPONSE,
                                        GsonInstrumentation.toJson(new Gson(), responseBody)).build();
                        return Result.success(output);
                    } else if(responseGauge.code() == 204) {
                        Data output = new Data.Builder().putInt("ERROR_CODE", 204).build();
                        return Result.failure(output);
                    } else {
                        break;
                    }
                case Constants.CHART_TYPE_NUMBER://NUMBER
                    ChartRestClient chartNumberRest = new ChartRestClient();
                    Response<ChartNumberResponse> responseNumber = chartNumberRest.getChartNumber(chartId).execute();
                    if (responseNumber.isSuccessful() && responseNumber.body() != null) {
                        ChartNumberResponse responseBody = responseNumber.body();
                        Data output = new Data.Builder()
                                .putString(KEY_CHART_RESPONSE,
                                        GsonInstrumentation.toJson(new Gson(), responseBody)).build();
                        return Result.success(output);
                    } else if(responseNumber.code() == 204) {
                        Data output = new Data.Builder().putInt("ERROR_CODE", 204).build();
                        return Result.failure(output);
                    } else {
                        break;
                    }
                case Constants.CHART_TYPE_COMBO://COMBO
                    ChartRestClient chartComboRest = new ChartRestClient();
                    Response<ChartComboResponse> responseCombo = chartComboRest.getChartCombo(chartId).execute();
                    if (responseCombo.isSuccessful() && responseCombo.body() != null) {
                        ChartComboResponse responseBody = responseCombo.body();
                        Data output = new Data.Builder()
                                .putString(KEY_CHART_RESPONSE,
                                        GsonInstrumentation.toJson(new Gson(), responseBody)).build();
                        return Result.success(output);
                    } else if(responseCombo.code() == 204) {
                        Data output = new Data.Builder().putInt("ERROR_CODE", 204).build();
                        return Result.failure(output);
                    } else {
                        break;
                    }
                // An unknown or missing type (0) lands here and makes no request.
                default:
                    break;
            }
        } catch (Exception e) {
            // Exceptions are only logged; the worker never returns retry, so WorkManager does not
            // run it again.
            e.printStackTrace();
        }

        return Result.failure();
    }
}
