/*
 * Sends an answer to the AI validation endpoint and returns the result as a Single. validateAnswer
 * builds the request, calls the Retrofit interface and applies singleOrError, so the Single fails
 * if the source completes without an item or emits more than one.
 */
package br.com.rz2.checklistfacil.network.retrofit.clients

import io.reactivex.Single
import br.com.rz2.checklistfacil.network.retrofit.RestClient
import br.com.rz2.checklistfacil.network.retrofit.interfaces.ValidateAnswerWithAiRestInterface
import br.com.rz2.checklistfacil.network.retrofit.requests.ValidateAnswerWithAiRequest
import br.com.rz2.checklistfacil.network.retrofit.responses.ValidateAnswerWithAiResponse
import br.com.rz2.checklistfacil.utils.MiscUtils
import br.com.rz2.checklistfacil.utils.TenantUrlResolver

class ValidateAnswerWithAiRestClient : RestClient(TenantUrlResolver.getAppUrl()) {
    /**
     * This is a getter, so every access calls retrofit.create again instead of keeping one
     * instance.
     */
    private val validateAnswerWithAiRestInterface: ValidateAnswerWithAiRestInterface
        get() = retrofit.create(ValidateAnswerWithAiRestInterface::class.java)

    fun validateAnswer(
        evaluationId: Int,
        itemId: Int,
        answer: String
    ): Single<ValidateAnswerWithAiResponse> {
        // Any exception while building or sending the request is saved to the database with the
        // endpoint path and returned as Single.error instead of thrown.
        return try {
            val request = ValidateAnswerWithAiRequest(evaluationId, itemId, answer)
            validateAnswerWithAiRestInterface.validateAnswer(request).singleOrError()
        } catch (e: Exception) {
            // Only exceptions thrown while the stream is being assembled reach this catch; errors
            // that the returned Single emits later are not saved here.
            MiscUtils.saveErrorOnDatabase(
                "NetWork Error",
                e.localizedMessage,
                "/api/mobile/v2/apply/evaluations/items/validate-answer"
            )
            Single.error(e)
        }
    }
}
