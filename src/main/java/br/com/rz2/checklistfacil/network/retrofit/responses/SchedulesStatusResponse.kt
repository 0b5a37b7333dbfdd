/*
 * Wraps the list of schedule statuses found under the response's data key.
 */
package br.com.rz2.checklistfacil.network.retrofit.responses

data class SchedulesStatusResponse(
    val data: List<ScheduleStatusResponse>
    )
