/*
 * Posts the used-credits count through AiUsageService as a Completable that subscribes on the
 * RxJava io scheduler and delivers completion or error on the Android main thread.
 */
package usage

import app.network.ai.AiUsageService
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CreditsAlertObserver(private val repository: AiUsageService = AiUsageService()) {

    fun observeCreditsAlert(usedCreditsAtAlert: Int): Completable {
        return repository.postAiUsageAlert(usedCreditsAtAlert)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
