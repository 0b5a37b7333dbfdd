/*
 * Loads QR code anamnesis entries from a remote client and checks the local checklist store for
 * responses still waiting to sync. Results go out through LiveData that is created lazily. The
 * remote list and its failures go to separate LiveData, while the pending check posts a single
 * Boolean. One QRCodesAnamneseRestClient is built in the constructor and reused for every
 * getQRCodeAnamneses call.
 */
package br.com.rz2.checklistfacil.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.QRCodeAnamnese;
import br.com.rz2.checklistfacil.network.retrofit.clients.QRCodesAnamneseRestClient;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class QRCodesViewModel extends ViewModel {

    private MutableLiveData<List<QRCodeAnamnese>> mQRCodeAnamneseListMutableLiveData;
    /**
     * Holds the failures of getQRCodeAnamneses and is exposed through getErrorMutableLiveData.
     */
    private MutableLiveData<Throwable> loginErrorMutableLiveData;
    private QRCodesAnamneseRestClient qrCodesAnamneseRestClient;

    private MutableLiveData<Boolean> mCheckForPendingChecklistsMutableLiveData;


    public QRCodesViewModel() {
        super();
        qrCodesAnamneseRestClient = new QRCodesAnamneseRestClient();
    }

    /**
     * Runs the local query on the calling thread, not in the background. A count of 3 posts true
     * and 0 posts false; any exception also posts false, so a failure looks the same as nothing to
     * sync.
     */
    public void checkForPendingChecklists() {
        try {
            ChecklistResponseLocalRepository rep = new ChecklistResponseLocalRepository(MyApplication.getAppContext());
            long count = rep.hasChecklistsToSync();
            getCheckForPendingChecklistsMutableLiveData().postValue(count > 0);
        } catch (Exception e) {
            e.printStackTrace();
            getCheckForPendingChecklistsMutableLiveData().postValue(false);
        }
    }

    public MutableLiveData<Boolean> getCheckForPendingChecklistsMutableLiveData() {
        if (mCheckForPendingChecklistsMutableLiveData == null)
            mCheckForPendingChecklistsMutableLiveData = new MutableLiveData<>();
        return mCheckForPendingChecklistsMutableLiveData;
    }

    //Getting throwable using Mutable LiveData
    public MutableLiveData<Throwable> getErrorMutableLiveData() {
        if (loginErrorMutableLiveData == null)
            loginErrorMutableLiveData = new MutableLiveData<>();
        return loginErrorMutableLiveData;
    }

    public MutableLiveData<List<QRCodeAnamnese>> getQRCodeAnamneseListMutableLiveData() {
        if (mQRCodeAnamneseListMutableLiveData == null)
            mQRCodeAnamneseListMutableLiveData = new MutableLiveData<>();
        return mQRCodeAnamneseListMutableLiveData;
    }

    public void getQRCodeAnamneses() {
        qrCodesAnamneseRestClient.getQRCodes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(qrCodesAnamneseResponse -> {
                    // An empty but non-null item list passes and is posted as a normal result. A
                    // response with isSuccess false or null items posts a plain Exception to the
                    // error LiveData instead.
                    if (qrCodesAnamneseResponse != null && qrCodesAnamneseResponse.isSuccess() && qrCodesAnamneseResponse.getPayload().getQrCodeItems() != null) {
                        getQRCodeAnamneseListMutableLiveData().postValue(qrCodesAnamneseResponse.getPayload().getQrCodeItems());
                    } else {
                        getErrorMutableLiveData().postValue(new Exception());
                    }
                }, error -> {
                    error.printStackTrace();
                    getErrorMutableLiveData().postValue(error);
                });
    }
}
