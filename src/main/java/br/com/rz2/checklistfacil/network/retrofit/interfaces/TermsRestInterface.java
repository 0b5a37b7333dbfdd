package br.com.rz2.checklistfacil.network.retrofit.interfaces;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.retrofit.BodyUsers;
import br.com.rz2.checklistfacil.network.retrofit.responses.TermsResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Sends the user's terms acceptance as a JSON body built from BodyUsers.
 */
public interface TermsRestInterface {

        /**
         * Metodo que envia a versão dos termos para a api
         * @param bodyUsers respectivo corpo da requisição
         * @return TermsResponse Uma representação da resposta da api que contenha o resultado
         * da execução.
         */
        @POST("/mobile/users/accept-terms")
        Single<TermsResponse> syncUsersAcceptTerms(@Body BodyUsers bodyUsers);
}
