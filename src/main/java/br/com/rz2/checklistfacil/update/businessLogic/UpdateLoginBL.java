/*
 * Runs the login update request and reports on it through an UpdateCallback. It first formats the
 * step-count string with 0 and 1, then sends the request on an io thread. On the main thread it
 * reports Updated and true on success, or false on any error. The response body is not inspected;
 * any response that arrives counts as success.
 */
package br.com.rz2.checklistfacil.update.businessLogic;

import android.os.StrictMode;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.update.client.UpdateRestClient;
import br.com.rz2.checklistfacil.update.responses.LoginUpdateGetResponse;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdateLoginBL {

    private long startTime = 0;
    private UpdateCallback mCallback;

    public UpdateLoginBL(UpdateCallback callback) {
        // Permits all disk and network work on the constructing thread, and this change stays in
        // effect after the object is gone.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        this.mCallback = callback;
    }

    public void updateLoginInCloud(final boolean isUpdateData) {
        // Stored in a field so the success handler can measure elapsed time; a second call before
        // the first finishes overwrites it.
        startTime = System.currentTimeMillis();

        mCallback.onProgress(String.format(MyApplication.getAppContext().getString(R.string.label_checklist_step_count), 0, 1));

        UpdateRestClient restClient = new UpdateRestClient();
        Observable<LoginUpdateGetResponse> observable = restClient.postLoginUpdate(isUpdateData)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(responseUp -> {

            mCallback.onProgress("Updated");
            DateTimeUtil.logDurationFrom("UpdateLoginBL" + " Update Login", startTime);
            log("Update", "Update Login -> " + (System.currentTimeMillis() - startTime));
            mCallback.onDownloadComplete(true);

        }, e -> {
            e.printStackTrace();
            mCallback.onDownloadComplete(false);
        });
    }

    public void log(String tag, String message) {
    }
}
