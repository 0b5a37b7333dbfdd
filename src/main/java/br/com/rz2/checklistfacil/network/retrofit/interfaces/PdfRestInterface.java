/*
 * Requests a PDF link for one evaluation by putting evaluationId into the path; for example, 42
 * gives /api/mobile/v1/evaluations/42/link-pdf.
 */
package br.com.rz2.checklistfacil.network.retrofit.interfaces;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.retrofit.responses.PdfResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PdfRestInterface {
    @GET("/api/mobile/v1/evaluations/{evaluationId}/link-pdf")
    Single<PdfResponse> getLinkPdf(@Path("evaluationId") int evaluationId);
}
