package br.com.rz2.checklistfacil.network.retrofit.interfaces;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.retrofit.responses.QRCodesAnamneseResponse;

import retrofit2.http.GET;

/**
 * Takes no parameters; all QR codes are returned in one call.
 */
public interface QRCodesAnamneseRestInterface {
    /**
     * Método que consome da API os QR codes dos itens de avaliação
     * @return a resposta da api
     */
    @GET("/api/v1/qrcode-evaluation-item")
    Single<QRCodesAnamneseResponse> getQRCodes();

}
