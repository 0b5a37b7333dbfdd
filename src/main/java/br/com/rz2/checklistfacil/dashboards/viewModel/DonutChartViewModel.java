/*
 * Loads a stored donut chart through a lazily built business-logic object and publishes it on a
 * LiveData. The payload getter should run before a loader. Otherwise the item-based loader throws
 * inside its try and posts a placeholder from the item. The id-based loader catches only
 * SQLException, so the same situation escapes it.
 */
package br.com.rz2.checklistfacil.dashboards.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.businessLogic.ChartDonutBL;
import br.com.rz2.checklistfacil.entity.ChartDonut;
import br.com.rz2.checklistfacil.entity.MyDashboardItem;
import br.com.rz2.checklistfacil.repository.local.ChartDonutLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartDonutPieceLocalRepository;

import java.sql.SQLException;

public class DonutChartViewModel extends ViewModel {

    private ChartDonutBL mChartDonutBL;
    //LiveData
    private MutableLiveData<ChartDonut> mDonutPayloadMutableLiveData;
    private MutableLiveData<Throwable> mDonutThrowableMutableLiveData;

    /**
     * Copies the item's lock flag onto the fetched chart. Any exception, including a null chart or
     * a missing business-logic object, yields the item-based placeholder instead.
     */
    public void getChartDonutFromDatabase(MyDashboardItem item){
        try{
            ChartDonut payload = this.mChartDonutBL.getChartDonutsByIdFromLocalRespository(item.getId());
            payload.setLocked(item.isLocked());
            getDonutPayloadMutableLiveData().postValue(payload);
        } catch (Exception e){
            e.printStackTrace();
            getDonutPayloadMutableLiveData().postValue(new ChartDonut(item.getId(), item.getName(), item.isLocked(), item.getType()));
        }
    }

    /**
     * No lock flag is applied. A null business-logic object throws out of this method uncaught,
     * and a null lookup result is posted as is.
     */
    public void getChartDonutFromDatabase(int id){
        try{
            ChartDonut payload = this.mChartDonutBL.getChartDonutsByIdFromLocalRespository(id);
            getDonutPayloadMutableLiveData().postValue(payload);
        } catch (SQLException e){
            e.printStackTrace();
            // A database error posts a default-constructed chart.
            getDonutPayloadMutableLiveData().postValue(new ChartDonut());
        }
    }

    /**
     * GETTERS
     */
    public MutableLiveData<ChartDonut> getDonutPayloadMutableLiveData() {
        if(this.mChartDonutBL == null){
            try{
                // Built from the donut and piece repositories. On SQLException the field stays
                // null, and each later getter call retries.
                this.mChartDonutBL = new ChartDonutBL(new ChartDonutLocalRepository(), new ChartDonutPieceLocalRepository());
            }catch (SQLException e){
                e.printStackTrace();
            }
        }


        // Created once so observers and loaders share one instance.
        if (mDonutPayloadMutableLiveData == null) {
            mDonutPayloadMutableLiveData = new MutableLiveData<>();
        }
        return mDonutPayloadMutableLiveData;
    }

    public MutableLiveData<Throwable> getDonutThrowableMutableLiveData() {
        if (mDonutThrowableMutableLiveData == null) {
            mDonutThrowableMutableLiveData = new MutableLiveData<>();
        }
        return mDonutThrowableMutableLiveData;
    }
}
