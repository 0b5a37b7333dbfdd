/*
 * Rejects a session when the user's access JSON marks today as blocked, or when the current time
 * falls outside today's start–end window. validate parses the JSON into Access entries sorted by
 * weekday and picks today's entry by position. It allows access unless either check fails, and a
 * missing or blank access string always passes.
 */
package br.com.rz2.checklistfacil.update.impl.domain.validator

import app.errors2.SessionException

import br.com.rz2.checklistfacil.update.impl.domain.models.Access
import br.com.rz2.checklistfacil.update.impl.domain.models.Session
import br.com.rz2.checklistfacil.update.impl.domain.models.toUser

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

internal class BlockedAccessValidator(nextValidator: SessionValidator?) : SessionValidator(nextValidator) {

    override var exception: SessionException? = SessionException.BlockedAccess(Throwable("Blocked Access"))

    /**
     * The parsed result is cast without a check; sorting by weekday is what lets getTodayAccess
     * find today by list position.
     */
    private fun getAccessListFromJson(input: String): List<Access> = Gson()
        .fromJson<Any>(input, object : TypeToken<List<Access>>() {}.type)
        .let { it as List<Access> }
        .sortedBy { it.weekday }

    /**
     * The list starts on Sunday, as Access and AccessBlockChecker read it, so the ISO day value
     * (Monday 1 to Sunday 7) is taken modulo 7: Sunday is entry 0 and Saturday entry 6.
     */
    private fun getTodayAccess(list: List<Access>): Access =
        list[LocalDate.now().dayOfWeek.value % 7]

    /**
     * Times equal to either bound pass: with start 08:00:00 and end 18:00:00, both 07:59:59 and
     * 18:00:01 are blocked.
     */
    private fun isBlockedNow(access: Access): Boolean = DateTimeFormatter.ofPattern("HH:mm:ss")
        .let { pattern ->
            Pair(
                LocalTime.parse(access.start, pattern),
                LocalTime.parse(access.end, pattern)
            )
        }
        .let { (openAt, closeAt) -> LocalTime.now().let { it > closeAt || it < openAt } }

    /**
     * A null blocked flag counts as not blocked.
     */
    private fun isBlockedToday(access: Access): Boolean = access.blocked ?: false

    override fun validate(session: Session): Boolean = session.toUser()
        .access
        ?.takeIf { it.isNotBlank() }
        ?.let { getAccessListFromJson(it) }
        ?.let { getTodayAccess(it) }
        ?.let { todayAccess ->
            return !isBlockedToday(todayAccess) && !isBlockedNow(todayAccess)
        }
        ?: true
}
