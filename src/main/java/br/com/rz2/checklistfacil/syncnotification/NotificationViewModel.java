/*
 * Fetches notifications and messages from REST clients and hands the results to the UI through
 * LiveData. Each public request method subscribes to an RxJava call on the io scheduler and
 * observes on the main thread. It then pushes the result into its own lazily created
 * MutableLiveData, with a separate Throwable LiveData for each operation's errors. Observers must
 * get every LiveData through its getter, since the fields stay null until first requested.
 * Attachment upload works differently: it makes blocking Retrofit calls on a single-thread
 * executor and posts the updated list only after the loop ends.
 */
package br.com.rz2.checklistfacil.syncnotification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.entity.Attachments;
import br.com.rz2.checklistfacil.entity.Message;
import br.com.rz2.checklistfacil.entity.MessageList;
import br.com.rz2.checklistfacil.entity.Notification;
import br.com.rz2.checklistfacil.entity.NotificationDetail;
import br.com.rz2.checklistfacil.syncnotification.client.MessageRestClient;
import br.com.rz2.checklistfacil.syncnotification.client.NotificationRestClient;
import br.com.rz2.checklistfacil.syncnotification.responses.MessageAttachmentResponse;
import br.com.rz2.checklistfacil.syncnotification.responses.Pagination;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;

import com.google.common.collect.Iterables;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

public class NotificationViewModel extends ViewModel {

    //NotificationList
    private MutableLiveData<Pagination> mPaginationNotificationLiveData;
    /**
     * Each operation pairs a value LiveData with a Throwable LiveData. All start null and are
     * created only by their getters.
     */
    private MutableLiveData<Collection<Notification>> mNotificationListLiveData;
    private MutableLiveData<Throwable> mThrowableNotificationListLiveData;
    //Notification
    private MutableLiveData<NotificationDetail> mNotificationLiveData;
    private MutableLiveData<Throwable> mThrowableNotificationLiveData;
    //NotificationRead
    private MutableLiveData<Boolean> mNotificationReadLiveData;
    private MutableLiveData<Throwable> mThrowableNotificationReadLiveData;
    //NotificationUnread
    private MutableLiveData<Integer> mNotificationsUnreadLiveData;
    private MutableLiveData<Throwable> mThrowableNotificationsUnreadLiveData;
    //MessageUnread
    private MutableLiveData<Integer> mMessagesUnreadLiveData;
    private MutableLiveData<Throwable> mThrowableMessagesUnreadLiveData;
    //MessageList
    private MutableLiveData<Collection<MessageList>> mMessageListLiveData;
    private MutableLiveData<Pagination> mPaginationMessageLiveData;
    private MutableLiveData<Throwable> mThrowableMessageListLiveData;
    //Message
    private MutableLiveData<Message> mMessageLiveData;
    private MutableLiveData<Throwable> mThrowableMessageLiveData;
    //MessageRead
    private MutableLiveData<Boolean> mMessageReadLiveData;
    private MutableLiveData<Throwable> mThrowableMessageReadLiveData;
    //MessageReply
    private MutableLiveData<Message> mMessageReplyLiveData;
    private MutableLiveData<Throwable> mThrowableMessageReplyLiveData;
    //MessageAttachments
    private MutableLiveData<List<Attachments>> mMessageAttachmentsLiveData;
    private MutableLiveData<Throwable> mThrowableMessageAttachmentsLiveData;

    /**
     * Shared clients for the Rx-based calls. backgroundDownloadData creates its own
     * MessageRestClient for each upload instead of using this one.
     */
    private NotificationRestClient mNotificationRestClient = new NotificationRestClient();
    private MessageRestClient mMessageRestClient = new MessageRestClient();

    /**
     * Every getter in this class follows this pattern: the field is created on the first call and
     * reused afterwards. This way a UI observer registered before a request and the callback that
     * later posts the result share one instance.
     */
    public MutableLiveData<Pagination> getPaginationNotificationLiveData() {
        if (mPaginationNotificationLiveData == null) {
            mPaginationNotificationLiveData = new MutableLiveData<>();
        }
        return mPaginationNotificationLiveData;
    }

    public MutableLiveData<Pagination> getPaginationMessageLiveData() {
        if (mPaginationMessageLiveData == null) {
            mPaginationMessageLiveData = new MutableLiveData<>();
        }
        return mPaginationMessageLiveData;
    }

