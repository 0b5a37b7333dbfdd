/*
 * Fetches the last license plate for a company, unit and database name from the tenant API. The
 * client is built on RestClientDateFormat rather than RestClient. As in the other clients, an
 * exception raised while building the call is logged with a fixed path and returned as an error
 * Single.
 */
package br.com.rz2.checklistfacil.network.retrofit.clients;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.retrofit.RestClientDateFormat;
import br.com.rz2.checklistfacil.network.retrofit.interfaces.PlateRestInterface;
import br.com.rz2.checklistfacil.network.retrofit.responses.PlateLicenseResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

public class PlateRestClient extends RestClientDateFormat {

    public PlateRestClient() {
        super(TenantUrlResolver.getApiUrl());
    }

    public Single<PlateLicenseResponse> getLastPlate(int companyId, int unitId, String databaseName) {
        try {
            // All three arguments go through unchanged, and a fresh proxy is created per call.
            return getPlateRestInterface().getLastPlate(companyId, unitId, databaseName);
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/mobile/custom/brf");
            return Single.error(ex);
        }
    }

    public PlateRestInterface getPlateRestInterface() {
        return retrofit.create(PlateRestInterface.class);
    }

}
