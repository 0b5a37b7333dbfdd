/*
 * Declares the paged GET for responsible users. versionId, unitId and page are primitive ints, so
 * all three are always sent as query parameters.
 */
package br.com.rz2.checklistfacil.network.retrofit.interfaces;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.retrofit.responses.UserResponsibleResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserResponsibleRestInterface {
    @GET("/api/mobile/v1/user/responsibles")
    Single<UserResponsibleResponse> getUserResponsibles(@Query("versionId") int versionId,
                                                             @Query("unitId") int unitId,
                                                             @Query("page") int page);
}
