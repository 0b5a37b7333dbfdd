package br.com.rz2.checklistfacil.network.retrofit.interfaces;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.retrofit.responses.UnitAdditionalFieldsGetResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The filters go in a free-form query map; any key-value pair is added to the query string
 * unchecked.
 */
public interface UnitAdditionalFieldsRestInterface {

        /**
         * Metodo que busca os campos adicionais das unidades filtrando por parametros
         * @return UnitAdditionalFieldsGetResponse uma representação da resposta da api, contendo as infos
         * e em caso de erro a mensagem de erro
         */
        @GET("/api/mobile/v2/units")
        Single<UnitAdditionalFieldsGetResponse> getUnitAdditionalFieldsGetResponse(@QueryMap Map<String, String> params);

}
