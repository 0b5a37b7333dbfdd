/*
 * Adds the checked Sienge services of an answer to the sync payload under "sienge". The item's
 * value is the raw response text. The single-argument override gets a repository from the factory
 * and hands it to an overload, which tests can call with their own repository.
 * buildSiengeServiceResponse turns every checked service into a Service entry. When nothing is
 * checked it returns null, and the payload then gets an empty list instead.
 */
package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.itemScale

import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.entity.SiengeServiceResponse
import br.com.rz2.checklistfacil.entity.SiengeServiceResponseSync
import br.com.rz2.checklistfacil.repository.local.SiengeServiceResponseLocalRepository
import model.QuestionType
import java.util.HashMap

/**
 * Builder para escala SIENGE_SERVICES.
 * Inclui os serviços selecionados.
 */
object SiengeServicesScaleBuilder : BaseItemScaleBuilder() {

    /** Factory para o repositório de serviços Sienge */
    var repositoryFactory: () -> SiengeServiceResponseLocalRepository =
        { SiengeServiceResponseLocalRepository() }

    override fun canHandle(scaleCode: Int): Boolean {
        return scaleCode == QuestionType.SIENGE_SERVICES.code
    }

    override fun buildValue(item: Item, itemResponse: ItemResponse): String {
        return itemResponse.response ?: ""
    }

    override fun addScaleSpecificData(payload: HashMap<String, Any>, item: Item, itemResponse: ItemResponse) {
        // Passing four arguments routes the call to the overload below. A three-argument call
        // resolves to this override.
        addScaleSpecificData(payload, item, itemResponse, repositoryFactory())
    }

    fun addScaleSpecificData(
        payload: HashMap<String, Any>,
        item: Item,
        itemResponse: ItemResponse,
        repository: SiengeServiceResponseLocalRepository = repositoryFactory()
    ) {
        // The "sienge" key is always set. Its value is the sync tree when at least one service is
        // checked, and an empty list otherwise.
        payload["sienge"] = buildSiengeServiceResponse(itemResponse.id, repository) ?: emptyList<Any>()
    }

    /**
     * Cria um Service para sync a partir de um SiengeServiceResponse.
     */
    private fun createService(serviceResponse: SiengeServiceResponse): SiengeServiceResponseSync.Service {
        return SiengeServiceResponseSync.Service().apply {
            id = serviceResponse.serviceId
            type = serviceResponse.type
            // A response with no linked siengeService gets an empty description rather than null.
            description = serviceResponse.siengeService?.description ?: ""
            childType = serviceResponse.childType
        }
    }

    /**
     * Constrói o objeto de sync com os serviços Sienge selecionados.
     */
    fun buildSiengeServiceResponse(
        itemResponseId: Int,
        repository: SiengeServiceResponseLocalRepository = repositoryFactory()
    ): SiengeServiceResponseSync? {
        // Only checked services for this item response id are fetched, so unchecked ones never
        // reach the payload.
        val allCheckedSiengeService = repository.getAllCheckedByItemResponseId(itemResponseId)

        // Both a null result and an empty result map to null. That lets the caller treat "nothing
        // checked" as a single case.
        if (allCheckedSiengeService.isNullOrEmpty()) {
            return null
        }

        val tree = SiengeServiceResponseSync()
        // Services are added one by one in the order the repository returns them. For example,
        // three checked responses give three addService calls.
        for (serviceResponse in allCheckedSiengeService) {
            tree.addService(createService(serviceResponse))
        }

        return tree
    }
}
