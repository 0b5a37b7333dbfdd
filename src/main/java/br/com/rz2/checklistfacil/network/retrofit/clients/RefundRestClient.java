/*
 * Fetches refund data for one competence period from the tenant API. The period becomes a path
 * value. A build-time exception is logged and returned as an error Single.
 */
package br.com.rz2.checklistfacil.network.retrofit.clients;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import br.com.rz2.checklistfacil.network.retrofit.interfaces.RefundRestInterface;
import br.com.rz2.checklistfacil.network.retrofit.responses.RefundResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

public class RefundRestClient extends RestClient {

    public RefundRestClient() {
        super(TenantUrlResolver.getApiUrl());
    }

    public Single<RefundResponse> getRefundByPeriod(int period) {
        try {
            // The int period is handed to the interface unchanged, and no range check is made
            // here.
            return getRefundRestInterface().getOnePeriodRefund(period);
        } catch (Exception ex) {
            // The logged path keeps the {period} placeholder instead of the actual period.
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/mobile/refund/competence-periods/{period}");
            return Single.error(ex);
        }
    }

    public RefundRestInterface getRefundRestInterface() {
        return retrofit.create(RefundRestInterface.class);
    }

}
