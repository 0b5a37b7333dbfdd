package br.com.rz2.checklistfacil.network.retrofit.interfaces;

import io.reactivex.Completable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Completable carries completion or error only, with no response body.
 */
public interface PasswordAttemptRestInterface {

        /**
         * Método que envia uma tentativa de senha do usuário para a api
         * @return uma representação da resposta da api, contendo a resposta de sucesso ou
         * em caso de erro a mensagem de erros.
         */
        @POST("/api/mobile/v2/password-attempt")
        Completable postPasswordAttempt(@QueryMap Map<String, String> params);

}
