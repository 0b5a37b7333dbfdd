/*
 * Builds the Intents that open FileManagerActivity from the create-action flow. Each method passes
 * the action id and checklist response id unchanged to one of three FileManagerActivity factory
 * methods: a general entry, one for attaching files and one for the camera. No state is kept, so
 * the caller supplies the Context and launches the returned Intent itself.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import android.content.Context
import android.content.Intent
import br.com.rz2.checklistfacil.activity.FileManagerActivity
import br.com.rz2.checklistfacil.features.actions.domain.repository.CreateActionNavigator

class CreateActionNavigatorImpl : CreateActionNavigator {

    override fun getFileManagerActivityIntent(
        context: Context,
        actionId: Long,
        checklistResponseId: Int
    ): Intent {
        return FileManagerActivity.getIntentFromCreateAction(
            context,
            actionId,
            checklistResponseId
        )
    }

    override fun getFileManagerActivityIntentToAttachFiles(
        context: Context,
        actionId: Long,
        checklistResponseId: Int
    ): Intent {
        return FileManagerActivity.getIntentFromCreateActionToAttachFiles(
            context,
            actionId,
            checklistResponseId
        )
    }

    override fun getFileManagerActivityIntentToCamera(
        context: Context,
        actionId: Long,
        checklistResponseId: Int
    ): Intent {
        return FileManagerActivity.getIntentFromCreateActionToCamera(
            context,
            actionId,
            checklistResponseId
        )
    }
}
