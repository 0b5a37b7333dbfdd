/*
 * Fetches AI usage through AiUsageService as a Single that subscribes on the RxJava io scheduler
 * and emits its AIUsageResponse or error on the Android main thread.
 */
package usage

import app.network.ai.AiUsageService
import br.com.rz2.checklistfacil.network.retrofit.responses.AIUsageResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UsageObserver(private val repository: AiUsageService = AiUsageService()) {

    fun observeUsage(): Single<AIUsageResponse> {
        return repository.getAiUsage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
