/*
 * Loads a stored combo chart through a lazily built business-logic object backed by six local
 * repositories, and publishes it on one LiveData. The payload getter creates that object, and both
 * loaders call the getter, so the object exists after a first attempt. The item-based loader falls
 * back to a placeholder made from the dashboard item. The id-based loader falls back to a
 * default-constructed chart.
 */
package br.com.rz2.checklistfacil.dashboards.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.businessLogic.ChartComboBL;
import br.com.rz2.checklistfacil.entity.ChartCombo;
import br.com.rz2.checklistfacil.entity.MyDashboardItem;
import br.com.rz2.checklistfacil.repository.local.ChartComboBarLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartComboBarPointLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartComboComboLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartComboLineLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartComboLinePointLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartComboLocalRepository;

import java.sql.SQLException;

public class ComboChartViewModel extends ViewModel {
    /**
     * Null until the payload getter succeeds. A SQLException from any repository constructor
     * leaves it null, and the next getter call tries again.
     */
    private ChartComboBL mChartComboBL;
    //LiveData
    private MutableLiveData<ChartCombo> mComboPayloadMutableLiveData;
    private MutableLiveData<Throwable> mComboThrowableMutableLiveData;

    /**
     * Publishes the stored combo chart with the item's lock flag. Unlike the other item-based
     * loaders, only SQLException is caught; a missing business-logic object or null payload
     * results in a placeholder chart being published.
     */
    public void getLineComboFromDatabase(MyDashboardItem item){
        try{
            // Calling the getter first builds the business-logic object when it is still missing.
            getComboPayloadMutableLiveData();
            ChartCombo payload = this.mChartComboBL == null ? null
                    : this.mChartComboBL.getChartComboByIdFromLocalRespository(item.getId());
            if (payload == null) {
                getComboPayloadMutableLiveData().postValue(new ChartCombo(item.getId(), item.getName(), item.isLocked(), item.getType()));
                return;
            }
            payload.setLocked(item.isLocked());
            getComboPayloadMutableLiveData().postValue(payload);
        } catch (SQLException e){
            e.printStackTrace();
            getComboPayloadMutableLiveData().postValue(new ChartCombo(item.getId(), item.getName(), item.isLocked(), item.getType()));
        }
    }

    /**
     * On a first call with no business-logic object, this posts an empty chart. The getter called
     * to post it builds the object, so a second call for the same id reaches the database. A null
     * lookup result is posted unchanged, and the item's lock flag is not applied here.
     */
    public void getLineComboFromDatabase(int id){
        try{
            ChartCombo payload = this.mChartComboBL == null ? new ChartCombo()
                    : this.mChartComboBL.getChartComboByIdFromLocalRespository(id);
            getComboPayloadMutableLiveData().postValue(payload);
        } catch (SQLException e){
            e.printStackTrace();
            // A database error yields a default-constructed chart, since only the id is known.
            getComboPayloadMutableLiveData().postValue(new ChartCombo());
        }
    }

    /**
     * GETTERS
     */
    public MutableLiveData<ChartCombo> getComboPayloadMutableLiveData() {
        if(this.mChartComboBL == null){
            try{
                // All six repositories are created in one expression. If any constructor throws,
                // the assignment is skipped and the field keeps its null value.
                this.mChartComboBL = new ChartComboBL(
                        new ChartComboLocalRepository(),
                        new ChartComboComboLocalRepository(),
                        new ChartComboBarLocalRepository(),
                        new ChartComboLineLocalRepository(),
                        new ChartComboBarPointLocalRepository(),
                        new ChartComboLinePointLocalRepository()
                );
            }catch (SQLException e){
                e.printStackTrace();
            }
        }


        // The same instance is returned to both loaders and to observers, so values posted from
        // any thread reach what the UI observes.
        if (mComboPayloadMutableLiveData == null) {
            mComboPayloadMutableLiveData = new MutableLiveData<>();
        }
        return mComboPayloadMutableLiveData;
    }

    public MutableLiveData<Throwable> getComboThrowableMutableLiveData() {
        // Built on first request only, and not tied to the business-logic setup.
        if (mComboThrowableMutableLiveData == null) {
            mComboThrowableMutableLiveData = new MutableLiveData<>();
        }
        return mComboThrowableMutableLiveData;
    }
}
