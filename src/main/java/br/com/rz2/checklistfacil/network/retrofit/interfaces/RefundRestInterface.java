package br.com.rz2.checklistfacil.network.retrofit.interfaces;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.retrofit.responses.RefundResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The period is an int path segment, so each request covers one competence period.
 */
public interface RefundRestInterface {

        /***
        * Chamando API para sincronizar períodos de reembolso para um único período
        * @return RefundResponse uma representação da resposta da api, contendo as Infos solicitadas
        * e em caso de erro a mensagem de erro.
        */
        @GET("/mobile/refund/competence-periods/{period}")
        Single<RefundResponse> getOnePeriodRefund(@Path("period") int period);

}
