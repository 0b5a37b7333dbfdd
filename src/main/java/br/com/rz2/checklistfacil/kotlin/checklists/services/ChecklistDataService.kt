package br.com.rz2.checklistfacil.kotlin.checklists.services

import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.kotlin.checklists.exceptions.ChecklistDataNotFoundException
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository

/**
 * Service responsável por fornecer acesso a dados de checklist
 */
object ChecklistDataService {

    /**
     * Stored as a factory so another repository can be swapped in; each call builds a new
     * repository instance.
     */
    var checklistRepository: () -> ChecklistLocalRepository = { ChecklistLocalRepository() }

    var checklistResponseRepository: () -> ChecklistResponseLocalRepository = { ChecklistResponseLocalRepository() }

    /**
     * Obtém o checklist completo a partir de um checklistResponseId
     *
     * @param checklistResponse ChecklistResponse já carregado, se houver
     * @param  checklistResponseId ID do checklist response
     * @return Pair contendo o checklist e o checklistResponse
     * @throws ChecklistDataNotFoundException se checklist não for encontrado
     */
    @Suppress("detekt.ReturnCount")
    @Throws(ChecklistDataNotFoundException::class)
    fun getChecklistData(checklistResponse: ChecklistResponse?, checklistResponseId: Int): Pair<Checklist, ChecklistResponse> {
        // Zero and negative ids are rejected before any lookup, even when a loaded response is
        // passed in.
        if (checklistResponseId <= 0) {
            throw ChecklistDataNotFoundException(checklistResponseId, "Invalid checklistResponseId: $checklistResponseId. Must be greater than 0.")
        }

        // A passed-in response wins over the id; the id is then used only in exception messages,
        // not checked against the response.
        checklistResponse?.let {
            // Uses the checklist already attached to the response and queries the repository only
            // when it is null.
            val checklist = checklistResponse.checklist ?: checklistRepository().getById(checklistResponse.checklistId)
            ?: throw ChecklistDataNotFoundException(checklistResponseId, "Checklist not found for checklistId: ${checklistResponse.checklistId}")

            return Pair(checklist, checklistResponse)
        } ?: let {
            // Without a loaded response, the id is the only way to find one; a missing row throws
            // instead of returning null.
            val checklistResponseFromDb = checklistResponseRepository().getById(checklistResponseId)
                ?: throw ChecklistDataNotFoundException(checklistResponseId, "ChecklistResponse not found for id: $checklistResponseId")

            // Same fallback as above: attached checklist first, then lookup by the response's
            // checklistId.
            val checklistFromDb = checklistResponseFromDb.checklist ?: checklistRepository().getById(checklistResponseFromDb.checklistId)
            ?: throw ChecklistDataNotFoundException(checklistResponseId, "Checklist not found for checklistId: ${checklistResponseFromDb.checklistId}")

            return Pair(checklistFromDb, checklistResponseFromDb)
        }
    }
}
