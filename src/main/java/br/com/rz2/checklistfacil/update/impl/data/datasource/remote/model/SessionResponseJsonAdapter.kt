/*
 * Converts SessionResponse objects to and from JSON with Moshi, pairing each of 72 JSON keys with
 * one constructor property. toJson writes every property in a fixed order, using one shared child
 * adapter per value type. fromJson accepts keys in any order and matches each against the options
 * table by index. It stores the value in a local and records in three bit masks which keys
 * appeared. When every key appeared the primary constructor is called directly; otherwise a
 * default-arguments constructor is found by reflection, cached in constructorRef, and given the
 * masks so absent properties take their declared defaults.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Builds one child adapter per value type from the given Moshi when the adapter is constructed, so
 * each read or write reuses them instead of asking Moshi per property. After construction the only
 * state that changes is the cached constructor, so one instance can serve repeated calls.
 */
class SessionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SessionResponse>() {

    /**
     * Key table for selectName. The position of each name is the number fromJson's when branch
     * tests, and it also picks the mask bit: index i uses bit i mod 32 of mask i / 32. For
     * example, "id" sits at index 38, so it clears bit 6 of mask1. Inserting or reordering a name
     * shifts every later index, so the branches, the bit numbers and both constructor argument
     * lists must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accept_terms",
        "agree_terms",
        "avatar_url",
        "background",
        "checklist_logo",
        "checklist_sync_days",
        "company_id",
        "company_name",
        "company_tenant",
        "departments",
        "digital_fence_radius",
        "email",
        "error",
        "grade_is_rounded",
        "grade_sums_weights",
        "has_action",
        "has_action_plan",
        "has_action_plan_user",
        "has_analitycs_bi",
        "has_department",
        "has_extra_item_signature",
        "has_generate_pdf",
        "has_gps",
        "has_iot_sensors",
        "has_listar_somente_usuarios_no_pa",
        "has_loose_action_plan",
        "has_numeric_interval",
        "has_region",
        "has_reproved_evaluations_tab",
        "has_routes",
        "has_sso",
        "has_schedule",
        "has_temperature_scale_integration",
        "has_unit_checklist_qr_code",
        "has_unit_qr_code",
        "has_unit_type",
        "has_workflows",
        "has_runrunit",
        "id",
        "is_account_manager",
        "is_admin",
        "is_beta_tester",
        "is_free_trial",
        "is_trial_expired",
        "label_extra_item_signature",
        "language_id",
        "logo",
        "name",
        "plan_id",
        "remove_help_center",
        "require_data_update_before_applying",
        "satisfaction_survey",
        "satisfaction_survey_message",
        "search_evaluation_by_license_plate",
        "segment_id",
        "access",
        "data_pagination",
        "sessionSienge",
        "sienge",
        "user_access",
        "system_color",
        "token",
        "token_sso",
        "url_sso_logout",
        "url_sso_login",
        "user_type",
        "uses_name_instead_of_logo",
        "uses_ocr",
        "view_terms",
        "has_started_on_web",
        "has_continued_on_web",
        "can_approve_disapprove_checklist",
    )

    /**
     * Shared by every Boolean? property on both paths, not only acceptTerms; the name passed is
     * just a label for the lookup. Boolean::class.javaObjectType requests the boxed Boolean type,
     * which can hold null, rather than primitive boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "acceptTerms")

    /**
     * Shared by all String? properties, including tokens, URLs, names and the error text.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "avatarUrl")

    /**
     * Boxed Int, shared by every Int? property, such as companyId, languageId, planId and
     * userType.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "checklistSyncDays")

    /**
     * Requested as the parameterized type List<Integer> so each array element is decoded as an
     * Int; only departments uses it.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "departments"
    )

    /**
     * Only id is read as a Long; every other number in this response goes through the Int adapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * Resolved once here from the element type SessionAccessBlockResponse; it reads and writes the
     * array under the JSON key "access".
     */
    private val nullableListOfSessionAccessBlockResponseAdapter: JsonAdapter<List<SessionAccessBlockResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SessionAccessBlockResponse::class.java),
        emptySet(),
        "sessionAccessBlocks"
    )

    /**
     * Handles the nested object under the key "data_pagination", stored in sessionDataPagination.
     */
    private val nullableSessionDataPaginationResponseAdapter: JsonAdapter<SessionDataPaginationResponse?> =
        moshi.adapter(
            SessionDataPaginationResponse::class.java,
            emptySet(),
            "sessionDataPagination"
        )

    /**
     * Handles the nested object under the camelCase key "sessionSienge".
     */
    private val nullableSessionSiengeResponseAdapter: JsonAdapter<SessionSiengeResponse?> =
        moshi.adapter(
            SessionSiengeResponse::class.java,
            emptySet(),
            "sessionSienge"
        )

    /**
     * Handles the nested object under the key "sienge", a separate key and type from
     * sessionSienge.
     */
    private val nullableSiengeResponseAdapter: JsonAdapter<SiengeResponse?> =
        moshi.adapter(
            SiengeResponse::class.java,
            emptySet(),
            "sienge"
        )

    /**
     * Handles the nested object under the key "user_access", stored in sessionUserAccess.
     */
    private val nullableSessionUserAccessResponseAdapter: JsonAdapter<SessionUserAccessResponse?> =
        moshi.adapter(
            SessionUserAccessResponse::class.java,
            emptySet(),
            "sessionUserAccess"
        )

    @Volatile
    private var constructorRef: Constructor<SessionResponse>? = null

    /**
     * Writes value_ as one JSON object whose keys follow the order of the options table. Each
     * property goes through the adapter for its type even when it is null; whether a null pair is
     * emitted or dropped together with its name depends on the writer's serializeNulls setting.
     * Output uses the JSON names, so hasWorkflow is written as "has_workflows" and
     * sessionAccessBlocks as "access".
     */
    override fun toJson(writer: JsonWriter, value_: SessionResponse?) {
        // A null root is rejected here rather than written as JSON null; callers that may pass
        // null wrap this adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // beginObject and endObject bracket all pairs. Each name call must be followed by exactly
        // one value from a child adapter, or the writer rejects the next name.
        writer.beginObject()
        writer.name("accept_terms")
        nullableBooleanAdapter.toJson(writer, value_.acceptTerms)
        writer.name("agree_terms")
        nullableBooleanAdapter.toJson(writer, value_.agreeTerms)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("background")
        nullableBooleanAdapter.toJson(writer, value_.background)
        writer.name("checklist_logo")
        nullableStringAdapter.toJson(writer, value_.checklistLogo)
        writer.name("checklist_sync_days")
        nullableIntAdapter.toJson(writer, value_.checklistSyncDays)
        writer.name("company_id")
        nullableIntAdapter.toJson(writer, value_.companyId)
        writer.name("company_name")
        nullableStringAdapter.toJson(writer, value_.companyName)
        writer.name("company_tenant")
        nullableBooleanAdapter.toJson(writer, value_.companyTenant)
        writer.name("departments")
        // departments is written as a JSON array of numbers through the List<Int> adapter.
        nullableListOfIntAdapter.toJson(writer, value_.departments)
        writer.name("digital_fence_radius")
        nullableIntAdapter.toJson(writer, value_.digitalFenceRadius)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("grade_is_rounded")
        nullableBooleanAdapter.toJson(writer, value_.gradeIsRounded)
        writer.name("grade_sums_weights")
        nullableBooleanAdapter.toJson(writer, value_.gradeSumsWeights)
        writer.name("has_action")
        nullableBooleanAdapter.toJson(writer, value_.hasAction)
        writer.name("has_action_plan")
        nullableBooleanAdapter.toJson(writer, value_.hasActionPlan)
        writer.name("has_action_plan_user")
        nullableBooleanAdapter.toJson(writer, value_.hasActionPlanUser)
        writer.name("has_analitycs_bi")
        nullableBooleanAdapter.toJson(writer, value_.hasAnalitycsBi)
        writer.name("has_department")
        nullableBooleanAdapter.toJson(writer, value_.hasDepartment)
        writer.name("has_extra_item_signature")
        nullableBooleanAdapter.toJson(writer, value_.hasExtraItemSignature)
        writer.name("has_generate_pdf")
        nullableBooleanAdapter.toJson(writer, value_.hasGeneratePDF)
        writer.name("has_gps")
        nullableBooleanAdapter.toJson(writer, value_.hasGps)
        writer.name("has_iot_sensors")
        nullableBooleanAdapter.toJson(writer, value_.hasIotSensors)
        // The JSON key and the property name differ here (has_listar_somente_usuarios_no_pa versus
        // hasListOnlyUsersOnPA); the pairing exists only in these strings and in the options
        // table.
        writer.name("has_listar_somente_usuarios_no_pa")
        nullableBooleanAdapter.toJson(writer, value_.hasListOnlyUsersOnPA)
        writer.name("has_loose_action_plan")
        nullableBooleanAdapter.toJson(writer, value_.hasLooseActionPlan)
        writer.name("has_numeric_interval")
        nullableBooleanAdapter.toJson(writer, value_.hasNumericInterval)
        writer.name("has_region")
        nullableBooleanAdapter.toJson(writer, value_.hasRegion)
        writer.name("has_reproved_evaluations_tab")
        nullableBooleanAdapter.toJson(writer, value_.hasReprovedEvaluationsTab)
        writer.name("has_routes")
        nullableBooleanAdapter.toJson(writer, value_.hasRoutes)
        writer.name("has_sso")
        nullableBooleanAdapter.toJson(writer, value_.hasSSO)
        writer.name("has_schedule")
        nullableBooleanAdapter.toJson(writer, value_.hasSchedule)
        writer.name("has_temperature_scale_integration")
        nullableBooleanAdapter.toJson(writer, value_.hasTemperatureScaleIntegration)
        writer.name("has_unit_checklist_qr_code")
        nullableBooleanAdapter.toJson(writer, value_.hasUnitChecklistQrCode)
        writer.name("has_unit_qr_code")
        nullableBooleanAdapter.toJson(writer, value_.hasUnitQrCode)
        writer.name("has_unit_type")
        nullableBooleanAdapter.toJson(writer, value_.hasUnitType)
        // Key has_workflows feeds property hasWorkflow; a rename on either side must keep this
        // string equal to options entry 36.
        writer.name("has_workflows")
        nullableBooleanAdapter.toJson(writer, value_.hasWorkflow)
        writer.name("has_runrunit")
        nullableBooleanAdapter.toJson(writer, value_.hasRunRunIt)
        writer.name("id")
        // id is the single Long value in the object.
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("is_account_manager")
        nullableBooleanAdapter.toJson(writer, value_.isAccountManager)
        writer.name("is_admin")
        nullableBooleanAdapter.toJson(writer, value_.isAdmin)
        writer.name("is_beta_tester")
        nullableBooleanAdapter.toJson(writer, value_.isBetaTester)
        writer.name("is_free_trial")
        nullableBooleanAdapter.toJson(writer, value_.isFreeTrial)
        writer.name("is_trial_expired")
        nullableBooleanAdapter.toJson(writer, value_.isTrialExpired)
        writer.name("label_extra_item_signature")
        nullableStringAdapter.toJson(writer, value_.labelExtraItemSignature)
        writer.name("language_id")
        nullableIntAdapter.toJson(writer, value_.languageId)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("plan_id")
        nullableIntAdapter.toJson(writer, value_.planId)
        writer.name("remove_help_center")
        nullableBooleanAdapter.toJson(writer, value_.removeHelpCenter)
        writer.name("require_data_update_before_applying")
        nullableBooleanAdapter.toJson(writer, value_.requireDataUpdateBeforeApplying)
        writer.name("satisfaction_survey")
        nullableIntAdapter.toJson(writer, value_.satisfactionSurvey)
        writer.name("satisfaction_survey_message")
        nullableStringAdapter.toJson(writer, value_.satisfactionSurveyMessage)
        writer.name("search_evaluation_by_license_plate")
        nullableBooleanAdapter.toJson(writer, value_.searchEvaluationByLicensePlate)
        writer.name("segment_id")
        nullableIntAdapter.toJson(writer, value_.segmentId)
        // Keys access, data_pagination and user_access map to properties with other names;
        // sessionSienge is the only key written in camelCase.
        writer.name("access")
        // Nested values below are written by their own adapters: access becomes an array, the
        // other four become nested objects.
        nullableListOfSessionAccessBlockResponseAdapter.toJson(writer, value_.sessionAccessBlocks)
        writer.name("data_pagination")
        nullableSessionDataPaginationResponseAdapter.toJson(writer, value_.sessionDataPagination)
        writer.name("sessionSienge")
        nullableSessionSiengeResponseAdapter.toJson(writer, value_.sessionSienge)
        writer.name("sienge")
        nullableSiengeResponseAdapter.toJson(writer, value_.sienge)
        writer.name("user_access")
        nullableSessionUserAccessResponseAdapter.toJson(writer, value_.sessionUserAccess)
        writer.name("system_color")
        nullableStringAdapter.toJson(writer, value_.systemColor)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("token_sso")
        nullableStringAdapter.toJson(writer, value_.tokenSso)
        writer.name("url_sso_logout")
        nullableStringAdapter.toJson(writer, value_.urlSSOLogout)
        writer.name("url_sso_login")
        nullableStringAdapter.toJson(writer, value_.urlSsoLogin)
        writer.name("user_type")
        nullableIntAdapter.toJson(writer, value_.userType)
        writer.name("uses_name_instead_of_logo")
        nullableBooleanAdapter.toJson(writer, value_.usesNameInsteadOfLogo)
        writer.name("uses_ocr")
        nullableBooleanAdapter.toJson(writer, value_.usesOcr)
        writer.name("view_terms")
        nullableBooleanAdapter.toJson(writer, value_.viewTerms)
        // The last three keys follow view_terms here just as in options, so write order stays
        // equal to table order.
        writer.name("has_started_on_web")
        nullableBooleanAdapter.toJson(writer, value_.hasStartedOnWeb)
        writer.name("has_continued_on_web")
        nullableBooleanAdapter.toJson(writer, value_.hasContinuedOnWeb)
        writer.name("can_approve_disapprove_checklist")
        nullableBooleanAdapter.toJson(writer, value_.canApproveDisapproveChecklist)
        writer.endObject()
    }

    /**
     * Reads one JSON object into a SessionResponse; the reader must be positioned at an object.
     * Keys may come in any order, and unknown keys are skipped. Each property starts as null with
     * its mask bit set; reading a key stores the value and clears that bit, so after the loop a
     * set bit means the key never appeared.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SessionResponse {
        // Locals mirror the constructor parameters one to one. A null here means either "not seen"
        // or "sent as JSON null", and only the masks tell the two apart.
        var acceptTerms: Boolean? = null
        var agreeTerms: Boolean? = null
        var avatarUrl: String? = null
        var background: Boolean? = null
        var checklistLogo: String? = null
        var checklistSyncDays: Int? = null
        var companyId: Int? = null
        var companyName: String? = null
        var companyTenant: Boolean? = null
        var departments: List<Int>? = null
        var digitalFenceRadius: Int? = null
        var email: String? = null
        var error: String? = null
        var gradeIsRounded: Boolean? = null
        var gradeSumsWeights: Boolean? = null
        var hasAction: Boolean? = null
        var hasActionPlan: Boolean? = null
        var hasActionPlanUser: Boolean? = null
        var hasAnalitycsBi: Boolean? = null
        var hasDepartment: Boolean? = null
        var hasExtraItemSignature: Boolean? = null
        var hasGeneratePDF: Boolean? = null
        var hasGps: Boolean? = null
        var hasIotSensors: Boolean? = null
        var hasListOnlyUsersOnPA: Boolean? = null
        var hasLooseActionPlan: Boolean? = null
        var hasNumericInterval: Boolean? = null
        var hasRegion: Boolean? = null
        var hasReprovedEvaluationsTab: Boolean? = null
        var hasRoutes: Boolean? = null
        var hasSSO: Boolean? = null
        var hasSchedule: Boolean? = null
        var hasTemperatureScaleIntegration: Boolean? = null
        var hasUnitChecklistQrCode: Boolean? = null
        var hasUnitQrCode: Boolean? = null
        var hasUnitType: Boolean? = null
        var hasWorkflow: Boolean? = null
        var hasRunRunIt: Boolean? = null
        var id: Long? = null
        var isAccountManager: Boolean? = null
        var isAdmin: Boolean? = null
        var isBetaTester: Boolean? = null
        var isFreeTrial: Boolean? = null
        var isTrialExpired: Boolean? = null
        var labelExtraItemSignature: String? = null
        var languageId: Int? = null
        var logo: String? = null
        var name: String? = null
        var planId: Int? = null
        var removeHelpCenter: Boolean? = null
        var requireDataUpdateBeforeApplying: Boolean? = null
        var satisfactionSurvey: Int? = null
        var satisfactionSurveyMessage: String? = null
        var searchEvaluationByLicensePlate: Boolean? = null
        var segmentId: Int? = null
        // Nested-object locals hold whatever instances the child adapters return for those keys.
        var sessionAccessBlocks: List<SessionAccessBlockResponse>? = null
        var sessionDataPagination: SessionDataPaginationResponse? = null
        var sessionSienge: SessionSiengeResponse? = null
        var sienge: SiengeResponse? = null
        var sessionUserAccess: SessionUserAccessResponse? = null
        var systemColor: String? = null
        var token: String? = null
        var tokenSso: String? = null
        var urlSSOLogout: String? = null
        var urlSsoLogin: String? = null
        var userType: Int? = null
        var usesNameInsteadOfLogo: Boolean? = null
        var usesOcr: Boolean? = null
        var viewTerms: Boolean? = null
        var hasStartedOnWeb: Boolean? = null
        var hasContinuedOnWeb: Boolean? = null
        var canApproveDisapproveChecklist: Boolean? = null

        // Three 32-bit masks cover the 72 properties: mask0 holds indices 0–31, mask1 holds 32–63
        // and mask2 holds 64–71. 0xFFFFFFFF.toInt() is -1, with every bit set, meaning every key
        // starts as absent.
        var mask0 = 0xFFFFFFFF.toInt()
        var mask1 = 0xFFFFFFFF.toInt()
        var mask2 = 0xFFFFFFFF.toInt()

        // Consumes the opening brace; a JSON null or a non-object at this position makes the
        // reader throw instead of returning.
        reader.beginObject()
        // Runs until the object has no more names. A duplicate key simply overwrites the earlier
        // value, and its bit is already clear.
        while (reader.hasNext()) {
            // selectName returns the position of the matching options entry, or -1 for a name not
            // in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // After a -1 the name is still unread, so both name and value must be skipped;
                    // otherwise the value would be taken as the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // Branch numbers equal options positions, and the bit cleared is that index's
                // position within its mask word.
                0 -> {
                    acceptTerms = nullableBooleanAdapter.fromJson(reader)
                    // (1 shl 0).inv() is all ones except bit 0, so and-ing clears only that bit.
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // produces a null property rather than its default.
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    agreeTerms = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    background = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    checklistLogo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    checklistSyncDays = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    companyId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    companyName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    companyTenant = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    departments = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    digitalFenceRadius = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }

                11 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }

                12 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }

                13 -> {
                    gradeIsRounded = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }

                14 -> {
                    gradeSumsWeights = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }

                15 -> {
                    hasAction = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }

                16 -> {
                    hasActionPlan = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }

                17 -> {
                    hasActionPlanUser = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }

                18 -> {
                    hasAnalitycsBi = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }

                19 -> {
                    hasDepartment = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }

                20 -> {
                    hasExtraItemSignature = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }

                21 -> {
                    hasGeneratePDF = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }

                22 -> {
                    hasGps = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }

                23 -> {
                    hasIotSensors = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }

                24 -> {
                    hasListOnlyUsersOnPA = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }

                25 -> {
                    hasLooseActionPlan = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }

                26 -> {
                    hasNumericInterval = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }

                27 -> {
                    hasRegion = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }

                28 -> {
                    hasReprovedEvaluationsTab = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }

                29 -> {
                    hasRoutes = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }

                30 -> {
                    hasSSO = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }

                31 -> {
                    hasSchedule = nullableBooleanAdapter.fromJson(reader)
                    // Index 31 uses the top bit of mask0. 1 shl 31 is the sign bit, and clearing
                    // it is the same bit operation as for the others.
                    mask0 = mask0 and (1 shl 31).inv()
                }

                32 -> {
                    hasTemperatureScaleIntegration = nullableBooleanAdapter.fromJson(reader)
                    // From index 32 the bit count restarts in mask1: index 32 clears bit 0, index
                    // 33 clears bit 1, and so on.
                    mask1 = mask1 and (1 shl 0).inv()
                }

                33 -> {
                    hasUnitChecklistQrCode = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }

                34 -> {
                    hasUnitQrCode = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }

                35 -> {
                    hasUnitType = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }

                36 -> {
                    hasWorkflow = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }

                37 -> {
                    hasRunRunIt = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }

                // id (index 38, bit 6 of mask1) is the only value read through the Long adapter.
                38 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 6).inv()
                }

                39 -> {
                    isAccountManager = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 7).inv()
                }

                40 -> {
                    isAdmin = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 8).inv()
                }

                41 -> {
                    isBetaTester = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 9).inv()
                }

                42 -> {
                    isFreeTrial = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 10).inv()
                }

                43 -> {
                    isTrialExpired = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 11).inv()
                }

                44 -> {
                    labelExtraItemSignature = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 12).inv()
                }

                45 -> {
                    languageId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 13).inv()
                }

                46 -> {
                    logo = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 14).inv()
                }

                47 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 15).inv()
                }

                48 -> {
                    planId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 16).inv()
                }

                49 -> {
                    removeHelpCenter = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 17).inv()
                }

                50 -> {
                    requireDataUpdateBeforeApplying = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 18).inv()
                }

                51 -> {
                    satisfactionSurvey = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 19).inv()
                }

                52 -> {
                    satisfactionSurveyMessage = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 20).inv()
                }

                53 -> {
                    searchEvaluationByLicensePlate = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 21).inv()
                }

                54 -> {
                    segmentId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 22).inv()
                }

                55 -> {
                    // A nested value comes from its own adapter, which reads the whole array or
                    // object before the loop resumes with the next key.
                    sessionAccessBlocks =
                        nullableListOfSessionAccessBlockResponseAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 23).inv()
                }

                56 -> {
                    sessionDataPagination =
                        nullableSessionDataPaginationResponseAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 24).inv()
                }

                57 -> {
                    sessionSienge =
                        nullableSessionSiengeResponseAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 25).inv()
                }
                // Key "sienge" is index 58, bit 26 of mask1.
                58 -> {
                    sienge =
                        nullableSiengeResponseAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 26).inv()
                }

                59 -> {
                    sessionUserAccess =
                        nullableSessionUserAccessResponseAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 27).inv()
                }

                60 -> {
                    systemColor = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 28).inv()
                }

                61 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 29).inv()
                }

                62 -> {
                    tokenSso = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 30).inv()
                }

                63 -> {
                    urlSSOLogout = nullableStringAdapter.fromJson(reader)
                    // Index 63 is the last index held by mask1.
                    mask1 = mask1 and (1 shl 31).inv()
                }

                64 -> {
                    urlSsoLogin = nullableStringAdapter.fromJson(reader)
                    // Index 64 starts mask2 at bit 0. Only bits 0–7 of mask2 are ever cleared, so
                    // its upper 24 bits stay set.
                    mask2 = mask2 and (1 shl 0).inv()
                }

                65 -> {
                    userType = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 1).inv()
                }

                66 -> {
                    usesNameInsteadOfLogo = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 2).inv()
                }

                67 -> {
                    usesOcr = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 3).inv()
                }

                68 -> {
                    viewTerms = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 4).inv()
                }

                69 -> {
                    hasStartedOnWeb = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 5).inv()
                }

                70 -> {
                    hasContinuedOnWeb = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 6).inv()
                }

                // Index 71 is the last property, at bit 7 of mask2. Another property would take
                // bit 8, which would change the full-match value of mask2 tested below from
                // 0xFFFFFF00 to 0xFFFFFE00.
                71 -> {
                    canApproveDisapproveChecklist = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 7).inv()
                }

            }
        }
        // Consumes the closing brace, leaving the reader just past this object.
        reader.endObject()
        // True only when all 72 keys appeared: mask0 and mask1 are fully cleared, and mask2 has
        // its 8 low bits cleared, leaving 0xFFFFFF00. For example, a response missing only
        // "uses_ocr" (index 67) leaves bit 3 of mask2 set, so mask2 is 0xFFFFFF08 and the
        // reflective path runs.
        if (mask0 == 0 && mask1 == 0 && mask2 == 0xFFFFFF00.toInt()) {
            // Every key was present, so no defaults are needed; the primary constructor receives
            // the read values directly, with no reflection.
            return SessionResponse(
                acceptTerms = acceptTerms,
                agreeTerms = agreeTerms,
                avatarUrl = avatarUrl,
                background = background,
                checklistLogo = checklistLogo,
                checklistSyncDays = checklistSyncDays,
                companyId = companyId,
                companyName = companyName,
                companyTenant = companyTenant,
                departments = departments,
                digitalFenceRadius = digitalFenceRadius,
                email = email,
                error = error,
                gradeIsRounded = gradeIsRounded,
                gradeSumsWeights = gradeSumsWeights,
                hasAction = hasAction,
                hasActionPlan = hasActionPlan,
                hasActionPlanUser = hasActionPlanUser,
                hasAnalitycsBi = hasAnalitycsBi,
                hasDepartment = hasDepartment,
                hasExtraItemSignature = hasExtraItemSignature,
                hasGeneratePDF = hasGeneratePDF,
                hasGps = hasGps,
                hasIotSensors = hasIotSensors,
                hasListOnlyUsersOnPA = hasListOnlyUsersOnPA,
                hasLooseActionPlan = hasLooseActionPlan,
                hasNumericInterval = hasNumericInterval,
                hasRegion = hasRegion,
                hasReprovedEvaluationsTab = hasReprovedEvaluationsTab,
                hasRoutes = hasRoutes,
                hasSSO = hasSSO,
                hasSchedule = hasSchedule,
                hasTemperatureScaleIntegration = hasTemperatureScaleIntegration,
                hasUnitChecklistQrCode = hasUnitChecklistQrCode,
                hasUnitQrCode = hasUnitQrCode,
                hasUnitType = hasUnitType,
                hasWorkflow = hasWorkflow,
                hasRunRunIt = hasRunRunIt,
                id = id,
                isAccountManager = isAccountManager,
                isAdmin = isAdmin,
                isBetaTester = isBetaTester,
                isFreeTrial = isFreeTrial,
                isTrialExpired = isTrialExpired,
                labelExtraItemSignature = labelExtraItemSignature,
                languageId = languageId,
                logo = logo,
                name = name,
                planId = planId,
                removeHelpCenter = removeHelpCenter,
                requireDataUpdateBeforeApplying = requireDataUpdateBeforeApplying,
                satisfactionSurvey = satisfactionSurvey,
                satisfactionSurveyMessage = satisfactionSurveyMessage,
                searchEvaluationByLicensePlate = searchEvaluationByLicensePlate,
                segmentId = segmentId,
                sessionAccessBlocks = sessionAccessBlocks,
                sessionDataPagination = sessionDataPagination,
                sessionSienge = sessionSienge,
                sienge = sienge,
                sessionUserAccess = sessionUserAccess,
                systemColor = systemColor,
                token = token,
                tokenSso = tokenSso,
                urlSSOLogout = urlSSOLogout,
                urlSsoLogin = urlSsoLogin,
                userType = userType,
                usesNameInsteadOfLogo = usesNameInsteadOfLogo,
                usesOcr = usesOcr,
                viewTerms = viewTerms,
                hasStartedOnWeb = hasStartedOnWeb,
                hasContinuedOnWeb = hasContinuedOnWeb,
                canApproveDisapproveChecklist = canApproveDisapproveChecklist
            )
        } else {
            // The volatile field is read once into a local, so the null check and the later call
            // use the same value.
            var localConstructor = constructorRef
            // Only the first call that reaches this branch pays for the lookup; the result is
            // stored for later calls.
            if (localConstructor == null) {
                // Looks up Kotlin's default-arguments constructor. Its parameters are the 72
                // property types in the order listed here, which must match SessionResponse's
                // constructor, followed by one primitive int per 32 parameters (three for 72) and
                // a DefaultConstructorMarker. Nullable properties appear as boxed types, and
                // generic lists appear as raw List because of erasure. If the order, types or
                // count differ, getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = SessionResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,  //accept_terms
                    Boolean::class.javaObjectType,  //agree_terms
                    String::class.java,  //avatar_url
                    Boolean::class.javaObjectType,  //background
                    String::class.java,  //checklist_logo
                    Int::class.javaObjectType,  //checklist_sync_days
                    Int::class.javaObjectType,  //company_id
                    String::class.java,  //company_name
                    Boolean::class.javaObjectType,  //company_tenant
                    List::class.java, //departments
                    Int::class.javaObjectType,  //digital_fence_radius
                    String::class.java,  //email
                    String::class.java,  //error
                    Boolean::class.javaObjectType,  //grade_is_rounded
                    Boolean::class.javaObjectType,  //grade_sums_weights
                    Boolean::class.javaObjectType,  //has_action
                    Boolean::class.javaObjectType,  //has_action_plan
                    Boolean::class.javaObjectType,  //has_action_plan_user
                    Boolean::class.javaObjectType,  //has_analitycs_bi
                    Boolean::class.javaObjectType,  //has_department
                    Boolean::class.javaObjectType,  //has_extra_item_signature
                    Boolean::class.javaObjectType,  //has_generate_pdf
                    Boolean::class.javaObjectType,  //has_gps
                    Boolean::class.javaObjectType,  //has_iot_sensors
                    Boolean::class.javaObjectType,  //has_listar_somente_usuarios_no_pa
                    Boolean::class.javaObjectType,  //has_loose_action_plan
                    Boolean::class.javaObjectType,  //has_numeric_interval
                    Boolean::class.javaObjectType,  //has_region
                    Boolean::class.javaObjectType,  //has_reproved_evaluations_tab
                    Boolean::class.javaObjectType,  //has_routes
                    Boolean::class.javaObjectType,  //has_sso
                    Boolean::class.javaObjectType,  //has_schedule
                    Boolean::class.javaObjectType,  //has_temperature_scale_integration
                    Boolean::class.javaObjectType,  //has_unit_checklist_qr_code
                    Boolean::class.javaObjectType,  //has_unit_qr_code
                    Boolean::class.javaObjectType,  //has_unit_type
                    Boolean::class.javaObjectType,  //has_workflows
                    Boolean::class.javaObjectType,  //has_runrunit
                    Long::class.javaObjectType,  //id
                    Boolean::class.javaObjectType,  //is_account_manager
                    Boolean::class.javaObjectType,  //is_admin
                    Boolean::class.javaObjectType,  //is_beta_tester
                    Boolean::class.javaObjectType,  //is_free_trial
                    Boolean::class.javaObjectType,  //is_trial_expired
                    String::class.java,  //label_extra_item_signature
                    Int::class.javaObjectType,  //language_id
                    String::class.java,  //logo
                    String::class.java,  //name
                    Int::class.javaObjectType,  //plan_id
                    Boolean::class.javaObjectType,  //remove_help_center
                    Boolean::class.javaObjectType,  //require_data_update_before_applying
                    Int::class.javaObjectType,  //satisfaction_survey
                    String::class.java,  //satisfaction_survey_message
                    Boolean::class.javaObjectType,  //search_evaluation_by_license_plate
                    Int::class.javaObjectType,  //segment_id
                    List::class.java,  //access
                    SessionDataPaginationResponse::class.java,  //data_pagination
                    SessionSiengeResponse::class.java,  //sessionSienge
                    SiengeResponse::class.java,  //sienge
                    SessionUserAccessResponse::class.java,  //user_access
                    String::class.java,  //system_color
                    String::class.java,  //token
                    String::class.java,  //token_sso
                    String::class.java,  //url_sso_logout
                    String::class.java,  //url_sso_login
                    Int::class.javaObjectType,  //user_type
                    Boolean::class.javaObjectType,  //uses_name_instead_of_logo
                    Boolean::class.javaObjectType,  //uses_ocr
                    Boolean::class.javaObjectType,  //view_terms
                    Boolean::class.javaObjectType,  //has_started_on_web
                    Boolean::class.javaObjectType,  //has_continued_on_web
                    Boolean::class.javaObjectType,  //can_approve_disapprove_checklist
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it }
            }
            // Passes the read values, the three masks and null for the marker. For each set bit,
            // Kotlin's default-argument handling ignores the passed value and uses the property's
            // declared default; for a cleared bit the read value is used, even if it is null. For
            // example, JSON {"token":"x"} clears only bit 29 of mask1, so token is "x" and the
            // other 71 properties take their defaults. An exception thrown inside the constructor
            // arrives wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                acceptTerms,  //accept_terms
                agreeTerms,  //agree_terms
                avatarUrl,  //avatar_url
                background,  //background
                checklistLogo,  //checklist_logo
                checklistSyncDays,  //checklist_sync_days
                companyId,  //company_id
                companyName,  //company_name
                companyTenant,  //company_tenant
                departments,  //departments
                digitalFenceRadius,  //digital_fence_radius
                email,  //email
                error,  //error
                gradeIsRounded,  //grade_is_rounded
                gradeSumsWeights,  //grade_sums_weights
                hasAction,  //has_action
                hasActionPlan,  //has_action_plan
                hasActionPlanUser,  //has_action_plan_user
                hasAnalitycsBi,  //has_analitycs_bi
                hasDepartment,  //has_department
                hasExtraItemSignature,  //has_extra_item_signature
                hasGeneratePDF,  //has_generate_pdf
                hasGps,  //has_gps
                hasIotSensors,  //has_iot_sensors
                hasListOnlyUsersOnPA,  //has_listar_somente_usuarios_no_pa
                hasLooseActionPlan,  //has_loose_action_plan
                hasNumericInterval,  //has_numeric_interval
                hasRegion,  //has_region
                hasReprovedEvaluationsTab,  //has_reproved_evaluations_tab
                hasRoutes,  //has_routes
                hasSSO,  //has_sso
                hasSchedule,  //has_schedule
                hasTemperatureScaleIntegration,  //has_temperature_scale_integration
                hasUnitChecklistQrCode,  //has_unit_checklist_qr_code
                hasUnitQrCode,  //has_unit_qr_code
                hasUnitType,  //has_unit_type
                hasWorkflow,  //has_workflows
                hasRunRunIt,  //has_runrunit
                id,  //id
                isAccountManager,  //is_account_manager
                isAdmin,  //is_admin
                isBetaTester,  //is_beta_tester
                isFreeTrial,  //is_free_trial
                isTrialExpired,  //is_trial_expired
                labelExtraItemSignature,  //label_extra_item_signature
                languageId,  //language_id
                logo,  //logo
                name,  //name
                planId,  //plan_id
                removeHelpCenter,  //remove_help_center
                requireDataUpdateBeforeApplying,  //require_data_update_before_applying
                satisfactionSurvey,  //satisfaction_survey
                satisfactionSurveyMessage,  //satisfaction_survey_message
                searchEvaluationByLicensePlate,  //search_evaluation_by_license_plate
                segmentId,  //segment_id
                sessionAccessBlocks,  //access
                sessionDataPagination,  //data_pagination
                sessionSienge,  //sessionSienge
                sienge,  //sienge
                sessionUserAccess,  //user_access
                systemColor,  //system_color
                token,  //token
                tokenSso,  //token_sso
                urlSSOLogout,  //url_sso_logout
                urlSsoLogin,  //url_sso_login
                userType,  //user_type
                usesNameInsteadOfLogo,  //uses_name_instead_of_logo
                usesOcr,  //uses_ocr
                viewTerms,  //view_terms
                hasStartedOnWeb,  //has_started_on_web
                hasContinuedOnWeb, //has_continued_on_web
                canApproveDisapproveChecklist, //can_approve_disapprove_checklist
                mask0,  //bit masks of fields absent from the JSON
                mask1,
                mask2,
                null  /*DefaultConstructorMarker*/
            )
        }
    }

    /**
     * Returns "GeneratedJsonAdapter(SessionResponse)". That string is 20 + 1 + 15 + 1 = 37
     * characters, matching the capacity given to buildString, so the builder never grows.
     */
    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("SessionResponse")
            append(')')
        }
    }
}
