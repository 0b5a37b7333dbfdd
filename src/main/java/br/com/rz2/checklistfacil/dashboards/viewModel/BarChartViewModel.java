/*
 * Loads stored bar, column and line charts by id through one shared business-logic object. Each
 * chart kind is published on its own LiveData so it can be observed separately. The payload
 * getters build the business-logic object lazily, so one of them has to run before a loader can
 * reach the database. When anything throws, the item-based loaders post a placeholder built from
 * the dashboard item. The id-based loaders catch only SQLException and post a default-constructed
 * chart.
 */
package br.com.rz2.checklistfacil.dashboards.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.businessLogic.ChartBarBL;
import br.com.rz2.checklistfacil.entity.ChartBar;
import br.com.rz2.checklistfacil.entity.MyDashboardItem;
import br.com.rz2.checklistfacil.repository.local.ChartBarLineLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartBarLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartBarPointLocalRepository;

import java.sql.SQLException;

public class BarChartViewModel extends ViewModel {

    /**
     * Shared by all three chart kinds. It stays null until a payload getter constructs it, and
     * stays null if that construction throws SQLException, so the next getter call tries again.
     */
    private ChartBarBL mChartBarBL;
    //LiveData
    private MutableLiveData<ChartBar> mBarPayloadMutableLiveData;
    private MutableLiveData<Throwable> mBarThrowableMutableLiveData;
    private MutableLiveData<ChartBar> mColumnPayloadMutableLiveData;
    private MutableLiveData<Throwable> mColumnThrowableMutableLiveData;
    private MutableLiveData<ChartBar> mLinePayloadMutableLiveData;
    private MutableLiveData<Throwable> mLineThrowableMutableLiveData;

    /**
     * Fetches the chart by the item's id and copies the item's lock flag onto it. Because any
     * Exception is caught, a null business-logic object or a null lookup result both end in the
     * placeholder. The getter called in the catch branch then builds the business-logic object, so
     * calling this again can reach the database.
     */
    public void getBarChartBCLFromDatabase(MyDashboardItem item){
        try{
            ChartBar payload = this.mChartBarBL.getChartBarsByIdFromLocalRespository(item.getId());
            payload.setLocked(item.isLocked());
            getBarPayloadMutableLiveData().postValue(payload);
        } catch (Exception e){
            e.printStackTrace();
            // The placeholder carries the item's id, name, lock flag and type, so observers still
            // get a chart for this item.
            getBarPayloadMutableLiveData().postValue(new ChartBar(item.getId(), item.getName(), item.isLocked(), item.getType()));
        }
    }

    /**
     * Same flow as the bar loader, but results go to the column LiveData.
     */
    public void getColumnChartBCLFromDatabase(MyDashboardItem item){
        try{
            ChartBar payload = this.mChartBarBL.getChartBarsByIdFromLocalRespository(item.getId());
            payload.setLocked(item.isLocked());
            getColumnPayloadMutableLiveData().postValue(payload);
        } catch (Exception e){
            e.printStackTrace();
            getColumnPayloadMutableLiveData().postValue(new ChartBar(item.getId(), item.getName(), item.isLocked(), item.getType()));
        }
    }

    /**
     * Same flow again, publishing on the line LiveData.
     */
    public void getLineChartBCLFromDatabase(MyDashboardItem item){
        try{
            ChartBar payload = this.mChartBarBL.getChartBarsByIdFromLocalRespository(item.getId());
            payload.setLocked(item.isLocked());
            getLinePayloadMutableLiveData().postValue(payload);
        } catch (Exception e){
            e.printStackTrace();
            getLinePayloadMutableLiveData().postValue(new ChartBar(item.getId(), item.getName(), item.isLocked(), item.getType()));
        }
    }

    /**
     * Id-only variant: no lock flag is applied and only SQLException is caught. A payload getter
     * must have run first, or the null business-logic object throws out of this method. A null
     * lookup result is posted as is.
     */
    public void getBarChartBCLFromDatabase(int id){
        try{
            ChartBar payload = this.mChartBarBL.getChartBarsByIdFromLocalRespository(id);
            getBarPayloadMutableLiveData().postValue(payload);
        } catch (SQLException e){
            e.printStackTrace();
            // There is no item to copy fields from, so observers receive a default-constructed
            // chart.
            getBarPayloadMutableLiveData().postValue(new ChartBar());
        }
    }

