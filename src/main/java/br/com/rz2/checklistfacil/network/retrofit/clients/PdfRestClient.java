/*
 * Asks the tenant app URL for a PDF link for one evaluation. A build-time exception is logged and
 * returned as an error Single.
 */
package br.com.rz2.checklistfacil.network.retrofit.clients;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import br.com.rz2.checklistfacil.network.retrofit.interfaces.PdfRestInterface;
import br.com.rz2.checklistfacil.network.retrofit.responses.PdfResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

public class PdfRestClient extends RestClient {

    public PdfRestClient() {
        super(TenantUrlResolver.getAppUrl());
    }

    public Single<PdfResponse> getLinkPdf(int evaluationId) {
        try {
            // evaluationId is passed to the interface, whose path holds the matching placeholder.
            return getPdfRestInterface().getLinkPdf(evaluationId);
        } catch (Exception ex) {
            // The logged path keeps the literal {evaluationId} placeholder, so the log does not
            // record which evaluation failed.
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/api/mobile/v1/evaluations/{evaluationId}/link-pdf");
            return Single.error(ex);
        }
    }

    public PdfRestInterface getPdfRestInterface() {
        return retrofit.create(PdfRestInterface.class);
    }

}
