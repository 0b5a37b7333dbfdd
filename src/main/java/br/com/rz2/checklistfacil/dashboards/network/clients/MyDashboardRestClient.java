/*
 * Creates the unfiltered Retrofit call that returns MyDashboardResponse from the tenant app URL.
 * Errors while building the call are saved with the endpoint path and give null.
 */
package br.com.rz2.checklistfacil.dashboards.network.clients;

import br.com.rz2.checklistfacil.dashboards.network.interfaces.DashboardRestInterface;
import br.com.rz2.checklistfacil.dashboards.network.responses.MyDashboardResponse;
import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import retrofit2.Call;

public class MyDashboardRestClient extends RestClient {

  public MyDashboardRestClient() {
    super(TenantUrlResolver.getAppUrl());
  }

  private DashboardRestInterface getDashboardRestInterface() {
    return retrofit.create(DashboardRestInterface.class);
  }


  /**
   * Only builds the Call; callers must execute or enqueue it and handle null.
   */
  public Call<MyDashboardResponse> getMyDashboardCall() {
    try {
      return getDashboardRestInterface()
          .getDashboardsCall();
    } catch (Exception e) {
      MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/my/dashboard");
      return null;
    }
  }
}
