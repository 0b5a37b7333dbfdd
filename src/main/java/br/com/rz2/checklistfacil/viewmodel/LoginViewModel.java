/*
 * Runs two remote calls, login and user-info lookup, each through a freshly built LoginRestClient.
 * Each call reports its outcome through its own pair of LiveData: one for an accepted
 * LoginResponse and one for a Throwable. Every call is subscribed on the IO scheduler and observed
 * on the Android main thread, and its result is handed over with postValue. Each LiveData is
 * created lazily by its getter, so views and callbacks share one instance only as long as both go
 * through the getters.
 */
package br.com.rz2.checklistfacil.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.network.retrofit.clients.LoginRestClient;
import br.com.rz2.checklistfacil.network.retrofit.responses.LoginResponse;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginViewModel extends ViewModel {

    /**
     * Created on first use by the matching getter and null until then, so read these fields only
     * through the getters.
     */
    private MutableLiveData<LoginResponse> loginResponseMutableLiveData;
    private MutableLiveData<Throwable> loginErrorMutableLiveData;
    private MutableLiveData<LoginResponse> userInfoMutableLiveData;
    private MutableLiveData<Throwable> userInfoErrorMutableLiveData;

    public boolean isUpdating = false;

    //Getting throwable using Mutable LiveData
    public MutableLiveData<Throwable> getLoginErrorMutableLiveData() {
        if (loginErrorMutableLiveData == null)
            loginErrorMutableLiveData = new MutableLiveData<>();
        return loginErrorMutableLiveData;
    }

    //Getting LoginResponse using MutableLiveData
    public MutableLiveData<LoginResponse> getLoginResponseMutableLiveData() {
        if (loginResponseMutableLiveData == null)
            loginResponseMutableLiveData = new MutableLiveData<>();
        return loginResponseMutableLiveData;
    }

    /**
     * Nothing is returned here; the outcome arrives later only in getUserInfoMutableLiveData or
     * getUserInfoErrorMutableLiveData.
     */
    public void getUserInfo() {
        LoginRestClient client = new LoginRestClient();
        client.userInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(loginResponse -> {
                    // A response is accepted only if all three checks hold; for example, isSuccess
                    // true with code 201 still goes to the error LiveData.
                    if (loginResponse != null && loginResponse.isSuccess() && loginResponse.getCode() == 200) {
                        getUserInfoMutableLiveData().postValue(loginResponse);
                    } else {
                        // A rejected response is reported as a plain Exception with no message,
                        // while a transport failure below posts the original throwable.
                        getUserInfoErrorMutableLiveData().postValue(new Exception());
                    }
                }, error -> {
                    error.printStackTrace();
                    getUserInfoErrorMutableLiveData().postValue(error);
                });
    }

    //Getting throwable using Mutable LiveData
    public MutableLiveData<Throwable> getUserInfoErrorMutableLiveData() {
        if (userInfoErrorMutableLiveData == null)
            userInfoErrorMutableLiveData = new MutableLiveData<>();
        return userInfoErrorMutableLiveData;
    }

    //Getting LoginResponse using MutableLiveData
    public MutableLiveData<LoginResponse> getUserInfoMutableLiveData() {
        if (userInfoMutableLiveData == null)
            userInfoMutableLiveData = new MutableLiveData<>();
        return userInfoMutableLiveData;
    }

    /**
     * Works the same way as getUserInfo, but results land in the login LiveData pair; the three
     * strings are passed to LoginRestClient.login unchanged.
     */
    public void login(String login, String password, String CNPJ) {

        LoginRestClient loginRestClient = new LoginRestClient();
        loginRestClient.login(login, password, CNPJ)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(loginResponse -> {
                    if (loginResponse != null && loginResponse.isSuccess() && loginResponse.getCode() == 200) {
                        getLoginResponseMutableLiveData().postValue(loginResponse);
                    } else {
                        getLoginErrorMutableLiveData().postValue(new Exception());
                    }
                }, error -> {
                    error.printStackTrace();
                    getLoginErrorMutableLiveData().postValue(error);
                });
    }
}
