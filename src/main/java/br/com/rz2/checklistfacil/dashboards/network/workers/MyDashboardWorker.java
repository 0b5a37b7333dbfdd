/*
 * Runs as a WorkManager job that fetches the user's dashboard list synchronously. On a successful
 * response with a body, it returns the whole body as JSON under KEY_PAYLOAD_RESPONSE. Any other
 * outcome, including HTTP errors, a 204 with null body, or an exception, returns a failure with no
 * output data.
 */
package br.com.rz2.checklistfacil.dashboards.network.workers;

import android.content.Context;
import android.util.Log;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.rz2.checklistfacil.dashboards.network.clients.MyDashboardRestClient;
import br.com.rz2.checklistfacil.dashboards.network.responses.MyDashboardResponse;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import retrofit2.Response;

@Instrumented
public class MyDashboardWorker extends Worker
{
    /**
     * Output key holding the full MyDashboardResponse as JSON, not just its payload.
     */
    public static final String KEY_PAYLOAD_RESPONSE = "PAYLOAD";

    public MyDashboardWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        try {
            MyDashboardRestClient dashRest = new MyDashboardRestClient();
            // Blocking call, safe here because doWork runs off the main thread.
            Response<MyDashboardResponse> response = dashRest.getMyDashboardCall().execute();

            if (response.isSuccessful() && response.body() != null) {
                MyDashboardResponse responseBody = response.body();
                Log.i("Dashboard", "dash: "+response);
                Log.i("Dashboard", "body: "+response.body());
                Log.i("Dashboard", "body: "+response.body().getPayload());
                // If the JSON exceeds WorkManager's Data size limit, build() throws, and the catch
                // turns the result into plain failure.
                Data output = new Data.Builder()
                        .putString(KEY_PAYLOAD_RESPONSE,
                                GsonInstrumentation.toJson(new Gson(), responseBody)).build();
                return Result.success(output);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Result.failure();
    }
}
