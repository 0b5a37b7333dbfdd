package br.com.rz2.checklistfacil.network.retrofit.interfaces;

import Fi.b_2;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * b_2 carries completion or error only, with no response body.
 */
public interface PasswordAttemptRestInterface {

        /**
         * Método que envia uma tentativa de senha do usuário para a api
         * @return uma representação da resposta da api, contendo a resposta de sucesso ou
         * em caso de erro a mensagem de erros.
         */
        @POST("/api/mobile/v2/password-attempt")
        b_2 postPasswordAttempt(@QueryMap Map<String, String> params);

}
