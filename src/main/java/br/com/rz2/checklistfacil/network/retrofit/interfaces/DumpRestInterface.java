/*
 * Declares three calls: a GET that returns a dump URL response, a PUT that sends a raw request
 * body, and a form-encoded POST. The POST sends platform, device_id, origin and url fields to the
 * database-backup sync endpoint.
 */
package br.com.rz2.checklistfacil.network.retrofit.interfaces;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.dump.data.datasource.model.DumpUrlResponse;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFileUrlResponse;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface DumpRestInterface {

    @GET("/api/mobile/v2/url/dump-database")
    Single<DumpUrlResponse> getDumpDatabaseUrl();

    @PUT
    Single<Response<Void>> sendDumpDatabaseFile(@Url String url, @retrofit2.http.Body RequestBody file);

    @FormUrlEncoded
    @POST("/api/v1/sync/database-backup-url")
    Single<SyncFileUrlResponse> syncDumpUrl(@Field("platform") String platform,
                                                @Field("device_id") String deviceId,
                                                @Field("origin") String origin,
                                                @Field("url") String url);
}
