package helper

import app.schedule.ScheduleStatus
import br.com.rz2.checklistfacil.network.retrofit.responses.ScheduleStatusResponse

/**
 * Turns server responses whose date fields may be null into models that hold an empty string
 * instead.
 */
object DefaultValueHelper {
    @JvmStatic
    fun toScheduleStatus(response: ScheduleStatusResponse): ScheduleStatus = ScheduleStatus(
        scheduleId = response.scheduleId,
        startDateByAnotherUser = response.startDateByAnotherUser ?: "",
        cancellationDate = response.cancellationDate ?: "",
        deletionDate = response.deletionDate ?: "",
        status = response.status,
    )
}
