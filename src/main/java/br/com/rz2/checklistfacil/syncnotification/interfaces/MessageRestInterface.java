/*
 * Declares the message API for Retrofit, which builds the implementation from these annotations.
 * Path ids fill {id}, paging goes in query parameters, the credential goes in the Authorization
 * header, text goes in form fields and files go in multipart parts. Every path starts with a
 * slash, so Retrofit resolves it against the base URL's host and drops any path the base URL
 * carries.
 */
package br.com.rz2.checklistfacil.syncnotification.interfaces;

import br.com.rz2.checklistfacil.syncnotification.responses.MessageAttachmentResponse;
import br.com.rz2.checklistfacil.syncnotification.responses.MessageDetailResponse;
import br.com.rz2.checklistfacil.syncnotification.responses.MessageListResponse;
import br.com.rz2.checklistfacil.syncnotification.responses.UnreadResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MessageRestInterface {

    @GET("/api/v1/messages")
    Observable<MessageListResponse> getMessageList(@Query("page") int page, @Query("limit") int limit, @Header("Authorization") String authorization);

    @GET("/api/v1/messages/{id}")
    Observable<MessageDetailResponse> getMessageById(@Path("id") int id, @Header("Authorization") String authorization);

    /**
     * For id 42 and date d this sends POST /api/v1/messages/42/read-confirmation with the
     * URL-encoded body date=d.
     */
    @FormUrlEncoded
    @POST("/api/v1/messages/{id}/read-confirmation")
    Observable<Response<Void>> postMessageRead(@Path("id") int messageId, @Field("date") String readData, @Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("/api/v1/messages/{id}")
    Observable<MessageDetailResponse> postMessageReply(@Path("id") int messageId, @Field("description") String description, @Header("Authorization") String authorization);

    /**
     * The unnamed part must be a MultipartBody.Part that carries its own name; the RequestBody
     * part takes the name file from the annotation.
     */
    @Multipart
    @POST("/api/v1/messages/{id}/attachment")
    Call<MessageAttachmentResponse> postMessageAttachment(@Path("id") int messageId, @Header("Authorization") String authorization, @Part MultipartBody.Part body, @Part("file") RequestBody name);

    /**
     * Same request as postMessageAttachment, delivered through an Observable instead of a Call.
     */
    @Multipart
    @POST("/api/v1/messages/{id}/attachment")
    Observable<MessageAttachmentResponse> postMessageAttachment2(@Path("id") int messageId, @Header("Authorization") String authorization, @Part MultipartBody.Part body, @Part("file") RequestBody name);

    @GET("/api/v1/messages/unread")
    Observable<UnreadResponse> getNotificationsUnread(@Header("Authorization") String authorization);

}