    //NotificationList
    public MutableLiveData<Collection<Notification>> getNotificationListLiveData(){
        if(mNotificationListLiveData == null){
            mNotificationListLiveData = new MutableLiveData<>();
        }
        return mNotificationListLiveData;
    }

    //Notification
    public MutableLiveData<NotificationDetail> getNotificationLiveData(){
        if(mNotificationLiveData == null){
            mNotificationLiveData = new MutableLiveData<>();
        }
        return mNotificationLiveData;
    }

    //NotificationRead
    public MutableLiveData<Boolean> getNotificationReadLiveData(){
        if(mNotificationReadLiveData == null){
            mNotificationReadLiveData = new MutableLiveData<>();
        }
        return mNotificationReadLiveData;
    }

    //NotificationUnread
    public MutableLiveData<Integer> getNotificationsUnreadLiveData(){
        if(mNotificationsUnreadLiveData == null){
            mNotificationsUnreadLiveData = new MutableLiveData<>();
        }
        return mNotificationsUnreadLiveData;
    }

    //MessageUnread
    public MutableLiveData<Integer> getMessagesUnreadLiveData(){
        if(mMessagesUnreadLiveData == null){
            mMessagesUnreadLiveData = new MutableLiveData<>();
        }
        return mMessagesUnreadLiveData;
    }

    //MessageList
    public MutableLiveData<Collection<MessageList>> getMessageListLiveData(){
        if(mMessageListLiveData == null){
            mMessageListLiveData = new MutableLiveData<>();
        }
        return mMessageListLiveData;
    }

    //Message
    public MutableLiveData<Message> getMessageLiveData(){
        if(mMessageLiveData == null){
            mMessageLiveData = new MutableLiveData<>();
        }
        return mMessageLiveData;
    }

    //MessageReply
    public MutableLiveData<Message> getMessageReplyLiveData(){
        if(mMessageReplyLiveData == null){
            mMessageReplyLiveData = new MutableLiveData<>();
        }
        return mMessageReplyLiveData;
    }

    //MessageRead
    public MutableLiveData<Boolean> getMessageReadLiveData(){
        if(mMessageReadLiveData == null){
            mMessageReadLiveData = new MutableLiveData<>();
        }
        return mMessageReadLiveData;
    }

    //MessageAttachments
    public MutableLiveData<List<Attachments>> getMessageAttachmentsLiveData(){
        if(mMessageAttachmentsLiveData == null){
            mMessageAttachmentsLiveData = new MutableLiveData<>();
        }
        return mMessageAttachmentsLiveData;
    }

    //NotificationList
    public MutableLiveData<Throwable> getThrowableNotificationListLiveData(){
        if(mThrowableNotificationListLiveData == null){
            mThrowableNotificationListLiveData = new MutableLiveData<>();
        }
        return mThrowableNotificationListLiveData;
    }

    //Notification
    public MutableLiveData<Throwable> getThrowableNotificationLiveData(){
        if(mThrowableNotificationLiveData == null){
            mThrowableNotificationLiveData = new MutableLiveData<>();
        }
        return mThrowableNotificationLiveData;
    }

    //NotificationRead
    public MutableLiveData<Throwable> getThrowableNotificationReadLiveData(){
        if(mThrowableNotificationReadLiveData == null){
            mThrowableNotificationReadLiveData = new MutableLiveData<>();
        }
        return mThrowableNotificationReadLiveData;
    }

    //MessageList
    public MutableLiveData<Throwable> getThrowableMessageListLiveData(){
        if(mThrowableMessageListLiveData == null){
            mThrowableMessageListLiveData = new MutableLiveData<>();
        }
        return mThrowableMessageListLiveData;
    }

    //Message
    public MutableLiveData<Throwable> getThrowableMessageLiveData(){
        if(mThrowableMessageLiveData == null){
            mThrowableMessageLiveData = new MutableLiveData<>();
        }
        return mThrowableMessageLiveData;
    }

    //MessageRead
    public MutableLiveData<Throwable> getThrowableMessageReadLiveData(){
        if(mThrowableMessageReadLiveData == null){
            mThrowableMessageReadLiveData = new MutableLiveData<>();
        }
        return mThrowableMessageReadLiveData;
    }

    //MessageReply
    public MutableLiveData<Throwable> getThrowableMessageReplyLiveData(){
        if(mThrowableMessageReplyLiveData == null){
            mThrowableMessageReplyLiveData = new MutableLiveData<>();
        }
        return mThrowableMessageReplyLiveData;
    }

