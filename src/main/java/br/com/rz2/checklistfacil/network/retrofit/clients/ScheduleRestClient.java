/*
 * Asks the server for the status of a set of schedules, posting the request object to the tenant's
 * app v2 base URL. An exception raised while building the call is logged and returned as an error
 * Single. The interface getter is protected, so subclasses can replace it.
 */
package br.com.rz2.checklistfacil.network.retrofit.clients;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.ScheduleStatusRequest;
import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import br.com.rz2.checklistfacil.network.retrofit.interfaces.ScheduleInterface;
import br.com.rz2.checklistfacil.network.retrofit.responses.SchedulesStatusResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

public class ScheduleRestClient extends RestClient {

    public ScheduleRestClient() {
        super(TenantUrlResolver.getAppV2Url());
    }

    protected ScheduleInterface getScheduleInterface() {
        return retrofit.create(ScheduleInterface.class);
    }

    public Single<SchedulesStatusResponse> getSchedulesStatus(ScheduleStatusRequest schedules) {
        try {
            // The request object is passed as given, and this method neither checks nor changes
            // it.
            return getScheduleInterface().checkSchedulesStatus(schedules);

        } catch (Exception ex) {
            // This logged path is relative with no leading slash, unlike the paths logged by the
            // other clients.
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "schedules/status");
            return Single.error(ex);
        }
    }

}
