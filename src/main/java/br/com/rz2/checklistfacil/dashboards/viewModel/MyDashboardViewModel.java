/*
 * Loads the first stored dashboard through a lazily built business-logic object and publishes it
 * on a single LiveData. On any failure it publishes null, so observers must accept a null
 * dashboard.
 */
package br.com.rz2.checklistfacil.dashboards.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.MyDashboardBL;
import br.com.rz2.checklistfacil.entity.MyDashboard;
import br.com.rz2.checklistfacil.repository.local.MyDashboardItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.MyDashboardLocalRepository;

import java.sql.SQLException;

public class MyDashboardViewModel extends ViewModel {

    private MyDashboardBL mMyDashboardBL;

    //LiveData
    private MutableLiveData<MyDashboard> mPayloadMutableLiveData;
    private MutableLiveData<Throwable> mThrowableMutableLiveData;




    /**
     * Needs the payload getter to have run first. Otherwise the null business-logic object throws,
     * the catch posts null, and the getter called there builds the object so the next call can
     * succeed.
     */
    public void getMyDashboardsFromDatabase(){
        try{
            MyDashboard payload = mMyDashboardBL.getFirstMyDashboardsFromLocalRespository();
            getPayloadMutableLiveData().postValue(payload);
        } catch (Exception e){
            e.printStackTrace();
            getPayloadMutableLiveData().postValue(null);
        }
    }

    /**
     * GETTERS
     */
    public MutableLiveData<MyDashboard> getPayloadMutableLiveData() {
        if(this.mMyDashboardBL == null){
            try{
                // The dashboard repository is given the application context from MyApplication, so
                // the getter depends on that context being available when it first runs.
                this.mMyDashboardBL = new MyDashboardBL(new MyDashboardLocalRepository(MyApplication.getAppContext()), new MyDashboardItemLocalRepository());
            }catch (SQLException e){
                e.printStackTrace();
            }
        }


        // Reused on every call, so observers see each later post.
        if (mPayloadMutableLiveData == null) {
            mPayloadMutableLiveData = new MutableLiveData<>();
        }
        return mPayloadMutableLiveData;
    }

    public MutableLiveData<Throwable> getThrowableMutableLiveData() {
        if (mThrowableMutableLiveData == null) {
            mThrowableMutableLiveData = new MutableLiveData<>();
        }
        return mThrowableMutableLiveData;
    }
}
