/*
 * Status of one schedule. The three date strings are nullable, so any of them may be absent.
 */
package br.com.rz2.checklistfacil.network.retrofit.responses

data class ScheduleStatusResponse(
    val scheduleId: Int,
    val startDateByAnotherUser: String?,
    val cancellationDate: String?,
    val deletionDate: String?,
    val status: Int
    )
