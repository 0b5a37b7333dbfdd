package br.com.rz2.checklistfacil.network.retrofit.interfaces;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.entity.GpsMonitoring;
import br.com.rz2.checklistfacil.network.retrofit.clients.GpsMonitoringCheckinCheckout;
import br.com.rz2.checklistfacil.network.retrofit.clients.GpsMonitoringEvaluation;
import br.com.rz2.checklistfacil.network.retrofit.responses.GpsMonitoringResponse;
import br.com.rz2.checklistfacil.network.retrofit.responses.GpsMonitoringResponseBulk;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * All three single sends post form fields to the same routes endpoint. The bulk sends post JSON
 * lists to the bulk-store endpoint.
 */
public interface GpsMonitoringRestInterface {

    /**
     * Metodo que envia a "monitoração do GPS" para a api
     * @param latitude Latitude do aparelho do usuário
     * @param longitude Longetude do aparelho do usuário
     * @param time Horario de envio
     * @param battery Nível de bateria
     * @param address Endereço do aparelho do usuário
     *
     * @return Uma representação da resposta da api que contenha o resultado
     * da execução.
     */
    @FormUrlEncoded
    @POST("/api/v1/sync/routes")
    Single<GpsMonitoringResponse> sendGpsMonitoring(@Field("latitude") double latitude,
                                                        @Field("longitude") double longitude,
                                                        @Field("time") String time,
                                                        @Field("battery") int battery,
                                                        @Field("address") String address);

    /**
     * Metodo que envia a "monitoração do GPS" do checkin/checkout para a api
     * @param latitude Latitude do aparelho do usuário
     * @param longitude Longetude do aparelho do usuário
     * @param time Horario de envio
     * @param battery Nível de bateria
     * @param address Endereço do aparelho do usuário
     * @param checkin Data e Hora do checkin
     * @param checkout Data e Hora do checkout
     *
     * @return Uma representação da resposta da api que contenha o resultado
     * da execução.
     */
    @FormUrlEncoded
    @POST("/api/v1/sync/routes")
    Single<GpsMonitoringResponse> sendGpsMonitoringCheckinCheckout(@Field("latitude") double latitude,
                                                                       @Field("longitude") double longitude,
                                                                       @Field("time") String time,
                                                                       @Field("battery") int battery,
                                                                       @Field("address") String address,
                                                                       @Field("checkin") String checkin,
                                                                       @Field("checkout") String checkout);

    /**
     * Metodo que envia a "monitoração do GPS" da avaliação para a api
     * @param latitude Latitude do aparelho do usuário
     * @param longitude Longetude do aparelho do usuário
     * @param time Horario de envio
     * @param battery Nível de bateria
     * @param address Endereço do aparelho do usuário
     * @param evaluationId ID da avaliação em questão
     * @param isFinal int informando se a avaliação é final ou não
     *
     * @return Uma representação da resposta da api que contenha o resultado
     * da execução.
     */
    @FormUrlEncoded
    @POST("/api/v1/sync/routes")
    Single<GpsMonitoringResponse> sendGpsMonitoringEvaluation(@Field("latitude") double latitude,
                                                                  @Field("longitude") double longitude,
                                                                  @Field("time") String time,
                                                                  @Field("battery") int battery,
                                                                  @Field("address") String address,
                                                                  @Field("evaluationId") int evaluationId,
                                                                  @Field("final") int isFinal);

    /**
     * Metodo que envia em lote a "monitoração do GPS" não sincronizada para a api
     *
     * @return Uma representação da resposta da api que contenha o resultado
     * da execução.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/sync/routes/bulk-store")
    Single<GpsMonitoringResponseBulk> sendGpsMonitoringNotSyncBulk(@Body List<GpsMonitoring> request);

    /**
     * Metodo que envia em lote a "monitoração do GPS" do checkin/checkout não sincronizada para a api
     *
     * @return Uma representação da resposta da api que contenha o resultado
     * da execução.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/sync/routes/bulk-store")
    Single<GpsMonitoringResponseBulk> sendGpsMonitoringCheckinCheckoutNotSyncBulk(@Body List<GpsMonitoringCheckinCheckout> gpsMonitoringCheckinCheckoutList);

    /**
     * Metodo que envia em lote a "monitoração do GPS" da avaliação não sincronizada para a api
     *
     * @return Uma representação da resposta da api que contenha o resultado
     * da execução.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/sync/routes/bulk-store")
    Single<GpsMonitoringResponseBulk> sendGpsMonitoringEvaluationNotSyncBulk(@Body List<GpsMonitoringEvaluation> gpsMonitoringEvaluationList);
}
