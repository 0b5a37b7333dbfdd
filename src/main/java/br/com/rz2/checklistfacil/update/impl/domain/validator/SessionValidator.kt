/*
 * Links validators into a chain: check runs validate, throws this validator's exception on
 * failure, and otherwise passes the session to the next validator.
 */
package br.com.rz2.checklistfacil.update.impl.domain.validator

import app.errors2.SessionException

import br.com.rz2.checklistfacil.update.impl.domain.models.Session

internal abstract class SessionValidator(
    private val nextValidator: SessionValidator?
) {
    abstract var exception: SessionException?
    abstract fun validate(session: Session): Boolean

    fun check(session: Session) {
        // A null exception skips this validator and the rest of the chain.
        exception?.let { exception ->
            if (!validate(session)) throw exception
            nextValidator?.check(session)
        }
    }
}
