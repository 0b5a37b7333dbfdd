/*
 * Re-downloads schedules and replaces the locally stored ones, reporting the outcome as a Boolean
 * through updateSchedules. The launched coroutine only subscribes to the getSchedules stream from
 * the client. The success and error callbacks then run on whatever thread that stream delivers on,
 * and postValue works from any thread.
 */
package br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL
import br.com.rz2.checklistfacil.businessLogic.ScheduleBL
import br.com.rz2.checklistfacil.businessLogic.UnitBL
import br.com.rz2.checklistfacil.entity.EntityInterface
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ScheduleLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository
import br.com.rz2.checklistfacil.update.client.UpdateRestClient
import br.com.rz2.checklistfacil.update.responses.SchedulesGetResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateSchedulesVM : ViewModel() {
    private val _updateSchedules = MutableLiveData<Boolean>()
    val updateSchedules: LiveData<Boolean> = _updateSchedules

    fun updateSchedules() {
        viewModelScope.launch(Dispatchers.IO) {
            UpdateRestClient().getSchedules().subscribe({ response: SchedulesGetResponse? ->
                val schedules = response?.paginate?.schedules
                // A null paginate or schedule list posts false without touching local storage.
                if (schedules != null) {
                    // The list is copied into an ArrayList of EntityInterface and passed with
                    // false as the last argument. The Boolean that truncateAndRepopulateSchedules
                    // returns is forwarded as the result.
                    val repopulated = ScheduleBL(
                        ScheduleLocalRepository(),
                        ChecklistResponseBL(
                            ChecklistResponseLocalRepository(),
                            ChecklistBL(ChecklistLocalRepository()),
                            UnitBL(UnitLocalRepository())
                        )
                    ).truncateAndRepopulateSchedules(ChecklistBL(ChecklistLocalRepository()), ArrayList<EntityInterface>(schedules), false)
                    _updateSchedules.postValue(repopulated)
                } else {
                    _updateSchedules.postValue(false)
                }
            }, { e: Throwable? ->
                e?.printStackTrace()
                // Any stream error, including a null throwable, also reports false.
                _updateSchedules.postValue(false)
            })
        }
    }
}
