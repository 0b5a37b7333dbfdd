/*
 * Declares one GET endpoint that returns UserResponse; the caller supplies the whole Authorization
 * header value as a string.
 */
package br.com.rz2.checklistfacil.dashboards.network.interfaces;

import br.com.rz2.checklistfacil.dashboards.network.responses.UserResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface DataRestInterface {
    @GET("/api/v1/user-list-users-list")
    Call<UserResponse> getUserList(@Header("Authorization") String authorization);
}
