package br.com.rz2.checklistfacil.network.retrofit.interfaces;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.retrofit.responses.PlateLicenseResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The route is a customer-specific path, but the plate lookup takes a version, an item and a
 * search value.
 */
public interface PlateRestInterface {

    /**
     * Metodo que busca a última Placa de Carro via api
     * @param versionId Código da versão
     * @param itemId Código do item
     * @param value Valor pesquisado
     * @return PlateLicenseResponse representação da resposta da api, contendo as infos
     * e em caso de erro a mensagem de erro.
     */
    @GET("/mobile/custom/brf")
    Single<PlateLicenseResponse> getLastPlate(@Query("versionId") int versionId,
                                              @Query("itemId") int itemId,
                                              @Query("value") String value);

}