    //MessageAttachments
    public MutableLiveData<Throwable> getThrowableMessageAttachmentsLiveData(){
        if(mThrowableMessageAttachmentsLiveData == null){
            mThrowableMessageAttachmentsLiveData = new MutableLiveData<>();
        }
        return mThrowableMessageAttachmentsLiveData;
    }

    //NotificationsUnread
    public MutableLiveData<Throwable> getThrowableNotificationsUnreadLiveData(){
        if(mThrowableNotificationsUnreadLiveData == null){
            mThrowableNotificationsUnreadLiveData = new MutableLiveData<>();
        }
        return mThrowableNotificationsUnreadLiveData;
    }

    //MessagesUnread
    public MutableLiveData<Throwable> getThrowableMessagesUnreadLiveData(){
        if(mThrowableMessagesUnreadLiveData == null){
            mThrowableMessagesUnreadLiveData = new MutableLiveData<>();
        }
        return mThrowableMessagesUnreadLiveData;
    }

    /**
     * Both arguments are passed unchanged to the client. A page result updates two LiveData:
     * pagination first, then the collection of items.
     */
    public void getNotificationList(int numeroPagina, int numeroRegistros){
        // Errors are delivered with setValue, which is allowed because observeOn runs the callback
        // on the main thread. Successes use postValue, which queues delivery for a later pass of
        // the main loop.
        mNotificationRestClient.getNotificationsList(numeroPagina, numeroRegistros)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notificationListResponse -> {
                    // When the payload is null, neither pagination nor items is posted. Observers
                    // then get no update at all, not an empty list.
                    if(notificationListResponse.getPayload() != null){
                        getPaginationNotificationLiveData().postValue(notificationListResponse.getPayload().getPagination());
                        getNotificationListLiveData().postValue(notificationListResponse.getPayload().getItems());
                    }
                }, throwable -> getThrowableNotificationListLiveData().setValue(throwable));
    }

    /**
     * Posts the NotificationDetail payload only when it is non-null. A null payload leaves the
     * previous value in place without notifying anyone.
     */
    public void getNotification(int id){
        mNotificationRestClient.getNotificationsById(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notificationResponse -> {
                    if(notificationResponse.getPayload() != null){
                        getNotificationLiveData().postValue(notificationResponse.getPayload());
                    }
                }, throwable -> getThrowableNotificationLiveData().setValue(throwable));
    }

    /**
     * Any successful response posts true, whatever its body holds. This method never posts false;
     * failures go only to the read Throwable LiveData.
     */
    public void postNotificationRead(int id){
        mNotificationRestClient.postNotificationRead(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notificationReadResponse -> getNotificationReadLiveData().postValue(true),
                        throwable -> getThrowableNotificationReadLiveData().setValue(throwable));
    }

    /**
     * Unlike the list calls, a null payload is reported as 0 unread, so observers always get a
     * count on success.
     */
    public void getNotificationsUnread(){
        mNotificationRestClient.getNotificationsUnread()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notificationUnreadResponse -> {
                            if(notificationUnreadResponse.getPayload() != null){
                                getNotificationsUnreadLiveData().postValue(notificationUnreadResponse.getPayload().getTotal());
                            }else{
                                getNotificationsUnreadLiveData().postValue(0);
                            }
                }, throwable -> getThrowableNotificationsUnreadLiveData()
                        .setValue(throwable));
    }

    /**
     * Mirrors getNotificationList for messages: a non-null payload posts pagination and then
     * items, and a null payload posts nothing.
     */
    public void getMessageList(int numeroPagina, int numeroRegistros){
        mMessageRestClient.getMessageList(numeroPagina, numeroRegistros)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageListResponse -> {
                    if(messageListResponse.getPayload() != null){
                        getPaginationMessageLiveData().postValue(messageListResponse.getPayload().getPagination());
                        getMessageListLiveData().postValue(messageListResponse.getPayload().getItems());
                    }
                }, throwable -> getThrowableMessageListLiveData().setValue(throwable));
    }

    /**
     * Checks the response object, not its payload. A response whose payload is null therefore
     * posts null, so observers of getMessageLiveData must handle a null Message.
     */
    public void getMessage(int id){
        mMessageRestClient.getMessageById(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageResponse -> {
                    if(messageResponse != null){
                        getMessageLiveData().postValue(messageResponse.getPayload());
                    }else{
                        getMessageLiveData().postValue(null);
                    }

                }, throwable -> getThrowableMessageLiveData().setValue(throwable));
    }

    /**
     * The read time is the device's current time, formatted as yyyy-MM-dd HH:mm:ss in
     * DateTimeUtil.TIMEZONE_DEFAULT. For example, 2:05:09 PM becomes 14:05:09 in the time part,
     * because HH is the 24-hour field.
     */
    public void postMessageRead(int id){
        String dataHora = DateTimeUtil
                .formatDate(new Date(), "yyyy-MM-dd HH:mm:ss",
                        DateTimeUtil.TIMEZONE_DEFAULT);
        mMessageRestClient.postMessageRead(id, dataHora)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageReadResponse -> getMessageReadLiveData().postValue(true),
                        throwable -> getThrowableMessageReadLiveData().setValue(throwable));
    }

    /**
     * Handles the result like getMessage: a non-null response posts its payload, even if that
     * payload is null.
     */
    public void postMessageReply(int id, String reply){
        mMessageRestClient.postMessageReply(id, reply)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageResponse -> {
                    if(messageResponse != null){
                        getMessageReplyLiveData().postValue(messageResponse.getPayload());
                    }else{
                        getMessageReplyLiveData().postValue(null);
                    }
                }, throwable -> getThrowableMessageReplyLiveData().setValue(throwable));
    }

    /**
     * Each call creates its own one-thread executor and queues a single task. shutdown stops new
     * submissions but lets that queued task run to completion. Two calls in quick succession
     * therefore run on separate threads and can overlap.
     */
    public void postAttachments(int id, List<Attachments> attachmentsList) {
        ExecutorService executor = Executors.newFixedThreadPool(1);

        executor.execute(() -> {
            backgroundDownloadData(id, attachmentsList);
        });

        executor.shutdown();
    }
    /**
     * Walks the list in order and uploads one attachment at a time with a blocking execute call.
     * The returned createdAt, path and fileName are copied into the same Attachments objects, so
     * the caller's list is changed in place. An unsuccessful response leaves that attachment as it
     * was, and the loop moves on.
     */
    private void backgroundDownloadData(int id, List<Attachments> attachmentsList) {
        try {
            for(Attachments attachments : attachmentsList){
                File file = new File(attachments.getLocalPath());
                // Only attachments whose path is null or empty are uploaded. One that already has
                // a server path is passed through unchanged.
                if(attachments.getPath() == null || "".equals(attachments.getPath())){//upload it
                    Response<MessageAttachmentResponse> attachmentResponse = new MessageRestClient().postMessageAttatchment(id, file).execute();
                    if(attachmentResponse.isSuccessful()){
                        // getFirst returns null when the payload is empty. The next line's
                        // dereference then throws, and the catch below handles it.
                        Attachments newAttachment = Iterables.getFirst(attachmentResponse.body().getPayload(), null);
                        attachments.setCreatedAt(newAttachment.getCreatedAt());
                        attachments.setPath(newAttachment.getPath());
                        attachments.setFileName(newAttachment.getFileName());
                    }
                }
            }

            // postValue is needed here because this runs on the executor thread, not the main
            // thread. The whole list is posted, including entries whose upload was skipped or
            // failed.
            getMessageAttachmentsLiveData().postValue(attachmentsList);

        } catch (Exception exception) {
            exception.printStackTrace();
            // An exception stops the loop. Attachments already updated keep their new fields, but
            // the list is not posted. The Throwable posted is a new one with no message, not the
            // caught exception.
            getThrowableMessageAttachmentsLiveData().postValue(new Throwable());
        }
    }

    /**
     * Mirrors getNotificationsUnread: a null payload posts 0, and errors go to the messages-unread
     * Throwable LiveData.
     */
    public void getMessagesUnread(){
        mMessageRestClient.getMessagesUnread()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageUnreadResponse -> {
                            if(messageUnreadResponse.getPayload() != null){
                                getMessagesUnreadLiveData().postValue(messageUnreadResponse.getPayload().getTotal());
                            }else{
                                getMessagesUnreadLiveData().postValue(0);
                            }
                }, throwable -> getThrowableMessagesUnreadLiveData()
                .setValue(throwable));
    }
}
