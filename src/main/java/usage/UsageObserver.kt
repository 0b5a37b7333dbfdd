package usage

import Fi.l_2
import credits.UsageRepository

class UsageObserver(private val repository: UsageRepository = UsageRepository()) {

    fun observeUsage(): l_2<*> {
        // Subscribes on one scheduler and delivers results on another.
        return repository.fetchUsage()
            .subscribeOn(dj.a_2.c())
            .observeOn(Hi.a_2.a())
    }

}
