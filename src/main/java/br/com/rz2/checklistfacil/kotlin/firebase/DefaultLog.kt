/*
 * Assembles key-value payloads for diagnostic logs: one map describing a checklist response and
 * one describing the app and device state at the moment of the call. Subclasses such as
 * RealtimeDatabaseLog take these maps, add their own entries and send them. The checklist map
 * leaves out optional fields instead of storing nulls, and failures in its contact and index-scale
 * lookups are printed and skipped, so a partial map is still returned. Dates are formatted in
 * BrazilZone.
 */
package br.com.rz2.checklistfacil.kotlin.firebase

import android.os.Build

import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.businessLogic.ContactResponseBL
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.repository.local.ContactResponseLocalRepository
import br.com.rz2.checklistfacil.utils.ConnectionUtils
import br.com.rz2.checklistfacil.utils.MiscUtils

import com.google.firebase.installations.FirebaseInstallations
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

import validation.brazil.formatDateTimeInZone
import validation.brazil.formatWithZoneOffset
import timezone.BrazilZone

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

@Instrumented
open class DefaultLog {
    /**
     * Values are typed Any, so nullable fields are replaced by "" or left out; overriding
     * subclasses should keep that rule.
     */
    protected open fun getChecklistResponseLogData(checklistResponse: ChecklistResponse): Map<out String, Any> {
        val checklistResponseLogData = HashMap<String, Any>()
        checklistResponseLogData["checklistresponse_local_id"] = checklistResponse.id
        checklistResponseLogData["checklistresponse_evaluation_id"] = checklistResponse.evaluationId
        checklistResponseLogData["checklistresponse_version_id"] = checklistResponse.checklistId
        checklistResponseLogData["checklistresponse_unit_id"] = checklistResponse.unityId
        checklistResponseLogData["checklistresponse_start_date"] = checklistResponse.startDate.formatDateTimeInZone(BrazilZone())
        // The end date is formatted only for completed responses; an incomplete one logs "" and
        // endDate is never read.
        checklistResponseLogData["checklistresponse_end_date"] = if (checklistResponse.isCompleted) checklistResponse.endDate.formatDateTimeInZone(BrazilZone()) else ""
        checklistResponseLogData["checklistresponse_comment"] = if (checklistResponse.comment != null) checklistResponse.comment else ""
        checklistResponseLogData["checklistresponse_completed"] = checklistResponse.isCompleted
        checklistResponseLogData["checklistresponse_appid"] = checklistResponse.uniqueCode
        checklistResponseLogData["checklistresponse_start_battery"] = checklistResponse.startBattery
        checklistResponseLogData["checklistresponse_end_battery"] = checklistResponse.endBattery
        checklistResponseLogData["checklistresponse_log_error"] = checklistResponse.logError ?: ""
        // Each GPS pair is written as two %s values joined by a comma, e.g. -23.5 and -46.6 become
        // "-23.5,-46.6", and only when both coordinates exist; the same holds for the end and
        // picture pairs.
        if (checklistResponse.locationLatitudeStart != null && checklistResponse.locationLongitudeStart != null) {
            checklistResponseLogData["checklistresponse_gps_start"] = String.format(
                "%s,%s",
                checklistResponse.locationLatitudeStart,
                checklistResponse.locationLongitudeStart
            )
        }
        if (checklistResponse.locationLatitudeEnd != null && checklistResponse.locationLongitudeEnd != null) {
            checklistResponseLogData["checklistresponse_gps_end"] = String.format(
                "%s,%s",
                checklistResponse.locationLatitudeEnd,
                checklistResponse.locationLongitudeEnd
            )
        }
        if (checklistResponse.locationLatitudePicture != null && checklistResponse.locationLongitudePicture != null) {
            checklistResponseLogData["checklistresponse_gps_picture"] = String.format(
                "%s,%s",
                checklistResponse.locationLatitudePicture,
                checklistResponse.locationLongitudePicture
            )
        }
        // Address keys are absent when null, so readers of the log must treat them as optional.
        if (checklistResponse.addressStart != null) {
            checklistResponseLogData["checklistresponse_address_start"] = checklistResponse.addressStart
        }
        if (checklistResponse.addressEnd != null) {
            checklistResponseLogData["checklistresponse_address_end"] = checklistResponse.addressEnd
        }
        if (checklistResponse.addressPicture != null) {
            checklistResponseLogData["checklistresponse_address_picture"] = checklistResponse.addressPicture
        }
        // The contact lookup builds its own repository from the application context; on any
        // exception the stack trace is printed and checklistresponse_email_copy is simply missing.
        try {
            val contactResponseBL = ContactResponseBL(ContactResponseLocalRepository(MyApplication.getAppContext()))
            val contactsString = contactResponseBL.getContactsStringByChecklistResponseId(checklistResponse.id)
            checklistResponseLogData["checklistresponse_email_copy"] = contactsString
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The index scales are serialized to JSON only when the list exists and is non-empty; any
        // exception, for example while reading checklist, leaves checklistresponse_index_scale
        // out.
        try {
            if (checklistResponse.checklist.checklistIndexScales != null && checklistResponse.checklist.checklistIndexScales.isNotEmpty()){
                val g = Gson()
                val indexString = g.toJson(ArrayList(checklistResponse.checklist.checklistIndexScales))
                checklistResponseLogData["checklistresponse_index_scale"] = indexString
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return checklistResponseLogData
    }

    /**
     * Returns a mutable HashMap so callers can add entries, as RealtimeDatabaseLog does with
     * errorData and stacktrace. Each call reads the current time, installation, version, network,
     * disk, memory and battery readings, plus Build constants.
     */
    fun getDefaultLoginLogData(): HashMap<String, Any> {
        val loginData = HashMap<String, Any>()

        // Timestamp includes the zone offset, so entries stay comparable across device time zones.
        loginData["date"] = Date().formatWithZoneOffset(BrazilZone())
        loginData["firebase_instance_id"] = FirebaseInstallations.getInstance().id
        loginData["misc_version"] = MiscUtils.getAppVersionName()
        loginData["misc_network_type"] = ConnectionUtils.getNetworkType()
        loginData["misc_disk_free"] = MiscUtils.getDiskFreeSpace()
        loginData["misc_ram_low"] = MiscUtils.isLowRamMemoryFree()
        loginData["misc_ram_available"] = MiscUtils.availableRamMemoryFree()
        loginData["misc_battery_level"] = MiscUtils.getBatteryLevel()
        loginData["build_release"] = Build.VERSION.RELEASE
        loginData["build_sdk"] = Build.VERSION.SDK_INT
        loginData["build_codename"] = Build.VERSION.CODENAME
        loginData["build_manufacturer"] = Build.MANUFACTURER
        loginData["build_model"] = Build.MODEL
        loginData["build_brand"] = Build.BRAND
        loginData["build_hardware"] = Build.HARDWARE
        return loginData
    }
}
