/*
 * Fails a session only when isFreeTrial and isTrialExpired are both exactly true; a null flag
 * counts as not true.
 */
package br.com.rz2.checklistfacil.update.impl.domain.validator

import app.errors2.SessionException

import br.com.rz2.checklistfacil.update.impl.domain.models.Session

internal class ExpiredTrialValidator(
    nextValidator: SessionValidator?
) : SessionValidator(nextValidator) {

    override var exception: SessionException? = SessionException.TrialExpired(Throwable("Trial Expired"))

    override fun validate(session: Session): Boolean =
        session.isFreeTrial != true || session.isTrialExpired != true
}
