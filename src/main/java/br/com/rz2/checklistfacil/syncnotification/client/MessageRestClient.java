/*
 * Wraps the Retrofit message endpoints so callers pass only ids, paging and content. Each public
 * method builds a MessageRestInterface proxy from the inherited retrofit instance and adds the
 * inherited authorization value as the Authorization header. Reads, read confirmations, replies
 * and the unread count come back as RxJava Observables. The attachment upload returns a Retrofit
 * Call that the caller must enqueue or execute itself. Both StrictMode calls change process or
 * thread policy as a side effect of using this client.
 */
package br.com.rz2.checklistfacil.syncnotification.client;

import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import android.os.StrictMode;
import android.webkit.MimeTypeMap;

import br.com.rz2.checklistfacil.syncnotification.interfaces.MessageRestInterface;
import br.com.rz2.checklistfacil.syncnotification.responses.MessageAttachmentResponse;
import br.com.rz2.checklistfacil.syncnotification.responses.MessageDetailResponse;
import br.com.rz2.checklistfacil.syncnotification.responses.MessageListResponse;
import br.com.rz2.checklistfacil.syncnotification.responses.UnreadResponse;
import br.com.rz2.checklistfacil.utils.Constant;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class MessageRestClient extends RestClient {

    private static final String CONTENT_TYPE = "multipart/form-data; boundary=";
    private static final String CACHE_CONTROL = "no-cache";
    /**
     * Type used when no MIME type can be found for a file's extension.
     */
    private static final String DEFAULT_MIMETYPE = "file/*";

    public MessageRestClient() {
        super(Constant.BASE_URL_REST_NOVO);
    }

    /**
     * Installs a VmPolicy built with no detections, which replaces any process-wide VM policy set
     * earlier. It then creates a fresh interface proxy on every call instead of caching one.
     */
    private MessageRestInterface getSyncInterface() {
        StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder()
                .build();
        StrictMode.setVmPolicy(policy);

        return retrofit.create(MessageRestInterface.class);
    }

    public Observable<MessageListResponse> getMessageList(int page, int limit) {
        return getSyncInterface().getMessageList(page, limit, authorization);
    }

    public Observable<MessageDetailResponse> getMessageById(int id) {
        return getSyncInterface().getMessageById(id, authorization);
    }

    /**
     * readData is sent unchanged as the form field date; no format is imposed here.
     */
    public Observable<Response<Void>> postMessageRead(int messageId, String readData) {
        return getSyncInterface().postMessageRead(messageId, readData, authorization);
    }


    public Observable<MessageDetailResponse> postMessageReply(int messageId, String description) {
        return getSyncInterface().postMessageReply(messageId, description, authorization);
    }

    public Call<MessageAttachmentResponse> postMessageAttatchment(int messageId, File file) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        MultipartBody multipartBody = getMultipartBody(file);

        Map<String, MultipartBody> headers = new HashMap<>();
        headers.put("file", multipartBody);

        String multipartBoundary = String.format(Locale.getDefault(),
                "%s%s", CONTENT_TYPE, multipartBody.boundary());

        RequestBody attachment2 = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part afile = MultipartBody.Part.createFormData("file", file.getName(), attachment2);

        return getSyncInterface().postMessageAttachment(messageId, authorization, afile, attachment2);
    }

    public Observable<UnreadResponse> getMessagesUnread() {
        return getSyncInterface().getNotificationsUnread(authorization);
    }

    /**
     * Builds a form-type multipart body with a single part, file[], whose content type comes from
     * getMimeType; for photo.png that is image/png.
     */
    private MultipartBody getMultipartBody(File file) {
        String mimeType = getMimeType(file);
        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);

        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file[]", file.getName(), requestBody)
                .build();
        return multipartBody;
    }

    /**
     * Lowercases the whole path, lets MimeTypeMap extract the extension, then maps it:
     * /sdcard/Report.PDF becomes /sdcard/report.pdf, extension pdf, type application/pdf. No
     * extension, an unmapped extension or any exception falls through to DEFAULT_MIMETYPE.
     */
    private static String getMimeType(File file) {
        String type = null;
        try {
            String url = file.toString().toLowerCase();
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            if (extension != null) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
                if (type != null) {
                    return type;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return DEFAULT_MIMETYPE;
    }
}
