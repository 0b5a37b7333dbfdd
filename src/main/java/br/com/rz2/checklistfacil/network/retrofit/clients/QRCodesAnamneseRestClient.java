/*
 * Downloads QR code definitions for evaluation items from the tenant app URL. The call takes no
 * parameters. An exception raised while building the request is logged with the endpoint path and
 * returned as an error Single, so callers handle a single error channel.
 */
package br.com.rz2.checklistfacil.network.retrofit.clients;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import br.com.rz2.checklistfacil.network.retrofit.interfaces.QRCodesAnamneseRestInterface;
import br.com.rz2.checklistfacil.network.retrofit.responses.QRCodesAnamneseResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

public class QRCodesAnamneseRestClient extends RestClient {

    public QRCodesAnamneseRestClient() {
        super(TenantUrlResolver.getAppUrl());
    }

    public Single<QRCodesAnamneseResponse> getQRCodes() {
        try {
            return getQRCodesAnamneseRestInterface().getQRCodes();
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/api/v1/qrcode-evaluation-item");
            return Single.error(ex);
        }
    }

    /**
     * A new Retrofit proxy is created on every call, with no caching.
     */
    public QRCodesAnamneseRestInterface getQRCodesAnamneseRestInterface() {
        return retrofit.create(QRCodesAnamneseRestInterface.class);
    }

}
