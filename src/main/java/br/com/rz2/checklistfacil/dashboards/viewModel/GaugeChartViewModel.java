/*
 * Loads a stored gauge chart through a lazily built business-logic object and publishes it on a
 * LiveData. The payload getter must have run before a loader uses the business-logic object. The
 * item-based loader turns any failure into a placeholder from the dashboard item. The id-based
 * loader handles only SQLException, posting a default-constructed gauge.
 */
package br.com.rz2.checklistfacil.dashboards.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.businessLogic.ChartGaugeBL;
import br.com.rz2.checklistfacil.entity.ChartGauge;
import br.com.rz2.checklistfacil.entity.MyDashboardItem;
import br.com.rz2.checklistfacil.repository.local.ChartGaugeLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartGaugeZoneLocalRepository;

import java.sql.SQLException;

public class GaugeChartViewModel extends ViewModel {
    private ChartGaugeBL mChartGaugeBL;
    //LiveData
    private MutableLiveData<ChartGauge> mGaugePayloadMutableLiveData;
    private MutableLiveData<Throwable> mGaugeThrowableMutableLiveData;

    /**
     * Applies the item's lock flag to the fetched gauge. A missing business-logic object or null
     * result throws inside the try and is replaced by the placeholder.
     */
    public void getLineGaugeFromDatabase(MyDashboardItem item){
        try{
            ChartGauge payload = this.mChartGaugeBL.getChartGaugeByIdFromLocalRespository(item.getId());
            payload.setLocked(item.isLocked());
            getGaugePayloadMutableLiveData().postValue(payload);
        } catch (Exception e){
            e.printStackTrace();
            getGaugePayloadMutableLiveData().postValue(new ChartGauge(item.getId(), item.getName(), item.isLocked(), item.getType()));
        }
    }

    /**
     * Catches only SQLException, so a null business-logic object throws to the caller. A null
     * lookup result is posted unchanged.
     */
    public void getLineGaugeFromDatabase(int id){
        try{
            ChartGauge payload = this.mChartGaugeBL.getChartGaugeByIdFromLocalRespository(id);
            getGaugePayloadMutableLiveData().postValue(payload);
        } catch (SQLException e){
            e.printStackTrace();
            getGaugePayloadMutableLiveData().postValue(new ChartGauge());
        }
    }

    /**
     * GETTERS
     */
    public MutableLiveData<ChartGauge> getGaugePayloadMutableLiveData() {
        if(this.mChartGaugeBL == null){
            try{
                // Built from the gauge and zone repositories. A SQLException leaves the field
                // null, and the next getter call retries.
                this.mChartGaugeBL = new ChartGaugeBL(new ChartGaugeLocalRepository(), new ChartGaugeZoneLocalRepository());
            }catch (SQLException e){
                e.printStackTrace();
            }
        }


        // One shared instance, so posts from a background thread reach existing observers.
        if (mGaugePayloadMutableLiveData == null) {
            mGaugePayloadMutableLiveData = new MutableLiveData<>();
        }
        return mGaugePayloadMutableLiveData;
    }

    public MutableLiveData<Throwable> getGaugeThrowableMutableLiveData() {
        if (mGaugeThrowableMutableLiveData == null) {
            mGaugeThrowableMutableLiveData = new MutableLiveData<>();
        }
        return mGaugeThrowableMutableLiveData;
    }
}
