/*
 * Builds Intents for an action's file manager screen in three variants: plain, camera and
 * attach-files. Each variant takes the same context, action id and checklist response id.
 */
package br.com.rz2.checklistfacil.actions.domain.repository

import android.content.Context
import android.content.Intent

interface CreateActionNavigator {
    fun getFileManagerActivityIntent(
        context: Context,
        actionId: Long,
        checklistResponseId: Int,
    ): Intent

    fun getFileManagerActivityIntentToCamera(
        context: Context,
        actionId: Long,
        checklistResponseId: Int,
    ): Intent

    fun getFileManagerActivityIntentToAttachFiles(
        context: Context,
        actionId: Long,
        checklistResponseId: Int,
    ): Intent
}
