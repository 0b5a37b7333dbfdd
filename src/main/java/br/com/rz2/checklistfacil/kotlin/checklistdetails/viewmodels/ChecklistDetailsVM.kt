/*
 * Loads the details shown for one checklist from local storage: its unit, last edit date, partial
 * result and two lists of attached files. Each load method starts a coroutine on the IO dispatcher
 * inside viewModelScope, so the work is cancelled when the view model is cleared. The coroutine
 * builds its business-logic object over a local repository and posts the outcome to a private
 * MutableLiveData that is exposed only as read-only LiveData. The methods share no state and can
 * be called in any order, and each result arrives asynchronously. A failed load is printed and
 * still posts a fallback value, so observers are not left waiting.
 */
package br.com.rz2.checklistfacil.kotlin.checklistdetails.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.businessLogic.ChecklistFileBL
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL
import br.com.rz2.checklistfacil.businessLogic.ItemResponseOptionBL
import br.com.rz2.checklistfacil.businessLogic.PartialBL
import br.com.rz2.checklistfacil.businessLogic.UnitBL
import br.com.rz2.checklistfacil.entity.ChecklistFile
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.entity.Unit
import br.com.rz2.checklistfacil.repository.local.ChecklistFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

class ChecklistDetailsVM : ViewModel() {

    /**
     * Although the type is Unit, the failure path posts null, so observers must handle a null
     * unit.
     */
    private val _unitMutableLiveData = MutableLiveData<Unit>()
    val unitLiveData : LiveData<Unit> = _unitMutableLiveData

    private val _lastEditMutableLiveData = MutableLiveData<Date>()
    val lastEditLiveData: LiveData<Date> = _lastEditMutableLiveData

    private val _partialResultMutableLiveData = MutableLiveData<String>()
    val partialResultLiveData: LiveData<String> = _partialResultMutableLiveData

    /**
     * A null list can mean the query threw an exception. It can also be returned by the query
     * itself, so null alone does not show which happened.
     */
    private val _checklistFilesMutableLiveData = MutableLiveData<List<ChecklistFile>?>()
    val checklistFilesLiveData: LiveData<List<ChecklistFile>?> = _checklistFilesMutableLiveData

    /**
     * This list comes from a separate image query, so it is filled independently of
     * checklistFilesLiveData.
     */
    private val _checklistImageFilesMutableLiveData = MutableLiveData<List<ChecklistFile>?>()
    val checklistImageFilesLiveData: LiveData<List<ChecklistFile>?> = _checklistImageFilesMutableLiveData

    fun getChecklistFiles(checklistId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val filesList: List<ChecklistFile>? =
                    ChecklistFileBL(ChecklistFileLocalRepository()).getOnlyFilesFromLocalRepositoryByChecklistId(
                        checklistId
                    )
                // postValue is required because this code runs off the main thread, where setValue
                // would throw. If several posts happen before the main thread runs, only the last
                // one is delivered.
                _checklistFilesMutableLiveData.postValue(filesList)
            } catch (exception: Exception) {
                exception.printStackTrace()
                _checklistFilesMutableLiveData.postValue(null)
            }
        }
    }


    fun getChecklistImageFiles(checklistId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val filesList: List<ChecklistFile>? =
                    ChecklistFileBL(ChecklistFileLocalRepository()).getImageFilesFromLocalRepositoryByChecklistId(
                        checklistId
                    )
                _checklistImageFilesMutableLiveData.postValue(filesList)
            } catch (exception: Exception) {
                exception.printStackTrace()
                _checklistImageFilesMutableLiveData.postValue(null)
            }
        }
    }

    /**
     * On failure, observers receive a null Date instead of a last edit date.
     */
    fun getLastEdit(checklistResponseId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val checklistResponseBL =
                    ChecklistResponseBL(ChecklistResponseLocalRepository(MyApplication.getAppContext()))
                val lastEdit = checklistResponseBL.getLastEditDate(checklistResponseId)
                _lastEditMutableLiveData.postValue(lastEdit)
            } catch (exception: Exception) {
                exception.printStackTrace()
                _lastEditMutableLiveData.postValue(null)
            }

        }
    }

    /**
     * Only the id of the given response is used: the full response is reloaded from the local
     * repository before PartialBL computes the total.
     */
    fun getPartialResult(checklistResponse: ChecklistResponse) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val checklistResponseBL = ChecklistResponseBL(ChecklistResponseLocalRepository(MyApplication.getAppContext()))
                val checklistResponseCompleteInfos =
                    checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponse.id)
                val partialBL = PartialBL(checklistResponseCompleteInfos)
                val itemOptionResponseBL = ItemResponseOptionBL(ItemResponseOptionLocalRepository(MyApplication.getAppContext()))
                val itemResponseBL = ItemResponseBL(ItemResponseLocalRepository(MyApplication.getAppContext()))
                // The total is built from the item responses and their chosen options, read
                // through the two business-logic objects created above.
                val partialResult = partialBL.getTotalResult(itemResponseBL, itemOptionResponseBL)
                _partialResultMutableLiveData.postValue(partialResult)
            } catch (exception: Exception) {
                exception.printStackTrace()
                // On failure, "-" is posted as a placeholder string instead of null, so the screen
                // still has text to show.
                _partialResultMutableLiveData.postValue("-")
            }

        }
    }

    /**
     * This follows the same pattern as the other loaders: a query on the IO dispatcher, then the
     * result or null is posted to unitLiveData.
     */
    fun getUnit(unitId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val unit: Unit? =
                    UnitBL(UnitLocalRepository(MyApplication.getAppContext())).getUnitFromLocalRepository(
                        unitId
                    )
                _unitMutableLiveData.postValue(unit)
            } catch (exception: Exception) {
                exception.printStackTrace()
                _unitMutableLiveData.postValue(null)
            }
        }
    }

}
