package br.com.rz2.checklistfacil.network

/**
 * Body of the schedules status check: the ids of the schedules whose status is asked for.
 */
data class ScheduleStatusRequest(
    val scheduleIds: List<Int>
)
