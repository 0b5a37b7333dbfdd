/*
 * Uploads a database dump in two stages and reports the outcome through two LiveData objects.
 * First sendDump or sendZippedDump asks DumpRestClient for a signed upload URL and a file path. A
 * sendDumpFile overload then uploads the dump to that URL. On a successful upload, sendDumpFileUrl
 * registers the file path with the tenant API, and true is posted to the send-dump LiveData; a
 * null or unsuccessful response at either step posts false. Each call runs on the io scheduler,
 * delivers on the main thread and is retried RETRY_TIMES times, and any error that remains is
 * posted to the error LiveData.
 */
package br.com.rz2.checklistfacil.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.businessLogic.SynchronizeBL;
import br.com.rz2.checklistfacil.network.retrofit.clients.DumpRestClient;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;
import br.com.rz2.checklistfacil.utils.remoteConfig.RemoteConfigEnum;
import br.com.rz2.checklistfacil.utils.remoteConfig.RemoteConfigManager;

import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import java.io.File;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UpdateDataViewModel extends ViewModel {

    /**
     * Created on first use by getErrorMutableLiveData, so read it through that getter and not the
     * field, which may still be null; every stage posts its final Throwable here.
     */
    private MutableLiveData<Throwable> errorMutableLiveData;
    /**
     * Receives true only after both the upload and the URL registration succeed; it receives false
     * when either response is null or unsuccessful.
     */
    private MutableLiveData<Boolean> sendDumpMutableLiveData;
    /**
     * Shared by the signed-URL request and both upload overloads; sendDumpFileUrl builds its own
     * client for the API URL instead.
     */
    private DumpRestClient dumpRestClient = new DumpRestClient();

    /**
     * Uploads a file the caller already built, wrapped in RemoteConfigManager.executeByFlag under
     * the skip-dump flag; its other branch only returns Unit, and 60L and the flag's default are
     * passed through unchanged.
     */
    private void sendDumpFile(String url, String fileUrl, File file) {
        RemoteConfigEnum sendDumpFlag = RemoteConfigEnum.SKIP_SEND_DUMP_DATABASE;
        RemoteConfigManager.executeByFlag(
                sendDumpFlag.getFlagName(),
                () -> Unit.INSTANCE,
                () -> {
                    dumpRestClient.sendDumpDatabaseFile(
                            url,
                            file
                    ).retry(DumpRestClient.RETRY_TIMES)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    response -> {
                                        // The file path is registered only after a successful
                                        // upload; a null or failed response ends the flow with
                                        // false and no registration.
                                        if (response != null && response.isSuccessful()) {
                                            sendDumpFileUrl(fileUrl);
                                        } else {
                                            getSendDumpMutableLiveData().postValue(false);
                                        }
                                    },
                                    error -> {
                                        error.printStackTrace();
                                        getErrorMutableLiveData().postValue(error);
                                    }
                            );
                    // Kotlin function types expect a Unit result, so each Java lambda handed to
                    // executeByFlag returns Unit.INSTANCE.
                    return Unit.INSTANCE;
                },
                60L,
                sendDumpFlag.getDefaultValue()
        );
    }

    private void sendDumpFile(String url, String fileUrl) {
        // Builds the zip on an io thread before the upload is subscribed, unlike the overload
        // that takes a ready file.
        Schedulers.io().scheduleDirect(() -> dumpRestClient.sendDumpDatabaseFile(
                url,
                SynchronizeBL.buildDumpZIP()
        ).retry(DumpRestClient.RETRY_TIMES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> {
                            if (response != null && response.isSuccessful()) {
                                sendDumpFileUrl(fileUrl);
                            } else {
                                getSendDumpMutableLiveData().postValue(false);
                            }
                        },
                        error -> {
                            error.printStackTrace();
                            getErrorMutableLiveData().postValue(error);
                        }
                ));
    }

    /**
     * Registers the uploaded file's path for this device using the Firebase instance id, with the
     * literals "a" and "1" sent as they stand. Only a response whose body reports success posts
     * true.
     */
    private void sendDumpFileUrl(String fileUrl) {
        new DumpRestClient(
                TenantUrlResolver.getApiUrl()
        ).syncDumpUrl(
                "a",
                FirebaseInstanceId.getInstance().getId(),
                "1",
                fileUrl
        ).retry(DumpRestClient.RETRY_TIMES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        responses -> {
                            if (responses != null && responses.isSuccess()) {
                                getSendDumpMutableLiveData().postValue(true);
                            } else {
                                getSendDumpMutableLiveData().postValue(false);
                            }
                        },
                        error -> {
                            error.printStackTrace();
                            getErrorMutableLiveData().postValue(error);
                        }
                );
    }

    public MutableLiveData<Throwable> getErrorMutableLiveData() {
        if (errorMutableLiveData == null) {
            errorMutableLiveData = new MutableLiveData<>();
        }
        return errorMutableLiveData;
    }

    public MutableLiveData<Boolean> getSendDumpMutableLiveData() {
        if (sendDumpMutableLiveData == null) {
            sendDumpMutableLiveData = new MutableLiveData<>();
        }
        return sendDumpMutableLiveData;
    }

    /**
     * Runs without any remote-config check and uploads a zip built on the spot. If the signed-URL
     * response is null, nothing is posted to either LiveData.
     */
    public void sendDump() {
        dumpRestClient.getDumpDatabaseUrl()
                .retry(DumpRestClient.RETRY_TIMES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        dumpSignUrlResponse -> {
                            if (dumpSignUrlResponse != null) {
                                sendDumpFile(dumpSignUrlResponse.getUrl(), dumpSignUrlResponse.getFile());
                            }
                        },
                        error -> {
                            // Only this path also records the failure in the local error table,
                            // under the "DUMP UPLOAD" tag.
                            MiscUtils.saveErrorOnDatabase(
                                    "DUMP UPLOAD",
                                    error.getMessage(),
                                    "sendDump"
                            );
                            error.printStackTrace();
                            getErrorMutableLiveData().postValue(error);
                        }
                );
    }

    /**
     * Does the same as sendDump for a file the caller supplies, but the signed-URL request itself
     * runs under the skip-dump flag, and the three-argument sendDumpFile checks that flag a second
     * time before uploading.
     */
    public void sendZippedDump(File file) {
        RemoteConfigEnum sendDumpFlag = RemoteConfigEnum.SKIP_SEND_DUMP_DATABASE;
        RemoteConfigManager.executeByFlag(
                sendDumpFlag.getFlagName(),
                () -> Unit.INSTANCE,
                () -> {
                    dumpRestClient.getDumpDatabaseUrl()
                            .retry(DumpRestClient.RETRY_TIMES)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    dumpSignUrlResponse -> {
                                        if (dumpSignUrlResponse != null) {
                                            sendDumpFile(dumpSignUrlResponse.getUrl(), dumpSignUrlResponse.getFile(), file);
                                        }
                                    },
                                    error -> {
                                        error.printStackTrace();
                                        getErrorMutableLiveData().postValue(error);
                                    }
                            );
                    return Unit.INSTANCE;
                },
                60L,
                sendDumpFlag.getDefaultValue()
        );

    }
}
