package br.com.rz2.checklistfacil.network.retrofit.interfaces;

import Fi.l_2;

import br.com.rz2.checklistfacil.network.retrofit.responses.PdfResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Builds the PDF link path from the evaluation id.
 */
public interface PdfRestInterface {
    @GET("/api/mobile/v1/evaluations/{evaluationId}/link-pdf")
    l_2<PdfResponse> getLinkPdf(@Path("evaluationId") int evaluationId);
}
