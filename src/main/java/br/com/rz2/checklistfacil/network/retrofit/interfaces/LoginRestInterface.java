package br.com.rz2.checklistfacil.network.retrofit.interfaces;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.retrofit.responses.LoginResponse;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Login routes have no /api prefix, unlike most of the other interfaces.
 */
public interface LoginRestInterface {

    /**
     * Metodo que autentica os dados do usuário via api
     * @param email Email do usuário
     * @param password Senha do usuário
     * @param firebaseToken Token do firebase
     * @param app marcação de aplicativo
     * @param os Sistema operacional do aparelho
     * @param deviceId Id do aparelho
     * @param version Versão do aplicativo
     * @param deviceInfo Informações do dispositivo
     *
     * @return LoginResponse uma representação da resposta da api, contendo as infos do usuário
     * e em caso de erro a mensagem de erro.
     */
    @FormUrlEncoded
    @POST("/mobile/login")
    Single<LoginResponse> login(@Field("email") String email,
                                    @Field("password") String password,
                                    @Field("firebase_token") String firebaseToken,
                                    @Field("app") String app,
                                    @Field("os") String os,
                                    @Field("device_id") String deviceId,
                                    @Field("version") String version,
                                    @Field("device_info") String deviceInfo);

    /**
     * Metodo que autentica os dados do usuário via api
     * @param email email do usuário
     * @param password senha do usuário
     * @param firebaseToken token do firebase
     * @param app marcação de aplicativo
     * @param os sistema operacional do aparelho
     * @param deviceId id do aparelho
     * @param deviceInfo informações do dispositivo
     * @param version versão do aplicativo
     * @param iss emissor da autenticação
     *
     * @return LoginResponse uma representação da resposta da api, contendo as infos do usuário
     * e em caso de erro a mensagem de erro.
     */
    @FormUrlEncoded
    @POST("/mobile/login")
    Single<LoginResponse> loginIss(@Field("email") String email,
                                    @Field("password") String password,
                                    @Field("firebase_token") String firebaseToken,
                                    @Field("app") String app,
                                    @Field("os") String os,
                                    @Field("device_id") String deviceId,
                                    @Field("device_info") String deviceInfo,
                                    @Field("version") String version,
                                    @Field("iss") String iss);

    /***
     * Metodo que retorna as info do usuário
     * @return LoginResponse uma representação da resposta da api, contendo as infos do usuário
     * e em caso de erro a mensagem de erro.
     */
    @GET("/mobile/user-info")
    Single<LoginResponse> userInfo(@Header("Authorization") String auth, @QueryMap Map<String, String> params);
}
