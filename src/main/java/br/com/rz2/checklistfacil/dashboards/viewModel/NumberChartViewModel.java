/*
 * Loads a stored number chart through a lazily built business-logic object and publishes it on a
 * LiveData. A payload getter call must precede the loaders. The item-based loader turns any
 * failure into a placeholder that also keeps the item's value type. The id-based loader handles
 * only SQLException, falling back to a default-constructed chart.
 */
package br.com.rz2.checklistfacil.dashboards.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.businessLogic.ChartNumberBL;
import br.com.rz2.checklistfacil.entity.ChartNumber;
import br.com.rz2.checklistfacil.entity.MyDashboardItem;
import br.com.rz2.checklistfacil.repository.local.ChartNumberLocalRepository;

import java.sql.SQLException;

public class NumberChartViewModel extends ViewModel {

    private ChartNumberBL mChartNumberBL;
    //LiveData
    private MutableLiveData<ChartNumber> mNumberPayloadMutableLiveData;
    private MutableLiveData<Throwable> mNumberThrowableMutableLiveData;

    /**
     * Sets the item's lock flag on the fetched chart. A null business-logic object or null result
     * throws inside the try and is replaced by the placeholder.
     */
    public void getChartNumberFromDatabase(MyDashboardItem item){
        try{
            ChartNumber payload = this.mChartNumberBL.getChartNumberByIdFromLocalRespository(item.getId());
            payload.setLocked(item.isLocked());
            getNumberPayloadMutableLiveData().postValue(payload);
        } catch (Exception e){
            e.printStackTrace();
            // Unlike the other chart placeholders, this one also carries the item's value type.
            getNumberPayloadMutableLiveData().postValue(new ChartNumber(item.getId(), item.getName(), item.isLocked(), item.getType(), item.getValueType()));

        }
    }

    /**
     * Only SQLException is caught, so a null business-logic object throws out of this method. A
     * null lookup result is posted as is.
     */
    public void getChartNumberFromDatabase(int id){
        try{
            ChartNumber payload = this.mChartNumberBL.getChartNumberByIdFromLocalRespository(id);
            getNumberPayloadMutableLiveData().postValue(payload);
        } catch (SQLException e){
            e.printStackTrace();
            getNumberPayloadMutableLiveData().postValue(new ChartNumber());
        }
    }

    /**
     * GETTERS
     */
    public MutableLiveData<ChartNumber> getNumberPayloadMutableLiveData() {
        if(this.mChartNumberBL == null){
            try{
                // Needs a single repository. On SQLException the field stays null until a later
                // getter call succeeds.
                this.mChartNumberBL = new ChartNumberBL(new ChartNumberLocalRepository());
            }catch (SQLException e){
                e.printStackTrace();
            }
        }


        if (mNumberPayloadMutableLiveData == null) {
            mNumberPayloadMutableLiveData = new MutableLiveData<>();
        }
        return mNumberPayloadMutableLiveData;
    }

    public MutableLiveData<Throwable> getNumberThrowableMutableLiveData() {
        if (mNumberThrowableMutableLiveData == null) {
            mNumberThrowableMutableLiveData = new MutableLiveData<>();
        }
        return mNumberThrowableMutableLiveData;
    }
}
