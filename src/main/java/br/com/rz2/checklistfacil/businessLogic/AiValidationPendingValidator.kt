/*
 * Decides whether a checklist response still has item responses awaiting AI validation. It also
 * stores the pending item ids as JSON in preferences under a key derived from the response id.
 */
package br.com.rz2.checklistfacil.businessLogic

import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository
import br.com.rz2.checklistfacil.utils.Preferences
import com.google.gson.Gson
import growthbook.FeatureFlags
import location3.ConnectivityChecker
import java.util.Locale

class AiValidationPendingValidator(private val itemResponseLocalRepository: ItemResponseLocalRepository) {

    private fun getItemResponsesWithPendingAiValidation(checklistResponseId: Int): List<ItemResponse> {
        return try {
            // The non-null assertion turns a null result into an exception; that exception, like
            // any other, ends up as an empty list.
            itemResponseLocalRepository.getItemResponsesWithPendingAiValidation(checklistResponseId)!!
        } catch (exception: Exception) {
            emptyList()
        }

    }

    fun hasAnyPendingAiValidation(checklistResponseId: Int): Boolean {
        /***
         * REMOVE A LISTA SALVA ANTERIORMENTE
         * */
        val key = String.format(Locale.getDefault(), "VALIDATE_AI_%d", checklistResponseId)
        // Clearing first means the early returns below leave no stale list behind for this
        // response.
        Preferences.clearPreference(key)

        if (!FeatureFlags.isFeatureEnabled("feat_clf-28831_RI_validacao", false)) {
            return false
        }

        if (!ConnectivityChecker.isConnected()) {
            return false
        }

        // By this point the flag is on and the device is connected.
        val itemResponses = getItemResponsesWithPendingAiValidation(checklistResponseId)
        val itemIds = itemResponses.map { it.itemId }

        /***
         * GUARDA LISTA COM ITENS PENDENTES DE VALIDAÇÃO
         * */
        val gson = Gson()
        val keyValue = String.format(Locale.getDefault(), "VALIDATE_AI_%d", checklistResponseId)
        // Stored as a JSON array of item ids, such as [12,40]; when nothing is pending, an empty
        // array is still written.
        Preferences.setStringPreference(keyValue, gson.toJson(itemIds))

        // Returns true only when at least one item response is pending.
        return itemResponses.isNotEmpty()
    }

}
