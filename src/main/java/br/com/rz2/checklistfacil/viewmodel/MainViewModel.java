/*
 * Holds a UserRestClient and sends a sign-out request on the IO scheduler, ignoring success and
 * printing any error's stack trace.
 */
package br.com.rz2.checklistfacil.viewmodel;

import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.network.retrofit.clients.UserRestClient;

import io.reactivex.schedulers.Schedulers;

public class MainViewModel extends ViewModel {
    private UserRestClient userRestClient = new UserRestClient();

    public void logout() {
        this.userRestClient.signout().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(() -> {}, Throwable::printStackTrace);
    }
}
