/*
 * Holds a single SignResponse LiveData that is created on the first getter call; nothing here
 * posts to it, so callers both set and observe the value through that one instance.
 */
package br.com.rz2.checklistfacil.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.entity.SignResponse;

public class SignEditViewModel extends ViewModel {
    private MutableLiveData<SignResponse> signResponseMutableLiveData;

    public MutableLiveData<SignResponse> getSignResponseMutableLiveData() {
        if (signResponseMutableLiveData == null) signResponseMutableLiveData = new MutableLiveData<>();
        return signResponseMutableLiveData;
    }
}
