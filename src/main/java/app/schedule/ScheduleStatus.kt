/*
 * Holds one schedule's id, status code and three date strings, and makes them Parcelable:
 * writeToParcel flattens the fields, and CREATOR reads them back in the same order to rebuild the
 * object.
 */
package app.schedule

import android.os.Parcel
import android.os.Parcelable

data class ScheduleStatus(
    val scheduleId: Int,
    val startDateByAnotherUser: String,

    val cancellationDate: String,
    val deletionDate:String,
    val status: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parcel layout, so createFromParcel must read the same types in
     * exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(scheduleId)
        parcel.writeString(startDateByAnotherUser)
        parcel.writeString(cancellationDate)
        parcel.writeString(deletionDate)
        parcel.writeInt(status)
    }

    companion object CREATOR : Parcelable.Creator<ScheduleStatus> {
        override fun createFromParcel(parcel: Parcel): ScheduleStatus {
            return ScheduleStatus(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),

            )
        }

        override fun newArray(size: Int): Array<ScheduleStatus?> {
            return arrayOfNulls(size)
        }
    }
}
