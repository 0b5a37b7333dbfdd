/*
 * Business-logic wrapper around the local action-file repository, covering lookup, save, update
 * and delete of files attached to actions. The repository lives in the inherited localRepository
 * field and is created on first use. Each public method except constructor makes sure it exists
 * before it is cast to ActionFileLocalRepository. The two per-response queries first ask
 * NewActionBL for the actions of a checklist response, then collect the files of each action.
 */
package br.com.rz2.checklistfacil.businessLogic

import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.entity.ActionFile
import br.com.rz2.checklistfacil.kotlin.utils.TextUtils
import br.com.rz2.checklistfacil.repository.local.ActionFileLocalRepository
import java.sql.SQLException

class ActionFileBL : BusinessLogic() {

    private fun initLocalRepository() {
        // Creates the repository only when none exists, so repeated calls reuse one instance.
        if (localRepository == null)
            localRepository = ActionFileLocalRepository(MyApplication.getAppContext())
    }

    /**
     * This is an ordinary method, not a Kotlin constructor; each call replaces any existing
     * repository with a new one.
     */
    fun constructor() {
        localRepository = ActionFileLocalRepository(MyApplication.getAppContext())
    }

    fun deleteActionFile(id: Int) {
        initLocalRepository()
        (localRepository as ActionFileLocalRepository)
                .deleteActionFile(id.toLong())
    }

    /**
     * Unlike the soft delete above, this returns the repository's count and lets SQLException
     * reach the caller.
     */
    @Throws(SQLException::class)
    fun deleteHardActionFilesByChecklistResponseId(checklistResponseId: Int): Int {
        initLocalRepository()
        return (localRepository as ActionFileLocalRepository)
                .deleteHardActionFilesByChecklistResponseId(checklistResponseId)
    }

    fun getActionFileById(actionFileId: Long): ActionFile {
        initLocalRepository()
        return (localRepository as ActionFileLocalRepository)
                .getActionFileById(
                        actionFileId
                )
    }

    fun getActionFilesByActionId(actionId: Long): List<ActionFile> {
        initLocalRepository()
        return (localRepository as ActionFileLocalRepository)
                .getActionFilesByActionId(
                        actionId
                )
    }

    fun getActionFilesNotSyncFromLocalRepository(checklistResponseId: Int): MutableList<ActionFile> {
        initLocalRepository()
        // Files are gathered per action in the order the actions are returned; a response with no
        // actions yields an empty list.
        val actionEntities = NewActionBL().getActionsFromChecklistResponseId(checklistResponseId)
        val actionFiles = arrayListOf<ActionFile>()
        actionEntities.forEach { actionEntity ->
            val actionFilesProvisory = (localRepository as ActionFileLocalRepository)
                    .getActionFilesByActionId(
                            actionEntity.id.toLong()
                    )
            // Every file the repository returns for the action is appended, with no filtering
            // here.
            actionFiles.addAll(actionFilesProvisory)
        }
        return actionFiles
    }

    /**
     * Same gathering as above, but each action contributes only the files its repository query
     * reports as not synced to S3.
     */
    fun getActionFilesNotSyncS3FromLocalRepository(checklistResponseId: Int): MutableList<ActionFile> {
        initLocalRepository()
        val actionEntities = NewActionBL().getActionsFromChecklistResponseId(checklistResponseId)
        val actionFiles = arrayListOf<ActionFile>()
        actionEntities.forEach { actionEntity ->
            actionFiles.addAll((localRepository as ActionFileLocalRepository)
                .getActionFilesNotSyncS3ByActionId(actionEntity.id.toLong()))
        }
        return actionFiles
    }

    fun save(actionFile: ActionFile): Long {
        initLocalRepository()
        return (localRepository as ActionFileLocalRepository)
                .save(actionFile)
    }

    /**
     * The surrogate characters are stripped from both names before the update reaches the
     * repository.
     */
    fun updateActionFile(actionFile: ActionFile) {
        actionFile.storedName = TextUtils.removeSurrogates(actionFile.storedName)
        actionFile.localFile = TextUtils.removeSurrogates(actionFile.localFile)
        initLocalRepository()
        (localRepository as ActionFileLocalRepository)
                .update(actionFile)
    }

}
