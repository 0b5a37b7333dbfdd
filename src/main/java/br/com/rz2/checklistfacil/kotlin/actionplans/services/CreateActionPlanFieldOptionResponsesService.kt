/*
 * Prepares the local rows an action plan response needs before its fields can be answered: one
 * field response per field, then one unchecked option row per option of each field. execute reads
 * the plan's fields, batch-inserts the missing field responses with a NULL response, reads every
 * field response back to get its id, and batch-inserts the option rows for them. Each batch is a
 * single raw SQL statement built from value tuples. The callback's onSuccess runs only when both
 * steps report success, while a plan without fields, or a field response still absent after
 * insertion, ends in an exception.
 */
package br.com.rz2.checklistfacil.kotlin.actionplans.services

import br.com.rz2.checklistfacil.entity.ActionPlanField
import br.com.rz2.checklistfacil.entity.ActionPlanFieldOption
import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponse
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldOptionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldResponseLocalRepository

class CreateActionPlanFieldOptionResponsesService(
    private val actionPlanFieldLocalRepository: ActionPlanFieldLocalRepository,
    private val actionPlanFieldOptionLocalRepository: ActionPlanFieldOptionLocalRepository,
    private val actionPlanFieldResponseLocalRepository: ActionPlanFieldResponseLocalRepository
) {

    class ActionPlanNoHasFieldsException : Exception()

    class ActionPlanFieldResponseNotFound : Exception()

    interface ActionPlanFieldOptionResponseCreatedCallback {
        fun onSuccess()
    }

    private fun createMissingFieldResponses(
        fields: List<ActionPlanField>,
        actionPlanResponseId: Int
    ): Boolean {
        // Only fields with no response row for this action plan response get a tuple. For example,
        // fields 4 and 7 under response 12, with 4 already answered, give the single tuple (7, 12,
        // NULL).
        val inserts = fields.mapNotNull { field ->
            val existingResponse =
                actionPlanFieldResponseLocalRepository.getActionPlanFieldResponseByActionPlanIdAndActionPlanFieldId(
                    field.localId,
                    actionPlanResponseId
                )
            if (existingResponse == null) {
                "(${field.localId}, $actionPlanResponseId, NULL)"
            } else {
                null
            }
        }.filterNotNull()
        // With nothing missing the step counts as done; otherwise it succeeds only if the insert
        // reports at least one row.
        if (inserts.isNotEmpty()) {
            // INSERT OR IGNORE skips any row that would break a table constraint instead of
            // failing the whole batch.
            val sql = """
                INSERT OR IGNORE INTO actionplanfieldresponse (
                    actionPlanField_id,
                    actionPlanResponse_id,
                    response
                )
                VALUES ${inserts.joinToString(", ")}
            """.trimIndent()
            val rowsAffected = actionPlanFieldResponseLocalRepository.executeRaw(sql)
            return rowsAffected > 0 || inserts.isEmpty()
        }
        return true
    }

    private fun createFieldOptionResponsesIfNotExists(fieldResponses: List<Pair<ActionPlanField, Int>>): Boolean {
        val allInserts = fieldResponses.flatMap { (field, response) ->
            val options = actionPlanFieldOptionLocalRepository.getActionPlanFieldOptions(field.localId)

            // Each option becomes one tuple with checked = 0, with the option id written as text
            // and the option name's single quotes doubled for the SQL literal (O'Brien becomes
            // 'O''Brien'). A field with options 30 and 31 under response 55 yields two tuples.
            options.map { option ->
                "(${field.localId}, ${option.localId}, $response, '${
                    option.optionName.replace("'", "''")
                }', '${option.id}', 0)"
            }
        }
        if (allInserts.isNotEmpty()) {

            val sql = """
                INSERT OR IGNORE INTO actionplanfieldresponseoption (
                    actionPlanFieldId, 
                    actionPlanFieldOption_id, 
                    actionPlanFieldResponse_id, 
                    optionName, 
                    idOption, 
                    checked
                )
                VALUES ${allInserts.joinToString(", ")}
            """.trimIndent()

            // Here success only needs a non-negative count, so a batch whose rows were all ignored
            // still counts as done.
            val rowsAffected = actionPlanFieldResponseLocalRepository.executeRaw(sql)
            return rowsAffected >= 0 || allInserts.isEmpty()
        } else {
            return true
        }
    }

    fun execute(
        actionPlanId: Int,
        actionPlanResponseId: Int,
        callback: ActionPlanFieldOptionResponseCreatedCallback
    ) {
        val fields = actionPlanFieldLocalRepository.getActionPlanFieldsByActionPlanId(actionPlanId)

        if (fields.isEmpty()) {
            throw ActionPlanNoHasFieldsException()
        } else {
            if (createMissingFieldResponses(fields, actionPlanResponseId)) {
                // Reads every field's response back, including those just inserted, to get the id
                // that the option rows point to.
                val fieldResponses = fields.map { field ->
                    val response =
                        actionPlanFieldResponseLocalRepository.getActionPlanFieldResponseByActionPlanIdAndActionPlanFieldId(
                            field.localId,
                            actionPlanResponseId
                        ) ?: throw ActionPlanFieldResponseNotFound()

                    Pair(field, response.id)
                }

                // If either insert step returns false, execute returns without calling the
                // callback and without raising an error.
                if (createFieldOptionResponsesIfNotExists(fieldResponses)) {
                    callback.onSuccess()
                }
            }
        }
    }
}
