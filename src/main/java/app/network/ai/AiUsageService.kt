/*
 * Exposes a user REST client's AI usage calls: one fetches usage as a single response, the other
 * posts the used-credit count at alert time.
 */
package app.network.ai

import io.reactivex.Completable
import io.reactivex.Single
import br.com.rz2.checklistfacil.network.retrofit.clients.UserRestClient
import br.com.rz2.checklistfacil.network.retrofit.responses.AIUsageResponse
import br.com.rz2.checklistfacil.utils.TenantUrlResolver

class AiUsageService {

    /**
     * Built on first use, so the tenant URL is read then.
     */
    private val userRestClient: UserRestClient by lazy {
        UserRestClient(TenantUrlResolver.getAppUrl())
    }

    fun getAiUsage(): Single<AIUsageResponse> =
        userRestClient.getAIUsage()

    fun postAiUsageAlert(usedCreditsAtAlert: Int): Completable =
        userRestClient.postAIUsageAlert(usedCreditsAtAlert)
}
