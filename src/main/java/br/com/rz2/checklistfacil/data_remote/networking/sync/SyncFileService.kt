/*
 * Declares two Retrofit POSTs to SYNC_FILE_URL that upload a file with an Authorization header and
 * a cache-control header, and answer with a SyncFileApiResponse. syncFile hands Retrofit the form
 * fields and the file part. postSyncFile takes a prebuilt MultipartBody along with a content-type
 * header from the caller, and returns a Call that the caller must execute or enqueue.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sync

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface SyncFileService {

    /**
     * Retrofit builds the multipart body from partMap and file, and its content type with the
     * body's boundary.
     */
    @Multipart
    @POST(SYNC_FILE_URL)
    fun syncFile(
        @Header("Authorization") authorizationToken: String,
        @Header("cache-control") cacheControl: String,
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file : MultipartBody.Part,
    ): SyncFileApiResponse

    @POST(SYNC_FILE_URL)
    fun postSyncFile(
        @Header("Authorization") authorizationToken: String,
        @Header("content-type") contentType: String,
        @Header("cache-control") cacheControl: String,
        @Body multipartBody: MultipartBody,
    ): Call<SyncFileApiResponse>
}
