/*
 * Gson maps a reply whose "data" object holds a "schedules" list of Schedule. The nested type has
 * no Paginate base, so any page fields in the reply are ignored.
 */
package br.com.rz2.checklistfacil.update.responses;

import br.com.rz2.checklistfacil.entity.Schedule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchedulesGetResponse {

    @SerializedName("data")
    private PaginateSchedule paginateSchedule;

    public PaginateSchedule getPaginate() {
        return paginateSchedule;
    }

    public class PaginateSchedule {

        @SerializedName("schedules")
        private List<Schedule> schedules;

        public List<Schedule> getSchedules() {
            return schedules;
        }
    }
}
