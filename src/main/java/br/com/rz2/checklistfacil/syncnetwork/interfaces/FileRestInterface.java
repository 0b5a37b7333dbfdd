/*
 * Declares the Retrofit endpoints for moving files: uploading database dumps, registering a dump's
 * URL, obtaining pre-signed upload links, uploading a file to such a link, uploading single files,
 * deleting file and signature references, and posting bulk media metadata. Multipart uploads take
 * their content-type and cache-control headers from the caller. The self-signed flow is two steps:
 * ask for links with getFilesUrlToS3V2 or V3, then PUT each file's bytes to the returned URL with
 * uploadFileSelfSigned.
 */
package br.com.rz2.checklistfacil.syncnetwork.interfaces;

import io.reactivex.Completable;

import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions;
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkMediasPayload;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncBulkMediasResponse;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFileSelfSignedResponse;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFileUrlResponse;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFilesResponse;
import br.com.rz2.checklistfacil.update.responses.DefaultResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface FileRestInterface {

    /**
     * The query flags are fixed in the path, so every dump sent this way is marked public with a
     * 180-day expiry.
     */
    @POST("/v2/upload?public=1&daysToExpire=180")
    Call<SyncFilesResponse> syncDump(
            @Header("content-type") String contentType,
            @Header("cache-control") String cacheControl,
            @Body MultipartBody body
    );

    @POST("/api/v1/sync/database-backup?daysToExpire=180")
    Call<DefaultResponse> syncDumpAll(
            @Header("content-type") String contentType,
            @Header("cache-control") String cacheControl,
            @Body MultipartBody body
    );

    /**
     * Sent as an HTML form, not as JSON; each field is one form parameter.
     */
    @FormUrlEncoded
    @POST("/api/v1/sync/database-backup-url")
    Call<SyncFileUrlResponse> syncDumpUrlFromMain(
            @Field("platform") String platform,
            @Field("device_id") String deviceId,
            @Field("origin") String origin,
            @Field("url") String url
    );

    /**
     * The V2 and V3 links take the same request and response types and differ only in the path
     * version.
     */
    @POST("/api/mobile/v2/url/self-signed-links")
    Call<List<SyncFileSelfSignedResponse>> getFilesUrlToS3V2(
            @Body BulkExtensions extensions
    );

    @POST("/api/mobile/v3/url/self-signed-links")
    Call<List<SyncFileSelfSignedResponse>> getFilesUrlToS3V3(
            @Body BulkExtensions extensions
    );

    @PUT
    Call<ResponseBody> uploadFileSelfSigned(
            @Url String url,
            @Body RequestBody file
    );

    @POST("/v2/upload")
    Call<SyncFilesResponse> syncFile(
            @Header("content-type") String contentType,
            @Header("cache-control") String cacheControl,
            @Body MultipartBody body
    );

    /**
     * The field map travels as query parameters, since a DELETE here carries no body.
     */
    @DELETE("/api/v1/sync/evaluation/{evaluationId}/file-url")
    Completable deleteChecklistFileUrl(
            @Path("evaluationId") int evaluationId,
            @QueryMap Map<String, String> body
    );

    /**
     * The argument is named resultId but fills the itemId path segment.
     */
    @DELETE("/api/v1/sync/evaluation/{evaluationId}/item/{itemId}/file-url")
    Completable deleteChecklistItemFileUrl(
            @Path("evaluationId") int evaluationId,
            @Path("itemId") int resultId,
            @QueryMap Map<String, String> body
    );

    @DELETE("/api/v1/sync/evaluation/{evaluationId}/signatures/{signResultId}")
    Completable deleteSignChecklistFileUrl(
            @Path("evaluationId") int evaluationId,
            @Path("signResultId") int signatureId
    );

    /**
     * Unlike the evaluation-level file deletes, the item id here is a long.
     */
    @DELETE("/api/v1/sync/evaluation/{evaluationId}/item/{itemId}/signatures/{signResultId}")
    Completable deleteSignChecklistItemFileUrl(
            @Path("evaluationId") int evaluationId,
            @Path("itemId") long resultId,
            @Path("signResultId") int signatureId
    );

    /**
     * skipValidation is sent as a query flag alongside the JSON payload built from
     * BulkMediasPayload.
     */
    @POST("/api/v1/evaluations/{evaluationId}/bulk-medias")
    Call<SyncBulkMediasResponse> syncBulkMedias(
            @Path("evaluationId") int evaluationId,
            @Query("skipValidation") boolean skipValidation,
            @Body BulkMediasPayload payload
    );
}
