/*
 * Builds the JSON sent to sync tasks. buildBulkTaskPayloadFromChecklistResponse loads a checklist
 * response's tasks through taskDao and passes them to buildBulkTaskPayload. That method wraps each
 * task in an object whose "payload" is the task's own JSON text, built by buildSingleTaskPayload.
 * The result is a JSON array in which each task object is encoded twice: once as JSON and again as
 * a string.
 */
package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder

import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskDao
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskWithFilesAndResponsible
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import validation.brazil.toIsoDate
import java.util.Date

@Instrumented
object BulkTaskPayloadBuilder {

    private fun buildSingleTaskPayload(taskWithFiles: TaskWithFilesAndResponsible): String {
        val gson = Gson()
        val payload = JsonObject()

        // Dados principais da tarefa
        val task = taskWithFiles.task
        payload.addProperty("taskLocalId", task.id)
        // evaluationId is always null. With a default Gson, null members such as this one, or a
        // null deadline, are left out of the output text.
        payload.addProperty("evaluationId", null as String?)
        payload.addProperty("categoryId", task.categoryId)
        payload.addProperty("itemId", task.itemId)
        payload.addProperty("title", task.title)
        payload.addProperty("description", task.description)
        payload.addProperty("deadline", task.deadline?.let { Date(it).toIsoDate() })
        // Uses the responsible person's email first, then responsibleId as text, and finally a
        // fixed placeholder when both are null.
        payload.addProperty(
            "responsible",
            taskWithFiles.responsible?.email ?: task.responsibleId?.toString()
                    ?: "Não atribuido",
        )

        // Attachments (Arquivos)
        if (taskWithFiles.files.isNotEmpty()) {
            val fileArray = JsonArray()
            taskWithFiles.files.forEach { file ->
                val fileObject = JsonObject().apply {
                    addProperty("fileName", file.storedName)
                    // "originalName" is filled from the file's path, not from a separate name
                    // field.
                    addProperty("originalName", file.path)
                    addProperty("label", file.label)
                }
                fileArray.add(fileObject)
            }
            payload.add("attachments", fileArray)
        } else {
            // A task with no files stores a JSON null here, so with a default Gson the
            // "attachments" key does not appear in the output.
            payload.add("attachments", null)
        }

        return GsonInstrumentation.toJson(gson, payload)
    }

    /**
     * An empty list produces "[]".
     */
    fun buildBulkTaskPayload(tasks: List<TaskWithFilesAndResponsible>): String {
        val gson = Gson()

        // Array de payloads staged
        val stagedArray = JsonArray()

        // Itera sobre cada task e constrói o payload staged individual
        tasks.forEach { task ->
            val taskPayload = buildSingleTaskPayload(task)

            // Um payload staged por task
            val stagedWrapper = JsonObject()
            // The task JSON is stored as a string value, so it is escaped, e.g.
            // [{"payload":"{\"taskLocalId\":1,...}"}]. Readers must parse it twice.
            stagedWrapper.addProperty("payload", taskPayload) // Payload como String
            stagedArray.add(stagedWrapper)
        }

        return GsonInstrumentation.toJson(gson, stagedArray)
    }

    fun buildBulkTaskPayloadFromChecklistResponse(
        checklistResponseId: Int,
        taskDao: TaskDao,
    ): String {
        // Puxa todas as tasks associadas ao checklistResponseId
        val tasks = taskDao.getTasksWithFilesAndResponsible(checklistResponseId.toLong())

        // Gera o payload no formato bulk
        return buildBulkTaskPayload(tasks)
    }
}
