/*
 * Finds every action plan response pending gateway sync. It dispatches one ActionPlanSyncJob per
 * record onto the same queue, using the record's id. A failed query is logged and ends the run
 * without throwing, and an empty result dispatches nothing.
 */
package br.com.rz2.checklistfacil.syncGateway.infra

import android.util.Log
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.queue.infra.queue.DefaultValueHelper
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import logging.AppLogger

class ActionPlanSyncSchedulerJob : DefaultValueHelper() {

    // The queue name is fixed; assignments are ignored.
    override var queueName: String
        get() = ActionPlanSyncJob.QUEUE_NAME
        set(value) {}

    override suspend fun execute() {
        val repository = ActionPlanResponseLocalRepository()
        // Query failures are caught and logged here, so execute returns normally when the lookup
        // fails.
        val pending = try {
            repository.getPendingActionPlansForGatewaySync()
        } catch (e: Exception) {
            AppLogger.e(
                "action-plan-sync",
                "failed to query pending action plans",
                e
            )
            return
        }

        Log.i(TAG, "Found ${pending.size} pending action plans for gateway sync")

        // Each job is dispatched with the application context, so no caller context is needed.
        pending.forEach { actionPlanResponse ->
            ActionPlanSyncJob(actionPlanResponse.id).dispatch(MyApplication.getAppContext())
        }
    }

    override fun onFailure(e: Throwable) {
        AppLogger.e(
            "action-plan-sync",
            "action plan sync scheduler failed",
            e
        )
    }

    companion object {
        private const val TAG = "ActionPlanSyncSchedulerJob"
    }
}
