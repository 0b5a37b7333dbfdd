/*
 * Retrofit call that fetches the current user's dashboard list, parsed into a MyDashboardResponse.
 */
package br.com.rz2.checklistfacil.dashboards.network.interfaces;

import br.com.rz2.checklistfacil.dashboards.network.responses.MyDashboardResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface DashboardRestInterface {
    /**
     * Takes no parameters, so any user or session scoping must come from the HTTP client it is
     * built on.
     */
    @GET("/api/v1/my/dashboard")
    retrofit2.Call<MyDashboardResponse> getDashboardsCall();
}
