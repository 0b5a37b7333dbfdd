/*
 * Turns one ChecklistResponse into the JSON string of checklist-level sync parameters.
 * buildSyncParams fills a string-keyed map field by field: it turns ids, battery levels and the
 * completion flag into strings, and formats dates through one shared TimeZoneProvider. Optional
 * keys are added only when their source data is present, and Gson then serializes the whole map.
 */
package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder

import br.com.rz2.checklistfacil.businessLogic.ContactResponseBL
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.utils.MiscUtils
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import validation.brazil.formatDateTimeInZone
import timezone.TimeZoneProvider

@Instrumented
object ChecklistSyncParamsBuilder {

    /**
     * lastUpdateDate is copied as-is into last_data_update_date, and contactResponseBL is used
     * only to look up the copy e-mails for this response's id.
     */
    fun buildSyncParams(
        checklistResponse: ChecklistResponse,
        isContinueOnWeb: Boolean,
        lastUpdateDate: String,
        contactResponseBL: ContactResponseBL
    ): String {
        val map = HashMap<String, Any?>()
        val api = TimeZoneProvider()

        map["version_id"] = checklistResponse.checklistId.toString()
        map["unit_id"] = checklistResponse.unityId.toString()
        map["sync_version"] = MiscUtils.getAppVersionName()
        map["start_date"] = checklistResponse.startDate.formatDateTimeInZone(api)
        // An unfinished checklist sends end_date as an empty string, so the end date is formatted
        // only when isCompleted is true.
        map["end_date"] = if (checklistResponse.isCompleted) checklistResponse.endDate.formatDateTimeInZone(api) else ""
        map["comment"] = checklistResponse.comment ?: ""
        // This is sent as the text "true" or "false". A completed checklist flagged to continue on
        // web still reports "false", and only a completed checklist with isContinueOnWeb false
        // gives "true".
        map["completed"] = if (isContinueOnWeb.not() && checklistResponse.isCompleted) true.toString() else false.toString()
        map["platform"] = "a"
        map["appid"] = checklistResponse.uniqueCode
        if (checklistResponse.uuid != null) map["uuid"] = checklistResponse.uuid!!

        map["start_battery"] = checklistResponse.startBattery.toString()
        map["end_battery"] = checklistResponse.endBattery.toString()

        map["last_data_update_date"] = lastUpdateDate
        // Each GPS key is added only when both its latitude and longitude exist, written as
        // "lat,lng". If either coordinate is missing, the key is left out entirely.
        if (checklistResponse.locationLatitudeStart != null && checklistResponse.locationLongitudeStart != null) {
            map["gps_start"] = "${checklistResponse.locationLatitudeStart},${checklistResponse.locationLongitudeStart}"
        }
        if (checklistResponse.locationLatitudeEnd != null && checklistResponse.locationLongitudeEnd != null) {
            map["gps_end"] = "${checklistResponse.locationLatitudeEnd},${checklistResponse.locationLongitudeEnd}"
        }
        if (checklistResponse.locationLatitudePicture != null && checklistResponse.locationLongitudePicture != null) {
            map["gps_picture"] = "${checklistResponse.locationLatitudePicture},${checklistResponse.locationLongitudePicture}"
        }

        if (checklistResponse.addressStart != null) {
            map["address_start"] = checklistResponse.addressStart!!
        }

        if (checklistResponse.addressEnd != null) {
            map["address_end"] = checklistResponse.addressEnd!!
        }

        if (checklistResponse.addressPicture != null) {
            map["address_picture"] = checklistResponse.addressPicture!!
        }

        val emails = contactResponseBL.getContactsStringByChecklistResponseId(checklistResponse.id)
        if (emails.isNotEmpty()) {
            map["email_copy"] = emails
        }

        // index_scale holds the scales already encoded as a JSON string, so the final payload
        // carries it as a quoted string rather than a nested array. Absent or empty scales leave
        // the key out.
        val checklistIndexScale = checklistResponse.checklist?.checklistIndexScales
        if (!checklistIndexScale.isNullOrEmpty()){
            val json = Gson().toJson(checklistIndexScale)
            map["index_scale"] = json
        }

        return Gson().toJson(map)
    }
}
