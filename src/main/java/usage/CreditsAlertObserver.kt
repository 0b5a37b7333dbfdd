package usage

import Fi.b_2
import credits.UsageRepository

class CreditsAlertObserver(private val repository: UsageRepository = UsageRepository()) {

    fun observeCreditsAlert(usedCreditsAtAlert: Int): b_2 {
        // Registers the alert on one scheduler and delivers completion on another.
        return repository.registerCreditsAlert(usedCreditsAtAlert)
            .i(dj.a_2.c())
            .f(Hi.a_2.a())
    }

}
