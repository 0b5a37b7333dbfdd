/*
 * Fetches a checklist download from the REST service at Constant.BASE_URL_REST_NOVO through a
 * Retrofit interface built from the inherited retrofit instance.
 */
package br.com.rz2.checklistfacil.network.retrofit.clients;

import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import br.com.rz2.checklistfacil.network.retrofit.interfaces.ChecklistDownloadRestInterface;
import br.com.rz2.checklistfacil.network.retrofit.responses.ChecklistDownloadResponse;
import br.com.rz2.checklistfacil.utils.Constant;

import io.reactivex.Observable;

import java.util.HashMap;

public class ChecklistDownloadRestClient extends RestClient {

    public ChecklistDownloadRestClient() {
        super(Constant.BASE_URL_REST_NOVO);
    }

    public ChecklistDownloadRestInterface getChecklistDownloadRestInterface() {
        return retrofit.create(ChecklistDownloadRestInterface.class);
    }

    /**
     * Sends the unit id as the string value of unidade and the code as valor, along with the
     * inherited authorization value; for example, unitId 12 becomes "12".
     */
    public Observable<ChecklistDownloadResponse> getChecklistFromMarbor(int unitId, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unidade", String.valueOf(unitId));
        params.put("valor", code);
        return getChecklistDownloadRestInterface()
                .downloadChecklistMarbor(authorization, params);
    }
}
