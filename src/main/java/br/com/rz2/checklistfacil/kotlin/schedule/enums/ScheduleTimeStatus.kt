/*
 * Lists the schedule time statuses, each tied to a fixed integer code from 1 to 6.
 */
package br.com.rz2.checklistfacil.kotlin.schedule.enums

enum class ScheduleTimeStatus(val code: Int) {
    OUTOFDATE(1),
    ONTIME_BLUE(2),
    ONTIME_YELLOW(3),
    DELAYED(4),
    DELETED(5),
    STARTED_ANOTHER_DEVICE(6),
}
