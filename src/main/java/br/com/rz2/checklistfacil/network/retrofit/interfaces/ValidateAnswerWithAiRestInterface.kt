/*
 * Declares a Retrofit POST that sends one item's answer as a JSON body and emits the parsed
 * validation result through an RxJava Observable.
 */
package br.com.rz2.checklistfacil.network.retrofit.interfaces

import io.reactivex.Observable
import br.com.rz2.checklistfacil.network.retrofit.requests.ValidateAnswerWithAiRequest
import br.com.rz2.checklistfacil.network.retrofit.responses.ValidateAnswerWithAiResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ValidateAnswerWithAiRestInterface {

    @POST(URL_VALIDATE_ANSWER_WITH_AI)
    fun validateAnswer(
        @Body request: ValidateAnswerWithAiRequest
    ) : Observable<ValidateAnswerWithAiResponse>

    companion object {
        // The leading slash makes Retrofit resolve this path against the base URL's host,
        // replacing any path the base URL has.
        const val URL_VALIDATE_ANSWER_WITH_AI = "/api/mobile/v2/apply/evaluations/items/validate-answer"
    }
}