    /**
     * Same as the bar id variant, posting to the column LiveData.
     */
    public void getColumnChartBCLFromDatabase(int id){
        try{
            ChartBar payload = this.mChartBarBL.getChartBarsByIdFromLocalRespository(id);
            getColumnPayloadMutableLiveData().postValue(payload);
        } catch (SQLException e){
            e.printStackTrace();
            getColumnPayloadMutableLiveData().postValue(new ChartBar());
        }
    }

    /**
     * Same as the bar id variant, posting to the line LiveData.
     */
    public void getLineChartBCLFromDatabase(int id){
        try{
            ChartBar payload = this.mChartBarBL.getChartBarsByIdFromLocalRespository(id);
            getLinePayloadMutableLiveData().postValue(payload);
        } catch (SQLException e){
            e.printStackTrace();
            getLinePayloadMutableLiveData().postValue(new ChartBar());
        }
    }

    /**
     * GETTERS
     */
    public MutableLiveData<ChartBar> getBarPayloadMutableLiveData() {
        // Every payload getter builds the shared business-logic object if it is absent, so
        // observing any one chart kind makes all six loaders usable. A SQLException is only
        // printed.
        if(this.mChartBarBL == null){
            try{
                this.mChartBarBL = new ChartBarBL(new ChartBarLocalRepository(), new ChartBarLineLocalRepository(), new ChartBarPointLocalRepository());
            }catch (SQLException e){
                e.printStackTrace();
            }
        }


        // Created once and reused, so observers registered before a loader runs receive its later
        // postValue. postValue may be called off the main thread, and several posts made before
        // delivery collapse to the last one.
        if (mBarPayloadMutableLiveData == null) {
            mBarPayloadMutableLiveData = new MutableLiveData<>();
        }
        return mBarPayloadMutableLiveData;
    }

    /**
     * Created on first request, independently of the business-logic setup.
     */
    public MutableLiveData<Throwable> getBarThrowableMutableLiveData() {
        if (mBarThrowableMutableLiveData == null) {
            mBarThrowableMutableLiveData = new MutableLiveData<>();
        }
        return mBarThrowableMutableLiveData;
    }

    public MutableLiveData<ChartBar> getColumnPayloadMutableLiveData() {
        if(this.mChartBarBL == null){
            try{
                this.mChartBarBL = new ChartBarBL(new ChartBarLocalRepository(), new ChartBarLineLocalRepository(), new ChartBarPointLocalRepository());
            }catch (SQLException e){
                e.printStackTrace();
            }
        }


        if (mColumnPayloadMutableLiveData == null) {
            mColumnPayloadMutableLiveData = new MutableLiveData<>();
        }
        return mColumnPayloadMutableLiveData;
    }

    public MutableLiveData<Throwable> getColumnThrowableMutableLiveData() {
        if (mColumnThrowableMutableLiveData == null) {
            mColumnThrowableMutableLiveData = new MutableLiveData<>();
        }
        return mColumnThrowableMutableLiveData;
    }

    public MutableLiveData<ChartBar> getLinePayloadMutableLiveData() {
        if(this.mChartBarBL == null){
            try{
                this.mChartBarBL = new ChartBarBL(new ChartBarLocalRepository(), new ChartBarLineLocalRepository(), new ChartBarPointLocalRepository());
            }catch (SQLException e){
                e.printStackTrace();
            }
        }


        if (mLinePayloadMutableLiveData == null) {
            mLinePayloadMutableLiveData = new MutableLiveData<>();
        }
        return mLinePayloadMutableLiveData;
    }

    public MutableLiveData<Throwable> getLineThrowableMutableLiveData() {
        if (mLineThrowableMutableLiveData == null) {
            mLineThrowableMutableLiveData = new MutableLiveData<>();
        }
        return mLineThrowableMutableLiveData;
    }
}
