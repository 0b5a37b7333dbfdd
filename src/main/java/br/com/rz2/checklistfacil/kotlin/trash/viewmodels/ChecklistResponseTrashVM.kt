/*
 * Loads checklist responses that are both deleted and not synchronized, publishes them through
 * LiveData, and restores a chosen one together with its dependent records. A view observes
 * checklistResponsesLiveData for the list and checklistResponseUpdateLiveData for a finished
 * restore, then calls getDeletedChecklistResponses again to refresh. Each call builds its own
 * business-logic objects over local repositories from the application context, so the view model
 * holds no database objects between calls. Failures are caught and printed, and a failed restore
 * is also written to the event log.
 */
package br.com.rz2.checklistfacil.kotlin.trash.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.businessLogic.ActionPlanResponseBL
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL
import br.com.rz2.checklistfacil.businessLogic.SignResponseBL
import br.com.rz2.checklistfacil.businessLogic.UnitBL
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository
import br.com.rz2.checklistfacil.utils.MiscUtils

class ChecklistResponseTrashVM : ViewModel() {

    /**
     * Stays unset until the first successful load, and a failed load keeps the previous value.
     */
    private val _checklistResponsesLiveData = MutableLiveData<List<ChecklistResponse>>()
    val checklistResponsesLiveData: LiveData<List<ChecklistResponse>> = _checklistResponsesLiveData
    /**
     * Only ever set to true, after a restore passes every step, and observers treat any emission
     * as a finished restore.
     */
    private val _checklistResponseUpdateLiveData = MutableLiveData<Boolean>()
    val checklistResponseUpdateLiveData: LiveData<Boolean> = _checklistResponseUpdateLiveData


    /**
     * Uses value rather than postValue, so it has to run on the main thread, and the database read
     * runs there too.
     */
    fun getDeletedChecklistResponses() {
        try {
            val unitBL = UnitBL(UnitLocalRepository(MyApplication.getAppContext()))
            val checklistBL = ChecklistBL(ChecklistLocalRepository(MyApplication.getAppContext()))
            val checklistResponseLocalRepository =
                ChecklistResponseLocalRepository(MyApplication.getAppContext())
            // This instance gets checklist and unit business logic, unlike the one in the restore
            // path, which gets only the repository.
            val checklistResponseBL = ChecklistResponseBL(
                checklistResponseLocalRepository,
                checklistBL,
                unitBL
            )
            // Replaces the whole list, and an empty result makes the activity show its empty view.
            val list = checklistResponseBL.notSynchronizedAndDeleted
            _checklistResponsesLiveData.value = list
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun recoveryChecklistResponse(checklistResponse: ChecklistResponse) {
        try {
            val checklistResponseBL =
                ChecklistResponseBL(ChecklistResponseLocalRepository(MyApplication.getAppContext()))
            val actionPlanResponseBL =
                ActionPlanResponseBL(ActionPlanResponseLocalRepository(MyApplication.getAppContext()))
            val itemResponseFileBL =
                ItemResponseFileBL(ItemResponseFileLocalRepository(MyApplication.getAppContext()))
            val signResponseBL =
                SignResponseBL(SignResponseLocalRepository(MyApplication.getAppContext()))

            // Dependent records (files, action plans, signatures) are restored before the
            // checklist response itself. If one step throws, the later steps are skipped, and the
            // catch does not undo the earlier ones.
            itemResponseFileBL.recoveryDeletedItemResponseFileByChecklistResponseId(
                checklistResponse.id
            )
            actionPlanResponseBL.recoveryDeletedActionPLanByChecklistResponseId(checklistResponse.id)
            signResponseBL.recoveryDeletedSignResponseByChecklistResponseId(checklistResponse.id)
            checklistResponseBL.recoveryChecklistResponse(checklistResponse)

            // Set before the success log is written, so if that write throws, the catch logs a
            // failure even though the restore already went through.
            _checklistResponseUpdateLiveData.value = true
            MiscUtils.saveLogEventOnDatabase(
                "Restore checklist from trash",
                "Recover checklist -> Internal Id " + checklistResponse.checklist.id + " - EvaluationId: " + checklistResponse.evaluationId
            )
        } catch (e: Exception) {
            // Keeps the update flag unset, so the list is not reloaded and no snackbar is shown.
            e.printStackTrace()
            MiscUtils.saveLogEventOnDatabase(
                "Restore checklist from trash",
                "Failed to recover checklist -> Internal Id " + checklistResponse.checklist.id + " - EvaluationId: " + checklistResponse.evaluationId
            )
        }
    }
}
